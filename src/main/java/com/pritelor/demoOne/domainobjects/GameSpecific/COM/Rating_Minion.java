/*
 * Builds the Google Play listing URL for this game by appending a fixed package id to the store
 * details address.
 */
package com.pritelor.demoOne.domainobjects.GameSpecific.COM;

import com.pritelor.demoOne.domainobjects.IRating;
import com.pritelor.demoOne.utils.IGameDevice;

public class Rating_Minion implements IRating
{
    @Override
    public String GetRatingURL(IGameDevice gameDevice) {
        String PackageName = "com.pritelor.demoOneGameEngine.BannerBlitz";
        return "https://play.google.com/store/apps/details?id="+PackageName;
    }
}
