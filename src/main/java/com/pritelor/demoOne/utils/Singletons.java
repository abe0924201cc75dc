/*
 * Holds the program's shared state as public static fields: helper objects, thread-safe holders
 * for game and sound state, the current player, login and config data, and enum-keyed dictionaries
 * of fonts, button styles, skins, textures and particle effects that other code fills and reads.
 * When the class is first used, Java runs the field initializers and then the static block in text
 * order. So the collections below exist before any helper in the block is built. Fields that
 * nothing here assigns, such as GameDevice, LanguageHelper, MusicHelper, Config and AssetManager,
 * stay null until other code sets them.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.ConfigDTO;
import com.pritelor.demoOne.domainobjects.GameSpecific.GameSpecificHelper;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.domainobjects.ISettings;
import com.pritelor.demoOne.domainobjects.LoginDTO;
import com.pritelor.demoOne.domainobjects.PlayerAsteroid;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ImageButtonStyleType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.ParticleEffectType;
import com.pritelor.demoOne.enums.SkinType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Singletons {
    public static IGameDevice GameDevice;
    //helpers
    public static WalkingHelper WalkingHelper;
    public static BaseObjectHelper BaseObjectHelper;
    public static GeneralPath GernalPathHelper;
    public static BattleHelper BattleHelper;
    public static WorkObjectHelper WorkObjectHelper;
    public static Json json;
    public static Ults Ults;
    public static CacheHelper CacheHelper;
    public static GameSpecificHelper GameSpecificHelper;
    public static FilterHelper FilterHelper;
    public static ObjectMapHelper ObjectMapHelper;
    public static NetworkHelper2 NetworkHelper;
    public static MusicHelper MusicHelper;
    public static LanguageHelper LanguageHelper;
    /**
     * Built in its field initializer rather than in the static block. Its dialogs read
     * LanguageHelper.i18n, so LanguageHelper must be set before any tutorial is shown.
     */
    public static TutorialHelper TutorialHelper = new TutorialHelper();


    /**
     * Starts out wrapping null, so readers must handle an empty render stage until one is stored.
     */
    public static ObjectThreadSafeHelper RenderStage;

    //static voodos.
    public static GameStateThreadSafeHelper PlayingSound;
    /**
     * GameState and GameStatePending are separate holders that both start at initsingle, so
     * changing one does not change the other.
     */
    public static GameStateThreadSafeHelper GameState;
    public static GameStateThreadSafeHelper GameStatePending;


    //game stuff
    public static PlayerDTO currentGame;
    public static ISettings UISettings;

    public static SimpleObject ObjectinMotion;
    public static LoginDTO LoginInfo;
    public static ConfigDTO Config;
    public static Vector2 CameraPosition;

    public static BattleStatus LastBattleStatus;

    public static AssetManager AssetManager;


    //spaceshooter
    public static Sprite ScrollingBackground;
    public static Texture ScrollingBackgroundtexture;
    public static List<PlayerAsteroid> ObjectDisplaylistSpaceEnemies = new ArrayList<>();


    public static Map<String, Screen> ScreenDict = new HashMap<String, Screen>();


    public static List<SimpleObject> ObjectDisplaylist = new ArrayList<>();
    /**
     * 40 * 40 * 10 = 16000 slots, all null at start; an x or y outside 0..39 or a layer outside
     * 0..9 throws ArrayIndexOutOfBoundsException.
     */
    public static SimpleObject[][][] LUTdepthV3 = new SimpleObject[40][40][10]; //[x,y,layer] - to fetch all objects in x,y location and give me the layer list.
    /**
     * One unseeded generator shared by all callers; TurnBaseEngine draws its random target
     * positions from it.
     */
    public static Random Rand = new Random();

    public static Map<ObjectType, IObjectTexture> TextureDict = new HashMap<>();
    /**
     * Both point lists start empty and are filled by other code.
     */
    public static ArrayList<Point> OrderToPrintISO = new ArrayList<Point>();
    public static ArrayList<Point> OrderToPrintISOSearching = new ArrayList<Point>();

    //fonts and styles
    public static Map<FontType, BitmapFont> FontDict = new HashMap<>();
    public static Map<ButtonStyleType, TextButton.TextButtonStyle> TextButtonStyleDict = new HashMap<>();
    public static Map<SkinType, Skin> SkinDict = new HashMap<>();

    public static Map<ImageButtonStyleType, ImageButton.ImageButtonStyle> ImageButtonDict = new HashMap<>();

    public static Map<ParticleEffectType, ParticleEffect> ParticleEffectDic = new HashMap<>();


    /**
     * An empty Skin with no styles until resources are added to it.
     */
    public static Skin WindowSkin = new Skin();
    public static Vector3 SelectionPostion = new Vector3(0, 0, 0);


    static {
        // Runs once when the class is first used, after every field initializer above.
        json = new Json();
        Ults = new Ults();
        GameSpecificHelper = new GameSpecificHelper();
        FilterHelper = new FilterHelper();
        ObjectMapHelper = new ObjectMapHelper();


        // RenderStage, PlayingSound and the two game-state holders get their start values here.
        RenderStage = new ObjectThreadSafeHelper(null);

        //static voodos.
        PlayingSound = new GameStateThreadSafeHelper(GameStateType.NotPlayingSound);
        GameState = new GameStateThreadSafeHelper(GameStateType.initsingle);
        GameStatePending = new GameStateThreadSafeHelper(GameStateType.initsingle);
        NetworkHelper = new NetworkHelper2();

        GernalPathHelper = new GeneralPath();

        CacheHelper = new CacheHelper();


        BattleHelper = new BattleHelper();
        WalkingHelper = new WalkingHelper(); //easy walk.
        WorkObjectHelper = new WorkObjectHelper(); //easy work.

        BaseObjectHelper = new BaseObjectHelper();

        // Starts with a fresh status object, so reading LastBattleStatus before any battle does
        // not yield null.
        LastBattleStatus = new BattleStatus();

    }
}
