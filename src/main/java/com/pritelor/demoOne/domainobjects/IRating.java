/*
 * Declares one method that builds a rating URL string for a given game device.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.utils.IGameDevice;

public interface IRating {
    public String GetRatingURL(IGameDevice gameDevice);
}
