package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.DebugHelper;
import com.pritelor.demoOne.utils.PlayerAsteroidLoader;
import com.pritelor.demoOne.utils.Singletons;

public class GameDialog {

    public static RaceType raceresult;

    static String question;
    static Window window;
    static Window chatwindow;
    static Stage stageforeventstocall;
    static GameStateType yesstate;
    static GameStateType nostate;
    static GameStateType purchaseYesState;
    static GameStateType purchaseNoState;
    static GameStateType YESNODialogyesstate;
    static GameStateType YESNODialognostate;
    static GameStateType dtoplayerinfoReturnState;
    static Table scrollTable;
    static ScrollPane scroller;

    public static boolean DialogPlayerInfoV3(PlayerDTO dto, ButtonLabelType diagType, Stage stageToAddToForEvents, String labels, GameStateType setGameStateType, GameStateType returnGameStateType)
    {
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
        labelButtonTable.add(new Label(dto.Name, largerBlueItalicLabelStyle)).align(Align.center).colspan(2).pad(10).expandX();
        labelButtonTable.row();
        labelButtonTable.add(partImage).colspan(2).center();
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

        window.setPosition((stageToAddToForEvents.getWidth()/2)-window.getWidth()/2,  stageToAddToForEvents.getHeight()/2-window.getHeight()/2);

        stageToAddToForEvents.addActor(window);
        window.layout();
        scroller.setScrollY(0);

        backTextButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Singletons.GameState.SetState(dtoplayerinfoReturnState);
                window.clear();
                window.remove();
            }
        });

        viewButton.setUserObject(dto);
        viewButton.addListener(new ClickListener() {
            PlayerDTO dto;
            @Override
            public void clicked(InputEvent event, float x, float y) {
                dto = (PlayerDTO)event.getListenerActor().getUserObject();
                GotoWebPage(dto.Code, stageforeventstocall);
            }
        });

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

        for(int c = 0;c<3;c++) {
            buttonText = new TextButton( Singletons.LanguageHelper.i18n.get("OK"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
            switch(c) {
                case 0:
                    labelText = Singletons.LanguageHelper.i18n.get("Warrior_Type");
                    selectedtype = RaceType.warrior;
                    myicon = PlayerAsteroidLoader.GetAvatar(RaceType.warrior);
                    buttonText.addListener(new ClickListener(){
                        @Override
                        public void clicked(InputEvent event, float x, float y)
                        {
                            raceresult = RaceType.warrior;
                            Singletons.GameState.SetState(purchaseYesState);
                            chatwindow.setVisible(false);
                        }
                    });
                    break;
                case 1:
                    labelText = Singletons.LanguageHelper.i18n.get("Ninja_Type");
                    selectedtype = RaceType.ninja;
                    myicon = PlayerAsteroidLoader.GetAvatar(RaceType.ninja);
                    buttonText.addListener(new ClickListener(){
                        @Override
                        public void clicked(InputEvent event, float x, float y)
                        {
                            raceresult = RaceType.ninja;
                            Singletons.GameState.SetState(purchaseYesState);
                            chatwindow.setVisible(false);

                        }
                    });
                    break;
                default:
                    labelText = Singletons.LanguageHelper.i18n.get("Pirate_Type");
                    selectedtype = RaceType.pirate;
                    myicon = PlayerAsteroidLoader.GetAvatar(RaceType.pirate);
                    buttonText.addListener(new ClickListener(){
                        @Override
                        public void clicked(InputEvent event, float x, float y)
                        {
                            raceresult = RaceType.pirate;
                            Singletons.GameState.SetState(purchaseYesState);
                            chatwindow.setVisible(false);
                        }
                    });
                    break;
            }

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

        chatwindow.setSize( Gdx.graphics.getWidth(), chatwindow.getHeight() );

        chatwindow.setPosition((stageforeventstocall.getWidth()/2)-chatwindow.getWidth()/2,  stageforeventstocall.getHeight()/2-chatwindow.getHeight()/2);

        stageforeventstocall.addActor(chatwindow);
        chatwindow.layout();
        scroller.setScrollY(0);

        backTextButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Singletons.GameState.SetState(purchaseNoState);
                chatwindow.clear();
                chatwindow.remove();
            }
        });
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
        field.setMaxLength(20);

        Table table2 = new Table();
        table2.row();
        table2.add(label2).colspan(2).padTop(20);
        table2.row();
        table2.add(field).colspan(2).fill();
        table2.row();
        table2.add(backTextButton).right().padBottom(20);
        table2.add(buttonOK).left().padBottom(20);

        window = new Window("", skin);
        window.add(table2);
        window.pack();
        //Don't allow interaction with the rest of the controls if this is a popup
        window.setModal(true);

        float xw_ = (stageforeventstocall.getWidth() / 2) - (window.getWidth() / 2);
        float yh_ = (window.getHeight() / 2);

        float new_x_to_put = (float) Math.floor(xw_);

        // put it off the screen to set it later
        float new_y_to_put = (float) Math.floor(yh_);
        new_y_to_put = Gdx.graphics.getHeight();

        window.setPosition(new_x_to_put, new_y_to_put);

        stageforeventstocall.addActor(window);
        stageforeventstocall.setKeyboardFocus(field);
        Gdx.input.setOnscreenKeyboardVisible(true);

        buttonOK.setUserObject(field);       //the OK handler reads the entered text from this field
        buttonOK.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                TextField field2 = (TextField) (event.getListenerActor().getUserObject());
                String user_input_num = (String) (field2.getText());
                if(user_input_num == null || user_input_num.length() < 9)
                {
                    Singletons.GameState.SetState(nostate);
                }
                window.clear();
                window.remove();
            }
        });

        backTextButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Singletons.GameState.SetState(nostate);
                window.clear();
                window.remove();
            }
        });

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
        TextButton NOButton = new TextButton( Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));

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
        if(partType != null)        //render image in the middle of the dialog
        {
            table2.row();
            Image partImage;
            IObjectTexture otexture;
            otexture = Singletons.TextureDict.get(partType);
            partImage = new Image(otexture.GetTextureByDirection(0F,Direction.down,Direction.down));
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

        YESButton.setUserObject(window);
        NOButton.setUserObject(window);
        YESButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                Singletons.GameState.SetState(YESNODialogyesstate);

                if(window != null)
                {
                    window.clear();
                    window.remove();
                }
            }


        });
        NOButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Singletons.GameState.SetState(YESNODialognostate);

                if(window != null)
                {
                    window.clear();
                    window.remove();
                }
            }
        });
        return true;
    }
    //endregion DialogYESNOV4_
}
