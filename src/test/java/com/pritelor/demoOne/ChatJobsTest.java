package com.pritelor.demoOne;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Singletons;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Test;

/** Chat against the IRC server ngircd started with stubs/ngircd.conf (port 6667, or -DdemoOne.ircport). */
public class ChatJobsTest extends ClientHarness {

    @Test
    public void globalChatShowsAnotherUsersLineAndSendsTheCleanReplyToTheChannel() throws Exception {
        startServer(0);
        PlayerDTO me = newPlayer("Bob");
        server.handle("/ver1/B/" + me.ID + "/SAT1", ""); // the HUD has a chat button with a team satellite
        String team = server.handle("/ver1/WG/YOUR_SERVER_KEY", "{Name:\"Reds\",OwnerCode:\"" + me.Code + "\"}");
        InputProcessor[] input = recordInput();
        logIn(me);
        try (Socket other = new Socket("127.0.0.1", Integer.getInteger("demoOne.ircport", 6667))) {
            other.setSoTimeout(20_000);
            BufferedReader in = new BufferedReader(new InputStreamReader(other.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = other.getOutputStream();
            out.write("PASS IRC_PASSWORD_PLACEHOLDER\r\nNICK pOTHER-Ann\r\nUSER ann 0 * :Ann\r\nJOIN #lobby\r\n".getBytes());
            await(in, ":pOTHER-Ann!", " JOIN ");

            click(withListener(GameScreenChatListener.class));
            runLoopUntil(() -> Singletons.GameState.GetState() == GameStateType.IRCChat);
            await(in, ":" + me.ircusername + "!", " JOIN ");
            out.write("PRIVMSG #lobby :hello Bob\r\n".getBytes());
            runLoopUntil(() -> find("hello Bob", Label.class) != null && find("Ann:", Label.class) != null);

            TextButton send = (TextButton) find(text("Send_Chat_msg"), TextButton.class);
            type(GameDialog.chatText, "the canal"); // FilterHelper.ChatClean refuses it
            click(send);
            type(GameDialog.chatText, "hi Ann");
            input[0].keyTyped('\n'); // Enter, as libGDX 1.11 hands it on
            String line = await(in, ":" + me.ircusername + "!", " PRIVMSG ");
            assertTrue(line, line.endsWith(" PRIVMSG #lobby :hi Ann"));
            runLoopUntil(() -> find("hi Ann", Label.class) != null);

            click(find(text("Back"), TextButton.class));
            runLoopUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
            await(in, ":" + me.ircusername + "!", " QUIT ");

            // the team's chat, opened after Back in the same run, is in the team's own channel
            String channel = "#" + team.substring(0, team.length() / 2);
            out.write(("JOIN " + channel + "\r\n").getBytes());
            tap(ObjectType.teamstargate, 2);
            runLoopUntil(() -> find(text("Chat"), TextButton.class) != null);
            game.render(); // the team options take their places when drawn
            scrollTo(find(text("Chat"), TextButton.class));
            click(find(text("Chat"), TextButton.class));
            runLoopUntil(() -> Singletons.GameState.GetState() == GameStateType.IRCChat);
            line = await(in, ":" + me.ircusername + "!", " JOIN ");
            assertTrue(line, line.endsWith(channel));
            out.write(("PRIVMSG " + channel + " :hello Reds\r\n").getBytes());
            runLoopUntil(() -> find("hello Reds", Label.class) != null && find("hello Bob", Label.class) == null);
        } finally {
            if (GameDialog.socket != null) GameDialog.socket.dispose();
        }
    }

    @Test
    public void teamChatForAPlayerWithoutATeamShowsNoTeamFound() throws Exception {
        startServer(0);
        logIn(newPlayer("Bob"));
        // the state the team options' Chat sets (GameDialogTeamChatListener); they show Chat only in a team
        Singletons.GameState.SetState(GameStateType.IRCTeamChatini);
        runUntil(() -> find(text("No_Team_Found"), Label.class) != null);
    }

    /** Renders frames as the application's loop does, first running what other threads handed to it. */
    private void runLoopUntil(BooleanSupplier done) {
        runUntil(() -> {
            ((HeadlessApplication) Gdx.app).executeRunnables();
            return done.getAsBoolean();
        });
    }

    /** Reads the other client's lines up to the first that holds both parts. */
    private static String await(BufferedReader in, String from, String command) throws Exception {
        String line;
        do line = in.readLine(); while (!(line.startsWith(from) && line.contains(command)));
        return line;
    }
}
