/*
 * Queues and then unpacks the art, fonts, music and sound for the DRAGONS variant at large
 * resolution into the shared registries on Singletons. LoadAssets only enqueues file paths on
 * Singletons.AssetManager. BuildObjects later reads those finished assets back by the very same
 * path strings and wraps them in texture objects keyed by ObjectType. It also builds text and
 * image button styles from a UI atlas and hands three music tracks to a new MusicHelper. The
 * required order is therefore LoadAssets, then a completed load on the manager, then BuildObjects,
 * because fetching a path that is not yet loaded throws. GetMinZoom and GetMaxZoom return fixed
 * bounds.
 */
package com.pritelor.demoOne.domainobjects.GameSpecific.DRAGONS;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pritelor.demoOne.domainobjects.AnimatedAtlasObjectTexture;
import com.pritelor.demoOne.domainobjects.AnimatedAtlasSingleDirectionObjectTexture;
import com.pritelor.demoOne.domainobjects.IFileLoader;
import com.pritelor.demoOne.domainobjects.NonAnimatedDirectionalObjectTexture;
import com.pritelor.demoOne.domainobjects.NonAnimatedObjectTexture;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.ImageButtonStyleType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.MusicHelper;
import com.pritelor.demoOne.utils.Singletons;

/**
 * Keeps no fields of its own. All state it produces lives in static Singletons members, so calling
 * BuildObjects a second time writes over the same keys and creates every directly built Texture
 * again.
 */
public class FileLoader_DRAGONS_LargeResolution implements IFileLoader {

    /**
     * Only queues work. AssetManager.load returns at once, and each asset becomes usable only
     * after the manager has finished loading, for example when update() returns true or
     * finishLoading() returns. Both this method and BuildObjects use Singletons.AssetManager
     * rather than the manager passed in, so that field must be the instance that gets pumped.
     */
    @Override
    public void LoadAssets(AssetManager assetManager) {
        Config.LoadConfig();

        // BuildObjects turns this atlas into the Skin. Every drawable name used for button styles
        // (blue-up, orange-down, yellow_button07 and the rest) must be a region in it.
        Singletons.AssetManager.load("v4/9patches/UI.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("codragons" + "/singles/" + "searchingbackground.jpg", Texture.class);
        // The flag is set to false right before it is tested, so background.jpg is always queued
        // here. BuildObjects runs the same set-then-test sequence, so the texture it fetches is
        // always one that was queued.
        Singletons.Config.HighPerformanceDevice = false;
        if(!Singletons.Config.HighPerformanceDevice){
            Singletons.AssetManager.load("codragons" + "/singles/" + "background.jpg", Texture.class);
        }
        // Every path string here must match, character for character, the string BuildObjects
        // passes to get. A mismatch in either place makes get throw at build time instead of here.
        Singletons.AssetManager.load("v4/packed/mushroom-model/mushroom.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/tree-model/tree.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/pointer-model/pointer.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/trap-model/trap.atlas", TextureAtlas.class);
        // The pieces are compile-time constants, so this concatenates to
        // codragons/packed/transportpod-model/transportpod.atlas. BuildObjects builds the same
        // string again the same way.
        Singletons.AssetManager.load("codragons" + "/packed/" + "transportpod-model/transportpod.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("codragons" + "/packed/" + "transportpod-large-model/transportpod-large.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("codragons" + "/packed/" + "maidenship/maidenship.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("codragons" + "/packed/" + "santaship/santaship.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("codragons" + "/packed/" + "snowmanship/snowmanship.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/drill-model/drill.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/storage-model/storage.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("codragons" + "/packed/" + "flag-model/flag.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("codragons" + "/packed/" + "ginger-house-model/house.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/teamstargate-model/teamstargate.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/attackbound-model/attackbound.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/objectselect-model/objectselect.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/objecttransit-model/objecttransit.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/mini-clock-model/mini-clock.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/chest-model/chest.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("codragons" + "/packed/" + "maiden-model/maiden.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("codragons" + "/packed/" + "warrior-model/warrior.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("codragons" + "/packed/" + "wizard-model/wizard.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/villager-model/villager.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/cannon-model/cannon.atlas", TextureAtlas.class);
        // Music entries are streamed and Sound entries are decoded fully into memory. Long tracks
        // therefore go in as Music and short effects as Sound. The three Music files are handed to
        // MusicHelper at the end of BuildObjects.
        Singletons.AssetManager.load("codragons" + "/music/market.mp3", Music.class);
        Singletons.AssetManager.load("codragons" + "/music/background.mp3", Music.class);
        Singletons.AssetManager.load("codragons" + "/music/battle.mp3", Music.class);
        // These effects are queued but never fetched in this class. They stay in the manager under
        // their paths for other code to get.
        Singletons.AssetManager.load("music/effects/slap.mp3", Sound.class);
        Singletons.AssetManager.load("music/effects/bang.mp3", Sound.class);
        Singletons.AssetManager.load("music/effects/button2.mp3", Sound.class);
        Singletons.AssetManager.load("music/effects/Button_4_Final.mp3", Sound.class);
        Singletons.AssetManager.load("music/effects/Button_6_Final.mp3", Sound.class);
        Singletons.AssetManager.load("music/effects/Button_5_Final.mp3", Sound.class);
        Singletons.AssetManager.load("music/effects/Back_Button.mp3", Sound.class);
        Singletons.AssetManager.load("music/effects/gunshotsingle.mp3", Sound.class);
    }

    /**
     * Lower zoom bound for this resolution. Together with GetMaxZoom it gives a span of 2.0 to
     * 4.2.
     */
    @Override
    public float GetMinZoom() {
        return 2.0f;
    }

    @Override
    public float GetMaxZoom() {
        return 4.2f;
    }

    /**
     * Precondition: every asset queued in LoadAssets, plus the four size*.ttf fonts, must already
     * be loaded in Singletons.AssetManager. Textures made with new Texture here load from disk
     * synchronously on the calling thread, need the GL context, and are not tracked or disposed by
     * the asset manager.
     */
    @Override
    public void BuildObjects(AssetManager assetManager) {
        //set settings
        Singletons.UISettings = new Settings_DRAGONS();


        //setup basic textures
        Texture spacesearchbackground = Singletons.AssetManager.get("codragons" + "/singles/" + "searchingbackground.jpg");
        // Forced to false again, mirroring LoadAssets. The background is always registered and
        // always matches what was queued.
        Singletons.Config.HighPerformanceDevice = false;
        // Wraps the already loaded Texture. The asset manager still owns this instance.
        Singletons.TextureDict.put(ObjectType.spacesearchbackground, new NonAnimatedObjectTexture(spacesearchbackground));
        Singletons.Config.HighPerformanceDevice = false;
        if(!Singletons.Config.HighPerformanceDevice){
            Singletons.TextureDict.put(ObjectType.background, new NonAnimatedObjectTexture((Texture) Singletons.AssetManager.get("codragons" + "/singles/" + "background.jpg")));
        }

        //setup fonts
        Singletons.FontDict.put(FontType.Default, Singletons.AssetManager.get("size14.ttf", BitmapFont.class));
        // Fetched with an explicit class, so no cast is needed, unlike the atlas gets below.
        // LoadAssets does not queue these fonts, so they must already be in the manager when this
        // runs.
        Singletons.FontDict.put(FontType.DefaultLarge, Singletons.AssetManager.get("size25.ttf", BitmapFont.class));
        Singletons.FontDict.put(FontType.DefaultLarger, Singletons.AssetManager.get("size40.ttf", BitmapFont.class));
        Singletons.FontDict.put(FontType.DefaultLargest, Singletons.AssetManager.get("size60.ttf", BitmapFont.class));

        //setup objects for real
        Singletons.TextureDict.put(ObjectType.mushroom, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/mushroom-model/mushroom.atlas"), 4, 0.2f, "", 1, 20, false));
        Singletons.TextureDict.put(ObjectType.tree, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/tree-model/tree.atlas"), 4, 0.2f, "", 1, 20, false));
        Singletons.TextureDict.put(ObjectType.chromearrow, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/pointer-model/pointer.atlas"), 4, 0.15f, "", 1, 10, false));

        //PLAYERS
        Gdx.app.log("loading", "Before Maiden");
        // Each character gets eight groups of a frame-name string, a float and two ints, followed
        // by one boolean. Wizard and warrior pass identical groups that differ only in the atlas.
        Singletons.TextureDict.put(ObjectType.wizard, new AnimatedAtlasObjectTexture((TextureAtlas) Singletons.AssetManager.get("codragons" + "/packed/" + "wizard-model/wizard.atlas"), "front-left.png", 0.01f, 545, 575, "front-right.png", 0.01f, 545, 575, "down-left.png", 0.01f, 545, 575, "down-right.png", 0.01f, 545, 575, "front-center.png", 0.03f, 10, 20, "front-center.png", 0.3f, 1125, 1126, "front-center.png", 0.03f, 1300, 1320, "down-center.png", 0.03f, 1300, 1320, true));
        Singletons.TextureDict.put(ObjectType.warrior, new AnimatedAtlasObjectTexture((TextureAtlas) Singletons.AssetManager.get("codragons" + "/packed/" + "warrior-model/warrior.atlas"), "front-left.png", 0.01f, 545, 575, "front-right.png", 0.01f, 545, 575, "down-left.png", 0.01f, 545, 575, "down-right.png", 0.01f, 545, 575, "front-center.png", 0.03f, 10, 20, "front-center.png", 0.3f, 1125, 1126, "front-center.png", 0.03f, 1300, 1320, "down-center.png", 0.03f, 1300, 1320, true));
        // Maiden and villager share one argument list, distinct from the wizard and warrior list,
        // although their atlases come from different folders.
        Singletons.TextureDict.put(ObjectType.maiden, new AnimatedAtlasObjectTexture((TextureAtlas) Singletons.AssetManager.get("codragons" + "/packed/" + "maiden-model/maiden.atlas"), "front-left.png", 0.01f, 80, 110, "front-right.png", 0.01f, 80, 110, "down-left.png", 0.01f, 80, 110, "down-right.png", 0.01f, 80, 110, "front-center.png", 0.03f, 2140, 2180, "front-center.png", 0.3f, 755, 765, "front-center.png", 0.03f, 1065, 1090, "down-center.png", 0.03f, 1065, 1090, true));
        Singletons.TextureDict.put(ObjectType.villager, new AnimatedAtlasObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/villager-model/villager.atlas"), "front-left.png", 0.01f, 80, 110, "front-right.png", 0.01f, 80, 110, "down-left.png", 0.01f, 80, 110, "down-right.png", 0.01f, 80, 110, "front-center.png", 0.03f, 2140, 2180, "front-center.png", 0.3f, 755, 765, "front-center.png", 0.03f, 1065, 1090, "down-center.png", 0.03f, 1065, 1090, true));
        // Cannon's last three groups pass 0 for both ints and it ends with false, unlike the other
        // four characters, which end with true.
        Singletons.TextureDict.put(ObjectType.cannon, new AnimatedAtlasObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/cannon-model/cannon.atlas"), "front-left.png", 0.02f, 2, 8, "front-right.png", 0.02f, 2, 8, "down-left.png", 0.02f, 2, 8, "down-right.png", 0.02f, 2, 8, "front-center.png", 0.5f, 25, 40, "front-center.png", 0.3f, 0, 0, "front-center.png", 0.03f, 0, 0, "front-center.png", 0.03f, 0, 0, false));
        //storage
        Singletons.TextureDict.put(ObjectType.goldstorage, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/chest-model/chest.atlas"), 4, 0.10f, "", 1, 10, false));
        // Trap is the only entry in this group whose first int is above 1 (8, with 50 as the
        // second).
        Singletons.TextureDict.put(ObjectType.trap, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/trap-model/trap.atlas"), 4, 0.5f, "", 8, 50, false));
        //SHIPS
        Singletons.TextureDict.put(ObjectType.transportpod, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("codragons" + "/packed/" + "transportpod-model/transportpod.atlas"), 4, 0.04f, "", 1, 10, true));
        // Same atlas and same arguments as transportpod, but a separate object. Each of the two
        // keys owns its own instance.
        Singletons.TextureDict.put(ObjectType.transportpodAttack, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("codragons" + "/packed/" + "transportpod-model/transportpod.atlas"), 4, 0.04f, "", 1, 10, true));
        Singletons.TextureDict.put(ObjectType.transportship, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("codragons" + "/packed/" + "transportpod-large-model/transportpod-large.atlas"), 4, 0.03f, "", 1, 10, false));

        Gdx.app.log("loading", "Before ships");
        // Ship keys map to differently named atlases: pirateship to maidenship, vikingship to
        // santaship and ninjaship to snowmanship. Pirateship alone passes 1580 and 1590 where its
        // neighbours pass 1 and 10.
        Singletons.TextureDict.put(ObjectType.pirateship, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("codragons" + "/packed/" + "maidenship/maidenship.atlas"), 4, 0.07f, "", 1580, 1590, true));
        Singletons.TextureDict.put(ObjectType.vikingship, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("codragons" + "/packed/" + "santaship/santaship.atlas"), 4, 0.09f, "", 1, 10, true));
        Singletons.TextureDict.put(ObjectType.ninjaship, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("codragons" + "/packed/" + "snowmanship/snowmanship.atlas"), 4, 0.09f, "", 1, 10, true));

        Gdx.app.log("loading", "after ships");

        //Buildings
        Singletons.TextureDict.put(ObjectType.well, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/drill-model/drill.atlas"), 4, 0.2f, "", 1, 15, true));
        Singletons.TextureDict.put(ObjectType.storage, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/storage-model/storage.atlas"), 4, 0.1f, "", 1, 20, true));
        Singletons.TextureDict.put(ObjectType.flag, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("codragons" + "/packed/" + "flag-model/flag.atlas"), 4, 0.5f, "", 1, 10, true));
        // House pairs a large float (6.0f) with a short 1 to 2 int pair.
        Singletons.TextureDict.put(ObjectType.house, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("codragons" + "/packed/" + "ginger-house-model/house.atlas"), 4, 6.0f, "", 1, 2, false));
        Singletons.TextureDict.put(ObjectType.teamstargate, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/teamstargate-model/teamstargate.atlas"), 4, 0.08f, "", 111, 128, false));
        // From here, single images are loaded directly rather than through the asset manager. Each
        // new Texture is a separate GPU texture that nothing here disposes.
        Singletons.TextureDict.put(ObjectType.minonpurchase, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("codragons" + "/singles/" + "santa0001.png"))));
        // The flag purchase image comes from tree0001.png, in the same way that the minion
        // purchase image above comes from the santa artwork.
        Singletons.TextureDict.put(ObjectType.flagpurchase, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("codragons" + "/singles/" + "tree0001.png"))));
        Singletons.TextureDict.put(ObjectType.oilstorage, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/oilstorage.png"))));
        Singletons.TextureDict.put(ObjectType.flagicon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("codragons" + "/singles/" + "treeicon.png"))));
        // These icon textures load from the v4 folder. The flag icon above comes from the
        // codragons folder.
        Singletons.TextureDict.put(ObjectType.chesticon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/chest3.png"))));
        Singletons.TextureDict.put(ObjectType.oilicon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/oiltank.png"))));
        Singletons.TextureDict.put(ObjectType.jeticon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/jet6.png"))));
        Singletons.TextureDict.put(ObjectType.largerock, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/rock200.png"))));
        Singletons.TextureDict.put(ObjectType.smallrock, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/rock64.png"))));

        //Hud and user interface
        Singletons.TextureDict.put(ObjectType.attackbound1, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/attackbound-model/attackbound.atlas"), 4, 0.05f, "attackbound", 1, 20, false));
        Singletons.TextureDict.put(ObjectType.objectbound, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/objectselect-model/objectselect.atlas"), 4, 0.05f, "", 1, 20, false));
        Singletons.TextureDict.put(ObjectType.objectboundInfo, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/objecttransit-model/objecttransit.atlas"), 4, 0.05f, "", 1, 20, false));
        // Miniclock uses a 0.9f float and a 1 to 2 int pair, the same pair as house.
        Singletons.TextureDict.put(ObjectType.miniclock, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/mini-clock-model/mini-clock.atlas"), 4, 0.9f, "", 1, 2, false));

        Gdx.app.log("loading", "Before gears");
        // The two gear images are separate files, registered under separate keys.
        Singletons.TextureDict.put(ObjectType.gears, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/gearsj.png"))));
        Singletons.TextureDict.put(ObjectType.gearsrotated, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/gears2.png"))));

        Singletons.TextureDict.put(ObjectType.playerninja, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("codragons" + "/singles/" + "snowman0001.png"))));
        Singletons.TextureDict.put(ObjectType.playerpirate, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("codragons" + "/singles/" + "maiden0001.png" + "0223.png"))));
        // The playerwarrior image is the same file as minonpurchase, but loaded into a second
        // Texture.
        Singletons.TextureDict.put(ObjectType.playerwarrior, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("codragons" + "/singles/" + "santa0001.png"))));

        Singletons.TextureDict.put(ObjectType.cursorBlack, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/cursor2.png"))));
        Singletons.TextureDict.put(ObjectType.cursorWhite, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/cursorWhite.png"))));
        Singletons.TextureDict.put(ObjectType.minionChatSleep, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minion-chat-sleep.png"))));
        Singletons.TextureDict.put(ObjectType.minionChatHappy, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minion-chat-happy.png"))));
        Singletons.TextureDict.put(ObjectType.minionChatSad, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minion-chat-sad.png"))));
        // The same file is loaded again below as imageButton1Up. The two are distinct Texture
        // objects, so the file is held in memory twice.
        Singletons.TextureDict.put(ObjectType.MagGlass, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/magglass0001.png"))));
        Singletons.TextureDict.put(ObjectType.okicon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/OKicon.png"))));
        Singletons.TextureDict.put(ObjectType.erroricon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/erroricon.png"))));
        // The unknown key shows the error icon, loaded as its own Texture apart from the erroricon
        // entry.
        Singletons.TextureDict.put(ObjectType.unknown, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/erroricon.png"))));

        // Five textures are passed in the order 0004, 0002, 0003, 0001, 0001. The last two read
        // the same file into two separate Texture objects.
        Singletons.TextureDict.put(ObjectType.column, new NonAnimatedDirectionalObjectTexture(new Texture(Gdx.files.internal("v4/singles/wall/" + "0004" + ".png")),
                new Texture(Gdx.files.internal("v4/singles/wall/" + "0002" + ".png")),
                new Texture(Gdx.files.internal("v4/singles/wall/" + "0003" + ".png")),
                new Texture(Gdx.files.internal("v4/singles/wall/" + "0001" + ".png")),
                new Texture(Gdx.files.internal("v4/singles/wall/" + "0001" + ".png"))));

        //setup button styles
        Gdx.app.log("loading", "Before buttons");
        // Skin(TextureAtlas) registers every atlas region under its name, which is what lets
        // getDrawable resolve the names below. getDrawable throws if a name is not in the atlas.
        TextureAtlas buttonAtlas = Singletons.AssetManager.get("v4/9patches/UI.atlas");
        Skin skin = new Skin(buttonAtlas);
        // The skin is stored so other code can look up further drawables from the same atlas.
        Singletons.SkinDict.put(SkinType.Defaultv4, skin);

        //button styles
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        // The drawables are the blue ones even though the key is orangebutton_old. This style
        // object is also reused as defaultbutton and as the base for most image buttons.
        buttonStyle.up = skin.getDrawable("blue-down");
        buttonStyle.down = skin.getDrawable("blue-up");
        buttonStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
        // While pressed, the content shifts 1 to the right and, because scene2d's y axis points
        // up, 1 down. Every style here uses the same pair.
        buttonStyle.pressedOffsetX = 1;
        buttonStyle.pressedOffsetY = -1;
        Singletons.TextButtonStyleDict.put(ButtonStyleType.orangebutton_old, buttonStyle);

        // Same drawables, font and offsets as buttonStyle, but a separate object. Changing
        // bluebutton later does not affect orangebutton_old or defaultbutton.
        TextButton.TextButtonStyle bluebutton = new TextButton.TextButtonStyle();
        bluebutton.font = Singletons.FontDict.get(FontType.DefaultLarge);
        bluebutton.pressedOffsetX = 1;
        bluebutton.pressedOffsetY = -1;
        bluebutton.up = skin.getDrawable("blue-down");
        bluebutton.down = skin.getDrawable("blue-up");
        Singletons.TextButtonStyleDict.put(ButtonStyleType.bluebutton, bluebutton);

        TextButton.TextButtonStyle redbutton = new TextButton.TextButtonStyle();
        redbutton.font = Singletons.FontDict.get(FontType.DefaultLarge);
        redbutton.pressedOffsetX = 1;
        redbutton.pressedOffsetY = -1;
        // The key says red, but it uses the orange drawables.
        redbutton.up = skin.getDrawable("orange-up");
        redbutton.down = skin.getDrawable("orange-down");
        Singletons.TextButtonStyleDict.put(ButtonStyleType.redbutton, redbutton);

        TextButton.TextButtonStyle yellowbutton = new TextButton.TextButtonStyle();
        // Only this style uses the DefaultLarger font (size40) instead of DefaultLarge.
        yellowbutton.font = Singletons.FontDict.get(FontType.DefaultLarger);
        yellowbutton.pressedOffsetX = 1;
        yellowbutton.pressedOffsetY = -1;
        yellowbutton.up = skin.getDrawable("yellow_button07");
        yellowbutton.down = skin.getDrawable("yellow_button08");
        Singletons.TextButtonStyleDict.put(ButtonStyleType.yellowbutton, yellowbutton);

        // Both keys point to the same object, so a change made through either key shows up under
        // the other. The later re-puts of this same object leave the mapping unchanged.
        Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton, buttonStyle);

        Texture imageButton1Up = new Texture(Gdx.files.internal("v4/buttons/magglass0001.png"));
        Texture imageButton1Down = new Texture(Gdx.files.internal("v4/buttons/magglass0002.png"));
        ImageButton.ImageButtonStyle style;
        // ImageButtonStyle(ButtonStyle) copies up, down, checked and the pressed offsets, but not
        // the font, since image buttons have none. The magnifier button therefore sits on the blue
        // background with a 1, -1 press shift, and its icon is drawn on top.
        style = new ImageButton.ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
        style.imageUp = new TextureRegionDrawable(new TextureRegion(imageButton1Up));
        style.imageDown = new TextureRegionDrawable(new TextureRegion(imageButton1Down));
        Singletons.ImageButtonDict.put(ImageButtonStyleType.MagGlass, style);

        //SETTINGS BUTTON
        Texture imageButton2Up = new Texture(Gdx.files.internal("v4/buttons/gear.png"));
        Texture imageButton2Down = new Texture(Gdx.files.internal("v4/buttons/gear2.png"));
        // Built empty and filled by hand. Only up, down and the two offsets are copied from
        // defaultbutton, so any other ButtonStyle fields stay null, unlike the copy-constructed
        // styles.
        ImageButton.ImageButtonStyle style2 = new ImageButton.ImageButtonStyle();

        style2.imageUp = new TextureRegionDrawable(new TextureRegion(imageButton2Up));
        style2.imageDown = new TextureRegionDrawable(new TextureRegion(imageButton2Down));

        // Reads the drawables out of defaultbutton at this moment. A later change to that style's
        // up or down does not reach style2.
        style2.up = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton).up;
        style2.down = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton).down;

        style2.pressedOffsetX = 1;
        style2.pressedOffsetY = -1;
        Singletons.ImageButtonDict.put(ImageButtonStyleType.SettingsMISC, style2);

        //PURCHASE BUTTON
        Texture imageButton3Up = new Texture(Gdx.files.internal("codragons" + "/buttons/cart.png"));
        Texture imageButton3Down = new Texture(Gdx.files.internal("codragons" + "/buttons/cart2.png"));
        Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton, buttonStyle);
        // Copy-constructed from orangebutton_old, which is the same object as defaultbutton. The
        // result equals what defaultbutton would give.
        ImageButton.ImageButtonStyle style3 = new ImageButton.ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
        style3.imageUp = new TextureRegionDrawable(new TextureRegion(imageButton3Up));
        style3.imageDown = new TextureRegionDrawable(new TextureRegion(imageButton3Down));

        // A throwaway button is built only to read back its image. With no pressed, checked or
        // disabled state, ImageButton shows imageUp, so the drawable is the cart.png region set
        // above and the cast to TextureRegionDrawable holds.
        ImageButton purchaseButton = new ImageButton(style3);
        TextureRegionDrawable purchaseDrawable = (TextureRegionDrawable) purchaseButton.getImage().getDrawable();
        Texture purchaseTexture = purchaseDrawable.getRegion().getTexture();
        // The ButtonCart entry and the Purchase style share one Texture instance, the one loaded
        // from cart.png.
        Singletons.TextureDict.put(ObjectType.ButtonCart, new NonAnimatedObjectTexture(purchaseTexture));
        Singletons.ImageButtonDict.put(ImageButtonStyleType.Purchase, style3);

        //Antenna search button
        Texture imageButton4Up = new Texture(Gdx.files.internal("v4/buttons/antenna.png"));
        // Follows the same pattern as the purchase button, with the blue background copied from
        // orangebutton_old and antenna images layered on top.
        Texture imageButton4Down = new Texture(Gdx.files.internal("v4/buttons/antenna2.png"));
        Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton, buttonStyle);
        ImageButton.ImageButtonStyle style4 = new ImageButton.ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
        style4.imageUp = new TextureRegionDrawable(new TextureRegion(imageButton4Up));
        style4.imageDown = new TextureRegionDrawable(new TextureRegion(imageButton4Down));
        Singletons.ImageButtonDict.put(ImageButtonStyleType.AntennaSearch, style4);

        //Chat button
        Texture imageButton5Up = new Texture(Gdx.files.internal("v4/buttons/chatbubble0001.png"));
        // The chat button's up and down states differ only in the image, 0001 versus 0002, while
        // the background comes from the shared text style.
        Texture imageButton5Down = new Texture(Gdx.files.internal("v4/buttons/chatbubble0002.png"));
        Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton, buttonStyle);
        ImageButton.ImageButtonStyle style5 = new ImageButton.ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
        style5.imageUp = new TextureRegionDrawable(new TextureRegion(imageButton5Up));
        style5.imageDown = new TextureRegionDrawable(new TextureRegion(imageButton5Down));
        Singletons.ImageButtonDict.put(ImageButtonStyleType.Chat, style5);

        //Clock button
        Singletons.TextureDict.put(ObjectType.Clock, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/clock0001.png"))));
        Texture imageButton6Up = new Texture(Gdx.files.internal("v4/singles/clock0001.png"));
        Texture imageButton6Down = new Texture(Gdx.files.internal("v4/singles/clock0002.png"));
        ImageButton.ImageButtonStyle style6 = new ImageButton.ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
        style6.imageUp = new TextureRegionDrawable(new TextureRegion(imageButton6Up));
        style6.imageDown = new TextureRegionDrawable(new TextureRegion(imageButton6Down));

        // Only style6 is registered. This button instance is not stored anywhere.
        ImageButton clockButton = new ImageButton(style6);
        Singletons.ImageButtonDict.put(ImageButtonStyleType.Clock, style6);
        Gdx.app.log("loading", "Before screens");

        //MUSIC
        Gdx.app.log("loading", "Before music");
        // A fresh MusicHelper replaces whatever Singletons held before, and its three tracks are
        // set right after. Code that reads these fields before BuildObjects reaches this point
        // sees no helper or an empty one.
        Singletons.MusicHelper = new MusicHelper();
        // get(String) is generic, and the cast fixes the return type to Music. It fails at runtime
        // if the path was queued under another class.
        Singletons.MusicHelper.EditPurchaseMusic = (Music) Singletons.AssetManager.get("codragons" + "/music/market.mp3");
        Singletons.MusicHelper.backgroundMusic = (Music) Singletons.AssetManager.get("codragons" + "/music/background.mp3");
        Singletons.MusicHelper.battleMusic = (Music) Singletons.AssetManager.get("codragons" + "/music/battle.mp3");
        Gdx.app.log("loading", "after music");

        //Finalize setup
        Singletons.Ults.GeneratePoints4Square_NonIso(Config.WIDTH);
        Singletons.Ults.GeneratePoints4Square(Config.WIDTH);
        Gdx.app.log("loading", "GeneratePoints4Square");

    }

}
