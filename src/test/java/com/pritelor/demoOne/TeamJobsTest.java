/*
 * UI-level tests of the team, inbox and ranking dialogs. Each test prepares players, teams,
 * notices or battles by sending /ver1 requests straight to server.handle. It then logs a player in
 * or starts the game, clicks through the dialogs, and polls until a label, a button or a field of
 * Singletons.currentGame shows the expected outcome. The private helpers wrap the recurring steps:
 * waiting for a button and scrolling it into view, typing into the text field and confirming,
 * double-tapping an object type, and waiting for the single-player state. One test also re-reads
 * the team from the server, to check the server's copy as well as the dialog.
 */
package com.pritelor.demoOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.BattleResultsDTO;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.RankingListDTO;
import com.pritelor.demoOne.domainobjects.RankingListsDTO;
import com.pritelor.demoOne.domainobjects.TeamDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.Singletons;

import org.junit.Test;

/** Team, inbox and ranking jobs (J20-J26, J28, J29) against the stand-in. */
public class TeamJobsTest extends ClientHarness {

    /** A new player who has bought a team satellite, standing at 22,10. */
    private PlayerDTO playerWithSatellite(String name) {
        PlayerDTO p = newPlayer(name);
        // The /B/ reply is taken as the new object's ID, and that ID is what the /WOL/ body names
        // to move the object.
        String id = server.handle("/ver1/B/" + p.ID + "/SAT1", "");
        server.handle("/ver1/WOL/" + p.ID, "{NewPositions:[{ID:\"" + id + "\",x:22,y:10}]}");
        return p;
    }

    /** A team that player has founded on the stand-in. */
    private TeamDTO team(PlayerDTO owner, String name) {
        // /WG/ takes the team as JSON with the owner's Code and replies with the team ID. /GR/
        // with that ID returns the whole team, parsed into a TeamDTO so tests can read its Code
        // and ID.
        String id = server.handle("/ver1/WG/YOUR_SERVER_KEY", "{Name:\"" + name + "\",OwnerCode:\"" + owner.Code + "\"}");
        return new Json().fromJson(TeamDTO.class, server.handle("/ver1/GR/" + id, ""));
    }

    private void clickWhenShown(String text) {
        runUntil(() -> find(text, TextButton.class) != null);
        game.render(); // the windows take their places when drawn
        // Only a button inside a ScrollPane is scrolled to; firstAscendant gives null for any
        // other button.
        if (find(text, TextButton.class).firstAscendant(ScrollPane.class) != null) scrollTo(find(text, TextButton.class));
        click(find(text, TextButton.class));
    }

    private void waitFor(String label) {
        runUntil(() -> find(label, Label.class) != null);
    }

    /** Double-taps the team satellite, which opens the team options. */
    private void openTeamOptions() throws Exception {
        tap(ObjectType.teamstargate, 2);
        // The Search button showing marks the team options as open.
        runUntil(() -> find(text("Search"), TextButton.class) != null);
    }

    /**
     * Polls until a text field exists, types the text into it and confirms with OK.
     */
    private void enter(String typed) {
        runUntil(() -> field() != null);
        type(field(), typed);
        click(find(text("OK"), TextButton.class));
    }

    private void atHome() {
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
    }

    @Test
    public void newTeamIsCreatedAndThePlayerIsInIt() throws Exception {
        startServer(0);
        logIn(playerWithSatellite("Bob"));
        openTeamOptions();
        click(find(text("New"), TextButton.class));
        // Bob has no team, so New and then Yes lead to the name prompt, and TeamName becomes Reds
        // only once the client has taken the server's answer.
        clickWhenShown(text("Yes"));
        enter("Reds");
        runUntil(() -> "Reds".equals(Singletons.currentGame.TeamName));
        atHome();
    }

    @Test
    public void inviteCodeJoinsTheTeam() throws Exception {
        startServer(0);
        // Ann founds Reds first, so Bob can join with its invite Code; the join shows as
        // currentGame.TeamID matching the team's ID.
        TeamDTO reds = team(newPlayer("Ann"), "Reds");
        logIn(playerWithSatellite("Bob"));
        openTeamOptions();
        click(find(text("Invitation"), TextButton.class));
        enter(reds.Code);
        waitFor(text("Success"));
        click(find(text("OK"), TextButton.class));
        runUntil(() -> reds.ID.equals(Singletons.currentGame.TeamID));
        atHome();
    }

    @Test
    public void invalidOrClosedTeamCodeShowsWhyAndJoinsNothing() throws Exception {
        startServer(0);
        PlayerDTO ann = newPlayer("Ann");
        TeamDTO reds = team(ann, "Reds");
        // Ann, as owner, sets her team's status to closed through /GSP/, so Bob's later join with
        // the right code is refused with Team_Closed.
        server.handle("/ver1/GSP/" + ann.ID + "/closed", "");
        logIn(playerWithSatellite("Bob"));
        openTeamOptions();
        click(find(text("Invitation"), TextButton.class));
        // An unknown code comes first and must bring Bob back home with no team; the real code of
        // the closed team is tried after that.
        enter("NOSUCH");
        waitFor(text("Team_Invalid_Code"));
        click(find(text("OK"), TextButton.class));
        atHome();
        openTeamOptions();
        click(find(text("Invitation"), TextButton.class));
        enter(reds.Code);
        waitFor(text("Team_Closed"));
        click(find(text("OK"), TextButton.class));
        runUntil(() -> find(text("Invitation"), TextButton.class) != null);
        assertEquals("", Singletons.currentGame.TeamName);
    }

    @Test
    public void teamListPagesSearchesAndJoinsByTeamId() throws Exception {
        startServer(0);
        // Eleven teams, Team0 to Team10, each with its own owner, so the list runs to a second
        // page: Team10 shows only after Next, and Team0 is gone until Previous.
        for (int i = 0; i < 11; i++) team(newPlayer("P" + i), "Team" + i);
        logIn(playerWithSatellite("Bob"));
        openTeamOptions();
        click(find(text("Search"), TextButton.class));
        clickWhenShown(text("Next"));
        waitFor("Team10");
        assertNull(find("Team0", Label.class));
        clickWhenShown(text("Previous"));
        waitFor("Team0");
        click(find(text("Search"), TextButton.class));
        // A filter matching no name is followed by Restart, which must bring back the unfiltered
        // list with Team9.
        enter("zzz");
        clickWhenShown(text("Restart"));
        waitFor("Team9");
        click(find(text("Search"), TextButton.class));
        // Filtering on Team1 matches Team1 and Team10 but not Team2, and the Join pressed
        // afterwards ends with Bob in Team10.
        enter("Team1");
        waitFor("Team10");
        assertNull(find("Team2", Label.class));
        click(find(text("Join"), TextButton.class));
        clickWhenShown(text("Yes"));
        waitFor(text("Success"));
        click(find(text("OK"), TextButton.class));
        runUntil(() -> "Team10".equals(Singletons.currentGame.TeamName));
    }

    @Test
    public void ownTeamDetailsShowNameRankStatusCodeAndMembers() throws Exception {
        startServer(0);
        PlayerDTO bob = playerWithSatellite("Bob");
        // Bob founds Reds himself, so he is its owner and only member; that gives rank 1, open
        // status, the owner role label and no Join button.
        TeamDTO reds = team(bob, "Reds");
        logIn(bob);
        openTeamOptions();
        click(find(text("View"), TextButton.class));
        waitFor(text("Team") + ": Reds");
        assertNotNull(find(text("Invite_Code") + ": " + reds.Code, Label.class));
        assertNotNull(find(text("Ranking") + ": 1", Label.class));
        assertNotNull(find("Status: " + text("Team_Status_open"), Label.class));
        assertNotNull(find(text("Player_Status_owner"), Label.class));
        assertNull(find(text("Join"), TextButton.class));
        click(find(text("Back"), TextButton.class));
        atHome();
    }

    @Test
    public void guestSeesAnotherTeamAndJoinsFromItsDetails() throws Exception {
        startServer(0);
        // With Reds as the only team, the View button on the search list opens Reds, listing its
        // owner Ann, and Join there makes Bob a member.
        TeamDTO reds = team(newPlayer("Ann"), "Reds");
        logIn(playerWithSatellite("Bob"));
        openTeamOptions();
        click(find(text("Search"), TextButton.class));
        clickWhenShown(text("View"));
        waitFor(text("Team") + ": Reds");
        assertNotNull(find("Ann", Label.class));
        click(find(text("Join"), TextButton.class));
        clickWhenShown(text("Yes"));
        waitFor(text("Success"));
        click(find(text("OK"), TextButton.class));
        runUntil(() -> reds.ID.equals(Singletons.currentGame.TeamID));
    }

    @Test
    public void ownerChangesAMembersRoleAndKicksThem() throws Exception {
        startServer(0);
        PlayerDTO ann = playerWithSatellite("Ann");
        PlayerDTO bob = newPlayer("Bob");
        TeamDTO reds = team(ann, "Reds");
        // /GAC/ with Bob's ID and the invite code adds Bob as a second member, so Ann, the owner,
        // has someone to change and kick.
        server.handle("/ver1/GAC/" + bob.ID + "/" + reds.Code, "");
        logIn(ann);
        openTeamOptions();
        click(find(text("View"), TextButton.class));
        clickWhenShown(text("Player_Options"));
        clickWhenShown(text("Back")); // the member options go back to the team options
        // The first Player_Options visit only checks that Back returns to the team options; the
        // second one changes the role.
        clickWhenShown(text("View"));
        clickWhenShown(text("Player_Options"));
        clickWhenShown(text("SelectRank"));
        clickWhenShown(text("Select_Item"));
        waitFor(text("Set_Team_Option_Success"));
        click(find(text("OK"), TextButton.class));
        waitFor(text("Player_Status_guest"));
        clickWhenShown(text("Player_Options"));
        clickWhenShown(text("Kick"));
        waitFor(text("Set_Team_Option_Success"));
        click(find(text("OK"), TextButton.class));
        atHome();
        // Re-reading the team shows one member left, so the kick reached the server and not only
        // the dialog.
        assertEquals(1, new Json().fromJson(TeamDTO.class, server.handle("/ver1/GR/" + reds.ID, "")).members.size());
    }

    @Test
    public void ownerChangesTheTeamStatus() throws Exception {
        startServer(0);
        PlayerDTO bob = playerWithSatellite("Bob");
        team(bob, "Reds");
        logIn(bob);
        openTeamOptions();
        click(find(text("Game_Options"), TextButton.class));
        // Select_Item in the team settings picks the new status, and the Status label then reads
        // invite.
        clickWhenShown(text("Select_Item"));
        waitFor(text("Set_Team_Option_Success"));
        click(find(text("OK"), TextButton.class));
        waitFor("Status: " + text("Team_Status_invite"));
    }

    @Test
    public void memberQuitsTheTeam() throws Exception {
        startServer(0);
        PlayerDTO bob = playerWithSatellite("Bob");
        team(bob, "Reds");
        logIn(bob);
        openTeamOptions();
        // Bob is the team's owner and only member, and quitting must still clear TeamName on the
        // client.
        click(find(text("Quit"), TextButton.class));
        clickWhenShown(text("Yes"));
        waitFor(text("Set_Team_Option_Success"));
        click(find(text("OK"), TextButton.class));
        runUntil(() -> "".equals(Singletons.currentGame.TeamName));
        atHome();
    }

    @Test
    public void playerInboxAtStartUpAndFromGameOptionsOpensTheAttackerAndTheReplay() throws Exception {
        startServer(0);
        PlayerDTO ann = newPlayer("Ann"), bob = newPlayer("Bob");
        // /WA/ with Ann's ID records a battle by Ann against Bob's Code; the reply's ReplayCode is
        // kept to compare with what the inbox opens.
        String replay = new Json().fromJson(BattleResultsDTO.class, server.handle("/ver1/WA/" + ann.ID, "{PlayerCode:\"" + bob.Code + "\"}")).ReplayCode;
        // Bob's ID is saved and the game started directly, so the start-up shows the ranking first
        // and then Bob's inbox with the defence.
        Config.SavePlayerID(bob.ID);
        game.create();
        game.resize(800, 480);
        clickWhenShown(text("Back")); // the start-up ranking
        waitFor(text("Defend_Win"));
        // Clicking the attacker's name asks whether to view Ann, and No returns to the inbox.
        click(find("Ann", Label.class));
        waitFor(text("View") + " Ann");
        clickWhenShown(text("No"));
        waitFor(text("Defend_Win"));
        click(find(text("Back"), TextButton.class));
        atHome();
        // The same notice is then reached from the game options' Inbox, and its Yes must switch to
        // initReplayBattle with GameDialog.result holding the replay code.
        tap(ObjectType.house, 2);
        clickWhenShown(text("Inbox"));
        clickWhenShown(text("view_symbol"));
        waitFor(text("Replay_Question"));
        click(find(text("Yes"), TextButton.class));
        assertEquals(GameStateType.initReplayBattle, Singletons.GameState.GetState());
        assertEquals(replay, GameDialog.result);
    }

    @Test
    public void teamInboxRowOpensTheMemberWhoJoined() throws Exception {
        startServer(0);
        PlayerDTO bob = newPlayer("Bob"), ann = newPlayer("Ann");
        TeamDTO reds = team(bob, "Reds");
        // Ann's join by code makes a Team_Joined row in Reds' inbox, and opening it must pass
        // Ann's Code on with the state viewplayerini.
        server.handle("/ver1/GAC/" + ann.ID + "/" + reds.Code, "");
        logIn(bob);
        tap(ObjectType.house, 2);
        clickWhenShown(text("Team_Inbox"));
        waitFor(text("Team_Joined"));
        click(find(text("view_symbol"), TextButton.class));
        clickWhenShown(text("Yes"));
        assertEquals(GameStateType.viewplayerini, Singletons.GameState.GetState());
        assertEquals(ann.Code, GameDialog.result);
    }

    @Test
    public void aRankingListWithNoEntriesYetIsListedWithTheOthers() throws Exception {
        startServer(0);
        logIn(newPlayer("Bob"));
        // The lists are built by hand, with a Team_Ranking list whose entries are left as created,
        // and passed straight to DialogRankListsV2 on the current stage.
        RankingListsDTO lists = new RankingListsDTO();
        RankingListDTO teams = new RankingListDTO();
        teams.n = "Team_Ranking"; // no team yet
        lists.lst = Array.with(teams);
        GameDialog.DialogRankListsV2(lists, stage(), GameStateType.singleplayerdialog, GameStateType.PullPlayerNotices, false);
        assertNotNull(find("Top: 0", Label.class));
    }

    @Test
    public void rankingListsGoOnAfterBackAndATeamRowOpensThatTeam() throws Exception {
        startServer(0);
        PlayerDTO bob = newPlayer("Bob");
        team(newPlayer("Ann"), "Reds");
        logIn(bob);
        tap(ObjectType.house, 2);
        clickWhenShown(text("Ranking"));
        clickWhenShown(text("View")); // the last list, the teams'
        waitFor("Reds");
        clickWhenShown(text("Back"));
        atHome();
        // After Back, the ranking dialog must be gone from the stage, so no Reds label is left
        // behind.
        assertNull(find("Reds", Label.class));
        tap(ObjectType.house, 2);
        clickWhenShown(text("Ranking"));
        clickWhenShown(text("View"));
        // The second visit opens the team row through view_symbol and Yes, which must show Reds'
        // details.
        clickWhenShown(text("view_symbol"));
        clickWhenShown(text("Yes"));
        waitFor(text("Team") + ": Reds");
    }
}
