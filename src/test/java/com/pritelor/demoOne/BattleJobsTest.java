/*
 * Drives the whole client, frame by frame, through searching the galaxy, viewing another player's
 * base, attacking and replaying a battle. The players and their buildings are set up on the local
 * game server that the harness starts. Each test waits before acting, either for the shared game
 * state in Singletons or for a button or label to appear on the game screen's stage, because
 * screen changes and server replies land only over later rendered frames. annViewsBen is the
 * common path up to viewing a base, and the attack tests continue from it.
 */
package com.pritelor.demoOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.BattleListDTO;
import com.pritelor.demoOne.domainobjects.BattleSequenceDTO;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.domainobjects.TeamDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.Singletons;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;

/** J15-J19: two or more players stored on the stand-in; Ann searches, views, attacks and replays. */
public class BattleJobsTest extends ClientHarness {

    @Before
    public void forgetTheLastSearch() {
        // A search fills this shared list with one entry per other player, and annViewsBen reads
        // entry 0, so a list left over from an earlier test in the same run must not be read
        // first. JUnit runs the harness's @Before methods before this one.
        Singletons.ObjectDisplaylistSpaceEnemies.clear();
    }

    private static GameStateType state() {
        return Singletons.GameState.GetState();
    }

    /**
     * Buttons that come from a dialog or a server reply appear only after some frames, so it
     * renders until the button exists. Clicking straight away would hand null to click, whose
     * assertNotNull would fail.
     */
    private void clickWhenShown(String text) {
        runUntil(() -> find(text, TextButton.class) != null);
        click(find(text, TextButton.class));
    }

    /** Ann (a minion pod, six warriors) pays for a search and opens the base of Ben (a trap, a cannon). */
    private PlayerDTO annViewsBen() throws Exception {
        PlayerDTO ann = newPlayer("Ann");
        PlayerDTO ben = newPlayer("Ben");
        own(ben, "trp1", 5, 5);
        own(ben, "CAN1", 20, 20);
        readyToSearch(ann);
        logIn(ann);
        searchTheGalaxy();
        runUntil(() -> state() == GameStateType.SearchingEnemies);
        // With Ann and Ben as the only players the search lists one ship, Ben's, and the tap goes
        // one tile in from the ship's x, y so that it falls within the ship.
        SimpleObject ship = Singletons.ObjectDisplaylistSpaceEnemies.get(0).AsteroidBase;
        tapTile(ship.x + 1, ship.y + 1);
        runUntil(() -> state() == GameStateType.viewingplayer);
        return ben;
    }

    @Test
    public void theAntennaPaysForASearchThatShowsTheOtherPlayersAsShipsWithNextAndBack() throws Exception {
        startServer(0);
        PlayerDTO ann = newPlayer("Ann");
        newPlayer("Ben");
        newPlayer("Cid");
        readyToSearch(ann);
        logIn(ann);

        searchTheGalaxy();
        runUntil(() -> state() == GameStateType.SearchingEnemies);
        // Three players give two ships, because the searcher is not among them.
        assertEquals(2, Singletons.ObjectDisplaylistSpaceEnemies.size());
        assertNotNull(find(text("Tap_On_Ship_to_Battle"), Label.class));
        // 200 is what is left once the first search has been paid.
        assertEquals(200, Singletons.currentGame.EarnedCurrency);

        click(find(text("Next"), TextButton.class));
        click(find(text("OK"), TextButton.class));
        // Next asks for confirmation with OK and pays for another search, so the wait covers both
        // the state coming back and the balance falling from 200 to 100.
        runUntil(() -> state() == GameStateType.SearchingEnemies && Singletons.currentGame.EarnedCurrency == 100);
        click(find(text("Back"), TextButton.class));
        runUntil(() -> state() == GameStateType.single);
        // Back must leave the server's record at the same 100, so the charge was stored there and
        // not only in the client.
        assertEquals(100, stored(ann).EarnedCurrency);
    }

    @Test
    public void theAntennaWithoutReadyMinionsOffersTheMinionShop() throws Exception {
        startServer(0);
        PlayerDTO ann = newPlayer("Ann");
        // A pod but no warriors, so the antenna finds no minion ready.
        own(ann, "POD1", 25, 25);
        logIn(ann);

        click(withListener(GameScreenSpaceSearchListener.class));
        runUntil(() -> find(text("No_Minions_Ready"), Label.class) != null);
        // Clicks OK through the dialogs until the minion shop shows, and that shop must be limited
        // to minions.
        okUntil(text("Minion_Agency"));
        assertTrue(GameDialog.OnlyShowMinonsInPurchaseScreen);
    }

    @Test
    public void aSearchWithTooLittleOilSaysCollectOilAndBackReturnsHome() throws Exception {
        startServer(0);
        PlayerDTO ann = newPlayer("Ann");
        newPlayer("Ben");
        readyToSearch(ann);
        // Set on the server before logIn so that the client loads 50, which is too little for a
        // search.
        stored(ann).EarnedCurrency = 50;
        logIn(ann);

        searchTheGalaxy();
        runUntil(() -> find(text("Collect_Oil"), Label.class) != null);
        click(find(text("Back"), TextButton.class));
        runUntil(() -> state() == GameStateType.single);
        // Neither balance drops, so a refused search costs nothing.
        assertEquals(50, Singletons.currentGame.EarnedCurrency);
        assertEquals(50, stored(ann).EarnedCurrency);
    }

    @Test
    public void tappingAShipShowsThatBaseWithoutItsTrapsAndBackReturnsToSpace() throws Exception {
        startServer(0);
        PlayerDTO ben = annViewsBen();

        assertEquals(ben.Code, Singletons.currentGame.Code);
        assertNotNull(find("Ben (2)", Label.class));
        // ben was parsed from the server's reply at creation, before own bought the trap and
        // cannon, so its list is the starting base. The display holds one more object, the cannon,
        // while the trap stays hidden, as the loop below checks for every shown object.
        assertEquals(ben.BaseObjectList.size + 1, Singletons.ObjectDisplaylist.size()); // the cannon, not the trap
        for (SimpleObject o : Singletons.ObjectDisplaylist) assertTrue(o.baseObject.Type != ObjectType.trap);
        click(find(text("Back"), TextButton.class));
        runUntil(() -> state() == GameStateType.SearchingEnemies);
    }

    @Test
    public void aTeamMembersStatsOpenTheStatsCard() throws Exception {
        startServer(0);
        PlayerDTO ann = newPlayer("Ann");
        PlayerDTO ben = newPlayer("Ben");
        TeamDTO team = new TeamDTO();
        team.OwnerCode = ann.Code;
        team.Name = "Stars";
        // The team is made on the server with Ann as owner, and its returned ID goes into the next
        // request so that Ben is listed among its members.
        String teamID = server.handle("/ver1/WG/KEY", new Json().toJson(team));
        server.handle("/ver1/GA/" + ben.ID + "/" + teamID, "");
        // A satellite on Ann's base at 25,25 is what the tap below selects to reach the team's
        // view.
        own(ann, "SAT1", 25, 25);
        logIn(ann);

        tapTile(25, 25);
        runUntil(() -> withListener(GameScreenObjectInfoListener.class) != null); // the magnifier
        click(withListener(GameScreenObjectInfoListener.class));
        clickWhenShown(text("View"));
        runUntil(() -> find("Ben", Label.class) != null);
        // find returns the last visible match, so this is the Player_Options of the last member
        // listed, which may lie outside the scroll pane's view until scrolled to.
        scrollTo(find(text("Player_Options"), TextButton.class)); // the last member's
        click(find(text("Player_Options"), TextButton.class));
        clickWhenShown(text("Stats"));
        // The stats card shows Ben's code followed by a space, together with the team name.
        runUntil(() -> find(ben.Code + " ", Label.class) != null);
        assertNotNull(find("Stars", Label.class));
        click(find(text("Back"), TextButton.class));
        runUntil(() -> state() == GameStateType.single);
    }

    @Test
    public void anAttackDeploysByTapAndButtonsAndRetreatShowsTheResultThenHome() throws Exception {
        startServer(0);
        annViewsBen();
        click(find(text("Attack"), TextButton.class));
        click(find(text("OK"), TextButton.class));
        runUntil(() -> state() == GameStateType.battle);
        // Six warriors are ready, so the unit button reads x  (6), and each deployment lowers the
        // number by one.
        assertNotNull(find("x  (6)", TextButton.class));

        // A tap on a free tile deploys one warrior there, taking the count from 6 to 5.
        tapTile(10, 30);
        runUntil(() -> find("x  (5)", TextButton.class) != null);
        click(find("x  (5)", TextButton.class)); // the active unit: deploys one more where the last went
        runUntil(() -> find("x  (4)", TextButton.class) != null);
        // Held for 60 frames the button keeps deploying, so a total above 3 means the hold added
        // at least two to the two earlier deployments.
        hold(find("x  (4)", TextButton.class));
        runUntil(() -> state() == GameStateType.battle);
        assertTrue(Singletons.BattleHelper.deploymentcount > 3);

        click(withListener(GameScreenRetreatListener.class));
        click(find(text("Yes"), TextButton.class));
        runUntil(() -> find(text("Replay"), TextButton.class) != null);
        // After the retreat the group keeps only the warriors that were not deployed: with 5
        // deployed, 1 is left.
        assertEquals(6 - Singletons.BattleHelper.deploymentcount, Singletons.currentGame.GroupObjectList.get(0).count);
        click(find(text("Back"), TextButton.class));
        runUntil(() -> state() == GameStateType.single);
    }

    @Test
    public void anEmptyReplyToTheBattleShowsTheNetworkFailureWhoseOkReloadsTheBase() throws Exception {
        // Map.of is immutable, but the harness removes each path once it has answered, so a
        // mutable map is needed, and a concurrent one because the server's threads call handle.
        // Only the first request under /ver1/WA/ gets the empty reply.
        startServerAnsweringOnce(new ConcurrentHashMap<>(Map.of("WA/", "")));
        annViewsBen();
        click(find(text("Attack"), TextButton.class));
        click(find(text("OK"), TextButton.class));
        runUntil(() -> state() == GameStateType.battle);
        click(withListener(GameScreenRetreatListener.class));
        click(find(text("Yes"), TextButton.class));
        // The empty reply to the battle's request, sent on retreat, is what brings up the failure
        // notice.
        runUntil(() -> find(text("Network_Connection_Failed"), Label.class) != null);
        click(find(text("OK"), TextButton.class));
        runUntil(() -> state() == GameStateType.single);
    }

    /** Presses the button, holds it for a second of frames, lets go. */
    private void hold(Actor button) {
        // The button's centre is carried from its own coordinates through the stage to the screen,
        // because touchDown takes screen coordinates.
        Vector2 p = stage().stageToScreenCoordinates(button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
        stage().touchDown((int) p.x, (int) p.y, 0, 0);
        // 60 frames at the harness's delta of 1/60 s keep the button down for one second.
        for (int i = 0; i < 60; i++) game.render();
        stage().touchUp((int) p.x, (int) p.y, 0, 0);
    }

    @Test
    public void theDefenderReplaysTheBattleFromTheInboxAsItWasDeployed() throws Exception {
        startServer(0);
        PlayerDTO ann = newPlayer("Ann");
        PlayerDTO ben = newPlayer("Ben");
        BattleListDTO battle = new BattleListDTO();
        battle.PlayerCode = ben.Code;
        // Each entry gives a catalog ID, the battle second it is deployed at and the tile: one
        // warrior at second 0, two at second 2, and an entry with no ID at second 4, where the
        // final check finds the counter once the replay ends.
        battle.list.add(new BattleSequenceDTO("WAR1", 0, 10, 30));
        battle.list.add(new BattleSequenceDTO("WAR1", 2, 12, 30));
        battle.list.add(new BattleSequenceDTO("WAR1", 2, 12, 31));
        battle.list.add(new BattleSequenceDTO(null, 4, 0, 0));
        // Stored on the server as Ann's attack with Ben's code, so Ben's inbox lists it.
        server.handle("/ver1/WA/" + ann.ID, new Json().toJson(battle));

        // Logs in as Ben by hand rather than through logIn, because after the ranking the test
        // waits for the inbox's view button instead of the home state that logIn waits for.
        Config.SavePlayerID(ben.ID);
        game.create();
        game.resize(800, 480);
        clickWhenShown(text("Back")); // the ranking at start-up
        runUntil(() -> find(text("view_symbol"), TextButton.class) != null);
        click(find(text("view_symbol"), TextButton.class));
        click(find(text("Yes"), TextButton.class));
        doReturn(0.34f).when(Gdx.graphics).getDeltaTime(); // one battle step a frame
        runUntil(() -> state() == GameStateType.replaybattle);
        // counter counts battle seconds: at 1 only the second-0 warrior is down, at 3 the two
        // second-2 warriors have joined, and the replay ends with the counter at 4.
        runUntil(() -> Singletons.BattleHelper.counter == 1);
        assertEquals(1, Singletons.BattleHelper.deploymentcount);
        runUntil(() -> Singletons.BattleHelper.counter == 3);
        assertEquals(3, Singletons.BattleHelper.deploymentcount);
        runUntil(() -> find(text("Watch_Battle_Again"), Label.class) != null);
        assertEquals(4, Singletons.BattleHelper.counter);
    }

}
