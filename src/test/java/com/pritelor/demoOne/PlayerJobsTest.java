/*
 * Drives account and help flows through the UI on top of ClientHarness, then reads the outcome
 * from Singletons.currentGame, Config.GetPlayerID and GameScreen's InPlayerCreation flag. The
 * helpers build on one another: press waits for a button by its translated text, scrolls it in
 * when it reaches past the stage, and clicks it. answer fills the prompt's text field and uses
 * press for OK, and firstStart, toBase and helpAndBack chain presses into whole flows. Server-side
 * setup, such as maintenance mode or a stored attack, goes straight to server.handle before the
 * game starts.
 */
package com.pritelor.demoOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.BattleListDTO;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.enums.TutorialType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.Singletons;

import org.junit.Test;

/** New player, sign-in, own code and password, tutorials, help pop-ups and version notices. */
public class PlayerJobsTest extends ClientHarness {

    private static GameStateType state() {
        return Singletons.GameState.GetState();
    }

    private static boolean shows(String key) {
        return find(text(key), Label.class) != null;
    }

    /** Clicks the button with that text once it shows, scrolled into view where it sits in a scroll pane. */
    private void press(String key) {
        runUntil(() -> find(text(key), TextButton.class) != null);
        Actor button = find(text(key), TextButton.class);
        // The button's right edge in stage coordinates decides whether it is clipped; for example
        // x 700 plus width 150 gives 850, past an 800-wide stage, so it is scrolled in first.
        if (button.localToStageCoordinates(new Vector2(button.getWidth(), 0)).x > stage().getWidth()) scrollTo(button);
        click(button);
    }

    /** Waits for the text prompt with that question, types the answer and presses OK. */
    private void answer(String question, String typed) {
        runUntil(() -> find(question, Label.class) != null && field() != null);
        type(field(), typed);
        press("OK");
    }

    /** The game's first start (no saved player), through the three pages of the Intro tutorial. */
    private void firstStart() {
        // resize gives the stage its 800x480 size before the first dialog is laid out.
        game.create();
        game.resize(800, 480);
        for (int page = 1; page <= 3; page++) {
            // The tutorial labels begin with a space before the translated line, so the search
            // text adds one.
            String line = " " + text("Tut_Intro" + page);
            runUntil(() -> find(line, Label.class) != null);
            press("OK");
        }
    }

    /** Closes the start-up ranking, on to the own base. */
    private void toBase() {
        press("Back");
        runUntil(() -> state() == GameStateType.single);
    }

    private void pickRace(String race) {
        runUntil(() -> shows(race));
        // The race label's parent row holds the choose button as its second child.
        Actor ok = find(text(race), Label.class).getParent().getChild(1);
        scrollTo(ok);
        click(ok);
    }

    /** Opens a help pop-up from its HUD bar, presses OK and checks that the base is still the current player's. */
    private void helpAndBack(Class<?> bar, String key) {
        click(withListener(bar));
        runUntil(() -> shows(key));
        press("OK");
        runUntil(() -> state() == GameStateType.single);
    }

    private static boolean inPlayerCreation() {
        // Reads the flag from the registered GameScreen; the tests expect it false once creation
        // is done.
        return ((GameScreen) Singletons.ScreenDict.get("GameScreen")).InPlayerCreation;
    }

    @Test
    public void firstStartShowsTheIntroThenCreatesTheNamedPlayer() throws Exception {
        startServer(0);
        firstStart();
        press("New_Game");
        answer(text("New_Player_Name"), "Alice");
        pickRace("Ninja_Type");
        toBase();
        assertEquals("Alice", Singletons.currentGame.Name);
        assertEquals(RaceType.ninja, Singletons.currentGame.Race);
        // The new player's ID must also be saved as the device's player ID.
        assertEquals(Singletons.currentGame.ID, Config.GetPlayerID());
        assertFalse(inPlayerCreation());
    }

    @Test
    public void gameOptionsNewGameRefusesABlankNameThenReplacesThePlayer() throws Exception {
        startServer(0);
        logIn(newPlayer("Old"));
        click(withListener(GameScreenGameOptionsListener.class));
        press("New_Game");
        // Two confirmations come before the name prompt.
        press("OK");
        press("Yes");
        // An empty name yields Invalid_Selection, and its OK brings the name prompt back.
        answer(text("New_Player_Name"), "");
        runUntil(() -> shows("Invalid_Selection"));
        press("OK");
        answer(text("New_Player_Name"), "Newcomer");
        pickRace("Warrior_Type");
        runUntil(() -> state() == GameStateType.single && Singletons.currentGame.Name.equals("Newcomer"));
        assertEquals(Singletons.currentGame.ID, Config.GetPlayerID());
        helpAndBack(GameScreenGoldHelpListener.class, "Gold_Instructions");
        assertEquals("Newcomer", Singletons.currentGame.Name);
    }

    @Test
    public void signInOnFirstStartRefusesAWrongPasswordThenLoadsTheAccount() throws Exception {
        startServer(0);
        PlayerDTO stored = newPlayer("Bob");
        firstStart();
        press("Existing_Game");
        answer(text("Cosmic_Code"), stored.Code);
        // An extra digit makes the key wrong, so the sign-in must fail and offer Existing_Game
        // again.
        answer(text("PASSWORD"), stored.PRIVATE_KEY + "9");
        runUntil(() -> shows("Failed"));
        press("OK");
        press("Existing_Game");
        answer(text("Cosmic_Code"), stored.Code);
        answer(text("PASSWORD"), stored.PRIVATE_KEY);
        runUntil(() -> shows("Success"));
        press("OK");
        toBase();
        assertEquals(stored.ID, Singletons.currentGame.ID);
        assertEquals(stored.ID, Config.GetPlayerID());
        assertFalse(inPlayerCreation());
    }

    @Test
    public void switchDevicesLoadsTheOtherAccountAndKeepsIt() throws Exception {
        startServer(0);
        PlayerDTO other = newPlayer("Carol");
        logIn(newPlayer("Dave"));
        click(withListener(GameScreenGameOptionsListener.class));
        press("Switch_Devices");
        // The prompt label is the translated COSMIC_CODE followed by ": ".
        answer(text("COSMIC_CODE") + ": ", other.Code);
        answer(text("PASSWORD"), other.PRIVATE_KEY);
        runUntil(() -> shows("Success"));
        press("OK");
        runUntil(() -> state() == GameStateType.single);
        assertEquals(other.ID, Config.GetPlayerID());
        helpAndBack(GameScreenOilHelpListener.class, "Oil_Instructions");
        assertEquals(other.ID, Singletons.currentGame.ID);
    }

    @Test
    public void passwordAndShareCodeShowTheOwnKeyAndCode() throws Exception {
        startServer(0);
        PlayerDTO me = newPlayer("Erin");
        logIn(me);
        click(withListener(GameScreenGameOptionsListener.class));
        press("Password");
        runUntil(() -> find(text("Password") + ": " + me.PRIVATE_KEY, Label.class) != null);
        press("OK");
        press("Share_Code");
        runUntil(() -> find(text("Share_Code") + ": " + me.Code, Label.class) != null);
        press("OK");
        press("Back");
        runUntil(() -> state() == GameStateType.single);
    }

    @Test
    public void helpBarsShowTheirInstructionsAndReturnToTheBase() throws Exception {
        startServer(0);
        logIn(newPlayer("Finn"));
        helpAndBack(GameScreenGoldHelpListener.class, "Gold_Instructions");
        helpAndBack(GameScreenOilHelpListener.class, "Oil_Instructions");
        helpAndBack(GameScreenJetHelpListener.class, "Jet_Instructions");
        click(withListener(GameScreenFlagRankingListener.class));
        press("HELP");
        runUntil(() -> shows("Unranked_Info"));
        press("OK");
        runUntil(() -> state() == GameStateType.single);
    }

    @Test
    public void inboxIconsShowTheirInstructionsAndReturnToTheInbox() throws Exception {
        startServer(0);
        PlayerDTO me = newPlayer("Hana");
        BattleListDTO attack = new BattleListDTO();
        attack.PlayerCode = me.Code;
        // Posts a battle entry naming this player's code under another new player's ID, so the
        // inbox has content.
        server.handle("/ver1/WA/" + newPlayer("Ivan").ID, new Json().toJson(attack));
        // With a saved ID, create signs that player in and skips the intro.
        Config.SavePlayerID(me.ID);
        game.create();
        game.resize(800, 480);
        press("Back");
        // the inbox's title, flag icon and rank, in its top row
        String[] help = {"Inbox_Info", "Unranked_Info", "Unranked_Info"};
        for (int i = 0; i < 3; i++) {
            String key = help[i];
            runUntil(() -> shows("Inbox"));
            // Child 0 of the row is the Inbox label, so i + 1 clicks the three icons after it,
            // each matched to help[i].
            click(find(text("Inbox"), Label.class).getParent().getChild(i + 1));
            runUntil(() -> shows(key));
            press("OK");
        }
        press("Back");
        runUntil(() -> state() == GameStateType.single);
    }

    @Test
    public void marketTutorialPagesLeadToTheShop() throws Exception {
        startServer(0);
        logIn(newPlayer("Gail"));
        click(withListener(GameScreenStoreListener.class));
        for (int page = 1; page <= 5; page++) {
            String line = " " + text("Tut_Market" + page);
            runUntil(() -> find(line, Label.class) != null);
            press("OK");
        }
        runUntil(() -> find(text("Market"), TextButton.class) != null);
    }

    @Test
    public void everyTutorialShowsItsPagesOneByOneThenGoesOn() throws Exception {
        startServer(0);
        logIn(newPlayer("Jo"));
        for (TutorialType t : TutorialType.values()) {
            Singletons.TutorialHelper.ShowTutorialDialog(stage(), t, GameStateType.restoresingleplayer);
            // Read after the dialog is shown, Instructions holds the pages still to come; the + 1
            // counts the page already on screen.
            int pages = GameDialog.Instructions.size() + 1;
            for (int page = 0; page < pages; page++) {
                // Every page must keep the game in singleplayerdialog until the last OK.
                assertEquals(t + " page " + page, GameStateType.singleplayerdialog, state());
                press("OK");
            }
            runUntil(() -> state() == GameStateType.single);
        }
    }

    @Test
    public void maintenanceRetriesAndAVersionMismatchAsksForTheUpgrade() throws Exception {
        startServer(0);
        // Admin commands with EMPTY_GUID switch the server to maintenance before the client
        // starts, so startup shows Upgrading_Server.
        server.handle("/ver1/ADMINCODES/" + Config.EMPTY_GUID + "/maintenance on", "");
        game.create();
        game.resize(800, 480);
        runUntil(() -> shows("Upgrading_Server"));
        server.handle("/ver1/ADMINCODES/" + Config.EMPTY_GUID + "/version 2m", "");
        server.handle("/ver1/ADMINCODES/" + Config.EMPTY_GUID + "/maintenance off", "");
        // The OK retries after maintenance ends and the version has changed, which leads to
        // Upgrade_Game.
        press("OK");
        runUntil(() -> shows("Upgrade_Game"));
        press("OK");
        // Pressing OK on the upgrade notice only brings it back.
        runUntil(() -> shows("Upgrade_Game"));
    }
}
