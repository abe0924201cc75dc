/*
 * Builds the game's modal scene2d dialogs as static methods that share class-level fields rather
 * than instance state. A typical method builds a Skin from the shared font, button and skin
 * dictionaries, optionally switches Singletons.GameState, nests Tables inside a ScrollPane in a
 * modal Window, centers the window on the stage and wires click listeners. Those listeners later
 * act on the stage and states the method stored in fields such as yesstate, YESNODialogyesstate,
 * purchaseYesState and stageforeventstocall, so each new dialog overwrites the previous one's. IRC
 * chat runs on a background thread that posts received lines to the render thread, where
 * ProcessChatIRC redraws the shared scrollTable.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.net.Socket;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.domainobjects.NoticeListDTO;
import com.pritelor.demoOne.domainobjects.TeamInfoDTO;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameConfigType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.enums.TeamRoleType;
import com.pritelor.demoOne.enums.TeamStatusType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;
import com.pritelor.demoOne.utils.TextProgressBar;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.domainobjects.WorkObjectDTO;
import com.pritelor.demoOne.utils.PlayerAsteroidLoader;
import com.pritelor.demoOne.utils.SimpleObjectLoader;
import java.util.Date;
import com.badlogic.gdx.utils.Align;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.utils.DebugHelper;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.pritelor.demoOne.domainobjects.BattleResultsDTO;
import java.text.NumberFormat;
import java.util.Locale;
import com.pritelor.demoOne.domainobjects.NoticeDTO;
import com.pritelor.demoOne.enums.NoticeListType;
import com.pritelor.demoOne.enums.NoticeType;
import com.pritelor.demoOne.domainobjects.RankingDTO;
import com.pritelor.demoOne.domainobjects.RankingListDTO;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.pritelor.demoOne.domainobjects.GroupObjectDTO;
import com.pritelor.demoOne.domainobjects.ObjectMapSpecDTO;
import com.pritelor.demoOne.domainobjects.ObjectMapSpecRequirementsDTO;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.utils.ProgressBarE.ProgressBarStyle;
import com.pritelor.demoOne.domainobjects.SearchParams;
import com.pritelor.demoOne.domainobjects.TeamDetailsDTO;
import static com.pritelor.demoOne.utils.Singletons.FontDict;
import static com.pritelor.demoOne.utils.Singletons.GameState;
import static com.pritelor.demoOne.utils.Singletons.LanguageHelper;
import static com.pritelor.demoOne.utils.Singletons.ObjectMapHelper;
import static com.pritelor.demoOne.utils.Singletons.SkinDict;
import static com.pritelor.demoOne.utils.Singletons.TextButtonStyleDict;
import static com.pritelor.demoOne.utils.Singletons.TextureDict;
import static com.pritelor.demoOne.utils.Singletons.currentGame;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.pritelor.demoOne.domainobjects.CreditsDTO;
import com.pritelor.demoOne.domainobjects.TeamDTO;
import com.pritelor.demoOne.utils.ProgressBarE;
import com.pritelor.demoOne.domainobjects.RankingListsDTO;
/**
 * Every member is static, so the window, scroller and state fields act as one global dialog
 * context. Anything that runs later, such as button listeners or the chat thread's posted
 * runnables, reads whatever the most recent dialog stored in them.
 */
public class GameDialog {

    /**
     * Holds the config type most recently passed to DialogConfig; it is assigned before the on/off
     * dialog is shown, so it is current while that dialog is open.
     */
    static GameConfigType GameConfig;
    static Window GameInfoWindow;
    /**
     * Font for the instruction text; DialogInstructions returns without showing anything while
     * this is null.
     */
    public static FontType InstructionFont;
    /**
     * Queue of icons for instruction pages, consumed from the front: each DialogInstructions call
     * removes index 0 here and index 0 of Instructions, so the two lists must be filled in step,
     * one icon per text.
     */
    public static ArrayList<ObjectType> InstructionIcons;
    /**
     * Queue of instruction page texts. When OK is pressed and this list has become empty, the
     * tutorial ends by switching to the stored yes state; otherwise the next page opens.
     */
    public static ArrayList<String> Instructions;
    /**
     * Window built by DialogNetwork. It has no buttons, so it stays on the stage until other code
     * removes it through this public field or the stage is cleared.
     */
    public static Window NetworkWaitingwindow;
    private static Window OKwindow;
    /**
     * Gold and oil bars, recreated by DialogPurchaseV10 and DialogMinionViewList with a range of 0
     * to 9,999,999 and set from the player's current currency when those dialogs open.
     */
    static TextProgressBar PBGold;
    static TextProgressBar PBOil;
    private static GameStateType PurchaseGameState;
    /**
     * Snapshot of currentGame.CommonCurrency taken when a purchase or minion list opens;
     * PurchaseOilEstimate below holds EarnedCurrency the same way, and the two bars start from
     * these values.
     */
    static int PurchaseGoldEstimate;
    static int PurchaseOilEstimate;
    /**
     * Gold and oil labels created alongside the bars by the purchase and minion dialogs; they are
     * kept here rather than placed in those dialogs' tables.
     */
    private static Label PurchaselblGold;
    private static Label Purchaselbloil;
    /**
     * OK and back targets of the YES/NO, instruction and text dialogs. Each of those sets them
     * when it opens and their button listeners read them at click time, so opening another such
     * dialog replaces them.
     */
    static GameStateType YESNODialognostate;
    static GameStateType YESNODialogyesstate;
    /**
     * The chat input field. DialogRankList sets it to null and DialogCHATv2 replaces it on every
     * open; SendChat and QuitChat do nothing unless it is non-null and visible.
     */
    public static TextField chatText;
    /**
     * Most full-screen or full-width dialogs store their window here, not only chat; only the
     * latest one is referenced, and QuitChat removes whatever it holds.
     */
    static Window chatwindow;
    static GameStateType dtoDeleteState;
    static String dtoInfoString;
    private static BaseObjectDTO dtoObject;
    static GameStateType dtoReturnState;
    /**
     * Return state for the Back buttons of the pre-purchase, object options, transit, team options
     * and player info dialogs; each sets it on open and its Back handler switches to it when
     * non-null.
     */
    static GameStateType dtoplayerinfoReturnState;
    static GameStateType dtoteaminfoReturnState;
    static TeamInfoDTO dtotoremove;
    /**
     * Exit state handed to DialogConfig, stored together with GameConfig before the on/off dialog
     * shows.
     */
    static GameStateType exitstate;
    static TeamRoleType modifyRole;
    /**
     * General back and forward states. Chat, battle and inbox dialogs set them; several list
     * dialogs copy nostate into purchaseNoState, and DialogInstructions and DialogText copy it
     * into YESNODialognostate.
     */
    static GameStateType nostate;
    /**
     * Back and forward targets of the list-style dialogs: purchase, player info, race selection,
     * team lists, team details, credits, minions, rankings and options. Each of those sets them on
     * open.
     */
    static GameStateType purchaseNoState;
    static GameStateType purchaseYesState;
    static Window purchasewindow;
    /**
     * Prompt text of the last dialog that stored one; it survives after that dialog closes.
     */
    static String question;
    /**
     * Text result shared with the rest of the game: QuitChat clears it, and the team player
     * options buttons set it to the selected member's player code before moving on.
     */
    static String result;
    /**
     * Inner table of the current dialog's ScrollPane. Most dialogs replace it, and ProcessChatIRC
     * and ProcessTerminalCommand append to whatever it holds, so they must only run while a chat
     * or terminal dialog owns it.
     */
    static Table scrollTable;
    /**
     * ScrollPane of the current dialog. The pre-purchase stage scroll listener looks it up at
     * event time, so it scrolls whichever pane was built last, not necessarily its own.
     */
    static ScrollPane scroller;
    /**
     * Stage the latest dialog was added to; the instruction OK handler opens the next page on it
     * and the team player options close handler clears it.
     */
    static Stage stageforeventstocall;
    public static TeamStatusType teamnewstatus;
    static String teamtojoin;
    /**
     * Window of the smaller dialogs (YES/NO, text, instructions, object options, team options,
     * terminal, game options, team player options); handlers hide it through this field or through
     * a button's user object.
     */
    static Window window;
    static GameStateType yesstate;
    /**
     * Chooses between the minion and the market view. The pre-purchase buttons set it;
     * DialogPurchaseV10 then lists only NPC objects when true and only non-NPC ones when false,
     * and it and DialogMinionViewList show the oil bar when true and the gold bar when false.
     */
    public static boolean OnlyShowMinonsInPurchaseScreen = false;
    /**
     * While true, the next DialogCHATv2 starts an empty IRC history and launches a new reader
     * thread, then sets this to false so reopening the chat reuses the running connection.
     */
    public static boolean ResetChat = true;
    public static String teamsfilter = "";
    /**
     * Reset to zero every time DialogTerminal opens.
     */
    public static int Admin_window_click_count = 0;
    static int ADMIN_COUNT = 10;
    /**
     * Points to the count label of the last NPC row that DialogPurchaseV10 built, so with several
     * minion types only the last row's label is referenced here.
     */
    public static Label currentMinionCount = null;

    /**
     * Race picked in DialogPlayerSelectRaceType; it is reset to warrior whenever that dialog
     * opens, which makes warrior the value unless a race listener changes it.
     */
    public static RaceType raceresult;
    public static String result_previous;

    public static String playerlang;

    public static TeamInfoDTO playerinfo;

    /**
     * Shows a modal, button-less window with the given message, switching to pendingnstate first
     * when one is given. The yes and no states go into the shared yesstate and nostate fields, and
     * the window stays reachable through NetworkWaitingwindow.
     */
    public static void DialogNetwork(final ButtonLabelType btnlabeltype, final Stage stage, String ques, final GameStateType pendingnstate, GameStateType yesstatein, GameStateType nostatein) {

        nostate = nostatein;
        yesstate = yesstatein;
        Skin bdSkinnetwork;
        // A Skin keys resources by type and name, so registering a LabelStyle, TextButtonStyle,
        // TextFieldStyle and WindowStyle all under "default" lets each widget built from this skin
        // pick the one matching its class.
        bdSkinnetwork = new Skin();

        // Window style with the large font, a blue title color and no background yet; the grey
        // window drawable is assigned after registration, which still takes effect because the
        // skin keeps this same object.
        final WindowStyle wsNetwork = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
        bdSkinnetwork.add("background", Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
        bdSkinnetwork.add("default", wsNetwork);
        wsNetwork.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
        /*** set buttton style**/
        bdSkinnetwork.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
        // Message text is black in the large font, to read on the grey window background.
        bdSkinnetwork.add("default", new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLACK));

        /**Store the question***/
        question = ques;

        // The state changes before the window exists; passing null leaves the current state as it
        // is.
        if (pendingnstate != null) Singletons.GameState.SetState(pendingnstate);


        TextFieldStyle tfStyle = new TextFieldStyle();

        tfStyle.cursor = new TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0));;
        tfStyle.fontColor = Color.BLACK;
        tfStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

        Skin bd;
        bd = new Skin();
        bd.add("default", tfStyle);
        bdSkinnetwork.add("default", tfStyle);

        Label lblmsg;
        TextField txtfield;

        lblmsg = new Label(ques, bdSkinnetwork);


        txtfield = new TextField("", bdSkinnetwork);


        Table table = new Table();

        table.row();

        table.add(lblmsg).colspan(2);

        table.row();


        // An empty cell centered across both columns under the message; it adds a second row but
        // no content.
        table.add().center().colspan(2);

        // Untitled window; pack sizes it to the message table added next.
        NetworkWaitingwindow = new Window("", bdSkinnetwork);

        NetworkWaitingwindow.add(table);

        NetworkWaitingwindow.pack();
        // A modal window keeps input from reaching actors outside it, so the rest of the screen
        // cannot be clicked while it waits.
        NetworkWaitingwindow.setModal(true);


        float x, y;
        x = stage.getWidth() / 2f - NetworkWaitingwindow.getWidth() / 2f;
        y = stage.getHeight() / 2f - NetworkWaitingwindow.getHeight() / 2f;
        // The centered position is floored to whole pixels: on a 1280-wide stage a 301-wide window
        // gives x = 489.5, which becomes 489.
        x = (float) Math.floor(x);
        y = (float) Math.floor(y);

        NetworkWaitingwindow.setPosition(x, y);
        stage.addActor(NetworkWaitingwindow);
        stage.setKeyboardFocus(txtfield);

    }


    /**
     * Logs, then shows a YES/NO dialog with the same arguments; demomodelogin travels as
     * DialogYESNO's removefirst flag, so true clears the stage before the window appears.
     */
    public static boolean DialogOK(final ButtonLabelType btnlabeltype, final Stage stage, String ques, final GameStateType pendingnstate, GameStateType yesstatein, GameStateType nostatein, boolean demomodelogin)
    {
        Gdx.app.log("OK", "dialog");
        return DialogYESNO(btnlabeltype, stage, ques, pendingnstate, yesstatein, nostatein, demomodelogin);
    }


    /**
     * Channel the IRC reader joins and SendMsgDirectIRC posts to; the reader substitutes a fixed
     * default name when it is null or empty at connect time.
     */
    public static String currentchannelname;

     /**
      * Socket opened by the IRC reader thread and written to from other threads by QuitChatIRC,
      * ChatIRCForceResponse and SendMsgDirectIRC; it must be connected before any of them is
      * called.
      */
     static Socket socket;



    /**
     * Sends the IRC QUIT command over the shared socket; an IOException is only printed, so
     * callers get no signal that it failed.
     */
    public static void QuitChatIRC()
    {
        try
        {
            socket.getOutputStream().write("QUIT\r\n".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one fixed PRIVMSG line, ended by CRLF like every IRC line, to a fixed channel over
     * the shared socket; write errors are printed and swallowed.
     */
    public static void ChatIRCForceResponse()
    {
        try
        {
            socket.getOutputStream().write("PRIVMSG 3203-23 :ok\r\n".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Leaves chat only when the chat field is shown and the game is in team chat, global chat or
     * player notice state; IRC chat is not among them. It clears result, returns to the stored
     * yesstate if any, removes chatwindow and hides the on-screen keyboard.
     */
    public static void QuitChat() {
        if (chatText != null && chatText.isVisible()) {
            if (Singletons.GameState.GetState() == GameStateType.teamchat || Singletons.GameState.GetState() == GameStateType.globalchat || Singletons.GameState.GetState() == GameStateType.playernotice) {

                result = "";
                if (yesstate != null) Singletons.GameState.SetState(yesstate);
                chatwindow.remove();

                Gdx.input.setOnscreenKeyboardVisible(false);
            }
        }
    }

    /**
     * Routes the typed text by state: team chat, global chat and player notice go to
     * SendMsgDirect, IRC chat to SendMsgDirectIRC. The state is read again for the second check,
     * and any one state matches at most one branch.
     */
    public static void SendChat() {

        if (chatText != null && chatText.isVisible()) {


            if (Singletons.GameState.GetState() == GameStateType.teamchat || Singletons.GameState.GetState() == GameStateType.globalchat || Singletons.GameState.GetState() == GameStateType.playernotice) {

                SendMsgDirect();
            }

            if (Singletons.GameState.GetState() == GameStateType.IRCChat) {

                SendMsgDirectIRC();
            }
        }
    }

    /**
     * Set once an IRC connection has sent its first JOIN; later reader threads answer with a fixed
     * PONG instead of joining again.
     */
    static boolean started=false;


    /**
     * Starts a new thread that connects to the configured IRC server, registers with the player's
     * IRC user name, joins the channel and then reads lines until the stream fails. Chat lines are
     * handed to the render thread; pings are answered from this thread.
     */
    public  static void StartChatIRCThread()
    {
     new Thread(new Runnable() {
         @Override
         public void run() {

             System.out.println("Start IRC Log");
             try
             {

                 String nick="";
                 String msgtoread="";
               nick = Singletons.currentGame.ircusername;

                 String msg;

                 try {
                     // A failed connect is printed here and leaves socket at its earlier value; if
                     // that is null, the next line throws and the outer catch ends the thread.
                     socket = Gdx.net.newClientSocket( Net.Protocol.TCP, Singletons.Config.GetIRCServer(), Singletons.Config.GetIRCPort(), null);
                 } catch (GdxRuntimeException e) {
                     e.printStackTrace();
                 }

                 InputStream in = socket.getInputStream();
                 OutputStream out = socket.getOutputStream();

                 // Lines are decoded with the platform default charset, since the
                 // InputStreamReader is built without one.
                 BufferedReader bf = new BufferedReader(new InputStreamReader(in));

                 // Registration sends the server password, NICK and USER in a single write, each
                 // line ended by CRLF; the nick also serves as user name and real name.
                 msg = "PASS IRC_PASSWORD_PLACEHOLDER\r\nNICK "+ nick +"\r\nUSER " + nick + " localhost irc.example :" + nick + "\r\n";
                out.write(msg.getBytes());


                 // Null and empty channel names both fall back to the same fixed channel.
                 if (currentchannelname==null) currentchannelname="3203-23";
                 else if (currentchannelname.equals("")) currentchannelname="3203-23";

                 msg ="JOIN " + currentchannelname + "\r\n";
                 // on a restart the channel is already joined, so only answer the server
                 if (started) msg = "PONG :8993994113\r\n";

                     out.write(msg.getBytes());

                 // A fresh history per connection; anything inserted into the previous array
                 // before this point is dropped from the display.
                 ircchatmsg = new Array<String>();

                 // Set only after the JOIN or PONG went out, so a thread that failed before this
                 // point leaves the next start still sending JOIN.
                 started=true;

                 while (true) {
                     // readLine blocks until a whole line arrives; at end of stream it returns
                     // null, the toUpperCase call below then throws, and the outer catch ends the
                     // loop and the thread.
                     Gdx.app.log("msg",msgtoread = bf.readLine());

                     // The test is case-insensitive and looks anywhere in the line, so every line
                     // containing PRIVMSG, channel or private, is shown as chat.
                     if (msgtoread.toUpperCase().contains("PRIVMSG"))
                     {
                         // shown on the render thread, between frames, where the stage is not busy
                         final String line = msgtoread;
                         Gdx.app.postRunnable(new Runnable() {
                             @Override
                             public void run() {
                                 // The newest line goes to index 0 and ProcessChatIRC then redraws
                                 // the whole history, so the top row is always the latest message.
                                 ircchatmsg.insert(0, line);
                                 ProcessChatIRC();
                             }
                         });
                         Gdx.app.log("chat msg",currentchannelname);
                     }
                     // Also case-insensitive and anywhere in the line; the reply echoes back
                     // whatever token follows the first PING.
                     if (msgtoread.toUpperCase().contains("ping".toUpperCase())) {

                         try
                         {
                             // For "PING x1" the text after index 0 + 4 is " x1", trimmed to "x1",
                             // and the reply becomes "PONG :x1".
                             msgtoread = "PONG :" + msgtoread.substring(msgtoread.toUpperCase().indexOf("PING")+4).trim();
                             Gdx.app.log("Responding to ping",msgtoread);
                             // A failed reply is swallowed by the empty catch, so the read loop
                             // keeps running.
                             out.write((msgtoread + "\r\n").getBytes());
                         }
                         catch(Exception e){}
                     }
                 }
             }
             catch (Exception e)
             {
                 // Any other failure, including the null read at end of stream, lands here and
                 // ends the thread after printing the trace.
                 e.printStackTrace();
             }

            }
     }).start();

    }



    /**
     * Sends the chat field's text to currentchannelname as a PRIVMSG. It needs a chat field, a
     * channel and a non-empty history; blank input is ignored, and text that
     * FilterHelper.ChatClean rejects is cleared without being sent.
     */
    public static void SendMsgDirectIRC() {

        if (chatText !=null && currentchannelname != null) {
            if (ircchatmsg.size !=0)
            {
                if (!chatText.getText().trim().equals("")) {

                    try
                    {

                        if (!Singletons.FilterHelper.ChatClean(chatText.getText()))
                        {
                            chatText.setText("");
                            return;
                        }

                        // CR and LF become spaces so the text cannot end the IRC line early: "hi"
                        // followed by a newline and "QUIT" goes out as one line, "PRIVMSG #c :hi
                        // QUIT".
                        String msg = "PRIVMSG " + currentchannelname + " :" + chatText.getText().replace('\r', ' ').replace('\n', ' ');
                        Gdx.app.log("IRC-send", msg);
                        // The sent line is added to the local history because the display is built
                        // only from ircchatmsg. It has no "nick!user@host" prefix, so
                        // ProcessChatIRC labels it with the player's own name in green.
                        ircchatmsg.insert(0, msg);
                        // If this write throws, the line is already in the history, but the redraw
                        // and the field reset are skipped, so the text stays in the field.
                        socket.getOutputStream().write((msg + "\r\n").getBytes());
                        ProcessChatIRC();
                        chatText.setText("");
                    }
                    catch(IOException e)
                    {
                        e.printStackTrace();
                    }

                }
            }


        }

    }



    /**
     * Sends trimmed game chat text through NetworkHelper, cut to 56 characters: a 70-character
     * message loses its last 14. Blank text returns at once; chatText is read without a null
     * check, and SendChat checks it before calling.
     */
    public static void SendMsgDirect() {
        if (chatText.getText().trim().equals("")) {
            return;
        }

        String word = chatText.getText().trim();
        if (word.length() > 56) {
            word = word.substring(0, 56);
        }

        // The current chat state is copied into GameStatePending before sending. In player notice
        // state neither branch sends, but the field is still cleared below.
        if (Singletons.GameState.GetState() == GameStateType.teamchat) {
            Singletons.GameStatePending.SetState(GameStateType.teamchat);
            Singletons.NetworkHelper.SendGroupChat(word);
        } else if (Singletons.GameState.GetState() == GameStateType.globalchat) {
            Singletons.GameStatePending.SetState(GameStateType.globalchat);
            Singletons.NetworkHelper.SendGlobalChat(word);
        }
        chatText.setText("");
    }



    /**
     * IRC chat history, newest first. Every entry must contain "PRIVMSG", because ProcessChatIRC
     * cuts each line at that word.
     */
    static Array<String> ircchatmsg;
   /**
    * Appends one row to the terminal's scrollTable: an empty first cell and the text in green,
    * wrapped to 65% of the screen width, 650 px on a 1000-px screen. The table is not cleared, so
    * output accumulates until DialogTerminal builds a new one.
    */
   public static void  ProcessTerminalCommand(String msg)
    {
        Label.LabelStyle lblstyletemp;
        lblstyletemp = new LabelStyle();
        lblstyletemp.fontColor = Color.NAVY;
        lblstyletemp.font = Singletons.FontDict.get(FontType.DefaultLarge);
        String playername =Singletons.currentGame.Name;
        lblstyletemp.fontColor=Color.GREEN;
        scrollTable.add(new Label(" ", lblstyletemp)).top().left().padRight(25f);
        Label msglabel = new Label(msg,lblstyletemp);
        msglabel.setWrap(true);
        float mychatwidth;
        mychatwidth = Gdx.app.getGraphics().getWidth() - Gdx.app.getGraphics().getWidth() * 0.35f;
        scrollTable.add(msglabel).width(mychatwidth).left().expandX().row();
    }

    /**
     * Style shared by every message label; created on the first redraw and reused after that.
     */
    private static  LabelStyle styleMsg;
    /**
     * Rebuilds scrollTable from the whole IRC history, one row per line: sender name in the first
     * column, message text wrapped in the second. It runs on the render thread, from the reader's
     * posted runnables, from the send path and when the chat dialog opens.
     */
    public static void  ProcessChatIRC()
    {
        if (chatText != null && currentchannelname != null)
        {

            String msg;
            // RenderStage serves as a busy flag: a non-null value means a redraw is under way, so
            // this call logs and skips instead of clearing the table mid-build; the flag is set to
            // a placeholder object here and released at the end.
            if (Singletons.RenderStage.GetState() != null) {
                Gdx.app.log("processchat", "cant print");
                return;
            } else Singletons.RenderStage.SetState(new Object());


                    // Clearing first means every call rebuilds all rows rather than appending only
                    // the new one.
                    scrollTable.clear();
                    
                    if (styleMsg==null)
                    {
                        styleMsg= new LabelStyle();
                        styleMsg.fontColor = Color.BLACK;
                        styleMsg.font = Singletons.FontDict.get(FontType.DefaultLarge);
                    }

                    // Once the history holds more than Config.MAX_CHAT_HISTORY entries, the tail
                    // from index MAX_CHAT_HISTORY on is removed; the tail holds the oldest lines,
                    // so the newest ones at the front are kept.
                    if (ircchatmsg.size > Config.MAX_CHAT_HISTORY)
                    {
                        ircchatmsg.removeRange(Config.MAX_CHAT_HISTORY, ircchatmsg.size - 1);
                    }

                    float mychatwidth;
                    String playername;

                    int x = 0;
                    // Message column width is 65% of the screen width, the same as the terminal
                    // uses.
                    mychatwidth = Gdx.app.getGraphics().getWidth() - Gdx.app.getGraphics().getWidth() * 0.35f;

                    while (x < ircchatmsg.size) {


                        LabelStyle lblstyletemp;
                        lblstyletemp = new LabelStyle();
                        lblstyletemp.fontColor = Color.NAVY;
                        lblstyletemp.font = Singletons.FontDict.get(FontType.DefaultLarge);
                        // Each row starts out attributed to the player in green; only a parsed
                        // sender prefix switches it to that sender in navy.
                        playername =Singletons.currentGame.Name;

                        lblstyletemp.fontColor=Color.GREEN;


                        // a ":nick!user@host" prefix names the sender
                        if (ircchatmsg.get(x).indexOf('!') < ircchatmsg.get(x).indexOf('@') && ircchatmsg.get(x).indexOf('!', 0) > 0) {
                            // For ":bob!u@host PRIVMSG #c :hi" the '!' is at index 4, before the
                            // '@' and past index 0, so the name is the text from index 1 to 4,
                            // "bob".
                            playername = ircchatmsg.get(x).substring(1, ircchatmsg.get(x).indexOf('!'));

                            lblstyletemp.fontColor = Color.NAVY;
                        }

                        // The message is what follows the first ':' after PRIVMSG, so the line
                        // above gives "hi"; it is then cut to MAX_CHAT_MSG_LENGTH characters.
                        msg = ircchatmsg.get(x).substring(ircchatmsg.get(x).indexOf("PRIVMSG"));
                        msg=msg.substring(msg.indexOf(":")+1);
                        if (msg.length() > Config.MAX_CHAT_MSG_LENGTH) msg = msg.substring(0, Config.MAX_CHAT_MSG_LENGTH);


                        // Names containing '-' keep only the part after the first hyphen:
                        // "team-bob" shows as "bob".
                        if (playername.contains("-")) playername=playername.substring(playername.indexOf('-')+1);




                        Label playerlabel = new Label(playername + ":", lblstyletemp);
                        scrollTable.add(playerlabel).top().left().padRight(25f);

                        Label msglabel = new Label(msg,styleMsg);
                        msglabel.setWrap(true);

                        scrollTable.add(msglabel).width(mychatwidth).left().expandX().row();



                        x++;
                    }

            // Releases the busy flag so the next posted message can redraw.
            Singletons.RenderStage.SetState(null);

        }
    }



    public static void ProcessChat(final NoticeListDTO chatmessages ) {
    }



    /**
     * Clears the stage and shows the team hub. Players with a team name see View, Game Options,
     * Chat, Inbox and Quit; others see New and Invitation; Back and Search show for both. Inbox
     * and Game Options are handled inline, the other buttons by listener classes.
     */
    public static boolean DialogTeamOptionsV2(final Stage stage, String ques, final GameStateType pendingnstate, GameStateType dtoplayerinfoReturnStatein) {

        stageforeventstocall = stage;
        stage.clear();
        dtoplayerinfoReturnState = dtoplayerinfoReturnStatein;

        Skin bdSkin2;
        bdSkin2 = new Skin();

        // Same skin pattern as the other dialogs: a WindowStyle without background is registered
        // as default and then given the black 120 window drawable, while buttons and labels get
        // their default styles.
        final WindowStyle ws2 = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
        bdSkin2.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        bdSkin2.add("default", ws2);
        ws2.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
        /*** set buttton style**/
        bdSkin2.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
        bdSkin2.add("default", new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE));

        /**Store the question***/
        question = ques;

        if (pendingnstate != null) Singletons.GameState.SetState(pendingnstate);


        LabelStyle lblstylePURPLE;
        lblstylePURPLE = new LabelStyle();
        lblstylePURPLE.fontColor = Color.BLUE;

        lblstylePURPLE.font = Singletons.FontDict.get(FontType.DefaultLarge);

        LabelStyle lblstyleGOLD;
        lblstyleGOLD = new LabelStyle();
        lblstyleGOLD.fontColor = Color.GREEN;
        lblstyleGOLD.font = Singletons.FontDict.get(FontType.DefaultLarge);


        Skin bd;
        TextFieldStyle tfStyle = new TextFieldStyle();


        tfStyle.cursor = new TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0));;
        tfStyle.fontColor = Color.BLACK;
        tfStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
        bd = new Skin();
        bd.add("default", tfStyle);
        bdSkin2.add("default", tfStyle);


        Table teamnameTable = new Table();

        // All buttons are created up front; which of them are placed depends on team membership
        // below.
        TextButton backbutton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"),
                Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
        TextButton playerseenoptions = new TextButton(Singletons.LanguageHelper.i18n.get("Search"),
                Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
        TextButton newbutton = new TextButton(Singletons.LanguageHelper.i18n.get("New"),
                Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
        TextButton teamseen = new TextButton(Singletons.LanguageHelper.i18n.get("View"),
                Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
        TextButton teamchat = new TextButton(Singletons.LanguageHelper.i18n.get("Chat"),
                Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
        TextButton teamquestion = new TextButton(Singletons.LanguageHelper.i18n.get("Inbox"),
                Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
        TextButton teaminvitation = new TextButton(Singletons.LanguageHelper.i18n.get("Invitation"),
                Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
        TextButton teamgameoptions = new TextButton(Singletons.LanguageHelper.i18n.get("Game_Options"),
                Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
        TextButton teamquit = new TextButton(Singletons.LanguageHelper.i18n.get("Quit"),
                Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

        // players in a team get the team buttons, the others can start a team or answer an invitation
        if (Singletons.currentGame.TeamName != null && !Singletons.currentGame.TeamName.equals("")) {
            // The team name row spans four columns above the button grid.
            teamnameTable.add(new Label(Singletons.currentGame.TeamName, bdSkin2)).center().colspan(4);
            teamnameTable.row();
        }

        // First row: Back, then View, Search and Game Options for members, or just Search
        // otherwise. Second row: an empty cell, Chat, Inbox and Quit for members, or New and
        // Invitation for everyone else, so members get a four-column grid.
        teamnameTable.add(backbutton);

        if (Singletons.currentGame.TeamName != null && !Singletons.currentGame.TeamName.equals("")) {
            teamnameTable.add(teamseen).fill();
        }

        teamnameTable.add(playerseenoptions).fill();

        if (Singletons.currentGame.TeamName != null && !Singletons.currentGame.TeamName.equals("")) {
            teamnameTable.add(teamgameoptions).fill();
        }

        teamnameTable.row();

        if (Singletons.currentGame.TeamName != null && !Singletons.currentGame.TeamName.equals("")) {
            teamnameTable.add();
            teamnameTable.add(teamchat).fill();
        } else {
            teamnameTable.add(newbutton).fill();
        }

        if (Singletons.currentGame.TeamName != null && !Singletons.currentGame.TeamName.equals("")) {
            teamnameTable.add(teamquestion).fill();
        } else {
            teamnameTable.add(teaminvitation).fill();
        }

        if (Singletons.currentGame.TeamName != null && !Singletons.currentGame.TeamName.equals("")) {
            teamnameTable.add(teamquit).fill();
        }


        window = new Window("", bdSkin2);

        IObjectTexture stargatetexture = Singletons.TextureDict.get(ObjectType.teamstargate);
        Image stargateimage = new Image(stargatetexture.GetTextureByDirection(0f, Direction.down, Direction.down));

        Table stargatetable = new Table();
        // The gate image sits at 75% of its size on the left; the button grid fills the height
        // beside it.
        stargatetable.add(stargateimage).width(stargateimage.getWidth() * 0.75f).height(stargateimage.getHeight() * 0.75f).left().expandX();
        stargatetable.add(teamnameTable).expandY().fillY().padRight(20f);
        stargatetable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));

        scroller = new ScrollPane(stargatetable);
        window.add(scroller);
        window.pack();
        window.setModal(true);
        // Width is forced to the screen width after pack, so the centering below yields x = 0 when
        // the stage matches the screen.
        window.setWidth(Gdx.graphics.getWidth());
        float x, y;
        x = stage.getWidth() / 2f - window.getWidth() / 2f;
        y = stage.getHeight() / 2f - window.getHeight() / 2f;

        window.setPosition(x, y);



        stage.addActor(window);

        // The scroll pane starts at the left edge of its content.
        scroller.setScrollX(0);


        teamquestion.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                // Inbox switches to PullTeamNotices and removes the window itself, unlike Game
                // Options, which only changes state and leaves the window on the stage.
                Singletons.GameState.SetState(GameStateType.PullTeamNotices);
                window.remove();
            }
        });


        // These listener classes are built without arguments, so any context from this dialog they
        // use can only come from the static fields set above, such as dtoplayerinfoReturnState and
        // stageforeventstocall.
        teamchat.addListener(new GameDialogTeamChatListener());


        newbutton.addListener(new GameDialogNewTeamListener());


        teamquit.addListener(new GameDialogQuitTeamListener());


        teamseen.addListener(new GameDialogViewTeamListener());


        teaminvitation.addListener(new GameDialogTeamInvitationListener());


        playerseenoptions.addListener(new GameDialogTeamSearchListener());


        backbutton.addListener(new GameDialogTeamOptionsBackListener()

        );


        teamgameoptions.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                Singletons.GameState.SetState(GameStateType.GameSettings);

            }
        });

        return true;



    }
	

	/**
	 * Clears the stage and offers two ways into the purchase list: Minions, shown only when
	 * ObjectMapHelper.CanPurchaseMinion allows it, and Market. Both set
	 * OnlyShowMinonsInPurchaseScreen and switch to purchase_listV2; Back hides the window and
	 * returns to returnPreviousState.
	 */
	public static boolean DialogPrePurchaseV2(Stage stage, String question,GameStateType yesstate, GameStateType returnPreviousState)
	{
	
		// Stored in the shared return field because the Back handler below reads it at click time,
		// not from this call.
		GameDialog.dtoplayerinfoReturnState = returnPreviousState;
		
		Table table;
	
		TextButton backbutton;
		Label prompt;
		
		Skin skin;
		Window.WindowStyle style;

		TextButton minionPurchase;
		Image minionimage;
		TextButton flagPurchase;
		Image flagImage;
		
		GameDialog.stageforeventstocall = stage;
		
		stage.clear();

		skin = new Skin();

		style = new Window.WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
		
		skin.add("background",Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);

		skin.add("default", style);
		style.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
		skin.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
		
		skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE));
		
		GameDialog.question = question;
		
		// The yesstate parameter shadows the field of the same name and is applied at once as the
		// current state; the field itself is left unchanged.
		if (yesstate != null)
		{
			Singletons.GameState.SetState(yesstate);
		}
		
		Label.LabelStyle blackText = new Label.LabelStyle();
		blackText.fontColor = Color.BLACK;
		blackText.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		Label.LabelStyle greenText = new Label.LabelStyle();
		greenText.fontColor = Color.GREEN;
		greenText.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		TextField.TextFieldStyle style3 = new TextField.TextFieldStyle();
		style3.cursor = new  TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0f));
		style3.fontColor  = Color.BLACK;
		style3.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		Skin newscreatchskin = new Skin();
		newscreatchskin.add("default",style3);
		
		skin.add("default", style3);
		
		backbutton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"),Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		
		prompt = new Label(question, skin);
		
		table = new Table();

		minionPurchase = new TextButton(Singletons.LanguageHelper.i18n.get("Minions"),Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

		minionimage = new Image(Singletons.TextureDict.get(ObjectType.minonpurchase).GetTextureByDirection(0f,Direction.down,Direction.down));
		// scaleBy(-.1f) takes 0.1 off the default scale of 1, drawing the icon at 90% inside its
		// button.
		minionimage.scaleBy(-.1f);
		minionPurchase.add(minionimage).top();

		flagPurchase = new TextButton(Singletons.LanguageHelper.i18n.get("Market"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

		flagImage = new Image(Singletons.TextureDict.get(ObjectType.flagpurchase).GetTextureByDirection(0f,Direction.down,Direction.down));
		flagImage.scaleBy(-.1f);
		flagPurchase.add(flagImage).top();

		// Back is drawn at 75% of its preferred size; each offer button gets a fixed 275 by 320
		// cell.
		table.add(backbutton).width(backbutton.getWidth()*.75f).height(backbutton.getHeight()*.75f).fillX().top();

		if (Singletons.ObjectMapHelper.CanPurchaseMinion())
		{
			table.add(minionPurchase).width(275).height(320).fillX();
		}

		table.add(flagPurchase).width(275).height(320).fillX();

		Table t = new Table();
		scroller = new ScrollPane(table);
		t.add(scroller).top().fill().expand();

		// This window is stored in chatwindow, so QuitChat or a later dialog storing its own
		// window there replaces the reference.
		chatwindow = new Window("", skin);
		
		chatwindow.add(t.left().bottom());

		chatwindow.setModal(true);
	
		chatwindow.pack();

		// After pack the window keeps its packed height but is stretched to the screen width.
		chatwindow.setSize(Gdx.graphics.getWidth(), chatwindow.getHeight()); 
		
		// centre the dialog on the stage
		float f1 = stage.getWidth()/2 - chatwindow.getWidth()/2;
		float f2 = stage.getHeight()/2 - chatwindow.getHeight()/2;
		
		float f3 = (float) Math.floor(f1);
		float f4 = (float) Math.floor(f2);
		
		chatwindow.setPosition(f3, f4);
	
		stage.addActor(chatwindow);
		
		chatwindow.layout();

		scroller.setScrollX(0);
		
		minionPurchase.addListener(new ClickListener()
		{
		    public void clicked(InputEvent event,
		                        float x, float y)
		    {
		    	// Sound, then the NPC filter flag, then the state change, so the flag is already
		    	// true when the new state takes over.
		    	Singletons.MusicHelper.Play(SoundEffect.MinionPrePurchase);
		    	OnlyShowMinonsInPurchaseScreen = true;
		    	Singletons.GameState.SetState(GameStateType.purchase_listV2);
		    }
		});
	
		flagPurchase.addListener(new ClickListener()
		{
		    public void clicked(InputEvent event,
		                        float x, float y)
		    {
		    	Singletons.MusicHelper.Play(SoundEffect.MarketPrePurchase);
		    	OnlyShowMinonsInPurchaseScreen = false;
		    	Singletons.GameState.SetState(GameStateType.purchase_listV2);
		    }
		});
		
		backbutton.addListener(new   ClickListener() { 
			 
			 public void clicked(InputEvent event,float x, float y) {
					
					// Hides the window rather than removing it, so it stays among the stage's
					// children until the stage is next cleared.
					GameDialog.chatwindow.setVisible(false);
					
					if (GameDialog.dtoplayerinfoReturnState != null)
						Singletons.GameState.SetState(GameDialog.dtoplayerinfoReturnState);
		           }
	        });

		// Wheel scrolling for the whole stage: each unit of amountY moves the current scroller by
		// 10% of its range, so from 0.5 with amountY 1 the target is 0.6, and results past either
		// end clamp to 0 or 1.
		stage.addListener(new DragListener() {  
				
	        public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
	           float newY = scroller.getScrollPercentY() + (amountY * .1f);
	           if (newY > 1f) {
	              newY = 1f;
	           } else if (newY < 0f) {
	              newY = 0f;
	           }
	           scroller.setScrollPercentY(newY);

	           // Returning true marks the scroll event as handled.
	           return true;
	        }

	     });
		return true;
	}
		
	
/**
 * Shows one page of the instruction queue: pops the first icon and text, draws them in a chat
 * bubble beside the warrior avatar, and adds an OK button that either opens the next page or
 * finishes. Nothing happens when either list is empty or no font is set.
 */
public static void DialogInstructions(Stage stage, GameStateType currentgamestate, GameStateType yesstate,GameStateType dialogState , boolean clearScreen)
{
	
	if (GameDialog.InstructionIcons == null || GameDialog.InstructionIcons.size() == 0 || 
			GameDialog.Instructions == null || GameDialog.Instructions.size() == 0 ||
				GameDialog.InstructionFont == null)
	{
		return;
	}
	
	Table table;
	Table newtable;

	TextButton okbutton;
	TextButton backbutton;
	
	Skin skin;
	Window.WindowStyle style;
	
	GameDialog.stageforeventstocall = stage;
	
	// The back target copies whatever nostate currently holds; this dialog takes no back state of
	// its own.
	GameDialog.YESNODialognostate = GameDialog.nostate;
	GameDialog.YESNODialogyesstate = yesstate;
	
// Pages after the first are opened with clearScreen true, which wipes the previous page along with
// anything else on the stage.
if (clearScreen)
	stage.clear();

skin = new Skin();

style = new Window.WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);

skin.add("background",Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);

skin.add("default", style);
style.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");

skin.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));

skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE));

if (currentgamestate != null)
{
	Singletons.GameState.SetState(currentgamestate);
}

TextField.TextFieldStyle style3 = new TextField.TextFieldStyle();
style3.cursor = new  TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0f));
style3.fontColor  = Color.WHITE;
style3.font = Singletons.FontDict.get(FontType.DefaultLarger);

Skin newscreatchskin = new Skin();
newscreatchskin.add("default",style3);

skin.add("default", style3);

		okbutton = new TextButton(Singletons.LanguageHelper.i18n.get("OK"),Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		
		backbutton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"),Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		
		okbutton.setText(Singletons.LanguageHelper.i18n.get("OK"));
		
		backbutton.setText(Singletons.LanguageHelper.i18n.get("Back"));

		 // The style named whitetext draws in black, in the configurable InstructionFont.
		 Label.LabelStyle whitetext = new Label.LabelStyle(Singletons.FontDict.get(GameDialog.InstructionFont), Color.BLACK);

		table = new Table();
		newtable = new Table();
		
			// Removing index 0 from both lists advances the tutorial; each page consumes exactly
			// one icon and one text, so both lists shrink by one per call.
			ObjectType nt = GameDialog.InstructionIcons.remove(0);
	Image ii  =  new Image(Singletons.TextureDict.get(nt).GetTextureByDirection(0f,Direction.down,Direction.down));

	table.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("chat-bubble"));
	table.add(ii).width(ii.getWidth() * 1f).height(ii.getHeight() * 1f).center().top();
	table.row();
	
	// the message takes 60% of the screen width
	float messagewidth = (float) Gdx.app.getGraphics().getWidth() -  (float) Gdx.app.getGraphics().getWidth() *.4f;
	
	// The text gets a leading space and wraps inside messagewidth, which is 600 px on a 1000-px
	// screen.
	Label messageLabel = new Label(" " + GameDialog.Instructions.remove(0), whitetext);
	messageLabel.setWrap(true);
	table.add(messageLabel).width(messagewidth).left().top();
	table.row().fill();
	
	// The warrior avatar stands on the left; if none is loaded, an empty cell keeps the OK button
	// on its own row.
	IObjectTexture fr =PlayerAsteroidLoader.GetAvatar(RaceType.warrior);
	
	if (fr != null)
	{
		newtable.row();
		
		Image i5 = new Image(fr.GetTextureByDirection(0f, Direction.down, Direction.down));
		newtable.add(i5).width(i5.getWidth() * 1f).height(i5.getHeight() * 1f).center().top();
		newtable.row();
	}
	else
	{
		newtable.add();
		newtable.row();
	}
	
	// OK is centered under the avatar when the text column is wider than 500 px, which needs a
	// screen wider than about 833 px, and right-aligned otherwise: 1000 px gives 600 and centered,
	// 800 px gives 480 and right-aligned.
	if (messagewidth > 500)
		newtable.add(okbutton).center().bottom();
		else
		newtable.add(okbutton).right().bottom();

	Table leftright = new Table();
	leftright.add(newtable);
	leftright.add(table);

		window = new Window("", skin);
	
		window.add(leftright);

		window.pack();
		window.setModal(true);
		
		// centre the dialog on the stage
		float f1 = stage.getWidth()/2 - window.getWidth()/2;
		float f2 = stage.getHeight()/2 - window.getHeight()/2;
		
		float f3 = (float) Math.floor(f1);
		float f4 = (float) Math.floor(f2);
		
		window.setPosition(f3, f4);
		// The width is widened to the full screen after the position was computed from the packed
		// width, so the left edge stays where centering put it and the window extends to the
		// right.
		window.setWidth(Gdx.graphics.getWidth()); 

		stage.addActor(window);
		
		// The window is stored on each button so the handler hides the exact page it belongs to,
		// even after GameDialog.window has been replaced by the next page.
		okbutton.setUserObject(window);		
		backbutton.setUserObject(window);
		
		okbutton.addListener(new   ClickListener() { 
			 
			 public void clicked(InputEvent event,float x, float y) {
					
					// getListenerActor returns the button the listener is attached to, whose user
					// object is this page's window.
					Actor ll =  (Actor) event.getListenerActor().getUserObject();
					ll.setVisible(false);
					// next page of the tutorial, or on to the state its caller passed
					if (GameDialog.Instructions.isEmpty())
						Singletons.GameState.SetState(YESNODialogyesstate);
					else
						DialogInstructions(GameDialog.stageforeventstocall, null, YESNODialogyesstate, null, true);
		           }
	        });
		
		backbutton.addListener(new   ClickListener() { 
			 
			 public void clicked(InputEvent event,float x, float y) {
				
				Actor ll =  (Actor) event.getListenerActor().getUserObject();
				ll.setVisible(false);
				
				// Back hides the page and returns to the stored back state only when one was set;
				// otherwise the state stays as it is.
				if ( YESNODialognostate != null)
					Singletons.GameState.SetState(YESNODialognostate);
		           }
	        });
}

 /**
  * Clears the stage and shows a placed object's options: its name and level, its image tinted with
  * its color, and Move, Upgrade and Back buttons chosen by its transit and upgrade status. Move
  * stores the object in Singletons.ObjectinMotion; the others only change state or hide the
  * window.
  */
 public static boolean DialogObjectOptionsV3(SimpleObject so, Stage stage, String question ,GameStateType thisgamestate,  GameStateType returnPreviousState) {
		
		 GameDialog.dtoplayerinfoReturnState = returnPreviousState;
			
		Table table;
		Table buttontable;
		
		TextButton dismissbutton;
		Window.WindowStyle style;
		
		TextButton levelbutton;
		TextButton undoButton;
		TextButton moveToButton;
		Table infotable;
		Skin skin;
		Image i2;
		
		Label levelLabel;
		Label dtoLabel;
		 
		 stage.clear();

		 skin = new Skin();

		 style = new Window.WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
		 
		 skin.add("background",Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);

		 skin.add("default", style);
		 style.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
		 skin.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
		 
		 skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE));
		 GameDialog.question = question;
		 
		 if (thisgamestate != null)
		 {
			 Singletons.GameState.SetState(thisgamestate);
		 }
		
		Label.LabelStyle whiteText = new Label.LabelStyle();
		whiteText.fontColor = Color.WHITE;
		whiteText.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		TextField.TextFieldStyle style3 = new TextField.TextFieldStyle();
		style3.cursor = new  TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0f));
		style3.fontColor  = Color.BLACK;
		style3.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		Skin newscreatchskin = new Skin();
		newscreatchskin.add("default",style3);
		
		skin.add("default", style3);
		
		dismissbutton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		
		// so and its baseObject must be set, since the name, level, type, IDs and color are all
		// read from them.
		dtoLabel = new Label(so.PrettyName.toString(), skin);
		
		levelLabel = new Label(Singletons.LanguageHelper.i18n.get("Level") + "  " + so.baseObject.level, whiteText); 

		table = new Table();

		 levelbutton = new TextButton(Singletons.LanguageHelper.i18n.get("Upgrade"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		 undoButton = new TextButton(Singletons.LanguageHelper.i18n.get("Refill"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		
		 moveToButton = new TextButton(Singletons.LanguageHelper.i18n.get("Move"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton)); 
		 
		 moveToButton.setUserObject(so);
	
		IObjectTexture it= Singletons.TextureDict.get(so.baseObject.Type);

		float heightModifier;
		float widthModifier;
		
		// shrink the dialog on small screens
	if (stage.getHeight() < 600)
	{
		heightModifier = .75f;
		widthModifier = .75f;
	}
	else
	{
		heightModifier = 1f;
		widthModifier = 1f;
	}

		buttontable = new Table();
		
		// On full-size screens the header row gets 20 px of bottom padding; the shrunk layout
		// drops it.
		if (heightModifier == 1)
		{
			table.row().padBottom(20f);
		}
		else
		{
			table.row();
		}
		
		table.add(dtoLabel).padLeft(20f).left().colspan(2);
		table.add(levelLabel).colspan(1);
		table.row();
		
		// Transform is turned on so scaling applied to these groups reaches their children;
		// scene2d groups ignore scale and rotation while transform is off.
		moveToButton.setTransform(true);
		levelbutton.setTransform(true);
		dismissbutton.setTransform(true);
		undoButton.setTransform(true);
		
		// Move is always offered. For an object in transit only Back follows; otherwise Upgrade
		// comes first when the template has upgrades, then a row break, then Back and an empty
		// cell.
		buttontable.add(moveToButton).width(moveToButton.getWidth()*widthModifier).height(moveToButton.getHeight()*heightModifier).fillX();
		
		if (Singletons.ObjectMapHelper.InTransit(so.baseObject.ID))
		{
			buttontable.add(dismissbutton).width(dismissbutton.getWidth()*widthModifier).height(dismissbutton.getHeight()*heightModifier).fillX();
		}
		else
		{
			if (Singletons.ObjectMapHelper.HasUpgrades(so.baseObject.tID))
			{
				buttontable.add(levelbutton).width(levelbutton.getWidth()*widthModifier).height(levelbutton.getHeight()*heightModifier).fillX();
				buttontable.row();
			}
			
			buttontable.add(dismissbutton).width(dismissbutton.getWidth()*widthModifier).height(dismissbutton.getHeight()*heightModifier).fillX();
			buttontable.add();
		}
		
		infotable = new Table();
		infotable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
		infotable.setTransform(true);
		
		// This image uses the frame's delta time as its first argument and the downright and stop
		// directions, where the other dialogs pass 0 with down and down.
		i2 = new Image(it.GetTextureByDirection(Gdx.graphics.getDeltaTime(), Direction.downright,Direction.stop));
		i2.setColor(so.color);
		
		infotable.add(i2).width(widthModifier * i2.getWidth()).height(i2.getHeight() * heightModifier).left().expandX();
		infotable.add(buttontable);
		
		table.setTransform(true);
		table.add(infotable).colspan(3).left();
			
		window = new Window("", skin);
		window.setTransform(true);
		
		window.add(table);
		
		window.pack();
		window.setModal(true);
		
		// centre the dialog on the stage
		float f1 = stage.getWidth()/2 - window.getWidth()/2;
		float f2 = stage.getHeight()/2 - window.getHeight()/2;
		
		float f3 = (float) Math.floor(f1);
		float f4 = (float) Math.floor(f2);
		
		window.setPosition(f3, f4);
		
		stage.addActor(window);
		
		moveToButton.addListener(new   ClickListener() { 
			 
			 public void clicked(InputEvent event,float x, float y) {
					
					// The object comes from the button's user object, set to so when the dialog
					// was built, so the handler does not depend on any field a later dialog could
					// replace.
					SimpleObject select = (SimpleObject) event.getListenerActor().getUserObject();
					Singletons.ObjectinMotion = select;
					Singletons.GameState.SetState(GameStateType.iniMovePosition);
		           }
	        });
		
		levelbutton.addListener(new   ClickListener() { 
			 
			 public void clicked(InputEvent event,float x, float y) {
					
					// Upgrade only switches to purchaseUpgradeCheck; the window stays on the
					// stage.
					Singletons.GameState.SetState(GameStateType.purchaseUpgradeCheck);
		           }
	        });
		
		dismissbutton.addListener(new   ClickListener() { 
			 
			 public void clicked(InputEvent event,float x, float y) {
					
					// Back hides GameDialog.window, which is the window built here unless another
					// dialog has replaced the field since.
					GameDialog.window.setVisible(false);
					
					if (GameDialog.dtoplayerinfoReturnState != null)
						Singletons.GameState.SetState(GameDialog.dtoplayerinfoReturnState);
		           }
	        });
		
		return true;
}

 
/**
 * Lists the work items queued in currentGame.WorkList in a full-screen window, without clearing
 * the stage. Each row shows the item's icon tinted with its color, its name, description and
 * delivery status; Back only hides the window and leaves the game state as it was.
 */
public static boolean DialogTransitInfoV2(Stage stage, GameStateType state, GameStateType returnPreviousState) {
	Table table;
	TextButton backbutton;
	
	Skin skin = new Skin();
	
	 GameDialog.dtoplayerinfoReturnState = returnPreviousState;
	
	 Window.WindowStyle style;

	 style = new Window.WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
	 
	 skin.add("background",Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);

	 skin.add("default", style);
	 style.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");

	 skin.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
	 
	 // Despite their names, blackText draws in white and greenText in black in the larger font;
	 // rows use greenText for names and blackText for descriptions and delivery text.
	 Label.LabelStyle blackText = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);

		Label.LabelStyle greenText = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.BLACK);
		
	 skin.add("default", blackText);
	 
	 if (state != null)
	 {
		 Singletons.GameState.SetState(state);
	 }
	 
		 Label.LabelStyle blackText2 = new Label.LabelStyle();
		blackText2.fontColor = Color.BLACK;
		blackText2.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		Label.LabelStyle greenText2 = new Label.LabelStyle();
		greenText2.fontColor = Color.GREEN;
		greenText2.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		TextField.TextFieldStyle style3 = new TextField.TextFieldStyle();
		style3.cursor = new  TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0f));
		style3.fontColor  = Color.BLACK;
		style3.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		Skin newscreatchskin = new Skin();
		newscreatchskin.add("default",style3);
		
		skin.add("default", style3);
		
	backbutton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
	
	// The outer table is anchored to the top; item rows go into scrollTable so long queues can
	// scroll.
	table = new Table().top();
	table.row();
	
	scrollTable = new Table();
	scrollTable.top();
	
	// one row per queued work item
	for (int i = 0; i < Singletons.currentGame.WorkList.size; i++)
	{
		WorkObjectDTO dto = Singletons.currentGame.WorkList.get(i);
		// Each work item's template is rebuilt with SimpleObjectLoader.BuildPartial to get its
		// name, description and color.
		SimpleObject so = SimpleObjectLoader.BuildPartial(dto.tID);
		
		Image iconimage = new Image(Singletons.TextureDict.get(dto.Type).GetTextureByDirection(0f, Direction.down, Direction.down));
		
		Table itable = new Table();
		iconimage.setColor(so.color);
		
		Date today = new Date();
		int waittime = dto.IntervalCountdown;
		
		String deliveryText = Singletons.LanguageHelper.i18n.format("Delivery_Pending");
		
		if (dto.clienttimestampLong != null)
		{
			// Seconds left are the timestamp minus now in milliseconds, divided by 1000 with
			// truncation: 90,500 ms ahead gives 90, and 1,500 ms past gives -1.
			long secondsLeft = (dto.clienttimestampLong - today.getTime()) / 1000L;
			
			// only the first item in the queue shows its countdown
			deliveryText = i == 0 ? Singletons.LanguageHelper.i18n.format("Delivery", secondsLeft) : deliveryText;
			
			// Any item whose time has run out shows the unloading text, whatever its position;
			// items without a timestamp keep the pending text.
			if (secondsLeft <= 0L)
				deliveryText = Singletons.LanguageHelper.i18n.get("Delivery_Unloading");
		}
		
		Label namelabel = new Label(so.PrettyName, greenText);
		Label deliveryLabel = new Label(deliveryText, blackText);
		Label descriptionLabel = new Label(so.description, blackText);
		
		itable.add(namelabel).left().padBottom(5f);
		itable.row();
		itable.add(descriptionLabel).left();
		itable.row();
		itable.add(deliveryLabel).left();
		itable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
		
		// Icon on the left with a 20-px gap, text block on the right aligned to the top of the
		// row.
		scrollTable.add(iconimage).padRight(20f).center();
		scrollTable.add(itable).top().padRight(10f).top().fillX();
		scrollTable.row().top();
	}
	
	scroller = new ScrollPane(scrollTable);
	
	table.row();
	
	Table buttonTable = new Table().center();
	buttonTable.add(backbutton).center();
	table.add(buttonTable).colspan(2).fill();
	table.row();
	table.add(scroller).top().fill().expand();
	table.row();
	table.add(backbutton);
	 
	chatwindow = new Window("", skin);
	// The top-left start is overwritten by the centering below; with a full-screen window on a
	// stage of the same size both coordinates come out as 0.
	chatwindow.setPosition(0, Gdx.graphics.getHeight());
	chatwindow.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
	chatwindow.add(table.left().bottom()).fill().expand();

	chatwindow.setModal(true);
	
	chatwindow.setPosition(stage.getWidth()/2 - chatwindow.getWidth()/2, stage.getHeight()/2 - chatwindow.getHeight()/2 );
	
	stage.addActor(chatwindow);

	chatwindow.layout();
	
	// The list starts scrolled to the top.
	scroller.setScrollY(0);
	
	backbutton.addListener(new ClickListener() {
		
        public void clicked(InputEvent event, float x, float y)
        {
        	 // Hides the window without touching GameState.
        	 GameDialog.chatwindow.setVisible(false);
        }
	});
	
	return true;

}

    /**
     * Clears the stage and shows a player's profile full screen: name, avatar, team, code, oil,
     * gold and score, plus jets and password rows only when the DTO carries a PRIVATE_KEY. Back
     * and View are handled by listener classes, and View gets the DTO as its user object.
     */
    public static boolean DialogPlayerInfoV3(PlayerDTO dto, ButtonLabelType diagType, Stage stageToAddToForEvents, String labels, GameStateType setGameStateType, GameStateType returnGameStateType)
    {
        // The return state goes into dtoplayerinfoReturnState and purchaseYesState, while
        // purchaseNoState copies the current nostate.
        GameDialog.dtoplayerinfoReturnState = returnGameStateType;
        stageforeventstocall = stageToAddToForEvents;
        stageforeventstocall.clear();
        purchaseNoState =nostate;
        purchaseYesState =returnGameStateType;
        Skin skin = new Skin();

        //region Skin Creation
        Window.WindowStyle debugWindowStyle = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);
        skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        skin.add("default", debugWindowStyle);
        debugWindowStyle.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
        skin.add("default",Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
        skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), Color.WHITE) );
        if(setGameStateType != null)
            Singletons.GameState.SetState(setGameStateType);

        Table dialogMainTable = new Table();
        scrollTable = new Table();
        scrollTable.top();

        TextButton backTextButton = new TextButton( Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
        

        IObjectTexture otexture;
        // The avatar follows dto.Race, and GetAvatar must return a texture for it, since the
        // result is used directly.
        otexture = PlayerAsteroidLoader.GetAvatar(dto.Race);

        Image partImage;
        partImage = new Image(otexture.GetTextureByDirection(0F,Direction.down,Direction.down));

        Label.LabelStyle largerGreenLabelStyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
        Label.LabelStyle largerBlackLabelStyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);
        Label.LabelStyle largerBlackItalicLabelStyle = new Label.LabelStyle();
        largerBlackItalicLabelStyle.fontColor = Color.BLACK;
        largerBlackItalicLabelStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
        Label.LabelStyle largerWhiteItalicLabelStyle = new Label.LabelStyle();
        largerWhiteItalicLabelStyle.fontColor = Color.WHITE;
        largerWhiteItalicLabelStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
        Label.LabelStyle largerBlueItalicLabelStyle = new Label.LabelStyle();
        largerBlueItalicLabelStyle.fontColor = Color.BLUE;
        largerBlueItalicLabelStyle.font = Singletons.FontDict.get(FontType.DefaultLarger);

        TextButton viewButton = new TextButton( Singletons.LanguageHelper.i18n.get("View"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

        Table labelButtonTable = new Table();
        labelButtonTable.add(backTextButton).left().bottom();
        labelButtonTable.add(viewButton).right();
        labelButtonTable.row();
        // The player's name spans both columns, centered with 10 px padding, above the avatar.
        labelButtonTable.add(new Label(dto.Name, largerBlueItalicLabelStyle)).align(Align.center).colspan(2).pad(10).expandX();
        labelButtonTable.row();
        labelButtonTable.add(partImage).colspan(2).center();
        // dto.TeamName must be non-null; an empty string skips the team row.
        if(!dto.TeamName.equals("")) {
            labelButtonTable.row();
            labelButtonTable.add(new Label(Singletons.LanguageHelper.i18n.get("TEAM"), largerBlackItalicLabelStyle)).align(Align.left).padRight(20).expandX();
            labelButtonTable.add(new Label(dto.TeamName, largerWhiteItalicLabelStyle)).align(Align.left).padRight(20).expandX();
        }
        labelButtonTable.row();
            labelButtonTable.add(new Label(Singletons.LanguageHelper.i18n.get("COSMIC_CODE"), largerBlackItalicLabelStyle)).align(Align.left).padRight(20).expandX();
            labelButtonTable.add(new Label(dto.Code + " ", largerWhiteItalicLabelStyle)).align(Align.left).padRight(20).expandX();
        labelButtonTable.row();
            labelButtonTable.add(new Label(Singletons.LanguageHelper.i18n.get("OIL"), largerBlackItalicLabelStyle)).align(Align.left).padRight(20).expandX();
            labelButtonTable.add(new Label(dto.EarnedCurrency + "", largerWhiteItalicLabelStyle)).left().padRight(20).expandX();
        // A non-null PRIVATE_KEY is the only switch for both the jets row and the password row;
        // their values are shown straight from the DTO.
        if(dto.PRIVATE_KEY != null) {
            labelButtonTable.row();
            labelButtonTable.add(new Label(Singletons.LanguageHelper.i18n.get("JETS"), largerBlackItalicLabelStyle)).align(Align.left).padRight(20).expandX();
            labelButtonTable.add(new Label(dto.RareCurrency + "", largerWhiteItalicLabelStyle)).align(Align.left).padRight(20).expandX();
        }

        labelButtonTable.row();
            labelButtonTable.add(new Label(Singletons.LanguageHelper.i18n.get("GOLD"), largerBlackItalicLabelStyle)).align(Align.left).padRight(20).expandX();
            labelButtonTable.add(new Label(dto.CommonCurrency + "", largerWhiteItalicLabelStyle)).align(Align.left).padRight(20).expandX();

        labelButtonTable.row();                         //SCORE
            labelButtonTable.add(new Label(Singletons.LanguageHelper.i18n.get("SCORE"), largerBlackItalicLabelStyle)).align(Align.left).padRight(20).expandX();
            labelButtonTable.add(new Label(dto.score + "", largerWhiteItalicLabelStyle)).align(Align.left).padRight(20).expandX();

        if(dto.PRIVATE_KEY != null) {
            labelButtonTable.row();
            labelButtonTable.add(new Label(Singletons.LanguageHelper.i18n.get("PASSWORD"), largerBlackItalicLabelStyle)).align(Align.left).padRight(20).expandX();
            labelButtonTable.add(new Label(dto.PRIVATE_KEY + " ", largerWhiteItalicLabelStyle)).align(Align.left).padRight(20).expandX();
        }

        Table labelPartButtonTable = new Table();
        labelPartButtonTable.add(labelButtonTable).expandY().fillY().padRight(20);
        labelPartButtonTable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
        scrollTable.add(labelPartButtonTable).expand().fill().padRight(20);

        scroller = new ScrollPane(scrollTable);
        dialogMainTable.add(scroller).top().fill().expand().colspan(2);
        dialogMainTable.row();
        dialogMainTable.add(new Table().left()).colspan(2).fill();
        window = new Window("", skin);
        window.add(dialogMainTable.left().bottom());

        //Don't allow interaction with the rest of the controls if this is a popup
        window.setModal(true);
        window.pack();          //first pack to allow getheight to work

        // FULL SCREEN
        window.setSize( Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );

        // With the window sized to the screen, this centering yields 0, 0 on a stage of the same
        // size.
        window.setPosition((stageToAddToForEvents.getWidth()/2)-window.getWidth()/2,  stageToAddToForEvents.getHeight()/2-window.getHeight()/2);

        stageToAddToForEvents.addActor(window);
        window.layout();
        scroller.setScrollY(0);

        backTextButton.addListener(new GameDialogPlayerInfoBackListener());

        // View gets the whole DTO, so its handler can reach the player shown here.
        viewButton.setUserObject(dto);
        viewButton.addListener(new GameDialogPlayerInfoViewListener());

        return true;
    }

    //region DialogPlayerSelectRaceType_
    public static boolean DialogPlayerSelectRaceType(PlayerDTO dto, ButtonLabelType diagType, Stage stageforeventstocall, String labels, GameStateType setGameStateType, GameStateType returnGameStateType)
    {
        raceresult = RaceType.warrior;
        GameDialog.stageforeventstocall = stageforeventstocall;
        stageforeventstocall.clear();
        purchaseNoState =nostate;
        purchaseYesState =returnGameStateType;
        Skin skin = new Skin();

        //region Skin Creation
        Window.WindowStyle debugWindowStyle = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);
        skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        skin.add("default", debugWindowStyle);
        debugWindowStyle.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
        skin.add("default",Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
        skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), Color.WHITE) );
        if(setGameStateType != null)
            Singletons.GameState.SetState(setGameStateType);

        Table dialogMainTable = new Table();
        scrollTable = new Table();
        scrollTable.top();

        TextButton backTextButton = new TextButton( Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));

        IObjectTexture otexture;

        otexture = Singletons.TextureDict.get(ObjectType.flag);

        Image partIcon;
        partIcon = new Image(otexture.GetTextureByDirection(0.0F, Direction.down, Direction.down));

        Label.LabelStyle largerWhiteLabelStyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
        Label.LabelStyle largerBlackLabelStyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);

        Label largerWhiteDialogLabel = new Label(Singletons.LanguageHelper.i18n.get("Choose"), largerWhiteLabelStyle);
        Label largerBlackDialogLabel = new Label(Singletons.LanguageHelper.i18n.get("Player_Type"), largerBlackLabelStyle);

        Table labelButtonTable = new Table();
        labelButtonTable.add(largerWhiteDialogLabel).center().top().padRight(20);
        labelButtonTable.row();
        labelButtonTable.add(largerBlackDialogLabel).right().bottom();

        new Table().add(partIcon);
        Table labelPartButtonTable = new Table();
        labelPartButtonTable.add(partIcon);
        labelPartButtonTable.add(labelButtonTable).expandY().fillY().padRight(20);
        labelPartButtonTable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
        scrollTable.add(labelPartButtonTable).expand().fill().padRight(20);

        Array<PlayerDTO> dtolist = new Array<PlayerDTO>();
        DebugHelper.GenerateAsteroid();
        IObjectTexture ninja = PlayerAsteroidLoader.GetAvatar(RaceType.ninja);

        IObjectTexture myicon;
        String labelText;
        RaceType selectedtype;
        TextButton buttonText;

        // Three passes, one per race: c = 0 is warrior, c = 1 ninja, and any other value, here 2,
        // pirate. labelText and myicon are assigned in every branch, and the default case is what
        // makes them definitely assigned for use after the switch.
        for(int c = 0;c<3;c++) {
            buttonText = new TextButton( Singletons.LanguageHelper.i18n.get("OK"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
            switch(c) {
                case 0:
                    labelText = Singletons.LanguageHelper.i18n.get("Warrior_Type");
                    selectedtype = RaceType.warrior;
                    myicon = PlayerAsteroidLoader.GetAvatar(RaceType.warrior);
                    buttonText.addListener(new GameDialogWarriorRaceListener());
                    break;
                case 1:
                    labelText = Singletons.LanguageHelper.i18n.get("Ninja_Type");
                    selectedtype = RaceType.ninja;
                    myicon = PlayerAsteroidLoader.GetAvatar(RaceType.ninja);
                    buttonText.addListener(new GameDialogNinjaRaceListener());
                    break;
                default:
                    labelText = Singletons.LanguageHelper.i18n.get("Pirate_Type");
                    selectedtype = RaceType.pirate;
                    myicon = PlayerAsteroidLoader.GetAvatar(RaceType.pirate);
                    buttonText.addListener(new GameDialogPirateRaceListener());
                    break;
            }

            // Each card has the race label on top, its OK button below at the right, and the race
            // avatar to the left.
            largerWhiteDialogLabel = new Label(labelText, largerWhiteLabelStyle);
            labelButtonTable = new Table();
            labelButtonTable.add(largerWhiteDialogLabel).expandY().fillY().padRight(20);
            labelButtonTable.row();
            labelButtonTable.add(buttonText).right().bottom();

            labelPartButtonTable = new Table();
            labelPartButtonTable.add(new Image(myicon.GetTextureByDirection(0F,Direction.down,Direction.down)));
            labelPartButtonTable.add(labelButtonTable);
            labelPartButtonTable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
            scrollTable.add(labelPartButtonTable).expand().fill().padRight(20);
        }
        scroller = new ScrollPane(scrollTable);
        dialogMainTable.add(scroller).top().fill().expand().colspan(2);
        dialogMainTable.row();
        dialogMainTable.add(new Table().left()).colspan(2).fill();
        chatwindow = new Window("", skin);
        chatwindow.add(dialogMainTable.left().bottom());

        //Don't allow interaction with the rest of the controls if this is a popup
        chatwindow.setModal(true);
        chatwindow.pack();          //first pack to allow getheight to work

        // Packed height, full screen width.
        chatwindow.setSize( Gdx.graphics.getWidth(), chatwindow.getHeight() );

        chatwindow.setPosition((stageforeventstocall.getWidth()/2)-chatwindow.getWidth()/2,  stageforeventstocall.getHeight()/2-chatwindow.getHeight()/2);

        stageforeventstocall.addActor(chatwindow);
        chatwindow.layout();
        scroller.setScrollY(0);

        backTextButton.addListener(new GameDialogRaceBackListener());
        return true;
    }
    //endregion

    //region DialogYESNO_TEXT_RESULT_
    public static boolean DialogYESNO_TEXT_RESULT(Stage stageforeventstocall, String question, GameStateType setGameStateType, GameStateType returnGameStateTypeWhenOK, GameStateType returnGameStateTypeWhenCancel)
    {
        nostate =returnGameStateTypeWhenCancel;
        yesstate =returnGameStateTypeWhenOK;

        Skin skin = new Skin();

        GameDialog.stageforeventstocall = stageforeventstocall;

        Window.WindowStyle dialogwindowbuttonstyle = new Window.WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE, null);

        skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        skin.add("default", dialogwindowbuttonstyle);
        dialogwindowbuttonstyle.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
        skin.add("default",Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
        skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE) );

        GameDialog.question = question;

        if(setGameStateType != null)
            Singletons.GameState.SetState(setGameStateType);

        String text1 = "test";
        String text2 = "test2";
        String text3 = "";

        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.cursor = new TextureRegionDrawable( Singletons.TextureDict.get(ObjectType.cursorWhite).GetTextureUp(0.0F));
        style.fontColor = Color.WHITE;
        style.font = Singletons.FontDict.get(FontType.DefaultLarger);

        Skin textfieldskin = new Skin();
        textfieldskin.add("default", style);

        skin.add("default", style);

        final TextField text = new TextField("", textfieldskin);
        text.setText( text1 );
        text.setMessageText( text2 );
        text.setName("text");

        TextButton buttonOK = new TextButton( Singletons.LanguageHelper.i18n.get("OK"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
        TextButton backTextButton = new TextButton( Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
        Label.LabelStyle labelstyle2 = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
        Label label2 = new Label(question, labelstyle2);

        TextField field = new TextField(text3, skin);
        // The field stops accepting typed characters after 20.
        field.setMaxLength(20);

        Table table2 = new Table();
        table2.row();
        table2.add(label2).colspan(2).padTop(20);
        table2.row();
        table2.add(field).colspan(2).fill();
        table2.row();
        // Back sits right-aligned in the left column and OK left-aligned in the right, so the two
        // meet at the middle.
        table2.add(backTextButton).right().padBottom(20);
        table2.add(buttonOK).left().padBottom(20);

        window = new Window("", skin);
        window.add(table2);
        window.pack();
        //Don't allow interaction with the rest of the controls if this is a popup
        window.setModal(true);

        float xw_ = (stageforeventstocall.getWidth() / 2) - (window.getWidth() / 2);
        // The vertical position is half the window's own height, not centered on the stage: a
        // 200-px-high window is placed at y = 100, near the bottom.
        float yh_ = (window.getHeight() / 2);

        float new_x_to_put = (float) Math.floor(xw_);

        float new_y_to_put = (float) Math.floor(yh_);

        window.setPosition(new_x_to_put, new_y_to_put);

        stageforeventstocall.addActor(window);
        stageforeventstocall.setKeyboardFocus(field);
        Gdx.input.setOnscreenKeyboardVisible(true);

        buttonOK.setUserObject(field);       //the OK handler reads the entered text from this field
        buttonOK.addListener(new GameDialogTextInputOkListener());

        backTextButton.addListener(new GameDialogTextInputBackListener());

        return true;
    }
    //endregion

    //region DialogYESNO_
    public static boolean DialogYESNO(ButtonLabelType diagType,Stage stageforeventstocall, String labels, GameStateType setGameStateType, GameStateType returnGameStateTypeWhenOK, GameStateType returnGameStateTypeWhenCancel, boolean removefirst)
    {
        return DialogYESNOV3(diagType, stageforeventstocall, labels, setGameStateType, returnGameStateTypeWhenOK, returnGameStateTypeWhenCancel, null, 0.0F, removefirst);
    }
    //endregion

    //region DialogYESNOV3_
    public static boolean DialogYESNOV3(ButtonLabelType diagType,Stage stageforeventstocall, String labels, GameStateType setGameStateType, GameStateType returnGameStateTypeWhenOK, GameStateType returnGameStateTypeWhenCancel, ObjectType partType, float scale, boolean bClear)
    {
        return DialogYESNOV4(diagType, stageforeventstocall, labels, setGameStateType, returnGameStateTypeWhenOK, returnGameStateTypeWhenCancel, partType, scale, bClear, null);
    }
    //endregion

    //region DialogYESNOV4_
    public static boolean DialogYESNOV4(ButtonLabelType diagType,Stage stageforeventstocall, String labels, GameStateType setGameStateType, GameStateType returnGameStateTypeWhenOK, GameStateType returnGameStateTypeWhenCancel, ObjectType partType, float scale, boolean bClear, String partlabels)
    {
        GameDialog.stageforeventstocall = stageforeventstocall;

        YESNODialognostate =returnGameStateTypeWhenCancel;
        YESNODialogyesstate =returnGameStateTypeWhenOK;

        // Clearing happens before anything is built, so with bClear true this window ends up the
        // only actor on the stage.
        if(bClear) { stageforeventstocall.clear(); };

        Skin skin = new Skin();

        Window.WindowStyle dialogwindowbuttonstyle = new Window.WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);

        skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        skin.add("default", dialogwindowbuttonstyle);
        dialogwindowbuttonstyle.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
        skin.add("default",Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
        skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE) );

        question = labels;

        if(setGameStateType != null)
            Singletons.GameState.SetState(setGameStateType);

        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.cursor = new TextureRegionDrawable( Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0.0F));
        style.fontColor = Color.WHITE;
        style.font = Singletons.FontDict.get(FontType.DefaultLarger);

        Skin textfieldskin = new Skin();
        textfieldskin.add("default", style);
        skin.add("default", style);
        //endregion skin setup

        TextButton YESButton = new TextButton( Singletons.LanguageHelper.i18n.get("OK"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
        // Buttons default to OK and Back; the switch below only overrides their text.
        TextButton NOButton = new TextButton( Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));

        // diagType only changes button texts. OK keeps the default text and, further down, hides
        // the second button; any type not listed keeps OK and Back.
        switch(diagType)
        {
            case OK:
                YESButton.setText(Singletons.LanguageHelper.i18n.get("OK"));
                break;
            case ONOFF:
                YESButton.setText(Singletons.LanguageHelper.i18n.get("On"));
                NOButton.setText(Singletons.LanguageHelper.i18n.get("Off"));
                break;
            case OKBACK:
                YESButton.setText(Singletons.LanguageHelper.i18n.get("OK"));
                NOButton.setText(Singletons.LanguageHelper.i18n.get("Back"));
                break;
            case OKCANCEL:
                YESButton.setText(Singletons.LanguageHelper.i18n.get("OK"));
                NOButton.setText(Singletons.LanguageHelper.i18n.get("Cancel"));
                break;
            case YESNO:
                YESButton.setText(Singletons.LanguageHelper.i18n.get("Yes"));
                NOButton.setText(Singletons.LanguageHelper.i18n.get("No"));
                break;
            case OKHELP:
                YESButton.setText(Singletons.LanguageHelper.i18n.get("OK"));
                NOButton.setText(Singletons.LanguageHelper.i18n.get("HELP"));
                break;
            case NEWGAMEOLDGAME:
                YESButton.setText(Singletons.LanguageHelper.i18n.get("New_Game"));
                NOButton.setText(Singletons.LanguageHelper.i18n.get("Existing_Game"));
                break;
            default:
                break;
        }

        Label.LabelStyle labelstyle2 = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
        Label label2 = new Label(question, labelstyle2);
        Table table2 = new Table();
        table2.add(label2).colspan(2).padTop(10).padBottom(40);
        // With partType set the image is scaled by scale in both directions: 0.5 on a 200 by 100
        // image gives a 100 by 50 cell. DialogYESNO passes 0, which suits it only because it never
        // passes an image.
        if(partType != null)        //render image in the middle of the dialog
        {
            table2.row();
            Image partImage;
            IObjectTexture otexture;
            otexture = Singletons.TextureDict.get(partType);
            partImage = new Image(otexture.GetTextureByDirection(0F,Direction.down,Direction.down));
            // A part label puts the image in the left column, right-aligned, and the label in the
            // right; without one the image spans both columns, centered.
            if(partlabels != null) {
                table2.add(partImage).width(partImage.getWidth()*scale).height(partImage.getHeight()*scale).right().bottom();
                Label label3 = new Label(partlabels, labelstyle2);
                table2.add(label3).left();
            } else
            {
                table2.add(partImage).width(partImage.getWidth()*scale).height(partImage.getHeight()*scale).center().bottom().colspan(2);
            }
            table2.row();
        }

        else{
            table2.row();
        }
        // For OK the left button cell stays empty, so only YESButton can be clicked; every other
        // type shows NO on the left and YES on the right.
        if(diagType == ButtonLabelType.OK) {
            table2.add();
        }
        else {
            table2.add(NOButton).left();
        }
        table2.add(YESButton).right();

        window = new Window("", skin);
        window.add(table2);
        window.pack();
        //Don't allow interaction with the rest of the controls if this is a popup
        window.setModal(true);

        float xw_ = (stageforeventstocall.getWidth() / 2) - (window.getWidth() / 2);
        float yh_ = (stageforeventstocall.getHeight() / 2) - (window.getHeight() / 2);

        float new_x_to_put = (float) Math.floor(xw_);

        float new_y_to_put = (float) Math.floor(yh_);

        window.setPosition(new_x_to_put, new_y_to_put);

        stageforeventstocall.addActor(window);

        // Both buttons carry the window, so their handlers can hide this instance even after
        // GameDialog.window has been replaced.
        YESButton.setUserObject(window);
        NOButton.setUserObject(window);
        YESButton.addListener(new GameDialogYesNoYesListener());
        NOButton.addListener(new GameDialogYesNoNoListener());
        return true;
    }
    //endregion DialogYESNOV4_

	
	public static boolean DialogText(Stage argstageforeventstocall, GameStateType argnewstate, 
			GameStateType yesstatepassed, boolean clearstage, String line1, String line2, String line3, String line4) {
		
		// Shows up to four text lines and an OK button. The OK target goes into
		// YESNODialogyesstate and the back target copies the current nostate; clearstage wipes the
		// stage first.
		stageforeventstocall = argstageforeventstocall;
		YESNODialognostate = nostate;
		YESNODialogyesstate = yesstatepassed;
		
		if (clearstage) {
			argstageforeventstocall.clear();
		}
		
		Skin skin = new Skin();
		
		// #region // W I N D O W  S T Y L E
		
		WindowStyle ws1 = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
		
		skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
		skin.add("default", ws1);
		
		ws1.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
		
		// #endregion
		
		// #region // B U T T O N   S T Y L E S
		skin.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
		// #endregion 
		
		// #region // L A B E L   S T Y L E S
		skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE));
		// #endregion
		
		if(argnewstate != null) {
			Singletons.GameState.SetState(argnewstate);
		}
		
		// #region // T E X T F I E L D  S T Y L E S
		
		TextFieldStyle style = new TextFieldStyle();
		
		  style.cursor = new TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0));
		  style.fontColor = Color.WHITE;
		  style.font = Singletons.FontDict.get(FontType.DefaultLarger);

		  Skin skint = new Skin();
		  skint.add("default", style);
		  
		skin.add("default", style);
		
		// #endregion
		
		TextButton btnOk = new TextButton(Singletons.LanguageHelper.i18n.get("OK"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton btnBack = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		
		LabelStyle whitestyle = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);
		
		// Each line gets its own label and row, left-aligned with 10 px below it.
		Label lblLine1 = new Label(line1, whitestyle);
		Label lblLine2 = new Label(line2, whitestyle);
		Label lblLine3 = new Label(line3, whitestyle);
		Label lblLine4 = new Label(line4, whitestyle);
		
		Table table = new Table();
		table.add(lblLine1).colspan(2).padBottom(10).left();
		table.row();
		table.add(lblLine2).colspan(2).padBottom(10).left();
		table.row();
		table.add(lblLine3).colspan(2).padBottom(10).left();
		table.row();
		table.add(lblLine4).colspan(2).padBottom(10).left();
		table.row();
		// OK is the only button placed; its listener receives the window through the user object
		// set below.
		table.add(btnOk).right();
		
		window = new Window("", skin);
		window.add(table);
		window.pack();
		window.setModal(true);
		
		// Center the window on whole pixels
		float x = argstageforeventstocall.getWidth() / 2 - window.getWidth() / 2;
		float y = argstageforeventstocall.getHeight() / 2 - window.getHeight() / 2;
		// Floored to whole pixels, as in the other centered dialogs: a 1024-wide stage and a
		// 411-wide window give 306.5, then 306.
		window.setPosition((float) Math.floor(x), (float) Math.floor(y));
		
		argstageforeventstocall.addActor(window);
		
		btnOk.setUserObject(window);
		btnBack.setUserObject(window);
		
		btnOk.addListener(new GameDialogTextOkListener());
		
		btnBack.addListener(new GameDialogTextBackListener());
		
		return true;
	}
	
	/**
	 * Shows the battle result full screen and makes it the current game: the result's player
	 * replaces Singletons.currentGame, its work list is loaded and the game is cached. Five flags,
	 * lit by flagcount, a message chosen by the same count, and the resources and currency won are
	 * shown.
	 */
	public static boolean DialogBattleV2(final Stage argstageforeventstocall, 
			BattleResultsDTO dto, GameStateType argnewstate, GameStateType yesstatepassed, GameStateType nostatepassed) {
			
		stageforeventstocall = argstageforeventstocall;
		nostate = nostatepassed;
		// Back and forward targets go into the general nostate and yesstate fields.
		yesstate = yesstatepassed;
		
		Skin skin = new Skin();
		
		// #region // W I N D O W  S T Y L E
		
		WindowStyle ws1 = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
		
		skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
		skin.add("default", ws1);
		
		ws1.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
		
		// #endregion
		
			
		// #region // B U T T O N   S T Y L E S
		skin.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
		// #endregion 
		
		// #region // L A B E L   S T Y L E S
		skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE));
		// #endregion
		
		if(argnewstate != null) {
			Singletons.GameState.SetState(argnewstate);
		}
		
		// #region // T E X T F I E L D  S T Y L E S
		
		LabelStyle blackstyle = new LabelStyle();
		blackstyle.fontColor = Color.BLACK;
		blackstyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

		LabelStyle whitestyle = new LabelStyle();
		whitestyle.fontColor = Color.WHITE;
		whitestyle.font = Singletons.FontDict.get(FontType.DefaultLargest);

		LabelStyle boldblackstyle = new LabelStyle();
		boldblackstyle.fontColor = Color.BLACK;
		boldblackstyle.font = Singletons.FontDict.get(FontType.DefaultLarger);
		
		TextFieldStyle style = new TextFieldStyle();
		
		  style.cursor = new TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0));
		  style.fontColor = Color.BLACK;
		  style.font = Singletons.FontDict.get(FontType.DefaultLargest);

		  Skin skint = new Skin();
		  skint.add("default", style);
		  
		skin.add("default", style);
		
		// #endregion
		
		TextButton btnReplay = new TextButton(Singletons.LanguageHelper.i18n.get("Replay"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton btnBack = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));	
	
		Label lblTitle = new Label("Winner", whitestyle);	
		
		Table tMainHolder = new Table();
		
		scrollTable = new Table().top();
		scroller = new ScrollPane(scrollTable);
		
		tMainHolder.row(); 
		
		Table table = new Table();
		
		// Five separate images of the same flag texture, one per rating step.
		Image imgFlag1 = new Image(Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
		Image imgFlag2 = new Image(Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
		Image imgFlag3 = new Image(Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
	    Image imgFlag4 = new Image(Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
	    Image imgFlag5 = new Image(Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
	
	    // The rank name from Ults.GetPlayerNameWithRank is appended straight after the rating
	    // text, with no separator added here.
	    String pinmname = Singletons.Ults.GetPlayerNameWithRank("",dto.player.Rnk,true);
		Label lblMessagebotton ;
		
		// flagcount n keeps flags 1 to n lit and blacks out the rest with color (0, 0, 0, 1). At 0
		// or below all five are dark with Bad_Score; 1 to 4 select Avg, Good, Great and Perfect; 5
		// or more keeps all lit and shows the untranslated word "Perfect".
		if (dto.flagcount <= 0) {		
			imgFlag1.setColor(0, 0, 0, 1f);
			imgFlag2.setColor(0, 0, 0, 1f);
			imgFlag3.setColor(0, 0, 0, 1f);
			imgFlag4.setColor(0, 0, 0, 1f);
			imgFlag5.setColor(0, 0, 0, 1f);
			
			String L = Singletons.LanguageHelper.i18n.get("Bad_Score");
			lblMessagebotton = new Label(L + pinmname, whitestyle);

		}
		else if (dto.flagcount == 1) {
			imgFlag2.setColor(0, 0, 0, 1f);
			imgFlag3.setColor(0, 0, 0, 1f);
			imgFlag4.setColor(0, 0, 0, 1f);
			imgFlag5.setColor(0, 0, 0, 1f);
			
			String L = Singletons.LanguageHelper.i18n.get("Avg_Score");
			lblMessagebotton = new Label(L + pinmname, whitestyle);
		}
		else if (dto.flagcount == 2) {
			imgFlag3.setColor(0, 0, 0, 1f);
			imgFlag4.setColor(0, 0, 0, 1f);
			imgFlag5.setColor(0, 0, 0, 1f);
			String L = Singletons.LanguageHelper.i18n.get("Good_Score");
			lblMessagebotton = new Label(L + pinmname, whitestyle);
		}
		else if (dto.flagcount == 3) {
			imgFlag4.setColor(0, 0, 0, 1f);
			imgFlag5.setColor(0, 0, 0, 1f);
			String L = Singletons.LanguageHelper.i18n.get("Great_Score");
			lblMessagebotton = new Label(L + pinmname, whitestyle);
		}	
		else if (dto.flagcount == 4) {
			imgFlag5.setColor(0, 0, 0, 1f);
			
			String L = Singletons.LanguageHelper.i18n.get("Perfect_Score");
			lblMessagebotton = new Label(L + pinmname, whitestyle);
		}
		else {
			lblMessagebotton = new Label("Perfect" + pinmname, whitestyle);
			
		}	
		
		Table subtable = new Table();
		// Back, the message and Replay share one black banner row, the buttons at 75% size.
		subtable.add(btnBack).width(btnBack.getWidth() * .75f).height(btnBack.getHeight() * .75f).left().padRight(0);
		subtable.add(lblMessagebotton).center().expandX();
		subtable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120"));
		subtable.add(btnReplay).width(btnReplay.getWidth() * .75f).height(btnReplay.getHeight() * .75f).right().padLeft(0);
		
		table.add(subtable).center().colspan(5).expandX().fillX().padBottom(20);
		
		table.row().padBottom(40);
		
		// Flags are laid out 4, 2, 1, 3, 5 from left to right, so flag 1 sits in the middle and
		// lit flags spread outward: a count of 3 lights the middle three.
		table.add(imgFlag4).width(imgFlag4.getWidth() * .5f).height(imgFlag4.getHeight() * .5f).bottom();
		table.add(imgFlag2).width(imgFlag2.getWidth() * .5f).height(imgFlag2.getHeight() * .5f).bottom();
		table.add(imgFlag1).width(imgFlag1.getWidth() * .5f).height(imgFlag1.getHeight() * .5f).bottom();
		table.add(imgFlag3).width(imgFlag3.getWidth() * .5f).height(imgFlag3.getHeight() * .5f).bottom();
		table.add(imgFlag5).width(imgFlag5.getWidth() * .5f).height(imgFlag5.getHeight() * .5f).bottom();
		           		 		
		table.row().padBottom(20);
		
		 Image oilimg = new Image(Singletons.TextureDict.get(ObjectType.oilstorage).GetTextureByDirection(0, Direction.down, Direction.down));
		 Image goldimg = new Image(Singletons.TextureDict.get(ObjectType.goldstorage).GetTextureByDirection(0, Direction.down, Direction.down));
	
		 Label lblOil = new Label("X", blackstyle);
		 Label lblGold = new Label("X", blackstyle);
		 
		 Table Statstable = new Table();
		 
		Statstable.add(oilimg).width(oilimg.getWidth() * .5f).height(oilimg.getHeight() * .5f).bottom();
		// Amounts use US digit grouping, so 1234567 shows as 1,234,567; the first row shows
		// commonrecources beside the oil image and the second commoncurrency beside the gold
		// image.
		Label amtlabel = new Label(NumberFormat.getNumberInstance(Locale.US).format(dto.commonrecources), boldblackstyle);
		Statstable.add(lblOil).padRight(30).padLeft(30).left();
		Statstable.add(amtlabel).left();
		Statstable.row();
		Statstable.add(goldimg).width(goldimg.getWidth() * .5f).height(goldimg.getHeight() * .5f).bottom();
		amtlabel = new Label(NumberFormat.getNumberInstance(Locale.US).format(dto.commoncurrency), boldblackstyle);			
		Statstable.add(lblGold).padRight(30).padLeft(30).left();
		Statstable.add(amtlabel).left();
		
		table.add(Statstable).colspan(5);
		table.row();
		
		scrollTable.add(table).expand().fill();
		
		tMainHolder.row();
		tMainHolder.add(scroller).top().fill().expand();
					
		// From here on the game uses the battle's player as its current game whether or not the
		// dialog is dismissed; the work list is reinitialized from it and the game is saved under
		// "LastGameLoaded".
		Singletons.currentGame = dto.player;
		//Copy the work list over
		Singletons.WorkObjectHelper.IniWorkObjects(dto.player.WorkList);
		Singletons.CacheHelper.SaveSoftObject("LastGameLoaded", Singletons.currentGame);
		
		chatwindow = new Window("", skin);
		// Placed with its bottom at the top of the screen; scene2d windows keep themselves within
		// the stage by default, so a full-screen window is drawn back at 0, 0.
		chatwindow.setPosition(0, Gdx.graphics.getHeight());
		chatwindow.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		chatwindow.add(tMainHolder.left().bottom()).fill().expand();
	
		chatwindow.setModal(true);				
		
		argstageforeventstocall.addActor(chatwindow);
			
		chatwindow.layout();
		
		// Both scroll offsets start at zero, the top-left of the content.
		scroller.setScrollY(0);
		scroller.setScrollX(0);
		
		btnReplay.addListener(new GameDialogBattleReplayListener());
		
		// Back gets the DTO as its user object and the stage through its constructor.
		btnBack.setUserObject(dto);
		btnBack.addListener(new GameDialogBattleBackListener(argstageforeventstocall));
		
		return true;	
	}

	/**
	 * Opens the inbox dialog listing the notices of the given list. With no notices,
	 * switches straight to the state given as fourth argument.
	 */
	public static boolean DialogInbox(Stage stage, NoticeListDTO noticeList, GameStateType yesState, GameStateType currentState, GameStateType noState)
	{
		// noticeList itself must be non-null, because the empty check below reads its list field.
		if (noticeList != null)
		{
				NoticeListType t = noticeList.type;
		}
		if (noticeList.list == null || noticeList.list.size() == 0)
		{
			Singletons.GameState.SetState(currentState);
			return true;
		}
		
		// Past this point the list holds at least one notice. The back target is noState, and the
		// shared yesstate takes currentState, the same state used for an empty inbox.
		stageforeventstocall = stage;
		nostate = noState;
		yesstate = currentState;
		
		Skin skin = new Skin();
		
        WindowStyle windowStyle = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
        	 skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
	        skin.add("default", windowStyle);
	        windowStyle.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
	        TextButtonStyle tbs = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
	        // Two button styles color the per-notice open buttons: the old orange style for team
	        // and loss notices, the default style for wins.
	        final TextButtonStyle oldstyle = Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old);
	        skin.add("default", tbs);
	        Image i = new Image(Singletons.TextureDict.get(ObjectType.flagicon).GetTextureByDirection(0, Direction.down, Direction.down));
	
	        skin.add("default", new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE));
	        
	        // yesState, despite its name, is the state applied while the inbox is open.
	        if (yesState!=null)
	        Singletons.GameState.SetState(yesState);
	        LabelStyle ls = new LabelStyle();
	        ls.fontColor = Color.BLACK;
	        ls.font = Singletons.FontDict.get(FontType.DefaultLarge);
	        
	        LabelStyle ls2 = new LabelStyle();
	        ls2.fontColor = Color.WHITE;
	        ls2.font = Singletons.FontDict.get(FontType.DefaultLargest);
	        
	        LabelStyle linkls = new LabelStyle();
	        linkls.fontColor = Color.BLUE;
	        linkls.font = Singletons.FontDict.get(FontType.DefaultLarge);

	        LabelStyle titleStyle = new LabelStyle();
	        titleStyle.fontColor = Color.BLACK;
	        titleStyle.font = Singletons.FontDict.get(FontType.DefaultLarger);
	        Skin skin2 = new Skin();
	        
	        TextButton backButton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
	        
	        final Label title;
	        String tx = Singletons.LanguageHelper.i18n.get("Inbox");
	        
	        // Team lists are titled Team_Inbox and game lists News; any other type keeps the plain
	        // Inbox title.
	        switch (noticeList.type)
	        {
	        case team:
	        	 tx = Singletons.LanguageHelper.i18n.get("Team_Inbox");
	        	 break;
	        case game: 
	        	 tx = Singletons.LanguageHelper.i18n.get("News");
	        	break;
	        }
	       
	        title = new Label(tx, titleStyle);
	        
	        // The player's rank name sits at the right of the title bar next to the flag icon;
	        // title, rank and flag each get a listener below.
	        Label rank = new Label(Singletons.Ults.GetPlayerNameWithRank("", Singletons.currentGame.Rnk, true), titleStyle);
	
	        Table table = new Table();
	        
	        scrollTable = new Table().top();
	        scroller = new ScrollPane(scrollTable);
	        
	        table.row();
	        Table top = new Table().top().left();
	
	        Table trow = new Table();
	        trow.row();
	        // Back is drawn at 75% size at the far left of the title bar.
	        trow.add(backButton).width(backButton.getWidth() * .75f).height(backButton.getHeight() * .75f).left().padRight(0);
	        trow.add(title).left().expandX() ;
	        trow.add(i).padLeft(20).right();
	        trow.add(rank).right();
	
	        top.row();
	        
	        Table furtherTextTable = new Table();
	        if (noticeList.list ==null)
	        {
	        	noticeList.list= new ArrayList<NoticeDTO>();
	        	NoticeDTO n = new NoticeDTO();
	        	n.msg = Singletons.LanguageHelper.i18n.get("No_News");
	        	n.type = NoticeType.news;
	        	noticeList.list.add(n);
	        }
	        
	        Image icon;
	        Label goldamt, oilamt, label2;
	        TextButton launch; 
	        if (noticeList.list != null)
	        for (NoticeDTO notice : noticeList.list )
	        {
	        	// Notices without a type are skipped entirely.
	        	if (notice.type == null)
	        		continue;
	        	
	        	Label openingLabel = new Label(notice.msg, linkls);
	        	// Each notice starts with an empty skin button; types that assign no launch button
	        	// in the switch below (tn, news and any unlisted type) keep it.
	        	launch = new TextButton("", skin);
	        	 // The first switch picks the row's launch button, caption and icon. Wins get a
	        	 // green (defence) or purple (attack) tint, losses a red tint and a blacked-out
	        	 // flag icon, and team notices use the old orange style.
	        	 switch (notice.type)
			     {
		        case ti:
		        	launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Team_Invite"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			       	break;
		        case trole:
		        	launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Team_Role"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			        icon.setColor(0, 0, 0, 1f); //black
			       	break;
		        case tn:
		        	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Previous_Tournament_Bonus"), ls);
			       	break;
		        case dwn:
		        	 launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), tbs);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Defend_Win"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			       	 launch.setColor(0f, .81f, 0,  1);
		        	break;
		        case aw:
		        	 launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), tbs);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Attack_Win"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			       	launch.setColor(.75f, 0f, .75f,  1);
		        	break;
		        case dls:
		        	 launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Defend_Loss"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			       	icon.setColor(0, 0, 0, 1f); //black
			       	launch.setColor(.71f, 0f, 0,  1);
		        	break;
		        case al:
		        	 launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Attack_Loss"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			       	icon.setColor(0, 0, 0, 1f); //black
			       	launch.setColor(.71f, 0f, 0,  1);
		        	break;
		        case tq:
		        	launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Quit"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
		       	break;
		        case tkc:
		        	launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Team_Kick_Out"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
		        	break;
		        case jn:
		        	launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Team_Joined"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
		        	break;
		        case news:
		        	label2 =  new Label( notice.msg, ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.erroricon).GetTextureByDirection(0, Direction.down, Direction.down));
			       	break;
		        default:
			        	label2 =  new Label( " " + notice.type.toString(), ls);
				       	icon = new  Image (Singletons.TextureDict.get(ObjectType.erroricon).GetTextureByDirection(0, Direction.down, Direction.down));
				      	break;
			      
			     }
	        	 
	        	 // Every launch button carries its notice, so one listener class can serve all
	        	 // rows.
	        	 launch.setUserObject(notice);
	        	 launch.addListener(new GameDialogInboxNoticeListener());
		      	
			    Table tinn;
			    Image imgpannel =null;
			  // The second switch chooses the row layout: tn builds a ranking and reward row, news
			  // an icon and text, battle results and any other type a reward row with a launch
			  // button. Only ti, trole, jn, tq and tkc break out to the team row built after the
			  // switch.
			  switch (notice.type)
			    {
			    case ti: 
			       		break;
			    case trole:
			    	imgpannel = new Image(Singletons.TextureDict.get(ObjectType.flagpurchase).GetTextureByDirection(0, Direction.down, Direction.down));
			    		break;
			    case jn: 
			       		 imgpannel = new Image(Singletons.TextureDict.get(ObjectType.teamstargate).GetTextureByDirection(0, Direction.down, Direction.down));
			    		break;
			    case tq: 
		       		 imgpannel = new Image(Singletons.TextureDict.get(ObjectType.erroricon).GetTextureByDirection(0, Direction.down, Direction.down));
		    		break;
			    case tkc:
			    	imgpannel = new Image(Singletons.TextureDict.get(ObjectType.erroricon).GetTextureByDirection(0, Direction.down, Direction.down));
		       		break;
			    case tn: 
		        	tinn = new Table();
		        	Image oicon = new  Image (Singletons.TextureDict.get(ObjectType.oilstorage).GetTextureByDirection(0, Direction.down, Direction.down));
		        	Image Goicon = new  Image (Singletons.TextureDict.get(ObjectType.goldstorage).GetTextureByDirection(0, Direction.down, Direction.down));
			       	// notice.c is shown beside the gold icon and notice.r beside the oil icon,
			       	// both with US digit grouping.
			       	goldamt = new Label( "x " + NumberFormat.getNumberInstance(Locale.US).format(notice.c), ls);
			       	oilamt = new Label( "x " +  NumberFormat.getNumberInstance(Locale.US).format(notice.r), ls);
		        	
		        	Label label2cc =  new Label( Singletons.LanguageHelper.i18n.get("Ranking") + ": (" + notice.msg + ")", ls);
		        	// A message containing '@' is read as a rated player and gets the Rated_Player
		        	// wording; otherwise it appears in parentheses after the Ranking caption.
		        	if (notice.msg.contains("@"))
		        		 label2cc =  new Label( Singletons.LanguageHelper.i18n.get("Ranking") + ": " + notice.msg + ". " + Singletons.LanguageHelper.i18n.get("Rated_Player"), ls);
					
		        	tinn.add(label2).colspan(2).left(); tinn.add();
		        	tinn.row();
		        	tinn.add(label2cc).padLeft(10).colspan(3).left();
		        	tinn.row();
			        tinn.add(oicon).width(oicon.getWidth()*.25f).height(oicon.getHeight()*.25f).bottom().left();
			        tinn.add(oilamt).left().padRight(40);
			        tinn.add(Goicon).width(Goicon.getWidth()*.25f).height(Goicon.getHeight()*.25f).bottom().left();
			        tinn.add(goldamt).left().padRight(40);
			        
			        top.add(icon).width(icon.getWidth() * .5f).height(icon.getHeight() * .5f).padRight(20).center();
			        top.add(tinn).left();
			        top.row();
		    		// continue skips the team row code after the switch, which only the team
		    		// notice types reach.
		    		continue;
			    case news:
			       		top.add(icon).width(icon.getWidth() * .5f).height(icon.getHeight() * .5f).padRight(20).center();
			        top.add(label2).left();
			        top.row();
		    		continue;
			    case aw:
			    case al:
			    case dls:
			    case dwn:
			    default:
			   		 tinn = new Table();
				        	Image oicon2 = new  Image (Singletons.TextureDict.get(ObjectType.oilstorage).GetTextureByDirection(0, Direction.down, Direction.down));
				        	Image Goicon2 = new  Image (Singletons.TextureDict.get(ObjectType.goldstorage).GetTextureByDirection(0, Direction.down, Direction.down));
					       	 goldamt = new Label( "x " + NumberFormat.getNumberInstance(Locale.US).format(notice.c), ls);
					       	oilamt = new Label( "x " +  NumberFormat.getNumberInstance(Locale.US).format(notice.r), ls);
					       	tinn.add(label2).colspan(2).left(); tinn.add(openingLabel).padLeft(10).colspan(2).left();
					       	tinn.row();
					       	tinn.add(oicon2).width(oicon2.getWidth()*.25f).height(oicon2.getHeight()*.25f).bottom().left();
					        tinn.add(oilamt).left().padRight(40);
					        tinn.add(Goicon2).width(Goicon2.getWidth()*.25f).height(Goicon2.getHeight()*.25f).bottom().left();
					        tinn.add(goldamt).left().padRight(40);
					        top.add(launch).width(launch.getWidth() * 1).height(launch.getHeight() * .75f);
					        top.add(tinn).left();
					    
					        top.row();
					        openingLabel.setUserObject(notice);
					        // Battle rows react to taps on the message label through a capture
					        // listener, which runs while the event travels down to its target,
					        // before the target's ordinary listeners.
					        openingLabel.addCaptureListener(new GameDialogInboxBattleRowListener());
					        
					        	continue;
			    }
			  Table table2 = new Table(); 
			  table2.add(label2).colspan(2).left(); table2.add(openingLabel).padLeft(10).left().colspan(2);
	        	
			  table2.row();
			  
			  // ti notices get no panel in the switch and fall back to the team gate image here;
			  // panels are drawn at a quarter of their size.
			  if (imgpannel == null)
			  {
				  imgpannel = new Image(Singletons.TextureDict.get(ObjectType.teamstargate).GetTextureByDirection(0, Direction.down, Direction.down));
			  }
			  table2.add(imgpannel).width(imgpannel.getWidth() *.25f).height(imgpannel.getHeight() *.25f).left().bottom();
			  
			  top.add(launch).width(launch.getWidth() * 1).height(launch.getHeight() * .75f);
		       
			   top.add(table2).left();
		       
		       top.row();
		        
		       openingLabel.setUserObject(notice);
		       // Team rows use the same capture mechanism with the team row listener.
		       openingLabel.addCaptureListener(new GameDialogInboxTeamRowListener());
	        }
	        
	        scrollTable.add(top).left().expand().fill();
	     
	       table.add(trow).top().colspan(2).fill();
	       table.row();
	       table.add(scroller).top().fill().expand();
	        chatwindow = new Window("" , skin);
	      
	       chatwindow.setPosition(0, Gdx.graphics.getHeight());
	       // Two size calls in a row; the full-screen one on the next line is the one that holds.
	       chatwindow.setSize(Gdx.graphics.getWidth(), 800);
	       chatwindow.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	       
	       chatwindow.add(table.left().bottom()).fill().expand();
	       
	       chatwindow.setModal(true);
	       stage.addActor(chatwindow); 
	       chatwindow.layout();

	       scroller.setScrollY(0); scroller.setScrollX(0);
	       // Title, rank, flag image and Back each get their own listener class; none receives the
	       // notice list or the stage as an argument.
	       title.addListener(new GameDialogInboxTitleListener());
	       
	       rank.addListener(new GameDialogInboxRankListener());
	       
	       i.addListener(new GameDialogInboxFlagListener());
	        
	       backButton.addListener(new GameDialogInboxBackListener());
			 
		return true;

	}

    /**
     * Shows one ranking list full screen: a title bar with Back, optionally the player's own rank
     * row, then one row per entry with a purple view button and a tappable name. A null list or
     * null entries switch to reloaduser and return false instead of drawing.
     */
    public static boolean DialogRankList(Stage stageforeventstocall, RankingListDTO newranklst, GameStateType newstate, GameStateType theyesstate, Boolean includePlayer) {
         if(newranklst==null || newranklst.ranklst==null) {
                Singletons.GameState.SetState(GameStateType.reloaduser);
                return false;
         }

        //Initializations
        GameDialog.stageforeventstocall=stageforeventstocall;
        // Only yesstate is set here; the back target stays whatever nostate already held.
        GameDialog.yesstate=theyesstate;


        //Set the visual style properties for the controls
        Skin fontAndColorSkin = new Skin();
        //Sets the texture -- in fact it says to not use a defined texture,
        WindowStyle style = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
        //Use the solid color instead
        fontAndColorSkin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        //Add some font size
        fontAndColorSkin.add("default", style);

        //Use a gray window
        style.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
        //Add font size
        TextButtonStyle buttonstyle = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
        TextButtonStyle orbuttonstyle = Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old);
        fontAndColorSkin.add("default", buttonstyle);

        //Add some color and font size for the label to display the text in the dialog window
        fontAndColorSkin.add("default", new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge),  Color.WHITE));

        //If we passed a state in to change to
        if(newstate!=null)
        {
            //Set to the new state
            Singletons.GameState.SetState(newstate);
        }

        //Set the color and font size for the text prompt
        LabelStyle blackLabelStyle = new LabelStyle();
        blackLabelStyle.fontColor = Color.BLACK;
        blackLabelStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

        LabelStyle whiteLabelStyle = new LabelStyle();
        whiteLabelStyle.fontColor = Color.WHITE;
        whiteLabelStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

        LabelStyle whiteLabelStyleLargest = new LabelStyle();
        whiteLabelStyleLargest.fontColor = Color.WHITE;
        whiteLabelStyleLargest.font = Singletons.FontDict.get(FontType.DefaultLargest);

        LabelStyle blueLabelStyle = new LabelStyle();
        blueLabelStyle.fontColor = Color.BLUE;
        blueLabelStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

        LabelStyle blackBigLabelStyle = new LabelStyle();
        blackBigLabelStyle.fontColor = Color.BLACK;
        blackBigLabelStyle.font = Singletons.FontDict.get(FontType.DefaultLarger);

        //Set the text field style

        TextFieldStyle textfieldstyle = new TextFieldStyle();
        //Uses the cursor line texture
        textfieldstyle.cursor = new TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0));
        //Set the font color
        textfieldstyle.fontColor = Color.BLACK;
        //Set the font size
        textfieldstyle.font = Singletons.FontDict.get(FontType.DefaultLargest);

        Skin TextFieldSkin = new Skin();
        TextFieldSkin.add("default", textfieldstyle);

        fontAndColorSkin.add("default", textfieldstyle);

        // no chat text field in this dialog
        chatText = null;

        final TextButton back_rnk_button = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
        // The list's n field serves as the translation key for the title.
        final String ranktitle=Singletons.LanguageHelper.i18n.get(newranklst.n);
        final Label titlelabel = new Label(ranktitle, blackBigLabelStyle);

        // create the table actor
        final Table content = new Table();

        //Main scroll table -- a class variable so the layout can be updated later
        scrollTable = new Table().top();
        // Add to a scroll panel so we can scroll later
        scroller = new ScrollPane(scrollTable);


        content.row();


        Table bottomrowcontent = new Table().top().left();
        Table footertable = new Table();
        footertable.row();
        footertable.add(back_rnk_button).width(back_rnk_button.getWidth() * 0.75f).height(back_rnk_button.getHeight() * 0.75f).left().padRight(0);
        footertable.add(titlelabel).center().expandX();
       // An empty cell padded by Back's width balances the title, keeping it centered between the
       // two sides.
       footertable.add().padRight(back_rnk_button.getWidth());
        bottomrowcontent.row();

        Image oilimage=new Image(Singletons.TextureDict.get(ObjectType.oilstorage).GetTextureByDirection(0, Direction.down, Direction.down));

        Image goldimage=new Image(Singletons.TextureDict.get(ObjectType.goldstorage).GetTextureByDirection(0, Direction.down, Direction.down));

        Table topRankPanel = new Table();
        Table playerrank = new Table();
        //Build the current player's own rank row
        if(newranklst.ranklst!=null) {
            Label namelabel = new Label(Singletons.currentGame.Name, whiteLabelStyle);
            Label ranklabel = new Label(Singletons.currentGame.Rnk + ". ", whiteLabelStyle);
            Image raceImg = new Image(PlayerAsteroidLoader.GetAvatar(Singletons.currentGame.Race).GetTextureByDirection(0, Direction.down, Direction.down));
            playerrank.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120"));
            playerrank.add(ranklabel).colspan(2).left();
            // Avatars are drawn at 35% of their size in the player's row and 25% in the list rows.
            playerrank.add(raceImg).width(raceImg.getWidth() * 0.35f).height(raceImg.getHeight() * 0.35f).bottom().left();
            playerrank.add(namelabel).padLeft(10).colspan(2).left().padLeft(40);
            bottomrowcontent.row();
        }
        for (RankingDTO rd : newranklst.ranklst){
                Label nameLabel = new Label(rd.Name, blueLabelStyle);
                new TextButton("", fontAndColorSkin);
                final TextButton view_rnk_button = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), buttonstyle);
                Label ranklabel = new Label(rd.rank + ". ", blackLabelStyle);
                Image raceImg = new Image(PlayerAsteroidLoader.GetAvatar(rd.Race).GetTextureByDirection(0, Direction.down, Direction.down));
                view_rnk_button.setColor(.75f, 0f, 0.75f, 1f);
                // Both the view button and the name label carry the RankingDTO, so their listeners
                // know which entry was chosen.
                view_rnk_button.setUserObject(rd);

                    view_rnk_button.addListener(new GameDialogRankingViewListener());

                final Table trow = new Table();

                final Image oilimage2=new Image(Singletons.TextureDict.get(ObjectType.oilstorage).GetTextureByDirection(0, Direction.down, Direction.down));

                final Image goldimage2=new Image(Singletons.TextureDict.get(ObjectType.goldstorage).GetTextureByDirection(0, Direction.down, Direction.down));

                trow.add(ranklabel).colspan(2).left();
                trow.add(raceImg).width(raceImg.getWidth()*0.25f).height(raceImg.getHeight()*0.25f).bottom().left();
                trow.add(nameLabel).padLeft(10).colspan(2).left().padLeft(40);
                bottomrowcontent.add(view_rnk_button).width(view_rnk_button.getWidth() *1.0f).height(view_rnk_button.getHeight() * 0.75f);
                bottomrowcontent.add(trow).left();
                bottomrowcontent.row();
                nameLabel.setUserObject(rd);

                nameLabel.addCaptureListener(new GameDialogRankingNameListener()
                );
        }

        scrollTable.add(bottomrowcontent).left().expand().fill();

        // includePlayer is a Boolean, so passing null throws on unboxing here.
        if(includePlayer)
        {
            content.add(playerrank).colspan(2).fill();
        }

        content.row();
        content.add(footertable).top().colspan(2).fill();
        content.row();
        content.add(scroller).top().fill().expand();

        // create the dialog window without a title
        chatwindow = new Window("", fontAndColorSkin);
        // place the window at the top left
        chatwindow.setPosition(0, Gdx.graphics.getHeight());
        // Replaced at once by the full-screen size on the next line.
        chatwindow.setSize(Gdx.graphics.getWidth(), 800);
        chatwindow.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        chatwindow.add(content.left().bottom()).fill().expand();

        chatwindow.setModal(true);// this flag disables window in background

        // add the dialog to the stage
        stageforeventstocall.addActor(chatwindow);

        chatwindow.layout();
        scroller.setScrollY(0);
        scroller.setScrollX(0);

        back_rnk_button.addListener(new GameDialogRankingBackListener());

                return true;
            }

    /**
     * Opens the full-screen IRC chat. The first call after ResetChat starts a fresh history and
     * the reader thread; every call builds a new chat field, Send and Back buttons and an empty
     * message table, then fills the table from the existing history.
     */
    public static boolean DialogCHATv2(Stage stageforeventstocall, String question, GameStateType newstate,
                                       GameStateType theyesstate, GameStateType thenostate) {

        //Initializations
        GameDialog.stageforeventstocall=stageforeventstocall;
        GameDialog.nostate=thenostate;
        GameDialog.yesstate=theyesstate;

        //Set the visual style properties for the controls
        Skin skin = new Skin();
        //Sets the texture -- in fact it says to not use a defined texture,
        WindowStyle style = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
        //Use the solid color instead
        skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        //Add some font size
        skin.add("default", style);

        //Use a gray window
        style.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
        //Add font size
        TextButtonStyle buttonstyle = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
        skin.add("default", buttonstyle);

        //Add some color and font size for the label to display the text in the dialog window
        skin.add("default", new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge),  Color.WHITE));

        //Set states to wait for user action
        GameDialog.question=question;

        //If we passed a state in to change to
        if(newstate!=null)
        {
            //Set to the new state
            Singletons.GameState.SetState(newstate);
        }

        //Set the color and font size for the text prompt
        LabelStyle dialogStyle = new LabelStyle();
        dialogStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

        //Change the foreground color now
        dialogStyle = new LabelStyle();
        dialogStyle.fontColor = Color.WHITE;
        dialogStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

        //Set the text field style

        TextFieldStyle textfieldstyle = new TextFieldStyle();
        //Uses the cursor line texture
        textfieldstyle.cursor = new TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0));
        //Set the font color
        textfieldstyle.fontColor = Color.BLACK;
        //Set the font size
        textfieldstyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

        Skin TextFieldSkin = new Skin();
        TextFieldSkin.add("default", textfieldstyle);

        skin.add("default", textfieldstyle);

        final TextField newtext = new TextField("",TextFieldSkin);
        newtext.setText("test");
        newtext.setMessageText("test2");
        newtext.setName("text");

        //Send the chat text when Enter is pressed
        newtext.setTextFieldListener(new GameDialogChatTextListener());

        TextField tmpchattext = GameDialog.chatText;
        if(GameDialog.ResetChat) {
            //Reset the message list and start the chat thread
            ircchatmsg = new Array<String>();

            // The thread is started only here, and ResetChat turns false right after, so reopening
            // the chat reuses the running connection and keeps its history.
            GameDialog.StartChatIRCThread();

            GameDialog.ResetChat = false;
        }
        // create the text field widgets
        GameDialog.chatText = new TextField("", skin);
        //Limit the message length
        GameDialog.chatText.setMaxLength(Config.MAX_CHAT_MSG_LENGTH);

        final TextButton talk_button = new TextButton(Singletons.LanguageHelper.i18n.get("Send_Chat_msg"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

        final TextButton back_button = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));

        //Label to show the question to ask
        final Label title = new Label(question, skin);

        // create the table actor
        final Table mainTable = new Table();

        //Main scroll table -- a class variable so the layout can be updated later
        GameDialog.scrollTable = new Table().top();
        // Add to a scroll panel so we can scroll later
        GameDialog.scroller = new ScrollPane(GameDialog.scrollTable);

        if(true) {
            // The condition is always true, so the on-screen keyboard is raised on every open.
            Gdx.input.setOnscreenKeyboardVisible(true);
        }

        mainTable.row();

        Table bottomrowcontent = new Table().left();

        bottomrowcontent.add(back_button).width(back_button.getWidth() * 0.8f).height(back_button.getHeight() * 0.8f);
        // Send is sized from Back's width and height, so both buttons share one size, and the chat
        // field takes the rest of the row.
        bottomrowcontent.add(talk_button).width(back_button.getWidth() * 0.8f).height(back_button.getHeight() * 0.8f).left();
        bottomrowcontent.add(chatText).fill().expand();

        bottomrowcontent.pack();
        bottomrowcontent.layout();
        bottomrowcontent.setSize( bottomrowcontent.getPrefWidth() * 0.5f, bottomrowcontent.getPrefHeight() * 0.5f);

        mainTable.add(bottomrowcontent).colspan(2).fill();

        mainTable.row();

        mainTable.add(GameDialog.scroller).top().fill().expand();

        // create the dialog window without a title
        GameDialog.chatwindow = new Window("", skin);
        // place the window at the top left
        GameDialog.chatwindow.setPosition(0, Gdx.graphics.getHeight());
        GameDialog.chatwindow.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        GameDialog.chatwindow.add(mainTable.left().bottom()).fill().expand();

        GameDialog.chatwindow.setModal(true);// this flag disables window in background

        // add the dialog to the stage
        GameDialog.stageforeventstocall.addActor(GameDialog.chatwindow);

        GameDialog.chatwindow.layout();
        GameDialog.scroller.setScrollY(0);
        // Keyboard focus goes to the new chat field so typing lands in it at once.
        stageforeventstocall.setKeyboardFocus(GameDialog.chatText);

        // Back and Send are handled by listener classes; after them the existing history is
        // redrawn into the scrollTable created above, which starts empty on every open.
        back_button.addListener(new GameDialogChatBackListener());

        //Send the typed message
        talk_button.addListener(new GameDialogChatSendListener());

        //Show the chat messages received so far
        if(GameDialog.ircchatmsg.size > 0) GameDialog.ProcessChatIRC();

        return true;
	}

    /**
     * Opens a full-screen terminal with a command field, Send and Back, and prints a start-up
     * line. Output rows are appended by ProcessTerminalCommand into the scrollTable built here.
     */
    public static boolean DialogTerminal(Stage stageforeventstocall, String question, GameStateType newstate,
                                       GameStateType theyesstate) {

        //Reset the click count for the window when creating the dialog anew
        Admin_window_click_count = 0;

        //Initializations
        GameDialog.stageforeventstocall=stageforeventstocall;
        // Only yesstate is set here.
        GameDialog.yesstate=theyesstate;

        //Set the visual style properties for the controls
        Skin skin = new Skin();
        //Sets the texture -- in fact it says to not use a defined texture,
        WindowStyle style = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE, null);
        //Use the solid color instead
        skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        //Add some font size
        skin.add("default", style);

        //Use a black window
        style.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
        //Add font size
        TextButtonStyle buttonstyle = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
        skin.add("default", buttonstyle);

        //Add some color and font size for the label to display the text in the dialog window
        skin.add("default", new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge),  Color.GREEN));

        //Set states to wait for user action
        GameDialog.question=question;

        //If we passed a state in to change to
        if(newstate!=null)
        {
            //Set to the new state
            Singletons.GameState.SetState(newstate);
        }

        //Set the color and font size for the label

        //Change the foreground color now
        LabelStyle dialogStyle = new LabelStyle();
        dialogStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

        dialogStyle = new LabelStyle();
        dialogStyle.fontColor = Color.WHITE;
        dialogStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

        //Set the text field style

        final TextFieldStyle textfieldstyle = new TextFieldStyle();
        //Uses the cursor line texture
        textfieldstyle.cursor = new TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorWhite).GetTextureUp(0));
        //Set the font color
        textfieldstyle.fontColor = Color.GREEN;
        //Set the font size
        textfieldstyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

        Skin TextFieldSkin = new Skin();
        TextFieldSkin.add("default", textfieldstyle);

        skin.add("default", textfieldstyle);

        // create the text field widgets
        final TextField chatText = new TextField("", skin);

        //Limit the message length
        chatText.setMaxLength(Config.MAX_CHAT_MSG_LENGTH);

        // The command field is a local that shadows the static chatText, so SendChat, QuitChat and
        // the IRC send path never see it; the Send button receives it as its user object instead.
        final TextButton talk_button = new TextButton(Singletons.LanguageHelper.i18n.get("Send_Terminal_Command"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

        final TextButton back_button = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));

        //Label to show the question to ask
        final Label title = new Label(question, skin);

        // create the table actor
        final Table mainTable = new Table();

        //Main scroll table -- a class variable so the layout can be updated later
        GameDialog.scrollTable = new Table().top();
        // Add to a scroll panel so we can scroll later
        GameDialog.scroller = new ScrollPane(GameDialog.scrollTable);

        if(true) {
            Gdx.input.setOnscreenKeyboardVisible(true);
        }

        mainTable.row();

        Table bottomrowcontent = new Table().left();

        bottomrowcontent.add(back_button).width(back_button.getWidth() * 0.8f).height(back_button.getHeight() * 0.8f);
        bottomrowcontent.add(talk_button).width(back_button.getWidth() * 0.8f).height(back_button.getHeight() * 0.8f).left();
        bottomrowcontent.add(chatText).fill().expand();

        bottomrowcontent.pack();
        bottomrowcontent.layout();
        bottomrowcontent.setSize( bottomrowcontent.getPrefWidth() * 0.5f, bottomrowcontent.getPrefHeight() * 0.5f);

        mainTable.add(bottomrowcontent).colspan(2).fill();

        mainTable.row();

        mainTable.add(GameDialog.scroller).top().fill().expand();

        // create the dialog window without a title
        GameDialog.window = new Window("", skin);
        // place the window at the top left
        GameDialog.window.setPosition(0, Gdx.graphics.getHeight());
        GameDialog.window.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        GameDialog.window.add(mainTable.left().bottom()).fill().expand();

        GameDialog.window.setModal(true);// this flag disables window in background

        // add the dialog to the stage
        GameDialog.stageforeventstocall.addActor(GameDialog.window);

        GameDialog.window.layout();
        GameDialog.scroller.setScrollY(0);
        stageforeventstocall.setKeyboardFocus(chatText);

        //Show the terminal start-up line
        LabelStyle terminalStyle = new LabelStyle();
        terminalStyle.fontColor = Color.NAVY;
        terminalStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
        String playername = Singletons.currentGame.Name;
        terminalStyle.fontColor = Color.GREEN;
        // The start-up row mirrors ProcessTerminalCommand's layout: an empty green first cell,
        // then the text wrapped to 65% of the screen width.
        GameDialog.scrollTable.add(new Label("", terminalStyle)).top().left().padRight(25);
        // The start-up text is a fixed string, not a translation key.
        Label loadinglabel = new Label("LOADING HIDDEN ADMIN TERMINAL...", terminalStyle);
        loadinglabel.setWrap(true);
        float labelwidth = Gdx.app.getGraphics().getWidth() - Gdx.app.getGraphics().getWidth() * 0.35f;
        GameDialog.scrollTable.add(loadinglabel).width(labelwidth).left().expandX().row();

        //Add listener to handle the send command button
        talk_button.setUserObject(chatText);
        // The listener reaches the command field through the button's user object set just above,
        // not through the static field.
        talk_button.addListener(new GameDialogTerminalSendListener());

        //Add listener to handle return functions from the cancel button
        back_button.addListener(new GameDialogTerminalBackListener());

        return true;
    }
	/**
	 * Clears the stage and builds the purchase screen: a header card, then cards for purchasable
	 * items, upgrades, missing requirements and shipped items, and a currency bar below.
	 * OnlyShowMinonsInPurchaseScreen filters items and upgrades to NPCs or non-NPCs and picks the
	 * oil or gold bar.
	 */
	public static boolean DialogPurchaseV10(boolean allowUpgrades, final String UpgradeActor, ArrayList<SimpleObject> PurchaseList, 
			ArrayList<SimpleObject>  UpgradeList, Array<ObjectMapSpecRequirementsDTO> MissingList, Array<ObjectMapSpecRequirementsDTO> ShippedList, Stage tastage, String sentquestion, GameStateType nextState, GameStateType YesAction, GameStateType NoAction){
		
		stageforeventstocall = tastage;
		stageforeventstocall.clear();
		
		question = sentquestion;
		
		// NoAction and YesAction become the purchase back and forward targets.
		purchaseNoState = NoAction;
		purchaseYesState = YesAction;
		
		Skin skin = new Skin();
		WindowStyle ws = new WindowStyle(Singletons.FontDict.get(FontType.Default), com.badlogic.gdx.graphics.Color.BLUE, null);
				
		skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
		skin.add("default", ws);
		
		ws.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120") ;
		
		
		TextButtonStyle t = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
		skin.add("default", t);
		skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), com.badlogic.gdx.graphics.Color.WHITE));
		
		
		if(nextState != null){
			Singletons.GameState.SetState(nextState);
		}
		
		TextButton back = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		
		ObjectType purchasetype = ObjectType.bluedownarrow;
		String title;
		String subtitle;
		// Header title, subtitle and image follow the view: Minion_Agency texts with the minion
		// icon, or Cosmic_Market texts with the flag icon.
		if(OnlyShowMinonsInPurchaseScreen){
			title = Singletons.LanguageHelper.i18n.get("Minion_Agency");
			subtitle = Singletons.LanguageHelper.i18n.get("Minion_Agency_sub");
			purchasetype = ObjectType.minonpurchase;
		} else {
			title = Singletons.LanguageHelper.i18n.get("Cosmic_Market");
			subtitle = Singletons.LanguageHelper.i18n.get("Cosmic_Market_sub");
			purchasetype = ObjectType.flagpurchase;
		}
		// A non-null MissingList, even an empty one, turns the header into the no-upgrades view
		// with a magnifier image and no subtitle.
		if(MissingList != null){
			title = Singletons.LanguageHelper.i18n.get("No_Upgrades");
			purchasetype = ObjectType.MagGlass;
			subtitle = "";
		}
		
		Label header = new Label(title, skin);
		com.badlogic.gdx.scenes.scene2d.ui.Table table = new com.badlogic.gdx.scenes.scene2d.ui.Table();
		

		scrollTable = new com.badlogic.gdx.scenes.scene2d.ui.Table().top();
		
		
	 	TextButton close = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		IObjectTexture pt = Singletons.TextureDict.get(purchasetype);
		com.badlogic.gdx.scenes.scene2d.ui.Image pimg = new com.badlogic.gdx.scenes.scene2d.ui.Image(pt.GetTextureByDirection(0,Direction.down,Direction.down));
		
		
		
		Label.LabelStyle ls = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), com.badlogic.gdx.graphics.Color.BLACK);
		Label.LabelStyle nls = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), com.badlogic.gdx.graphics.Color.WHITE);
		Label title_lbl = new Label(title, ls);
		Label msg_lbl = new Label(subtitle, nls);
		
		close.addListener(new GameDialogPurchaseBackListener());
		
		com.badlogic.gdx.scenes.scene2d.ui.Table descrip_tbl = new com.badlogic.gdx.scenes.scene2d.ui.Table();
		descrip_tbl.add(title_lbl).center().top().padRight(20);
		descrip_tbl.row();
		descrip_tbl.add(msg_lbl).center().top().padRight(20);
		
		descrip_tbl.row().expandY();
		descrip_tbl.add(close).right().bottom();
		
		com.badlogic.gdx.scenes.scene2d.ui.Table img_tbl = new com.badlogic.gdx.scenes.scene2d.ui.Table();
		img_tbl.add(pimg);

		com.badlogic.gdx.scenes.scene2d.ui.Table listing_tbl = new com.badlogic.gdx.scenes.scene2d.ui.Table();
		// The header image goes in the card's left column; title, subtitle and close button fill
		// its right column.
		listing_tbl.add(pimg);
		listing_tbl.add(descrip_tbl).expandY().fillY().padRight(20);
		listing_tbl.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
		
		scrollTable.add(listing_tbl).expand().fill().padRight(20);
		
		
		//Create unit purchase rows
		
		for (final SimpleObject bo : PurchaseList){
			 // Minion mode keeps only NPC-classified items and market mode keeps everything else,
			 // so each item appears in exactly one of the two views.
			 if(OnlyShowMinonsInPurchaseScreen && bo.classificationType != ObjectClassificationType.NPC){
				 continue;
			 }  else if(!OnlyShowMinonsInPurchaseScreen && bo.classificationType == ObjectClassificationType.NPC){
				 continue;
			 } 
			
			final TextButton buyunit = new TextButton("", t);
			// The user object is an Array rather than the item itself: index 0 holds the item and,
			// for NPC items, index 1 holds the count label, which the buy listener can reach
			// through it.
			final Array<Object> ary = new Array<Object>();
			ary.add(bo);
			buyunit.setUserObject(ary);
			
			Image itemImg = new Image(bo.objTexture.GetTextureByDirection(0, Direction.down,Direction.down));
			itemImg.setColor(bo.color);
			Label.LabelStyle lsitem = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), com.badlogic.gdx.graphics.Color.WHITE);
			Label itemName_lbl = new Label(bo.PrettyName, lsitem);
			// The description label stays empty when the item has none; bo.description must be
			// non-null.
			Label msgObject_lbl = new Label("", nls);
			if(!bo.description.equals("")){
				msgObject_lbl = new Label(bo.description, nls);
			}
				
			
			
			// Costs are drawn inside the buy button: a chest icon with cost for gold, a row break,
			// then an oil icon with oilcost. A cost of zero leaves its part out, so a free item
			// shows an empty button.
			if(bo.baseObject.cost > 0){
				Image coin = new Image(Singletons.TextureDict.get(ObjectType.chesticon).GetTextureByDirection(0, Direction.down,Direction.down));
				buyunit.add(coin);
				buyunit.add(new Label(" x " + bo.baseObject.cost, nls)).row();
			}
			
			if(bo.baseObject.oilcost > 0){
				Image oil = new Image(Singletons.TextureDict.get(ObjectType.oilicon).GetTextureByDirection(0, Direction.down,Direction.down));
				buyunit.add(oil);
				buyunit.add(new Label(" x " + bo.baseObject.oilcost, nls));
			}
			
			buyunit.addListener(new GameDialogPurchaseBuyListener());
			

			Table itemText = new Table();

			itemText.add(itemName_lbl).center().top().padRight(20);
			itemText.row();
			itemText.add(msgObject_lbl).center().top().padRight(20);
			
			itemText.row();
			itemText.add(buyunit).center().top().padLeft(20);
			
			Table tbl = new Table();
			tbl.add(itemImg);
			if(bo.classificationType == ObjectClassificationType.NPC){
				// NPC items look up their group by template ID; the label then reads the count
				// including those in transit over the maximum, for example "3 / 5". Without a
				// group the label is still stored in the user object but not shown.
				GroupObjectDTO group = Singletons.ObjectMapHelper.GetGroupObjectBytID(bo.baseObject.tID);
				
				tbl.row();
				
				com.badlogic.gdx.scenes.scene2d.ui.Label desc_lbl = new com.badlogic.gdx.scenes.scene2d.ui.Label("", nls);
				ary.add(desc_lbl);
				if(group != null){
					desc_lbl.setText(Singletons.ObjectMapHelper.GetAllMinionIncludingTransitCountBytID(group.baseObject.tID) + " / " + Singletons.ObjectMapHelper.FindMaxMinionCount(group.baseObject.tID));
					// With several NPC rows, currentMinionCount ends up on the last one built.
					currentMinionCount = desc_lbl;
					tbl.add(desc_lbl).left();
				}
			}
			
		
			Table listing_tbl2 = new Table();
			listing_tbl2.add(tbl);
			listing_tbl2.add(itemText).expandY().fillY().padRight(20);
			listing_tbl2.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
			
			scrollTable.add(listing_tbl2).expand().fill().padRight(20);
		}
		
		
		//Create unit upgrade rows
		
				if(UpgradeList != null){
					for (final SimpleObject bo : UpgradeList){
						 if(OnlyShowMinonsInPurchaseScreen && bo.classificationType != ObjectClassificationType.NPC){
							 continue;
						 }  else if(!OnlyShowMinonsInPurchaseScreen && bo.classificationType == ObjectClassificationType.NPC){
							 continue;
						 } 
						 
						
						final TextButton buyunit = new TextButton("", t);
						// Upgrade buttons carry the item directly, not an Array like purchase
						// buttons.
						buyunit.setUserObject(bo);
						
						Image itemImg = new Image(bo.objTexture.GetTextureByDirection(0, Direction.down,Direction.down));
						itemImg.setColor(bo.color);
						Label.LabelStyle lsitem = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), com.badlogic.gdx.graphics.Color.WHITE);
						
						Label itemName_lbl = new Label(Singletons.LanguageHelper.i18n.get("Upgrade") + ": " + bo.PrettyName, lsitem);
						Label msgObject_lbl = new Label("", nls);
						if(!bo.description.equals("")){
							msgObject_lbl = new Label(bo.description, nls);
						}
							
						if(bo.baseObject.cost > 0){
							Image coin = new Image(Singletons.TextureDict.get(ObjectType.chesticon).GetTextureByDirection(0, Direction.down,Direction.down));
							buyunit.add(coin);
							buyunit.add(new Label(" x " + bo.baseObject.cost, nls)).row();
						}
						
						if(bo.baseObject.oilcost > 0){
							Image oil = new Image(Singletons.TextureDict.get(ObjectType.oilicon).GetTextureByDirection(0, Direction.down,Direction.down));
							buyunit.add(oil);
							buyunit.add(new Label(" x " + bo.baseObject.oilcost, nls));
						}
						
						//Empty spacer cell before the item image.
						buyunit.add();
						buyunit.add(itemImg);
						// allowUpgrades chooses the handler: the object upgrade listener gets
						// UpgradeActor, the type upgrade listener gets no argument.
						if(allowUpgrades){
							buyunit.addListener(new GameDialogPurchaseUpgradeObjectListener(UpgradeActor));
						} else {
							buyunit.addListener(new GameDialogPurchaseUpgradeTypeListener());
						}
						

						Table itemText = new Table();

						itemText.add(itemName_lbl).center().top().padRight(20);
						itemText.row();
						itemText.add(msgObject_lbl).center().top().padRight(20);
						
						itemText.row();
						itemText.add(buyunit).center().top().padLeft(20);
						
					
						Table listing_tbl2 = new Table();
						listing_tbl2.add(itemImg);
						listing_tbl2.add(itemText).expandY().fillY().padRight(20);
						// Upgrade and missing cards use the blue window background, shipped cards
						// the green one, the rest grey.
						listing_tbl2.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("blue-window-120"));
						
						scrollTable.add(listing_tbl2).expand().fill().padRight(20);
					}
				}
		
				//Create missing requirements rows
				if(MissingList != null){
					for (ObjectMapSpecRequirementsDTO bo : MissingList){
						ObjectMapSpecDTO bobase = Singletons.ObjectMapHelper.GettID(bo.tID);
						// Missing and shipped entries name only a template ID, so
						// ObjectMapHelper.GettID and BuildActual turn it into an object with an
						// image, color and name for display.
						final SimpleObject bo2 = Singletons.ObjectMapHelper.BuildActual(bobase, "", null);
						
						final TextButton buyunit = new TextButton("", t);
						buyunit.setUserObject(bo2);
						
						Image itemImg = new Image(bo2.objTexture.GetTextureByDirection(0, Direction.down,Direction.down));
						itemImg.setColor(bo2.color);
						Label.LabelStyle lsitem = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), com.badlogic.gdx.graphics.Color.WHITE);
						// The caption is "Missing" plus the name and the required quantity vqty,
						// such as "Missing Drill x 2"; these cards get no buy button in their
						// layout.
						Label itemName_lbl = new Label("Missing " + bo2.PrettyName + " x " + bo.vqty, lsitem);
						Label msgObject_lbl = new Label("", nls);
						if(!bo2.description.equals("")){
							msgObject_lbl = new Label(bo2.description, nls);
						}
							
					
						
						Table itemText = new Table();

						itemText.add(itemName_lbl).center().top().padRight(20);
						itemText.row();
						itemText.add(msgObject_lbl).center().top().padRight(20);
						itemText.row();
					
						Table listing_tbl2 = new Table();
						listing_tbl2.add(itemImg);
						listing_tbl2.add(itemText).expandY().fillY().padRight(20);
						listing_tbl2.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("blue-window-120"));
						
						scrollTable.add(listing_tbl2).expand().fill().padRight(20);
					}
				}
		
				//Create shipped list rows
				if(ShippedList != null && ShippedList.size > 0){
					for (ObjectMapSpecRequirementsDTO bo : ShippedList){
						ObjectMapSpecDTO bobase = Singletons.ObjectMapHelper.GettID(bo.tID);
						final SimpleObject bo2 = Singletons.ObjectMapHelper.BuildActual(bobase, "", null);
						
						final TextButton buyunit = new TextButton("", t);
						buyunit.setUserObject(bo2);
						
						Image itemImg = new Image(bo2.objTexture.GetTextureByDirection(0, Direction.down, Direction.down));
						itemImg.setColor(bo2.color);
						
						Label.LabelStyle lsitem = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), com.badlogic.gdx.graphics.Color.WHITE);
						Label itemName_lbl = new Label("Shipped ", lsitem);
						Label msgObject_lbl = new Label("", nls);
						msgObject_lbl = new Label(bo2.PrettyName + " x " + bo.vqty, nls);

						Table itemText = new Table();
						itemText.add(itemName_lbl).center().top().padRight(20);
						itemText.row();
						itemText.add(msgObject_lbl).center().top().padRight(20);
						itemText.row();
						
						Image shipping = new Image(Singletons.TextureDict.get(ObjectType.transportship).GetTextureByDirection(0,Direction.down, Direction.down));
						itemText.add(shipping).width(shipping.getWidth() * 0.5f).height(shipping.getHeight() * 0.5f).center().bottom();
						
						Table listing_tbl2 = new Table();
						listing_tbl2.add(itemImg);
						listing_tbl2.add(itemText).expandY().fillY().padRight(20);
						listing_tbl2.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("green-window-120"));
						
						scrollTable.add(listing_tbl2).expand().fill().padRight(20);
					}
				}
		
		LabelStyle resourceLs = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), com.badlogic.gdx.graphics.Color.WHITE);
		// The estimates and bars start from the player's current gold (CommonCurrency) and oil
		// (EarnedCurrency).
		PurchaseGoldEstimate = Singletons.currentGame.CommonCurrency;
		PurchaseOilEstimate = Singletons.currentGame.EarnedCurrency;
		
		PurchaselblGold = new Label("Gold: ", resourceLs);
		Purchaselbloil = new Label("Oil: ", resourceLs);
		
		ProgressBarStyle pbs = new ProgressBarStyle();
		pbs.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-60-window") ;
		pbs.progress = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("blue-60");
		pbs.progress.setMinWidth(60);
		
		Label.LabelStyle litem = new Label.LabelStyle();
		litem.font = Singletons.FontDict.get(FontType.DefaultLarge);
		litem.fontColor = com.badlogic.gdx.graphics.Color.BLACK;
		
		
		// Bars run from 0 to 9,999,999 in steps of 1, so a balance of 100,000 fills only about 1%
		// of the bar.
		PBGold = new TextProgressBar("Gold", 0.0f, 9999999.0f, 1.0f, false, pbs, litem, Singletons.TextureDict.get(ObjectType.chesticon));
		PBOil = new TextProgressBar("Oil", 0.0f, 9999999.0f, 1.0f, false, pbs, litem, Singletons.TextureDict.get(ObjectType.oilicon));
		
		PBGold.setValue(PurchaseGoldEstimate);
		PBOil.setValue(PurchaseOilEstimate);
		
		scroller = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(scrollTable);
		
		table.add(scroller).top().fill().expand().colspan(2);
		table.row();
		// Market view shows the gold bar, minion view the oil bar.
		if(!OnlyShowMinonsInPurchaseScreen){
			table.add(PBGold).expandX().fillX().right().colspan(2);
		}
		else {
			table.add(PBOil).right().expandX().fillX().colspan(2);
		}
		table.add(new Table().left()).colspan(2).fill();
		
		chatwindow = new Window("", skin);
		chatwindow.add(table.left().bottom());
		chatwindow.setModal(true);
		chatwindow.pack();
		
		// The packed height is cast to int, dropping any fraction: 412.7 becomes 412.
		chatwindow.setSize(Gdx.graphics.getWidth(), (int)chatwindow.getHeight());
		float xPos = stageforeventstocall.getWidth() / 2f - chatwindow.getWidth() / 2f;
		float yPos = stageforeventstocall.getHeight() / 2f - chatwindow.getHeight() / 2f;
		xPos = (float)Math.floor(xPos);
		yPos = (float)Math.floor(yPos);
		chatwindow.setPosition(xPos + 0, yPos -0);
		
		stageforeventstocall.addActor(chatwindow);
		chatwindow.layout();
		scroller.setScrollY(0);
		
		back.addListener(new GameDialogPurchaseSilentBackListener());
		

return true;
		
	}
	
	/**
	 * Stores the exit state and config type in static fields, then shows
	 * GameDialogConfigOnOffDialog on the given stage without clearing it or changing the game
	 * state.
	 */
	public static void DialogConfig(Stage tastage, GameConfigType type, final GameStateType nextState, final GameStateType sentexitstate){
		stageforeventstocall = tastage;
		
		Skin skin = new Skin();
		WindowStyle ws = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarger), com.badlogic.gdx.graphics.Color.BLUE, null);
		
		ws.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120") ;
		
		skin.add("default", ws);
			
		TextButtonStyle t = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
		skin.add("default", t);
		exitstate = sentexitstate;
		GameConfig = type;
		
		 new GameDialogConfigOnOffDialog("",skin).show(tastage);
	
	}
    

    /**
     * Clears the stage and shows one page of team search results: a Previous card on later pages,
     * a Restart card when nothing matched, one card per team with View and Join, and a More card
     * while pages remain. Back and Search sit above the list.
     */
    public static boolean DialogTeamListV4(final SearchParams params, Stage stage, final String dtitle, GameStateType currentState, final GameStateType nextState) {

        stageforeventstocall = stage;
        stage.clear();
        // The current nostate becomes the back target and nextState the forward one.
        purchaseNoState = nostate;
        purchaseYesState = nextState;
        Skin dialogSkin = new Skin();
        Window.WindowStyle dwindowstyle = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);
        dialogSkin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        dialogSkin.add("default", dwindowstyle);
        dwindowstyle.background = (Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120"));
        dialogSkin.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
        dialogSkin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), Color.WHITE));

        if (currentState != null) {
            Singletons.GameState.SetState(currentState);
        }

        // main components
        final Table table = new Table();
        scrollTable = new Table().top();

        final TextButton backButton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
        final TextButton searchButton = new TextButton(Singletons.LanguageHelper.i18n.get("Search"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
        final IObjectTexture flag = Singletons.TextureDict.get(ObjectType.flag);

        searchButton.addListener(new GameDialogTeamListSearchListener());

        // Back gets this listener and, near the end of the method, a second one; scene2d runs both
        // on each click, in the order they were added.
        backButton.addListener(new GameDialogTeamListBackListener());
        
        
        // ten results per page
        int totalpages = 1;
        // The page count rounds up: 25 results at 10 per page give 25 / 10 = 2, plus one for the
        // remainder 5, so 3 pages. At or below one page's worth, including zero results, it stays
        // 1.
        if(Config.MAX_TEAM_SEARCH_RESULTS < params.filterresults.size()) {
            totalpages = params.filterresults.size()/Config.MAX_TEAM_SEARCH_RESULTS;
            if(params.filterresults.size() % Config.MAX_TEAM_SEARCH_RESULTS > 0) {
                totalpages += 1;
            }
        }
        
        // A page beyond the last is pulled back to the last one; the value is written into params,
        // so the caller's object changes too.
        if(params.page > totalpages) {
            params.page = totalpages;
        }
        
        // Previous Button
        if(params.page > 1) {
            final TextButton previousButton = new TextButton(Singletons.LanguageHelper.i18n.get("Previous"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
            // Previous and Next carry params as their user object and also get params and
            // nextState through their constructors.
            previousButton.setUserObject(params);

            Label.LabelStyle bannerlabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            Label teambannerlabel = new Label(Singletons.LanguageHelper.i18n.get("Previous_Results"), bannerlabelstyle);

            previousButton.addListener(new GameDialogTeamListPreviousListener(params, nextState));
            
            Table card = new Table();
            card.add(teambannerlabel).center().top().colspan(1);
            card.row().expandY().expandX();
            card.add(previousButton).left().top().padRight(20);
            
            Table sidecard1 = new Table();
            sidecard1.add(card).expandY().fillY().padRight(20);
            sidecard1.background((Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window")));
            
            float sidecardwidth = sidecard1.getWidth();
                    
                    scrollTable.add(sidecard1).expand().fill().padRight(20);
            
        }
        
        
        // No Results Found, provide button to restart search
        if (params.filterresults.size() == 0) {
            // With no results the Restart card stands in for the list, and the loop below runs
            // zero times.
            final TextButton restartButton = new TextButton(Singletons.LanguageHelper.i18n.get("Restart"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
            
            restartButton.setUserObject(params);

            Label.LabelStyle bannerlabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            Label teambannerlabel = new Label(Singletons.LanguageHelper.i18n.get("No_Results_Found"), bannerlabelstyle);
            
            // Restart the search
            restartButton.addListener(new GameDialogTeamListRestartListener());

            Table card = new Table();
            card.add(teambannerlabel).center().top().colspan(1);
            card.row().expandY().expandX();
            card.add(restartButton).center().top().padRight(20).padLeft(20);
            
            Table sidecard1 = new Table();
            sidecard1.add(card).expandY().fillY().padRight(20);
            sidecard1.background((Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window")));
            float sidecardwidth = sidecard1.getWidth();
            scrollTable.add(sidecard1).expand().fill().padRight(20);
            
        }

       // Iterate Through Filtered Results
        int start = ((params.page - 1) * Config.MAX_TEAM_SEARCH_RESULTS);
        // Slice bounds: page 3 at 10 per page covers indexes 20 up to but not including 30, and
        // the size check stops earlier when fewer remain, at 24 for 25 results.
        int end = start + Config.MAX_TEAM_SEARCH_RESULTS;
        for (int i = start;
                i < end &&
                params.filterresults.size() - 1 >= i;
                i++) {
 
                       
            TeamDetailsDTO team = params.filterresults.get(i);

            final TextButton viewButton = new TextButton(Singletons.LanguageHelper.i18n.get("View"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
            final TextButton joinButton = new TextButton(Singletons.LanguageHelper.i18n.get("Join"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

            // View and Join both carry the team's details for their handlers.
            viewButton.setUserObject(team);
            joinButton.setUserObject(team);

            IObjectTexture tex = PlayerAsteroidLoader.GetAvatar(team.Race);
            Image img = new Image(tex.GetTextureByDirection(0, Direction.down, Direction.down));

            Label.LabelStyle bannerlabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            Label teambannerlabel = new Label(team.Name, bannerlabelstyle);

            joinButton.addListener(new GameDialogTeamListJoinListener());

            viewButton.add(img);
            viewButton.addListener(new GameDialogTeamListViewListener());
            Table sidecard = new Table();
            sidecard.add(teambannerlabel).center().top().colspan(3);
            sidecard.row().expandY();
            sidecard.add(img);
            sidecard.add(viewButton).right().top().padLeft(20);
            sidecard.add(joinButton).right().top().padLeft(20);

            Table sidecard1 = new Table();
            sidecard1.add(img);
            sidecard1.add(sidecard).expandY().fillY().padRight(20);
            sidecard1.background((Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window")));
            scrollTable.add(sidecard1).expand().fill().padRight(20);
           
        }

        //End Iterate Through Filter Results
        
        
        if(params.page < totalpages) {
            // The More card appears only while later pages exist.
            final TextButton nextButton = new TextButton(Singletons.LanguageHelper.i18n.get("Next"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
            nextButton.setUserObject(params);

            Label.LabelStyle bannerlabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            Label teambannerlabel = new Label(Singletons.LanguageHelper.i18n.get("More_Results"), bannerlabelstyle);

            nextButton.addListener(new GameDialogTeamListNextListener(params, nextState));
            
            Table card = new Table();
            card.add(teambannerlabel).center().top().colspan(1);
            card.row().expandY().expandX();
            card.add(nextButton).right().top().padLeft(20);
            
            Table sidecard1 = new Table();
            sidecard1.add(card).expandY().fillY().padRight(20);
            sidecard1.background((Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window")));
                    
                    scrollTable.add(sidecard1).expand().fill().padRight(20);
        }
        
        Label.LabelStyle headingstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);

        Label.LabelStyle l = new Label.LabelStyle();
        l.font = Singletons.FontDict.get(FontType.DefaultLarge);
        l.fontColor = Color.BLACK;

        scroller = new ScrollPane(scrollTable);

        // On stages lower than 600 px the top buttons shrink to 75% height and 85% width;
        // otherwise they keep full height at 110% width.
        float screenpercentage = 1;
        if (stage.getHeight() < 600) {
            screenpercentage = 0.75f;
        }

        table.add(backButton).width(backButton.getWidth() * (screenpercentage + 0.1f)).height(backButton.getHeight() * screenpercentage).left().top();
        table.add(searchButton).width(searchButton.getWidth() * (screenpercentage + 0.1f)).height(searchButton.getHeight() * screenpercentage).right().top();
        
        table.row();
        table.add(scroller).top().fill().expand().colspan(2);
        table.add(new Table().left()).colspan(2).fill();

        chatwindow = new Window("", dialogSkin);
        
        chatwindow.add(table.left().bottom());
        chatwindow.setModal(true);
        chatwindow.pack();
        chatwindow.setSize(Gdx.graphics.getWidth(), chatwindow.getHeight());
        chatwindow.setPosition((stage.getWidth()) / 2 - chatwindow.getWidth() / 2, (stage.getHeight() / 2) - (chatwindow.getHeight() / 2));

        stage.addActor(chatwindow);
        chatwindow.layout();
        
        scroller.setScrollY(0);
        
        if(params.page > 1) {
            // Pages after the first start scrolled 630 px to the right.
            scroller.setScrollX(630);
        }
        
        backButton.addListener(new GameDialogTeamListSilentBackListener());

        return true;
    }
    
    /**
     * Clears the stage and shows a header card with the team gate image and Back, then one card
     * per TeamStatusType except full, each with a Select button carrying that status. Labels come
     * from the key Team_Status_ followed by the constant's name.
     */
    public static boolean DialogTeamChooseSettingType(Stage stage, GameStateType currentState, final GameStateType nextState) {

        stageforeventstocall = stage;
        stage.clear();
        purchaseYesState = nextState;
        Skin dialogSkin = new Skin();
        Window.WindowStyle dwindowstyle = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);
        dialogSkin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        dialogSkin.add("default", dwindowstyle);
        dwindowstyle.background = (Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120"));
        dialogSkin.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
        dialogSkin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), Color.WHITE));

        
        if (currentState != null) {
            Singletons.GameState.SetState(currentState);
        }

        // main components
        final Table table = new Table();
        scrollTable = new Table().top();

        final TextButton backButton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
        
        
        IObjectTexture gate = Singletons.TextureDict.get(ObjectType.teamstargate);
        Image img = new Image(gate.GetTextureByDirection(0, Direction.down, Direction.down));


            
            Label.LabelStyle bannerlabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            Label.LabelStyle headinglabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);
            Label teambannerlabel = new Label(Singletons.LanguageHelper.i18n.get("Choose_One"), bannerlabelstyle);
            
            // Back gets this listener and a second one at the end of the method; both run on each
            // click.
            backButton.addListener(new GameDialogTeamStatusBackListener());
            
             
            Table sidecard = new Table();
            sidecard.add(img).center().top().padRight(20);
            sidecard.add(teambannerlabel).center().top().padRight(20);
            sidecard.add();
            sidecard.row().expandY();
            sidecard.add(backButton).left().bottom();
            new Table().add(img);
          
            Table sidebuttons = new Table();
            sidebuttons.add(img);
            sidebuttons.add(sidecard).expandY().fillY().padRight(20);
            sidebuttons.background((Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window")));
            scrollTable.add(sidebuttons).expand().fill().padRight(20);
              
        for(TeamStatusType status : TeamStatusType.values()) {
            
            // full is never offered as a choice.
            if (status.equals(TeamStatusType.full)) {
                continue;
            }
            
            
            TextButton chooseOneButton = new TextButton(Singletons.LanguageHelper.i18n.get("Select_Item"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
            chooseOneButton.setUserObject(status);
            Label.LabelStyle typelabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            // The translation key is built from the enum constant's name, so every status needs a
            // matching entry.
            Label typeLabel = new Label(Singletons.LanguageHelper.i18n.get("Team_Status_" + status.toString()), typelabelstyle);
       
            chooseOneButton.addListener(new GameDialogTeamStatusChoiceListener());
              
            Table card = new Table();
            card.add(typeLabel).center().top().colspan(2);
            card.row().expandY();          
            card.add(chooseOneButton).center().bottom().padLeft(20);
            
            
            Table sidecard1 = new Table();
            sidecard1.add(card).expandY().fillY().padRight(20);
            sidecard1.background((Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window")));
                    
                    scrollTable.add(sidecard1).expand().fill().padRight(20);
          
        }
        
        

        Label.LabelStyle headingstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);

        Label.LabelStyle l = new Label.LabelStyle();
        l.font = Singletons.FontDict.get(FontType.DefaultLarge);
        l.fontColor = Color.BLACK;

        scroller = new ScrollPane(scrollTable);


        table.add(scroller).top().fill().expand().colspan(2);
        table.row();
        table.add(new Table().left()).colspan(2).fill();

        chatwindow = new Window("", dialogSkin);
        
        chatwindow.add(table.left().bottom());
        chatwindow.setModal(true);
        chatwindow.pack();
        chatwindow.setSize(Gdx.graphics.getWidth(), chatwindow.getHeight());
        float mappedX = (stage.getWidth()) / 2 - chatwindow.getWidth() / 2;
        float mappedY = (stage.getHeight() / 2) - (chatwindow.getHeight() / 2);
        mappedX = (float)Math.floor(mappedX);
        mappedY = (float)Math.floor(mappedY);
        chatwindow.setPosition(mappedX, mappedY); 

        stage.addActor(chatwindow);
        chatwindow.layout();
        
       scroller.setScrollY(0);
        
      
        backButton.addListener(new GameDialogTeamStatusSilentBackListener());
            
        return true;
    }

    /**
     * Same layout as the team status chooser, listing every TeamRoleType with a Select button that
     * carries the role; labels use Player_Status_ plus the role's name, and only nextState is
     * stored, as purchaseYesState.
     */
    public static boolean DialogPlayerTeamRole(Stage stage, GameStateType currentState, final GameStateType nextState) {

        stageforeventstocall = stage;
        stage.clear();
        purchaseYesState = nextState;
        Skin dialogSkin = new Skin();
        Window.WindowStyle dwindowstyle = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);
        dialogSkin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        dialogSkin.add("default", dwindowstyle);
        dwindowstyle.background = (Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120"));
        dialogSkin.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
        dialogSkin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), Color.WHITE));

        
        if (currentState != null) {
            Singletons.GameState.SetState(currentState);
        }

        // main components
        final Table table = new Table();
        scrollTable = new Table().top();

        final TextButton backButton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
        
        
        IObjectTexture gate = Singletons.TextureDict.get(ObjectType.teamstargate);
        Image img = new Image(gate.GetTextureByDirection(0, Direction.down, Direction.down));


            
            Label.LabelStyle bannerlabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            Label.LabelStyle headinglabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);
            Label teambannerlabel = new Label(Singletons.LanguageHelper.i18n.get("Choose_One"), bannerlabelstyle);
            
            // As in the status chooser, Back gets a second listener at the end of the method and
            // both run on a click.
            backButton.addListener(new GameDialogTeamRoleBackListener());
            
             
            Table sidecard = new Table();
            sidecard.add(img).center().top().padRight(20);
            sidecard.add(teambannerlabel).center().top().padRight(20);
            sidecard.add();
            sidecard.row().expandY();
            sidecard.add(backButton).left().bottom();
            new Table().add(img);
          
            Table sidebuttons = new Table();
            sidebuttons.add(img);
            sidebuttons.add(sidecard).expandY().fillY().padRight(20);
            sidebuttons.background((Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window")));
            scrollTable.add(sidebuttons).expand().fill().padRight(20);
              
        for(TeamRoleType type : TeamRoleType.values()) {
   
            
            TextButton chooseOneButton = new TextButton(Singletons.LanguageHelper.i18n.get("Select_Item"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
            chooseOneButton.setUserObject(type);
            Label.LabelStyle typelabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            Label typeLabel = new Label(Singletons.LanguageHelper.i18n.get("Player_Status_" + type.toString()), typelabelstyle);
       
            chooseOneButton.addListener(new GameDialogTeamRoleChoiceListener());
              
            Table card = new Table();
            card.add(typeLabel).center().top().colspan(2);
            card.row().expandY();          
            card.add(chooseOneButton).center().bottom().padLeft(20);
            
            
            Table sidecard1 = new Table();
            sidecard1.add(card).expandY().fillY().padRight(20);
            sidecard1.background((Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window")));
                    
                    scrollTable.add(sidecard1).expand().fill().padRight(20);
          
        }
        
        

        Label.LabelStyle headingstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);

        Label.LabelStyle l = new Label.LabelStyle();
        l.font = Singletons.FontDict.get(FontType.DefaultLarge);
        l.fontColor = Color.BLACK;

        scroller = new ScrollPane(scrollTable);


        table.add(scroller).top().fill().expand().colspan(2);
        table.row();
        table.add(new Table().left()).colspan(2).fill();

        chatwindow = new Window("", dialogSkin);
        
        chatwindow.add(table.left().bottom());
        chatwindow.setModal(true);
        chatwindow.pack();
        chatwindow.setSize(Gdx.graphics.getWidth(), chatwindow.getHeight());
        float mappedX = (stage.getWidth()) / 2 - chatwindow.getWidth() / 2;
        float mappedY = (stage.getHeight() / 2) - (chatwindow.getHeight() / 2);
        mappedX = (float)Math.floor(mappedX);
        mappedY = (float)Math.floor(mappedY);
        chatwindow.setPosition(mappedX, mappedY); 

        stage.addActor(chatwindow);
        chatwindow.layout();
        
       scroller.setScrollY(0);
        
      
        backButton.addListener(new GameDialogTeamRoleSilentBackListener());
            
        return true;
    }


    /**
     * Clears the stage and shows a team: a header card with name, rank, status and invite code
     * plus Back and, for teams other than the player's own, Join; then one card per member with a
     * Player_Options button carrying that member's info.
     */
    public static boolean DialogTeamDetailV2(TeamDTO self, Stage stage, GameStateType type, GameStateType yes) {
        stageforeventstocall=stage;
        stage.clear();

        purchaseNoState = nostate;
        purchaseYesState = yes;

        //Build Dialog
        Skin someSkin=new Skin();

        Window.WindowStyle w=new Window.WindowStyle(FontDict.get(FontType.Default),  Color.BLUE, null);

        someSkin.add("background", TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);

        someSkin.add("default",w);

        Skin def= SkinDict.get(SkinType.Defaultv4);
        w.background=def.getDrawable("black-window-120");

        someSkin.add("default", TextButtonStyleDict.get(ButtonStyleType.defaultbutton));

        someSkin.add("default",new Label.LabelStyle(FontDict.get(FontType.DefaultLargest), Color.WHITE));




        if(type!=null) {
            GameState.SetState(type);
        }

        Table dialog = new Table();

        scrollTable=new Table().top();

        final TextButton backbutton=new TextButton(LanguageHelper.i18n.get("Back"), TextButtonStyleDict.get(ButtonStyleType.redbutton));
        final TextButton joinbutton=new TextButton(LanguageHelper.i18n.get("Join"), TextButtonStyleDict.get(ButtonStyleType.bluebutton));


        IObjectTexture flag=TextureDict.get(ObjectType.flag);
        IObjectTexture asteroid=null;
        // Teams without a race show the flag instead of a race avatar.
        if(self.Race == null || self.Race.equals("")){
            asteroid = flag;
        }else{
            asteroid= PlayerAsteroidLoader.GetAvatar(self.Race);
        }
        Image view=new Image(asteroid.GetTextureByDirection(0,Direction.down,Direction.down));


        Label.LabelStyle styleTITLE = new Label.LabelStyle(FontDict.get(FontType.DefaultLarger),  Color.WHITE);
        Label.LabelStyle styleContent = new Label.LabelStyle(FontDict.get(FontType.DefaultLarge),  Color.WHITE);

        final Label teamname=new Label(LanguageHelper.i18n.get("Team") + ": "+self.Name,styleTITLE);
        final Label teamcode=new Label(LanguageHelper.i18n.get("Invite_Code") + ": "+self.Code,styleContent);
        final Label teamrank=new Label(LanguageHelper.i18n.get("Ranking") + ": "+self.rank,styleContent);
        // Status shows an untranslated "Status: " prefix followed by the translated Team_Status_
        // key.
        final Label teamstatus=new Label("Status: "+LanguageHelper.i18n.get("Team_Status_" + self.status),styleContent);

        joinbutton.setUserObject(self);
        joinbutton.addListener(new GameDialogTeamDetailJoinListener());

        backbutton.addListener(new GameDialogTeamDetailBackListener());

        Table topTable1Details=new Table();

        topTable1Details.add(teamname).center().top().padRight(20f);
        topTable1Details.add(teamrank).right().top();
        topTable1Details.add();
        topTable1Details.row().expandY();
        topTable1Details.add(teamstatus).left().top();
        topTable1Details.row();



        // A missing or empty code leaves an empty cell, keeping Back in the same column.
        if(self.Code == null || self.Code.equals("")) {
            topTable1Details.add();
        }else{
            topTable1Details.add(teamcode).left().top().padRight(20f);
        }

        topTable1Details.add(backbutton).left().bottom();




        // Join is hidden when the player's TeamID equals this team's ID, and an empty cell takes
        // its place.
        if(Singletons.currentGame.TeamID.equals(self.ID)) {
            topTable1Details.add();
        }else{
            topTable1Details.add(joinbutton).right().bottom().padLeft(20f);
        }


        Table innertable=new Table();
        innertable.add(view);


        Table headerTable=new Table();
        headerTable.add(view);
        headerTable.add(topTable1Details).expandY().fillY().padRight(20f);
        Drawable background = SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
        headerTable.background(background);
        scrollTable.add(headerTable).expand().fill().padRight(20f);

        // members must be non-null; each member's avatar comes from its race and its role label
        // from Player_Status_ plus TeamRank.
        for (TeamInfoDTO t: self.members) {
            final TextButton readybutton=new TextButton(LanguageHelper.i18n.get("Player_Options"),TextButtonStyleDict.get(ButtonStyleType.bluebutton));
            readybutton.setUserObject(t);
            IObjectTexture asteroid2=null;
            asteroid2= PlayerAsteroidLoader.GetAvatar(t.Race);
            Image view2=new Image(asteroid2.GetTextureByDirection(0,Direction.down,Direction.down));


            Label.LabelStyle styleTITLE2 = new Label.LabelStyle(FontDict.get(FontType.DefaultLarger),  Color.WHITE);
            final Label teamname2 = new Label(t.Name, styleTITLE2);
            final Label teamrank2 = new Label(LanguageHelper.i18n.get("Player_Status_" + t.TeamRank), styleTITLE2);

            readybutton.add(view2);

            readybutton.addListener(new GameDialogTeamDetailMemberListener());


            Table headerTable2=new Table();
            headerTable2.add(teamname2).center().top().colspan(2);
            headerTable2.row().expandY();
            headerTable2.add(teamrank2).row();
            headerTable2.row();
            headerTable2.add(readybutton).center().top().padLeft(20f);

            Table innertable2=new Table();
            innertable2.add(view2);



            Table table = new Table();
            table.add(view2);
            table.add(headerTable2).expandY().fillY().padRight(20f);
            Drawable background2 = SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
            table.background(background2);
            scrollTable.add(table).expand().fill().padRight(20f);
        }


        Label.LabelStyle style = new Label.LabelStyle(FontDict.get(FontType.DefaultLarge),  Color.WHITE);




        Label.LabelStyle labelDialogLabelstyle=new Label.LabelStyle();

        labelDialogLabelstyle.font= FontDict.get(FontType.DefaultLarge);
        labelDialogLabelstyle.fontColor=Color.BLACK;



        scroller = new ScrollPane(scrollTable);


        dialog.add(scroller).top().fill().expand().colspan(2);

        dialog.row();
        dialog.add((new Table()).left()).colspan(2).fill();//add some padding

        chatwindow = new Window("",someSkin);
        chatwindow.add(dialog.left().bottom());



        //Show the Dialog

        chatwindow.setModal(true);
        chatwindow.pack();
        chatwindow.setSize(Gdx.graphics.getWidth(),chatwindow.getHeight());

        float x = (stage.getWidth() / 2f) - (chatwindow.getWidth() / 2f);
        float y = (stage.getHeight() / 2f) - (chatwindow.getHeight() / 2f);
        x=(float)Math.floor(x);
        y=(float)Math.floor(y);

        chatwindow.setPosition(x,y);

        stage.addActor(chatwindow);



        chatwindow.layout();


        scroller.setScrollY(0);

        // Back's second listener; both run on a click, the detail back listener first.
        backbutton.addListener(new GameDialogTeamDetailSilentBackListener());
        return true;

    }

    /**
     * Clears the stage and shows the credits: a header card with a Back-labelled button, then for
     * each of six groups a header card and one card per credit line, in a fixed order of special
     * thanks, software, music, 3D models, sound and testers.
     */
    public static boolean DialogCredits(CreditsDTO self, Stage stage, GameStateType type, GameStateType yes) {
        stageforeventstocall=stage;
        stage.clear();

        purchaseNoState = nostate;
        purchaseYesState = yes;

        //Build Dialog
        Skin someSkin=new Skin();

        Window.WindowStyle w=new Window.WindowStyle(FontDict.get(FontType.Default),  Color.BLUE, null);

        someSkin.add("background", TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);

        someSkin.add("default",w);

        Skin def= SkinDict.get(SkinType.Defaultv4);
        w.background=def.getDrawable("black-window-120");

        someSkin.add("default", TextButtonStyleDict.get(ButtonStyleType.defaultbutton));

        someSkin.add("default",new Label.LabelStyle(FontDict.get(FontType.DefaultLargest), Color.WHITE));




        if(type!=null) {
            GameState.SetState(type);
        }

        final TextButton backbutton=new TextButton(LanguageHelper.i18n.get("Back"), TextButtonStyleDict.get(ButtonStyleType.redbutton));
        Table dialog = new Table();

        scrollTable=new Table().top();

        // This header button is labelled Back and handled by the credits back listener.
        final TextButton joinbutton=new TextButton(LanguageHelper.i18n.get("Back"), TextButtonStyleDict.get(ButtonStyleType.redbutton));

        IObjectTexture flag=TextureDict.get(ObjectType.flag);
        IObjectTexture asteroid = flag;
        Image view=new Image(asteroid.GetTextureByDirection(0,Direction.down,Direction.down));


        Label.LabelStyle styleTITLE = new Label.LabelStyle(FontDict.get(FontType.DefaultLarger),  Color.WHITE);
        Label.LabelStyle styleContent = new Label.LabelStyle(FontDict.get(FontType.DefaultLarge),  Color.WHITE);

        final Label teamname=new Label(LanguageHelper.i18n.get("Our_Team"),styleTITLE);

        joinbutton.addListener(new GameDialogCreditsBackListener());

        Table topTable1Details=new Table();

        topTable1Details.add(teamname).center().top().padRight(20f);
        topTable1Details.row().expandY();
        topTable1Details.add(joinbutton).right().bottom();



        Table headerTable=new Table();
        headerTable.add(view);
        headerTable.add(topTable1Details).expandY().fillY().padRight(20f);
        Drawable background = SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
        headerTable.background(background);
        scrollTable.add(headerTable).expand().fill().padRight(20f);


        ArrayList<String> thanksmsg=new ArrayList<String>();
        String infoheader="Default Group";
        // Indexes 0 to 5 select each group's list and title in the order above.
        for(int i=0;i<6;i++){
            switch(i){
                case 0:{
                    thanksmsg=self.specialcredits;
                    infoheader= LanguageHelper.i18n.get("Special_Thanks");
                    break;
                }
                case 1:{
                    thanksmsg=self.softwarecredits;
                    infoheader= LanguageHelper.i18n.get("Software_Credits");
                    break;
                }
                case 2:{
                    thanksmsg=self.musiccredits;
                    infoheader= LanguageHelper.i18n.get("Music_Credits");
                    break;
                }
                case 3:{
                    thanksmsg=self.modelscredits;
                    infoheader= LanguageHelper.i18n.get("3D_Models_Credits");
                    break;
                }
                case 4:{
                    thanksmsg=self.soundcredits;
                    infoheader= LanguageHelper.i18n.get("Sound_Credits");
                    break;
                }
                case 5:{
                    thanksmsg=self.testerscredits;
                    infoheader= LanguageHelper.i18n.get("Tester_Credits");
                    break;
                }
                default:{
                    break;
                }
            }
            Table infoheadertable=new Table();
            IObjectTexture infopicture=TextureDict.get(ObjectType.teamstargate);
            Image infoview=new Image(infopicture.GetTextureByDirection(0,Direction.down,Direction.down));
            Label infotext=new Label(infoheader,styleTITLE);

            infoheadertable.add(infotext).expandY().fillY().padRight(20f);
            infoheadertable.add(infoview).fillY().padRight(20f);
            Drawable background2 = SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
            infoheadertable.background(background2);
            scrollTable.add(infoheadertable).expand().fill().padRight(20f);

            // A null group list still gets its header card, just no entries.
            if(thanksmsg != null){
                for (String t: thanksmsg) {
                    Label.LabelStyle styleTITLE2 = new Label.LabelStyle(FontDict.get(FontType.DefaultLarger),  Color.WHITE);

                    final Label teamname2 = new Label(t, styleTITLE2);
                    Table table = new Table();
                    table.add(teamname2).center().top().colspan(2);
                    // Credit lines containing one fixed name also get the admin listener on their
                    // table.
                    if (t.contains("Robin")) {
                        table.addListener(new GameDialogCreditsAdminListener());
                    }
                    Drawable background3 = SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");

                    Table innertable2 = new Table();
                    Table table2 = new Table();
                    table2.add(table).expandY().fillY().padRight(20f);
                    table2.background(background3);
                    scrollTable.add(table2).expand().fill().padRight(20f);
                }
            }
        }



        Label.LabelStyle style = new Label.LabelStyle(FontDict.get(FontType.DefaultLarge),  Color.WHITE);




        Label.LabelStyle labelDialogLabelstyle=new Label.LabelStyle();

        labelDialogLabelstyle.font= FontDict.get(FontType.DefaultLarge);
        labelDialogLabelstyle.fontColor=Color.BLACK;



        scroller = new ScrollPane(scrollTable);


        dialog.add(scroller).top().fill().expand().colspan(2);

        dialog.row();
        dialog.add((new Table()).left()).colspan(2).fill();//add some padding

        chatwindow = new Window("",someSkin);
        chatwindow.add(dialog.left().bottom());



        //Show the Dialog

        chatwindow.setModal(true);
        chatwindow.pack();
        chatwindow.setSize(Gdx.graphics.getWidth(),chatwindow.getHeight());

        chatwindow.setPosition(
                stage.getWidth() / 2f - chatwindow.getWidth() / 2f,
                stage.getHeight() / 2f - chatwindow.getHeight() / 2f
        );



        stage.addActor(chatwindow);



        chatwindow.layout();


        scroller.setScrollY(0);

        backbutton.addListener(new GameDialogCreditsSilentBackListener());
        return true;

    }


    /**
     * Clears the stage and lists the player's minion groups: each card shows the name, the ready
     * count against the maximum, the number in transit when any, and a button with costs and image
     * that carries the built object. A gold or oil bar sits below, as on the purchase screen.
     */
    public static boolean DialogMinionViewList(Array<GroupObjectDTO> self, Stage stage, GameStateType type, GameStateType yes) {
        stageforeventstocall=stage;
        stage.clear();

        purchaseNoState = nostate;
        purchaseYesState = yes;

        //Build Dialog
        Skin someSkin=new Skin();

        Window.WindowStyle w=new Window.WindowStyle(FontDict.get(FontType.Default),  Color.BLUE, null);

        someSkin.add("background", TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);

        someSkin.add("default",w);

        Skin def= SkinDict.get(SkinType.Defaultv4);
        w.background=def.getDrawable("black-window-120");

        TextButton.TextButtonStyle buttonstyle = TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
        someSkin.add("default", buttonstyle);

        someSkin.add("default",new Label.LabelStyle(FontDict.get(FontType.DefaultLargest), Color.WHITE));




        if(type!=null) {
            GameState.SetState(type);
        }


        final TextButton backbutton=new TextButton(LanguageHelper.i18n.get("Back"), TextButtonStyleDict.get(ButtonStyleType.redbutton));

        ObjectType infopicture=ObjectType.bluedownarrow;
        String infoheader=LanguageHelper.i18n.get("Your_Minions");
        String infosubheader=LanguageHelper.i18n.get("Minions_Sub");
        ObjectType infopicture2=ObjectType.minonpurchase;
        Label popup = new Label(infoheader, someSkin);

        Table dialog = new Table();

        scrollTable=new Table().top();

        final TextButton closebutton=new TextButton(LanguageHelper.i18n.get("Back"), TextButtonStyleDict.get(ButtonStyleType.redbutton));

        IObjectTexture flag=TextureDict.get(infopicture2);
        IObjectTexture asteroid = flag;
        Image view=new Image(asteroid.GetTextureByDirection(0,Direction.down,Direction.down));


        Label.LabelStyle styleTITLE = new Label.LabelStyle(FontDict.get(FontType.DefaultLarger),  Color.WHITE);
        Label.LabelStyle styleContent = new Label.LabelStyle(FontDict.get(FontType.DefaultLarge),  Color.WHITE);

        final Label teamname=new Label(infoheader,styleTITLE);
        final Label teamname2=new Label(infosubheader,styleContent);

        closebutton.addListener(new GameDialogMinionListBackListener());

        Table topTable1Details=new Table();

        topTable1Details.add(teamname).center().top().padRight(20f);
        topTable1Details.row();

        topTable1Details.add(teamname2).center().top().padRight(20f);
        topTable1Details.row().expandY();
        topTable1Details.add(closebutton).right().bottom();


        Table innertable=new Table();
        innertable.add(view);


        Table headerTable=new Table();
        headerTable.add(view);
        headerTable.add(topTable1Details).expandY().fillY().padRight(20f);
        Drawable background = SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
        headerTable.background(background);
        scrollTable.add(headerTable).expand().fill().padRight(20f);



        Singletons.ObjectMapHelper.BuildPurchaseList();
        for(int i=0;i<self.size;i++) {
            GroupObjectDTO mio = self.get(i);
            // Each group's base object is built into a SimpleObject for its texture, color, name
            // and costs.
            SimpleObject readytobuild = SimpleObjectLoader.Build(mio.baseObject);


            IObjectTexture flag2 = readytobuild.objTexture;
            IObjectTexture asteroid2 = flag2;
            Image item = new Image(asteroid2.GetTextureByDirection(0, Direction.down, Direction.down));
            item.setColor(readytobuild.color);

            Label.LabelStyle styleTITLE3 = new Label.LabelStyle(FontDict.get(FontType.DefaultLarger), Color.WHITE);

            final Label teamname5 = new Label("", styleContent);
            final Label teamname3 = new Label(readytobuild.PrettyName, styleTITLE3);
            int maxcountmio=ObjectMapHelper.FindMaxMinionCount(mio.baseObject.tID);

            // The ready line is the group's count over the maximum from FindMaxMinionCount, for
            // example "2 / 5 Ready".
            final Label teamname4 = new Label(mio.count + " / " + maxcountmio + " " + LanguageHelper.i18n.get("Ready"), styleContent);
            int minionstransit=ObjectMapHelper.GetAllMinionInTransitCountBytID(mio.baseObject.tID);
            final Label teamname6 = new Label(minionstransit + " " + LanguageHelper.i18n.get("Delivery_Transit"), styleContent);
            final TextButton readybutton = new TextButton("", buttonstyle);
            readybutton.setUserObject(readytobuild);

            if(readytobuild.baseObject.cost > 0){
                IObjectTexture oil = TextureDict.get(ObjectType.chesticon);
                Image viewOil = new Image(oil.GetTextureByDirection(0, Direction.down, Direction.down));
                readybutton.add(viewOil);
                Label minioncost = new Label(" x "+readytobuild.baseObject.cost, styleContent);

                readybutton.add(minioncost).row();
            }
            if(readytobuild.baseObject.oilcost > 0){
                IObjectTexture oil = TextureDict.get(ObjectType.oilicon);
                Image viewOil = new Image(oil.GetTextureByDirection(0, Direction.down, Direction.down));
                readybutton.add(viewOil);
                Label minioncost = new Label(" x "+readytobuild.baseObject.oilcost, styleContent);

                readybutton.add(minioncost);
            }
            readybutton.add(item);
            readybutton.addListener(new GameDialogMinionListItemListener());

            Table headerTable2 = new Table();
            headerTable2.add(teamname3).center().top().padRight(20f);
            headerTable2.row();
            headerTable2.add(teamname4).center().top().padRight(20f);

            // The transit line appears only when at least one minion of that type is in transit.
            if(minionstransit > 0) {
                headerTable2.row();
                headerTable2.add(teamname6).center().top().padRight(20f);
            }

            headerTable2.row();
            headerTable2.add(readybutton).center().top().padLeft(20f);


            Table table = new Table();
            table.add(item);
            table.add(headerTable2).expandY().fillY().padRight(20f);
            Drawable background3 = SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
            table.background(background3);
            scrollTable.add(table).expand().fill().padRight(20f);
        }



        Label.LabelStyle fontlabel = new Label.LabelStyle(FontDict.get(FontType.DefaultLarge),  Color.WHITE);


        //ACTORS
        PurchaseGoldEstimate=currentGame.CommonCurrency;
        // Same estimates and bar range as DialogPurchaseV10.
        PurchaseOilEstimate=currentGame.EarnedCurrency;

        PurchaselblGold = new Label("Gold: ",fontlabel);
        Purchaselbloil = new Label("Oil: ",fontlabel);



        ProgressBarE.ProgressBarStyle pbs2 = new ProgressBarE.ProgressBarStyle();
        Drawable background22 = SkinDict.get(SkinType.Defaultv4).getDrawable("grey-60-window");
        pbs2.background=background22;

        pbs2.progress=SkinDict.get(SkinType.Defaultv4).getDrawable("blue-60");
        pbs2.progress.setMinWidth(60);


        Label.LabelStyle pgsLabelStyleDESC = new Label.LabelStyle();
        pgsLabelStyleDESC.font= FontDict.get(FontType.DefaultLarge);
        pgsLabelStyleDESC.fontColor=Color.BLACK;
        PBGold =new TextProgressBar("Gold",0, 9999999, 1,false, pbs2 ,pgsLabelStyleDESC,TextureDict.get(ObjectType.chesticon));
        PBOil =new TextProgressBar("Oil",0, 9999999, 1,false, pbs2 ,pgsLabelStyleDESC,TextureDict.get(ObjectType.oilicon));
        PBGold.setValue(PurchaseGoldEstimate);
        PBOil.setValue(PurchaseOilEstimate);


        scroller = new ScrollPane(scrollTable);


        dialog.add(scroller).top().fill().expand().colspan(2);

        dialog.row();

        // Uses the same flag as the purchase screen: gold bar in market mode, oil bar in minion
        // mode.
        if(!OnlyShowMinonsInPurchaseScreen){
            dialog.add(PBGold).expandX().fillX().right().colspan(2);
        }else{
            dialog.add(PBOil).right().expandX().fillX().colspan(2);
        }



        dialog.add((new Table()).left()).colspan(2).fill();//add some padding


        chatwindow = new Window("",someSkin);
        chatwindow.add(dialog.left().bottom());



        //Show the Dialog

        chatwindow.setModal(true);
        chatwindow.pack();
        chatwindow.setSize(Gdx.graphics.getWidth(),chatwindow.getHeight());

        chatwindow.setPosition(
                stage.getWidth() / 2f - chatwindow.getWidth() / 2f,
                stage.getHeight() / 2f - chatwindow.getHeight() / 2f
        );



        stage.addActor(chatwindow);



        chatwindow.layout();


        scroller.setScrollY(0);

        backbutton.addListener(new GameDialogMinionListSilentBackListener());
        return true;

    }
	

	/**
	 * Clears the stage and either opens the first ranking list directly or shows one card per
	 * list, each with the ship of the list's top entry, the list name, its entry count and a View
	 * button carrying the list.
	 */
	public static boolean DialogRankListsV2(RankingListsDTO lsts, Stage stageforeventstocall, GameStateType statetosetwhenquittingdialogue, GameStateType statetosetwhenclickingyes, Boolean isdirect) {
		GameDialog.stageforeventstocall = stageforeventstocall;
		stageforeventstocall.clear();


		purchaseNoState = nostate;
		purchaseYesState = statetosetwhenclickingyes;
		Skin skinall = new Skin();
	    Window.WindowStyle windowStyle1 = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);	    
	    skinall.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
	    skinall.add("default", windowStyle1);
	    windowStyle1.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
		TextButtonStyle textButtonStyle = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
		skinall.add("default", textButtonStyle);
		LabelStyle labelStyle = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), Color.WHITE);
		skinall.add("default", labelStyle);
		
		
		// statetosetwhenquittingdialogue is applied now, as the state while this dialog is open.
		if (statetosetwhenquittingdialogue != null)
			Singletons.GameState.SetState(statetosetwhenquittingdialogue);
		TextButton close1 = new TextButton("Back", Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		ObjectType playertophoto = ObjectType.bluedownarrow;
		String infomessage = Singletons.LanguageHelper.i18n.get("Ranking");
		String supplementalInfo = Singletons.LanguageHelper.i18n.get("Ranking_sub");
		ObjectType objectType = ObjectType.minonpurchase;
		new Label(infomessage, skinall);
		Table labelTable2 = new Table();
		scrollTable = new Table().top();
		TextButton close = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		IObjectTexture objectTexture = Singletons.TextureDict.get(objectType);
		Image image = new Image(objectTexture.GetTextureByDirection(0, Direction.down, Direction.down));

		LabelStyle labelStyleLarger = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
		LabelStyle labelStyleLarge = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);
		Label title = new Label(infomessage, labelStyleLarger);
		Label subheading = new Label(supplementalInfo, labelStyleLarge);

		close.addListener(new GameDialogRankListsBackListener());
		
		Table leftItems = new Table();
		leftItems.add(title).center().top().padRight(20);
		leftItems.row();
		leftItems.add(subheading).center().top().padRight(20);
		leftItems.row().expandY();// wrap before close button
		leftItems.add(close).right().bottom();

		Table leftText = new Table();
		leftText.add(image);

		Table itemTable = new Table();
		itemTable.add(image);
		itemTable.add(leftItems).expandY().fillY().padRight(20);
		itemTable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
		scrollTable.add(itemTable).expand().fill().padRight(20);

		// Direct mode hands the first list to DialogRankList with the player's row included; an
		// empty lsts.lst leaves the cleared stage with no window at all.
		if (isdirect) {
			if (lsts.lst.size >= 1) { // the players' list comes first
				RankingListDTO rkdto = lsts.lst.first();
				DialogRankList(GameDialog.stageforeventstocall, rkdto, GameStateType.singleplayerdialog, GameStateType.PullPlayerNotices, true);
			}
		} else {			
			for (int index = 0; index < lsts.lst.size; ++index) {
				RankingListDTO rkdto = lsts.lst.get(index);
				
				// An empty list has no top entry and gets an empty image in place of a ship.
				RankingDTO top = rkdto.ranklst.size > 0 ? rkdto.ranklst.first() : null;

				TextButton obj = new TextButton("", textButtonStyle);
				obj.setUserObject(rkdto);
				image = top != null ? new Image(PlayerAsteroidLoader.GetShip(top.Race).GetTextureByDirection(0, Direction.down, Direction.down)) : new Image();
				labelStyleLarger = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
				title = new Label(Singletons.LanguageHelper.i18n.get(rkdto.n), labelStyleLarger);
				subheading = new Label("", labelStyleLarge);
				// The untranslated "Top: " prefix is followed by the entry count, for example
				// "Top: 25".
				Label viewLabel = new Label("Top: "+rkdto.ranklst.size, labelStyleLarge);
				TextButton view = new TextButton(Singletons.LanguageHelper.i18n.get("View"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
				view.setUserObject(rkdto);

			    view.addListener(new GameDialogRankListsViewListener());
			    
				itemTable = new Table();
				itemTable.add(title).center().top().padRight(20);
				itemTable.row();
				itemTable.add(viewLabel).center().top().padRight(20);
				itemTable.row();
				itemTable.add(view);

				Table itemTable2 = new Table();
				itemTable2.add(image);
				itemTable2.add(itemTable).expandY().fillY().padRight(20);
				itemTable2.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
				scrollTable.add(itemTable2).expand().fill().padRight(20);

			}

			labelStyle = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);

			ProgressBarStyle valueStyle = new ProgressBarStyle();
			valueStyle.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-60-window");
			valueStyle.progress = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("blue-60");
			valueStyle.progress.setMinWidth(60);

			LabelStyle viewLabelStyle = new LabelStyle();
			viewLabelStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
			viewLabelStyle.fontColor = Color.BLACK;

			scroller = new ScrollPane(scrollTable);
			labelTable2.add(scroller).top().fill().expand().colspan(2);
			labelTable2.row();
			{
				labelTable2.add(new Table().left()).colspan(2).fill();
			}
			chatwindow = new Window("" , skinall);
			chatwindow.add(labelTable2.left().bottom());
			chatwindow.setModal(true);
			chatwindow.pack();
			chatwindow.setSize(Gdx.graphics.getWidth(), chatwindow.getHeight());
			chatwindow.setPosition((stageforeventstocall.getWidth() / 2) - (chatwindow.getWidth() / 2), (stageforeventstocall.getHeight() / 2 )- (chatwindow.getHeight() / 2 ));
			stageforeventstocall.addActor(chatwindow);
			chatwindow.layout();
			scroller.setScrollY(0);

			close1.addListener(new GameDialogRankListsSilentBackListener());
			
		}
		return true;
	}
	
	

	
	/**
	 * Clears the stage and shows the options hub: the player's avatar beside two rows of buttons
	 * for credits, sound, music, performance, switching devices, share code, password, friends,
	 * replay, new game, ranking, inbox and, for team members, team inbox. Each button has its own
	 * listener class.
	 */
	public static boolean DialogGameOptionsV3(Stage stageforeventstocall, String anonymousPlayerID, 
			GameStateType statetosetwhenquittingdialogue, GameStateType statetosetwhenclickingyes) {
		GameDialog.stageforeventstocall = stageforeventstocall;
		stageforeventstocall.clear();


		purchaseNoState = nostate;
		purchaseYesState = statetosetwhenclickingyes;
		Skin skinall = new Skin();
	    Window.WindowStyle windowStyle1 = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);	    
	    skinall.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
	    skinall.add("default", windowStyle1);
	    windowStyle1.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
		TextButtonStyle textButtonStyle = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
		skinall.add("default", textButtonStyle);
		LabelStyle labelStyle = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), Color.WHITE);
		skinall.add("default", labelStyle);
		
		
		if (statetosetwhenquittingdialogue != null)
			Singletons.GameState.SetState(statetosetwhenquittingdialogue);
		
		Table labelTable = new Table();
		scrollTable = new Table().top();
		TextButton close = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));

		LabelStyle labelStyleLarger = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
		LabelStyle labelStyleLarge = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);
		TextButton creditsButton = new TextButton(Singletons.LanguageHelper.i18n.get("Credits"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

		TextButton soundButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Sound"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton musicButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Music"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton performanceButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Performance"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton shareButton = new TextButton(Singletons.LanguageHelper.i18n.get("Switch_Devices"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton shareButton2 = new TextButton(Singletons.LanguageHelper.i18n.get("Share_Code"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton passwordButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Password"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton viewFriendsListButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("View_Friend"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton replayButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Replay"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton inboxButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Inbox"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton teaminboxButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Team_Inbox"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton replayButtonStyle2 = new TextButton(Singletons.LanguageHelper.i18n.get("New_Game"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton rankList = new TextButton(Singletons.LanguageHelper.i18n.get("Ranking"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		float vscrollScale = 1;
		float hscrollScale = 1;
		// Below 600 px stage height the buttons and avatar shrink to 75%.
		if (stageforeventstocall.getHeight() < 600) {
			vscrollScale = 0.75f;
			hscrollScale = 0.75f;
		}
		Table tempTable = new Table();
		tempTable.row().expandY().left().expandX();
		tempTable.add(close).height(close.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(creditsButton).height(creditsButton.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(soundButtonStyle).height(soundButtonStyle.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(performanceButtonStyle).height(performanceButtonStyle.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(shareButton).height(shareButton.getHeight()*vscrollScale).expandX().fillX();
		tempTable.add(passwordButtonStyle).height(passwordButtonStyle.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(replayButtonStyle2).height(replayButtonStyle2.getHeight()*vscrollScale).expandX().fillX();
		// The second row starts with an empty cell so its buttons line up after the first row's
		// Back.
		tempTable.row().left().expandX();
		tempTable.add();
		tempTable.add(rankList).height(rankList.getHeight()*vscrollScale).expandX().fillX();
		tempTable.add(musicButtonStyle).height(musicButtonStyle.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(shareButton2).height(shareButton2.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(viewFriendsListButtonStyle).height(viewFriendsListButtonStyle.getHeight()*vscrollScale).expandX().fillX();
		tempTable.add(replayButtonStyle).height(replayButtonStyle.getHeight()*vscrollScale).expandX().fillX();
		tempTable.add(inboxButtonStyle).height(inboxButtonStyle.getHeight()*vscrollScale).expandX().fillX();
		if ((Singletons.currentGame.TeamID != null) && (!(Singletons.currentGame.TeamID.equals("00000000-0000-0000-0000-000000000000"))) && (!(Singletons.currentGame.TeamID.equals("")))) {
			tempTable.add(teaminboxButtonStyle).width(teaminboxButtonStyle.getWidth()*(hscrollScale+0.1f)).height(teaminboxButtonStyle.getHeight()*vscrollScale).expandX().fillX();
		}
		RaceType requested = Singletons.currentGame.Race;
		IObjectTexture asteroidTexture = PlayerAsteroidLoader.GetAvatar(requested);
		Image image2 = new Image(asteroidTexture.GetTextureByDirection(0, Direction.down, Direction.down));
		Table itemTable = new Table();
		itemTable.add(image2).width(image2.getWidth()*hscrollScale).height(image2.getHeight()*vscrollScale).left().expandX();
		itemTable.add(tempTable).expandY().fillY().padRight(20);
		itemTable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
		scrollTable.add(itemTable).expand().fill().padRight(20);

		scroller = new ScrollPane(scrollTable);
		labelTable.add(scroller).top().fill().expand().colspan(2);
		labelTable.row();
		{
			labelTable.add(new Table().left()).colspan(2).fill();
		}
		window = new Window("" , skinall);
		window.add(labelTable.left().bottom());
		window.setModal(true);
		window.pack();
		// Width follows the screen; height stays at the packed value.
		window.setWidth(Gdx.graphics.getWidth());
		window.setPosition((stageforeventstocall.getWidth() / 2) - (window.getWidth() / 2), (stageforeventstocall.getHeight() / 2 )- (window.getHeight() / 2 ));
		stageforeventstocall.addActor(window);
		window.layout();
		scroller.setScrollY(0);
		
		rankList.addListener(new GameDialogOptionsRankingListener());
		
		inboxButtonStyle.addListener(new GameDialogOptionsInboxListener());

		teaminboxButtonStyle.addListener(new GameDialogOptionsTeamInboxListener());
		
		passwordButtonStyle.addListener(new GameDialogOptionsPasswordListener());

		shareButton2.addListener(new GameDialogOptionsShareCodeListener());

		shareButton.addListener(new GameDialogOptionsSwitchDevicesListener());
	    
		replayButtonStyle.addListener(new GameDialogOptionsReplayListener());

		replayButtonStyle2.addListener(new GameDialogOptionsNewGameListener());
	    
	    
		viewFriendsListButtonStyle.addListener(new GameDialogOptionsViewFriendListener());
	    
		soundButtonStyle.addListener(new GameDialogOptionsSoundListener());
		musicButtonStyle.addListener(new GameDialogOptionsMusicListener());
		performanceButtonStyle.addListener(new GameDialogOptionsPerformanceListener());
		
		
		creditsButton.addListener(new GameDialogOptionsCreditsListener());
		
		close.addListener(new GameDialogOptionsBackListener()); 
		return true;
	}
	
	/**
	 * Clears the stage and shows actions for one team member: Stats, View, SelectRank and Kick,
	 * each carrying the member's TeamInfoDTO, plus Back. SelectRank and Stats store the member's
	 * player code in result before moving on.
	 */
	public static boolean DialogTeamPlayerOptions(Stage stageforeventstocall, TeamInfoDTO info, 
			GameStateType statetosetwhenquittingdialogue, GameStateType statetosetwhenclickingyes) {
		GameDialog.stageforeventstocall = stageforeventstocall;
		stageforeventstocall.clear();


		purchaseNoState = nostate;
		purchaseYesState = statetosetwhenclickingyes;
		Skin skinall = new Skin();
	    Window.WindowStyle windowStyle1 = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);	    
	    skinall.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
	    skinall.add("default", windowStyle1);
	    windowStyle1.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
		TextButtonStyle textButtonStyle = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
		skinall.add("default", textButtonStyle);
		LabelStyle labelStyle = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), Color.WHITE);
		skinall.add("default", labelStyle);
		
		if (statetosetwhenquittingdialogue != null)
			Singletons.GameState.SetState(statetosetwhenquittingdialogue);
		
		Table labelTable = new Table();
		scrollTable = new Table().top();
		RaceType requested = info.Race;
		IObjectTexture asteroidTexture = PlayerAsteroidLoader.GetAvatar(requested);
		Image image = new Image(asteroidTexture.GetTextureByDirection(0, Direction.down, Direction.down));

		LabelStyle labelStyleLarger = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
		LabelStyle labelStyleLarge = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);
		TextButton close = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));

		TextButton viewAlliance = new TextButton(Singletons.LanguageHelper.i18n.get("Stats"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton playerInfo = new TextButton(Singletons.LanguageHelper.i18n.get("View"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton removeFriend = new TextButton(Singletons.LanguageHelper.i18n.get("SelectRank"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton mail = new TextButton(Singletons.LanguageHelper.i18n.get("Kick"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		viewAlliance.setUserObject(info);
		playerInfo.setUserObject(info);
		removeFriend.setUserObject(info);
		mail.setUserObject(info);
		float vscrollScale = 1;
		float hscrollScale = 1;
		if (stageforeventstocall.getHeight() < 600) {
			vscrollScale = 0.75f;
			hscrollScale = 0.75f;
		}
		Table tempTable = new Table();
		tempTable.row().expandY().left().expandX();
		tempTable.add(close).height(close.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(viewAlliance).height(viewAlliance.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(playerInfo).height(playerInfo.getHeight()*vscrollScale).fillX().expandX();
		tempTable.row().left().expandX();
		// The empty first cell in the second row lines SelectRank and Kick up under Stats and
		// View.
		tempTable.add();
		tempTable.add(removeFriend).height(removeFriend.getHeight()*vscrollScale).expandX().fillX();
		tempTable.add(mail).height(mail.getHeight()*vscrollScale).fillX().expandX();
		new Table();
		Table itemTable = new Table();
		itemTable.add(image).width(image.getWidth()*hscrollScale).height(image.getHeight()*vscrollScale).left().expandX();
		itemTable.add(tempTable).expandY().fillY().padRight(20);
		itemTable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
		scrollTable.add(itemTable).expand().fill().padRight(20);

		scroller = new ScrollPane(scrollTable);
		labelTable.add(scroller).top().fill().expand().colspan(2);
		labelTable.row();
		{
			labelTable.add(new Table().left()).colspan(2).fill();
		}
		window = new Window("" , skinall);
		window.add(labelTable.left().bottom());
		window.setModal(true);
		window.pack();
		window.setWidth(Gdx.graphics.getWidth());
		float worldx = (stageforeventstocall.getWidth() / 2) - (window.getWidth() / 2);
		float worldy = (stageforeventstocall.getHeight() / 2 )- (window.getHeight() / 2 );
		worldx = (float) Math.floor(worldx);
		worldy = (float) Math.floor(worldy);
		window.setPosition(worldx, worldy);
		stageforeventstocall.addActor(window);
		window.layout();
		scroller.setScrollY(0);
		

		playerInfo.addListener(new GameDialogTeamPlayerViewListener());

		// SelectRank opens the role chooser at once on the stage passed in, with
		// singleplayerdialog as its state and the same forward state; result holds the member's
		// code while it is open.
		removeFriend.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				TeamInfoDTO info2 = (TeamInfoDTO) event.getListenerActor().getUserObject();
				result = info2.PlayerCode;
				GameDialog.DialogPlayerTeamRole(stageforeventstocall, GameStateType.singleplayerdialog, statetosetwhenclickingyes);
			}
		});
		mail.addListener(new GameDialogTeamPlayerKickListener());
		

		
		viewAlliance.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				TeamInfoDTO info = (TeamInfoDTO) event.getListenerActor().getUserObject();
				result = info.PlayerCode;
				// Stats opens no dialog itself; it stores the code and switches to
				// viewplayerstatsini.
				Singletons.GameState.SetState(GameStateType.viewplayerstatsini);
			}
		});

		close.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Back clears the whole stage, not just the window, then returns to the forward
				// state when one was given.
				GameDialog.stageforeventstocall.clear();
				if (statetosetwhenclickingyes != null)
					Singletons.GameState.SetState(statetosetwhenclickingyes);
			}
		});		
		return true;
	}



}
