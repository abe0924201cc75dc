package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.pritelor.demoOne.domainobjects.RankingDTO;
import com.pritelor.demoOne.domainobjects.RankingListDTO;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.PlayerAsteroidLoader;
import com.pritelor.demoOne.utils.Singletons;

public class GameDialog {

    public static TextField chatText;
    static Window chatwindow;
    static Array<String> ircchatmsg;
    static GameStateType nostate;
    static String question;
    static Table scrollTable;
    static ScrollPane scroller;
    static Stage stageforeventstocall;
    static Window window;
    static GameStateType yesstate;
    public static boolean ResetChat = true;
    public static int Admin_window_click_count = 0;

    public static boolean DialogRankList(Stage stageforeventstocall, RankingListDTO newranklst, GameStateType newstate, GameStateType theyesstate, Boolean includePlayer) {
         if(newranklst==null || newranklst.ranklst==null) {
                Singletons.GameState.SetState(GameStateType.reloaduser);
                return false;
         }

        //Initializations
        GameDialog.stageforeventstocall=stageforeventstocall;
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
        TextButtonStyle buttonstyle = (TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
        TextButtonStyle orbuttonstyle = (TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old);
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
                view_rnk_button.setUserObject(rd);

                    view_rnk_button.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            RankingDTO ranktmp = (RankingDTO) view_rnk_button.getUserObject();
                            Singletons.GameState.SetupOverlayGame(ranktmp);
                            Singletons.rankposition = Singletons.ranklst.ranklst.indexOf(ranktmp);
                            Singletons.GameState.AddState(GameStateType.ViewRanking);
                        }
                    });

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

                nameLabel.addCaptureListener(new ClickListener() {
                                                 @Override
                                                 public void clicked(InputEvent event, float x, float y) {
                                                     super.clicked(event, x, y);
                                                 }
                                             }
                );
        }

        scrollTable.add(bottomrowcontent).left().expand().fill();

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
        chatwindow.setSize(Gdx.graphics.getWidth(), 800);
        chatwindow.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        chatwindow.add(content.left().bottom()).fill().expand();

        chatwindow.setModal(true);// this flag disables window in background

        // add the dialog to the stage
        stageforeventstocall.addActor(chatwindow);

        chatwindow.layout();
        scroller.setScrollY(0);
        scroller.setScrollX(0);

        back_rnk_button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameDialog.ChangeStateAndExitDialog(GameStateType.previousstate);
            }
        });

                return true;
            }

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
        TextButtonStyle buttonstyle = (TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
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
        newtext.setTextFieldListener(new TextField.TextFieldListener(){

            @Override
            public void keyTyped(TextField textField, char c) {
                if(c == 13){
                    //Keep focus after enter is hit
                    textField.setFocusTraversal(true);

                    if(GameDialog.chatText.getText().length() > Config.MAX_CHAT_MSG_LENGTH) {
                        GameDialog.chatText.setText(GameDialog.chatText.getText().substring(0, Config.MAX_CHAT_MSG_LENGTH));
                    }

                    Singletons.ChatNetworkImpl.SendMessage(GameDialog.chatText.getText());

                    return;
                }

            }


        });

        TextField tmpchattext = GameDialog.chatText;
        if(GameDialog.ResetChat) {
            //Reset the message list and start the chat thread
            ircchatmsg = new Array<String>();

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
        stageforeventstocall.setKeyboardFocus(GameDialog.chatText);

        back_button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Singletons.ChatNetworkImpl.Disconnect();
                GameDialog.ChangeStateAndExitDialog(GameStateType.viewuserranking);
            }
        });

        //Send the typed message
        talk_button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                    Gdx.input.setOnscreenKeyboardVisible(false);

                if(GameDialog.ircchatmsg == null) GameDialog.ircchatmsg = new Array<String>();
                else if((GameDialog.ircchatmsg.size + 1) > Config.MAX_CHAT_LINES) GameDialog.ircchatmsg.removeRange(0,GameDialog.ircchatmsg.size - Config.MAX_CHAT_LINES);
                Singletons.ChatNetworkImpl.SendMessage(GameDialog.chatText.getText());

                GameDialog.scroller.setScrollPercentY(1000f);
            }
        });

        //Show the chat messages received so far
        if(GameDialog.ircchatmsg.size > 0) GameDialog.ProcessChatIRC();

        return true;
	}

    public static boolean DialogTerminal(Stage stageforeventstocall, String question, GameStateType newstate,
                                       GameStateType theyesstate) {

        //Reset the click count for the window when creating the dialog anew
        Admin_window_click_count = 0;

        //Initializations
        GameDialog.stageforeventstocall=stageforeventstocall;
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
        TextButtonStyle buttonstyle = (TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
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
        GameDialog.scrollTable.add(new Label("", terminalStyle)).top().left().padRight(25);
        Label loadinglabel = new Label("LOADING HIDDEN ADMIN TERMINAL...", terminalStyle);
        loadinglabel.setWrap(true);
        float labelwidth = Gdx.app.getGraphics().getWidth() - Gdx.app.getGraphics().getWidth() * 0.35f;
        GameDialog.scrollTable.add(loadinglabel).width(labelwidth).left().expandX().row();

        //Add listener to handle the send command button
        talk_button.setUserObject(chatText);
        talk_button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.input.setOnscreenKeyboardVisible(false);

                //Get the reference to the text box
                TextField charfield = (TextField) talk_button.getUserObject();

                    GameDialog.AddTerminalMsg(charfield.getText());
                    charfield.setText("");

                GameDialog.scroller.setScrollPercentY(1000f);
            }
        });

        //Add listener to handle return functions from the cancel button
        back_button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                //Test the first 3 clicks
                if (Admin_window_click_count < 3
                        || chatText.getText().toUpperCase().indexOf("THIS IS NOT A GAME") > -1) {
                    Admin_window_click_count++;
                } else {
                    QuitGame();
                    window.setVisible(false);
                    window.clear();
                    GameDialog.stageforeventstocall.dispose();

                    Gdx.app.exit();

                }
            }
        });

        return true;
    }
}
