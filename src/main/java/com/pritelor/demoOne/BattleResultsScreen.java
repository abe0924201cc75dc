/*
 * Shows the outcome of the last battle as a column of yellow labels, with a button back to the
 * "GameScreen" entry of the shared screen registry. Each show runs setup, which builds a new
 * stage, sprite batch and button atlas, and hide disposes all three, so the screen can be shown
 * again. The caller must set result before show; when it is null, only the button is shown. When
 * result is set, setup also hands its player to Singletons.currentGame and sets the game state to
 * initsingle before any click.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.pritelor.demoOne.domainobjects.BattleResultsDTO;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Singletons;

public class BattleResultsScreen implements Screen {
    private SpriteBatch spriteBatch;
    private Texture texture2;
    private Stage stage;
    private Table table;
    private TextureAtlas textureAtlas;
    private Game myGame;
    /**
     * Filled in by the caller before the screen is shown. setup reads flagcount, ReplayCode,
     * DamagePercent, commoncurrency, commonrecources and player from it.
     */
    public BattleResultsDTO result;

    @Override
    public void show() {
        // The UI is rebuilt on every show because hide disposes the stage, batch and atlas made by
        // the previous setup.
        setup();
    }

    @Override
    public void render(float delta) {
        // Clears to a dark grey before the stage draws. Other screens that clear without setting a
        // colour inherit this one.
        Gdx.gl.glClearColor(0.2f,0.2f,0.2f,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera, so the fill-parent table stays aligned with the new
        // window size.
        stage.getViewport().update(width, height,true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        stage.dispose();
        spriteBatch.dispose();
        textureAtlas.dispose();
    }

    @Override
    public void dispose() {

    }


    public void setup(){
        stage = new Stage();
        // The stage must be the input processor, or the button never receives clicks.
        Gdx.input.setInputProcessor(stage);
        spriteBatch = new SpriteBatch();

        textureAtlas = new TextureAtlas("buttons/button.pack");
        Skin buttonSkin = new Skin(textureAtlas);


        table = new Table(buttonSkin);
        stage.addActor(table);
        table.setFillParent(true);
        table.setPosition(0,0);

        TextButton textButton;
        TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
        textButton = new TextButton("Return to Hive", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
        textButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The state becomes loaduser before the switch. If the registry has no
                // "GameScreen", the state still changes but this screen stays visible.
                Singletons.GameState.SetState(GameStateType.loaduser);
                Screen screen = Singletons.ScreenDict.get("GameScreen");
                if (screen != null) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(screen);
                }

            }
        });



        table.row();
        table.row();

        Boolean result = Singletons.LastBattleStatus.CalcWinner();

        Label.LabelStyle style = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.YELLOW);
        String humanresult;
        table.row().align(Align.left);//label row

        table.row();
        // The outcome comes only from flagcount. For example, 0 stars gives "Lost" and 2 stars
        // gives "Winner".
        if (this.result != null) {
            humanresult = "Lost";
            if (this.result.flagcount > 0) {
                humanresult = "Winner";
            }
            table.add(new Label("Battle Status: " + humanresult, style));
            table.row().align(Align.left);//label row
            table.row().align(Align.left);//label row
            table.row().align(Align.left);//label row
            table.add(new Label("Replay Code: " + this.result.ReplayCode, style));
            table.row().align(Align.left);//label row
            table.add(new Label("Stars: " + this.result.flagcount, style));
            table.row().align(Align.left);//label row

            table.add(new Label("Damage %: " + this.result.DamagePercent, style));
            table.row().align(Align.left);//label row

            table.add(new Label("Gold Winnings: " + this.result.commoncurrency, style));
            table.row().align(Align.left);//label row

            table.add(new Label("Fuel Winnings: " + this.result.commonrecources, style));
            table.row().align(Align.left);//label row
            table.row();
            // This runs while the screen is being built, not on a click. The Return click later
            // overwrites the state with loaduser.
            Singletons.currentGame = this.result.player;
            Singletons.GameState.SetState(GameStateType.initsingle);
        }
        // The button goes in the last row, below every label, and is added even when result is
        // null.
        table.add(textButton);

    }

}
