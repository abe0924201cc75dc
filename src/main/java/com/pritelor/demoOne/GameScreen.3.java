/*
 * Runs a libGDX screen's heads-up display and a polled tick over shared game state held in
 * Singletons. Each call to FakeThreadProcess advances two counters and refreshes the clock and
 * info widgets. It then either ages pending resource buildings or completes timed work-list
 * entries, caching the game after each completion. Three HUD builders clear buttonstage and
 * repopulate it for the view-space screen, the player view and battle, and their click listeners
 * change game state and screens through Singletons.MainProgram. GetAccValueFromResource adds
 * currency from a network result and then rebuilds the HUD.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.GroupObjectDTO;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.domainobjects.ReplayDTO;
import com.pritelor.demoOne.domainobjects.ResourceAccValueDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ImageButtonStyleType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.HUDHelper;
import com.pritelor.demoOne.utils.ProgressBarE;
import com.pritelor.demoOne.utils.Singletons;
import com.pritelor.demoOne.utils.TextProgressBar;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GameScreen implements Screen, GestureDetector.GestureListener
{
    /**
     * Unit buttons of the battle HUD; BuildHUDBattleV2 clears this list and refills it on every
     * build, so it only holds the buttons of the latest build.
     */
    private List<TextButton> buttonList = new ArrayList<TextButton>();
    /**
     * Visibility is set by CheckClockButton, which null-checks it, so ticks can run before any
     * widget exists.
     */
    private ImageButton btnInfo;
    /**
     * Shows the PrettyName of Singletons.ObjectinMotion during MovePositionPrep and is blanked in
     * every other state.
     */
    private Label lblobjectnameply;
    /**
     * Drawn after the "vs " label in the results row of the battle HUD.
     */
    private String VSplayerName;
    /**
     * Text of the top label in the battle HUD; in results mode that label also opens the view of
     * replayDTO.player2.
     */
    private String EnemyName;
    private Skin skin;
    /**
     * Unit type chosen for deployment; if null, the battle HUD takes the first group with a
     * positive count, and clicking a unit button replaces it.
     */
    BaseObjectDTO activebattleobject;
    /**
     * Stage that every HUD builder clears and refills, so it must exist before any build method
     * runs.
     */
    Stage buttonstage;
    /**
     * Recreated by the view-space and player HUD builders; CheckClockButton shows it only while
     * the work list has entries.
     */
    private ImageButton btnClock;

    /**
     * Set true whenever the battle HUD is built and false when its back button is pressed outside
     * results mode.
     */
    boolean InBattle = false;
    /**
     * Top-right label of the battle HUD, recreated on each build with the text "0".
     */
    private Label score;
    /**
     * Read only in results mode, for player2.Code, so it must be set before BuildHUDBattleV2(true)
     * is called.
     */
    private ReplayDTO replayDTO;

    /**
     * Incremented every tick; once it exceeds 10 the resource pass runs and it resets to 0, so
     * that pass runs on every 11th tick.
     */
    private int ThreadResourceCounter;
    /**
     * Starts at 6 and is only ever incremented, so from the first tick on it exceeds 4; the
     * work-list pass runs on every tick where the resource pass does not.
     */
    private int ThreadSecondCounter = 6;


    /**
     * One deserializer reused for every network result.
     */
    private final Json json= new Json();
    /**
     * Shown under the enemy name in the battle HUD, or before "vs " in results mode.
     */
    private String EnemyNameTeam;



    /**
     * Parses the latest network result string as ResourceAccValueDTO and adds its value to one
     * currency. For example, type storage with value 25 and EarnedCurrency 100 gives 125. A well
     * result adds to CommonCurrency instead, and any other type changes nothing but still triggers
     * the HUD rebuild. A null parse result skips both the update and the rebuild.
     */
    private void GetAccValueFromResource ()  {

        String okjson = Singletons.NetworkHelper.INetworkHelper.GetResult();

        ResourceAccValueDTO acc =  json.fromJson(ResourceAccValueDTO.class ,okjson);
        if (acc != null)
        {
            switch (acc.type)
            {
                case well:
                    Singletons.currentGame.CommonCurrency = Singletons.currentGame.CommonCurrency + acc.value;
                    break;
                case storage:
                    Singletons.currentGame.EarnedCurrency = Singletons.currentGame.EarnedCurrency + acc.value;
                    break;
                default:
                    break;
            }

            // Progress bars read currency only when built, so a rebuild is needed for the new
            // total to show.
            BuildHUDSingle();
        }
    }

    /**
     * Writes under "LastGameLoaded", the same cache key the work-list pass uses, so both paths
     * keep one cached game.
     */
    private void SaveGameToCache()
    {
       Singletons.CacheHelper.SaveSoftObject("LastGameLoaded", Singletons.currentGame);
    }


    /**
     * One tick of periodic upkeep. It increments both counters and refreshes the widgets. It then
     * takes only one branch: the resource pass when ThreadResourceCounter exceeds 10, otherwise
     * the work-list pass. A tick that ages buildings therefore never completes work entries.
     */
    private void FakeThreadProcess() {


        ThreadResourceCounter++;
        ThreadSecondCounter++;

        // Runs before either branch, so widget visibility follows the work list and game state on
        // every tick.
        CheckClockButton();

        if (ThreadResourceCounter > 10) {

            // Resource pass over displayed objects; only buildings or walls are considered.
            for (SimpleObject obj : Singletons.ObjectDisplaylist) {

                if (obj.classificationType == ObjectClassificationType.WALLorBUILDING) {
                    // Only storage and well objects that are not in transit are aged. Each pass
                    // lowers PendingStateCoutdown by one until it reaches zero or below, and the
                    // next pass sets HasPendingType. For example, a countdown of 2 becomes 1 on
                    // tick 11 and 0 on tick 22, and the object is flagged on tick 33.
                    if ((obj.baseObject.Type == ObjectType.storage || obj.baseObject.Type == ObjectType.well) && !obj.InTransit)
                    {
                        if (obj.InTransit)
                        {
                            obj.baseObject.HasPendingType = false;
                        }
                        else if (obj.baseObject.PendingStateCoutdown <= 0) {
                            obj.baseObject.HasPendingType = true;
                        }
                        else
                            {
                                if (!obj.InTransit)
                                {
                                obj.baseObject.PendingStateCoutdown--;
                            }
                        }
                    }
                }


            }

            // Reset here rather than at every tick, so the next resource pass is another 11 ticks
            // away.
            ThreadResourceCounter = 0;
        }
        else if (ThreadSecondCounter > 4) {

            // The work-list pass needs a loaded game with a non-empty WorkList; otherwise the tick
            // does nothing more.
            if (Singletons.currentGame != null && Singletons.currentGame.WorkList != null && Singletons.currentGame.WorkList.size > 0)
            {

                // Entries complete only in the local player's own game, matched by ID against
                // Config.GetPlayerID(), and never while an enemy search is starting or running.
                if (Singletons.currentGame.ID.equals(Config.GetPlayerID()) &&   ! (  Singletons.GameState.GetState() == GameStateType.SearchingEnemies ||
                        Singletons.GameState.GetState() == GameStateType.SearchingEnemiesini ) ) {

                    // Taken once, so every entry in this pass is compared against the same
                    // instant.
                    Date currentime = new Date();

                    for (int i = 0; i < Singletons.currentGame.WorkList.size; i++) {
                        // Entries without a client timestamp are skipped; an entry is finished
                        // when its converted date is strictly before now.
                        if (Singletons.currentGame.WorkList.get(i).clienttimestampLong != null) {
                            Date timetovalidate = Singletons.WorkObjectHelper.GetDateFromLong(Singletons.currentGame.WorkList.get(i).clienttimestampLong);
                            if (timetovalidate != null &&  timetovalidate  .before(currentime)) {

                               // Logs both times so a completion can be checked against the clock.
                               Gdx.app.log("Worklist", "worklist item complete " + timetovalidate.toString() + " current time " + currentime.toString());

                                // Take all the groupobjects and make the amount match what they should be.

                                Singletons.BaseObjectHelper.UpdateGroupListFromMinionWorkObject(Singletons.currentGame.WorkList.get(i));
                                Gdx.app.log("Worklist", "before remove ");
                                // The groups are updated before the entry is removed, so each
                                // finished entry is applied exactly once and then dropped.
                                Singletons.currentGame.WorkList.removeIndex(i);
                                Gdx.app.log("Worklist", "after complete ");

                                // Keep the current game updated.
                                Singletons.CacheHelper.SaveSoftObject("LastGameLoaded", Singletons.currentGame);

                                // Called after the cache write, once per completed entry.
                                Singletons.WorkObjectHelper.UpdateInTransit();

                            }
                        }
                    }
                }
            }
        }
    }




    /**
     * True only for the three move-position states.
     */
    boolean ValidMovingObjectStates()
    {
        GameStateType state = Singletons.GameState.GetState();
        if (state == GameStateType.iniMovePosition || state == GameStateType.MovePositionPrep || state == GameStateType.MovePosition)
            return true;
        else
            return false;
    }

    /**
     * True only in the IRCChat state.
     */
    boolean ValidChatStates()
    {
        GameStateType state = Singletons.GameState.GetState();
        if ( state == GameStateType.IRCChat)
            return true;
        else
            return false;
    }


    /**
     * Syncs widgets with state. btnClock is visible exactly while a loaded game has work entries.
     * btnInfo and the object-name label are active only during MovePositionPrep. All widgets are
     * null-checked, so this can run before any HUD is built.
     */
    private void CheckClockButton()
    {

            if (Singletons.currentGame != null && Singletons.currentGame.WorkList != null && Singletons.currentGame.WorkList.size > 0) {
                if (btnClock != null)
                {
                    btnClock.setVisible(true);
                }
            } else {
                if (btnClock != null)
                    btnClock.setVisible(false);
            }



        // With no loaded game this condition fails, so btnInfo is hidden and the label cleared.
        if (Singletons.currentGame != null && Singletons.GameState.GetState() == GameStateType.MovePositionPrep)
        {
            if (btnInfo != null)
            {
                btnInfo.setVisible(true);
            }
            // The label keeps its previous text when no object is in motion.
            if (Singletons.ObjectinMotion != null && lblobjectnameply != null)
            {
                lblobjectnameply.setText(Singletons.ObjectinMotion.PrettyName);
            }
        }
        else
        {
            if (btnInfo != null)
            {
                btnInfo.setVisible(false);
            }
            if (lblobjectnameply != null) {lblobjectnameply.setText(""); }
        }


    }




/**
 * Builds the view-space HUD. It clears the stage, then adds four currency bars in two columns, a
 * hint message, and Back and Next buttons. Back returns to the player view, and Next starts a
 * fight round while rounds remain under the configured limit.
 */
public void BuildViewSpaceHUD()
    {
        ResetZoom();

        buttonstage.clear();
        // A fresh Skin holds the default large font for the currency labels.
        skin = new Skin();
        skin.add("default", Singletons.FontDict.get(FontType.DefaultLarge));
        Label.LabelStyle lblgoldstyle = new Label.LabelStyle();
        Label.LabelStyle infostyle = new Label.LabelStyle();
        infostyle.font = Singletons.FontDict.get(FontType.DefaultLarger);
        infostyle.fontColor = Singletons.UISettings.GetBackgroundColor() ;
        lblgoldstyle.font = skin.getFont("default");

        Table TOPTABLEWRAPPER = new Table();
        TOPTABLEWRAPPER.setFillParent(true);
        TOPTABLEWRAPPER.top();
        TOPTABLEWRAPPER.left();

        Table TOPRIGHTTABLEWRAPPER = new Table();
        TOPRIGHTTABLEWRAPPER.setFillParent(true);
        TOPRIGHTTABLEWRAPPER.top();
        TOPRIGHTTABLEWRAPPER.center();


        Table BOTTOMTABLEWRAPPER = new Table();
        TOPRIGHTTABLEWRAPPER.setFillParent(true);
        TOPRIGHTTABLEWRAPPER.top();
        TOPRIGHTTABLEWRAPPER.center();


        Table BOTTOMRIGHTTABLEWRAPPER = new Table();
        BOTTOMRIGHTTABLEWRAPPER.setFillParent(true);
        BOTTOMRIGHTTABLEWRAPPER.bottom();
        BOTTOMRIGHTTABLEWRAPPER.right();
        BOTTOMRIGHTTABLEWRAPPER.row().bottom().right();

        Table BOTTOMLEFTTABLEWRAPPER = new Table();
        BOTTOMLEFTTABLEWRAPPER.setFillParent(true);
        BOTTOMLEFTTABLEWRAPPER.bottom();
        BOTTOMLEFTTABLEWRAPPER.left();
        BOTTOMLEFTTABLEWRAPPER.row().bottom().right();

        Table TOPRIGHTWRAPPER = new Table();
        TOPRIGHTWRAPPER.setFillParent(true);
        TOPRIGHTWRAPPER.top();
        TOPRIGHTWRAPPER.right();
        TOPRIGHTWRAPPER.row().bottom().right();


        TextButton btnback = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
        TextButton btnnext = new TextButton(Singletons.LanguageHelper.i18n.get("Next"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));


        // Recreated so that CheckClockButton acts on the instance from this build.
        btnClock = new ImageButton(Singletons.ImageButtonDict.get(ImageButtonStyleType.Clock));

        // One style is shared by all four bars: a grey window background with a blue fill of
        // minimum width 60.
        ProgressBarE.ProgressBarStyle style = new ProgressBarE.ProgressBarStyle();
        Drawable background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-60-window");
        style.background = background;
        Drawable progress = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("blue-60");
        progress.setMinWidth(60);
        style.progress = progress;

        // Bar captions use the default font in black.
        lblgoldstyle.fontColor = Color.BLACK;

        // Each bar takes its value from one currency field of currentGame once, at build time;
        // later changes show only after a rebuild.
        TextProgressBar textGoldprogressBar = new TextProgressBar("Gold", 0f, 9999999f, 1, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.chesticon));
        textGoldprogressBar.setValue(Singletons.currentGame.CommonCurrency);
        TextProgressBar textOilprogressBar = new TextProgressBar("Oil", 0f, 9999999f, 1, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.oilicon));
        textOilprogressBar.setValue(Singletons.currentGame.EarnedCurrency);
        TextProgressBar textJetprogressBar = new TextProgressBar("Jet", 0f, 9999999f, 1, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.jeticon));
        textJetprogressBar.setValue(Singletons.currentGame.RareCurrency);
        TextProgressBar textFlagprogressBar = new TextProgressBar("Flags", 0f, 9999999f, 1, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.flagicon));
        textFlagprogressBar.setValue(Singletons.currentGame.score);



        // Gold is stacked over flags and oil over jet, each row followed by an empty right-aligned
        // cell.
        Table innergoldlbltable = new Table();
        innergoldlbltable.row();
        innergoldlbltable.add(textGoldprogressBar).left().top().expandX().fillX();
        innergoldlbltable.add().right();
        innergoldlbltable.row();
        innergoldlbltable.add(textFlagprogressBar).left().top().expandX().fillX();
        innergoldlbltable.add().right();

        Table inneroillbltable = new Table();
        inneroillbltable.row();
        inneroillbltable.add(textOilprogressBar).left().top().expandX().fillX();
        inneroillbltable.add().right();
        inneroillbltable.row();
        inneroillbltable.add(textJetprogressBar).left().top().expandX().fillX();
        inneroillbltable.add().right();


        Table lbltable = new Table();
        lbltable.setFillParent(true);
        // The width in pixels picks the padding. For example, a 1280-wide screen uses 20 outer and
        // 13 top padding; 1600 or wider pushes both columns toward the center with 480 outer and
        // 60 top padding.
        int dimw = Gdx.graphics.getWidth();
        if (dimw < 1600)
        {
            lbltable.top().left().add(inneroillbltable).expandX().fillX().padLeft(20).padRight(5).padTop(13);
            lbltable.top().right().add(innergoldlbltable).expandX().fillX().padRight(20).padLeft(5).padTop(13);
        }
        else
        {
            lbltable.top().left().add(inneroillbltable).expandX().fillX().padLeft(480).padRight(80).padTop(60);
            lbltable.top().right().add(innergoldlbltable).expandX().fillX().padRight(480).padLeft(80).padTop(60);

        }


        String infomessage = Singletons.LanguageHelper.i18n.get("Tap_On_Ship_to_Battle");
        Label messagelable = new Label(infomessage, infostyle);

        // The message goes on its own row spanning both columns, under the two bar columns.
        lbltable.row();
        lbltable.top().add(messagelable).colspan(2).center();


        Table backtabl = new Table();
        backtabl.setFillParent(true);
        // Bottom row: Back at the left, an empty expanding cell, then Next at the right.
        backtabl.left().bottom().add(HUDHelper.GetSmallButtonWrapperTable(btnback, Direction.downleft)).left();
        backtabl.center().add().expandX();
        backtabl.right().bottom().add(HUDHelper.GetSmallButtonWrapperTable(btnnext, Direction.downright)).right();


        // Actors are drawn in the order added, so the label table is drawn over the button bar.
        buttonstage.addActor(backtabl);
        buttonstage.addActor(lbltable);

        btnback.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clears the first-build animation flag and switches to the player view.
                // BackToMapBus records "main.Character" as the screen to return to.
                Singletons.HasfirstBuildAnimationRun = false;

                    Singletons.GameState.SetState( GameStateType.CharacterViewPlayer);
                    BuildViewPlayerHUD();
                    Singletons.UISettings.BackToMapBus ="main.Character";
                    Singletons.MainProgram.SetScreen("main.Character");


            }
        });


        btnnext.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                Singletons.SoundHelper.SoundInstances.Buttonpress.play();
                // Rounds are counted in UISettings. Below Config.NumberOfLevels the count is
                // incremented before the fight starts; at the limit an error message screen opens
                // instead.
                if (Singletons.UISettings.numberOfRounds <  Config.NumberOfLevels)
                {
                    Singletons.UISettings.numberOfRounds++;
                    RunFightPreliminaries(true);
                }
                else{
                    Singletons.MessageHelper.errormessage ="Wait one hour for fight again.";
                    Singletons.MainProgram.SetScreen("main.Message");
                }

            }
        });


    }


    /**
     * Builds the player-view HUD. It clears the stage, then adds flags, oil and gold bars, the
     * player's name with rank, an optional team name, and Back and Attack buttons. Attack starts a
     * fight without counting a round, and Back returns to the space screen.
     */
    public void BuildViewPlayerHUD()
        {
            ResetZoom();

            buttonstage.clear();
            // A new Skin is made per build; here the label fonts come straight from FontDict.
            skin = new Skin();
            skin.add("default", Singletons.FontDict.get(FontType.DefaultLarge));
            Label.LabelStyle lblgoldstyle = new Label.LabelStyle();
            Label.LabelStyle infostyle = new Label.LabelStyle();
            Label.LabelStyle btnstyle = new Label.LabelStyle();
            infostyle.font = Singletons.FontDict.get(FontType.DefaultLarger);
            infostyle.fontColor = Color.WHITE;
            lblgoldstyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

            btnstyle.fontColor = Color.WHITE;
            btnstyle.font = Singletons.FontDict.get(FontType.DefaultLarge);


            Table TOPTABLEWRAPPER = new Table();
            TOPTABLEWRAPPER.setFillParent(true);
            TOPTABLEWRAPPER.top();
            TOPTABLEWRAPPER.left();

            Table TOPRIGHTTABLEWRAPPER = new Table();
            TOPRIGHTTABLEWRAPPER.setFillParent(true);
            TOPRIGHTTABLEWRAPPER.top();
            TOPRIGHTTABLEWRAPPER.center();


            Table BOTTOMTABLEWRAPPER = new Table();
            TOPRIGHTTABLEWRAPPER.setFillParent(true);
            TOPRIGHTTABLEWRAPPER.top();
            TOPRIGHTTABLEWRAPPER.center();


            Table BOTTOMRIGHTTABLEWRAPPER = new Table();
            BOTTOMRIGHTTABLEWRAPPER.setFillParent(true);
            BOTTOMRIGHTTABLEWRAPPER.bottom();
            BOTTOMRIGHTTABLEWRAPPER.right();
            BOTTOMRIGHTTABLEWRAPPER.row().bottom().right();

            Table BOTTOMLEFTTABLEWRAPPER = new Table();
            BOTTOMLEFTTABLEWRAPPER.setFillParent(true);
            BOTTOMLEFTTABLEWRAPPER.bottom();
            BOTTOMLEFTTABLEWRAPPER.left();
            BOTTOMLEFTTABLEWRAPPER.row().bottom().right();

            Table TOPRIGHTWRAPPER = new Table();
            TOPRIGHTWRAPPER.setFillParent(true);
            TOPRIGHTWRAPPER.top();
            TOPRIGHTWRAPPER.right();
            TOPRIGHTWRAPPER.row().bottom().right();


            TextButton btnback = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
            TextButton btnnext = new TextButton(Singletons.LanguageHelper.i18n.get("Attack"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

            // Combines the player's name with the Rnk value.
            String playername =  Singletons.Ults.GetPlayerNameWithRank( Singletons.currentGame.Name, Singletons.currentGame.Rnk, false);
            Label messagelable = new Label( playername , infostyle);

            Label teamname = new Label(Singletons.currentGame.TeamName, btnstyle);
            // Recreated for the same reason as in the view-space HUD, so that tick updates reach
            // the current instance.
            btnClock = new ImageButton(Singletons.ImageButtonDict.get(ImageButtonStyleType.Clock));


            ProgressBarE.ProgressBarStyle style = new ProgressBarE.ProgressBarStyle();
            Drawable background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-60-window");
            style.background = background;
            Drawable progress = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("blue-60");
        progress.setMinWidth(60);
        style.progress = progress;

            lblgoldstyle.fontColor = Color.BLACK;

            TextProgressBar textGoldprogressBar = new TextProgressBar("Gold", 0f, 9999999f, 1, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.chesticon));
            textGoldprogressBar.setValue(Singletons.currentGame.CommonCurrency);
            TextProgressBar textOilprogressBar = new TextProgressBar("Oil", 0f, 9999999f, 1, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.oilicon));
            textOilprogressBar.setValue(Singletons.currentGame.EarnedCurrency);
            // Unlike the view-space HUD, the flags bar here has its own range and step.
            TextProgressBar textFlagprogressBar = new TextProgressBar("Flags", 0f, 1000f, 5, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.flagicon));
            textFlagprogressBar.setValue(Singletons.currentGame.score);



            // Despite their names, this table stacks oil over gold, and the other holds flags
            // above an empty row.
            Table innergoldlbltable = new Table();
            innergoldlbltable.row();
            innergoldlbltable.add(textOilprogressBar).left().top().expandX().fillX();
            innergoldlbltable.add().right();
        innergoldlbltable.row();
        innergoldlbltable.add(textGoldprogressBar).left().top().expandX().fillX();
        innergoldlbltable.add().right();

            Table inneroillbltable = new Table();
            inneroillbltable.row();
            inneroillbltable.add(textFlagprogressBar).left().top().expandX().fillX();
            inneroillbltable.add().right();
            inneroillbltable.row();
            inneroillbltable.add().right();



            Table lbltable = new Table();
            lbltable.setFillParent(true);
            int dimw = Gdx.graphics.getWidth();
            // Same width rule as the view-space HUD: below 1600 pixels the panels hug the edges.
            if (dimw < 1600)
            {
                lbltable.top().left().add(inneroillbltable).expandX().fillX().padLeft(20).padRight(5).padTop(13);
                lbltable.top().right().add(innergoldlbltable).expandX().fillX().padRight(20).padLeft(5).padTop(13);
            }
            else
            {
                lbltable.top().left().add(inneroillbltable).expandX().fillX().padLeft(480).padRight(80).padTop(60);
                lbltable.top().right().add(innergoldlbltable).expandX().fillX().padRight(480).padLeft(80).padTop(60);

            }


            Table backtabl = new Table();
            backtabl.setFillParent(true);
            backtabl.left().bottom().add(HUDHelper.GetSmallButtonWrapperTable(btnback, Direction.downleft)).left();
            backtabl.add().expandX();
            backtabl.right().bottom().add(HUDHelper.GetSmallButtonWrapperTable(btnnext, Direction.downright)).right();

            buttonstage.addActor(backtabl);

            // A team row is added only when TeamName is non-null and not empty; otherwise only the
            // player name is shown.
            if (Singletons.currentGame.TeamName != null && ! Singletons.currentGame.TeamName.equals(""))
            {
                lbltable.row();
                lbltable.add(messagelable).center().colspan(2);
                lbltable.row();
                lbltable.add(teamname).center().colspan(2);
            }
            else
            {
                lbltable.row();
                lbltable.add(messagelable).center().colspan(2);

            }


            buttonstage.addActor(lbltable);


        // Attack goes straight to fight preliminaries with false and does not touch the round
        // counter.
        btnnext.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                Singletons.SoundHelper.SoundInstances.Buttonpress.play();

                RunFightPreliminaries(false);

            }
        });

        // Back sets the CharacterView state before switching to the space screen.
        btnback.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                Singletons.GameState.SetState( GameStateType.CharacterView);

                Singletons.MainProgram.SetScreen("main.Space");

            }
        });


    }


/**
 * Builds the battle HUD in one of two modes. In normal mode it lists one button per group with
 * units left and highlights the active type. With showbattleresultsonly true it lists no unit
 * buttons; instead it shows the enemy name against VSplayerName, and both names open player views.
 * Every unit click rebuilds the whole HUD.
 */
public void BuildHUDBattleV2 (boolean showbattleresultsonly)
{
    InBattle = true;
    buttonList.clear();
    buttonstage.clear();
    skin = new Skin();

    // A 1x1 white pixmap becomes the "white" texture of the skin.
    Pixmap pixmap = new Pixmap( 1, 1, Pixmap.Format.RGBA8888);
    pixmap.setColor(Color.WHITE);
    pixmap.fill();

    skin.add("white", new Texture(pixmap));
    skin.add("default", Singletons.FontDict.get(FontType.DefaultLarge));
    Label.LabelStyle lblgoldstyle = new Label.LabelStyle();
    Label.LabelStyle infostyle = new Label.LabelStyle();
    Label.LabelStyle btnstyle = new Label.LabelStyle();
    Label.LabelStyle yellowstyle = new Label.LabelStyle();
    infostyle.font = Singletons.FontDict.get(FontType.DefaultLarger);
    infostyle.fontColor = Color.WHITE;
    lblgoldstyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

    btnstyle.fontColor = Color.WHITE;
    btnstyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
    yellowstyle.fontColor = Color.WHITE;
    yellowstyle.font = Singletons.FontDict.get(FontType.DefaultLarger);


    Table TOPTABLEWRAPPER = new Table();
    TOPTABLEWRAPPER.setFillParent(true);
    TOPTABLEWRAPPER.top();
    TOPTABLEWRAPPER.left();



    Table BOTTOMRIGHTTABLEWRAPPER = new Table();
    BOTTOMRIGHTTABLEWRAPPER.setFillParent(true);
    BOTTOMRIGHTTABLEWRAPPER.bottom();
    BOTTOMRIGHTTABLEWRAPPER.right();
    BOTTOMRIGHTTABLEWRAPPER.row().bottom().right();

    Table BOTTOMLEFTTABLEWRAPPER = new Table();
    BOTTOMLEFTTABLEWRAPPER.setFillParent(true);
    BOTTOMLEFTTABLEWRAPPER.bottom();
    BOTTOMLEFTTABLEWRAPPER.left();
    BOTTOMLEFTTABLEWRAPPER.row().bottom().right();

    Table TOPRIGHTWRAPPER = new Table();
    TOPRIGHTWRAPPER.setFillParent(true);
    TOPRIGHTWRAPPER.top();
    TOPRIGHTWRAPPER.right();
    TOPRIGHTWRAPPER.row().bottom().right();


   // The corner tables go on the stage before they are filled; cells added later still appear.
   buttonstage.addActor( TOPTABLEWRAPPER);
   buttonstage.addActor( BOTTOMRIGHTTABLEWRAPPER);
   buttonstage.addActor( BOTTOMLEFTTABLEWRAPPER);
   buttonstage.addActor( TOPRIGHTWRAPPER);


    TextButton btnback = new TextButton( Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));

    // Enemy name and team come from fields that must be set before this build.
    Label messagelable = new Label(  this.EnemyName, yellowstyle);
    Label teamname = new Label(this.EnemyNameTeam, btnstyle);
      Label vsname;
    Label vsplayername = null;


      // In results mode the shared yellowstyle turns orange; both messagelable and vsplayername
      // use it.
      if (showbattleresultsonly)
      {
          yellowstyle.fontColor = Color.ORANGE;
      }

      Table lbltable = new Table();
      lbltable.setFillParent(true);
      lbltable.top().row();
      lbltable.add(messagelable).center().colspan(2);

      // With a team name, results mode shows team, "vs " and opponent in one row, and normal mode
      // centers the team across both columns. Without one, only results mode adds that row.
      if (Singletons.currentGame.TeamName != null && ! Singletons.currentGame.TeamName.equals(""))
      {
          lbltable.row();
          if (showbattleresultsonly)
          {
              lbltable.add(teamname).center().padRight(60);
              vsname = new Label("vs ", btnstyle);
              vsplayername = new Label(this.VSplayerName, yellowstyle);
              lbltable.add(vsname).left().padRight(20);
              lbltable.add(vsplayername).left();

          }
          else
          {
              lbltable.add(teamname).center().colspan(2);
          }
      }
      else {
          if (showbattleresultsonly)
          {
              lbltable.row();
              lbltable.add(teamname).center();
              vsname = new Label("vs ", btnstyle);
              vsplayername = new Label(this.VSplayerName, yellowstyle);
              lbltable.add(vsname).left().padRight(20);
              lbltable.add(vsplayername).left();

          }
      }
    buttonstage.addActor(lbltable);


    // The score label always starts at "0" here.
    int guicode = 0;
    String lblcount;
    score = new Label(guicode + "", lblgoldstyle);

        TOPRIGHTWRAPPER.add(score).pad(20);

        TOPTABLEWRAPPER.add(HUDHelper.GetSmallButtonWrapperTable(btnback, Direction.upleft ));

    TextButton.TextButtonStyle regularbutton = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);

    BOTTOMLEFTTABLEWRAPPER.row().left();
    boolean anyinstack = false;
    // Walks every group. The first group with a positive count becomes active if none is set, and
    // any positive count marks units as available. Buttons are made only in normal mode.
    for (final GroupObjectDTO g : Singletons.currentGame.GroupObjectList)
    {

        if  (  activebattleobject == null && g.count > 0 )
        {
            activebattleobject = g.baseObject;
        }

        if (g.count > 0)
        {
            anyinstack = true;
        }

        if (g.count > 0 && !showbattleresultsonly)
        {
            final BaseObjectDTO baseObject = g.baseObject;


            // Caption shows the count, for example a count of 3 gives "x  (3)".
            lblcount = "x  (" + g.count + ")";

        TextButton btnview = new TextButton(lblcount, regularbutton);
            // Types are compared rather than objects, so whichever group holds the active type
            // gets the red style.
            if  (activebattleobject.Type == g.baseObject.Type )
            {
                TextButton.TextButtonStyle btnstyleactive = Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton);
                btnview = new TextButton(lblcount, btnstyleactive);
            }


        buttonList.add(btnview);

        // The button carries its baseObject, which the listener reads back to set the active type.
        btnview.setUserObject(baseObject);

            IObjectTexture btntexture = Singletons.TextureDict.get(g.baseObject.Type);

        // The icon uses the down-facing texture at index 0 of the type's texture set.
        Image btnimg = new Image(btntexture.GetTextureByDirection(0, Direction.down, Direction.down));

        Label.LabelStyle style = new Label.LabelStyle(Singletons.FontDict.get(FontType.Default), Color.DARK_GRAY);
        btnview.add(btnimg);

            btnview.addListener(new ClickListener()
            {
                public void clicked(InputEvent event, float x, float y) {

                    // Set active object.
                    activebattleobject = (BaseObjectDTO) event.getListenerActor().getUserObject();
                    Singletons.SoundHelper.SoundInstances.Buttonpress.play();
                    // A rebuild in normal mode moves the red highlight to the clicked type; it
                    // also clears the stage and buttonList.
                    BuildHUDBattleV2(false);

                }
            });

        // Buttons fill the bottom-left row from left to right, each scaled by HUDHelper.
        BOTTOMLEFTTABLEWRAPPER.add(HUDHelper.Scalebutton(btnview)).expandX();

            anyinstack = true;
        }
    }


    // True only when no group has a positive count; it is computed in both modes.
    Singletons.BattleHelper.outofcharacterstodeploy = anyinstack == false;


    if (!showbattleresultsonly)
    {
        // In normal mode, Back leaves battle: InBattle is cleared before the switch to the space
        // screen.
        btnback.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                Singletons.SoundHelper.SoundInstances.Buttonpress.play();
                InBattle = false;

                Singletons.MainProgram.SetScreen("main.Space");
            }
        });


    }


    if (showbattleresultsonly )
    {

        // In results mode, Back rebuilds the normal battle HUD, and InBattle stays true.
        btnback.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y) {

                BuildHUDBattleV2(false);
            }
        });

        // The enemy label carries replayDTO.player2.Code. Its capture listener fires while the
        // event travels down to the target, before child listeners run.
        messagelable.setUserObject(replayDTO.player2.Code);
        messagelable.addCaptureListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                String code = (String)event.getListenerActor().getUserObject();

                // percentown is scaled by 100 before RoundTenths, so a value of 0.45 is passed as
                // 45.
                Singletons.MessageHelper.messageaftersuccess = Singletons.Ults.RoundTenths(Singletons.MainProgram.percentown *100) +  "% of enemy beaten.   -     Double Army Power if enemy is on Team & Active.  It can triple your battle powerew." ;

                Singletons.MainProgram.inviewplayerproc(code, "battle head uphelp");

            }
        });


        // The opponent label carries currentGame.Code, and its message uses percentmine scaled the
        // same way.
        vsplayername.setUserObject(Singletons.currentGame.Code);
        vsplayername.addCaptureListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                Singletons.MessageHelper.messageaftersuccess= Singletons.Ults.RoundTenths(Singletons.MainProgram.percentmine *100) +  "% of your enemy upgraded." ;

                String code = (String)event.getListenerActor().getUserObject();

                Singletons.MainProgram.inviewplayerproc(code, "battle header");

            }
        });


    }


}

}
