/*
 * Prepares one full set of game assets in two phases and publishes the results through static
 * members of Singletons. LoadAssets reads the configuration and queues atlases, textures, music
 * and sound effects on Singletons.AssetManager. BuildObjects then fetches those same paths back
 * with AssetManager.get, so the queue must be fully loaded between the two calls. BuildObjects
 * wraps the assets, plus many textures read straight from internal files, into texture, font,
 * skin, button-style and music entries keyed by the game's enums, and ends by calling the point
 * generators. GetMaxZoom and GetMinZoom return fixed zoom bounds.
 */
package com.pritelor.demoOne.domainobjects.GameSpecific.COS;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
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
 * Keeps no instance fields: every object built here is written to static members of Singletons, so
 * the results outlive this loader and are shared by all code that reads those maps.
 */
public class FileLoader_Santa_LargeResolution implements IFileLoader{

    /**
     * Only queues work. In libGDX, AssetManager.load records the path and type and returns at
     * once, so nothing queued here can be used until the manager has finished loading (for example
     * through update or finishLoading). Each path and type queued here must match the
     * AssetManager.get call in BuildObjects exactly, or that get throws because the asset is not
     * loaded.
     */
    @Override
    public void LoadAssets(AssetManager manager) {

        Config.LoadConfig();

        // The Skin in BuildObjects is built from this atlas, so the region names it asks for
        // (blue-down, blue-up, orange-up, orange-down, yellow_button07, yellow_button08) must
        // exist in it, or Skin.getDrawable throws.
        Singletons.AssetManager.load("v4/9patches/UI.atlas", TextureAtlas.class);

        // Queued with no condition because BuildObjects fetches it with no condition; if only one
        // side changed, that get would fail.
        Singletons.AssetManager.load("cos/singles/searchingbackground.jpg", Texture.class);

        // The flag is set to false just before it is read, so the condition below always holds and
        // the background is always queued. BuildObjects forces the same value before its own get
        // of this path, which keeps the two phases in step.
        Singletons.Config.HighPerformanceDevice = false;

        if (!Singletons.Config.HighPerformanceDevice)
            Singletons.AssetManager.load("cos/singles/background.jpg", Texture.class);


        // Each atlas queued from here on is fetched back by the same path in BuildObjects and
        // wrapped under an ObjectType key; that key can differ from the file name, for example
        // chest.atlas becomes goldstorage.
        Singletons.AssetManager.load("v4/packed/mushroom-model/mushroom.atlas", TextureAtlas.class);

        Singletons.AssetManager.load("v4/packed/tree-model/tree.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/pointer-model/pointer.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/trap-model/trap.atlas", TextureAtlas.class);

        // This one atlas is fetched twice in BuildObjects, for transportpod and
        // transportpodAttack. Because the manager holds a single loaded instance per path, both
        // wrappers share the same regions.
        Singletons.AssetManager.load("cos/packed/transportpod-model/transportpod.atlas", TextureAtlas.class);

        Singletons.AssetManager.load("cos/packed/transportpod-large-model/transportpod-large.atlas", TextureAtlas.class);

        Singletons.AssetManager.load("cos/packed/maidenship/maidenship.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("cos/packed/santaship/santaship.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("cos/packed/snowmanship/snowmanship.atlas", TextureAtlas.class);


        Singletons.AssetManager.load("v4/packed/drill-model/drill.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/storage-model/storage.atlas", TextureAtlas.class);

        Singletons.AssetManager.load("cos/packed/flag-model/flag.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("cos/packed/ginger-house-model/house.atlas", TextureAtlas.class);


        Singletons.AssetManager.load("v4/packed/teamstargate-model/teamstargate.atlas", TextureAtlas.class);


        Singletons.AssetManager.load("v4/packed/attackbound-model/attackbound.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/objectselect-model/objectselect.atlas", TextureAtlas.class);
        Singletons.AssetManager.load("v4/packed/objecttransit-model/objecttransit.atlas", TextureAtlas.class);

        Singletons.AssetManager.load("v4/packed/mini-clock-model/mini-clock.atlas", TextureAtlas.class);

        Singletons.AssetManager.load("v4/packed/chest-model/chest.atlas", TextureAtlas.class);

        Singletons.AssetManager.load("cos/packed/maiden-model/maiden.atlas", TextureAtlas.class);

        Singletons.AssetManager.load("cos/packed/warrior-model/warrior.atlas", TextureAtlas.class);

        Singletons.AssetManager.load("cos/packed/wizard-model/wizard.atlas", TextureAtlas.class);

        Singletons.AssetManager.load("v4/packed/villager-model/villager.atlas", TextureAtlas.class);

        Singletons.AssetManager.load("v4/packed/cannon-model/cannon.atlas", TextureAtlas.class);




        // libGDX streams Music from the file while it plays, but loads a Sound fully into memory,
        // which suits the short effects below. BuildObjects passes the three music tracks to
        // MusicHelper.
        Singletons.AssetManager.load("cos/music/market.mp3", Music.class);
        Singletons.AssetManager.load("cos/music/background.mp3", Music.class);
        Singletons.AssetManager.load("cos/music/battle.mp3", Music.class);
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
     * Must run after Singletons.AssetManager has finished the queue from LoadAssets, and on the
     * rendering thread, because each new Texture call below uploads to the GPU right away. The
     * order inside matters: fonts go into FontDict before the text button styles read them, and
     * the text button styles go into TextButtonStyleDict before the image button styles copy from
     * orangebutton_old and defaultbutton.
     */
    @Override
    public void BuildObjects(AssetManager manager) {

            // Replaces any earlier UISettings object, so code holding the old instance keeps stale
            // settings.
            Singletons.UISettings = new Settings_Santa();


        Texture bgsearch = Singletons.AssetManager.get("cos/singles/searchingbackground.jpg", Texture.class);

        // Forced to false right before the test, so the else branch always runs and
        // spacesearchbackground always gets a real texture wrapper, never null.
        Singletons.Config.HighPerformanceDevice = false;

        if (Singletons.Config.HighPerformanceDevice){

            Singletons.TextureDict.put(ObjectType.spacesearchbackground,  null);
        }else{
            Singletons.TextureDict.put(ObjectType.spacesearchbackground,  new NonAnimatedObjectTexture(bgsearch));
        }

        // Forced to false again, so the background is always fetched. This matches the
        // unconditional queue in LoadAssets; a get for a path that was never queued would throw.
        Singletons.Config.HighPerformanceDevice = false;

        if (!Singletons.Config.HighPerformanceDevice){

            Texture bg = Singletons.AssetManager.get("cos/singles/background.jpg", Texture.class);
            Singletons.TextureDict.put(ObjectType.background,  new NonAnimatedObjectTexture(bg));
        }

        // The four fonts must already be loaded in Singletons.AssetManager, since AssetManager.get
        // throws for a path that isn't loaded. The text button styles below read DefaultLarge and
        // DefaultLarger from this map, so these puts must come first.
        Singletons.FontDict.put(FontType.Default, Singletons.AssetManager.get("size14.ttf", BitmapFont.class));
        Singletons.FontDict.put(FontType.DefaultLarge,Singletons.AssetManager.get("size25.ttf", BitmapFont.class));
        Singletons.FontDict.put(FontType.DefaultLarger, Singletons.AssetManager.get("size40.ttf", BitmapFont.class));
        Singletons.FontDict.put(FontType.DefaultLargest, Singletons.AssetManager.get("size60.ttf", BitmapFont.class));


        // After the atlas, every single-direction wrapper in this method gets the same shape of
        // arguments: the int 4, a float, a string, two ints and a boolean. Only the float, the
        // ints and the boolean vary from entry to entry. Mushroom and tree use identical values
        // (0.2f, "", 1, 20, false).
        Singletons.TextureDict.put(ObjectType.mushroom,             new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("v4/packed/mushroom-model/mushroom.atlas", TextureAtlas.class),4,0.2f,"",1,20,false));

        Singletons.TextureDict.put(ObjectType.tree,             new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("v4/packed/tree-model/tree.atlas", TextureAtlas.class),4,0.2f,"",1,20,false));
        // The pointer atlas is stored under ObjectType.chromearrow, so lookups must use that key,
        // not a pointer name. Its float (0.15f) and second int (10) differ from the tree entry
        // above.
        Singletons.TextureDict.put(ObjectType.chromearrow,      new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("v4/packed/pointer-model/pointer.atlas", TextureAtlas.class),4,0.15f,"",1,10,false));

        Gdx.app.log("loading","Before Maiden" );

        // The arguments come in eight groups of a region name, a float and two ints, followed by a
        // boolean. In every group here the second int is at least the first, for example 545 to
        // 575 in the four diagonal groups. Three groups reuse front-center.png and the last uses
        // down-center.png.
        Singletons.TextureDict.put(ObjectType.wizard,
                new AnimatedAtlasObjectTexture(Singletons.AssetManager.get("cos/packed/wizard-model/wizard.atlas", TextureAtlas.class),
                        "front-left.png",
                        0.01f,
                        545,
                        575,
                        "front-right.png",
                        0.01f,
                        545,
                        575,
                        "down-left.png",
                        0.01f,
                        545,
                        575,
                        "down-right.png",
                        0.01f,
                        545,
                        575,
                        "front-center.png",
                        0.03f,
                        10,
                        20,
                        "front-center.png",
                        0.3f,
                        1125,
                        1126,
                        "front-center.png",
                        0.03f,
                        1300,
                        1320,
                        "down-center.png",
                        0.03f,
                        1300,
                        1320,
                        true));


        // Uses exactly the same numbers as the wizard entry, and only the atlas differs, so a
        // timing change meant for both must be made in both calls.
        Singletons.TextureDict.put(ObjectType.warrior,
                new AnimatedAtlasObjectTexture(Singletons.AssetManager.get("cos/packed/warrior-model/warrior.atlas", TextureAtlas.class),
                        "front-left.png",
                        0.01f,
                        545,
                        575,
                        "front-right.png",
                        0.01f,
                        545,
                        575,
                        "down-left.png",
                        0.01f,
                        545,
                        575,
                        "down-right.png",
                        0.01f,
                        545,
                        575,
                        "front-center.png",
                        0.03f,
                        10,
                        20,
                        "front-center.png",
                        0.3f,
                        1125,
                        1126,
                        "front-center.png",
                        0.03f,
                        1300,
                        1320,
                        "down-center.png",
                        0.03f,
                        1300,
                        1320,
                        true));



        // Same layout as the wizard entry, but with other ranges: 80 to 110 for the four diagonal
        // groups and 2140 to 2180 for the first front-center group. The villager entry below
        // repeats these numbers exactly.
        Singletons.TextureDict.put(ObjectType.maiden,
                new AnimatedAtlasObjectTexture(Singletons.AssetManager.get("cos/packed/maiden-model/maiden.atlas", TextureAtlas.class),
                "front-left.png",
                0.01f,
                80,
                110,
                "front-right.png",
                0.01f,
                80,
                110,
                "down-left.png",
                0.01f,
                80,
                110,
                "down-right.png",
                0.01f,
                80,
                110,
                "front-center.png",
                0.03f,
                2140,
                2180,
                "front-center.png",
                0.3f,
                755,
                765,
                "front-center.png",
                0.03f,
                1065,
                1090,
                "down-center.png",
                0.03f,
                1065,
                1090,
                true));


        // The villager atlas gets the maiden's numbers group for group, so the two models are
        // driven by the same ranges and floats.
        Singletons.TextureDict.put(ObjectType.villager,
        new AnimatedAtlasObjectTexture(Singletons.AssetManager.get("v4/packed/villager-model/villager.atlas", TextureAtlas.class),
                "front-left.png",
                0.01f,
                80,
                110,
                "front-right.png",
                0.01f,
                80,
                110,
                "down-left.png",
                0.01f,
                80,
                110,
                "down-right.png",
                0.01f,
                80,
                110,
                "front-center.png",
                0.03f,
                2140,
                2180,
                "front-center.png",
                0.3f,
                755,
                765,
                "front-center.png",
                0.03f,
                1065,
                1090,
                "down-center.png",
                0.03f,
                1065,
                1090,
                true));

        // Unlike the figures above, the last three groups use 0 to 0 ranges, all four centre
        // groups use front-center.png, and the trailing boolean is false. The diagonal groups use
        // 0.02f with ranges 2 to 8.
        Singletons.TextureDict.put(ObjectType.cannon,
                new AnimatedAtlasObjectTexture(Singletons.AssetManager.get("v4/packed/cannon-model/cannon.atlas", TextureAtlas.class),
                        "front-left.png",
                        0.02f,
                        2,
                        8,
                        "front-right.png",
                        0.02f,
                        2,
                        8,
                        "down-left.png",
                        0.02f,
                        2,
                        8,
                        "down-right.png",
                        0.02f,
                        2,
                        8,
                        "front-center.png",
                        0.5f,
                        25,
                        40,
                        "front-center.png",
                        0.3f,
                        0,
                        0,
                        "front-center.png",
                        0.03f,
                        0,
                        0,
                        "front-center.png",
                        0.03f,
                        0,
                        0,
                        false));




        // The chest atlas is stored under goldstorage. The trap entry next to it uses a longer
        // float (0.5f) and the range 8 to 50 instead of starting at 1.
        Singletons.TextureDict.put(ObjectType.goldstorage,       new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("v4/packed/chest-model/chest.atlas", TextureAtlas.class),4,0.1f,"",1,10,false));
        Singletons.TextureDict.put(ObjectType.trap,      new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("v4/packed/trap-model/trap.atlas", TextureAtlas.class),4,0.5f,"",8,50,false));


        // Both puts fetch the same loaded TextureAtlas, so transportpod and transportpodAttack are
        // two wrapper objects over shared regions with identical arguments.
        Singletons.TextureDict.put(ObjectType.transportpod,new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("cos/packed/transportpod-model/transportpod.atlas", TextureAtlas.class),4,0.04f,"",1,10,true));
        Singletons.TextureDict.put(ObjectType.transportpodAttack,new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("cos/packed/transportpod-model/transportpod.atlas", TextureAtlas.class),4,0.04f,"",1,10,true));


        // The large pod atlas is stored under ObjectType.transportship, and the last argument is
        // false, whereas the smaller pod above passes true.
        Singletons.TextureDict.put(ObjectType.transportship, new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("cos/packed/transportpod-large-model/transportpod-large.atlas", TextureAtlas.class),4,0.03f,"",1,10,false));

        Gdx.app.log("loading","Before ships" );

                    // Ship atlases map to keys by position, not by name: maidenship becomes
                    // pirateship, santaship becomes vikingship and snowmanship becomes ninjaship.
                    // Only the maidenship entry uses the range 1580 to 1590; the other two use 1
                    // to 10 with 0.09f.
                    Singletons.TextureDict.put(ObjectType.pirateship,       new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("cos/packed/maidenship/maidenship.atlas", TextureAtlas.class),4,0.07f,"",1580,1590,true));

                    Singletons.TextureDict.put(ObjectType.vikingship,
                    new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("cos/packed/santaship/santaship.atlas", TextureAtlas.class),4,0.09f,"",1,10,true));
                    Singletons.TextureDict.put(ObjectType.ninjaship,
                            new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("cos/packed/snowmanship/snowmanship.atlas", TextureAtlas.class),4,0.09f,"",1,10,true));
                Gdx.app.log("loading","after ships" );

                    // The drill atlas is stored under ObjectType.well with the range 1 to 15.
                    Singletons.TextureDict.put(ObjectType.well,           new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("v4/packed/drill-model/drill.atlas", TextureAtlas.class),4,0.2f,"",1,15,true));


                    Singletons.TextureDict.put(ObjectType.storage,       new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("v4/packed/storage-model/storage.atlas", TextureAtlas.class),4,0.1f,"",1,20,true));
                    Singletons.TextureDict.put(ObjectType.flag,       new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("cos/packed/flag-model/flag.atlas", TextureAtlas.class),4,0.5f,"",1,10,true));

                    // The house entry uses a float of 6f with the range 1 to 2, far larger than
                    // the float of any other entry in this method.
                    Singletons.TextureDict.put(ObjectType.house,       new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("cos/packed/ginger-house-model/house.atlas", TextureAtlas.class),4,6f,"",1,2,false));


                    // The stargate entry starts its range at 111 (111 to 128), not at 1 like most
                    // entries.
                    Singletons.TextureDict.put(ObjectType.teamstargate,          new  AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("v4/packed/teamstargate-model/teamstargate.atlas", TextureAtlas.class),4,0.08f,"",111,128,false));


                    // From here on, textures made with new Texture(Gdx.files.internal(...)) bypass
                    // the AssetManager. Each one loads synchronously during this call and is never
                    // disposed by the manager, so whatever later clears these maps must dispose
                    // them itself. santa0001.png is loaded again for playerwarrior, which creates
                    // a second GPU texture of the same image.
                    Singletons.TextureDict.put(ObjectType.minonpurchase,
                            new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("cos/singles/santa0001.png"))));

                    Singletons.TextureDict.put(ObjectType.flagpurchase,
                            new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("cos/singles/tree0001.png"))));

                    Singletons.TextureDict.put(ObjectType.oilstorage,
                       new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/oilstorage.png"))));

                    Singletons.TextureDict.put(ObjectType.flagicon,
                            new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("cos/singles/treeicon.png"))));

                    Singletons.TextureDict.put(ObjectType.chesticon,
                            new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/chest3.png"))));


                    Singletons.TextureDict.put(ObjectType.oilicon,
                            new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/oiltank.png"))));

                    Singletons.TextureDict.put(ObjectType.jeticon,
                            new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/jet6.png"))));

                    // The two rock images are separate files, rock200.png for largerock and
                    // rock64.png for smallrock, each loaded into its own texture.
                    Singletons.TextureDict.put(ObjectType.largerock,
                            new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/rock200.png"))));

                    Singletons.TextureDict.put(ObjectType.smallrock,
                            new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/rock64.png"))));


         Singletons.TextureDict.put(ObjectType.attackbound1,new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("v4/packed/attackbound-model/attackbound.atlas", TextureAtlas.class),4,0.05f,"attackbound",1,20,false));
         Singletons.TextureDict.put(ObjectType.objectbound,      new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("v4/packed/objectselect-model/objectselect.atlas", TextureAtlas.class),4,0.05f,"",1,20,false));
        Singletons.TextureDict.put(ObjectType.objectboundInfo,  new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("v4/packed/objecttransit-model/objecttransit.atlas", TextureAtlas.class),4,0.05f,"",1,20,false));


        // The mini clock entry uses 0.9f with the range 1 to 2, the same range as the house entry.
        Singletons.TextureDict.put(ObjectType.miniclock,            new AnimatedAtlasSingleDirectionObjectTexture(Singletons.AssetManager.get("v4/packed/mini-clock-model/mini-clock.atlas", TextureAtlas.class),4,0.9f,"",1,2,false));

        Gdx.app.log("loading","Before gears" );

        // gearsrotated reads a different image file (gears2.png), not a rotated copy of the gears
        // texture.
        Singletons.TextureDict.put(ObjectType.gears,                new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/gearsj.png"))));
        Singletons.TextureDict.put(ObjectType.gearsrotated,         new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/gears2.png"))));


        Singletons.TextureDict.put(ObjectType.playerninja,   new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("cos/singles/snowman0001.png"))));
        Singletons.TextureDict.put(ObjectType.playerpirate,    new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("cos/singles/maiden0001.png0223.png"))));
        Singletons.TextureDict.put(ObjectType.playerwarrior,    new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("cos/singles/santa0001.png"))));


        // The black and white cursors are separate textures from separate files; neither is
        // derived from the other.
        Singletons.TextureDict.put(ObjectType.cursorBlack,          new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/cursor2.png"))));

        Singletons.TextureDict.put(ObjectType.cursorWhite,          new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/cursorWhite.png"))));



        // The three chat images become three independent NonAnimatedObjectTexture entries, one for
        // each minion chat state.
        Singletons.TextureDict.put(ObjectType.minionChatSleep,      new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minion-chat-sleep.png"))));
        Singletons.TextureDict.put(ObjectType.minionChatHappy,      new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minion-chat-happy.png"))));
        Singletons.TextureDict.put(ObjectType.minionChatSad,        new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minion-chat-sad.png"))));

        Singletons.TextureDict.put(ObjectType.MagGlass,        new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/magglass0001.png"))));
        Singletons.TextureDict.put(ObjectType.okicon,        new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/OKicon.png"))));
        // ObjectType.unknown loads the same erroricon.png file as its own Texture, so the two
        // entries never share a GPU texture.
        Singletons.TextureDict.put(ObjectType.erroricon,        new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/erroricon.png"))));
        Singletons.TextureDict.put(ObjectType.unknown,        new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/erroricon.png"))));


        // The five textures are passed by position, so their order decides which image each slot
        // of NonAnimatedDirectionalObjectTexture gets: 0004, 0002, 0003, 0001, 0001. The last two
        // come from the same file but are separate Texture objects.
        Singletons.TextureDict.put(ObjectType.column,        new NonAnimatedDirectionalObjectTexture(
                new Texture(Gdx.files.internal("v4/singles/wall/0004.png"))
                ,new Texture(Gdx.files.internal("v4/singles/wall/0002.png"))
                ,new Texture(Gdx.files.internal("v4/singles/wall/0003.png"))
                ,new Texture(Gdx.files.internal("v4/singles/wall/0001.png"))
                ,new Texture(Gdx.files.internal("v4/singles/wall/0001.png")) ));


                       Gdx.app.log("loading","Before buttons" );

                       TextureAtlas atlasUI = Singletons.AssetManager.get("v4/9patches/UI.atlas", TextureAtlas.class);
                       // The Skin wraps the manager-owned UI atlas. In libGDX, getDrawable returns
                       // a nine-patch drawable for a region that carries split data and a
                       // region-based drawable otherwise, so button frames can stretch without
                       // distortion.
                       Skin skinUI = new Skin(atlasUI);

                       Singletons.SkinDict.put(SkinType.Defaultv4,skinUI);

                       // Here up uses the blue-down region and down uses blue-up. The pressed
                       // offsets shift the label one unit on x and minus one on y while the button
                       // is held.
                       TextButtonStyle styleDefaultButton = new TextButtonStyle();
                       styleDefaultButton.up = skinUI.getDrawable("blue-down");
                       styleDefaultButton.down = skinUI.getDrawable("blue-up");
                       styleDefaultButton.font= Singletons.FontDict.get(FontType.DefaultLarge);
                       styleDefaultButton.pressedOffsetX = 1;
                       styleDefaultButton.pressedOffsetY = -1;

                       // The same styleDefaultButton object is also stored under defaultbutton, so
                       // changing a field through either key changes both entries.
                       Singletons.TextButtonStyleDict.put(ButtonStyleType.orangebutton_old,styleDefaultButton);

                       // Has the same drawables, font and offsets as styleDefaultButton but is a
                       // separate object, so editing bluebutton does not affect the default or
                       // orangebutton_old styles.
                       TextButtonStyle styleBlueButton = new TextButtonStyle();
                       styleBlueButton.font= Singletons.FontDict.get(FontType.DefaultLarge);
                       styleBlueButton.pressedOffsetX = 1;
                       styleBlueButton.pressedOffsetY = -1;
                       styleBlueButton.up = skinUI.getDrawable("blue-down");
                       styleBlueButton.down = skinUI.getDrawable("blue-up");
                       Singletons.TextButtonStyleDict.put(ButtonStyleType.bluebutton,styleBlueButton);

                       // redbutton takes its frames from the orange-up and orange-down regions.
                       TextButtonStyle styleRedButton = new TextButtonStyle();
                       styleRedButton.font= Singletons.FontDict.get(FontType.DefaultLarge);
                       styleRedButton.pressedOffsetX = 1;
                       styleRedButton.pressedOffsetY = -1;
                       styleRedButton.up = skinUI.getDrawable("orange-up");
                       styleRedButton.down = skinUI.getDrawable("orange-down");
                       Singletons.TextButtonStyleDict.put(ButtonStyleType.redbutton,styleRedButton);

                       // The only text style that uses the larger font, DefaultLarger, with frames
                       // yellow_button07 and yellow_button08.
                       TextButtonStyle styleYellowButton = new TextButtonStyle();
                       styleYellowButton.font= Singletons.FontDict.get(FontType.DefaultLarger);
                       styleYellowButton.pressedOffsetX = 1;
                       styleYellowButton.pressedOffsetY = -1;
                       styleYellowButton.up = skinUI.getDrawable("yellow_button07");
                       styleYellowButton.down = skinUI.getDrawable("yellow_button08");
                       Singletons.TextButtonStyleDict.put(ButtonStyleType.yellowbutton,styleYellowButton);

        Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton,styleDefaultButton);

                       // These two textures back only the MagGlass image button. The MagGlass
                       // entry in TextureDict uses another Texture object made from
                       // magglass0001.png.
                       Texture bttnup = new Texture(Gdx.files.internal("v4/buttons/magglass0001.png"));
                       Texture bttndown = new Texture(Gdx.files.internal("v4/buttons/magglass0002.png"));

                       // The ImageButtonStyle copy constructor takes the frame drawables and
                       // pressed offsets from orangebutton_old, which is styleDefaultButton. The
                       // icon then draws on top of that blue frame, and the frame drawables are
                       // shared, not cloned.
                       ImageButtonStyle style = new ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
                       style.imageUp = new TextureRegionDrawable(new TextureRegion(bttnup));
                       style.imageDown = new TextureRegionDrawable(new TextureRegion(bttndown));
                       Singletons.ImageButtonDict.put(ImageButtonStyleType.MagGlass,style);


                       Texture Settingsup = new Texture(Gdx.files.internal("v4/buttons/gear.png"));
                       Texture Settingsdown = new Texture(Gdx.files.internal("v4/buttons/gear2.png"));

                       // Built empty and filled by hand from defaultbutton, the same object as
                       // orangebutton_old, so it ends up with the same frame drawables and offsets
                       // as the copied styles above.
                       ImageButtonStyle buttonSettings = new ImageButtonStyle();
                       buttonSettings.imageUp = new TextureRegionDrawable(new TextureRegion(Settingsup));
                       buttonSettings.imageDown = new TextureRegionDrawable(new TextureRegion(Settingsdown));

                       buttonSettings.up =  Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton).up;
                       buttonSettings.down = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton).down;

                       buttonSettings.pressedOffsetX = 1;
                       buttonSettings.pressedOffsetY = -1;

                       Singletons.ImageButtonDict.put(ImageButtonStyleType.SettingsMISC,buttonSettings);

                        // The up texture is also published as ObjectType.ButtonCart below through
                        // the button's image.
                        Texture Cartup = new Texture(Gdx.files.internal("cos/buttons/cart.png"));
                        Texture Cartdown = new Texture(Gdx.files.internal("cos/buttons/cart2.png"));

        Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton,styleDefaultButton);

                       ImageButtonStyle purchase = new ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
                       purchase.imageUp = new TextureRegionDrawable(new TextureRegion(Cartup));
                       purchase.imageDown = new TextureRegionDrawable(new TextureRegion(Cartdown));

                       // Make the cart button texture accessible through TextureDict
                       ImageButton b = new ImageButton(purchase);
                       // The ImageButton constructor shows style.imageUp while the button is not
                       // pressed, so this returns the TextureRegionDrawable made from Cartup. The
                       // cast holds only because imageUp was set to that type just above; another
                       // drawable type there would throw ClassCastException.
                       TextureRegionDrawable req = (TextureRegionDrawable)b.getImage().getDrawable();
                       // The ButtonCart entry therefore wraps the same Cartup texture that the
                       // Purchase style draws, so disposing it affects both.
                       Singletons.TextureDict.put(ObjectType.ButtonCart, new NonAnimatedObjectTexture(req.getRegion().getTexture()));

                       Singletons.ImageButtonDict.put(ImageButtonStyleType.Purchase,purchase);

                       Texture AntennaUp = new Texture(Gdx.files.internal("v4/buttons/antenna.png"));
                       Texture AntennaDown = new Texture(Gdx.files.internal("v4/buttons/antenna2.png"));

        Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton,styleDefaultButton);


                       // Uses the same copy pattern as the MagGlass style: frame and offsets from
                       // orangebutton_old, with antenna.png and antenna2.png as the icon states.
                       ImageButtonStyle findantenna = new ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
                       findantenna.imageUp = new TextureRegionDrawable(new TextureRegion(AntennaUp));
                       findantenna.imageDown = new TextureRegionDrawable(new TextureRegion(AntennaDown));

                       Singletons.ImageButtonDict.put(ImageButtonStyleType.AntennaSearch,findantenna);

                       Texture Chatup = new Texture(Gdx.files.internal("v4/buttons/chatbubble0001.png"));
                       Texture Chatdown = new Texture(Gdx.files.internal("v4/buttons/chatbubble0002.png"));

        Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton,styleDefaultButton);


                       // Chat button style built the same way, with the two chatbubble images as
                       // the up and down icons.
                       ImageButtonStyle ChatButton = new ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
                       ChatButton.imageUp = new TextureRegionDrawable(new TextureRegion(Chatup));
                       ChatButton.imageDown = new TextureRegionDrawable(new TextureRegion(Chatdown));

                       Singletons.ImageButtonDict.put(ImageButtonStyleType.Chat,ChatButton);

                       // Loads clock0001.png as its own Texture, separate from Clockup below, so
                       // the Clock texture entry and the Clock button hold two GPU copies of the
                       // image.
                       Singletons.TextureDict.put(ObjectType.Clock,new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/clock0001.png"))));


                       Texture Clockup = new Texture(Gdx.files.internal("v4/singles/clock0001.png"));
                       Texture Clockdown = new Texture(Gdx.files.internal("v4/singles/clock0002.png"));


                       // The clock style copies the same frame as the other image buttons and uses
                       // clock0001.png and clock0002.png for the up and down icons.
                       ImageButtonStyle Clock = new ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
                       Clock.imageUp = new TextureRegionDrawable(new TextureRegion(Clockup));
                       Clock.imageDown = new TextureRegionDrawable(new TextureRegion(Clockdown));

                       ImageButton clockB= new ImageButton(Clock);


                       Singletons.ImageButtonDict.put(ImageButtonStyleType.Clock,Clock);

                       Gdx.app.log("loading","Before screens" );


                       Gdx.app.log("loading","Before music" );
                       // Replaces any earlier MusicHelper. Its three fields hold Music owned by
                       // Singletons.AssetManager, so unloading those paths or disposing the
                       // manager leaves them invalid.
                       Singletons.MusicHelper = new MusicHelper();

                       Singletons.MusicHelper.EditPurchaseMusic = Singletons.AssetManager.get("cos/music/market.mp3", Music.class);
                       Singletons.MusicHelper.backgroundMusic = Singletons.AssetManager.get("cos/music/background.mp3", Music.class);
                       Singletons.MusicHelper.battleMusic = Singletons.AssetManager.get("cos/music/battle.mp3", Music.class);
                       Gdx.app.log("loading","after music" );

                       // Both generators take Config.WIDTH and run as the last step, after every
                       // dictionary above has been filled.
                       Singletons.Ults.GeneratePoints4Square_NonIso(Config.WIDTH);

                       Singletons.Ults.GeneratePoints4Square(Config.WIDTH);

                Gdx.app.log("loading","GeneratePoints4Square" );
    }

    /**
     * Fixed upper zoom bound for this asset set. Together with GetMinZoom it allows zoom values
     * from 2.0 to 4.2, a span of 2.2.
     */
    @Override
    public float GetMaxZoom() {
        return 4.2f;
    }

    /**
     * Fixed lower zoom bound, kept below the 4.2f returned by GetMaxZoom so the range is never
     * empty.
     */
    @Override
    public float GetMinZoom() {
        return 2.0f;
    }


}
