/*
 * Holds game-wide constants and runtime-adjustable settings, and persists data in the "pritelor"
 * Preferences store. SaveConfig and LoadConfig write and read Singletons.Config as JSON, with
 * LoadConfig creating a new ConfigDTO when nothing is stored. SavePlayerID and GetPlayerID persist
 * the player ID and keep an in-memory copy that is read lazily. GetPlayerCode reads from the
 * current game, so a game must already be loaded.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.ConfigDTO;
import com.pritelor.demoOne.enums.GameType;

public class Config {

    public static final boolean DEBUG_BACKGROUND = false;
    public static final boolean DEBUG_MODE = false;
    public static final int WIDTH = 37;
    public static final int HEIGHT = 37;
    public static final int MAX_CHAT_HISTORY = 30;
    /**
     * These two values are the starting IDs and timestamps used by CacheHelper.
     */
    public static final String EMPTY_GUID = "00000000-0000-0000-0000-000000000000";
    public static final String EMPTY_TIMESTAMP = "14050100000000";
    public static final int MAX_TEAM_SEARCH_RESULTS = 10;
    public static final boolean WALKOVERTEAMMATES = true;
    public static final int DEPTH_SEARCH_IN_ONE_SQUARE = 8;
    public static final long INTERVALLENGTH = 15;
    public static final int TRAVEL_COST_PER_SEARCH = 100;
    public static final GameType GAME_TYPE = GameType.ClashOfSantas;
    public static final int MIN_MINIONS_TO_BATTLE = 6;
    public static final boolean WALKOVERDEAD = true;
    public static final float ISOADJUST = .2f;
    public static final int MAX_DISPLAY_SIZE = 9999999;
    public static final int RESOURCE_COUNT_DOWN = 5;
    public static final int SMALLEST_OBJECT_X = 2;
    public static final int SMALLEST_OBJECT_Y = 2;

    public static final String VERSION = "1m";

    /**
     * Unlike the constants above, these settings are not final and can be changed at runtime.
     */
    public static float MIN_ZOOM = .5f;
    public static float MAX_ZOOM = 2f;

    public static String CHATHOST = "chatserver01.example";
    public static String MAINHOST = "http://server01.example:8181";

    public static boolean playsound = false;

    public static int MAX_CHAT_MSG_LENGTH = 140;

    public static void SaveConfig() {
        Preferences prefs = Gdx.app.getPreferences("pritelor");

        String obj = prefs.getString("Config", "");
        Json json = new Json();

        // Serializes whatever Singletons.Config currently holds and flushes it so it survives a
        // restart.
        prefs.putString("Config", json.toJson(Singletons.Config));
        prefs.flush();
    }

    private static String playerID = "";

    public static void SavePlayerID(String playerID) {
        Preferences prefs = Gdx.app.getPreferences("pritelor");

        prefs.putString("ID",playerID);
        prefs.flush();
        // The in-memory copy is updated after the write, so GetPlayerID returns it without reading
        // preferences again.
        Config.playerID = playerID;
    }

    public static String GetPlayerID(){
        // While the in-memory ID is empty, each call rereads the preference, so an ID stored later
        // is picked up.
        if (playerID.equals("")){
            Preferences prefs = Gdx.app.getPreferences("pritelor");
            playerID = prefs.getString("ID", "");
        }

        return playerID;
    }

    /**
     * Must run before Singletons.Config is read; an empty stored value produces a fresh ConfigDTO.
     */
    public static void LoadConfig() {

        Preferences prefs = Gdx.app.getPreferences("pritelor");

        String obj = prefs.getString("Config", "");
        Json json = new Json();

        if (obj.equals("")) {
            Singletons.Config = new ConfigDTO();
        } else {
            Singletons.Config = json.fromJson(ConfigDTO.class, obj);
        }


    }

    public static String GetPlayerCode() {
        return Singletons.currentGame.Code;

    }

}
