/*
 * Picks per-game behaviour from the static Config.GAME_TYPE: which rating object to use and which
 * server address to connect to.
 */
package com.pritelor.demoOne.domainobjects.GameSpecific;

import com.pritelor.demoOne.domainobjects.GameSpecific.COM.Rating_Minion;
import com.pritelor.demoOne.domainobjects.GameSpecific.COS.Rating_Santa;
import com.pritelor.demoOne.domainobjects.GameSpecific.DRAGONS.Rating_DRAGONS;
import com.pritelor.demoOne.domainobjects.IRating;
import com.pritelor.demoOne.utils.Config;

public class GameSpecificHelper
{
    public IRating GetRating()
    {
        // Stays null for game types without a case here, such as Dragons and Dinos, so callers
        // receive null.
        IRating ratingPkg = null;

        switch (Config.GAME_TYPE) {
            case ClashOfSantas:
                ratingPkg = new Rating_Santa();
                break;
            case ClashOfMinions:
                ratingPkg = new Rating_Minion();
                break;
            case ClashOfDragons:
                ratingPkg = new Rating_DRAGONS();
                break;
        }

        return ratingPkg;
    }

    public String GetServer()
    {
        // A JVM system property, such as one set with -DdemoOne.server, overrides the per-game
        // default; otherwise the switch picks a port, and other game types return null.
        String server = System.getProperty("demoOne.server");
        if (server != null)
            return server;

        switch (Config.GAME_TYPE) {
            case ClashOfSantas:
                server = "http://gameserver.example:8282";
                break;
            case ClashOfMinions:
                server = "http://gameserver.example:8181";
                break;
        }

        return server;
    }
}
