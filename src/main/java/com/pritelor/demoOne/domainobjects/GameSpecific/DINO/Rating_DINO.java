/*
 * Builds this game's Google Play listing URL by appending its fixed package id to the store
 * details address.
 */
package com.pritelor.demoOne.domainobjects.GameSpecific.DINO;

import com.pritelor.demoOne.domainobjects.IRating;
import com.pritelor.demoOne.utils.IGameDevice;

public class Rating_DINO implements IRating
{
    @Override
    public String GetRatingURL(IGameDevice gameDevice) {
        String PackageName = "com.pritelor.demoOneGameEngine.Dino";
        return "https://play.google.com/store/apps/details?id="+PackageName;
    }
}
