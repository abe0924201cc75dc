/*
 * Drives the options menu, credits, hidden admin terminal, error handling, camera input and rating
 * prompt through the real UI on top of ClientHarness. Each test starts a server, either
 * startServer or startServerAnswering, which overrides one request path. It then logs in a player,
 * clicks actors found by translated text, and waits with runUntil until Singletons.GameState or a
 * label changes. Results are read from static state the game shares: GameState, ScreenDict,
 * MusicHelper, and the JSON config in the "pritelor" preferences.
 */
package com.pritelor.demoOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.ConfigDTO;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.Singletons;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

import standin.Standin;

public class OptionsJobsTest extends ClientHarness {

    /**
     * The Credits button exists only once the game options dialog is open, so it serves as the
     * ready signal.
     */
    private void openGameOptions() {
        click(withListener(GameScreenGameOptionsListener.class));
        runUntil(() -> find(text("Credits"), TextButton.class) != null);
    }

    /**
     * Reads the live screen from the static dictionary so its camera can be checked after input
     * events.
     */
    private static GameScreen screen() {
        return (GameScreen) Singletons.ScreenDict.get("GameScreen");
    }

    @Test
    public void theMusicAndSoundScreenTakesTheInputBackWhenShown() throws Exception {
        startServer(0);
        logIn(newPlayer("Ann"));
        // The test reads input[0] as the processor most recently set on Gdx.input.
        InputProcessor[] input = recordInput();
        ConfigScreen config = new ConfigScreen();
        InputProcessor own = input[0];
        // show() must reinstall the processor the ConfigScreen had before another one replaced it.
        Gdx.input.setInputProcessor(mock(InputProcessor.class)); // another screen takes the input
        config.show();
        assertSame(own, input[0]);
    }

    @Test
    public void musicAndSoundOffAreSavedTheMusicStopsAtOnceAndPerformanceAsksForARestart() throws Exception {
        startServer(0);
        logIn(newPlayer("Ann"));
        // The chained assignment installs a mock in the helper and keeps a handle for verify;
        // background music is mocked before the dialog opens, battle and market music after.
        Music music = Singletons.MusicHelper.backgroundMusic = mock(Music.class);
        openGameOptions();
        Music battle = Singletons.MusicHelper.battleMusic = mock(Music.class);
        Music market = Singletons.MusicHelper.EditPurchaseMusic = mock(Music.class);
        click(find(text("Music"), TextButton.class));
        click(find(text("Off"), TextButton.class));
        runUntil(() -> find(text("Credits"), TextButton.class) != null);
        // Switching music off must stop all three tracks at once, not only on a later start.
        verify(music).stop();
        verify(battle).stop();
        verify(market).stop();
        click(find(text("Sound"), TextButton.class));
        click(find(text("Off"), TextButton.class));
        runUntil(() -> find(text("Credits"), TextButton.class) != null);
        // The dialog persists the config as JSON under key "Config"; decoding it with libGDX Json
        // gives the flags it wrote.
        ConfigDTO saved = new Json().fromJson(ConfigDTO.class, Gdx.app.getPreferences("pritelor").getString("Config"));
        assertFalse(saved.Music);
        assertFalse(saved.Soundeffects);

        // A spy keeps real behaviour, including getPreferences, while recording the later exit()
        // call.
        Gdx.app = spy(Gdx.app);
        click(find(text("Performance"), TextButton.class));
        click(find(text("On"), TextButton.class));
        runUntil(() -> find(text("Restart_Game"), Label.class) != null);
        assertTrue(new Json().fromJson(ConfigDTO.class, Gdx.app.getPreferences("pritelor").getString("Config")).HighPerformanceDevice);
        click(find(text("OK"), TextButton.class));
        // The restart prompt's OK only sets EXITGAME; exit is called during a later frame, hence
        // the manual render before verify.
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.EXITGAME);
        game.render();
        verify(Gdx.app).exit();
    }

    @Test
    public void creditsListTheGroupsAndTheirBackReturnsToTheBase() throws Exception {
        startServer(0);
        logIn(newPlayer("Ann"));
        openGameOptions();
        click(find(text("Credits"), TextButton.class));
        // Tester_Credits marks the credits dialog; libGDX must be among the listed groups.
        runUntil(() -> find(text("Tester_Credits"), Label.class) != null);
        assertTrue(find("libGDX", Label.class) != null);
        click(find(text("Back"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
    }

    @Test
    public void aTesterNameClickedElevenTimesOpensTheAdminTerminalWhichSendsServerAndShowsTheHostsForTheRest() throws Exception {
        startServer(0);
        logIn(newPlayer("Ann"));
        openGameOptions();
        click(find(text("Credits"), TextButton.class));
        runUntil(() -> find("Robin", Label.class) != null);
        // The label sits in a scroll pane, so it is scrolled into view before the eleven clicks.
        scrollTo(find("Robin", Label.class));
        for (int i = 0; i < 11; i++) click(find("Robin", Label.class));
        runUntil(() -> find("LOADING HIDDEN ADMIN TERMINAL...", Label.class) != null);

        type(field(), "server");
        click(find(text("Send_Terminal_Command"), TextButton.class));
        // The server command's reply is the newest terminal line, read through lastTerminalLine.
        runUntil(() -> lastTerminalLine().startsWith("stand-in game server"));

        type(field(), "hosts");
        click(find(text("Send_Terminal_Command"), TextButton.class));
        // The hosts reply is one label with MAINHOST and CHATHOST separated by a space; its OK
        // returns to the terminal, whose Back returns to the base.
        runUntil(() -> find(Config.MAINHOST + " " + Config.CHATHOST, Label.class) != null);
        click(find(text("OK"), TextButton.class));
        runUntil(() -> find("LOADING HIDDEN ADMIN TERMINAL...", Label.class) != null);
        click(find(text("Back"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
    }

    private static String lastTerminalLine() {
        // peek returns the last child of the static scrollTable, which is the most recently
        // appended line.
        return ((Label) GameDialog.scrollTable.getChildren().peek()).getText().toString();
    }

    /** The stand-in, except that its answers to one path are the given one (null: the connection drops). */
    private List<String> startServerAnswering(String path, String answer, CountDownLatch go) throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>(); // the server's threads add while the test reads
        // Requests are served from the catalog file on the loopback address; handle records each
        // one and passes all but the chosen path to the normal handling.
        server = new Standin("stubs/standin/catalog.json", "127.0.0.1") {
            @Override
            public String handle(String target, String body) {
                seen.add(target + " " + body);
                // A prefix match, so "CR/" catches every request whose target starts with
                // /ver1/CR/.
                if (!target.startsWith("/ver1/" + path)) return super.handle(target, body);
                try {
                    // Blocks the server thread until the test releases the latch; a latch of zero
                    // returns at once.
                    go.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                if (answer == null) throw new IllegalStateException("dropped");
                return answer;
            }
        };
        // start(0) lets the system pick a free port and returns it; the client is pointed at that
        // port through the demoOne.server property.
        System.setProperty("demoOne.server", "http://127.0.0.1:" + server.start(0));
        return seen;
    }

    @Test
    public void anExceptionInAStateIsReportedAndTheGameRestartsAtTheVersionCheck() throws Exception {
        // The credits answer is cut-off JSON, so handling it inside the credits state throws.
        List<String> seen = startServerAnswering("CR/", "{\"softwarecredits\":####", new CountDownLatch(0));
        logIn(newPlayer("Ann"));
        openGameOptions();
        // Counts version checks so far; a later rise shows the game restarted at the version
        // check.
        int checks = (int) seen.stream().filter(s -> s.startsWith("/ver1/GV/")).count();
        click(find(text("Credits"), TextButton.class));
        runUntil(() -> seen.stream().anyMatch(s -> s.startsWith("/ver1/WE/")));
        // The first error report must mention loadcredits_success, the state that threw.
        assertTrue(seen.stream().filter(s -> s.startsWith("/ver1/WE/")).findFirst().get().contains("loadcredits_success"));
        runUntil(() -> seen.stream().filter(s -> s.startsWith("/ver1/GV/")).count() > checks);
        // After the restart the game settles in singleplayerdialog with a Back button showing.
        runUntil(() -> find(text("Back"), TextButton.class) != null && Singletons.GameState.GetState() == GameStateType.singleplayerdialog);
    }

    @Test
    public void theWaitingWindowShowsWhileARequestRunsAndAFailedOneOffersToReloadThePlayer() throws Exception {
        CountDownLatch go = new CountDownLatch(1);
        startServerAnswering("CR/", null, go);
        logIn(newPlayer("Ann"));
        openGameOptions();
        click(find(text("Credits"), TextButton.class));
        // While the handler is blocked on the latch, the waiting window stays up; countDown then
        // lets the handler throw, so the request fails.
        runUntil(() -> find(text("Waiting_For_Network"), Label.class) != null);
        go.countDown();
        runUntil(() -> find(text("Network_Connection_Failed"), Label.class) != null);
        // The waiting window must be removed when the failure dialog replaces it.
        assertTrue(find(text("Waiting_For_Network"), Label.class) == null);
        click(find(text("OK"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
    }

    @Test
    public void escapeEndsAMoveReturnsHomeThenOffersTheExitAndTheWheelZoomsWithinTheLimits() throws Exception {
        InputProcessor[] input = recordInput();
        startServer(0);
        logIn(newPlayer("Ann"));
        // The first tap on the transport ship prepares a move and the second starts it.
        tap(ObjectType.transportship, 1);
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.MovePositionPrep);
        tap(ObjectType.transportship, 1);
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.MovePosition);
        // ESCAPE is handled synchronously: the state is EndMovePostion before any frame, and the
        // game then returns to single by itself.
        input[0].keyDown(Input.Keys.ESCAPE);
        assertEquals(GameStateType.EndMovePostion, Singletons.GameState.GetState());
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);

        openGameOptions();
        // Inside options ESCAPE closes the dialog; on the bare base it opens the Exit
        // confirmation.
        input[0].keyDown(Input.Keys.ESCAPE);
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
        input[0].keyDown(Input.Keys.ESCAPE);
        runUntil(() -> find(text("Exit"), Label.class) != null);
        click(find(text("Cancel"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);

        // One notch of -1 is expected to give 3.6, which is 0.5 under the 4.1 that the pinch test
        // below starts from; ten notches either way overshoot and are clamped to MAX_ZOOM or
        // MIN_ZOOM.
        input[0].scrolled(0, -1);
        assertEquals(3.6f, screen().cam.zoom, 1e-4);
        input[0].scrolled(0, 10);
        assertEquals(Config.MAX_ZOOM, screen().cam.zoom, 1e-4);
        input[0].scrolled(0, -10);
        assertEquals(Config.MIN_ZOOM, screen().cam.zoom, 1e-4);
    }

    @Test
    public void exitDialogOkEndsTheGame() throws Exception {
        InputProcessor[] input = recordInput();
        startServer(0);
        logIn(newPlayer("Ann"));
        Gdx.app = spy(Gdx.app);
        // BACK opens the same Exit dialog as ESCAPE on the bare base.
        input[0].keyDown(Input.Keys.BACK);
        runUntil(() -> find(text("Exit"), Label.class) != null);
        click(find(text("OK"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.EXITGAME);
        game.render();
        verify(Gdx.app).exit();
    }

    @Test
    public void dragPansTheMapAndPinchZoomsWithinTheLimits() throws Exception {
        InputProcessor[] input = recordInput();
        startServer(0);
        logIn(newPlayer("Ann"));
        float x = screen().cam.position.x;
        // Dragging pointer 0 right by 100 pixels moves the camera left, so the map follows the
        // finger.
        input[0].touchDown(400, 300, 0, 0);
        input[0].touchDragged(450, 300, 0);
        input[0].touchDragged(500, 300, 0);
        input[0].touchUp(500, 300, 0, 0);
        assertTrue(screen().cam.position.x < x);

        input[0].touchDown(350, 300, 0, 0);
        // A second pointer starts a pinch 100 pixels from the first; moving it to 470 widens that
        // to 120, so zoom becomes 4.1 * 100 / 120, about 3.417.
        input[0].touchDown(450, 300, 1, 0);
        input[0].touchDragged(470, 300, 1);
        assertEquals(4.1f * 100 / 120, screen().cam.zoom, 1e-4);
        // A 400-pixel spread would pass the lower limit and a 10-pixel one the upper limit, so
        // both end clamped.
        input[0].touchDragged(750, 300, 1);
        assertEquals(Config.MIN_ZOOM, screen().cam.zoom, 1e-4);
        input[0].touchDragged(360, 300, 1);
        assertEquals(Config.MAX_ZOOM, screen().cam.zoom, 1e-4);
    }

    @Test
    public void backFromTheFirstBattleWithFlagsAsksForARatingWhoseOkOpensTheStorePage() throws Exception {
        startServer(0);
        PlayerDTO ann = newPlayer("Ann");
        newPlayer("Ben");
        readyToSearch(ann);
        logIn(ann);
        searchTheGalaxy();
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.SearchingEnemies);
        // Tapping one tile right of and above the first enemy's base origin selects that player
        // and opens viewingplayer.
        SimpleObject ship = Singletons.ObjectDisplaylistSpaceEnemies.get(0).AsteroidBase;
        tapTile(ship.x + 1, ship.y + 1);
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.viewingplayer);
        click(find(text("Attack"), TextButton.class));
        click(find(text("OK"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.battle);
        // k % 2 picks the column and k / 2 the row, so the six taps cover (22,20), (23,20),
        // (22,21), (23,21), (22,22) and (23,22).
        for (int k = 0; k < 6; k++) {
            tapTile(22 + k % 2, 20 + k / 2);
            runUntil(() -> Singletons.GameState.GetState() == GameStateType.battle);
        }
        // Waits until either the battle ends by itself (Replay shows) or the battle counter passes
        // 20, in which case the test retreats.
        runUntil(() -> Singletons.BattleHelper.counter > 20 || find(text("Replay"), TextButton.class) != null);
        if (find(text("Replay"), TextButton.class) == null) {
            click(withListener(GameScreenRetreatListener.class)); // Retreat
            click(find(text("Yes"), TextButton.class));
        }
        runUntil(() -> find(text("Replay"), TextButton.class) != null);
        // openURI is stubbed so the store page is recorded but not opened.
        Gdx.net = spy(Gdx.net);
        doReturn(true).when(Gdx.net).openURI(anyString());
        click(find(text("Back"), TextButton.class));
        okUntil(text("Please_Rate"));
        click(find(text("OK"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
        // The rating dialog's OK must open exactly this store page.
        verify(Gdx.net).openURI("https://play.google.com/store/apps/details?id=com.pritelor.demoOneGameEngine.SantaClash");
    }
}
