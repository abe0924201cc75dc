/*
 * Boots the whole game on libGDX's headless backend with a Mockito GL20 that reports every shader
 * compile and program link as successful, then checks what loading produced. An anonymous MyGame
 * swaps in a spied Graphics that returns the mock GL and an 800x480 size. Its create and render
 * store any Throwable in a shared AtomicReference instead of letting it reach the application
 * thread. The test thread polls that reference and Singletons.ScreenDict until GameScreen appears,
 * exits the app, then inspects AssetManager, TextureDict and SkinDict.
 */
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
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.utils.Singletons;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class LoadingAssetsTest {

    @Test
    public void loadsEveryAssetAndRegionAndOpensTheGameScreen() throws Exception {
        GL20 gl = mock(GL20.class);
        // libGDX treats a zero shader or program handle as a failed creation, so both return 1.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Writes 1 into slot 0 of the third-argument IntBuffer only for GL_COMPILE_STATUS, so the
        // shader counts as compiled; other queries, such as the info-log length, read 0.
        doAnswer(inv -> status(inv.getArgument(2), (int) inv.getArgument(1) == GL20.GL_COMPILE_STATUS))
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(inv -> status(inv.getArgument(2), (int) inv.getArgument(1) == GL20.GL_LINK_STATUS))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        // Both static GL fields must point at the mock before the HeadlessApplication starts
        // calling create.
        Gdx.gl = Gdx.gl20 = gl;
        // ScreenDict is static, so an entry from an earlier test would end the wait below at once.
        Singletons.ScreenDict.clear();

        // Carries a Throwable from the application thread, where create and render run, to the
        // polling test thread.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        MyGame game = new MyGame(() -> "DESK") {
            @Override
            public void create() {
                // the headless graphics have no GL and a 0x0 window
                Graphics g = spy(Gdx.graphics);
                doReturn(gl).when(g).getGL20();
                doReturn(800).when(g).getWidth();
                doReturn(480).when(g).getHeight();
                Gdx.graphics = g;
                // Catching Throwable keeps the headless loop alive and lets the test fail with the
                // real cause.
                try { super.create(); } catch (Throwable t) { failure.set(t); }
            }

            @Override
            public void render() {
                // stops before GameScreen's first frame, which starts the version check on the server
                if (failure.get() != null || Singletons.ScreenDict.get("GameScreen") != null) return;
                try { super.render(); } catch (Throwable t) { failure.set(t); }
            }
        };
        HeadlessApplication app = new HeadlessApplication(game);
        try {
            // At most 600 polls of 100 ms, about one minute; the loop stops early on a failure or
            // once GameScreen is registered.
            for (int i = 0; i < 600 && failure.get() == null && Singletons.ScreenDict.get("GameScreen") == null; i++) {
                Thread.sleep(100);
            }
            // The recorded Throwable becomes the cause, so the report keeps its stack trace.
            if (failure.get() != null) throw new AssertionError("loading failed", failure.get());
            assertTrue(Singletons.ScreenDict.get("GameScreen") instanceof GameScreen);
        } finally {
            // Exits in finally so the application thread also stops when an assertion fails.
            app.exit();
        }

        // the headless audio reads no file, so the music and sounds are looked for here
        for (String name : Singletons.AssetManager.getAssetNames()) {
            Class<?> type = Singletons.AssetManager.getAssetType(name);
            if (type == Music.class || type == Sound.class) {
                assertTrue(name, Gdx.files.internal(name).exists());
            }
        }
        // a region that an animation asks for and the atlas lacks is kept as null
        for (Map.Entry<ObjectType, IObjectTexture> e : Singletons.TextureDict.entrySet()) {
            // getDeclaredFields sees only fields declared on the concrete class, not inherited
            // ones; each TextureRegion[] field is read reflectively, and the message names the
            // ObjectType and the field.
            for (Field f : e.getValue().getClass().getDeclaredFields()) {
                if (f.getType() != TextureRegion[].class) continue;
                f.setAccessible(true);
                for (TextureRegion r : (TextureRegion[]) f.get(e.getValue())) {
                    assertNotNull(e.getKey() + "." + f.getName(), r);
                }
            }
        }
        // Skin.getDrawable throws when no resource has the name, so a missing name fails here even
        // before assertNotNull.
        Skin skin = Singletons.SkinDict.get(SkinType.Defaultv4);
        for (String name : new String[] {"blue-down", "blue-up", "orange-up", "orange-down", "yellow_button07",
                "yellow_button08", "black-window-120", "grey-window", "grey-60-window", "blue-60",
                "blue-window-120", "green-window-120", "chat-bubble"}) {
            assertNotNull(name, skin.getDrawable(name));
        }
    }

    /**
     * Absolute put writes index 0 without moving the buffer position; the null is the Answer's
     * result for the void GL call.
     */
    private static Object status(IntBuffer out, boolean ok) {
        out.put(0, ok ? 1 : 0);
        return null;
    }
}
