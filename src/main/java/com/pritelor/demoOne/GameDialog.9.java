package com.pritelor.demoOne;

import static com.pritelor.demoOne.utils.Singletons.*;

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
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.pritelor.demoOne.domainobjects.CreditsDTO;
import com.pritelor.demoOne.domainobjects.GroupObjectDTO;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.domainobjects.TeamDTO;
import com.pritelor.demoOne.domainobjects.TeamInfoDTO;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.PlayerAsteroidLoader;
import com.pritelor.demoOne.utils.ProgressBarE;
import com.pritelor.demoOne.utils.SimpleObjectLoader;
import com.pritelor.demoOne.utils.Singletons;
import com.pritelor.demoOne.utils.TextProgressBar;
import java.util.ArrayList;

public class GameDialog {

    static TextProgressBar PBGold;
    static TextProgressBar PBOil;

    static GameStateType nostate;
    static Window chatwindow;
    static Stage stageforeventstocall;

    static GameStateType purchaseYesState;
    static GameStateType purchaseNoState;



    static Table scrollTable;
    static ScrollPane scroller;


    private static Label PurchaselblGold;
    private static Label Purchaselbloil;
    static int PurchaseGoldEstimate;
    static int PurchaseOilEstimate;

    public static boolean OnlyShowMinonsInPurchaseScreen = false;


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
        final Label teamstatus=new Label("Status: "+LanguageHelper.i18n.get("Team_Status_" + self.status),styleContent);

        joinbutton.setUserObject(self);
        joinbutton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                TeamDTO team = (TeamDTO) event.getListenerActor().getUserObject();
                Singletons.currentGame.TeamID = team.ID;
                Singletons.currentGame.Team = team;
            }
        });

        backbutton.addListener(new ClickListener(){

            public void clicked(InputEvent event, float x, float y){
                GameDialog.Close();
            }
        });

        Table topTable1Details=new Table();

        topTable1Details.add(teamname).center().top().padRight(20f);
        topTable1Details.add(teamrank).right().top();
        topTable1Details.add();
        topTable1Details.row().expandY();
        topTable1Details.add(teamstatus).left().top();
        topTable1Details.row();



        if(self.Code == null || self.Code.equals("")) {
            topTable1Details.add();
        }else{
            topTable1Details.add(teamcode).left().top().padRight(20f);
        }

        topTable1Details.add(backbutton).left().bottom();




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

            readybutton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    TeamInfoDTO member = (TeamInfoDTO) event.getListenerActor().getUserObject();
                    ModeDialogs.playerOptions(member, TeamDTO.TeamRank.Officer == self.CallersRank());
                }
            });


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

        backbutton.addListener(new ClickListener(){

            public void clicked(InputEvent event, float x, float y){
                GameDialog.Close();
            }
        });
        return true;

    }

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

        final TextButton joinbutton=new TextButton(LanguageHelper.i18n.get("Back"), TextButtonStyleDict.get(ButtonStyleType.redbutton));

        IObjectTexture flag=TextureDict.get(ObjectType.flag);
        IObjectTexture asteroid = flag;
        Image view=new Image(asteroid.GetTextureByDirection(0,Direction.down,Direction.down));


        Label.LabelStyle styleTITLE = new Label.LabelStyle(FontDict.get(FontType.DefaultLarger),  Color.WHITE);
        Label.LabelStyle styleContent = new Label.LabelStyle(FontDict.get(FontType.DefaultLarge),  Color.WHITE);

        final Label teamname=new Label(LanguageHelper.i18n.get("Our_Team"),styleTITLE);

        joinbutton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameDialog.Close();
            }
        });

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

            if(thanksmsg != null){
                for (String t: thanksmsg) {
                    Label.LabelStyle styleTITLE2 = new Label.LabelStyle(FontDict.get(FontType.DefaultLarger),  Color.WHITE);

                    final Label teamname2 = new Label(t, styleTITLE2);
                    Table table = new Table();
                    table.add(teamname2).center().top().colspan(2);
                    if (t.contains("Robin")) {
                        table.addListener(new ClickListener() {
                            @Override
                            public void clicked(InputEvent event, float x, float y) {
                            }
                        });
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

        backbutton.addListener(new ClickListener(){

            public void clicked(InputEvent event, float x, float y){
                GameDialog.Close();
            }
        });
        return true;

    }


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

        closebutton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameDialog.Close();
            }
        });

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
            SimpleObject readytobuild = SimpleObjectLoader.Build(mio.baseObject);


            IObjectTexture flag2 = readytobuild.objTexture;
            IObjectTexture asteroid2 = flag2;
            Image item = new Image(asteroid2.GetTextureByDirection(0, Direction.down, Direction.down));
            item.setColor(readytobuild.color);

            Label.LabelStyle styleTITLE3 = new Label.LabelStyle(FontDict.get(FontType.DefaultLarger), Color.WHITE);

            final Label teamname5 = new Label("", styleContent);
            final Label teamname3 = new Label(readytobuild.PrettyName, styleTITLE3);
            int maxcountmio=ObjectMapHelper.FindMaxMinionCount(mio.baseObject.tID);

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
            readybutton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    SimpleObject item = (SimpleObject) event.getListenerActor().getUserObject();
                    ModeDialogs.LoadObjects(item);
                    GameDialog.Close();
                }
            });

            Table headerTable2 = new Table();
            headerTable2.add(teamname3).center().top().padRight(20f);
            headerTable2.row();
            headerTable2.add(teamname4).center().top().padRight(20f);

            if(minionstransit > 0) {
                headerTable2.row();
                headerTable2.add(teamname6).center().top().padRight(20f);
            }

            headerTable2.row();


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

        backbutton.addListener(new ClickListener(){

            public void clicked(InputEvent event, float x, float y){
                GameDialog.Close();
            }
        });
        return true;

    }
}
