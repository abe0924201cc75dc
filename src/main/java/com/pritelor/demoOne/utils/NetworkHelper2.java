/*
 * Builds REST-style request paths for game-server operations and hands each one to an INetworkHelp
 * transport. The transport either fetches the path (GetURL, SilentGetURL) or posts a payload to it
 * (StringWriteURL, NoStateChangeWriteURL). Most paths are an endpoint segment, then the current
 * player ID from Config, then operation-specific segments joined with "/". No method here reads a
 * response. Several methods read shared state from Singletons and from
 * ObjectPositionHelper.currentMove, such as the current team ID, cached timestamps and the
 * language, so that state must be set before they are called.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.BattleListDTO;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.TeamDTO;
import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.enums.TeamRoleType;
import com.pritelor.demoOne.enums.TeamStatusType;

public class NetworkHelper2 {
    /**
     * Every request goes through this transport. The constructor installs a NetworkHelpG, and
     * because the field is public it can be replaced afterwards.
     */
    public  INetworkHelp INetworkHelper;

    public NetworkHelper2() {
        INetworkHelper = new NetworkHelpG();
    }

    public void GetVersion() {
        // When no player ID is stored yet, Config.EMPTY_GUID takes its place, so the version path
        // still gets a player segment, followed by the device type and the current language.
        String PlayerID = Config.GetPlayerID();
        if(PlayerID.equals("")) {
            PlayerID=Config.EMPTY_GUID;
        }
        String url = "/GV/" + PlayerID + "/" + Singletons.GameDevice.GetDeviceType()
                + "/" + Singletons.LanguageHelper.GetCurrentLanguage();
        INetworkHelper.GetURL(url);
    }

    public void GetPlayerInfoByCode(String code) {
        String url = "/VP/" + Config.GetPlayerID() + "/" + code;
        INetworkHelper.GetURL(url);
    }

    public void GetPlayerInfoStatsByCode(String code) {
        String url = "/VPS/" + Config.GetPlayerID() + "/" + code;
        INetworkHelper.GetURL(url);
    }

    /**
     * Both keys are concatenated as given, so a "/" inside either one would shift the path
     * segments seen by the server.
     */
    public void GetPlayerByPrivateAndPublicKey (String privateKey, String publicKey){
        String URL = "/PKC/" + Config.GetPlayerID() + "/" + privateKey + "/" + publicKey;
        INetworkHelper.GetURL(URL);
    }

    public void GetCredits() {
        String URL = "/CR/" + Config.GetPlayerID();
        INetworkHelper.GetURL(URL);
    }

    /**
     * The returned string takes the place of the player ID in the write paths built by
     * CreateNewPlayer and CreateTeam.
     */
    public String GetKey() {
        return "YOUR_SERVER_KEY";
    }

    /**
     * Delegates to the game-specific helper; none of the request methods here prefix their paths
     * with this value themselves.
     */
    public String GetServer() {
        return Singletons.GameSpecificHelper.GetServer();
    }
    public String GetServerVersion() {
        return "/ver1";
    }


    /**
     * Unlike most requests, this path carries only the team ID and no player ID.
     */
    public void GetTeam(final String TeamID) {
        String URL = "/GR/" + TeamID;
        INetworkHelper.GetURL(URL);
    }

    public void GetPlayer(final String playerID) {
        String URL = "/P/" + playerID;
        INetworkHelper.GetURL(URL);
    }

    /**
     * Posts the whole battle list with the player ID in the path; turning the DTO into a body is
     * left to the transport.
     */
    public void ProcessBattle(BattleListDTO battleListDTO) {
        String url = "/WA/" + Config.GetPlayerID();
        INetworkHelper.StringWriteURL(url, battleListDTO);
    }

    /**
     * Builds a PlayerDTO from the name, the race and the current language, then posts it under
     * GetKey() rather than under a player ID.
     */
    public void CreateNewPlayer(final String playerName, RaceType race) {
        PlayerDTO playerDTO = new PlayerDTO();
        playerDTO.Name = playerName;
        playerDTO.Race = race;
        playerDTO.Lang = Singletons.LanguageHelper.GetCurrentLanguage();
        final String key = GetKey();
        String url = "/WP/" + key;
        INetworkHelper.StringWriteURL(url, playerDTO);
    }

    /**
     * The team owner is taken from Config's player code, not the player ID, and the DTO is posted
     * under GetKey().
     */
    public void CreateTeam(String teamName) {
        Json json = new Json();
        TeamDTO teamDTO = new TeamDTO();
        teamDTO.Name = teamName;
        teamDTO.OwnerCode = Config.GetPlayerCode();
        INetworkHelper.StringWriteURL("/WG/" + GetKey(), teamDTO);
    }


    /**
     * Joins by team code through /GAC/, while JoinTeamByID below sends a team ID through /GA/.
     */
    public void JoinTeam(String teamCode) {
        INetworkHelper.GetURL("/GAC/" + Config.GetPlayerID() + "/" + teamCode);
    }

    public void JoinTeamByID(String TeamID) {
        INetworkHelper.GetURL("/GA/" + Config.GetPlayerID() + "/" + TeamID);
    }

    /**
     * Goes through SilentGetURL rather than GetURL.
     */
    public void RequestAccumulationValueforResource(String resourceID) {
        INetworkHelper.SilentGetURL("/AC/" + Config.GetPlayerID() + "/"+ resourceID);

    }

    public void GetBattleReplayByCode(String code ) {
        INetworkHelper.GetURL("/RP/" +  Config.GetPlayerID() + "/" + code);
    }

    public void GetPurchaseList() {
        final String PlayerID = Config.GetPlayerID();
        String url = "/BL/" + PlayerID;
        INetworkHelper.GetURL(url);
    }

    public void SendTerminalCommand(String command) {
        INetworkHelper.GetURL("/ADMINCODES/" +  Config.GetPlayerID() + "/" + command);
    }

    public void PurchaseItemUpgradeV3(String resourceID, String upgradePathID) {
        INetworkHelper.GetURL("/U/" + Config.GetPlayerID() + "/" + resourceID + "/" + upgradePathID);
    }

    public void PurchaseItemV2(String upgradePathID) {
        INetworkHelper.GetURL("/B/" + Config.GetPlayerID()  + "/" +  upgradePathID);
    }

    public void PurchaseItemV3(String upgradePathID) {
        INetworkHelper.GetURL("/B/" + Config.GetPlayerID()  + "/" +  upgradePathID);
    }

    /**
     * An empty category becomes "NONE" and an empty player ID becomes Config.EMPTY_GUID. For
     * example, GetPurchaseListV2("") with no stored ID requests /OL/<EMPTY_GUID>/NONE/<language>.
     * A null category throws NullPointerException at equals.
     */
    public void GetPurchaseListV2(String category) {
        if(category.equals("")) {
            category = "NONE";
        }
        String PlayerID = Config.GetPlayerID();
        if(PlayerID.equals("")) {
            PlayerID = Config.EMPTY_GUID;
        }
        final String URL = "/OL/" + PlayerID  + "/" + category + "/" + Singletons.LanguageHelper.GetCurrentLanguage();
        INetworkHelper.GetURL(URL);
    }

    /**
     * Uses the same substitutions as GetPurchaseListV2: an empty rankType becomes "NONE" and an
     * empty player ID becomes Config.EMPTY_GUID. A null rankType throws at equals.
     */
    public void GetRankList(String rankType) {
        if(rankType.equals("")) {
            rankType = "NONE";
        }
        String PlayerID = Config.GetPlayerID();
        if(PlayerID.equals("")) {
            PlayerID = Config.EMPTY_GUID;
        }
        final String URL = "/GPR/" + PlayerID  + "/" + rankType ;
        INetworkHelper.GetURL(URL);
    }

    public void SendBattleNotice(String enemyID) {
        INetworkHelper.GetURL("/BR/" + Config.GetPlayerID()  + "/" +  enemyID);
    }

    public void SendGlobalChat(String chatMessage) {
    }

    public void SendGroupChat(String chatMessage) {
    }

    public void RemoveObject(String id) {
        String URL = "/R/" + Config.GetPlayerID() + "/" + id;
        INetworkHelper.GetURL(URL);
    }

    /**
     * When the pending move list is null or empty, nothing is sent; the game state is instead set
     * to whatever GameStatePending currently holds. Otherwise the whole currentMove is posted. The
     * list is not cleared here; ObjectPositionHelper.Clear empties it.
     */
    public void UpdatePositions() {
        if(ObjectPositionHelper.currentMove.NewPositions == null) {
            Singletons.GameState.SetState(Singletons.GameStatePending.GetState());
            return;
        }
        if(ObjectPositionHelper.currentMove.NewPositions.size() == 0) {
            Singletons.GameState.SetState(Singletons.GameStatePending.GetState());
            return;
        }
        INetworkHelper.StringWriteURL("/WOL/" + Config.GetPlayerID(), ObjectPositionHelper.currentMove);
    }

    /**
     * Uses the same checks and payload as UpdatePositions, but an empty batch does nothing at all,
     * and the write goes through NoStateChangeWriteURL.
     */
    public void UpdatePositionsBackGround() {
        if(ObjectPositionHelper.currentMove.NewPositions == null) {
            return;
        }
        if(ObjectPositionHelper.currentMove.NewPositions.size() == 0) {
            return;
        }
        INetworkHelper.NoStateChangeWriteURL("/WOL/" + Config.GetPlayerID(), ObjectPositionHelper.currentMove);
    }

    /**
     * Returns false without sending when the current game's TeamID or playerCode equals
     * Config.EMPTY_GUID. True only means the request was handed to the transport. The role's
     * toString() becomes the last segment, and a null TeamID throws at equals.
     */
    public boolean SetUserRoleinTeam(String playerCode, TeamRoleType role) {
        if(Singletons.currentGame.TeamID.equals(Config.EMPTY_GUID)){
            return false;
        }
        if(playerCode.equals(Config.EMPTY_GUID)){
            return false;
        }
        String URL = "/GMU/" + Config.GetPlayerID() + "/" + Singletons.currentGame.TeamID +  "/" + playerCode + "/" + role.toString();
        INetworkHelper.GetURL(URL);
        return true;
    }

    /**
     * Returns false when there is no team or status is null. The team ID is checked but not sent;
     * the path carries only the player ID and status.toString().
     */
    public boolean SetTeamStatus(TeamStatusType status) {
        if(Singletons.currentGame.TeamID.equals(Config.EMPTY_GUID)){
            return false;
        }
        if(status==null){
            return false;
        }
        String url = "/GSP/" + Config.GetPlayerID() + "/" + status.toString();
        INetworkHelper.GetURL(url);
        return true;
    }

    /**
     * Has no team-ID guard, unlike SetUserRoleinTeam; the current TeamID is inserted as it is.
     */
    public void RemovePlayerFromTeam(String playerCode) {
        Json json = new Json();
        String teamID = Singletons.currentGame.TeamID;
        String URL = "/GRU/" + Config.GetPlayerID() + "/" + teamID + "/" + playerCode;
        INetworkHelper.GetURL(URL);
    }

    /**
     * Returns false only when the current game has no team. Otherwise it appends the cached team
     * timestamp as the last segment.
     */
    public boolean GetTeamNotice() {
        if (Singletons.currentGame.TeamID.equals(Config.EMPTY_GUID)) {
            return false;
        }

        String URL = "/GRN/" + Config.GetPlayerID() + "/" + Singletons.currentGame.TeamID + "/" + Singletons.CacheHelper.teamTimeStamp;
        INetworkHelper.GetURL(URL);
        return true;
    }

    /**
     * Always returns true; the path ends with the cached player timestamp.
     */
    public boolean GetPlayerNotice() {

        String URL = "/PN/" + Config.GetPlayerID() + "/" + Singletons.CacheHelper.playerTimeStamp;
        INetworkHelper.GetURL(URL);
        return true;
    }

    /**
     * Always returns true; the path carries the cached game ID and then the cached game timestamp.
     */
    public boolean GetGlobalNotice() {
        String URL = "/GGRN/" + Config.GetPlayerID() + "/" + Singletons.CacheHelper.gameID + "/" +  Singletons.CacheHelper.gameTimeStamp;
        INetworkHelper.GetURL(URL);
        return true;
    }

    public void GetPLayerListForSpace(String playerID) {
        // Requests the list of players at the current player's space.
        INetworkHelper.GetURL("/RPL/" + Config.GetPlayerID() + "/" + Config.GetPlayerID());
    }

    /**
     * A null filter becomes "NONE", and an empty chatMessage becomes a backslash followed by 0, so
     * the last segment is not empty. A null chatMessage throws at equals.
     */
    public void GetTeamList(String filter, String chatMessage) {
        if (filter == null) {
            filter = "NONE";
        }
        if (chatMessage.equals(""))
        {
            chatMessage = "\\0";
        }
        //used to return the list of groups on filter
        INetworkHelper.GetURL("/GL/" + Config.GetPlayerID() + "/" + filter + "/" + chatMessage);
    }

    public void GetOpponent() {

        INetworkHelper.GetURL("/PR/" + Config.GetPlayerID());

    }

    /**
     * Posts the raw error string through NoStateChangeWriteURL.
     */
    public void WriteError(String error) {
        INetworkHelper.NoStateChangeWriteURL("/WE/" + Config.GetPlayerID(), error);
    }

    public  BaseObjectDTO NextDTOPurchase;

    public  String NextpurchaseID;

    public  String NextResourceIDforAccValue;
}
