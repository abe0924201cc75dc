/*
 * Drives the game's main screen through one state machine. Each call to ChangeState reads the
 * shared Singletons.GameState and runs the case for that state. A case usually builds a dialog or
 * HUD, starts a network request, or moves GameState on to another state. Requests follow a
 * two-step pattern: the request case stores its follow-up in Singletons.GameStatePending before
 * calling NetworkHelper, and the NetworkSuccess case later copies that pending value into
 * GameState, so the matching _success case reads NetworkHelper.INetworkHelper.GetResult(). Player
 * data lives in Singletons.currentGame and is mirrored to the soft cache under "LastGameLoaded".
 * Several cases fall through on purpose so that an init state runs its setup and then the
 * steady-state work in the same pass.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.SerializationException;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.BattleListDTO;
import com.pritelor.demoOne.domainobjects.BattleResultsDTO;
import com.pritelor.demoOne.domainobjects.BattleSequenceDTO;
import com.pritelor.demoOne.domainobjects.CreditsDTO;
import com.pritelor.demoOne.domainobjects.GroupObjectDTO;
import com.pritelor.demoOne.domainobjects.LoginDTO;
import com.pritelor.demoOne.domainobjects.NoticeListDTO;
import com.pritelor.demoOne.domainobjects.ObjectMapListDTO;
import com.pritelor.demoOne.domainobjects.ObjectMapSpecRequirementsDTO;
import com.pritelor.demoOne.domainobjects.PlayerAsteroid;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.PlayerListDTO;
import com.pritelor.demoOne.domainobjects.RankingListsDTO;
import com.pritelor.demoOne.domainobjects.ReplayDTO;
import com.pritelor.demoOne.domainobjects.SearchParams;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.domainobjects.TeamDTO;
import com.pritelor.demoOne.domainobjects.TeamListDTO;
import com.pritelor.demoOne.domainobjects.WorkObjectDTO;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameScreenModeType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.NoticeListType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.enums.TutorialType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.MusicHelper;
import com.pritelor.demoOne.utils.ObjectPositionHelper;
import com.pritelor.demoOne.utils.PlayerAsteroidLoader;
import com.pritelor.demoOne.utils.Point;
import com.pritelor.demoOne.utils.SimpleObjectLoader;
import com.pritelor.demoOne.utils.Singletons;

import java.util.ArrayList;

/**
 * Implements the libGDX Screen and GestureDetector.GestureListener interfaces, but only
 * ChangeState is shown here. ChangeState has to be called over and over, because many cases only
 * set the next state and leave that state to be handled on a later call.
 */
public class GameScreen implements Screen, GestureDetector.GestureListener {
    /**
     * Shared deploy target tile. Battle and replay passes copy its X and Y into deployTileX and
     * deployTileY. startbattle2 and statReplayBattle replace it with a new Point(0,0), and
     * replaybattle overwrites it with the tile of each entry it deploys. Because it is static,
     * every GameScreen instance shares it.
     */
    public static Point highlightpoint;
    /**
     * Stage on which every dialog and HUD built in ChangeState is placed; each GameDialog call
     * here takes it as an argument.
     */
    Stage buttonstage;
    /**
     * Shows the PrettyName of Singletons.ObjectinMotion. iniMovePosition sets it after
     * BuildHUDEditor, and only when an object is actually in motion.
     */
    private Label lblobjectname;
    /**
     * Opponent last loaded by viewplayer_success. It is parsed a second time from the same reply,
     * so it is a separate object from the currentGame copy whose GroupObjectList gets emptied.
     * startbattle2 needs it to be non-null, and iniendbattle uses its Code for the battle record
     * and for the space enemy list.
     */
    private PlayerDTO lastOponent;
    /**
     * One Json instance, reused to parse every server reply handled in ChangeState.
     */
    private final Json json = new Json();
    /**
     * Screen mode; iniendbattle sets it back to SinglePlayer when a battle ends.
     */
    public GameScreenModeType Mode = GameScreenModeType.SinglePlayer;
    /**
     * Last state that was logged. ChangeState compares against it so that a state is logged once,
     * on the pass where it changes, and not on every pass.
     */
    private GameStateType previousstate = GameStateType.STARTING;

    /**
     * Opponent display name. startbattle2 sets it from lastOponent.Name; statReplayBattle sets it
     * from the replay's player2 name combined with that player's rank.
     */
    private String EnemyName;
    /**
     * Team name of the same player that EnemyName comes from.
     */
    private String EnemyNameTeam;
    /**
     * Raw server reply to a join-team request, stored by jointeam_success. jointeamresponse
     * compares it against closed, complete, invite and full, and shows the invalid-code dialog for
     * any other text.
     */
    private String JoinTeamStatusResponse;
    /**
     * Name of the first player in a replay, copied from replayDTO.player1name; only
     * statReplayBattle sets it.
     */
    private String VSplayerName;

    /**
     * Tile that deploy transports head for. It stays -1 until a battle or replay pass copies
     * highlightpoint into it while currentsecond is 0.
     */
    private int deployTileX = -1;
    private int deployTileY = -1;
    /**
     * Reset to null whenever startbattle2 begins a new battle.
     */
    BaseObjectDTO activebattleobject;

    /**
     * Becomes true once SearchingEnemiesini has built the space view HUD. After that, a NOF reply
     * to a battle notice returns the player to SearchingEnemiesini instead of restoresingleplayer.
     */
    public boolean ViewSpaceScreen = false;
    /**
     * purchaseUpgadeSpecificObject sets it and purchaseUpgadeFirstObjectFoundofType clears it.
     * purchaseUpgade_success reads it to tell which flow began the upgrade, and so which follow-up
     * the completion dialog gets.
     */
    private boolean upgradefromInfoDialog = false;
    /**
     * Stays true until the first initsingle pass. While it is true, initsingle goes to
     * RankingCheckPlayersOnly instead of single, NetworkFailed retries from versioncheck instead
     * of loaduser, and the closing FakeThreadProcess call is held back.
     */
    boolean GameLoading = true;
    /**
     * Cleared by PullPlayerNotices and by iniendbattle. The closing FakeThreadProcess call runs
     * only while it is false.
     */
    boolean InBattle = false;
    /**
     * Set when newgameini shows the new-or-existing-game choice, and cleared when newgame_success
     * or newgameloaded_success loads a player. FakeThreadProcess stays off in between.
     */
    boolean InPlayerCreation = false;
    /**
     * Set to true by ProcessNoticeResults whenever a non-empty notice reply arrives.
     */
    private boolean InboxLoadedOnStartup = false;

    /**
     * Battle and replay passes retarget transports only while this is exactly 0. startbattle2 and
     * statReplayBattle set it to 1.1f, which skips that retargeting. The final FakeThreadProcess
     * check also requires it to be 0.
     */
    private float currentsecond=0;

    /**
     * Replay being played. initReplayBattle_sucess parses it, statReplayBattle reads it back from
     * the "battle-ID" soft cache, and replaybattle removes its entries as it deploys them.
     */
    private ReplayDTO replayDTO;

    /**
     * Runs one step of the state machine for the current Singletons.GameState, then calls
     * FakeThreadProcess if the player is idle in their own base. A case that returns skips that
     * final check for this pass. A state set inside a case is normally handled on the next call;
     * the exceptions are the labels that deliberately fall through into the next one.
     */
    public void ChangeState() {

        // Logs only on a change, so a state that stays put for many passes produces one log line.
        if (Singletons.GameState.GetState() != previousstate)
        {
            Gdx.app.log("ChangeState",Singletons.GameState.GetState().toString());
            previousstate=Singletons.GameState.GetState();
        }
        switch (Singletons.GameState.GetState())
        {
            // Sets up move mode once. It calls MusicUpdate(null), clears the position, builds the
            // editor HUD and shows the moved object's name. It then switches to MovePosition and
            // falls through, so the walls are also updated in this same pass.
            case iniMovePosition:
            {
                Singletons.MusicHelper.MusicUpdate(null);
                CleanSingleItemOnlyAtPosition();
                BuildHUDEditor();
                if (Singletons.ObjectinMotion != null) {
                    lblobjectname.setText(Singletons.ObjectinMotion.PrettyName);
                }
                Singletons.GameState.SetState(GameStateType.MovePosition);
            } //No break - fall through
            case MovePosition:
            {
                // Walls are recomputed on every MovePosition pass, not just once, because the
                // object in motion can change place between passes.
                SimpleObjectLoader.UpdateWalls(Singletons.ObjectDisplaylist);
            } break;
            case replaybattle:
            {
                // Recorded deployments are replayed only on passes where currentsecond is 0.
                if (currentsecond == 0)
                {
                    if (replayDTO.battle != null) {
                        // Walks the recorded list backwards so that removeIndex(j) does not shift
                        // entries still to be visited. Every entry whose c equals
                        // BattleHelper.counter is deployed at its X, Y and then removed, so it
                        // plays only once. For example, with entries whose c values are 3, 5, 5
                        // and a counter of 5, the last two are deployed and only the first
                        // remains.
                        for (int j = replayDTO.battle.list.size - 1; j >= 0; j--) {
                            if (replayDTO.battle.list.get(j).c == Singletons.BattleHelper.counter) {
                                Gdx.app.log("replay-deploy", replayDTO.battle.list.get(j).T + "");
                                // An entry with a null T is the end marker that iniendbattle
                                // appends when a battle ends. Meeting it switches to iniendreplay
                                // and returns before any transport is retargeted.
                                if (replayDTO.battle.list.get(j).T==null)
                                {
                                 Singletons.GameState.SetState(GameStateType.iniendreplay);
                                 return;
                                }
                                // BuildPartial turns the recorded T back into an object, whose
                                // baseObject is deployed the same way a live battle deploys one.
                                SimpleObject nobo = SimpleObjectLoader.BuildPartial(replayDTO.battle.list.get(j).T);
                                Singletons.BattleHelper.DeployChar(nobo.baseObject, replayDTO.battle.list.get(j).X, replayDTO.battle.list.get(j).Y);
                                // Because the loop runs backwards, the matching entry with the
                                // lowest index is handled last, and its tile becomes the highlight
                                // used as the transports' target below.
                                highlightpoint.X = replayDTO.battle.list.get(j).X;
                                highlightpoint.Y = replayDTO.battle.list.get(j).Y;
                                replayDTO.battle.list.removeIndex(j);
                            }
                        }
                    }
                    // Copied even when no entry matched; in that case the target is simply the
                    // previous highlight.
                    deployTileX = highlightpoint.X;
                    deployTileY = highlightpoint.Y;

                    Gdx.app.log("", "x"+highlightpoint.X+" y"+highlightpoint.Y);
                    // Each transport starts its next leg where its last leg ended and heads for
                    // the deploy tile.
                    for (SimpleObject so : Singletons.BattleHelper.displayTransportobjlist) {
                        so.FromPosition.X = so.ToPosition.X;
                        so.FromPosition.Y = so.ToPosition.Y;
                        so.ToPosition.X = deployTileX;
                        so.ToPosition.Y = deployTileY;
                    }
                }
             } break;
            // A new or restored battle rebuilds the battle HUD without the replay variant,
            // switches to battle, and falls through so the battle work below also runs in this
            // pass.
            case startbattle_success:
            case restorebattle: {
                BuildHUDBattleV2(false);
                Singletons.GameState.SetState(GameStateType.battle);
            } //No break
            case battle:
            {
                // Transport targets change only when currentsecond is 0.
                if (currentsecond == 0) {
                    deployTileX = highlightpoint.X;
                    deployTileY = highlightpoint.Y;
                    // When nothing is left to deploy, every transport is put at 0,0 instead of
                    // being given a new leg. Otherwise each one starts from its last target and
                    // heads for the highlighted tile.
                    if (Singletons.BattleHelper.outofcharacterstodeploy == true)
                    {
                        for (SimpleObject so : Singletons.BattleHelper.displayTransportobjlist) {
                            so.x = 0;
                            so.y = 0;
                        }
                    }
                    else   {
                        for (SimpleObject so : Singletons.BattleHelper.displayTransportobjlist) {
                            so.FromPosition.X = so.ToPosition.X;
                            so.FromPosition.Y = so.ToPosition.Y;
                            so.ToPosition.X = deployTileX;
                            so.ToPosition.Y = deployTileY;
                        }
                    }
                }
            }  break;
            // Starts the login chain. versioncheck_success is made pending and GameState is set to
            // none, so this case is not entered again on the next pass; then the version is
            // requested.
            case versioncheck:
            {
                Singletons.GameStatePending.SetState(GameStateType.versioncheck_success);
                Singletons.GameState.SetState(GameStateType.none);
                Singletons.NetworkHelper.GetVersion();
            }
            break;
            // Parses the loaded player, starts its work objects, makes it currentGame and saves it
            // as LastGameLoaded. A reply of exactly "F" leads to new-game creation; any other
            // reply that fails to parse goes to NetworkFailed. On success there is no break, so
            // control falls into initsingle and the base is built in this same pass.
            case loaduser_success:
            {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dtoyy = null;
                try {
                    dtoyy = json.fromJson(PlayerDTO.class, result);
                    Singletons.WorkObjectHelper.IniWorkObjects(dtoyy.WorkList);
                    Singletons.currentGame = dtoyy;
                    Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",Singletons.currentGame );

                    if (Singletons.currentGame == null) {

                        if (result.equals("F")) {
                            Singletons.GameState.SetState(GameStateType.newgameini);
                        }
                        break;
                    }
                } catch (SerializationException ex) {
                    // A reply of "F" is checked here as well, so it routes to newgameini even when
                    // parsing throws.
                    if (result.equals("F")) {
                        Singletons.GameState.SetState(GameStateType.newgameini);
                        break;
                    } else {
                        Singletons.GameState.SetState(GameStateType.NetworkFailed);
                        break;                                     //Do not get stuck here
                    }
                }
                //No Break statement here!
                Gdx.app.log("Exiting", "loaduser_success");
            }
            // Rebuilds the player's base view. WalkingHelper builds the display list from
            // currentGame, ObjectDisplaylist is pointed at that list, the LUT is cleared, the
            // single-player HUD is built and the walls are computed. In-transit work is updated
            // only when the loaded game's Code equals the configured player code.
            case initsingle:
            {
                Singletons.MusicHelper.MusicUpdate(null);
                Singletons.WalkingHelper.init(Singletons.currentGame);
                Singletons.ObjectDisplaylist = Singletons.WalkingHelper.objlist;
                Singletons.Ults.ClearLUT();
                BuildHUDSingle();
                SimpleObjectLoader.UpdateWalls(Singletons.ObjectDisplaylist);
                if (Singletons.currentGame.Code.equals(Config.GetPlayerCode()))
                {
                    Singletons.WorkObjectHelper.UpdateInTransit();
                }

                // The first pass after loading goes to RankingCheckPlayersOnly instead of single,
                // and then falls into restoresingleplayer. Because the state is no longer
                // restoresingleplayer, that case changes nothing, and its break ends the switch.
                // Every later pass goes straight to single.
                if (GameLoading == false) {
                    Singletons.GameState.SetState(GameStateType.single);
                    break;
                } else {
                    GameLoading = false;
                    Singletons.GameState.SetState(GameStateType.RankingCheckPlayersOnly);
                }
            }
            // When entered directly, it only swaps to initsingle so that the next pass rebuilds
            // the base. The state test keeps the fall-through from initsingle from doing the same.
            case restoresingleplayer: {
                if (Singletons.GameState.GetState() == GameStateType.restoresingleplayer) {
                    Singletons.GameState.SetState(GameStateType.initsingle);

                }
            }
            break;
            case FlagInstructions:
            {
                GameDialog.DialogYESNOV4(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Unranked_Info"), GameStateType.singleplayerdialog,
                        GameStateType.reloaduser, GameStateType.FlagInstructions, ObjectType.flag,0.65f,true,"");
            }
            break;

            // Marks TutorialBattle in the shared config before showing the rating dialog.
            // RateAppOK and reloaduser are passed as its follow-up states.
            case RateApp:
            {
                Singletons.Config.TutorialBattle=true;
                GameDialog.DialogYESNOV4(ButtonLabelType.OKBACK, buttonstage, Singletons.LanguageHelper.i18n.get("Please_Rate"), GameStateType.singleplayerdialog,
                        GameStateType.RateAppOK, GameStateType.reloaduser, ObjectType.flag,0.45f,true,"");
            }
            break;
            // Opens the rating URL for Singletons.GameDevice through the libGDX network module,
            // then moves on to reloaduser, which restores from the cache when it can.
            case RateAppOK:
            {
                String url = Singletons.GameSpecificHelper.GetRating().GetRatingURL(Singletons.GameDevice);
                Gdx.net.openURI(url);
                Singletons.GameState.SetState(GameStateType.reloaduser);
            }
            break;
            // Also marks TutorialBattle. The dialog offers loadplayerforspace, whose success case
            // deducts 100 EarnedCurrency, the same 100 shown in the suffix passed here.
            case BattleCharge:
            {
                Singletons.Config.TutorialBattle=true;
                GameDialog.DialogYESNOV4(ButtonLabelType.OKBACK, buttonstage, Singletons.LanguageHelper.i18n.get("Explore_Galaxy"), GameStateType.singleplayerdialog,
                        GameStateType.loadplayerforspace, GameStateType.restoresingleplayer, ObjectType.oilstorage,0.45f,true," x 100");
            }
            break;
            // Sends the text last entered into GameDialog.result as a terminal command, with
            // Terminal_Send_success pending to handle the reply.
            case Terminal_Send_ini:
            {
                Singletons.GameStatePending.SetState(GameStateType.Terminal_Send_success);
                Singletons.NetworkHelper.SendTerminalCommand(GameDialog.result);
           }break;
           // Passes the reply to GameDialog.ProcessTerminalCommand and returns to the dialog
           // state.
           case Terminal_Send_success:
           {
               String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
               GameDialog.ProcessTerminalCommand(result);
               Singletons.GameState.SetState(GameStateType.singleplayerdialog);
           }
            break;
            case Adminini:
            {
                GameDialog.DialogTerminal(buttonstage, "", GameStateType.singleplayerdialog,
                        GameStateType.GameOptions);
            }
            break;
            case EXITGAME:
            {
                Gdx.app.exit();
            }
            break;
            // Only checks the clock button; the move editor itself starts at iniMovePosition.
            case MovePositionPrep:
            {
                CheckClockButton();
            }
            break;
            // An empty saved player ID leads to newgameini; any other ID leads to loaduser.
            case precheck:
            {
                if (Config.GetPlayerID().equals("")) {
                    Singletons.GameState.SetState(GameStateType.newgameini);
                } else {
                    Singletons.GameState.SetState(GameStateType.loaduser);
                }
            }
            break;
            // Requests the ranking lists, sending the soft-cached version ID, or an empty string
            // when none is cached. The success case treats a reply of "cached" as a signal to use
            // the stored list.
            case RankingCheck:
            {
                Singletons.GameStatePending.SetState(GameStateType.RankingCheck_success);
                String version = Singletons.CacheHelper.GetSoftObject("rankinglist-versionID", String.class);
                if (version==null)
                {
                version="";
                }
                Singletons.NetworkHelper.GetRankList(version);
            }
            break;

            // Uses the soft-cached list when the reply is "cached". Otherwise it parses the reply
            // and stores both the list and its verID for the next request. A null list goes to
            // NetworkFailed. The final false passed to the dialog is the only difference from the
            // players-only variant below.
            case RankingCheck_success:
            {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                RankingListsDTO rankinglist = null;
                if (result.equals("cached"))
                {
                    rankinglist = Singletons.CacheHelper.GetSoftObject("rankinglist", RankingListsDTO.class);
                }
                else {
                    rankinglist = json.fromJson(RankingListsDTO.class, result);
                    Singletons.CacheHelper.SaveSoftObject("rankinglist", rankinglist);
                    Singletons.CacheHelper.SaveSoftObject("rankinglist-versionID", rankinglist.verID);
                }
                if (rankinglist != null) {
                    GameDialog.DialogRankListsV2(rankinglist,
                               buttonstage,  GameStateType.singleplayerdialog, GameStateType.PullPlayerNotices,false);
                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }
            break;
            case PlayerOptions:
            {
                String oppnentID = GameDialog.result;
                GameDialog.DialogTeamPlayerOptions(buttonstage, GameDialog.playerinfo, GameStateType.singleplayerdialog,GameStateType.TeamOption);
            }
            break;
            // Same request as RankingCheck, but its success case passes true to DialogRankListsV2.
            // initsingle routes here on the first load after start.
            case RankingCheckPlayersOnly:
            {
                Singletons.GameStatePending.SetState(GameStateType.RankingCheckPlayersOnly_success);
                String version = Singletons.CacheHelper.GetSoftObject("rankinglist-versionID", String.class);
                if (version==null)
                {
                    version="";
                }
                Singletons.NetworkHelper.GetRankList(version);
            }
            break;

            // Mirrors RankingCheck_success except for the final dialog flag. Both dialogs are
            // given PullPlayerNotices as a follow-up state.
            case RankingCheckPlayersOnly_success:
            {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                RankingListsDTO rankinglist2 = null;
                if (result.equals("cached"))
                {
                    rankinglist2 = Singletons.CacheHelper.GetSoftObject("rankinglist", RankingListsDTO.class);
                }
                else {
                    rankinglist2 = json.fromJson(RankingListsDTO.class, result);
                    Singletons.CacheHelper.SaveSoftObject("rankinglist", rankinglist2);
                    Singletons.CacheHelper.SaveSoftObject("rankinglist-versionID", rankinglist2.verID);
                }
                if (rankinglist2 != null) {
                    GameDialog.DialogRankListsV2(rankinglist2,
                            buttonstage, GameStateType.singleplayerdialog, GameStateType.PullPlayerNotices,true);
                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }
            break;

            // Keeps the purchase list and its version in the persistent cache (GetObject and
            // SaveObject), not in the soft cache used for rankings and teams.
            case objectspecmapCheck:
            {

                Singletons.GameStatePending.SetState(GameStateType.objectspecmapCheck_success);
                String version = Singletons.CacheHelper.GetObject("purchaselist-versionID", String.class);
                if (version==null)
                {
                    version="";
                }
                Singletons.NetworkHelper.GetPurchaseListV2(version);
            }
            break;
            // Last network step before precheck in the startup chain. The order is versioncheck,
            // versioncheck_success, objectspecmapCheck, this case, precheck, then loaduser or
            // newgameini. ObjectMapHelper refreshes its purchase data once the list is available;
            // a null list goes to NetworkFailed.
            case objectspecmapCheck_success:
            {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                ObjectMapListDTO purchaselist = null;
                if (result.equals("cached"))
                {
                    purchaselist = Singletons.CacheHelper.GetObject("purchaselist", ObjectMapListDTO.class);
                }
                else {
                    purchaselist = json.fromJson(ObjectMapListDTO.class, result);
                    Singletons.CacheHelper.SaveObject("purchaselist", purchaselist);
                    Singletons.CacheHelper.SaveObject("purchaselist-versionID", purchaselist.ver);
                }
                if (purchaselist != null) {
                    Singletons.ObjectMapHelper.UpdatePurchaseData();
                    Singletons.GameState.SetState(GameStateType.precheck);
                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }
            break;

            // Sets the state to itself, so each later pass repeats the variable reset and the
            // resize to the current window until some other code changes GameState.
            case verioncheckerror:
            {
                Singletons.GameState.SetState(GameStateType.verioncheckerror);

                ResetAllVaribles();
                resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            }
            break;
            // A parsed LoginDTO must have v equal to "1m", otherwise the flow goes to
            // versionupgrade. It must also have s equal to "n", otherwise the Upgrading_Server
            // dialog retries versioncheck. Only after both checks are LoginInfo and the chat and
            // main hosts stored.
            case versioncheck_success:
            {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();

                if (!result.equals("")) {
                    LoginDTO dto = json.fromJson(LoginDTO.class, result);
                    if (dto != null) {

                        if (!dto.v.equals("1m"))
                        {
                            Singletons.GameState.SetState(GameStateType.versionupgrade);
                            return;
                        }
                        if (!dto.s.equals("n"))
                        {
                            GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrading_Server"), GameStateType.singleplayerdialog,
                                    GameStateType.versioncheck, null, true);
                            return;
                        }

                        Singletons.LoginInfo = dto;
                        Config.CHATHOST = dto.csrv;
                        Config.MAINHOST = dto.srv;
                        // The intro tutorial is shown, and TutorialIntro is saved as seen, when no
                        // player ID is saved or the intro has not been seen yet. In both branches
                        // the chain continues at objectspecmapCheck.
                        if (Config.GetPlayerID().equals("")||Singletons.Config.TutorialIntro==false)
                        {
                            Singletons.Config.TutorialIntro=true;
                            Config.SaveConfig();
                            Singletons.TutorialHelper.ShowTutorialDialog(buttonstage,TutorialType.Intro,GameStateType.objectspecmapCheck);
                        }
                        else
                        {
                            Singletons.GameState.SetState(GameStateType.objectspecmapCheck); //Move to next state
                        }
                        return;
                    }
                    else
                    {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Sync_With_Server_Failed"), GameStateType.singleplayerdialog,
                                GameStateType.versioncheck, null, true);
                    }
                }
                // Reached when the reply is empty; the valid-DTO path has already returned before
                // this point.
                GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Connection_Failed"), GameStateType.singleplayerdialog,
                        GameStateType.versioncheck, null, true);

                }
            break;
            case helpbattle: {

                GameDialog.DialogText(buttonstage, GameStateType.singleplayerdialog,
                        GameStateType.versioncheck, true,Singletons.LanguageHelper.i18n.get("battlehelp1"),Singletons.LanguageHelper.i18n.get("battlehelp2"),Singletons.LanguageHelper.i18n.get("battlehelp3"),Singletons.LanguageHelper.i18n.get("battlehelp4") );

            }
            break;

            case GameOptions:
            {
                GameDialog.DialogGameOptionsV3(buttonstage, "",GameStateType.singleplayerdialog,
                        GameStateType.restoresingleplayer);
            }
            break;
            // Restores currentGame from the LastGameLoaded soft cache before building the space
            // view. Without this, the space screen could start from whatever currentGame last
            // held, such as an opponent loaded by viewplayer_success.
            case SearchingEnemiesini:
            {
                Singletons.currentGame = Singletons.CacheHelper.GetSoftObject("LastGameLoaded", PlayerDTO.class);
                Singletons.MusicHelper.MusicUpdate(null);
                BuildViewSpaceHUD();
                ViewSpaceScreen=true;
                Singletons.GameState.SetState(GameStateType.SearchingEnemies);
            }
            break;
            // Passes versionupgrade as its own follow-up state.
            case versionupgrade:
            {
                GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrade_Game"), GameStateType.singleplayerdialog,
                        GameStateType.versionupgrade, null, true);
            }
            break;
            // Plays the collect sound and caches the game first. A well can be collected only
            // while CommonCurrency is below FindMaxGoldStorage(), and a storage only while
            // EarnedCurrency is below FindMaxOilStorage(). At or above the limit, a dialog shows
            // the limit in brackets. For example, with a maximum of 1000 and 1000 gold held,
            // Need_Gold_Storage shows "(1000)".
            case getAccValueFromResourceini: {
                Singletons.MusicHelper.Play(MusicHelper.SoundEffect.CollectResources);
                Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",Singletons.currentGame );
                if (Singletons.ObjectinMotion != null) {
                    switch (Singletons.ObjectinMotion.baseObject.Type)
                    {
                        case well:
                        {
                            if ( Singletons.ObjectMapHelper.FindMaxGoldStorage()<=Singletons.currentGame.CommonCurrency )
                            {
                                GameDialog.DialogYESNOV4(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Need_Gold_Storage"),
                                        GameStateType.singleplayerdialog,
                                        GameStateType.restoresingleplayer, null, ObjectType.goldstorage,0.6f,true,"("+Singletons.ObjectMapHelper.FindMaxGoldStorage()+")");
                            }
                            else
                            {
                                // Under the limit, the request is sent for
                                // NetworkHelper.NextResourceIDforAccValue with
                                // getAccValueFromResource_success pending.
                                Singletons.GameStatePending.SetState(GameStateType.getAccValueFromResource_success);
                                Singletons.NetworkHelper.RequestAccumulationValueforResource(Singletons.NetworkHelper.NextResourceIDforAccValue);
                            }
                        } break;
                        case storage:
                        {
                            if ( Singletons.ObjectMapHelper.FindMaxOilStorage()<=Singletons.currentGame.EarnedCurrency )
                            {
                                GameDialog.DialogYESNOV4(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Need_Oil_Storage"),
                                        GameStateType.singleplayerdialog,
                                        GameStateType.restoresingleplayer, null, ObjectType.oilstorage,0.6f,true,"("+Singletons.ObjectMapHelper.FindMaxOilStorage()+")");
                            }
                            else
                            {
                                Singletons.GameStatePending.SetState(GameStateType.getAccValueFromResource_success);
                                Singletons.NetworkHelper.RequestAccumulationValueforResource(Singletons.NetworkHelper.NextResourceIDforAccValue);
                            }
                        }break;
                        // Any other object type cannot be collected from, so the Collection_Error
                        // dialog is shown.
                        default:
                        {
                            GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Collection_Error"), GameStateType.singleplayerdialog,
                                    GameStateType.reloaduser, null, true);
                        }
                    }
                }
                else {
                    // With no object in motion there is nothing to collect from, so the
                    // network-failed dialog is shown and the player is reloaded afterwards.
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Connection_Failed"), GameStateType.singleplayerdialog,
                            GameStateType.reloaduser, null, true);
                }

            }
            break;
            // Only returns to single. The reply itself is passed to GetAccValueFromResource by the
            // NetworkSuccess case, when its text matches the accumulation pattern checked there.
            case getAccValueFromResource_success: {
                Singletons.GameState.SetState(GameStateType.single);
            }
            break;
            case newteamname:
            {
                GameDialog.DialogYESNO(ButtonLabelType.YESNO, buttonstage, Singletons.LanguageHelper.i18n.get("Create_Team"), GameStateType.singleplayerdialog,
                        GameStateType.newteam, GameStateType.TeamOption,true);
            }
            break;
            case DisplayTransit:
            {
                GameDialog.DialogTransitInfoV2(buttonstage, GameStateType.single,
                        GameStateType.restoresingleplayer);
            }
            break;
            case TeamOption:
            {
                GameDialog.DialogTeamOptionsV2(buttonstage, "",GameStateType.single,
                        GameStateType.restoresingleplayer);
            }
            break;
            // Deploys a clone of BattleHelper.deployobj at the highlighted tile once for every
            // group of the same type whose count is above 0, and decrements each such group by
            // one. For example, two matching groups with counts 2 and 0 give one deployment and
            // leave the counts at 1 and 0. It stays in battle, so the HUD is not rebuilt.
            case battle_deploy_char_multi: {
                Singletons.MusicHelper.Play(MusicHelper.SoundEffect.deploy);
                BaseObjectDTO o = SimpleObjectLoader.Clone(Singletons.BattleHelper.deployobj);
                for (GroupObjectDTO goi : Singletons.currentGame.GroupObjectList)
                    if (goi.count > 0 && goi.baseObject.Type == o.Type) {
                        goi.count--;
                        Singletons.BattleHelper.DeployChar(o, highlightpoint.X, highlightpoint.Y);
                    }
                Singletons.GameState.SetState(GameStateType.battle);
            }break;
            // Deploys the same way, but continues through restorebattle, so the battle HUD is
            // rebuilt before battle resumes.
            case battle_deploy_char: {
                Singletons.MusicHelper.Play(MusicHelper.SoundEffect.deploy);
                BaseObjectDTO o = SimpleObjectLoader.Clone(Singletons.BattleHelper.deployobj);
                for (GroupObjectDTO goi : Singletons.currentGame.GroupObjectList)
                    if (goi.count > 0 && goi.baseObject.Type == o.Type) {
                        goi.count--;
                        Singletons.BattleHelper.DeployChar(o, highlightpoint.X, highlightpoint.Y);
                    }
                Singletons.GameState.SetState(GameStateType.restorebattle);
            }
            break;
            // The flag can never be removed: the Cant_Remove_Flag dialog is shown and the flow
            // stays in move mode. Any other object is taken off the display list first. Then the
            // first BaseObjectList entry with the same ID is removed, and the server is asked to
            // remove it, with RemoveObject_success pending.
            case RemoveObjectini: {
                if (Singletons.ObjectinMotion != null) {  //Remove from Local Display lists first

                    if (Singletons.ObjectinMotion.baseObject.Type==ObjectType.flag)
                    {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Cant_Remove_Flag"), GameStateType.singleplayerdialog,
                                GameStateType.MovePosition, null, false);
                        Singletons.GameState.SetState(GameStateType.MovePosition);
                        break;
                    }

                    Singletons.ObjectDisplaylist.remove(Singletons.ObjectinMotion);

                    for (int i = 0; i < Singletons.currentGame.BaseObjectList.size; i++) {
                        if (Singletons.currentGame.BaseObjectList.get(i).ID == Singletons.ObjectinMotion.baseObject.ID) {
                            Singletons.currentGame.BaseObjectList.removeIndex(i); //Remove Locally from DTO
                            //Update Server
                            Singletons.GameStatePending.SetState(GameStateType.RemoveObject_success);
                            Singletons.NetworkHelper.RemoveObject(Singletons.ObjectinMotion.baseObject.ID);
                            break;
                        }
                    }

                    // Cleared so that later passes do not act on the removed object.
                    Singletons.ObjectinMotion = null; //Remove reference to object
                }

                    // Returns to move mode straight away, whichever branch ran above.
                    Singletons.GameState.SetState(GameStateType.MovePosition);
                }
            break;
            // Confirms the removal and returns to MovePosition, where the walls are recomputed
            // without the removed object.
            case RemoveObject_success: {
                GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Remove_Complete"), GameStateType.singleplayerdialog,
                        GameStateType.MovePosition, null, false);
                Singletons.GameState.SetState(GameStateType.MovePosition);
            }  break;
            // Switches to globalchat before reading the reply, so a null or empty reply still
            // leaves this state. A non-empty reply is merged into the cached game notices and
            // passed to the chat dialog.
            case ProcessChatResultsGame: {
                Singletons.GameState.SetState(GameStateType.globalchat);
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result != null) {
                   if (!result.equals((""))) {
                       NoticeListDTO inbox = Singletons.CacheHelper.cacheandjoinnotice(result, NoticeListType.game);
                       GameDialog.ProcessChat(inbox);
                   }
               }
            }break;
            // Clears the channel name and chat text and sets ResetChat. While ResetChat is set,
            // the next chat entry skips ChatIRCForceResponse.
            case IRCExitChat:{
                GameDialog.ResetChat=true;
                GameDialog.currentchannelname = "";
                GameDialog.chatText = null;
                GameDialog.QuitChatIRC();
                Singletons.GameState.SetState(GameStateType.restoresingleplayer);
            }break;
            case IRCServiceUpgrading:{
                GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrading_Server"), GameStateType.singleplayerdialog,
                        GameStateType.reloaduser, null, true);
            }
            break;
            case IRCGlobalChatini:
            {
                // An r value of "none" in LoginInfo routes to IRCServiceUpgrading; any other value
                // becomes the channel name, prefixed with "#".
                if (Singletons.LoginInfo.r.equals("none"))
                {
                    Singletons.GameState.SetState(GameStateType.IRCServiceUpgrading);
                    return;
                }
                else
                {
                    // ChatIRCForceResponse runs only while ResetChat is false, that is, unless
                    // IRCExitChat has set it.
                    if (GameDialog.ResetChat==false) {
                        GameDialog.ChatIRCForceResponse();
                    }
                    GameDialog.currentchannelname="#"+Singletons.LoginInfo.r;
                    GameDialog.DialogCHATv2(buttonstage, "", GameStateType.IRCChat,
                        GameStateType.restoresingleplayer,null);
                }
            }
            break;
            case IRCTeamChatini:{
              if (Singletons.LoginInfo.r.equals("none"))
                {
                    Singletons.GameState.SetState(GameStateType.IRCServiceUpgrading);
                    return;
                }
                else
                {
                    // A null or empty TeamID shows No_Team_Found. Otherwise the channel name uses
                    // integer halving of the ID length: a 36-character ID gives "#" plus its first
                    // 18 characters, and a 7-character ID gives the first 3.
                    if (Singletons.currentGame.TeamID == null || Singletons.currentGame.TeamID.equals("")) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("No_Team_Found"), GameStateType.singleplayerdialog,
                            GameStateType.none, null, false);
                }
                else
                {
                    //Team channel name is the first half of the team ID
                    GameDialog.currentchannelname="#"+Singletons.currentGame.TeamID.substring(0,Singletons.currentGame.TeamID.length()/2);
                    if (GameDialog.ResetChat==false) {
                        GameDialog.ChatIRCForceResponse();
                    }
                    GameDialog.DialogCHATv2(buttonstage, " ", GameStateType.IRCChat,
                            GameStateType.restoresingleplayer,null);
                }
                }
            }break;
            // Works like ProcessNoticeResults, but for team notices. The inbox continues to
            // loaduser when no game is loaded, and to reloaduser otherwise, which tries the cached
            // copy first.
            case ProcessTeamNoticeResults: {
                Singletons.GameState.SetState(GameStateType.teamchat);
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result != null) {
                    if (!result.equals((""))) {
                        NoticeListDTO inbox = Singletons.CacheHelper.cacheandjoinnotice(result, NoticeListType.team);
                        if (Singletons.currentGame == null) {
                            GameDialog.DialogInbox(buttonstage, inbox, GameStateType.singleplayerdialog,
                                    GameStateType.loaduser,null);
                        } else {
                            GameDialog.DialogInbox(buttonstage, inbox, GameStateType.singleplayerdialog,
                                    GameStateType.reloaduser,null);
                        }
                    }
                }
            }break;
            // Requests team notices; ProcessTeamNoticeResults handles the reply.
            case PullTeamNotices:{
                Singletons.GameStatePending.SetState(GameStateType.ProcessTeamNoticeResults);
                Singletons.NetworkHelper.GetTeamNotice();
            }break;

            // Clears InBattle before requesting the player's notices. The ranking dialogs and the
            // replay-end prompt are given this state as a follow-up.
            case PullPlayerNotices: {
                InBattle=false;
                Singletons.GameStatePending.SetState(GameStateType.ProcessNoticeResults);
                Singletons.NetworkHelper.GetPlayerNotice();
            }
            break;
            // Sets playernotice first, so a null or empty reply leaves that state in place. A
            // non-empty reply is merged into the cached player notices. If that yields no inbox,
            // the player is loaded without a dialog: through loaduser when nothing is loaded yet,
            // and through reloaduser otherwise.
            case ProcessNoticeResults:{
                Singletons.GameState.SetState(GameStateType.playernotice);
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result != null) {
                   if (!result.equals((""))) {
                       InboxLoadedOnStartup=true;
                        NoticeListDTO inbox = Singletons.CacheHelper.cacheandjoinnotice(result, NoticeListType.player);
                       if (inbox!=null)
                       {
                           if (Singletons.currentGame == null) {
                               GameDialog.DialogInbox(buttonstage, inbox, GameStateType.singleplayerdialog,
                                       GameStateType.loaduser,null);
                           } else {
                               GameDialog.DialogInbox(buttonstage, inbox, GameStateType.singleplayerdialog,
                                       GameStateType.reloaduser,null);
                           }
                       }
                       else
                       {
                           if (Singletons.currentGame == null) {
                               Singletons.GameState.SetState(GameStateType.loaduser);
                           } else {
                               Singletons.GameState.SetState(GameStateType.reloaduser);
                           }
                       }
                   }
                }
            }break;
            // Builds the upgrade choices for the object in motion from the cached purchase list.
            // Only upgrades whose parent tID equals that object's tID are kept, and purchaseTypes
            // stays empty, so only upgrades are offered. If none apply, the dialog gets the
            // first-child requirements of that tID instead, fetched once with false and once with
            // true.
            case purchaseUpgradeCheck: {

                ObjectMapListDTO purchaselist = Singletons.CacheHelper.GetObject("purchaselist", ObjectMapListDTO.class);
                if (purchaselist != null) {
                    ArrayList<SimpleObject> purchaseTypes = new ArrayList<SimpleObject>();
                    ArrayList<SimpleObject> upgradeTypes1 = Singletons.ObjectMapHelper.UpgradeList(purchaselist);
                    ArrayList<SimpleObject> upgradeTypes = new ArrayList<SimpleObject>();

                    for (SimpleObject so : upgradeTypes1) {
                        String id = Singletons.ObjectMapHelper.GetParentObjecttID(so.baseObject.tID);
                        if (id.equals(Singletons.ObjectinMotion.baseObject.tID)) {
                            upgradeTypes.add(so);
                        }
                    }
                    if (upgradeTypes.size()>0)
                    {
                        GameDialog.OnlyShowMinonsInPurchaseScreen = false;

                        GameDialog.DialogPurchaseV10(true, Singletons.ObjectinMotion.baseObject.ID,purchaseTypes, upgradeTypes,null,null,
                         buttonstage, "Purchases", GameStateType.singleplayerdialog,
                        GameStateType.UpdatePurchasePositions, null);
                    }
                    else
                    {
                        Array<ObjectMapSpecRequirementsDTO> requirementslist =
                                            Singletons.ObjectMapHelper.GetFirstChildRequirementsParent(Singletons.ObjectinMotion.baseObject.tID,false);
                        Array<ObjectMapSpecRequirementsDTO> requirementspowerlist =
                                Singletons.ObjectMapHelper.GetFirstChildRequirementsParent(Singletons.ObjectinMotion.baseObject.tID,true);

                        GameDialog.DialogPurchaseV10(  true, Singletons.ObjectinMotion.baseObject.ID,purchaseTypes, upgradeTypes,requirementslist,requirementspowerlist,
                                        buttonstage, "Purchases", GameStateType.singleplayerdialog,
                                GameStateType.UpdatePurchasePositions, null);                    }
                }
                else
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrade_Problem"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                }
            }
            break;
            // Upgrades the exact object chosen on the info screen. NextpurchaseID is stored as
            // NextDTOPurchase.ID, which purchaseUpgade_success looks up, and it is also sent along
            // with the upgrade's tID.
            case purchaseUpgadeSpecificObject: {//When done from info screen
                upgradefromInfoDialog =true;
                Singletons.GameStatePending.SetState(GameStateType.purchaseUpgade_success);
                String tID = Singletons.NetworkHelper.NextDTOPurchase.tID;
                Singletons.NetworkHelper.NextDTOPurchase.ID = Singletons.NetworkHelper.NextpurchaseID;
                Gdx.app.log("","upgradeID: "+Singletons.NetworkHelper.NextpurchaseID);

                Singletons.NetworkHelper.PurchaseItemUpgradeV3(tID, Singletons.NetworkHelper.NextpurchaseID);
            }
            break;

            // Upgrades the first placed object of the parent type. The upgrade's parent tID is
            // resolved first, then FindObjectToUpgradeByType picks an object of that type. If
            // either lookup returns null, Upgrade_Problem is shown and the player is reloaded.
            case purchaseUpgadeFirstObjectFoundofType: {//When done from normal upgrade menu
                upgradefromInfoDialog =false;
                Singletons.GameStatePending.SetState(GameStateType.purchaseUpgade_success);
                String tID = Singletons.ObjectMapHelper.GetParentObjecttID(Singletons.NetworkHelper.NextDTOPurchase.tID);


                if (tID ==null)
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrade_Problem"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                    return;
                }

                BaseObjectDTO baseobject=Singletons.ObjectMapHelper.FindObjectToUpgradeByType(tID);
                if (baseobject==null)
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrade_Problem"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                    return;
                }

                // tID is switched back to the upgrade's own tID for the request, and the chosen
                // object's ID goes into NextDTOPurchase.ID for the success case.
                tID = Singletons.NetworkHelper.NextDTOPurchase.tID;
                Singletons.NetworkHelper.NextDTOPurchase.ID = baseobject.ID;
                Singletons.NetworkHelper.PurchaseItemUpgradeV3(tID, baseobject.ID);
            }
            break;
            // Finds the old object by NextDTOPurchase.ID, removes it and keeps its x and y for the
            // upgraded copy. The position variables are overwritten on every iteration, but the
            // loop breaks on the match, so they end up holding that object's position. When no ID
            // matches, Upgrade_Problem is shown and nothing else changes.
            case purchaseUpgade_success: {
                int x = 0;
                int y = 0;
                boolean good=false;

                   for (int j = 0; j < Singletons.currentGame.BaseObjectList.size; j++) {
                    BaseObjectDTO obj = Singletons.currentGame.BaseObjectList.get(j);
                    x = obj.x;
                    y = obj.y;

                        if (obj.ID.equals(Singletons.NetworkHelper.NextDTOPurchase.ID)) {
                        good=true;
                        Singletons.currentGame.BaseObjectList.removeIndex(j);
                        break;
                    }
                }

                if (good==false)
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrade_Problem"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                    return;
                }



                // Both GameState and GameStatePending are set to none before the reply is
                // examined; the dialogs below supply the next state.
                Singletons.GameStatePending.SetState(GameStateType.none);
                Singletons.GameState.SetState(GameStateType.none);
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result != null && !result.equals("")) {

                    // Any non-empty reply other than the fixed identifier compared here becomes
                    // the ID of a copy of NextDTOPurchase, placed at the old object's x and y.
                    if (!result.equals("00000000-0000-0000-0000-000000000000")) {

                        BaseObjectDTO dto = SimpleObjectLoader.Copy(Singletons.NetworkHelper.NextDTOPurchase);
                        dto.ID = result;
                        dto.x = x;
                        dto.y = y;
                        Singletons.BaseObjectHelper.addNewBaseObject(dto,x,y);

                        // Objects with a positive interval also get a work item. WorkList is
                        // created on first use, and transit state is refreshed before the game is
                        // cached.
                        if (dto.interval > 0) {
                            WorkObjectDTO workitem = Singletons.WorkObjectHelper.BuildfromPurchase(dto);
                            if (Singletons.currentGame.WorkList == null) {
                                Singletons.currentGame.WorkList = new Array<WorkObjectDTO>();
                            }
                            Singletons.currentGame.WorkList.add(workitem);
                            Singletons.WorkObjectHelper.UpdateInTransit();
                        }
                        SaveGameToCache();

                        // After an upgrade from the info screen, the dialog continues to
                        // UpdatePurchasePositions. After an upgrade from the upgrade menu, it
                        // continues to purchase_listV2 when UpgradeAnother returns false, and to
                        // reloaduser when it returns true.
                        if (upgradefromInfoDialog)
                        {

                            GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Purchase_Complete"), GameStateType.singleplayerdialog,
                                    GameStateType.UpdatePurchasePositions, null, ObjectType.okicon,0.75f,false);
                        }
                        else
                        {
                            if (Singletons.ObjectMapHelper.UpgradeAnother(Singletons.NetworkHelper.NextDTOPurchase.Type)==false) {
                                GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Purchase_Complete"), GameStateType.singleplayerdialog,
                                        GameStateType.purchase_listV2, null, ObjectType.okicon,0.75f,false);
                            }
                            else
                            {
                                GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Purchase_Complete"), GameStateType.singleplayerdialog,
                                        GameStateType.reloaduser, null, ObjectType.okicon,0.75f,false);
                            }
                        }
                    }
                    else
                    {
                        GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Sync_With_Server_Failed"), GameStateType.singleplayerdialog,
                                GameStateType.loaduser, null, ObjectType.erroricon,0.75f,true);
                        Singletons.GameState.SetState(Singletons.GameStatePending.GetState());
                    }

                }
                else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed); //Networking Problem
                }
            }break;

            // Buys NextDTOPurchase by its tID, with purchaseitem_success pending.
            case purchaseitem: {
                Singletons.GameStatePending.SetState(GameStateType.purchaseitem_success);
                String id = Singletons.NetworkHelper.NextDTOPurchase.tID;
                Singletons.NetworkHelper.PurchaseItemV3(id);
            }
            break;
            // The reply becomes the ID on a copy of NextDTOPurchase. That copy is built into a
            // SimpleObject so its classification and type can drive the steps below. Work items
            // and the cache are handled the same way as for upgrades.
            case purchaseitem_success: {
                Singletons.GameStatePending.SetState(GameStateType.none);
                Singletons.GameState.SetState(GameStateType.none);
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result != null && !result.equals("")) {

                    if (!result.equals("00000000-0000-0000-0000-000000000000")) {

                        BaseObjectDTO dto = SimpleObjectLoader.Copy(Singletons.NetworkHelper.NextDTOPurchase);
                        dto.ID = result;
                        SimpleObject so = SimpleObjectLoader.Build(dto);
                        //NPCs are not added to the base object list
                        if (so.classificationType!= ObjectClassificationType.NPC)
                        {
                            Singletons.BaseObjectHelper.addNewBaseObject(dto);
                        }


                        if (dto.interval > 0) {
                            WorkObjectDTO workitem = Singletons.WorkObjectHelper.BuildfromPurchase(dto);
                            if (Singletons.currentGame.WorkList == null) {
                                Singletons.currentGame.WorkList = new Array<WorkObjectDTO>();
                            }
                            Singletons.currentGame.WorkList.add(workitem);
                            Singletons.WorkObjectHelper.UpdateInTransit();
                        }
                        SaveGameToCache();


                        // Team stargate, transport pod, well and storage purchases each open their
                        // own tutorial. They skip the purchase-another handling below, which sits
                        // inside the final else.
                        if (so.baseObject.Type == ObjectType.teamstargate)
                        {
                            Singletons.TutorialHelper.ShowTutorialDialog(buttonstage,TutorialType.Team,
                                            GameStateType.TeamOption);
                        }
                        else if (so.baseObject.Type == ObjectType.transportpod)
                        {
                             Singletons.TutorialHelper.ShowTutorialDialog(buttonstage,TutorialType.Minion,
                                            GameStateType.purchase_list_type);
                        }
                        else if (so.baseObject.Type == ObjectType.well)
                        {
                             Singletons.TutorialHelper.ShowTutorialDialog(buttonstage,TutorialType.GoldCollect,
                                          GameStateType.purchase_list_type);
                        }
                        else if (so.baseObject.Type == ObjectType.storage)
                        {
                            Singletons.TutorialHelper.ShowTutorialDialog(buttonstage,TutorialType.OilCollect,
                                         GameStateType.purchase_list_type);
                        }
                        else
                        {
                          // For an NPC bought while the minion counter label exists, the label is
                          // redrawn as total over maximum, for example "7 / 10", where the total
                          // includes minions in transit.
                          if (so.classificationType == ObjectClassificationType.NPC &&
                            GameDialog.currentMinionCount != null) {

                            GroupObjectDTO goi =
                                    Singletons.ObjectMapHelper.GetGroupObjectBytID(so.baseObject.tID);
                            if (goi != null) {
                                int total = Singletons.ObjectMapHelper.GetAllMinionIncludingTransitCountBytID(goi.baseObject.tID);
                                int max = Singletons.ObjectMapHelper.FindMaxMinionCount(goi.baseObject.tID);
                                GameDialog.currentMinionCount.setText(total + " / " + max);
                            }
                        }

                        // PurchaseAnother picks the follow-up: false ends at none, and true
                        // reopens purchase_listV2. NPC purchases switch state directly, with no
                        // dialog; every other purchase shows Purchase_Complete with that same
                        // follow-up.
                        boolean np = Singletons.ObjectMapHelper.PurchaseAnother(Singletons.NetworkHelper.NextDTOPurchase.Type);
                        if (np == false) {
                            if (so.classificationType == ObjectClassificationType.NPC)
                            {
                                Singletons.GameState.SetState(GameStateType.none);
                            } else {
                                GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Purchase_Complete"), GameStateType.singleplayerdialog,
                                        GameStateType.none, null, ObjectType.okicon,0.75f,false);
                            }
                        }
                        else
                        {
                                if  (so.classificationType == ObjectClassificationType.NPC)
                                {
                                    Singletons.GameState.SetState(GameStateType.purchase_listV2);
                                } else {
                                    GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Purchase_Complete"), GameStateType.singleplayerdialog,
                                            GameStateType.purchase_listV2, null, ObjectType.okicon,0.75f,false);
                                }

                            }
                        }
                    }
                    else
                    {

                        GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Sync_With_Server_Failed"), GameStateType.singleplayerdialog,
                                GameStateType.loaduser, null, ObjectType.erroricon,0.75f,false);
                        Singletons.GameState.SetState(Singletons.GameStatePending.GetState());
                    }
                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed); //Networking Problem
                }
            }break;
            case purchase_list_type:
            {
                Singletons.MusicHelper.MusicUpdate(null);
                GameDialog.DialogPrePurchaseV2(buttonstage, "",GameStateType.singleplayerdialog,
                        GameStateType.single);
            }
            break;
            // Sends the stored purchase list version so that its success case can accept a
            // "cached" reply.
            case purchase_listV2: {

                Singletons.GameStatePending.SetState(GameStateType.purchase_listV2_success);
                String version = Singletons.CacheHelper.GetObject("purchaselist-versionID", String.class);
                Singletons.NetworkHelper.GetPurchaseListV2(version);
            }
            break;
            // Follows the same cache rule as objectspecmapCheck_success. The full purchase and
            // upgrade lists are offered, with an empty object ID because no specific object is
            // being upgraded.
            case purchase_listV2_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                ObjectMapListDTO purchaselist = null;
                if (result.equals("cached"))
                {
                    purchaselist = Singletons.CacheHelper.GetObject("purchaselist", ObjectMapListDTO.class);
                }
                else {
                    purchaselist = json.fromJson(ObjectMapListDTO.class, result);
                    Singletons.CacheHelper.SaveObject("purchaselist", purchaselist);
                    Singletons.CacheHelper.SaveObject("purchaselist-versionID", purchaselist.ver);
                }

                if (purchaselist != null) {

                    ArrayList<SimpleObject> purchaseTypes = Singletons.ObjectMapHelper.PurchaseList(purchaselist);
                    ArrayList<SimpleObject> upgradeTypes = Singletons.ObjectMapHelper.UpgradeList(purchaselist);

                        GameDialog.DialogPurchaseV10( false, "",purchaseTypes, upgradeTypes,null,null,
                                     buttonstage, "Purchases", GameStateType.singleplayerdialog,
                                                  GameStateType.UpdatePurchasePositions, null);
                }
                    else
                {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }
            break;
            // Sends the current positions, with UpdateUserGoldOilGem pending to refresh the
            // currencies afterwards.
            case UpdatePurchasePositions: {
                Singletons.GameStatePending.SetState(GameStateType.UpdateUserGoldOilGem);
                Singletons.NetworkHelper.UpdatePositions();
            }
            break;
            // Sets GameState to none so this request is not sent again on the next pass.
            case UpdateUserGoldOilGem: {
                Singletons.GameState.SetState(GameStateType.none);
                Singletons.GameStatePending.SetState(GameStateType.UpdateUserGoldOilGem_success);
                Singletons.NetworkHelper.GetPlayerInfoStatsByCode(Singletons.currentGame.Code);
            }
            break;
            // Copies only the three currency values from the reply and keeps the rest of
            // currentGame. After a successful parse, or a parse failure, the base is rebuilt
            // through initsingle; a failure only skips the currency update.
            case UpdateUserGoldOilGem_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dtoyy = null;
                try {
                    dtoyy = json.fromJson(PlayerDTO.class, result);

                    if (dtoyy != null) {

                        Singletons.currentGame.CommonCurrency = dtoyy.CommonCurrency;
                        Singletons.currentGame.EarnedCurrency = dtoyy.EarnedCurrency;
                        Singletons.currentGame.RareCurrency = dtoyy.RareCurrency;

                        Singletons.GameState.SetState(GameStateType.initsingle);
                    }
                } catch (SerializationException ex) {
                    Singletons.GameState.SetState(GameStateType.initsingle);
                    return;
                }
            }break;

            case WORKINGPROGRESS:
            {
                GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, "TEMP UNDER CONSTRUCTION :-)  ",  GameStateType.singleplayerdialog,
                        GameStateType.loaduser, null, true);
            }
            break;

            case loadcredits:
            {
                Singletons.GameStatePending.SetState(GameStateType.loadcredits_success);
                Singletons.NetworkHelper.GetCredits();
            }
            break;

            case loadcredits_success:
            {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                CreditsDTO dto = null;
                dto = json.fromJson(CreditsDTO.class, result);
                if (dto != null) {
                    GameDialog.DialogCredits(dto, buttonstage, GameStateType.singleplayerdialog,
                           GameStateType.restoresingleplayer);

                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }  break;

            // Requests the player list for the space view with an empty filter.
            case loadplayerforspace: {
                Singletons.GameStatePending.SetState(GameStateType.loadplayerforspace_success);
                Singletons.NetworkHelper.GetPLayerListForSpace("");
            }
            break;
            // Used when the player cannot pay to enter space. It caches the game, then reopens the
            // existing space view if enemies were loaded earlier, and otherwise reloads the
            // player.
            case loadplayerforspace_cache: {
                    Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",Singletons.currentGame );
                    if (Singletons.ObjectDisplaylistSpaceEnemies!=null && Singletons.ObjectDisplaylistSpaceEnemies.size()>0)
                    {
                        Singletons.GameState.SetState(GameStateType.SearchingEnemiesini);
                    }
                    else
                    {
                        Singletons.GameState.SetState(GameStateType.reloaduser);
                    }
            }
            break;
            // Entering space costs 100 EarnedCurrency. A player with 150 pays and keeps 50. A
            // player with 99 gets the Collect_Oil dialog, which leads to the cached space view or
            // back home. On payment, the enemy list is rebuilt with one PlayerAsteroid per
            // returned player, each given a name label in the larger default font.
            case loadplayerforspace_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerListDTO dtoyy = null;
                dtoyy = json.fromJson(PlayerListDTO.class, result);
                if (dtoyy != null) {
                    if (Singletons.currentGame.EarnedCurrency>=100) {
                        Singletons.currentGame.EarnedCurrency = Singletons.currentGame.EarnedCurrency - 100;
                        Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",Singletons.currentGame );
                        Singletons.ObjectDisplaylistSpaceEnemies.clear();

                        Label.LabelStyle labelStyle =new Label.LabelStyle();
                        labelStyle.font = Singletons.FontDict.get(FontType.DefaultLarger);
                        labelStyle.fontColor = Singletons.UISettings.GetBackgroundColor();

                        for (PlayerDTO p: dtoyy.players)
                        {
                            PlayerAsteroid o = PlayerAsteroidLoader.Build(p);
                            o.BaseLabel = new Label(p.Name,labelStyle);
                            Singletons.ObjectDisplaylistSpaceEnemies.add(o);
                        }

                        Singletons.GameState.SetState(GameStateType.SearchingEnemiesini);
                    }
                    else
                    {
                        GameDialog.DialogYESNOV3(ButtonLabelType.OKBACK, buttonstage, Singletons.LanguageHelper.i18n.get("Collect_Oil"),
                                GameStateType.singleplayerdialog, GameStateType.loadplayerforspace_cache, GameStateType.restoresingleplayer, ObjectType.storage, 1.0f, true);
                        return;
                    }
                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }
            break;
            // Starts the team list with an empty filter and the soft-cached version ID.
            case loadteam: {
                Singletons.GameStatePending.SetState(GameStateType.loadteam_success);
                String version=Singletons.CacheHelper.GetSoftObject("teamlist-versionID", String.class);
                Singletons.NetworkHelper.GetTeamList(version,"");
                GameDialog.teamsfilter="";
            }
            break;
            // Filters the list by the text in GameDialog.result and falls through, so
            // loadteam_success reuses the last reply without sending a new request.
            case loadteam_reload: {
                GameDialog.teamsfilter=GameDialog.result;
                //No Break statement here - Fall through
            }
            // A "cached" reply uses the soft-cached team list; a parsed reply is cached together
            // with its Version. The dialog receives a SearchParams built from 1, the current
            // filter and the team list.
            case loadteam_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                TeamListDTO dto = null;
                if (result.equals("cached")) {
                    dto=Singletons.CacheHelper.GetSoftObject("teamlist", TeamListDTO.class);
                }else {
                    dto = json.fromJson(TeamListDTO.class, result);
                    if (dto != null) {
                        Singletons.CacheHelper.SaveSoftObject("teamlist",  dto);
                        Singletons.CacheHelper.SaveSoftObject("teamlist-versionID", dto.Version);
                    }
                }
                if (dto != null) {
                     SearchParams sp =new SearchParams(1,GameDialog.teamsfilter,dto.TeamList);
                   GameDialog.DialogTeamListV4(sp,
                           buttonstage, "Team ", GameStateType.singleplayerdialog, GameStateType.TeamOption);
                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }  break;
            case NetworkWaitingini: { //Show waiting window between states - No External Back Button
              GameDialog.DialogNetwork(ButtonLabelType.None, buttonstage, Singletons.LanguageHelper.i18n.get("Waiting_For_Network"),
                       GameStateType.NetworkWaiting,null,null);
            }
            break;
            // During the initial load, the retry restarts the login chain at versioncheck; after
            // that, it reloads the player through loaduser.
            case NetworkFailed: {
                if (GameLoading)
                {
                             GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Connection_Failed"), GameStateType.singleplayerdialog,
                        GameStateType.versioncheck, null, true);
                }
                else
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Connection_Failed"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                }
            }
            break;
            // Reply text containing expirationdate, type and value, but neither flagcount nor
            // AccSource, is first passed to GetAccValueFromResource. The waiting window is then
            // removed, and GameState takes the pending state, so the matching _success case reads
            // the reply on the next pass.
            case NetworkSuccess: {
              String result = Singletons.NetworkHelper.INetworkHelper.GetResult();

              if (result.contains("expirationdate")&&result.contains("type")&&result.contains("value")
              &&!result.contains("flagcount")&&!result.contains("AccSource"))
              {
               GetAccValueFromResource();
              }

                if (GameDialog.NetworkWaitingwindow != null) {
                    GameDialog.NetworkWaitingwindow.remove();
                }

                Singletons.GameState.SetState(Singletons.GameStatePending.GetState());
            }
            break;
            // Views the team whose ID is in GameDialog.result, sharing viewteam_success with
            // viewteamini.
            case viewteamasguestini: {
                Singletons.GameStatePending.SetState(GameStateType.viewteam_success);
                Singletons.NetworkHelper.GetTeam(GameDialog.result);
            } break;
            // A null TeamID, or one equal to the fixed identifier compared here, shows
            // No_Team_Found; otherwise the player's own team is requested.
            case viewteamini: {
                if (Singletons.currentGame.TeamID==null ||Singletons.currentGame.TeamID .equals("00000000-0000-0000-0000-000000000000")) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("No_Team_Found"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
                else {
                    Singletons.GameStatePending.SetState(GameStateType.viewteam_success);
                    Singletons.NetworkHelper.GetTeam(Singletons.currentGame.TeamID);
                }
            }
            break;
            case viewteam_success:{
             String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                TeamDTO teamDTO = null;
                teamDTO = json.fromJson(TeamDTO.class, result);
                if (teamDTO != null) {
                    GameDialog.DialogTeamDetailV2(teamDTO,
                            buttonstage,  GameStateType.singleplayerdialog, GameStateType.restoresingleplayer);
                } else {
                      GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Disconnected"), GameStateType.singleplayerdialog,
                        GameStateType.restoresingleplayer, null, true);
                }

            }
            break;

            // Acts only when teamnewstatus is set. If SetTeamStatus returns false, the failure is
            // shown at once; otherwise changeteamrole_success waits for the reply.
            case changeteamrole: {
                if (GameDialog.teamnewstatus != null) {
                    Singletons.GameStatePending.SetState(GameStateType.changeteamrole_success);
                   boolean ok = Singletons.NetworkHelper.SetTeamStatus(GameDialog.teamnewstatus);
                    if (!ok) {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Failed"), GameStateType.singleplayerdialog,
                                GameStateType.restoresingleplayer, null, true);
                    }
                }
            }
            break;

            // Any reply containing "True" counts as success and continues to the team view; any
            // other reply returns home.
            case changeteamrole_success:{
               String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
               if (result.contains("True"))
               {
                   GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Success"), GameStateType.singleplayerdialog,
                           GameStateType.viewteamini, null, false);
               }
               else
               {
                   GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Failed"), GameStateType.singleplayerdialog,
                           GameStateType.restoresingleplayer, null, false);
               }

            }
            break;

            // Joins the team whose ID is in teamtojoin. The reply goes through jointeam_success to
            // jointeamresponse, the same path a join by code takes.
            case jointeambyid:{
                if (!GameDialog.teamtojoin.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.jointeam_success);
                    Singletons.NetworkHelper.JoinTeamByID(GameDialog.teamtojoin);
                }
            }   break;

            // Stores the reply and moves straight to jointeamresponse, which decides the outcome
            // on the next pass.
            case jointeam_success:{
                JoinTeamStatusResponse=Singletons.NetworkHelper.INetworkHelper.GetResult();
                Singletons.GameState.SetState(GameStateType.jointeamresponse);
            } break;

            // Sets the role of the player named in GameDialog.result to GameDialog.modifyRole, but
            // only when result is non-empty.
            case upgradeuserrole:{
                if (GameDialog.result != null && !GameDialog.result.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.upgradeuserrole_succeess);
                    boolean ok =  Singletons.NetworkHelper.SetUserRoleinTeam(GameDialog.result,GameDialog.modifyRole);
                    if (!ok)
                    {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Failed"), GameStateType.singleplayerdialog,
                                GameStateType.restoresingleplayer, null, true);
                    }
                }
            } break;

            // Both outcomes return to viewteamini; only the message differs.
            case upgradeuserrole_succeess:{
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result.contains("True")) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Success"), GameStateType.singleplayerdialog,
                            GameStateType.viewteamini, null, true);
                }
                else
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Failed"), GameStateType.singleplayerdialog,
                            GameStateType.viewteamini, null, true);
                }

            }  break;

            case removeplayerfromteam: {
                if (GameDialog.result != null && !GameDialog.result.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.removeplayerfromteam_success);
                    Singletons.NetworkHelper.RemovePlayerFromTeam(GameDialog.result);
                }
            } break;

            // Success reloads the player from the server, since team membership has changed;
            // failure goes back to the team view. quitteamend uses this case as well.
            case removeplayerfromteam_success:{
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result.contains("True")) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Success"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                }
                else
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Failed"), GameStateType.singleplayerdialog,
                            GameStateType.viewteamini, null, true);
                }
            }  break;

            // First half of a two-step login to another account. The code in result is kept in
            // result_previous and result is cleared, then a password prompt leads to
            // switchplayer_key. An empty code returns home.
            case switchplayer: {
                String result =  GameDialog.result;
                GameDialog.result_previous = result;
                if (!result.equals("")) {
                    GameDialog.result = "";
                    GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("PASSWORD"),
                            GameStateType.singleplayerdialog, GameStateType.switchplayer_key, GameStateType.restoresingleplayer);
                } else {
                    Singletons.GameState.SetState(GameStateType.restoresingleplayer);
                }
            }
            break;

            // The same two-step prompt during first start, with newgameini as the way back.
            case new_user_login_to_old_account_password: {
                String result =  GameDialog.result;
                GameDialog.result_previous = result;
                if (!result.equals("")) {
                    GameDialog.result = "";
                    GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("PASSWORD"),
                            GameStateType.singleplayerdialog, GameStateType.new_user_login_to_old_account, GameStateType.newgameini);
                } else {
                    Singletons.GameState.SetState(GameStateType.newgameini);
                }
            }
            break;

            // Sends the saved code with the entered password; the reply is handled by
            // switchplayer_success_new_game.
            case new_user_login_to_old_account: {
                String key = GameDialog.result;
                String code = GameDialog.result_previous;
                if (!key.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.switchplayer_success_new_game);
                    Singletons.NetworkHelper.GetPlayerByPrivateAndPublicKey( code,key);
                }
                else
                {
                    Singletons.GameState.SetState(GameStateType.newgameini);
                }
            }
            break;

            // Sends the saved code with the entered password for an in-game account switch.
            case switchplayer_key: {
                String key = GameDialog.result;
                String code = GameDialog.result_previous;
                if (!key.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.switchplayer_success);
                    Singletons.NetworkHelper.GetPlayerByPrivateAndPublicKey( code,key);
                } else {
                    Singletons.GameState.SetState(GameStateType.restoresingleplayer);
                }
            }
            break;

            // A parsed player has its ID saved through Config.SavePlayerID and becomes
            // currentGame. The dialog then continues to initsingle to build that player's base.
            case switchplayer_success_new_game: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dto = json.fromJson(PlayerDTO.class, result);
                if (dto != null && !dto.equals("")) {
                    Config.SavePlayerID(dto.ID);
                    Singletons.currentGame=dto;
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Success"), GameStateType.singleplayerdialog,
                            GameStateType.initsingle, null, true);
               } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.newgameini, null, true);
                }
            }
            break;
            // Same as the case above, except that a failure returns to the current base instead of
            // newgameini.
            case switchplayer_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dto = json.fromJson(PlayerDTO.class, result);
                if (dto != null && !dto.equals("")) {
                    Config.SavePlayerID(dto.ID);
                    Singletons.currentGame=dto;
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Success"), GameStateType.singleplayerdialog,
                            GameStateType.initsingle, null, true);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
            } break;

            // A null TeamName is set to empty first, so the comparison below cannot fail on null.
            // A player already in a team is sent to quitteam; otherwise the team-code prompt leads
            // to jointeamend.
            case jointeam:{
                if (Singletons.currentGame.TeamName==null)
                {
                    Singletons.currentGame.TeamName="";
                }
                boolean team=(Singletons.currentGame.TeamName .equals(""));
                if (team==false)
                {
                    Singletons.GameState.SetState(GameStateType.quitteam);
                }
                else
                {
                    GameDialog.result = "";
                    GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("Team_Code"),
                            GameStateType.singleplayerdialog, GameStateType.jointeamend, GameStateType.TeamOption);
                }
            } break;
            case jointeamend:{
                String result = GameDialog.result;
                if (!result.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.jointeam_success);
                    Singletons.NetworkHelper.JoinTeam(result);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
            } break;

            // Only "complete" and unrecognised replies continue to loaduser; closed, invite-only
            // and full go back to the team options.
            case jointeamresponse:{
                if (JoinTeamStatusResponse.equals("closed"))
                {
                    GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Team_Closed"), GameStateType.singleplayerdialog,
                            GameStateType.TeamOption, null, ObjectType.erroricon, 0.75f,true);
                } else if (JoinTeamStatusResponse.equals("complete"))
                {

                    GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Success"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, ObjectType.okicon, 0.75f,true);
                }
                else if (JoinTeamStatusResponse.equals("invite"))  {
                    GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Team_Invite_Only"), GameStateType.singleplayerdialog,
                            GameStateType.TeamOption, null, ObjectType.erroricon, 0.75f,true);
                }
                else if (JoinTeamStatusResponse.equals("full")) {
                    GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Team_Full"), GameStateType.singleplayerdialog,
                            GameStateType.TeamOption, null, ObjectType.erroricon, 0.75f,true);
                }
                else
                {
                    GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Team_Invalid_Code"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, ObjectType.erroricon, 0.75f,true);
                }
            } break;
            // Asks the player to confirm leaving the named team; quitteamend then removes the
            // player by their own Code.
            case quitteam:{
                if (!Singletons.currentGame.TeamName .equals("")) {
                    GameDialog.DialogYESNO(ButtonLabelType.YESNO, buttonstage,
                            Singletons.LanguageHelper.i18n.get("Quit")+" " + Singletons.currentGame.TeamName + " ?", GameStateType.singleplayerdialog, GameStateType.quitteamend,
                            GameStateType.restoresingleplayer,true);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
            } break;

            case GameSettings:
            {
                if (GameDialog.teamnewstatus != null) {
                    GameDialog.DialogTeamChooseSettingType(buttonstage, GameStateType.singleplayerdialog, GameStateType.TeamOption);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
            } break;

            // Reuses removeplayerfromteam_success, so a successful quit reloads the player.
            case quitteamend:
            {
                Singletons.GameStatePending.SetState(GameStateType.removeplayerfromteam_success);
                Singletons.NetworkHelper.RemovePlayerFromTeam(Singletons.currentGame.Code);
            } break;

            // Same team check as jointeam, but the prompt asks for a new team name and cancelling
            // returns home.
            case newteam: {
                if (Singletons.currentGame.TeamName==null)
                {
                    Singletons.currentGame.TeamName="";
                }
                boolean team=(Singletons.currentGame.TeamName .equals(""));
                if (team==false)
                {
                    Singletons.GameState.SetState(GameStateType.quitteam);
                }
                else
                {
                    GameDialog.result = "";
                    GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("New_Team_Name"),
                            GameStateType.singleplayerdialog, GameStateType.endnewteam, GameStateType.restoresingleplayer);
                }
            }  break;

            // The follow-up for CreateTeam is loaduser directly, so no separate success case reads
            // the reply; the new team appears once the player is reloaded.
            case endnewteam: {
                String result = GameDialog.result;
                if (!result.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.loaduser);
                    Singletons.NetworkHelper.CreateTeam(result);
                } else {
                    Singletons.GameState.SetState(GameStateType.restoresingleplayer);
                }
            } break;
            // With no recorded new positions there is nothing to send, and the base is rebuilt at
            // once. Otherwise the positions are sent, and EndMovePostionSuccess clears the move
            // record. The game is cached in either case.
            case EndMovePostion: {
                    if (ObjectPositionHelper.currentMove.NewPositions==null || ObjectPositionHelper.currentMove.NewPositions.size()==0) {
                         Singletons.GameState.SetState(GameStateType.initsingle);
                    }
                    else {
                        Singletons.GameStatePending.SetState(GameStateType.EndMovePostionSuccess);
                        Singletons.NetworkHelper.UpdatePositions();
                   }
                    Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",Singletons.currentGame );
                   }
            break;
            // Clears ObjectPositionHelper only in this success state, so the recorded moves stay
            // in place until the update has succeeded.
            case EndMovePostionSuccess: {
               ObjectPositionHelper.Clear();
               Singletons.GameState.SetState(GameStateType.initsingle);
            } break;


            case resetgame: {

                GameDialog.DialogYESNO(ButtonLabelType.YESNO, buttonstage, Singletons.LanguageHelper.i18n.get("Create_New_Player"), GameStateType.singleplayerdialog,
                        GameStateType.newplayer, GameStateType.restoresingleplayer, true);

            } break;


            case newgameini: {
                InPlayerCreation=true;
                GameDialog.DialogYESNO(ButtonLabelType.NEWGAMEOLDGAME, buttonstage, Singletons.LanguageHelper.i18n.get("Choose"), GameStateType.singleplayerdialog,
                        GameStateType.newgame, GameStateType.newgameloadini,true);
            }  break;


            // Prompts for an existing account's code; newgameloadend then moves on to the password
            // prompt.
            case newgameloadini: {

                GameDialog.result = "";
                GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("Cosmic_Code"),
                        GameStateType.singleplayerdialog, GameStateType.newgameloadend, GameStateType.newgameini);
            } break;
            // A non-empty code stays in GameDialog.result, where
            // new_user_login_to_old_account_password moves it to result_previous before asking for
            // the password.
            case newgameloadend: { //OK Pressed
                if (!GameDialog.result.equals(""))
                {
                    Singletons.GameState.SetState(GameStateType.new_user_login_to_old_account_password);
                }
                else
                {
                    Singletons.GameState.SetState(GameStateType.newgameini);
                }
            }
            break;

            // Requests stats for the code in result. Unlike viewplayerini, it leaves currentGame
            // and the display list untouched.
            case viewplayerstatsini: {
                String code = GameDialog.result;
                if (!code.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.viewplayerstats_success);
                    Singletons.NetworkHelper.GetPlayerInfoStatsByCode(code);
                } else {
                    Singletons.GameState.SetState(GameStateType.restoresingleplayer);
                }
            } break;

            case viewplayerstats_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dtoyy = null;
                try {
                    dtoyy = json.fromJson(PlayerDTO.class, result);
                    if (dtoyy != null) {
                           GameDialog.DialogPlayerInfoV3(dtoyy,ButtonLabelType.OK, buttonstage, dtoyy.Name, GameStateType.singleplayerdialog,
                                GameStateType.restoresingleplayer);
                    } else {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                                GameStateType.initsingle, null, true);
                    }
                } catch (SerializationException ex) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.initsingle, null, true);
                    return;
                }

            }  break;

            // Clears the display list before the request, so it no longer holds the player's own
            // objects while the other player loads.
            case viewplayerini: {
                Singletons.MusicHelper.Play(MusicHelper.SoundEffect.ViewPlayer);
                Singletons.ObjectDisplaylist.clear();
                String code = GameDialog.result;
                if (!code.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.viewplayer_success);
                    Singletons.NetworkHelper.GetPlayerInfoByCode(code);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
            } break;

            // The viewed player replaces currentGame, with an empty GroupObjectList. lastOponent
            // keeps a separate parse for a later battle.
            case viewplayer_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dtoyy = null;
                try {
                    dtoyy = json.fromJson(PlayerDTO.class, result);
                    lastOponent = json.fromJson(PlayerDTO.class, result);
                    if (dtoyy == null) {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                                GameStateType.initsingle, null, true);
                        return;
                    }

                    dtoyy.GroupObjectList= new Array<GroupObjectDTO>(); //player is viewing another player
                    Singletons.currentGame = dtoyy;

                } catch (SerializationException ex) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Connection_Failed"), GameStateType.singleplayerdialog,
                            GameStateType.initsingle, null, true);
                    return;
                }

                // Removes every object whose tID contains "trp", walking backwards so that
                // removeIndex does not skip the following item.
                for (int j = Singletons.currentGame.BaseObjectList.size - 1; j >= 0; j--) {
                    if (Singletons.currentGame.BaseObjectList.get(j).tID.contains("trp")) {
                        Singletons.currentGame.BaseObjectList.removeIndex(j);
                    }
                }

                Singletons.WalkingHelper.init(Singletons.currentGame);
                Singletons.ObjectDisplaylist = Singletons.WalkingHelper.objlist;
                Singletons.Ults.ClearLUT();
                if (Singletons.currentGame.ID!=Config.GetPlayerID()) {
                      for (SimpleObject so:Singletons.ObjectDisplaylist)
                      {
                          so.baseObject.HasPendingType=false; //Disable - this is a viewing player
                          so.PendingState=GameStateType.none;
                      }
                }

                // Walls, the viewing HUD and the viewingplayer state are set up last, once the
                // display list is final.
                SimpleObjectLoader.UpdateWalls(Singletons.ObjectDisplaylist);
                BuildViewPlayerHUD();
                Singletons.GameState.SetState(GameStateType.viewingplayer);
            } break;

            case newgameloaded_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();

                PlayerDTO dtoyy = null;
                dtoyy = json.fromJson(PlayerDTO.class, result);

                if (dtoyy != null && !dtoyy.equals("")) {

                    Config.SavePlayerID(dtoyy.ID);
                    Singletons.currentGame=dtoyy;
                    InPlayerCreation=false;
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Success"), GameStateType.singleplayerdialog,
                            GameStateType.initsingle, null, true);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.newgameini, null, true);

                }
            }
            break;

            // Prompts for a name; newgame_race offers race selection only when the name is
            // non-empty.
            case newgame: {
                GameDialog.result = "";
                GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("New_Player_Name"), GameStateType.singleplayerdialog,
                        GameStateType.newgame_race, GameStateType.newgameini);
            } break;
            case newgame_race:
                if (!GameDialog.result.equals("")) {
                    GameDialog.DialogPlayerSelectRaceType(null,null, buttonstage, "",
                            GameStateType.singleplayerdialog, GameStateType.newgameend);
                } else {
                    Singletons.GameState.SetState(GameStateType.newgame);
                }
            break;
            // A chosen race creates the player from GameDialog.result and raceresult; without a
            // race, the flow returns to the name prompt.
            case newgameend: {
                String result = GameDialog.result;
                RaceType race = GameDialog.raceresult;
                if (race != null)
                {
                    Singletons.GameStatePending.SetState(GameStateType.newgame_success);
                    Singletons.NetworkHelper.CreateNewPlayer(result,race);
                }
                else {
                    Singletons.GameState.SetState(GameStateType.newgame);
                }
            } break;

            case loaduser:
                //No player ID saved yet: start from the version check
                if (Config.GetPlayerID().equals("")) {
                     Singletons.GameState.SetState(GameStateType.versioncheck);
                    return;
                }
                // loaduser_success is made pending before the player is requested by the saved ID.
                Singletons.GameStatePending.SetState(GameStateType.loaduser_success);Singletons.NetworkHelper.GetPlayer(Config.GetPlayerID());
                break;
            // On success, the new player's ID is saved and initsingle builds the new base. A null
            // reply shows the network-failed dialog and goes back to newgame.
            case newgame_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dtoyy = null;
                dtoyy = json.fromJson(PlayerDTO.class, result);
                Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",dtoyy );
                if (dtoyy != null) {
                    Config.SavePlayerID(dtoyy.ID);
                    Singletons.currentGame = dtoyy;

                    Singletons.GameState.SetState(GameStateType.initsingle);
                    InPlayerCreation=false;
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Connection_Failed"), GameStateType.singleplayerdialog,
                            GameStateType.newgame, null, true);
                }
            }
            break;
            // Prefers the soft-cached LastGameLoaded copy and restores from it without any
            // request. The player is loaded from the server only when that cache entry is missing.
            case reloaduser: {
                PlayerDTO dtoyy = Singletons.CacheHelper.GetSoftObject("LastGameLoaded",PlayerDTO.class );
                if (dtoyy!=null) {
                    Singletons.currentGame = dtoyy;
                    Singletons.GameState.SetState(GameStateType.restoresingleplayer);
                } else  {
                    Singletons.GameState.SetState(GameStateType.loaduser);
                }
            }
            break;

            // Same cache preference as reloaduser, then continues the battle start through
            // battle_afterLoading_user.
            case reloaduserforbattle: {
                PlayerDTO dtoyy = Singletons.CacheHelper.GetSoftObject("LastGameLoaded",PlayerDTO.class );
                if (dtoyy!=null) {
                    Singletons.currentGame = dtoyy;
                    Singletons.GameState.SetState(GameStateType.battle_afterLoading_user);
                } else  {
                    Singletons.GameState.SetState(GameStateType.loaduser);
                }
            }
            break;
            case battle_afterLoading_user: {
                Singletons.GameState.SetState(GameStateType.battlenotifyserverbattle);
            } break;
            // Notifies the server of the battle, using the opponent code held in
            // GameDialog.result.
            case battlenotifyserverbattle: {

                Singletons.GameStatePending.SetState(GameStateType.battlenotifyserverofbattle_success);
                String code = GameDialog.result;
                Singletons.NetworkHelper.SendBattleNotice(code);
            }
            break;
            // "OK" starts the battle at once, and "OKF" shows Practice_Battle first and then
            // starts it. "NOF" refuses the repeated attack and returns to space or home, depending
            // on ViewSpaceScreen. Any other reply shows Failed.
            case battlenotifyserverofbattle_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result.equals("OK")) {
                    Singletons.GameState.SetState(GameStateType.startbattle2);
                }
                else if (result.equals("OKF")) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Practice_Battle"), GameStateType.singleplayerdialog,
                            GameStateType.startbattle2, null, true);
                }
                else if (result.equals("NOF")) {
                    if (ViewSpaceScreen==true) {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Repeat_Attack_Too_Quickly"), GameStateType.singleplayerdialog,
                                GameStateType.SearchingEnemiesini, null, true);
                    }
                    else
                    {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Repeat_Attack_Too_Quickly"), GameStateType.singleplayerdialog,
                                GameStateType.restoresingleplayer, null, true);
                    }
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
            }
            break;
            case replay_over: {

                GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Replay_Finished"), GameStateType.singleplayerdialog,
                        GameStateType.reloaduser, null, true);
            }
            break;
            // Plays the replay sound, then requests the replay for the code in result; an empty
            // code cancels to reloaduser.
            case initReplayBattle: {
                Singletons.MusicHelper.Play(MusicHelper.SoundEffect.Replay);
                String code = GameDialog.result;
                if (!code.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.initReplayBattle_sucess);
                    Singletons.NetworkHelper.GetBattleReplayByCode(code);
                } else {
                    //Cancel
                    Singletons.GameState.SetState(GameStateType.reloaduser);
                }
            }
            break;

            // Stores the replay in the "battle-ID" soft cache, which statReplayBattle reads, so
            // iniendreplay can restart it without another request.
            case initReplayBattle_sucess: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();

                replayDTO = json.fromJson(ReplayDTO.class, result);
                if (replayDTO != null) {
                    Singletons.CacheHelper.SaveSoftObject("battle-ID", replayDTO);
                    Singletons.GameState.SetState(GameStateType.statReplayBattle);
                    return;
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                }
            }  break;

            // Builds the replay board from currentGame against the replay's player2, names both
            // sides and builds the replay HUD. It then sets currentsecond to 1.1f and returns, so
            // replaybattle does not deploy anything on this pass.
            case statReplayBattle:
            {
                 ResetZoom();
                 highlightpoint=new Point(0,0);

                 replayDTO = Singletons.CacheHelper.GetSoftObject("battle-ID",ReplayDTO.class);
                if (replayDTO!=null) {
                    PlayerDTO player2 = replayDTO.player2;
                    EnemyName = Singletons.Ults.GetPlayerNameWithRank(player2.Name, player2.Rnk, false);
                    EnemyNameTeam = player2.TeamName;
                    VSplayerName = replayDTO.player1name;

                    Singletons.MusicHelper.MusicUpdate(null);
                    Singletons.Ults.ClearLUT();
                    Singletons.BattleHelper.init(Singletons.currentGame, player2);
                    Singletons.ObjectDisplaylist = Singletons.BattleHelper.displayobjlist;
                    SimpleObjectLoader.UpdateWalls(Singletons.ObjectDisplaylist);
                    BuildHUDBattleV2(true);
                    Singletons.GameState.SetState(GameStateType.replaybattle);
                    currentsecond=1.1f;
                    return;

                } else  {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                }
            } break;

            // Offers to restart the replay from the cache, or to continue to the player's notices.
            case iniendreplay: {
                 GameDialog.DialogYESNO(ButtonLabelType.YESNO, buttonstage, Singletons.LanguageHelper.i18n.get("Watch_Battle_Again"), GameStateType.singleplayerdialog,
                        GameStateType.statReplayBattle, GameStateType.PullPlayerNotices,true);
                        } break;

            // Requires lastOponent from viewplayer_success. The battle is built from currentGame
            // against that opponent, using the non-replay HUD, and currentsecond is set so the
            // first battle pass does not retarget.
            case startbattle2:
            {
                if (lastOponent != null) {
                    highlightpoint=new Point(0,0);
                    activebattleobject = null;
                    EnemyName = lastOponent.Name;
                    EnemyNameTeam = lastOponent.TeamName;
                    Singletons.MusicHelper.MusicUpdate(null);
                    Singletons.Ults.ClearLUT();
                    Singletons.BattleHelper.init(Singletons.currentGame, lastOponent);
                    Singletons.ObjectDisplaylist = Singletons.BattleHelper.displayobjlist;
                    SimpleObjectLoader.UpdateWalls(Singletons.ObjectDisplaylist);
                    BuildHUDBattleV2(false);
                    Singletons.GameState.SetState(GameStateType.battle);
                    currentsecond = 1.1f;
                }
                else
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                }
            } break;
            // Retreating ends the battle through the same path as a finished battle.
            case retreat: {
                Singletons.GameState.SetState(GameStateType.iniendbattle);
            } break;
            // Appends an entry with a null T at the current counter, the marker at which
            // replaybattle stops. The sequence is tagged with the opponent's Code, saved as a
            // ReplayDTO under "battle-ID" so the last battle can be replayed, and sent to
            // ProcessBattle with iniendbattle_Success pending.
            case iniendbattle: {

                InBattle=false;
                Mode=GameScreenModeType.SinglePlayer;
                Singletons.BattleHelper.battleseq.list.add(new BattleSequenceDTO(null,Singletons.BattleHelper.counter,0,0));
                BattleListDTO battleseq = Singletons.BattleHelper.battleseq;
                battleseq.PlayerCode=lastOponent.Code;
                ReplayDTO replayi=new ReplayDTO();
                replayi.battle=battleseq;
                replayi.player2=lastOponent;
                replayi.player1name=Singletons.currentGame.Name;
                Singletons.CacheHelper.SaveSoftObject("battle-ID", replayi);

                Singletons.GameStatePending.SetState(GameStateType.iniendbattle_Success);
                Singletons.NetworkHelper.ProcessBattle(battleseq);

                //Remove this opponent from the space map enemy list

                 if (lastOponent!=null&&Singletons.ObjectDisplaylistSpaceEnemies!=null)
                     {
                        // Walks backwards so that remove(i) does not skip entries; every space
                        // asteroid belonging to this opponent is dropped.
                        for (int i=Singletons.ObjectDisplaylistSpaceEnemies.size()-1;i>=0;i--)
                        {
                                if (Singletons.ObjectDisplaylistSpaceEnemies.get(i).playerDTO.Code.equals(lastOponent.Code))
                                {
                                    Singletons.ObjectDisplaylistSpaceEnemies.remove(i);
                                }
                        }
                    }


            }    break;
            // Resets the zoom and shows the battle results; both follow-up states are reloaduser.
            case iniendbattle_Success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                BattleResultsDTO battleresult = null;
                battleresult = json.fromJson(BattleResultsDTO.class, result);
                ResetZoom();
                GameDialog.DialogBattleV2(buttonstage, battleresult, GameStateType.singleplayerdialog,
                        GameStateType.reloaduser, GameStateType.reloaduser);
            } break;

            case newplayer: {
                GameDialog.result = "";
                GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("New_Player_Name"), GameStateType.singleplayerdialog,
                        GameStateType.newplayertype, GameStateType.restoresingleplayer);
            } break;



            case newplayertype: {

                // Spaces are removed before the checks, so " A b " is tested as "Ab". The test
                // compares the lower-cased name against each reserved substring, and a match shows
                // Name_Taken with newgame as the follow-up.
                String m = GameDialog.result.replace(" ","");

                //Blank or reserved names are rejected
                if (m.equals("") || m.toLowerCase().contains("jordan") || m.toLowerCase().contains("j0rdan")
                        || m.toLowerCase().contains("jord4n") || m.toLowerCase().contains("vexmoor")
                        || m.toLowerCase().contains("vexm00r") || m.toLowerCase().contains("vexmo0r")
                        || m.toLowerCase().contains("marlow") || m.toLowerCase().contains("elspeth")
                        || m.toLowerCase().contains("e1speth") || m.toLowerCase().contains("elspath")
                        || m.toLowerCase().contains("marlow")) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Name_Taken"), GameStateType.singleplayerdialog,
                            GameStateType.newgame, null, true);
                }
                else {
                    GameDialog.DialogPlayerSelectRaceType(null,null,buttonstage, "",
                            GameStateType.singleplayerdialog, GameStateType.newplayerend);
                    }
            } break;
            // Creates the player from the entered name and chosen race; without a race, the flow
            // returns home.
            case newplayerend: {

                String result = GameDialog.result;
                RaceType race = GameDialog.raceresult;
                if (race != null)
                {
                    Singletons.GameStatePending.SetState(GameStateType.newplayer_success);
                    Singletons.NetworkHelper.CreateNewPlayer(result,race);
                }
                else
                {
                     Singletons.GameState.SetState(GameStateType.restoresingleplayer);
                }

            } break;
            // On success, saves the new player's ID, makes it currentGame and rebuilds the base
            // through initsingle.
            case newplayer_success: {

                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dtoyy = null;
                dtoyy = json.fromJson(PlayerDTO.class, result);


                if (dtoyy != null) {
                    Config.SavePlayerID(dtoyy.ID);
                    Singletons.currentGame = dtoyy;

                    Singletons.GameState.SetState(GameStateType.initsingle);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }

            } break;


            case viewminioncount:
                {
                GameDialog.DialogMinionViewList(Singletons.currentGame.GroupObjectList, buttonstage, GameStateType.singleplayerdialog, GameStateType.reloaduser);
            }
            break;

            default:
                break;

        } //end of state machine


        // FakeThreadProcess runs only at the end of a pass in which all of these hold:
        // currentsecond is 0, loading is over, and the loaded game's Code equals the configured
        // player code. No battle or player creation may be in progress, and the state must be
        // single or one of the chat or moving-object states. Cases that returned earlier skip this
        // for the pass.
        if (currentsecond == 0 && GameLoading == false
                && Singletons.currentGame!=null &&Singletons.currentGame.Code.equals(Config.GetPlayerCode())
                && InBattle == false && InPlayerCreation == false
                &&
                (Singletons.GameState.GetState() == GameStateType.single ||
                        ValidChatStates() ||
                        ValidMovingObjectStates()  )

        ) {
            FakeThreadProcess();
        }


    }




}
