package com.pritelor.demoOne;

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
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.WorkObjectDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.utils.CacheHelper;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.Singletons;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import standin.Standin;

/**
 * The client against the stand-in game server (stubs/standin), headless with GL mocked; the test
 * drives the frames and touches the game screen's stage as a user would.
 */
public abstract class ClientHarness {
    /** Under the home folder, one for each test run, so that runs side by side don't share preferences. */
    private static final String PREFERENCES = ".prefs/demoOne-test-" + ProcessHandle.current().pid() + "/";
    protected Standin server;
    protected MyGame game;

    @Before
    public void startClient() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = PREFERENCES;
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
        Gdx.files.external(PREFERENCES).deleteDirectory();
        if (server != null) server.stop();
    }

    /** Starts the stand-in on that port (0: a free one) and points the client at it. */
    protected int startServer(int port) throws Exception {
        server = new Standin("stubs/standin/catalog.json", "127.0.0.1");
        port = server.start(port);
        System.setProperty("demoOne.server", "http://127.0.0.1:" + port);
        return port;
    }

    /** The stand-in, except that it answers the next request to each given path once with the given text. */
    protected List<String> startServerAnsweringOnce(Map<String, String> once) throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>(); // the server's threads add while the test reads
        server = new Standin("stubs/standin/catalog.json", "127.0.0.1") {
            @Override
            public String handle(String target, String body) {
                seen.add(target);
                for (String path : once.keySet())
                    if (target.startsWith("/ver1/" + path)) return once.remove(path);
                return super.handle(target, body);
            }
        };
        System.setProperty("demoOne.server", "http://127.0.0.1:" + server.start(0));
        return seen;
    }

    /** A player stored on the stand-in, made as the client's new-player request makes one. */
    protected PlayerDTO newPlayer(String name) {
        PlayerDTO in = new PlayerDTO();
        in.Name = name;
        in.Race = RaceType.ninja;
        in.Lang = "en";
        return new Json().fromJson(PlayerDTO.class, server.handle("/ver1/WP/YOUR_SERVER_KEY", new Json().toJson(in)));
    }

    /** Starts the game as that returning player and closes the start-up ranking, on to the own base. */
    protected void logIn(PlayerDTO player) {
        Config.SavePlayerID(player.ID);
        game.create();
        game.resize(800, 480);
        String back = text("Back");
        runUntil(() -> find(back, TextButton.class) != null && Singletons.GameState.GetState() == GameStateType.singleplayerdialog);
        click(find(back, TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
    }

    /** Renders frames until done. */
    protected void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("stuck in " + Singletons.GameState.GetState(), System.currentTimeMillis() < end);
            game.render();
        }
    }

    protected static String text(String key) {
        return Singletons.LanguageHelper.i18n.get(key);
    }

    protected static Stage stage() {
        GameScreen screen = (GameScreen) Singletons.ScreenDict.get("GameScreen");
        return screen == null ? null : screen.buttonstage;
    }

    /** The last visible actor of that class on the game screen's stage whose text is that text. */
    protected static Actor find(String text, Class<?> type) {
        return stage() == null ? null : find(stage().getRoot(), text, type);
    }

    private static Actor find(Group group, String text, Class<?> type) {
        Actor found = null;
        for (Actor a : group.getChildren()) {
            if (!a.isVisible()) continue;
            if (type.isInstance(a) && text.contentEquals(a instanceof Label ? ((Label) a).getText() : a instanceof TextButton ? ((TextButton) a).getText() : "")) found = a;
            if (a instanceof Group) {
                Actor inner = find((Group) a, text, type);
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    /** The last visible text field on the game screen's stage. */
    protected static TextField field() {
        return field(stage().getRoot());
    }

    private static TextField field(Group group) {
        TextField found = null;
        for (Actor a : group.getChildren()) {
            if (!a.isVisible()) continue;
            if (a instanceof TextField) found = (TextField) a;
            if (a instanceof Group && field((Group) a) != null) found = field((Group) a);
        }
        return found;
    }

    /** Types into the field as the keyboard does, one key at a time. */
    protected static void type(TextField field, String text) {
        stage().setKeyboardFocus(field);
        for (char c : text.toCharArray()) stage().keyTyped(c);
    }

    protected static void click(Actor button) {
        assertNotNull(button);
        Vector2 p = stage().stageToScreenCoordinates(button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
        stage().touchDown((int) p.x, (int) p.y, 0, 0);
        stage().touchUp((int) p.x, (int) p.y, 0, 0);
    }

    private static Object status(IntBuffer params, int pname, int statusName) {
        params.put(0, pname == statusName ? GL20.GL_TRUE : 0);
        return null;
    }

    /** The last visible actor on the game screen's stage that has a listener of that class (an image button's). */
    protected static Actor withListener(Class<?> type) {
        return withListener(stage().getRoot(), type);
    }

    private static Actor withListener(Group group, Class<?> type) {
        Actor found = null;
        for (Actor a : group.getChildren()) {
            if (!a.isVisible()) continue;
            for (Object l : a.getListeners()) if (type.isInstance(l)) found = a;
            if (a instanceof Group && withListener((Group) a, type) != null) found = withListener((Group) a, type);
        }
        return found;
    }

    /** Scrolls the scroll pane that holds the actor until the actor is in view, as a drag would. */
    protected void scrollTo(Actor actor) {
        Actor pane = actor;
        while (!(pane instanceof ScrollPane)) pane = pane.getParent();
        Vector2 p = actor.localToAscendantCoordinates(((ScrollPane) pane).getActor(), new Vector2());
        ((ScrollPane) pane).scrollTo(p.x, p.y, actor.getWidth(), actor.getHeight());
        ((ScrollPane) pane).updateVisualScroll();
        game.render(); // the pane moves its content when drawn
    }

    /** Keeps the input processor the game installs (the headless input drops it), to send it keys, wheel turns and touches. */
    protected static InputProcessor[] recordInput() {
        InputProcessor[] processor = new InputProcessor[1];
        Input input = spy(Gdx.input);
        doAnswer(call -> processor[0] = call.getArgument(0)).when(input).setInputProcessor(any());
        Gdx.input = input;
        return processor;
    }

    /** Taps the map at the middle of the last shown object of that type, count taps in a row as a finger does. */
    protected static void tap(ObjectType type, int count) throws Exception {
        GameScreen screen = (GameScreen) Singletons.ScreenDict.get("GameScreen");
        SimpleObject o = null;
        for (SimpleObject s : Singletons.ObjectDisplaylist) if (s.baseObject.Type == type) o = s;
        Field iso = GameScreen.class.getDeclaredField("isoTransform");
        iso.setAccessible(true);
        Vector3 p = screen.cam.project(new Vector3(o.x + o.sizeWidth / 2, o.y + o.sizeHieght / 2, 0).mul((Matrix4) iso.get(screen)));
        for (int i = 1; i <= count; i++) screen.tap(p.x, Gdx.graphics.getHeight() - p.y, i, 0);
    }

    /** The notices, rankings and lists that the client caches for its run start empty for each test, as in a new run. */
    @Before
    public void emptyCache() {
        Singletons.CacheHelper = new CacheHelper();
    }

    /** The player as the stand-in stores it (not a copy), to set up what a test needs. */
    @SuppressWarnings("unchecked")
    protected PlayerDTO stored(PlayerDTO p) throws Exception {
        Field players = Standin.class.getDeclaredField("players");
        players.setAccessible(true);
        return ((java.util.Map<String, PlayerDTO>) players.get(server)).get(p.ID);
    }

    /** Taps the middle of that map tile (a ship in space, a free tile in battle) as the gesture detector hands a tap on. */
    protected static void tapTile(float x, float y) throws Exception {
        GameScreen screen = (GameScreen) Singletons.ScreenDict.get("GameScreen");
        Field iso = GameScreen.class.getDeclaredField("isoTransform");
        iso.setAccessible(true);
        Vector3 p = screen.cam.project(new Vector3(x + .5f, y + .5f, 0).mul((Matrix4) iso.get(screen)));
        screen.tap(p.x, Gdx.graphics.getHeight() - p.y, 1, 0);
    }

    /** Buys that on the stand-in for the player, puts it there and ends all its work at once. */
    protected void own(PlayerDTO p, String tID, int x, int y) throws Exception {
        String id = server.handle("/ver1/B/" + p.ID + "/" + tID, "");
        for (BaseObjectDTO o : stored(p).BaseObjectList) if (o.ID.equals(id)) { o.x = x; o.y = y; }
        for (WorkObjectDTO w : stored(p).WorkList) w.clienttimestampLong = 0L;
    }

    /** Clicks OK until that text shows. */
    protected void okUntil(String label) {
        runUntil(() -> find(label, Label.class) != null || find(text("OK"), TextButton.class) != null);
        while (find(label, Label.class) == null) {
            click(find(text("OK"), TextButton.class));
            runUntil(() -> find(label, Label.class) != null || find(text("OK"), TextButton.class) != null);
        }
    }

    /** Gives the player a minion pod and the six ready warriors that a search of the galaxy asks for. */
    protected void readyToSearch(PlayerDTO p) throws Exception {
        own(p, "POD1", 25, 25);
        for (int i = 0; i < 6; i++) own(p, "WAR1", 0, 0);
    }

    /** The antenna, through the Battle tutorial the first time, then OK to Explore_Galaxy. */
    protected void searchTheGalaxy() {
        click(withListener(GameScreenSpaceSearchListener.class));
        okUntil(text("Explore_Galaxy"));
        click(find(text("OK"), TextButton.class));
    }
}
