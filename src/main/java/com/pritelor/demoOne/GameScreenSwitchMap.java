/*
 * Builds two lookup tables once, when the class is first initialized. Each table turns an enum
 * constant's ordinal into a fixed int case number, so a switch over that int picks its branch by
 * case number rather than by the constant's position in the enum. Each array is sized from its
 * enum's values() and filled in the static block, one guarded assignment per constant, with
 * ObjectType first and GameStateType after it. A caller reads TABLE[constant.ordinal()] and
 * switches on the result; slots never assigned keep Java's default 0, which no case number here
 * uses. Nothing in this class writes the arrays after initialization, and only code in the same
 * package can reach them because the class has no public modifier.
 */
package com.pritelor.demoOne;

import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;

/**
 * Maps enum ordinals to fixed case numbers for the switches in GameScreen.
 * Constants missing from the enums at run time are skipped.
 */
class GameScreenSwitchMap {
    /**
     * Sized by the number of ObjectType constants present at run time, so every ordinal() of that
     * enum is a valid index. Only two slots get a nonzero value below; with, say, five constants
     * the other three stay 0 and would fall to a switch's default branch. This field initializer
     * runs before the static block because it comes first in the source, so the block can already
     * write into the array.
     */
    static final int[] OBJECT_TYPE = new int[ObjectType.values().length];
    /**
     * Declared blank final and assigned exactly once inside the static block, after the
     * OBJECT_TYPE entries are written; Java rejects any use of it in the block before that
     * assignment, including writing one of its elements.
     */
    static final int[] GAME_STATE_TYPE;

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant skips only that
        // one entry. If the error escaped the static block, class initialization would fail with
        // ExceptionInInitializerError, and every later attempt to use the class would fail as
        // well.
        try {
            // Worked example: if well is the constant at ordinal 0, slot 0 becomes 1, and a switch
            // on OBJECT_TYPE[x.ordinal()] sends well to case 1. If well later moves in the enum,
            // the same holds, because the table is filled from the current ordinals when the class
            // initializes.
            OBJECT_TYPE[ObjectType.well.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // storage gets case 2 from this line, not from its ordinal; storage at ordinal 4 would
            // still map to 2, with slot 4 holding the 2.
            OBJECT_TYPE[ObjectType.storage.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // Created only after the ObjectType entries are written, and sized from
        // GameStateType.values(), so the ordinal of any constant of that enum is in range. That
        // includes constants that have no line here; those read as 0 and reach a switch's default
        // branch.
        GAME_STATE_TYPE = new int[GameStateType.values().length];
        try {
            // Case numbers for GameStateType go up by one per assignment, from 1 here to 150 at
            // the end of the block. A constant given 151 on a new line leaves every existing case
            // number as it is. Changing the number on any line changes which case that constant
            // reaches in the consuming switch.
            GAME_STATE_TYPE[GameStateType.SearchingEnemies.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.viewingplayer.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.MovePosition.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.replaybattle.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.singleplayerdialog.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.battle.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.versioncheck.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.single.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.loaduser_success.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.restoresingleplayer.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.initsingle.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.FlagInstructions.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.RateApp.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.RateAppOK.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.BattleCharge.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.Terminal_Send_ini.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.Terminal_Send_success.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.Adminini.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.EXITGAME.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.MovePositionPrep.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            // none gets a real case number, 21, so a switch on none reaches case 21 rather than
            // the default branch. Only constants with no line in this block, or whose field is
            // absent at run time, read as 0.
            GAME_STATE_TYPE[GameStateType.none.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.precheck.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.RankingCheck.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.RankingCheck_success.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.PlayerOptions.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.RankingCheckPlayersOnly.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.RankingCheckPlayersOnly_success.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.objectspecmapCheck.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.objectspecmapCheck_success.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The field name in each of these lines must match an enum constant exactly. If the
            // enum has no such field at run time, the NoSuchFieldError is swallowed, the slot
            // stays 0, and that state goes to the default branch instead of its numbered case.
            GAME_STATE_TYPE[GameStateType.verioncheckerror.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.versioncheck_success.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.helpbattle.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.GameOptions.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.SearchingEnemiesini.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.versionupgrade.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.getAccValueFromResourceini.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.getAccValueFromResource_success.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newteamname.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.DisplayTransit.ordinal()] = 39;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.TeamOption.ordinal()] = 40;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.battle_deploy_char_multi.ordinal()] = 41;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.battle_deploy_char.ordinal()] = 42;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.RemoveObjectini.ordinal()] = 43;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.RemoveObject_success.ordinal()] = 44;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.SilentNetworkWaitingini.ordinal()] = 45;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.ProcessChatResultsGame.ordinal()] = 46;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.IRCExitChat.ordinal()] = 47;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.IRCServiceUpgrading.ordinal()] = 48;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.IRCGlobalChatini.ordinal()] = 49;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.IRCTeamChatini.ordinal()] = 50;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.IRCChat.ordinal()] = 51;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.ProcessTeamNoticeResults.ordinal()] = 52;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.PullTeamNotices.ordinal()] = 53;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.PullPlayerNotices.ordinal()] = 54;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.ShowRankThenHistory.ordinal()] = 55;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.ProcessNoticeResults.ordinal()] = 56;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.purchaseUpgradeCheck.ordinal()] = 57;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.purchaseUpgadeSpecificObject.ordinal()] = 58;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.purchaseUpgadeFirstObjectFoundofType.ordinal()] = 59;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.purchaseUpgade_success.ordinal()] = 60;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.purchaseitem.ordinal()] = 61;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.purchaseitem_success.ordinal()] = 62;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.purchase_list_type.ordinal()] = 63;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.purchase_listV2.ordinal()] = 64;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.purchase_listV2_success.ordinal()] = 65;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.UpdatePurchasePositions.ordinal()] = 66;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.UpdateUserGoldOilGem.ordinal()] = 67;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.UpdateUserGoldOilGem_success.ordinal()] = 68;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The order of these lines does not have to follow the enum's declaration order. Each
            // line writes the slot at its own constant's ordinal, so the lines could be reordered
            // without changing any mapping, as long as each number on the right stays with its
            // constant.
            GAME_STATE_TYPE[GameStateType.WORKINGPROGRESS.ordinal()] = 69;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.loadcredits.ordinal()] = 70;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.loadcredits_success.ordinal()] = 71;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.loadplayerforspace.ordinal()] = 72;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.loadplayerforspace_cache.ordinal()] = 73;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.loadplayerforspace_success.ordinal()] = 74;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.loadteam.ordinal()] = 75;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.loadteam_reload.ordinal()] = 76;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.loadteam_success.ordinal()] = 77;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.NetworkWaitingini.ordinal()] = 78;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.NetworkWaiting.ordinal()] = 79;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.NetworkFailed.ordinal()] = 80;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.NetworkSuccess.ordinal()] = 81;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.viewteamasguestini.ordinal()] = 82;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.viewteamini.ordinal()] = 83;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.viewteam_success.ordinal()] = 84;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.changeteamrole.ordinal()] = 85;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.changeteamrole_success.ordinal()] = 86;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.jointeambyid.ordinal()] = 87;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.jointeam_success.ordinal()] = 88;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.upgradeuserrole.ordinal()] = 89;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.upgradeuserrole_succeess.ordinal()] = 90;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.removeplayerfromteam.ordinal()] = 91;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.removeplayerfromteam_success.ordinal()] = 92;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Worked lookup: with switchplayer at ordinal k, GAME_STATE_TYPE[k] holds 93 after
            // this line, so a switch reading GAME_STATE_TYPE[state.ordinal()] takes case 93 when
            // the state is switchplayer.
            GAME_STATE_TYPE[GameStateType.switchplayer.ordinal()] = 93;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.new_user_login_to_old_account_password.ordinal()] = 94;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.new_user_login_to_old_account.ordinal()] = 95;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.switchplayer_key.ordinal()] = 96;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.switchplayer_success_new_game.ordinal()] = 97;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.switchplayer_success.ordinal()] = 98;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.switchplayerend.ordinal()] = 99;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.jointeam.ordinal()] = 100;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.jointeamend.ordinal()] = 101;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.jointeamresponse.ordinal()] = 102;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.quitteam.ordinal()] = 103;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.GameSettings.ordinal()] = 104;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.quitteamend.ordinal()] = 105;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newteam.ordinal()] = 106;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.endnewteam.ordinal()] = 107;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.iniMovePosition.ordinal()] = 108;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.EndMovePostion.ordinal()] = 109;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.EndMovePostionSuccess.ordinal()] = 110;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.resetgame.ordinal()] = 111;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newgameini.ordinal()] = 112;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newgameloadini.ordinal()] = 113;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newgameloadend.ordinal()] = 114;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.viewplayerstatsini.ordinal()] = 115;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.viewplayerstats_success.ordinal()] = 116;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.viewplayerini.ordinal()] = 117;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.viewplayer_success.ordinal()] = 118;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newgameloaded_success.ordinal()] = 119;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Each number from 1 to 150 is written exactly once in this block, so no two slots
            // hold the same case number. If two lines named the same constant, the later
            // assignment would overwrite the earlier one, and the earlier number would no longer
            // be reached by any state.
            GAME_STATE_TYPE[GameStateType.newgame.ordinal()] = 120;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newgame_race.ordinal()] = 121;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newgameend.ordinal()] = 122;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.loaduser.ordinal()] = 123;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newgame_success.ordinal()] = 124;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.reloaduser.ordinal()] = 125;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.reloaduserforbattle.ordinal()] = 126;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.battle_afterLoading_user.ordinal()] = 127;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.battlenotifyserverbattle.ordinal()] = 128;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.battlenotifyserverofbattle_success.ordinal()] = 129;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.inichat.ordinal()] = 130;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.globalchat.ordinal()] = 131;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.teamchat.ordinal()] = 132;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.replay_over.ordinal()] = 133;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.initReplayBattle.ordinal()] = 134;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.initReplayBattle_sucess.ordinal()] = 135;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.statReplayBattle.ordinal()] = 136;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.iniendreplay.ordinal()] = 137;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.startbattle2.ordinal()] = 138;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.startbattle_success.ordinal()] = 139;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.restorebattle.ordinal()] = 140;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The catch covers only NoSuchFieldError. Any other error thrown by one of these
            // assignments would still escape the static block and fail class initialization.
            GAME_STATE_TYPE[GameStateType.retreat.ordinal()] = 141;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.iniendbattle.ordinal()] = 142;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.iniendbattle_Success.ordinal()] = 143;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.picktile.ordinal()] = 144;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newplayerini.ordinal()] = 145;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newplayer.ordinal()] = 146;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newplayertype.ordinal()] = 147;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newplayerend.ordinal()] = 148;
        } catch (NoSuchFieldError ignored) {}
        try {
            GAME_STATE_TYPE[GameStateType.newplayer_success.ordinal()] = 149;
        } catch (NoSuchFieldError ignored) {}
        try {
            // 150 is the highest case number written. Once the block finishes, every slot of this
            // table holds a value from 0 to 150, with 0 left for constants that have no mapping.
            GAME_STATE_TYPE[GameStateType.viewminioncount.ordinal()] = 150;
        } catch (NoSuchFieldError ignored) {}
    }
}
