/*
 * Queues and then unpacks the assets for one game configuration into shared lookup tables on
 * Singletons. LoadAssets only queues atlases, textures, music and sounds on
 * Singletons.AssetManager, and BuildObjects later reads them back by the same path strings. So the
 * manager must have finished loading in between, because AssetManager.get fails for anything not
 * yet loaded. BuildObjects fills TextureDict, FontDict, SkinDict, TextButtonStyleDict and
 * ImageButtonDict, and wires the music tracks into a new MusicHelper. Many textures and button
 * images are instead read straight from internal files, so the manager does not own them. The two
 * zoom getters return fixed bounds.
 */
package com.pritelor.demoOne.domainobjects.GameSpecific.COM;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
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
 * Implements IFileLoader with hard-coded asset paths, so every path queued in LoadAssets has to
 * match, character for character, the path that BuildObjects later passes to get.
 */
public class FileLoader_Minion_LargeResolution implements IFileLoader {
	/**
	 * Queuing happens on Singletons.AssetManager rather than on the assetManager argument. The
	 * queued files become usable only after that manager has been updated to completion.
	 */
	public void LoadAssets(AssetManager assetManager)
	{
		// Runs before the HighPerformanceDevice check below, so that check sees whatever
		// configuration this call loads.
		Config.LoadConfig();
		// The UI atlas later backs the Skin whose named regions (blue-up, orange-down,
		// yellow_button07 and so on) supply the text button drawables.
		Singletons.AssetManager.load("v4/9patches/UI.atlas", TextureAtlas.class);
		// BuildObjects reads this image back whatever the flag says: as the spacesearchbackground
		// texture on every device, and as the tiled scrolling background on high-performance ones.
		Singletons.AssetManager.load("com/singles/PIA15415-1920-1200.jpg",Texture.class);
		// Only one of the two background files is queued. BuildObjects must take the same branch
		// on this flag, because fetching the 2048x1200 file from the manager when it was never
		// queued would fail.
		if (Singletons.Config.HighPerformanceDevice)
			Singletons.AssetManager.load("com/singles/background-opt5.png",Texture.class);
		else Singletons.AssetManager.load("com/singles/background-2048x1200.png",Texture.class);
		// Each packed model atlas queued here is fetched by BuildObjects under the identical path
		// and wrapped in an animated texture for one ObjectType.
		Singletons.AssetManager.load("v4/packed/mushroom-model/mushroom.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/tree-model/tree.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/pointer-model/pointer.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/trap-model/trap.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/transportpod-model/transportpod.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/transportpod-attack-model/transportpod-attack.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/transportpod-large-model/transportpod-large.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/pirateship/pirateship.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/vikingship/vikingship.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/ninjaship/ninjaship.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/drill-model/drill.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/storage-model/storage.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/flag-model/flag.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/mod-house-model/mod-house.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/teamstargate-model/teamstargate.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/attackbound-model/attackbound.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/objectselect-model/objectselect.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/objecttransit-model/objecttransit.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/mini-clock-model/mini-clock.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/chest-model/chest.atlas", TextureAtlas.class);
		// The four character atlases (maiden, warrior, wizard, villager) are later built with
		// identical animation arguments, so they differ only in the atlas contents.
		Singletons.AssetManager.load("v4/packed/maiden-model/maiden.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/warrior-model/warrior.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/wizard-model/wizard.atlas", TextureAtlas.class);
		Singletons.AssetManager.load("v4/packed/villager-model/villager.atlas", TextureAtlas.class);
		// The cannon atlas is the last model queued. BuildObjects builds it with its own,
		// different argument set.
		Singletons.AssetManager.load("v4/packed/cannon-model/cannon.atlas", TextureAtlas.class);

		// The three looping tracks are assigned to MusicHelper fields at the end of BuildObjects.
		// They are loaded as Music, which libGDX streams rather than holding fully in memory.
		Singletons.AssetManager.load("com/music/SpaceBattle_loop.mp3",Music.class);
		Singletons.AssetManager.load("com/music/SpaceResources_loop.mp3",Music.class);
		Singletons.AssetManager.load("com/music/SpaceTheme_loop.mp3",Music.class);

		// Short effects are loaded as Sound, which libGDX decodes fully into memory. Nothing in
		// this file reads them back, so whichever code plays them has to use these exact paths.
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
	 * Must run only after the manager has finished loading what LoadAssets queued, and after the
	 * fonts named size14.ttf to size60.ttf are loaded under those names. Every AssetManager.get
	 * here fails otherwise. Steps depend on earlier ones: fonts before button styles,
	 * defaultbutton before the settings image button.
	 */
	public void BuildObjects(AssetManager assetManager)
	{
		// Replaces any previous UI settings object on each call, so calling BuildObjects again
		// resets it.
		Singletons.UISettings =  new Settings_Minion();
		// The same Texture instance is shared by the scrolling sprite and the
		// spacesearchbackground entry, so a wrap change made on one is seen by the other.
		Texture t = Singletons.AssetManager.get("com/singles/PIA15415-1920-1200.jpg");
		// Only high-performance devices get a scrolling background sprite. On other devices
		// Singletons.ScrollingBackground is never set here.
		if (Singletons.Config.HighPerformanceDevice) {
			Singletons.ScrollingBackgroundtexture = t;
			// Repeat wrapping lets texture coordinates beyond 0..1 tile the image instead of
			// clamping, which a scrolled background needs.
			Singletons.ScrollingBackgroundtexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
			Singletons.ScrollingBackground = new Sprite(Singletons.ScrollingBackgroundtexture);
			// Size and position are in world units: an 80 by 50 sprite whose lower-left corner
			// sits at (-22, -20), so it spans x from -22 to 58 and y from -20 to 30.
			Singletons.ScrollingBackground.setSize(80, 50);
			Singletons.ScrollingBackground.setPosition(-22, -20);
		}
		// Wraps the shared space image as a static texture, keyed for the space-search view.
		Singletons.TextureDict.put(ObjectType.spacesearchbackground,new NonAnimatedObjectTexture(t));
		// This mirrors the branch in LoadAssets. On high-performance devices the file is read
		// straight from disk into its own new Texture, and the manager is not asked for it.
		if (Singletons.Config.HighPerformanceDevice)
		{
			Singletons.TextureDict.put(ObjectType.background,new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("com/singles/background-opt5.png"))));
		}else Singletons.TextureDict.put(ObjectType.background,new NonAnimatedObjectTexture((Texture) Singletons.AssetManager.get("com/singles/background-2048x1200.png")));
		// Four font sizes keyed by FontType. The button styles below all take
		// FontType.DefaultLarge, so this entry has to exist before them.
		Singletons.FontDict.put(FontType.Default,Singletons.AssetManager.get("size14.ttf", BitmapFont.class));
		Singletons.FontDict.put(FontType.DefaultLarge,Singletons.AssetManager.get("size25.ttf", BitmapFont.class));
		Singletons.FontDict.put(FontType.DefaultLarger,Singletons.AssetManager.get("size40.ttf", BitmapFont.class));
		Singletons.FontDict.put(FontType.DefaultLargest,Singletons.AssetManager.get("size60.ttf", BitmapFont.class));
		// Each single-direction animated texture takes an atlas plus numeric, string and boolean
		// arguments passed through as written. The leading 4 is the same in every call in this
		// file.
		Singletons.TextureDict.put(ObjectType.mushroom, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/mushroom-model/mushroom.atlas"),4,.2f,"",1,20,false));
		Singletons.TextureDict.put(ObjectType.tree, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/tree-model/tree.atlas"),4,.2f,"",1,20,false));
		Singletons.TextureDict.put(ObjectType.chromearrow, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/pointer-model/pointer.atlas"),4,.15f,"",1,10,false));
		// Progress markers under the tag "loading" show, in the log, the last section reached
		// before a failure.
		Gdx.app.log("loading","Before Maiden");
		//Dude Textures
		Singletons.TextureDict.put(ObjectType.maiden, new AnimatedAtlasObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/maiden-model/maiden.atlas")
				,"front-left.png",.01f,80,110,"front-right.png",.01f,80,110,"down-left.png",.01f,80,110,"down-right.png",.01f,80,110,"front-center.png",.03f,2140,2180,"front-center.png",0.3f,755,765,"front-center.png",.03f,1065,1090,"down-center.png",.03f,1065,1090,true));
		// Same argument list as the maiden entry: eight name, float and two-int groups, then a
		// trailing true. Only the atlas differs.
		Singletons.TextureDict.put(ObjectType.warrior,new AnimatedAtlasObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/warrior-model/warrior.atlas")
				,"front-left.png",.01f,80,110,"front-right.png",.01f,80,110,"down-left.png",.01f,80,110,"down-right.png",.01f,80,110,"front-center.png",.03f,2140,2180,"front-center.png",0.3f,755,765,"front-center.png",.03f,1065,1090,"down-center.png",.03f,1065,1090,true));
		Singletons.TextureDict.put(ObjectType.wizard,new AnimatedAtlasObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/wizard-model/wizard.atlas")
				,"front-left.png",.01f,80,110,"front-right.png",.01f,80,110,"down-left.png",.01f,80,110,"down-right.png",.01f,80,110,"front-center.png",.03f,2140,2180,"front-center.png",0.3f,755,765,"front-center.png",.03f,1065,1090,"down-center.png",.03f,1065,1090,true));
		Singletons.TextureDict.put(ObjectType.villager,new AnimatedAtlasObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/villager-model/villager.atlas")
				,"front-left.png",.01f,80,110,"front-right.png",.01f,80,110,"down-left.png",.01f,80,110,"down-right.png",.01f,80,110,"front-center.png",.03f,2140,2180,"front-center.png",0.3f,755,765,"front-center.png",.03f,1065,1090,"down-center.png",.03f,1065,1090,true));
		// The cannon passes smaller ranges, zero pairs in three groups, front-center.png where the
		// characters use down-center.png, and false as the last flag.
		Singletons.TextureDict.put(ObjectType.cannon,new AnimatedAtlasObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/cannon-model/cannon.atlas")
				,"front-left.png",.02f,2,8,"front-right.png",.02f,2,8,"down-left.png",.02f,2,8,"down-right.png",.02f,2,8,"front-center.png",.5f,25,40,"front-center.png",0.3f,0,0,"front-center.png",.03f,0,0,"front-center.png",.03f,0,0,false));

		// The chest atlas is keyed as goldstorage, so lookups for that ObjectType get the chest
		// animation.
		Singletons.TextureDict.put(ObjectType.goldstorage, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/chest-model/chest.atlas"),4,.1f,"",1,10,false));


		// Passes .5d as a double where other calls pass float literals. This compiles only because
		// the constructor accepts a double there, and the float literals elsewhere widen to it.
		Singletons.TextureDict.put(ObjectType.trap, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/trap-model/trap.atlas"),4,.5d,"",8,50,false));
		// The transport pods pass true as the final flag where most other models pass false.
		Singletons.TextureDict.put(ObjectType.transportpod, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/transportpod-model/transportpod.atlas"),4,.04f,"",1,20,true));
		Singletons.TextureDict.put(ObjectType.transportpodAttack, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/transportpod-attack-model/transportpod-attack.atlas"),4,.04f,"",1,20,true));
		// The large transport-pod atlas is keyed as transportship.
		Singletons.TextureDict.put(ObjectType.transportship, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/transportpod-large-model/transportpod-large.atlas"),4,.03f,"",1,20,false));
		Gdx.app.log("loading","Before ships");
		Singletons.TextureDict.put(ObjectType.pirateship, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/pirateship/pirateship.atlas"),4,.07f,"",1,40,false));
		Singletons.TextureDict.put(ObjectType.vikingship, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/vikingship/vikingship.atlas"),4,.09f,"",1,34,false));
		Singletons.TextureDict.put(ObjectType.ninjaship, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/ninjaship/ninjaship.atlas"),4,.09f,"",1,40,false));
		Gdx.app.log("loading","after ships");
		Singletons.TextureDict.put(ObjectType.well, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/drill-model/drill.atlas"),4, .2f,"",1,15,true));
		Singletons.TextureDict.put(ObjectType.storage, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/storage-model/storage.atlas"),4, .1f,"",1,20,true));
		Singletons.TextureDict.put(ObjectType.flag, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/flag-model/flag.atlas"),4, .05f,"",160,180,false));

		// The house passes 6d, a far larger third argument than any other model, with a 1 to 2
		// pair.
		Singletons.TextureDict.put(ObjectType.house, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/mod-house-model/mod-house.atlas"),4, 6d,"",1,2,false));
		Singletons.TextureDict.put(ObjectType.teamstargate,new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/teamstargate-model/teamstargate.atlas"),4,.08f,"",111,128,false));

		// These static icons are read with Gdx.files.internal into new Textures, not through the
		// manager. Unloading or clearing the AssetManager will not dispose them.
		Singletons.TextureDict.put(ObjectType.minonpurchase, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minon-purchase2.png"))));
		Singletons.TextureDict.put(ObjectType.flagpurchase, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/flag-purchase2.png"))));
		Singletons.TextureDict.put(ObjectType.oilstorage, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/oilstorage.png"))));
		Singletons.TextureDict.put(ObjectType.flagicon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/flag2.png"))));
		Singletons.TextureDict.put(ObjectType.chesticon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/chest3.png"))));
		Singletons.TextureDict.put(ObjectType.oilicon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/oiltank.png"))));
		Singletons.TextureDict.put(ObjectType.jeticon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/jet6.png"))));
		Singletons.TextureDict.put(ObjectType.largerock, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/rock200.png"))));
		Singletons.TextureDict.put(ObjectType.smallrock, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/rock64.png"))));

		// This is the only call here that passes a non-empty string argument ("attackbound").
		Singletons.TextureDict.put(ObjectType.attackbound1, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/attackbound-model/attackbound.atlas"),4,0.05f,"attackbound",1,20,false));
		Singletons.TextureDict.put(ObjectType.objectbound, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/objectselect-model/objectselect.atlas"),4,0.05f,"",1,20,false));
		Singletons.TextureDict.put(ObjectType.objectboundInfo, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/objecttransit-model/objecttransit.atlas"),4,0.05f,"",1,20,false));
		// The mini clock pairs a slow 0.9 value with a 1 to 2 range.
		Singletons.TextureDict.put(ObjectType.miniclock, new AnimatedAtlasSingleDirectionObjectTexture((TextureAtlas)Singletons.AssetManager.get("v4/packed/mini-clock-model/mini-clock.atlas"),4,0.9f,"",1,2,false));
		Gdx.app.log("loading","Before gears");
		Singletons.TextureDict.put(ObjectType.gears, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/gearsj.png"))));
		Singletons.TextureDict.put(ObjectType.gearsrotated, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/gears2.png"))));
		Singletons.TextureDict.put(ObjectType.playerninja, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/ninja.png"))));
		Singletons.TextureDict.put(ObjectType.playerpirate, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/pirate.png"))));
		Singletons.TextureDict.put(ObjectType.playerwarrior, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/warrior.png"))));
		Singletons.TextureDict.put(ObjectType.cursorBlack, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/cursor2.png"))));
		Singletons.TextureDict.put(ObjectType.cursorWhite, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/cursorWhite.png"))));

		Singletons.TextureDict.put(ObjectType.minionChatSleep, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minion-chat-sleep.png"))));
		Singletons.TextureDict.put(ObjectType.minionChatHappy, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minion-chat-happy.png"))));
		Singletons.TextureDict.put(ObjectType.minionChatSad, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/minion-chat-sad.png"))));

		Singletons.TextureDict.put(ObjectType.MagGlass, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/magglass0001.png"))));
		Singletons.TextureDict.put(ObjectType.okicon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/OKicon.png"))));
		Singletons.TextureDict.put(ObjectType.erroricon, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/erroricon.png"))));
		// Unknown object types reuse the error icon image, through a separate Texture instance
		// from the erroricon entry.
		Singletons.TextureDict.put(ObjectType.unknown, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/buttons/erroricon.png"))));
		// The directional texture takes five textures in the order given. wall/0001.png is loaded
		// twice as two distinct Texture objects for the last two slots.
		Singletons.TextureDict.put(ObjectType.column,
				new NonAnimatedDirectionalObjectTexture(new Texture(Gdx.files.internal("v4/singles/wall/0004.png")),
						new Texture(Gdx.files.internal("v4/singles/wall/0002.png")), new Texture(Gdx.files.internal("v4/singles/wall/0003.png")), new Texture(Gdx.files.internal("v4/singles/wall/0001.png")),new Texture(Gdx.files.internal("v4/singles/wall/0001.png"))));

		//////////// Buttons/////////////////
		Gdx.app.log("loading","Before buttons");
		// Builds the Skin from the UI atlas. Skin.getDrawable then looks regions up by name and
		// fails if a name is not present in that atlas.
		TextureAtlas atlas = Singletons.AssetManager.get("v4/9patches/UI.atlas");
		// The Skin is stored so other code can fetch further drawables from it by name.
		Skin skin = new Skin(atlas);
		Singletons.SkinDict.put(SkinType.Defaultv4,skin);

		// Up uses "blue-down" and down uses "blue-up", as written. This same object is stored
		// under both orangebutton_old and defaultbutton, so a change to one entry affects the
		// other.
		TextButtonStyle buttonStyle = new TextButtonStyle();
		buttonStyle.up = skin.getDrawable("blue-down");
		buttonStyle.down = skin.getDrawable("blue-up");
		buttonStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
		buttonStyle.pressedOffsetX = 1.0f;
		buttonStyle.pressedOffsetY = -1.0f;
		// Image button styles below copy their backgrounds from this entry, so it has to be stored
		// before them.
		Singletons.TextButtonStyleDict.put(ButtonStyleType.orangebutton_old, buttonStyle);

		// Same drawables and offsets as buttonStyle, but a separate object, so bluebutton can be
		// changed without touching orangebutton_old.
		TextButtonStyle colorButtonStyle = new TextButtonStyle();
		colorButtonStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
		colorButtonStyle.pressedOffsetX = 1.0f;
		colorButtonStyle.pressedOffsetY = -1.0f;
		colorButtonStyle.up = skin.getDrawable("blue-down");
		colorButtonStyle.down = skin.getDrawable("blue-up");
		Singletons.TextButtonStyleDict.put(ButtonStyleType.bluebutton, colorButtonStyle);

		// The variable is reassigned to a new style each time, so the map entries stored above
		// keep their own objects.
		colorButtonStyle = new TextButtonStyle();
		colorButtonStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
		colorButtonStyle.pressedOffsetX = 1.0f;
		colorButtonStyle.pressedOffsetY = -1.0f;
		colorButtonStyle.up = skin.getDrawable("orange-up");
		colorButtonStyle.down = skin.getDrawable("orange-down");
		Singletons.TextButtonStyleDict.put(ButtonStyleType.redbutton, colorButtonStyle);

		// Yellow button drawables come from numbered region names in the same Skin.
		colorButtonStyle = new TextButtonStyle();
		colorButtonStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
		colorButtonStyle.pressedOffsetX = 1.0f;
		colorButtonStyle.pressedOffsetY = -1.0f;
		colorButtonStyle.up = skin.getDrawable("yellow_button07");
		colorButtonStyle.down = skin.getDrawable("yellow_button08");
		Singletons.TextButtonStyleDict.put(ButtonStyleType.yellowbutton, colorButtonStyle);

		// defaultbutton and orangebutton_old now point to the same TextButtonStyle instance.
		Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton, buttonStyle);

		// The magnifier button swaps between two textures for its unpressed and pressed states.
		Texture up = new Texture(Gdx.files.internal("v4/buttons/magglass0001.png"));
		Texture down = new Texture(Gdx.files.internal("v4/buttons/magglass0002.png"));
		ImageButtonStyle bi;
		// The ImageButtonStyle copy constructor takes the background drawables and pressed offsets
		// from the given style, so the magnifier sits on the same background as orangebutton_old.
		// The font is not carried over.
		bi = new ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
		bi.imageUp = new TextureRegionDrawable(new TextureRegion(up));
		bi.imageDown = new TextureRegionDrawable(new TextureRegion(down));
		Singletons.ImageButtonDict.put(ImageButtonStyleType.MagGlass, bi);

		//// make menu button //////
		up = new Texture(Gdx.files.internal("v4/buttons/gear.png"));
		down = new Texture(Gdx.files.internal("v4/buttons/gear2.png"));
		// The settings button is built with the no-argument constructor, then gets the
		// defaultbutton backgrounds and offsets assigned by hand, which gives the same result as
		// copying.
		bi = new ImageButtonStyle();
		bi.imageUp = new TextureRegionDrawable(new TextureRegion(up));
		bi.imageDown = new TextureRegionDrawable(new TextureRegion(down));
		bi.up = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton).up;
		bi.down = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton).down;
		bi.pressedOffsetX = 1.0f;
		bi.pressedOffsetY = -1.0f;
		Singletons.ImageButtonDict.put(ImageButtonStyleType.SettingsMISC, bi);

		//// purchase button //////
		up = new Texture(Gdx.files.internal("v4/buttons/cart.png"));
		down = new Texture(Gdx.files.internal("v4/buttons/cart2.png"));
		// Stores the same buttonStyle object again, so the defaultbutton entry still refers to
		// that instance.
		Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton, buttonStyle);
		bi = new ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
		bi.imageUp = new TextureRegionDrawable(new TextureRegion(up));
		bi.imageDown = new TextureRegionDrawable(new TextureRegion(down));
		// A throwaway ImageButton is built only to read back its displayed image.
		ImageButton b = new ImageButton(bi);
		// In the unpressed state the image shows imageUp, so this drawable wraps the region built
		// from the cart.png texture.
		TextureRegionDrawable trw =  (TextureRegionDrawable)b.getImage().getDrawable();
		// ButtonCart therefore wraps the very same Texture instance as the purchase button's up
		// image, rather than a second copy.
		Singletons.TextureDict.put(ObjectType.ButtonCart,new NonAnimatedObjectTexture(trw.getRegion().getTexture()));
		Singletons.ImageButtonDict.put(ImageButtonStyleType.Purchase, bi);

		/////// Antennas Search /////////
		up = new Texture(Gdx.files.internal("v4/buttons/antenna.png"));
		down = new Texture(Gdx.files.internal("v4/buttons/antenna2.png"));
		Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton, buttonStyle);
		bi = new ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
		bi.imageUp = new TextureRegionDrawable(new TextureRegion(up));
		bi.imageDown = new TextureRegionDrawable(new TextureRegion(down));
		Singletons.ImageButtonDict.put(ImageButtonStyleType.AntennaSearch, bi);

		// The chat button follows the same pattern: a two-texture image over the orangebutton_old
		// background.
		up = new Texture(Gdx.files.internal("v4/buttons/chatbubble0001.png"));
		down = new Texture(Gdx.files.internal("v4/buttons/chatbubble0002.png"));
		Singletons.TextButtonStyleDict.put(ButtonStyleType.defaultbutton, buttonStyle);
		bi = new ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
		bi.imageUp = new TextureRegionDrawable(new TextureRegion(up));
		bi.imageDown = new TextureRegionDrawable(new TextureRegion(down));
		Singletons.ImageButtonDict.put(ImageButtonStyleType.Chat, bi);

		//adding clock
		Singletons.TextureDict.put(ObjectType.Clock, new NonAnimatedObjectTexture(new Texture(Gdx.files.internal("v4/singles/clock0001.png"))));
		// clock0001.png is read again here into a new Texture, separate from the one in the Clock
		// TextureDict entry above.
		up = new Texture(Gdx.files.internal("v4/singles/clock0001.png"));
		down = new Texture(Gdx.files.internal("v4/singles/clock0002.png"));
		// Copied from orangebutton_old like the other image buttons, so the clock button shares
		// their background and pressed offsets.
		bi = new ImageButtonStyle(Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old));
		bi.imageUp = new TextureRegionDrawable(new TextureRegion(up));
		bi.imageDown = new TextureRegionDrawable(new TextureRegion(down));
		b = new ImageButton(bi);
		Singletons.ImageButtonDict.put(ImageButtonStyleType.Clock, bi);







		Gdx.app.log("loading","Before screens");


		Gdx.app.log("loading","Before music");
		// MusicHelper is created first, and its track fields are then filled from the manager.
		Singletons.MusicHelper = new MusicHelper();									//////Music related
		Gdx.app.log("loading","after music");
		// These paths must match the three Music entries queued in LoadAssets exactly.
		Singletons.MusicHelper.battleMusic = Singletons.AssetManager.get("com/music/SpaceBattle_loop.mp3");
		Singletons.MusicHelper.EditPurchaseMusic = Singletons.AssetManager.get("com/music/SpaceResources_loop.mp3");
		Singletons.MusicHelper.backgroundMusic = Singletons.AssetManager.get("com/music/SpaceTheme_loop.mp3");


		// Runs last and is passed Config.WIDTH.
		Singletons.Ults.GeneratePoints4Square(Config.WIDTH);
		Gdx.app.log("loading","GeneratePoints4Square");

	}
	/**
	 * Upper zoom bound reported to IFileLoader callers. It must stay above the 2 returned by
	 * GetMinZoom.
	 */
	public float GetMaxZoom()
	{
		return 4.2f;
	}
	/**
	 * Lower zoom bound reported to IFileLoader callers, fixed at 2.
	 */
	public float GetMinZoom()
	{
		return 2f;
	}
}
