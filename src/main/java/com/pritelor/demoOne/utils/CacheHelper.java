/*
 * Caches data in two stores. SaveObject and GetObject keep JSON in the "pritelor" Preferences
 * store, while SaveSoftObject and GetSoftObject keep JSON strings in an in-memory map.
 * cacheandjoinnotice handles notice lists. The marker string "cached" returns the list already
 * held; any other string is parsed, merged in front of the soft-cached list, trimmed to five
 * entries, saved back under its soft key, and its timestamp recorded. Team and game lists are
 * replaced instead of merged when their ID changes.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.NoticeListDTO;
import com.pritelor.demoOne.domainobjects.PurchaseListDTO;
import com.pritelor.demoOne.enums.NoticeListType;

import java.util.HashMap;
import java.util.Map;

public class CacheHelper {

    /**
     * These start at the shared sentinels from Config and are overwritten by cacheandjoinnotice as
     * each list type arrives.
     */
    public String teamTimeStamp = Config.EMPTY_TIMESTAMP;
    public String playerTimeStamp = Config.EMPTY_TIMESTAMP;
    public String teamID = Config.EMPTY_GUID;
    public String gameID = Config.EMPTY_GUID;
    public String gameTimeStamp = Config.EMPTY_TIMESTAMP;

    /**
     * At most five notices are kept per list; LimitNoticeListSize drops every entry from index 5
     * onward.
     */
    private int MAX_NOTICE_SIZE = 5;

    public NoticeListDTO player;
    public NoticeListDTO team;
    public NoticeListDTO game;
    public PurchaseListDTO purchaseListDTO;

    /**
     * Values are stored as JSON strings, so each soft read deserializes a new object; changing a
     * returned object does not change the cache until it is saved again.
     */
    public Map<String, String> SoftCache = new HashMap<String, String>();

    Json json = new Json();

    public CacheHelper(){
        loadcache();
    }

    private void loadcache(){
        purchaseListDTO=null;
    }

    public <T> T GetObject(String key, Class<T> type){

        Preferences prefs = Gdx.app.getPreferences("pritelor");

        String obj = prefs.getString(key, "");
        // A missing key and a stored serialized empty string both count as absent and yield null.
        if (obj.equals("") || (obj.equals("\"\""))){
            return null;
        }else{
            return json.fromJson(type, obj);
        }
    }

    /**
     * Returns null when the map is null, the key is absent, or the stored value is empty.
     */
    public <T> T GetSoftObject(String key, Class<T> type){

        if (SoftCache == null)return null;

        if (SoftCache.containsKey(key)){
            String obj = SoftCache.get(key);
            if (obj.equals("") || (obj.equals("\"\""))) {
                return null;
            } else {
                return json.fromJson(type, obj);
            }
        }else
            return null;
    }

    public void SaveSoftObject(String key,Object obj){
        if (SoftCache == null)return;

        if (SoftCache.containsKey(key)){
            SoftCache.remove(key);
        }
        // The object is serialized at save time, so the cache holds a snapshot of it.
        String jsonString = json.toJson(obj);
        SoftCache.put(key,jsonString);


    }

    public void SaveObject(String key,Object obj){
        Preferences prefs = Gdx.app.getPreferences("pritelor");
        String jsonString = json.toJson(obj);
        prefs.putString(key, jsonString);
        // flush writes the preference to persistent storage immediately, not just into memory.
        prefs.flush();
    }


    private void LimitNoticeListSize(NoticeListDTO noticeListDTO){

        if (noticeListDTO == null || noticeListDTO.list == null ) return;

        if (noticeListDTO.list.size() > MAX_NOTICE_SIZE) {
            // Removes from the tail back to index MAX_NOTICE_SIZE so lower indexes stay stable;
            // with 8 entries it removes 7, 6 and 5 and leaves 0 to 4.
            for(int i = noticeListDTO.list.size()-1; i >= MAX_NOTICE_SIZE; --i)
            {
                noticeListDTO.list.remove(i);
            }
        }
    }

    public void cacheclear(){

    }

    public NoticeListDTO cacheandjoinnotice(String noticesString,NoticeListType type){

        // "cached" means no new data; the list from the previous call is returned, which is null
        // if none has arrived yet.
        if (noticesString.equals("cached")){
            switch (type){
                case player: return player;
                case team: return team;
                case game: return game;
            }
        }else {
            NoticeListDTO notices = json.fromJson(NoticeListDTO.class, noticesString);
            // A null parse result is returned without touching any cached list or timestamp.
            if (notices == null) return notices;
            switch (type) {
                case player:
                    notices = JoinNoticeList(notices, type);
                    LimitNoticeListSize(notices);
                    SaveSoftObject("playernotices", notices);
                    player = notices;
                    playerTimeStamp = notices.timestamp;
                    return player;
                case team:
                    // A team change is detected against the current game's TeamID. The new list
                    // then replaces the cache and the new ID is saved; otherwise the new list is
                    // merged with the stored one.
                    if (!teamID.equals(  Singletons.currentGame.TeamID) ) {//update cache completely
                        teamID = Singletons.currentGame.TeamID;
                        SaveSoftObject("teamid", teamID);
                    }
                    else
                        notices = JoinNoticeList(notices,type);
                    LimitNoticeListSize(notices);
                    SaveSoftObject("teamnotices", notices);
                    team = notices;teamTimeStamp=notices.timestamp;
                    return team;
                case game:
                    // The game ID comes from the incoming list itself, unlike the team case, which
                    // reads the current game.
                    if (!gameID.equals(  notices.ID ) ) {//update cache completely
                        gameID = notices.ID;
                        SaveSoftObject("gameid", gameID);
                    }
                    else
                        notices = JoinNoticeList(notices,type);
                    LimitNoticeListSize(notices);
                    SaveSoftObject("gamenotices", notices);
                    game = notices;gameTimeStamp=notices.timestamp;
                    return game;
            }
        }
        return null;
    }

    /**
     * Loads the stored list for the type and returns the new list unchanged if nothing usable is
     * stored. Otherwise it inserts the new items at the front in reverse, so their order is kept
     * ahead of the old ones. For example, stored [c1,c2] and new [n1,n2] give n2 first, then n1,
     * producing [n1,n2,c1,c2]. The timestamp comes from the new list.
     */
    private NoticeListDTO JoinNoticeList(NoticeListDTO newNoticeListDTO,NoticeListType type){

        NoticeListDTO cacheNoticeListDTO=null;

        switch (type){
            case player:
                cacheNoticeListDTO = GetSoftObject("playernotices",NoticeListDTO.class);
                if (cacheNoticeListDTO == null || cacheNoticeListDTO.list == null)
                    return newNoticeListDTO;
                if (newNoticeListDTO != null)
                    if (newNoticeListDTO.list != null){
                        for (int i = newNoticeListDTO.list.size()-1; i >=0 ; i-- )
                            cacheNoticeListDTO.list.add(0,newNoticeListDTO.list.get(i));
                        cacheNoticeListDTO.timestamp=newNoticeListDTO.timestamp;
                    }

               break;
            case team:
                cacheNoticeListDTO = GetSoftObject("teamnotices",NoticeListDTO.class);
                if (cacheNoticeListDTO == null || cacheNoticeListDTO.list == null  )
                    return newNoticeListDTO;
                if (newNoticeListDTO != null)
                    if (newNoticeListDTO.list != null){
                        for (int i = newNoticeListDTO.list.size()-1; i >=0 ; i-- )
                            cacheNoticeListDTO.list.add(0,newNoticeListDTO.list.get(i));
                        cacheNoticeListDTO.timestamp=newNoticeListDTO.timestamp;
                    }

                break;
            case game:
                cacheNoticeListDTO = GetSoftObject("gamenotices",NoticeListDTO.class);
                if (cacheNoticeListDTO == null  || cacheNoticeListDTO.list == null)
                    return newNoticeListDTO;
                if (newNoticeListDTO != null)
                    if (newNoticeListDTO.list != null){
                        for (int i = newNoticeListDTO.list.size()-1; i >=0 ; i-- )
                            cacheNoticeListDTO.list.add(0,newNoticeListDTO.list.get(i));
                        cacheNoticeListDTO.timestamp=newNoticeListDTO.timestamp;
                    }

                break;
            default:
                cacheNoticeListDTO = newNoticeListDTO;
                break;
        }

        return cacheNoticeListDTO;
    }
}
