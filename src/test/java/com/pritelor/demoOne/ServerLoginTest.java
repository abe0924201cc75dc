/*
 * JUnit tests of the client's start-up against a local server: a returning player's log-in, an
 * uncaught-exception handler that must survive game.create(), and recovery from a refused
 * connection and from empty replies. Each test sets up the server side first, then drives the game
 * through create and resize and polls with runUntil for a label, a button or a Singletons value.
 * The steps therefore follow the order in which the client shows its dialogs. In the empty-reply
 * test, the test and the serving side share two collections: the seen list of requested paths and
 * the once map of replies, which the test refills before the second ranking.
 */
package com.pritelor.demoOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.Singletons;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class ServerLoginTest extends ClientHarness {

    @Test
    public void returningPlayerLogsInThroughRankingAndInboxToTheOwnBase() throws Exception {
        // The port returned here is the one Config.MAINHOST must point at once the log-in is done.
        int port = startServer(0);
        PlayerDTO stored = newPlayer("Bob");

        // Matching ID, Code, base-object count and common currency shows that the client took over
        // the stored player rather than a new one.
        logIn(stored);
        assertEquals("http://127.0.0.1:" + port, Config.MAINHOST);
        assertEquals(stored.ID, Singletons.currentGame.ID);
        assertEquals(stored.Code, Singletons.currentGame.Code);
        assertEquals(stored.BaseObjectList.size, Singletons.currentGame.BaseObjectList.size);
        assertEquals(stored.CommonCurrency, Singletons.currentGame.CommonCurrency);
    }

    @Test
    public void anUncaughtExceptionStillReachesTheHandlerSetBeforeTheStart() throws Exception {
        // The handler in place before the test is kept so that the finally block can restore it
        // for later tests in the same JVM.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> seen = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> seen.add(ex));
        try {
            // create runs after the handler is set and before the failing thread starts, so seen
            // holding the one exception shows that the handler set first still receives it.
            game.create();
            Thread failing = new Thread(() -> { throw new IllegalStateException("fault"); });
            failing.start();
            // The default handler runs in the dying thread before it ends, and join waits for that
            // end, so seen is filled by the time of the assertion.
            failing.join();
            assertEquals(1, seen.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void refusedConnectionShowsTheNetworkFailureAndItsOkRetriesTheVersionCheck() throws Exception {
        int port;
        // Opening a ServerSocket on port 0 and closing it at once gives a port that was free, with
        // nothing listening on it, so the first connection is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The address is set before game.create(), so the start-up's first contact goes to the
        // dead port.
        System.setProperty("demoOne.server", "http://127.0.0.1:" + port);

        game.create();
        game.resize(800, 480);
        runUntil(() -> find(text("Network_Connection_Failed"), Label.class) != null);

        // A server comes up on that same port only after the failure is shown, so the OK press can
        // reach it and the retried version check sets MAINHOST.
        startServer(port);
        click(find(text("OK"), TextButton.class));
        runUntil(() -> Config.MAINHOST.equals("http://127.0.0.1:" + port));
    }

    /** Waits for that failure dialog, checks that no error was reported instead, and presses its OK. */
    private void failureShownThenOk(String key, List<String> seen) {
        // The wait also ends on any request under /ver1/WE/, so a reported error fails the
        // assertion below at once instead of leaving the wait to run on for a label that will not
        // come.
        runUntil(() -> find(text(key), Label.class) != null || seen.stream().anyMatch(s -> s.startsWith("/ver1/WE/")));
        assertFalse(seen.stream().anyMatch(s -> s.startsWith("/ver1/WE/")));
        click(find(text("OK"), TextButton.class));
    }

    @Test
    public void emptyRepliesAlongTheLoginShowTheNetworkFailureWhoseOkRetries() throws Exception {
        // Map.of gives an immutable map, so it is copied into one the test can put GPR/ into again
        // later.
        Map<String, String> once = new ConcurrentHashMap<>(Map.of("OL/", "", "P/", "", "GPR/", ""));
        List<String> seen = startServerAnsweringOnce(once);
        // With the player's ID saved before create, the start-up has a returning player whose
        // requests meet the empty replies.
        Config.SavePlayerID(newPlayer("Bob").ID);
        game.create();
        game.resize(800, 480);

        for (int i = 0; i < 3; i++) failureShownThenOk("Network_Connection_Failed", seen); // purchase list, player, ranking
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);

        // GPR/ is armed again, so the ranking opened from the game options also gets one empty
        // reply.
        once.put("GPR/", "");
        click(withListener(GameScreenGameOptionsListener.class));
        runUntil(() -> find(text("Ranking"), TextButton.class) != null);
        click(find(text("Ranking"), TextButton.class));
        failureShownThenOk("Network_Connection_Failed", seen);
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
    }
}
