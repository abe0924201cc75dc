/*
 * Robolectric test that starts the Android launcher activity and checks the icon, theme and label
 * it was given. It then plays the GL renderer's part by hand with mocked GL10 and GL20 until the
 * game leaves its loading screen for the game screen. The mocks report each shader compile and
 * program link as successful, so shaders build without a GPU. The frame loop runs for at most two
 * minutes.
 */
package com.pritelor.demoOne.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.content.pm.ActivityInfo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.pritelor.demoOne.GameScreen;
import com.pritelor.demoOne.LoadingScreen;
import com.pritelor.demoOne.utils.Singletons;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    /** Robolectric runs no GL thread: the test makes the renderer's calls, with GL mocked. */
    @Test
    public void launcherLoadsThePackagedAssetsUntilGameScreenOpens() throws Exception {
        // Without media info for a data source, Robolectric's shadow player refuses it, so each
        // sound is given as 1000 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).create().start().resume().visible().get();

        // The icon, theme and label are compared with fixed resource IDs, and the title must be
        // the label's string.
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        assertEquals(0x7f020000, info.getIconResource());
        assertEquals(0x7f040000, info.getThemeResource());
        assertEquals(0x7f030000, info.applicationInfo.labelRes);
        assertEquals(activity.getString(0x7f030000), activity.getTitle().toString());

        GL10 gl10 = mock(GL10.class);
        // Mockito returns null for an unstubbed String, so both mocks answer glGetString: GL10
        // with a version string and GL20 with an empty string.
        when(gl10.glGetString(anyInt())).thenReturn("OpenGL ES 2.0");
        GL20 gl20 = mock(GL20.class);
        when(gl20.glGetString(anyInt())).thenReturn("");
        // Nonzero handles are returned because a handle of 0 counts as a failed create.
        when(gl20.glCreateShader(anyInt())).thenReturn(1);
        when(gl20.glCreateProgram()).thenReturn(1);
        // GL_TRUE is written only for the compile status here and the link status below, so those
        // checks pass and every other query reads 0.
        doAnswer(call -> status(call.getArgument(2), call.getArgument(1), GL20.GL_COMPILE_STATUS))
                .when(gl20).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(call -> status(call.getArgument(2), call.getArgument(1), GL20.GL_LINK_STATUS))
                .when(gl20).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));

        AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
        graphics.onSurfaceCreated(gl10, mock(EGLConfig.class));
        // setGL20 follows onSurfaceCreated, so the mock is the GL20 in use when frames are drawn.
        graphics.setGL20(gl20);
        graphics.onSurfaceChanged(gl10, 800, 480);
        Game game = (Game) activity.getApplicationListener();
        assertTrue(game.getScreen() instanceof LoadingScreen);

        // The loading advances only as frames are drawn, and two minutes of wall time bound the
        // loop.
        long end = System.currentTimeMillis() + 120_000;
        while (!(game.getScreen() instanceof GameScreen) && System.currentTimeMillis() < end) {
            graphics.onDrawFrame(gl10);
        }
        // assertSame ties the shown screen to the instance registered as GameScreen, and it also
        // fails if the loop ran out of time.
        assertSame(Singletons.ScreenDict.get("GameScreen"), game.getScreen());
    }

    /**
     * Writes the query's answer into index 0 of params and returns null, as doAnswer needs for a
     * void method.
     */
    private static Object status(IntBuffer params, int pname, int statusName) {
        params.put(0, pname == statusName ? GL20.GL_TRUE : 0);
        return null;
    }
}
