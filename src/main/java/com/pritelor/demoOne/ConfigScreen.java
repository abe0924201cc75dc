/*
 * Builds, once in the constructor, a stage holding a dialog that asks "Music/Sound" with NO and
 * YES buttons, styled from the shared font and button-style dictionaries. show only points input
 * back at this stage, and hide and dispose release nothing, so the same stage and dialog survive
 * between visits. A button choice becomes a game state through the static GameDialog.nostate or
 * yesstate, applied only when that field is not null.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.utils.Singletons;

public class ConfigScreen implements Screen {
    private SpriteBatch spriteBatch;
    private Texture texture2;
    private Stage stage;
    private Table table;


    public ConfigScreen(){

        // Building in the constructor needs Singletons' font and button-style dictionaries to be
        // filled before this object is created.
        setup();
    }
    @Override
    public void show() {
        // Input is taken again on each show because other screens install their own stages as the
        // input processor.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // No clear colour is set here, so the screen uses whichever colour was last set on the GL
        // context.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }


    public void setup(){
        stage = new Stage();
        Gdx.input.setInputProcessor(stage);
        spriteBatch = new SpriteBatch();

        table = new Table();
        stage.addActor(table);
        table.setFillParent(true);
        table.setPosition(0,0);

        Window.WindowStyle ws = new Window.WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE,null);
        Skin skin = new Skin();
        // Skin stores entries by type and then by name, so the WindowStyle and the TextButtonStyle
        // can both be called "default" without clashing.
        skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down );
        skin.add("default", ws);
        // The style is changed after it was added to the skin; the skin holds this same object, so
        // the dialog still gets the background.
        ws.background = Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down;
        skin.add("default", Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
       // Because the title is empty, the Dialog looks up the skin's "default" WindowStyle for its
       // frame.
       Dialog  dialog = new Dialog("", skin){
            {
                this.setColor(Color.WHITE);
                this.add();
                this.text("Music/Sound", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLACK));
                button("NO", "NO",  Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton)).align(Align.left);
                add().align(Align.left);
                row().align(Align.left);
                button("YES", "YES", Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton)).align(Align.right);
            }
            @Override
            protected void result(Object object) {
                // Reference equality works here because both buttons pass string literals, and
                // equal literals are the same interned object. Any choice other than "NO" takes
                // the YES branch.
                if (object == "NO") {
                    if (GameDialog.nostate != null) {
                        Singletons.GameState.SetState(GameDialog.nostate);
                    }
                }else{
                    if (GameDialog.yesstate != null) {
                        Singletons.GameState.SetState(GameDialog.yesstate);
                    }
                }
            }
        };

        // By default a Dialog hides itself after a button choice. Since the stage is built only
        // once, a later visit shows the stage without the dialog.
        dialog.show(stage);

    }


}
