/*
 * Starts the game by setting logging and a global crash logger, recording the device and the
 * initial state in shared singletons, creating the shared AssetManager, and choosing a language
 * and server hosts by game type. It then creates the loading screen, registers it by name and
 * makes it current. The AssetManager and language helper are set up first because the loading
 * screen queues assets when it is constructed and reads translated text while rendering.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.IGameDevice;
import com.pritelor.demoOne.utils.LanguageHelper;
import com.pritelor.demoOne.utils.Singletons;

public class MyGame extends Game {
    GameScreen mainscreen;
    IGameDevice gameDevice;

    public MyGame(IGameDevice gameDevice) {
        this.gameDevice = gameDevice;
    }

    @Override
    public void create() {
        Gdx.app.setLogLevel(Application.LOG_INFO);
        Singletons.GameDevice = gameDevice;
        setDefaultUncaughtExceptionHandler();

        Singletons.GameState.SetState(GameStateType.versioncheck);

        Singletons.AssetManager = new AssetManager();

        // Each listed game type uses English and the same chat and main hosts; any other type
        // leaves the language helper and hosts as they were.
        switch (Config.GAME_TYPE) {
            case ClashOfMinions:     //english by default currently
                Singletons.LanguageHelper = new LanguageHelper("en", Config.GAME_TYPE);
                Config.CHATHOST = "chat.example";
                Config.MAINHOST = "http://main.example:8181";
                break;
            case ClashOfSantas:     //english by default currently
                Singletons.LanguageHelper = new LanguageHelper("en", Config.GAME_TYPE);
                Config.CHATHOST = "chat.example";
                Config.MAINHOST = "http://main.example:8181";
                break;
            case ClashOfDragons:     //english by default currently
                Singletons.LanguageHelper = new LanguageHelper("en", Config.GAME_TYPE);
                Config.CHATHOST = "chat.example";
                Config.MAINHOST = "http://main.example:8181";
                break;
        }



        //Strt loading assets now so that later on we'll have the proper classes loaded.
        LoadingScreen tempscreen = new LoadingScreen(this);
        Singletons.ScreenDict.put("LoadingScreen", tempscreen);


        ((Game) Gdx.app.getApplicationListener()).setScreen(tempscreen);
    }

    /**
     * Installs a default handler that logs any uncaught throwable, then passes it on to the
     * previously set handler, if there was one.
     */
    private static void setDefaultUncaughtExceptionHandler() {
        try {
            // Set the default uncaught exception handler for all threads.
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public final void uncaughtException(Thread thread, Throwable ex) {
                    Gdx.app.error("Error", "Uncaught Exception detected in thread: " + thread + " " + ex);
                    if (previous != null) previous.uncaughtException(thread, ex);
                }
            });

        } catch (SecurityException ex) {
            // A security manager may forbid replacing the handler, in which case startup continues
            // with only a logged error.
            Gdx.app.error("Error", "Could not set the Default Uncaught Exception Handler: " + ex);
        }
    }

}
