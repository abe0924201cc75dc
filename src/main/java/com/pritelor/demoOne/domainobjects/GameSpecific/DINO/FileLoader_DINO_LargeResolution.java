/*
 * Registers this game variant's assets with libGDX and then turns them into the shared lookup
 * tables the rest of the program draws from. LoadAssets only queues files on the shared
 * Singletons.AssetManager. BuildObjects runs after that queue has finished loading and pulls each
 * asset back with get, wrapping atlases and textures in the object-texture types and storing them
 * in Singletons.TextureDict. It also fills the font, skin, text-button and image-button
 * dictionaries, builds the MusicHelper and has Singletons.Ults compute square points from
 * Config.WIDTH. Paths queued in LoadAssets and read in BuildObjects must match exactly, and fonts
 * must be stored before any button style reads them.
 */
package com.pritelor.demoOne.domainobjects.GameSpecific.DINO;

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
 * Supplies the IFileLoader steps for the large-resolution layout; it holds no fields, so every
 * result lands in the static Singletons tables.
 */
public class FileLoader_DINO_LargeResolution implements IFileLoader{

	/**
	 * Queues every atlas, texture, music track and sound that is fetched later; AssetManager.load
	 * only records the request, so nothing is read from disk until the manager is updated or told
	 * to finish loading. Every load here goes through Singletons.AssetManager.
	 */
	@Override
	public void LoadAssets(AssetManager manager)
	{
		// Runs first so configuration loading happens before the Singletons.Config flag below is
		// touched.
		Config.LoadConfig();


		// Other
		Singletons.AssetManager.load("v4/9patches/UI.atlas", TextureAtlas.class);


		// Fetched again in BuildObjects as the space-search background, so the path string must
		// stay identical in both methods.
		Singletons.AssetManager.load("cos/singles/searchingbackground.jpg", Texture.class);

		// Assigning false here overrides any earlier value of the flag, so the check below passes
		// on each call and the full background is always queued.
		Singletons.Config.HighPerformanceDevice = false;

		// BuildObjects applies the same test before calling get on this path; if the two
		// conditions ever differ, get fails for an asset that was never queued.
		if (!Singletons.Config.HighPerformanceDevice)
			Singletons.AssetManager.load("cos/singles/background.jpg", Texture.class);

		// Models
		Singletons.AssetManager.load("v4/packed/mushroom-model/mushroom.atlas", TextureAtlas.class);
		// Each model atlas queued here is fetched by the same path in BuildObjects;
		// transportpod.atlas is the only one fetched twice, backing two dictionary entries.
		Singletons.AssetManager.load("v4/packed/tree-model/tree.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/pointer-model/pointer.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/trap-model/trap.atlas", TextureAtlas.class);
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


		// Music
		Singletons.AssetManager.load("cos/music/market.mp3", Music.class);
		// Music assets are streamed by libGDX rather than decoded fully into memory; all three are
		// handed to MusicHelper at the end of BuildObjects.
		Singletons.AssetManager.load("cos/music/background.mp3", Music.class);
		Singletons.AssetManager.load("cos/music/battle.mp3", Music.class);

		// sound effects
		Singletons.AssetManager.load("music/effects/slap.mp3", Sound.class);
		// Sound assets, unlike Music, are decoded fully into memory by libGDX once loading
		// finishes.
		Singletons.AssetManager.load("music/effects/bang.mp3", Sound.class);
		Singletons.AssetManager.load("music/effects/button2.mp3", Sound.class);
		Singletons.AssetManager.load("music/effects/Button_4_Final.mp3", Sound.class);
		Singletons.AssetManager.load("music/effects/Button_6_Final.mp3", Sound.class);
		Singletons.AssetManager.load("music/effects/Button_5_Final.mp3", Sound.class);
		Singletons.AssetManager.load("music/effects/Back_Button.mp3", Sound.class);
		Singletons.AssetManager.load("music/effects/gunshotsingle.mp3", Sound.class);
	}

	/**
	 * Must run only after the AssetManager has finished loading what LoadAssets queued, because
	 * AssetManager.get throws for an asset that is not loaded. The steps depend on their order:
	 * fonts before button styles, the skin before any getDrawable, and the orangebutton_old style
	 * before every ImageButtonStyle that copies it. Running it again replaces the entries under
	 * the same keys and builds another set of directly constructed textures.
	 */
	@Override
	public void BuildObjects(AssetManager manager) {

		// Settings
		Singletons.UISettings = new Settings_DINO();

		// Space Search Background
		final Texture spaceBack = (Texture) Singletons.AssetManager.get("cos/singles/searchingbackground.jpg");

		// Forced to false again so the background branch below matches the one taken in
		// LoadAssets.
		Singletons.Config.HighPerformanceDevice = false;

		// The wrapper holds a texture owned by the AssetManager, so unloading that asset disposes
		// the texture this entry draws.
		Singletons.TextureDict.put(ObjectType.spacesearchbackground, new NonAnimatedObjectTexture(spaceBack));

		if (!Singletons.Config.HighPerformanceDevice)
			Singletons.TextureDict.put(ObjectType.background, new NonAnimatedObjectTexture((Texture) Singletons.AssetManager.get("cos/singles/background.jpg")));

		// These four fonts are looked up by name but are not queued in LoadAssets; they must
		// already be loaded in Singletons.AssetManager under exactly these keys, or get throws.
		// FontDict has to be filled at this point because every TextButtonStyle below reads its
		// font from it.
		Singletons.FontDict.put(FontType.Default, Singletons.AssetManager.get("size14.ttf", BitmapFont.class));
		Singletons.FontDict.put(FontType.DefaultLarge, Singletons.AssetManager.get("size25.ttf", BitmapFont.class));
		Singletons.FontDict.put(FontType.DefaultLarger, Singletons.AssetManager.get("size40.ttf", BitmapFont.class));
		Singletons.FontDict.put(FontType.DefaultLargest, Singletons.AssetManager.get("size60.ttf", BitmapFont.class));


		/*** OBJECTS ***/
		// Mushroom
		Singletons.TextureDict.put(ObjectType.mushroom, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/mushroom-model/mushroom.atlas"), 4, 0.20f, "", 1, 20, false));

		//Tree
		Singletons.TextureDict.put(ObjectType.tree, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/tree-model/tree.atlas"), 4, 0.20f, "", 1, 20, false));

		// Chrome Arrow
		Singletons.TextureDict.put(ObjectType.chromearrow, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/pointer-model/pointer.atlas"), 4, 0.15f, "", 1, 10, false));

		// The "loading" log markers divide the build into stages, so the last marker printed shows
		// which stage was running when a lookup fails.
		Gdx.app.log("loading", "Before Maiden");

		// Units
		Singletons.TextureDict.put(ObjectType.wizard, new AnimatedAtlasObjectTexture((TextureAtlas) Singletons.AssetManager.get("cos/packed/wizard-model/wizard.atlas"),
				"front-left.png", 0.01f, 545, 575,
				"front-right.png", 0.01f, 545, 575,
				"down-left.png", 0.01f, 545, 575,
				"down-right.png", 0.01f, 545, 575,
				"front-center.png", 0.03f, 10, 20,
				"front-center.png", 0.3f, 1125, 1126,
				"front-center.png", 0.03f, 1300, 1320,
				"down-center.png", 0.03f, 1300, 1320, true));
		// Warrior receives exactly the same eight groups of image name, float and two integers as
		// the wizard above, plus the same final flag; only its atlas differs.
		Singletons.TextureDict.put(ObjectType.warrior, new AnimatedAtlasObjectTexture((TextureAtlas) Singletons.AssetManager.get("cos/packed/warrior-model/warrior.atlas"),
				"front-left.png", 0.01f, 545, 575,
				"front-right.png", 0.01f, 545, 575,
				"down-left.png", 0.01f, 545, 575,
				"down-right.png", 0.01f, 545, 575,
				"front-center.png", 0.03f, 10, 20,
				"front-center.png", 0.3f, 1125, 1126,
				"front-center.png", 0.03f, 1300, 1320,
				"down-center.png", 0.03f, 1300, 1320, true));
		Singletons.TextureDict.put(ObjectType.maiden, new AnimatedAtlasObjectTexture((TextureAtlas) Singletons.AssetManager.get("cos/packed/maiden-model/maiden.atlas"),
				"front-left.png", 0.01f, 80, 110,
				"front-right.png", 0.01f, 80, 110,
				"down-left.png", 0.01f, 80, 110,
				"down-right.png", 0.01f, 80, 110,
				"front-center.png", 0.03f, 2140,2180,
				"front-center.png", 0.3f, 755,765,
				"front-center.png", 0.03f, 1065,1090,
				"down-center.png", 0.03f, 1065,1090, true));
		// Villager repeats the maiden's arguments group for group with its own atlas, so editing
		// one set of values leaves the other unchanged.
		Singletons.TextureDict.put(ObjectType.villager, new AnimatedAtlasObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/villager-model/villager.atlas"),
				"front-left.png", 0.01f, 80, 110,
				"front-right.png", 0.01f, 80, 110,
				"down-left.png", 0.01f, 80, 110,
				"down-right.png", 0.01f, 80, 110,
				"front-center.png", 0.03f, 2140,2180,
				"front-center.png", 0.3f, 755,765,
				"front-center.png", 0.03f, 1065,1090,
				"down-center.png", 0.03f, 1065,1090, true));
		// The cannon is the only unit given false as the final flag, and it reuses
		// front-center.png for all four of its last groups.
		Singletons.TextureDict.put(ObjectType.cannon, new AnimatedAtlasObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/cannon-model/cannon.atlas"),
				"front-left.png", 0.02f, 2, 8,
				"front-right.png", 0.02f, 2, 8,
				"down-left.png", 0.02f, 2, 8,
				"down-right.png", 0.02f, 2, 8,
				"front-center.png", 0.5f, 25, 40,
				"front-center.png", 0.3f, 0,0,
				"front-center.png", 0.03f, 0,0,
				"front-center.png", 0.03f, 0,0,
				false));

		// Gold Storage
		Singletons.TextureDict.put(ObjectType.goldstorage, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/chest-model/chest.atlas"), 4, 0.1f, "", 1, 10, false));

		// Trap
		Singletons.TextureDict.put(ObjectType.trap, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/trap-model/trap.atlas"), 4, 0.5f, "", 8, 50, false));

		// Transport pods
		Singletons.TextureDict.put(ObjectType.transportpod, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("cos/packed/transportpod-model/transportpod.atlas"), 4, 0.04f, "", 1, 10, true));

		// Shares the same atlas instance and identical arguments with the transportpod entry
		// above, but builds a separate wrapper object for this key.
		Singletons.TextureDict.put(ObjectType.transportpodAttack, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("cos/packed/transportpod-model/transportpod.atlas"), 4, 0.04f, "", 1, 10, true));

		Singletons.TextureDict.put(ObjectType.transportship, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("cos/packed/transportpod-large-model/transportpod-large.atlas"), 4, 0.03f, "", 1, 10, false));

		Gdx.app.log("loading", "Before ships");

		// Ships
		Singletons.TextureDict.put(ObjectType.pirateship, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("cos/packed/maidenship/maidenship.atlas"), 4, 0.07f, "", 1580,1590, true));
		Singletons.TextureDict.put(ObjectType.vikingship, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("cos/packed/santaship/santaship.atlas"), 4, 0.09f, "", 1, 10, true));
		Singletons.TextureDict.put(ObjectType.ninjaship, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("cos/packed/snowmanship/snowmanship.atlas"), 4, 0.09f, "", 1, 10, true));

		Gdx.app.log("loading", "after ships");

		// Oil Drill
		Singletons.TextureDict.put(ObjectType.well, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/drill-model/drill.atlas"), 4, 0.20f, "", 1, 15, true));

		// Storage
		Singletons.TextureDict.put(ObjectType.storage, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/storage-model/storage.atlas"), 4, 0.10f, "", 1, 20, true));

		// Flag
		Singletons.TextureDict.put(ObjectType.flag, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("cos/packed/flag-model/flag.atlas"), 4, 0.5f, "", 1, 10, true));

		// House
		Singletons.TextureDict.put(ObjectType.house, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("cos/packed/ginger-house-model/house.atlas"), 4, 6f, "", 1, 2, false));

		// TeamStarGate
		Singletons.TextureDict.put(ObjectType.teamstargate, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/teamstargate-model/teamstargate.atlas"), 4, 0.08f, "",111,128, false));

		// Shops

		// Minion
		Singletons.TextureDict.put(ObjectType.minonpurchase, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("cos/singles/santa0001.png"))));

		// Flag Shop
		Singletons.TextureDict.put(ObjectType.flagpurchase, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("cos/singles/tree0001.png"))));


		/*** SINGLES ***/
		Singletons.TextureDict.put(ObjectType.oilstorage, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/oilstorage.png"))));
		// Single images from here on are built with new Texture rather than through the
		// AssetManager, so unloading or clearing the manager never disposes them; they live until
		// dispose is called on them directly.
		Singletons.TextureDict.put(ObjectType.flagicon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("cos/singles/treeicon.png"))));
		Singletons.TextureDict.put(ObjectType.chesticon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/chest3.png"))));
		Singletons.TextureDict.put(ObjectType.oilicon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/oiltank.png"))));
		Singletons.TextureDict.put(ObjectType.jeticon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/jet6.png"))));
		Singletons.TextureDict.put(ObjectType.largerock, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/rock200.png"))));
		Singletons.TextureDict.put(ObjectType.smallrock, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/rock64.png"))));

		//AttackBound
		Singletons.TextureDict.put(ObjectType.attackbound1, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/attackbound-model/attackbound.atlas"), 4, 0.05f, "attackbound", 1, 20, false));
		// The attackbound1 entry above is the only atlas wrapper given a non-empty name argument;
		// this one and all the others pass an empty string.
		Singletons.TextureDict.put(ObjectType.objectbound, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/objectselect-model/objectselect.atlas"), 4, 0.05f, "", 1, 20, false));
		Singletons.TextureDict.put(ObjectType.objectboundInfo, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/objecttransit-model/objecttransit.atlas"), 4, 0.05f, "", 1, 20, false));


		// Mini-Clock
		Singletons.TextureDict.put(ObjectType.miniclock, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas) Singletons.AssetManager.get("v4/packed/mini-clock-model/mini-clock.atlas"), 4, 0.90f, "", 1, 2, false));

		Gdx.app.log("loading", "Before gears");

		Singletons.TextureDict.put(ObjectType.gears, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/gearsj.png"))));
		Singletons.TextureDict.put(ObjectType.gearsrotated, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/gears2.png"))));

		// Player icons
		Singletons.TextureDict.put(ObjectType.playerninja, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("cos/singles/snowman0001.png"))));
		Singletons.TextureDict.put(ObjectType.playerpirate, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("cos/singles/maiden0001.png0223.png"))));
		Singletons.TextureDict.put(ObjectType.playerwarrior, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("cos/singles/santa0001.png"))));

		// Cursor
		Singletons.TextureDict.put(ObjectType.cursorBlack, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/cursor2.png"))));
		Singletons.TextureDict.put(ObjectType.cursorWhite, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/cursorWhite.png"))));

		Singletons.TextureDict.put(ObjectType.minionChatSleep, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minion-chat-sleep.png"))));
		Singletons.TextureDict.put(ObjectType.minionChatHappy, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minion-chat-happy.png"))));
		Singletons.TextureDict.put(ObjectType.minionChatSad, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minion-chat-sad.png"))));


		// Icons
		Singletons.TextureDict.put(ObjectType.MagGlass, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/magglass0001.png"))));
		Singletons.TextureDict.put(ObjectType.okicon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/OKicon.png"))));
		Singletons.TextureDict.put(ObjectType.erroricon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/erroricon.png"))));
		// Reuses the error icon file but loads it into its own Texture, separate from the
		// erroricon entry's.
		Singletons.TextureDict.put(ObjectType.unknown, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/erroricon.png"))));

		// Walls
		Singletons.TextureDict.put(ObjectType.column, new NonAnimatedDirectionalObjectTexture(new Texture(Gdx.files.internal("v4/singles/wall/0004.png")),
				new Texture(Gdx.files.internal("v4/singles/wall/0002.png")),
				new Texture(Gdx.files.internal("v4/singles/wall/0003.png")),
				new Texture(Gdx.files.internal("v4/singles/wall/0001.png")),
				new Texture(Gdx.files.internal("v4/singles/wall/0001.png"))));


		Gdx.app.log("loading", "Before buttons");

		/*** BUTTONS ***/
		// Load Atlas
		final TextureAtlas UIButtons = (TextureAtlas) Singletons.AssetManager.get("v4/9patches/UI.atlas");

		// Load Skin
		Skin Defaultv4 = new Skin(UIButtons);
		// The skin draws its drawables from the UI atlas regions, so each getDrawable name below
		// must match a region in UI.atlas, or Skin throws.
		Singletons.SkinDict.put(SkinType.Defaultv4, Defaultv4);

		// Style Buttons
		TextButtonStyle orangebutton_old = new TextButtonStyle();
		// The pressed offsets of 1 and -1 shift the content one unit right and one unit down while
		// the button is held.
		orangebutton_old.up = Defaultv4.getDrawable("blue-down");
		orangebutton_old.down = Defaultv4.getDrawable("blue-up");
		orangebutton_old.font = Singletons.FontDict.get(FontType.DefaultLarge);
		orangebutton_old.pressedOffsetX = 1;
		orangebutton_old.pressedOffsetY = -1;
		Singletons.TextButtonStyleDict.put(ButtonStyleType.orangebutton_old, orangebutton_old);

		// Same drawables, font and offsets as orangebutton_old but a separate object, so changing
		// one style leaves the other as it is.
		TextButtonStyle bluebutton = new TextButtonStyle();
		bluebutton.font = Singletons.FontDict.get(FontType.DefaultLarge);
		bluebutton.pressedOffsetX = 1;
		bluebutton.pressedOffsetY = -1;
		bluebutton.up = Defaultv4.getDrawable("blue-down");
		bluebutton.down = Defaultv4.getDrawable("blue-up");
		Singletons.TextButtonStyleDict.put(ButtonStyleType.bluebutton, bluebutton);

		// redbutton is the only text style here that draws from the orange regions.
		TextButtonStyle redbutton = new TextButtonStyle();
		redbutton.font = Singletons.FontDict.get(FontType.DefaultLarge);
		redbutton.pressedOffsetX = 1;
		redbutton.pressedOffsetY = -1;
		redbutton.up = Defaultv4.getDrawable("orange-up");
		redbutton.down = Defaultv4.getDrawable("orange-down");
		Singletons.TextButtonStyleDict.put(ButtonStyleType.redbutton, redbutton);

		// Uses the larger font, so it depends on the DefaultLarger entry stored above.
		TextButtonStyle yellowbutton = new TextButtonStyle();
		yellowbutton.font = Singletons.FontDict.get(FontType.DefaultLarger);
		yellowbutton.pressedOffsetX = 1;
		yellowbutton.pressedOffsetY = -1;
		yellowbutton.up = Defaultv4.getDrawable("yellow_button07");
		yellowbutton.down = Defaultv4.getDrawable("yellow_button08");
		Singletons.TextButtonStyleDict.put(ButtonStyleType.yellowbutton, yellowbutton);

		// Default Button
		Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton, orangebutton_old);

		//Mag Glass

		final Texture magGlassUp = new Texture(Gdx.files.internal("v4/buttons/magglass0001.png"));
		final Texture magGlassDown = new Texture(Gdx.files.internal("v4/buttons/magglass0002.png"));

		// The ImageButtonStyle copy constructor takes the background drawables and pressed offsets
		// from the text style but no font; the icon images are set next. Since defaultbutton and
		// orangebutton_old map to the same instance, either key gives the same source.
		final ImageButtonStyle magGlassButtonStyle = new ImageButtonStyle(
				Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));

		magGlassButtonStyle.imageUp = new TextureRegionDrawable(new TextureRegion(magGlassUp));
		magGlassButtonStyle.imageDown = new TextureRegionDrawable(new TextureRegion(magGlassDown));

		Singletons.ImageButtonDict.put(ImageButtonStyleType.MagGlass, magGlassButtonStyle);

		//Gear

		// Load Gear Textures
		final Texture gear = new Texture(Gdx.files.internal("v4/buttons/gear.png"));
		final Texture gearDown = new Texture(Gdx.files.internal("v4/buttons/gear2.png"));

		// Settings Button Style
		final ImageButtonStyle SettingsButtonStyle = new ImageButtonStyle();
		SettingsButtonStyle.imageUp = new TextureRegionDrawable(new TextureRegion(gear));
		SettingsButtonStyle.imageDown = new TextureRegionDrawable(new TextureRegion(gearDown));
		// Building this style by hand reaches the same backgrounds and offsets that the copy
		// constructor gives the other image buttons.
		SettingsButtonStyle.up = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton).up;
		SettingsButtonStyle.down = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton).down;
		SettingsButtonStyle.pressedOffsetX = 1;
		SettingsButtonStyle.pressedOffsetY = -1;

		Singletons.ImageButtonDict.put(ImageButtonStyleType.SettingsMISC, SettingsButtonStyle);

		//Shop Cart

		// Load Cart Textures
		final Texture cart = new Texture(Gdx.files.internal("cos/buttons/cart.png"));
		final Texture cartDown = new Texture(Gdx.files.internal("cos/buttons/cart2.png"));

		// Shop Button Style
		Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton, orangebutton_old);
		final ImageButtonStyle buyButtonStyle = new ImageButtonStyle(
				Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
		buyButtonStyle.imageUp = new TextureRegionDrawable(new TextureRegion(cart));
		buyButtonStyle.imageDown = new TextureRegionDrawable(new TextureRegion(cartDown));

		// Dynamic Cart
		final ImageButton buyButton = new ImageButton(buyButtonStyle);
		// An ImageButton is built from the style so that its Image holds the imageUp drawable; the
		// cast relies on that drawable being the TextureRegionDrawable set just above.
		final TextureRegionDrawable drawable = (TextureRegionDrawable) buyButton.getImage().getDrawable();
		// getRegion().getTexture() returns the cart texture loaded above, so ButtonCart and the
		// Purchase style share one Texture object.
		Singletons.TextureDict.put(ObjectType.ButtonCart, new NonAnimatedObjectTexture(drawable.getRegion().getTexture()));
		Singletons.ImageButtonDict.put(ImageButtonStyleType.Purchase, buyButtonStyle);

		//Search Button

		// Load Antenna Textures
		final Texture antenna = new Texture(Gdx.files.internal("v4/buttons/antenna.png"));
		final Texture antennaDown = new Texture(Gdx.files.internal("v4/buttons/antenna2.png"));

		// Search Button Style
		Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton, orangebutton_old);
		final ImageButtonStyle searchButtonStyle = new ImageButtonStyle(
				Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
		searchButtonStyle.imageUp = new TextureRegionDrawable(new TextureRegion(antenna));
		searchButtonStyle.imageDown = new TextureRegionDrawable(new TextureRegion(antennaDown));

		Singletons.ImageButtonDict.put(ImageButtonStyleType.AntennaSearch, searchButtonStyle);

		//Chat button

		final Texture chat = new Texture(Gdx.files.internal("v4/buttons/chatbubble0001.png"));
		final Texture chatDown = new Texture(Gdx.files.internal("v4/buttons/chatbubble0002.png"));

		// Chat Button Style
		Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton, orangebutton_old);
		final ImageButtonStyle chatButtonStyle = new ImageButtonStyle(
				Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
		chatButtonStyle.imageUp = new TextureRegionDrawable(new TextureRegion(chat));
		chatButtonStyle.imageDown = new TextureRegionDrawable(new TextureRegion(chatDown));

		Singletons.ImageButtonDict.put(ImageButtonStyleType.Chat, chatButtonStyle);

		// The Clock entry and the clock button style below each load clock0001.png into their own
		// Texture.
		Singletons.TextureDict.put(ObjectType.Clock, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/clock0001.png"))));

		// Clock Button
		final Texture clockDefault = new Texture(Gdx.files.internal("v4/singles/clock0001.png"));
		final Texture clockDown = new Texture(Gdx.files.internal("v4/singles/clock0002.png"));

		final ImageButtonStyle clockButtonStyle = new ImageButtonStyle(
				Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));

		clockButtonStyle.imageUp = new TextureRegionDrawable(new TextureRegion(clockDefault));
		clockButtonStyle.imageDown = new TextureRegionDrawable(new TextureRegion(clockDown));

		final ImageButton clockButton = new ImageButton(clockButtonStyle);
		Singletons.ImageButtonDict.put(ImageButtonStyleType.Clock, clockButtonStyle);


		Gdx.app.log("loading", "Before screens");


		Gdx.app.log("loading", "Before music");

		/*** MUSIC ***/
		Singletons.MusicHelper = new MusicHelper();
		// A new MusicHelper replaces any earlier one, and its three tracks come straight from the
		// AssetManager, which still owns and disposes them.
		Singletons.MusicHelper.EditPurchaseMusic = (Music) Singletons.AssetManager.get("cos/music/market.mp3");
		Singletons.MusicHelper.backgroundMusic = (Music) Singletons.AssetManager.get("cos/music/background.mp3");
		Singletons.MusicHelper.battleMusic = (Music) Singletons.AssetManager.get("cos/music/battle.mp3");

		Gdx.app.log("loading", "after music");

		// Both point sets are generated from the same Config.WIDTH, the _NonIso variant first,
		// after all the dictionaries have been filled.
		Singletons.Ults.GeneratePoints4Square_NonIso(Config.WIDTH);
		Singletons.Ults.GeneratePoints4Square(Config.WIDTH);

		Gdx.app.log("loading", "GeneratePoints4Square");

	}

	@Override
	public float GetMaxZoom() {
		// Fixed upper zoom bound for this resolution, kept above the 2.0 returned by GetMinZoom.
		return 4.2f;
	}

	@Override
	public float GetMinZoom() {
		// Lower zoom bound; like the upper one it is a constant and does not read Config or any
		// device state.
		return 2.0f;
	}
	
}
