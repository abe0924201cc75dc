package com.pritelor.demoOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.Singletons;

import java.net.ServerSocket;
import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Standin;

/** The client against the stand-in game server (stubs/standin), headless with GL mocked; the test drives the frames. */
public class ServerLoginTest {
    private Standin server;
    private MyGame game;

    @Before
    public void startClient() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = ".prefs/demoOne-test/";
        game = new MyGame(() -> "TEST");
        new HeadlessApplication(game, config) {
            @Override
            protected void mainLoop() {
                // no loop of its own: the test calls create and render
            }
        };
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(call -> status(call.getArgument(2), call.getArgument(1), GL20.GL_COMPILE_STATUS))
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(call -> status(call.getArgument(2), call.getArgument(1), GL20.GL_LINK_STATUS))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = spy(Gdx.graphics);
        doReturn(800).when(graphics).getWidth();
        doReturn(480).when(graphics).getHeight();
        doReturn(800).when(graphics).getBackBufferWidth();
        doReturn(480).when(graphics).getBackBufferHeight();
        doReturn(1 / 60f).when(graphics).getDeltaTime();
        doReturn(gl).when(graphics).getGL20();
        Gdx.graphics = graphics;
        Preferences prefs = Gdx.app.getPreferences("pritelor");
        prefs.clear();
        prefs.putString("Config", "{TutorialIntro:true}");
        prefs.flush();
        Config.SavePlayerID("");
        Singletons.ScreenDict.remove("GameScreen");
    }

    @After
    public void stopServer() throws Exception {
        Gdx.files.external(".prefs/demoOne-test/").deleteDirectory();
        if (server != null) server.stop();
    }

    @Test
    public void returningPlayerLogsInThroughRankingAndInboxToTheOwnBase() throws Exception {
        int port = startServer(0);
        PlayerDTO in = new PlayerDTO();
        in.Name = "Bob";
        in.Race = RaceType.ninja;
        in.Lang = "en";
        String reply = server.handle("/ver1/WP/YOUR_SERVER_KEY", new Json().toJson(in));
        PlayerDTO stored = new Json().fromJson(PlayerDTO.class, reply);
        Config.SavePlayerID(stored.ID);

        game.create();
        game.resize(800, 480);
        String back = Singletons.LanguageHelper.i18n.get("Back");
        runUntil(() -> find(back, TextButton.class) != null && Singletons.GameState.GetState() == GameStateType.singleplayerdialog);
        assertEquals("http://127.0.0.1:" + port, Config.MAINHOST);
        click(find(back, TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);

        assertEquals(stored.ID, Singletons.currentGame.ID);
        assertEquals(stored.Code, Singletons.currentGame.Code);
        assertEquals(stored.BaseObjectList.size, Singletons.currentGame.BaseObjectList.size);
        assertEquals(stored.CommonCurrency, Singletons.currentGame.CommonCurrency);
    }

    @Test
    public void refusedConnectionShowsTheNetworkFailureAndItsOkRetriesTheVersionCheck() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("demoOne.server", "http://127.0.0.1:" + port);

        game.create();
        game.resize(800, 480);
        String failed = Singletons.LanguageHelper.i18n.get("Network_Connection_Failed");
        runUntil(() -> find(failed, Label.class) != null);

        startServer(port);
        click(find(Singletons.LanguageHelper.i18n.get("OK"), TextButton.class));
        runUntil(() -> Config.MAINHOST.equals("http://127.0.0.1:" + port));
    }

    private int startServer(int port) throws Exception {
        server = new Standin("stubs/standin/catalog.json", "127.0.0.1");
        port = server.start(port);
        System.setProperty("demoOne.server", "http://127.0.0.1:" + port);
        return port;
    }

    /**
     * Renders frames until done. A sent request gets up to 5 s to be answered before the next
     * frame: an answer that lands while that frame opens the waiting window is overwritten by it.
     */
    private void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("stuck in " + Singletons.GameState.GetState(), System.currentTimeMillis() < end);
            for (int i = 0; i < 5000 && Singletons.GameState.GetState() == GameStateType.NetworkWaitingini; i++) Thread.sleep(1);
            game.render();
        }
    }

    private static Stage stage() {
        GameScreen screen = (GameScreen) Singletons.ScreenDict.get("GameScreen");
        return screen == null ? null : screen.buttonstage;
    }

    /** The last visible actor of that class on the game screen's stage whose text is that text. */
    private static Actor find(String text, Class<?> type) {
        return stage() == null ? null : find(stage().getRoot(), text, type);
    }

    private static Actor find(Group group, String text, Class<?> type) {
        Actor found = null;
        for (Actor a : group.getChildren()) {
            if (!a.isVisible()) continue;
            if (type.isInstance(a) && text.contentEquals(a instanceof Label ? ((Label) a).getText() : ((TextButton) a).getText())) found = a;
            if (a instanceof Group) {
                Actor inner = find((Group) a, text, type);
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    private void click(Actor button) {
        assertNotNull(button);
        Vector2 p = stage().stageToScreenCoordinates(button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
        stage().touchDown((int) p.x, (int) p.y, 0, 0);
        stage().touchUp((int) p.x, (int) p.y, 0, 0);
    }

    private static Object status(IntBuffer params, int pname, int statusName) {
        params.put(0, pname == statusName ? GL20.GL_TRUE : 0);
        return null;
    }
}
