/*
 * Shows one BaseObjectDTO: its down texture, its level and a Return, Delete and Upgrade button,
 * stacked in a full-screen table. The constructor creates the stage and an empty table once, and
 * each show clears the table and refills it from the item stored by Load. Load must therefore run
 * before show, because show dereferences item directly. Return switches to the "GameScreen"
 * registry entry, and the other two buttons have no action.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.Singletons;

public class DTOScreen implements Screen {
    private SpriteBatch spriteBatch;
    private Texture texture2;
    private Stage stage;
    private Table table;

    /**
     * Package-visible and set only through Load; it is read again on every show.
     */
    BaseObjectDTO item;
    public DTOScreen(){
        setup();

    }
    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
        // Clearing first stops rows from earlier visits piling up when the screen is shown again
        // for a new item.
        table.clear();
        TextButton textButton;
        TextButton.TextButtonStyle tbs = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);

        textButton = new TextButton("Add Name",tbs);
        textButton.setUserObject(this.item);

        // The texture set is looked up by the item's Type. Frame 0 of its down textures becomes
        // the header image.
        IObjectTexture iobjtex = Singletons.TextureDict.get(this.item.Type);
        Skin tmpskin = Singletons.SkinDict.get(SkinType.Default);
        Actor actor = new Image(iobjtex.GetTextureDown(0));
        table.add(actor);
        // Uses libGDX's built-in BitmapFont, not an entry from the shared font dictionary.
        Label.LabelStyle style = new Label.LabelStyle(new BitmapFont(), Color.YELLOW);
        table.row().align(Align.left);//label row
        table.add( new Label("Status: "  , style));
        table.row().align(Align.left);//label row
        // For example, level 3 produces the text "Level: 3 % ".
        table.add( new Label("Level: " + this.item.level +" % " , style));
        table.row().align(Align.left);//label row
        table.row().align(Align.left);//label row
        table.row().align(Align.center);//text row


        // This replaces the earlier "Add Name" button in the same variable, so only the Return
        // button is placed in the table.
        textButton = new TextButton("Return",tbs);
        textButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // If the registry has no "GameScreen" entry, the click does nothing.
                Screen screen = Singletons.ScreenDict.get("GameScreen");
                if (screen != null) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(screen);
                }

            }
        });
        TextButton deletebutton = new TextButton("Delete",tbs);
        deletebutton.setUserObject(this.item);
        deletebutton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {


            }
        });
        TextButton upgradebutton = new TextButton("Upgrade",tbs);
        upgradebutton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {


            }
        });

        table.row();

        table.layout();


        // Each button gets its own row, in the order Return, Delete, Upgrade, below the labels.
        table.add(textButton);
        table.row();
        table.add(deletebutton);
        table.row();
        table.add(upgradebutton);
        table.row();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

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

    /**
     * Only stores the reference. The table shows the new item only after the next show rebuilds
     * it.
     */
    public void Load(BaseObjectDTO dto){
        this.item = dto;
    }

    public void setup(){
        stage = new Stage();
        // Input is also reassigned in show, because another screen may have taken it since this
        // one was constructed.
        Gdx.input.setInputProcessor(stage);
        spriteBatch = new SpriteBatch();

        table = new Table();
        stage.addActor(table);
        table.setFillParent(true);
        table.setPosition(0,0);
    }
}
