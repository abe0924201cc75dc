/*
 * Returns the Google Play details URL for this game, formed by concatenating the store address
 * with a fixed package id.
 */
package com.pritelor.demoOne.domainobjects.GameSpecific.COS;

import com.pritelor.demoOne.domainobjects.IRating;
import com.pritelor.demoOne.utils.IGameDevice;

public class Rating_Santa implements IRating
{
    @Override
    public String GetRatingURL(IGameDevice gameDevice) {
        String PackageName = "com.pritelor.demoOneGameEngine.SantaClash";
        return "https://play.google.com/store/apps/details?id="+PackageName;
    }
}
