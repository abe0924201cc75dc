package com.pritelor.demoOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.BattleListDTO;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ImageButtonStyleType;
import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.enums.TutorialType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.TextProgressBar;
import com.pritelor.demoOne.utils.Singletons;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PlayerJobsTest extends ClientHarness {

    private static GameStateType state() {
        return Singletons.GameState.GetState();
    }

    private static boolean shows(String key) {
        return find(text(key), Label.class) != null;
    }

    /** Clicks the button with that text once it shows. */
    static void dump(Group g, String ind) {
        for (Actor a : g.getChildren()) {
            System.out.println("DUMP" + ind + a.getClass().getSimpleName() + " vis=" + a.isVisible() + " @" + a.getX() + "," + a.getY() + " " + a.getWidth() + "x" + a.getHeight() + (a instanceof Label ? " '" + ((Label) a).getText() + "'" : "") + (a instanceof TextButton ? " '" + ((TextButton) a).getText() + "'" : ""));
            if (a instanceof Group) dump((Group) a, ind + "  ");
        }
    }

    private void press(String key) {
        try { runUntil(() -> find(text(key), TextButton.class) != null); } catch (AssertionError e) { System.out.println("DUMP pressing " + key); dump(stage().getRoot(), " "); throw e; }
        Actor button = find(text(key), TextButton.class);
        if (button.localToStageCoordinates(new Vector2(button.getWidth(), 0)).x > stage().getWidth()) { dump(stage().getRoot(), ""); reveal(button);}
        click(button);
    }

    /** Waits for the text prompt with that question, types the answer and presses OK. */
    private void answer(String question, String typed) {
        runUntil(() -> find(question, Label.class) != null && field() != null);
        type(field(), typed);
        press("OK");
    }

    /** The game's first start, through the three pages of the Intro tutorial. */
    private void firstStart() {
        game.create();
        game.resize(800, 480);
        for (int page = 1; page <= 3; page++) {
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

    /** The HUD button of that style. */
    private static Actor hud(ImageButtonStyleType type) {
        return hud(stage().getRoot(), type);
    }

    private static Actor hud(Group group, ImageButtonStyleType type) {
        for (Actor a : group.getChildren()) {
            if (a instanceof ImageButton && ((ImageButton) a).getStyle() == Singletons.ImageButtonDict.get(type)) return a;
            if (a instanceof Group && hud((Group) a, type) != null) return hud((Group) a, type);
        }
        return null;
    }

    private static void bars(Group group, List<Actor> found) {
        for (Actor a : group.getChildren()) {
            if (a instanceof TextProgressBar) found.add(a);
            else if (a instanceof Group) bars((Group) a, found);
        }
    }

    private void gameOptions(String button) {
        click(hud(ImageButtonStyleType.SettingsMISC));
        press(button);
    }

    /** Drags the scroll pane that holds the actor leftwards, as a finger does, until the actor shows whole. */
    private void reveal(Actor a) {
        Actor pane = a;
        while (!(pane instanceof ScrollPane)) pane = pane.getParent();
        Vector2 p = stage().stageToScreenCoordinates(pane.localToStageCoordinates(new Vector2(pane.getWidth() / 2, pane.getHeight() / 2)));
        while (a.localToStageCoordinates(new Vector2(a.getWidth(), 0)).x > stage().getWidth()) {
            stage().touchDown((int) p.x, (int) p.y, 0, 0);
            for (int i = 1; i <= 10; i++) stage().touchDragged((int) p.x - 20 * i, (int) p.y, 0);
            stage().touchUp((int) p.x - 200, (int) p.y, 0, 0);
            for (int i = 0; i < 60; i++) game.render();
        }
    }

    /** Picks that race on the race cards. */
    private void pickRace(String race) {
        runUntil(() -> shows(race));
        Actor ok = find(text(race), Label.class).getParent().getChild(1);
        reveal(ok);
        click(ok);
    }

    private GameScreen screen() {
        return (GameScreen) Singletons.ScreenDict.get("GameScreen");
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
        assertEquals(Singletons.currentGame.ID, Config.GetPlayerID());
        assertFalse(screen().InPlayerCreation);
    }

    @Test
    public void gameOptionsNewGameRefusesABlankNameThenReplacesThePlayer() throws Exception {
        startServer(0);
        PlayerDTO old = newPlayer("Old");
        logIn(old);
        gameOptions("New_Game");
        press("OK");
        press("Yes");
        answer(text("New_Player_Name"), "");
        runUntil(() -> shows("Invalid_Selection"));
        press("OK");
        answer(text("New_Player_Name"), "Newcomer");
        pickRace("Warrior_Type");
        runUntil(() -> state() == GameStateType.single && !Singletons.currentGame.ID.equals(old.ID));
        assertEquals("Newcomer", Singletons.currentGame.Name);
        assertEquals(Singletons.currentGame.ID, Config.GetPlayerID());
        // a help pop-up returns through the cached game: still the new player
        click(bars().get(0));
        press("OK");
        runUntil(() -> state() == GameStateType.single);
        assertEquals("Newcomer", Singletons.currentGame.Name);
    }

    private List<Actor> bars() {
        List<Actor> found = new ArrayList<>();
        bars(stage().getRoot(), found);
        return found;
    }

    @Test
    public void signInOnFirstStartRefusesAWrongPasswordThenLoadsTheAccount() throws Exception {
        startServer(0);
        PlayerDTO stored = newPlayer("Bob");
        firstStart();
        press("Existing_Game");
        answer(text("Cosmic_Code"), stored.Code);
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
        assertFalse(screen().InPlayerCreation);
    }

    @Test
    public void switchDevicesLoadsTheOtherAccountAndKeepsIt() throws Exception {
        startServer(0);
        PlayerDTO other = newPlayer("Carol");
        logIn(newPlayer("Dave"));
        gameOptions("Switch_Devices");
        answer(text("COSMIC_CODE") + ": ", other.Code);
        answer(text("PASSWORD"), other.PRIVATE_KEY);
        runUntil(() -> shows("Success"));
        press("OK");
        runUntil(() -> state() == GameStateType.single);
        assertEquals(other.ID, Singletons.currentGame.ID);
        assertEquals(other.ID, Config.GetPlayerID());
        click(bars().get(0));
        press("OK");
        runUntil(() -> state() == GameStateType.single);
        assertEquals(other.ID, Singletons.currentGame.ID);
    }

    @Test
    public void passwordAndShareCodeShowTheOwnKeyAndCode() throws Exception {
        startServer(0);
        PlayerDTO me = newPlayer("Erin");
        logIn(me);
        gameOptions("Password");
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
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            click(bars().get(i));
            runUntil(() -> find(text("OK"), TextButton.class) != null);
            if (find(text("HELP"), TextButton.class) != null) {
                press("HELP");
                runUntil(() -> shows("Unranked_Info"));
            }
            for (String k : new String[] {"Gold_Instructions", "Oil_Instructions", "Jet_Instructions", "Unranked_Info"})
                if (shows(k)) seen.add(k);
            press("OK");
            runUntil(() -> state() == GameStateType.single);
        }
        seen.sort(null);
        assertEquals(List.of("Gold_Instructions", "Jet_Instructions", "Oil_Instructions", "Unranked_Info"), seen);
    }

    @Test
    public void marketTutorialPagesLeadToTheShop() throws Exception {
        startServer(0);
        logIn(newPlayer("Gail"));
        click(hud(ImageButtonStyleType.Purchase));
        for (int page = 1; page <= 5; page++) {
            String line = " " + text("Tut_Market" + page);
            runUntil(() -> find(line, Label.class) != null);
            press("OK");
        }
        runUntil(() -> find(text("Market"), TextButton.class) != null);
    }

    @Test
    public void inboxIconsShowTheirInstructionsAndReturnToTheInbox() throws Exception {
        startServer(0);
        PlayerDTO me = newPlayer("Hana");
        BattleListDTO attack = new BattleListDTO();
        attack.PlayerCode = me.Code;
        server.handle("/ver1/WA/" + newPlayer("Ivan").ID, new Json().toJson(attack));
        Config.SavePlayerID(me.ID);
        game.create();
        game.resize(800, 480);
        press("Back");
        // the inbox's title, flag icon and rank, in its top row after Back
        String[] help = {"Inbox_Info", "Unranked_Info", "Unranked_Info"};
        for (int i = 0; i < 3; i++) {
            String key = help[i];
            runUntil(() -> shows("Inbox"));
            click(find(text("Inbox"), Label.class).getParent().getChild(i + 1));
            runUntil(() -> shows(key));
            press("OK");
        }
        press("Back");
        runUntil(() -> state() == GameStateType.single);
    }

    @Test
    public void everyTutorialShowsItsPagesOneByOneThenGoesOn() throws Exception {
        startServer(0);
        logIn(newPlayer("Jo"));
        for (TutorialType t : TutorialType.values()) {
            Singletons.TutorialHelper.ShowTutorialDialog(stage(), t, GameStateType.restoresingleplayer);
            int pages = GameDialog.Instructions.size() + 1;
            for (int page = 0; page < pages; page++) {
                assertEquals(t + " page " + page, GameStateType.singleplayerdialog, state());
                press("OK");
            }
            runUntil(() -> state() == GameStateType.single);
        }
    }

    @Test
    public void maintenanceRetriesAndAVersionMismatchAsksForTheUpgrade() throws Exception {
        startServer(0);
        server.handle("/ver1/ADMINCODES/" + Config.EMPTY_GUID + "/maintenance on", "");
        game.create();
        game.resize(800, 480);
        runUntil(() -> shows("Upgrading_Server"));
        server.handle("/ver1/ADMINCODES/" + Config.EMPTY_GUID + "/version 2m", "");
        server.handle("/ver1/ADMINCODES/" + Config.EMPTY_GUID + "/maintenance off", "");
        press("OK");
        runUntil(() -> shows("Upgrade_Game"));
        press("OK");
        runUntil(() -> shows("Upgrade_Game"));
    }
}
