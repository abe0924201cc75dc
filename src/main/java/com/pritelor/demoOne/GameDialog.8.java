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
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.domainobjects.SearchParams;
import com.pritelor.demoOne.domainobjects.TeamDetailsDTO;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.enums.TeamRoleType;
import com.pritelor.demoOne.enums.TeamStatusType;
import com.pritelor.demoOne.utils.PlayerAsteroidLoader;
import com.pritelor.demoOne.utils.Singletons;

public class GameDialog {

    static Table scrollTable;
    static ScrollPane scroller;
    static Window chatwindow;
    static Stage stageforeventstocall;
    static GameStateType nostate;
    static GameStateType purchaseNoState;
    static GameStateType purchaseYesState;
    

    public static boolean DialogTeamListV4(final SearchParams params, Stage stage, final String dtitle, GameStateType currentState, final GameStateType nextState) {

        stageforeventstocall = stage;
        stage.clear();
        purchaseNoState = nostate;
        purchaseYesState = nextState;
        Skin dialogSkin = new Skin();
        Window.WindowStyle dwindowstyle = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);
        dialogSkin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        dialogSkin.add("default", dwindowstyle);
        dwindowstyle.background = (Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120"));
        dialogSkin.add("default", (TextButton.TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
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

        searchButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameDialog.chatwindow.remove();
                Singletons.GameState.SetState(GameDialog.purchaseYesState);
            }
            
                
        });

        backButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameDialog.chatwindow.remove();
            }

        });
        
        
        // ten results per page
        int totalpages = 1;
        if(10 < params.filterresults.size()) {
            totalpages = params.filterresults.size()/10;
            if(params.filterresults.size() % 10 > 0) {
                totalpages += 1;
            }
        }
        
        if(params.page > totalpages) {
            params.page = totalpages;
        }
        
        // Previous Button
        if(params.page > 1) {
            final TextButton previousButton = new TextButton(Singletons.LanguageHelper.i18n.get("Previous"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
            previousButton.setUserObject(params);

            Label.LabelStyle bannerlabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            Label teambannerlabel = new Label(Singletons.LanguageHelper.i18n.get("Previous_Results"), bannerlabelstyle);

            previousButton.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    
                    params.page--;
                    
                    GameDialog.chatwindow.remove();
                    GameDialog.DialogTeamListV4(
                            
                            new SearchParams(params.name,params.avatarrace,params.status,params.filterresults,params.currentlyInSearchScreen), stageforeventstocall, "", Singletons.GameState.GetState(), nextState);
                }
            });
            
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
            final TextButton restartButton = new TextButton(Singletons.LanguageHelper.i18n.get("Restart"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
            
            restartButton.setUserObject(params);

            Label.LabelStyle bannerlabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            Label teambannerlabel = new Label(Singletons.LanguageHelper.i18n.get("No_Results_Found"), bannerlabelstyle);
            
            // Restart the search
            restartButton.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    SearchParams restartParams = (SearchParams) event.getListenerActor().getUserObject();
                    GameDialog.chatwindow.remove();
                    GameDialog.DialogTeamListV4(
                            
                            new SearchParams(restartParams.name,restartParams.avatarrace,restartParams.status,null,restartParams.currentlyInSearchScreen), stageforeventstocall, "", Singletons.GameState.GetState(), GameDialog.purchaseYesState);
                }
            });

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
        int start = ((params.page - 1) * 10);
        int end = start + (10);
        for (int i = start;
                i < end &&
                params.filterresults.size() - 1 >= i;
                i++) {
 
                       
            TeamDetailsDTO team = (TeamDetailsDTO) params.filterresults.get(i);

            final TextButton viewButton = new TextButton(Singletons.LanguageHelper.i18n.get("View"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
            final TextButton joinButton = new TextButton(Singletons.LanguageHelper.i18n.get("Join"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

            viewButton.setUserObject(team);
            joinButton.setUserObject(team);

            IObjectTexture tex = (IObjectTexture) PlayerAsteroidLoader.GetAvatar(team.Race);
            Image img = new Image(tex.GetTextureByDirection(0, Direction.down, Direction.down));

            Label.LabelStyle bannerlabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            Label teambannerlabel = new Label(team.Name, bannerlabelstyle);

            joinButton.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    TeamDetailsDTO dto = (TeamDetailsDTO) event.getListenerActor().getUserObject();
                    if (dto != null && dto.Name != null) {
                        if (GameDialog.chatwindow != null) {
                            GameDialog.chatwindow.remove();
                        }
                    }
                }
            });

            viewButton.add(img);
            viewButton.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {

                    TeamDetailsDTO t = (TeamDetailsDTO) event.getListenerActor().getUserObject();
                    if (t != null && t.Name != null) {
                        Singletons.SelectedGameObject = t;

                        GameDialog.chatwindow.remove();
                        Singletons.GameState.SetState(GameStateType.TeamDetails);
                    }
                }
            });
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
            final TextButton nextButton = new TextButton(Singletons.LanguageHelper.i18n.get("Next"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
            nextButton.setUserObject(params);

            Label.LabelStyle bannerlabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            Label teambannerlabel = new Label(Singletons.LanguageHelper.i18n.get("More_Results"), bannerlabelstyle);

            nextButton.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    
                    params.page++;
                    
                    GameDialog.chatwindow.remove();
                    GameDialog.DialogTeamListV4(
                            
                            new SearchParams(params.name,params.avatarrace,params.status,params.filterresults,params.currentlyInSearchScreen), stageforeventstocall, "", Singletons.GameState.GetState(), nextState);
                }
            });
            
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
            scroller.setScrollX(630);
        }
        
        backButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                chatwindow.remove();

            }

        });

        return true;
    }
    
    public static boolean DialogTeamChooseSettingType(Stage stage, GameStateType currentState, final GameStateType nextState) {

        stageforeventstocall = stage;
        stage.clear();
        purchaseYesState = nextState;
        Skin dialogSkin = new Skin();
        Window.WindowStyle dwindowstyle = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);
        dialogSkin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        dialogSkin.add("default", dwindowstyle);
        dwindowstyle.background = (Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120"));
        dialogSkin.add("default", (TextButton.TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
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
            
            backButton.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
    
                        Singletons.SelectedGameObject = null;
                        chatwindow.remove();

                }
            });
            
             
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
            
            if (status.equals(TeamStatusType.full)) {
                continue;
            }
            
            
            TextButton chooseOneButton = new TextButton(Singletons.LanguageHelper.i18n.get("Select_Item"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
            chooseOneButton.setUserObject(status);
            Label.LabelStyle typelabelstyle = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
            Label typeLabel = new Label(Singletons.LanguageHelper.i18n.get("Team_Status_" + status.toString()), typelabelstyle);
       
            chooseOneButton.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                        
                        Singletons.GameState.SetState(GameStateType.CreateTeamName);
                    
                }
            });
              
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
        
      
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {


                Singletons.GameState.SetState(GameStateType.TeamList);
                    

            }
        });
            
        return true;
    }

    public static boolean DialogPlayerTeamRole(Stage stage, GameStateType currentState, final GameStateType nextState) {

        stageforeventstocall = stage;
        stage.clear();
        purchaseYesState = nextState;
        Skin dialogSkin = new Skin();
        Window.WindowStyle dwindowstyle = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);
        dialogSkin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
        dialogSkin.add("default", dwindowstyle);
        dwindowstyle.background = (Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120"));
        dialogSkin.add("default", (TextButton.TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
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
            
            backButton.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
    
                        Singletons.SelectedGameObject = null;
                        chatwindow.remove();

                }
            });
            
             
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
       
            chooseOneButton.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // selecting a role has no action
                }
            });
              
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
        
      
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {


                Singletons.GameState.SetState(GameStateType.TeamList);
                    

            }
        });
            
        return true;
    }
    
    
}
