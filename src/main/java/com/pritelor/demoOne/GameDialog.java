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
import com.pritelor.demoOne.utils.Singletons;
import com.pritelor.demoOne.utils.TextProgressBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

public class GameDialog {

    static GameConfigType GameConfig;
    static Window GameInfoWindow;
    public static FontType InstructionFont;
    public static ArrayList<ObjectType> InstructionIcons;
    public static ArrayList<String> Instructions;
    public static Window NetworkWaitingwindow;
    private static Window OKwindow;
    static TextProgressBar PBGold;
    static TextProgressBar PBOil;
    private static GameStateType PurchaseGameState;
    static int PurchaseGoldEstimate;
    static int PurchaseOilEstimate;
    private static Label PurchaselblGold;
    private static Label Purchaselbloil;
    static GameStateType YESNODialognostate;
    static GameStateType YESNODialogyesstate;
    public static TextField chatText;
    static Window chatwindow;
    static GameStateType dtoDeleteState;
    static String dtoInfoString;
    private static BaseObjectDTO dtoObject;
    static GameStateType dtoReturnState;
    static GameStateType dtoplayerinfoReturnState;
    static GameStateType dtoteaminfoReturnState;
    static TeamInfoDTO dtotoremove;
    static GameStateType exitstate;
    static TeamRoleType modifyRole;
    static GameStateType nostate;
    static GameStateType purchaseNoState;
    static GameStateType purchaseYesState;
    static Window purchasewindow;
    static String question;
    static String result;
    static Table scrollTable;
    static ScrollPane scroller;
    static Stage stageforeventstocall;
    public static TeamStatusType teamnewstatus;
    static String teamtojoin;
    static Window window;
    static GameStateType yesstate;
    public static boolean OnlyShowMinonsInPurchaseScreen = false;
    public static boolean ResetChat = true;
    public static String teamsfilter = "";
    public static int Admin_window_click_count = 0;
    static int ADMIN_COUNT = 10;
    public static Label currentMinionCount = null;

    public static RaceType raceresult;
    public static String result_previous;

    public static String playerlang;

    public static TeamInfoDTO playerinfo;

    public static void DialogNetwork(final ButtonLabelType btnlabeltype, final Stage stage, String ques, final GameStateType pendingnstate, GameStateType yesstatein, GameStateType nostatein) {

        nostate = nostatein;
        yesstate = yesstatein;
        Skin bdSkinnetwork;
        bdSkinnetwork = new Skin();

        final WindowStyle wsNetwork = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
        bdSkinnetwork.add("background", Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
        bdSkinnetwork.add("default", wsNetwork);
        wsNetwork.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
        /*** set buttton style**/
        bdSkinnetwork.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
        bdSkinnetwork.add("default", new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLACK));

        /**Store the question***/
        question = ques;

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


        table.add().center().colspan(2);

        NetworkWaitingwindow = new Window("", bdSkinnetwork);

        NetworkWaitingwindow.add(table);

        NetworkWaitingwindow.pack();
        NetworkWaitingwindow.setModal(true);


        float x, y;
        x = stage.getWidth() / 2f - NetworkWaitingwindow.getWidth() / 2f;
        y = stage.getHeight() / 2f - NetworkWaitingwindow.getHeight() / 2f;
        x = (float) Math.floor(x);
        y = (float) Math.floor(y);

        NetworkWaitingwindow.setPosition(x, y);
        stage.addActor(NetworkWaitingwindow);
        stage.setKeyboardFocus(txtfield);

    }


    public static boolean DialogOK(final ButtonLabelType btnlabeltype, final Stage stage, String ques, final GameStateType pendingnstate, GameStateType yesstatein, GameStateType nostatein, boolean demomodelogin)
    {
        Gdx.app.log("OK", "dialog");
        return DialogYESNO(btnlabeltype, stage, ques, pendingnstate, yesstatein, nostatein, demomodelogin);
    }


    public static String currentchannelname;

     static Socket socket;



    public static void QuitChatIRC()
    {
        try
        {
            socket.getOutputStream().write("QUIT\r\n".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void ChatIRCForceResponse()
    {
        try
        {
            socket.getOutputStream().write("PRIVMSG 3203-23 :ok\r\n".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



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

    static boolean started=false;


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
                     socket = Gdx.net.newClientSocket( Net.Protocol.TCP, Singletons.Config.GetIRCServer(), Singletons.Config.GetIRCPort(), null);
                 } catch (GdxRuntimeException e) {
                     e.printStackTrace();
                 }

                 InputStream in = socket.getInputStream();
                 OutputStream out = socket.getOutputStream();

                 BufferedReader bf = new BufferedReader(new InputStreamReader(in));

                 msg = "PASS IRC_PASSWORD_PLACEHOLDER\r\nNICK "+ nick +"\r\nUSER " + nick + " localhost irc.example :" + nick + "\r\n";
                out.write(msg.getBytes());


                 if (currentchannelname==null) currentchannelname="3203-23";
                 else if (currentchannelname.equals("")) currentchannelname="3203-23";

                 msg ="JOIN " + currentchannelname + "\r\n";
                 // on a restart the channel is already joined, so only answer the server
                 if (started) msg = "PONG :8993994113\r\n";

                     out.write(msg.getBytes());

                 ircchatmsg = new Array<String>();

                 started=true;

                 while (true) {
                     Gdx.app.log("msg",msgtoread = bf.readLine());

                     if (msgtoread.toUpperCase().contains("PRIVMSG"))
                     {
                         ircchatmsg.insert(0, msgtoread);
                         Gdx.app.log("chat msg",currentchannelname);
                         ProcessChatIRC();
                     }
                     if (msgtoread.toUpperCase().contains("ping".toUpperCase())) {

                         try
                         {
                             msgtoread = "PONG :" + msgtoread.substring(msgtoread.toUpperCase().indexOf("PING")+4).trim();
                             Gdx.app.log("Responding to ping",msgtoread);
                             out.write((msgtoread + "\r\n").getBytes());
                         }
                         catch(Exception e){}
                     }
                 }
             }
             catch (Exception e)
             {
                 e.printStackTrace();
             }

            }
     }).start();

    }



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

                        String msg = "PRIVMSG " + currentchannelname + " :" + chatText.getText().replace('\r', ' ').replace('\n', ' ');
                        Gdx.app.log("IRC-send", msg);
                        ircchatmsg.insert(0, msg);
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



    public static void SendMsgDirect() {
        if (chatText.getText().trim().equals("")) {
            return;
        }

        String word = chatText.getText().trim();
        if (word.length() > 56) {
            word = word.substring(0, 56);
        }

        if (Singletons.GameState.GetState() == GameStateType.teamchat) {
            Singletons.GameStatePending.SetState(GameStateType.teamchat);
            Singletons.NetworkHelper.SendGroupChat(word);
        } else if (Singletons.GameState.GetState() == GameStateType.globalchat) {
            Singletons.GameStatePending.SetState(GameStateType.globalchat);
            Singletons.NetworkHelper.SendGlobalChat(word);
        }
        chatText.setText("");
    }



    static Array<String> ircchatmsg;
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

    private static  LabelStyle styleMsg;
    public static void  ProcessChatIRC()
    {
        if (chatText != null && currentchannelname != null)
        {

            String msg;
            if (Singletons.RenderStage.GetState() != null) {
                Gdx.app.log("processchat", "cant print");
                return;
            } else Singletons.RenderStage.SetState(new Object());


                    scrollTable.clear();
                    
                    if (styleMsg==null)
                    {
                        styleMsg= new LabelStyle();
                        styleMsg.fontColor = Color.BLACK;
                        styleMsg.font = Singletons.FontDict.get(FontType.DefaultLarge);
                    }

                    if (ircchatmsg.size > 30)
                    {
                        ircchatmsg.removeRange(30, ircchatmsg.size - 1);
                    }

                    float mychatwidth;
                    String playername;

                    int x = 0;
                    mychatwidth = Gdx.app.getGraphics().getWidth() - Gdx.app.getGraphics().getWidth() * 0.35f;

                    while (x < ircchatmsg.size) {


                        LabelStyle lblstyletemp;
                        lblstyletemp = new LabelStyle();
                        lblstyletemp.fontColor = Color.NAVY;
                        lblstyletemp.font = Singletons.FontDict.get(FontType.DefaultLarge);
                        playername =Singletons.currentGame.Name;

                        lblstyletemp.fontColor=Color.GREEN;


                        // a ":nick!user@host" prefix names the sender
                        if (ircchatmsg.get(x).indexOf('!') < ircchatmsg.get(x).indexOf('@') && ircchatmsg.get(x).indexOf('!', 0) > 0) {
                            playername = ircchatmsg.get(x).substring(1, ircchatmsg.get(x).indexOf('!'));

                            lblstyletemp.fontColor = Color.NAVY;
                        }

                        msg = ircchatmsg.get(x).substring(ircchatmsg.get(x).indexOf("PRIVMSG"));
                        msg=msg.substring(msg.indexOf(":")+1);
                        if (msg.length() > Config.MAX_CHAT_MSG_LENGTH) msg = msg.substring(0, Config.MAX_CHAT_MSG_LENGTH);


                        if (playername.contains("-")) playername=playername.substring(playername.indexOf('-')+1);




                        Label playerlabel = new Label(playername + ":", lblstyletemp);
                        scrollTable.add(playerlabel).top().left().padRight(25f);

                        Label msglabel = new Label(msg,styleMsg);
                        msglabel.setWrap(true);

                        scrollTable.add(msglabel).width(mychatwidth).left().expandX().row();



                        x++;
                    }

            Singletons.RenderStage.SetState(null);

        }
    }



    public static void ProcessChat(final NoticeListDTO chatmessages ) {
    }



    public static boolean DialogTeamOptionsV2(final Stage stage, String ques, final GameStateType pendingnstate, GameStateType dtoplayerinfoReturnStatein) {

        stageforeventstocall = stage;
        stage.clear();
        dtoplayerinfoReturnState = dtoplayerinfoReturnStatein;

        Skin bdSkin2;
        bdSkin2 = new Skin();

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
            teamnameTable.add(new Label(Singletons.currentGame.TeamName, bdSkin2)).center().colspan(4);
            teamnameTable.row();
        }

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
        stargatetable.add(stargateimage).width(stargateimage.getWidth() * 0.75f).height(stargateimage.getHeight() * 0.75f).left().expandX();
        stargatetable.add(teamnameTable).expandY().fillY().padRight(20f);
        stargatetable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));

        scroller = new ScrollPane(stargatetable);
        window.add(scroller);
        window.pack();
        window.setModal(true);
        window.setWidth(Gdx.graphics.getWidth());
        float x, y;
        x = stage.getWidth() / 2f - window.getWidth() / 2f;
        y = stage.getHeight() / 2f - window.getHeight() / 2f;

        window.setPosition(x, y);



        stage.addActor(window);

        scroller.setScrollX(0);


        teamquestion.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                Singletons.NetworkHelper.SendFetchNoticesList();

                Singletons.GameStatePending.SetState(GameStateType.playernotice);
            }
        });


        teamchat.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                GameDialog.DialogChatV2(stage, Singletons.LanguageHelper.i18n.get("Q_team_chat"), GameStateType.teamchat, GameStateType.playerteamoptions, false);
            }
        });


        newbutton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                String question = Singletons.LanguageHelper.i18n.get("Enter_name_new_Team");
                GameDialog.DialogNetwork(ButtonLabelType.TEXTINPUTOK, stage, question, null, Singletons.GameState.GetState(), GameStateType.teammain);

            }
        });


        teamquit.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
            }
        });


        teamseen.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (Singletons.currentGame.TeamName == null || Singletons.currentGame.TeamName.trim().equals("")) {
                    return;
                }
                Singletons.NetworkHelper.SendFetchTeamInfo(Singletons.currentGame.TeamName);
                Singletons.GameStatePending.SetState(dtoteaminfoReturnState);
            }
        });


        teaminvitation.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
            }
        });


        playerseenoptions.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                Singletons.NetworkHelper.SearchPlayer("");

            }
        });


        backbutton.addListener(new ClickListener() {
                                   public void clicked(InputEvent event, float x, float y) {
                                       if (dtoplayerinfoReturnState != null) Singletons.GameState.SetState(dtoplayerinfoReturnState);
                                   }
                               }

        );


        teamgameoptions.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                GameDialog.DialogMapOptions(stage, "Do Something", GameStateType.playerteamoptions, GameStateType.gameoptions);

            }
        });

        return true;



    }



}
