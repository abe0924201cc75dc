/*
 * Returns the Google Play details URL for this game by concatenating the store address with a
 * fixed package id.
 */
package com.pritelor.demoOne.domainobjects.GameSpecific.DRAGONS;

import com.pritelor.demoOne.domainobjects.IRating;
import com.pritelor.demoOne.utils.IGameDevice;

public class Rating_DRAGONS implements IRating
{
    @Override
    public String GetRatingURL(IGameDevice gameDevice) {
        String PackageName = "com.pritelor.demoOneGameEngine.Dragons";
        return "https://play.google.com/store/apps/details?id="+PackageName;
    }
}
