/*
 * Shows a splash with a title and a loading percentage while the shared asset manager loads fonts
 * and game-specific assets, then hands over to the game screen. The constructor queues four font
 * sizes and the assets of a loader chosen by the configured game type, and every render frame then
 * advances loading. Once the 40 and 60 point fonts are ready the labels are built, because they
 * need those fonts. Once everything is loaded, the loader builds game objects and registers a new
 * game screen, and the same frame switches to it.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader.FreeTypeFontLoaderParameter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pritelor.demoOne.domainobjects.GameSpecific.COM.FileLoader_Minion_LargeResolution;
import com.pritelor.demoOne.domainobjects.GameSpecific.COS.FileLoader_Santa_LargeResolution;
import com.pritelor.demoOne.domainobjects.GameSpecific.DRAGONS.FileLoader_DRAGONS_LargeResolution;
import com.pritelor.demoOne.domainobjects.IFileLoader;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.Singletons;

public class LoadingScreen implements Screen {

    public boolean loading = false;
    /**
     * Set once by StartFileLoader; it stops objects being built twice and triggers the switch to
     * the game screen.
     */
    public boolean finished = false;
    private Game myGame;
    private MyGame game;
    private SpriteBatch spriteBatch;
    ParticleEffect effect;
    private Texture texture;
    private Label loadingLabel;
    private Label titleLabel;
    private FreeTypeFontGenerator generator;
    private Stage stage;
    private Table table;
    private float count = 0;
    public boolean loadui = false;
    /**
     * Game-specific loader chosen in LoadAsset; it queues assets early and builds objects after
     * loading completes.
     */
    private IFileLoader FileLoader = null;



    /**
     * Loading starts at construction, so the shared AssetManager must already exist.
     */
    public LoadingScreen(MyGame game) {
        this.game = game;
        stage = new Stage();
        //Start loading the assets.
        LoadAsset();
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        count += delta;
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();


        //Once the assets are loaded and the GameScreen
        //is set up, switch to it.
        if (loadingLabel != null) {
            // Progress is a fraction from 0 to 1, scaled and truncated, so 0.456 shows as the
            // loading text followed by 45.
            loadingLabel.setText(Singletons.LanguageHelper.i18n.get("Game_Loading") +" "+ (int)(Singletons.AssetManager.getProgress() * 100));
        }
        else {
            // Until the labels exist, poll for the two fonts they use; these names are
            // AssetManager keys, not font files.
            if(Singletons.AssetManager.isLoaded("size40.ttf") && Singletons.AssetManager.isLoaded("size60.ttf")){
                startup();
            }
        }

        // update advances loading and returns true only when the whole queue is done, and finished
        // limits StartFileLoader to one call.
        if (Singletons.AssetManager.update() && !finished) {
                StartFileLoader();


        }
        if(finished){
            game.setScreen(Singletons.ScreenDict.get("GameScreen"));
        }
    }

    private void StartFileLoader() {
        Config.LoadConfig();
        FileLoader.BuildObjects(Singletons.AssetManager);
        // The game screen is built only after every asset is loaded and objects are built, and
        // render looks it up by this key.
        Singletons.ScreenDict.put("GameScreen", new GameScreen(game));
        finished = true;
    }

    public void startup(){
        loadui = true;
        table = new Table();
        // Fonts are fetched by the keys queued in loadfont, and AssetManager.get fails if they
        // have not finished loading.
        LabelStyle labelStyle40 = new LabelStyle(Singletons.AssetManager.get("size40.ttf", BitmapFont.class), Color.WHITE);
        loadingLabel = new Label(Singletons.LanguageHelper.i18n.get("Game_Loading"), labelStyle40);
        LabelStyle labelStyle60 = new LabelStyle(Singletons.AssetManager.get("size60.ttf", BitmapFont.class), Color.WHITE);
        titleLabel = new Label(Singletons.LanguageHelper.i18n.get("pritelor_studios"), labelStyle60);
        table.add(titleLabel);
        table.row();
        table.add(loadingLabel);
        stage.addActor(table);
        // Filling the parent centres the title above the progress row on the whole stage.
        table.setFillParent(true);

        loadui = true;

    }


    @Override
    public void resize(int width, int height) {
        if(stage != null){
            stage.getViewport().update(width, height, true);
        }

        if(table != null){
            table.setSize(width,height);
        }



    }

    @Override
    public void pause() {

    }



    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // This method is called when another screen replaces this one.

    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    public void loadfont() {
        // DON'T FORGET TO TELL LIBGDX HOW TO LOAD FREETYPE FONTS!
        InternalFileHandleResolver resolver = new InternalFileHandleResolver();
        // Registering FreeType loaders, with the .ttf suffix for BitmapFont, makes each load below
        // generate a BitmapFont from the TrueType file named in its parameter.
        Singletons.AssetManager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        Singletons.AssetManager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
        FreeTypeFontLoaderParameter param60 = new FreeTypeFontLoaderParameter();
        param60.fontFileName = "fonts/DroidSerif-Regular.ttf";
        param60.fontParameters.size = 60;
        // Every size uses the same font file; the key's suffix only routes it to the FreeType
        // loader.
        Singletons.AssetManager.load("size60.ttf", BitmapFont.class, param60);

        FreeTypeFontLoaderParameter param40 = new FreeTypeFontLoaderParameter();
        param40.fontFileName = "fonts/DroidSerif-Regular.ttf";
        param40.fontParameters.size = 40;
        Singletons.AssetManager.load("size40.ttf", BitmapFont.class, param40);

        FreeTypeFontLoaderParameter param25 = new FreeTypeFontLoaderParameter();
        param25.fontFileName = "fonts/DroidSerif-Regular.ttf";
        param25.fontParameters.size = 25;
        Singletons.AssetManager.load("size25.ttf", BitmapFont.class, param25);

        FreeTypeFontLoaderParameter param14 = new FreeTypeFontLoaderParameter();
        param14.fontFileName = "fonts/DroidSerif-Regular.ttf";
        param14.fontParameters.size = 14;
        Singletons.AssetManager.load("size14.ttf", BitmapFont.class, param14);


    }


    public void LoadAsset() {
        Config.LoadConfig();
        loadfont();
        // The configured game type picks the loader whose assets and zoom limits are used.
        switch (Config.GAME_TYPE) {
            case ClashOfMinions:
                FileLoader = new FileLoader_Minion_LargeResolution();
                break;
            case ClashOfSantas:
                FileLoader = new FileLoader_Santa_LargeResolution();
                break;
            case ClashOfDragons:
                FileLoader = new FileLoader_DRAGONS_LargeResolution();
                break;
        }
        FileLoader.LoadAssets(Singletons.AssetManager);
        // Zoom limits come from the chosen loader and are stored globally in Config.
        Config.MAX_ZOOM = FileLoader.GetMaxZoom();
        Config.MIN_ZOOM = FileLoader.GetMinZoom();

    }



}
