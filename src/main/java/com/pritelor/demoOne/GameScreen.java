/*
 * Holds the drawing and navigation state for a libGDX screen built on a 37 by 37 isometric tile
 * grid, and listens for gestures on it. The constructor, and ResetAllVaribles through setup,
 * create the sprite batch, shape renderers, background sprites, the tile map and a cached
 * isometric matrix with its inverse. Sort3 refills the shared depth table Singletons.LUTdepthV3 so
 * that objects are grouped by the tile they stand on, with up to eight per tile. RestoreGameStage
 * reads the global Singletons.GameState and moves it to the state that rebuilds the current mode,
 * so the screen can pick up where it left off.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.ReplayDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.GameScreenModeType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.CameraController;
import com.pritelor.demoOne.utils.Point;
import com.pritelor.demoOne.utils.Singletons;
import com.pritelor.demoOne.utils.pathfinding_A_Star_v7;
import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SerializationException;
import com.pritelor.demoOne.domainobjects.BattleListDTO;
import com.pritelor.demoOne.domainobjects.BattleResultsDTO;
import com.pritelor.demoOne.domainobjects.BattleSequenceDTO;
import com.pritelor.demoOne.domainobjects.CreditsDTO;
import com.pritelor.demoOne.domainobjects.GroupObjectDTO;
import com.pritelor.demoOne.domainobjects.LoginDTO;
import com.pritelor.demoOne.domainobjects.NoticeListDTO;
import com.pritelor.demoOne.domainobjects.ObjectMapListDTO;
import com.pritelor.demoOne.domainobjects.ObjectMapSpecRequirementsDTO;
import com.pritelor.demoOne.domainobjects.PlayerAsteroid;
import com.pritelor.demoOne.domainobjects.PlayerListDTO;
import com.pritelor.demoOne.domainobjects.RankingListsDTO;
import com.pritelor.demoOne.domainobjects.SearchParams;
import com.pritelor.demoOne.domainobjects.TeamDTO;
import com.pritelor.demoOne.domainobjects.TeamListDTO;
import com.pritelor.demoOne.domainobjects.WorkObjectDTO;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.NoticeListType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.enums.TutorialType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.MusicHelper;
import com.pritelor.demoOne.utils.ObjectPositionHelper;
import com.pritelor.demoOne.utils.PlayerAsteroidLoader;
import com.pritelor.demoOne.utils.SimpleObjectLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.domainobjects.ResourceAccValueDTO;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.ImageButtonStyleType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.HUDHelper;
import com.pritelor.demoOne.utils.ProgressBarE;
import com.pritelor.demoOne.utils.TextProgressBar;
import java.util.Date;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.pritelor.demoOne.utils.ProgressBarE.ProgressBarStyle;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.pritelor.demoOne.enums.GameType;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
public class GameScreen implements Screen, GestureDetector.GestureListener {
    /**
     * Shared deploy target tile. Battle and replay passes copy its X and Y into deployTileX and
     * deployTileY. startbattle2 and statReplayBattle replace it with a new Point(0,0), and
     * replaybattle overwrites it with the tile of each entry it deploys. Because it is static,
     * every GameScreen instance shares it.
     */
    public static Point highlightpoint;
    private final Sprite searchingbackgroundimage;
    private Sprite backgroundimage;
    private GameStateType PreviousGameStage;

/**
 * Cached texture, created on first use and reused every frame afterward.
 */
private Texture healthbar;
    private Texture healthmagentabar;
    private Texture healthredbar;
    private Texture healthyellowbar;
    private List<Point> OrderToPrint;
    /**
     * Top-right label of the battle HUD, recreated on each build with the text "0".
     */
    private Label score;
    private StringBuilder stringBuilder;
	/**
	 * Replaced on every HUD build; the chat dialog in BuildHUDSingle uses whatever skin was built
	 * last.
	 */
	private Skin skin;
    private BitmapFont font;
/**
 * Scratch vector reused for every object so no Vector3 is allocated per draw; its value is
 * overwritten on the next object.
 */
private Vector3 tempVector3;
    private Vector3 ConvertPoints;
    private final Vector3 ConvertEndPoints;

    /**
     * Incremented every tick; once it exceeds 10 the resource pass runs and it resets to 0, so
     * that pass runs on every 11th tick.
     */
    private int ThreadResourceCounter;
    /**
     * Recreated by the view-space and player HUD builders; CheckClockButton shows it only while
     * the work list has entries.
     */
    private ImageButton btnClock;
    private ImageButton btnConfig;
    /**
     * Visibility is set by CheckClockButton, which null-checks it, so ticks can run before any
     * widget exists.
     */
    private ImageButton btnInfo;
    private ImageButton btnTeam;
    /**
     * Stage on which every dialog and HUD built in ChangeState is placed; each GameDialog call
     * here takes it as an argument.
     */
    Stage buttonstage;
    /**
     * Shows the PrettyName of Singletons.ObjectinMotion. iniMovePosition sets it after
     * BuildHUDEditor, and only when an object is actually in motion.
     */
    private Label lblobjectname;
    /**
     * Shows the PrettyName of Singletons.ObjectinMotion during MovePositionPrep and is blanked in
     * every other state.
     */
    private Label lblobjectnameply;
    private int CountDownTurn;
    private ParticleEffect effect;
    // tiled background
    private TiledDrawable tiledDrawable;
	// for borders
	ShapeRenderer renderer;
    ShapeRenderer renderer2;
    /**
     * Unit type chosen for deployment; if null, the battle HUD takes the first group with a
     * positive count, and clicking a unit button replaces it.
     */
    BaseObjectDTO activebattleobject;
    /**
     * Opponent last loaded by viewplayer_success. It is parsed a second time from the same reply,
     * so it is a separate object from the currentGame copy whose GroupObjectList gets emptied.
     * startbattle2 needs it to be non-null, and iniendbattle uses its Code for the battle record
     * and for the space enemy list.
     */
    private PlayerDTO lastOponent;

    /**
     * Opponent display name. startbattle2 sets it from lastOponent.Name; statReplayBattle sets it
     * from the replay's player2 name combined with that player's rank.
     */
    private String EnemyName;
    /**
     * Shown under the enemy name in the battle HUD, or before "vs " in results mode.
     */
    private String EnemyNameTeam;
    /**
     * Raw server reply to a join-team request, stored by jointeam_success. jointeamresponse
     * compares it against closed, complete, invite and full, and shows the invalid-code dialog for
     * any other text.
     */
    private String JoinTeamStatusResponse;
    /**
     * Name of the first player in a replay, copied from replayDTO.player1name; only
     * statReplayBattle sets it.
     */
    private String VSplayerName;

    /**
     * Replay being played. initReplayBattle_sucess parses it, statReplayBattle reads it back from
     * the "battle-ID" soft cache, and replaybattle removes its entries as it deploys them.
     */
    private ReplayDTO replayDTO;
    private boolean onebuttonispress;
    /**
     * Screen mode; iniendbattle sets it back to SinglePlayer when a battle ends.
     */
    public GameScreenModeType Mode = GameScreenModeType.SinglePlayer;
/**
 * Maps grid coordinates (x, y) to screen coordinates; used both to place sprites and as the
 * ShapeRenderer transform so grid lines line up with sprites.
 */
private Matrix4 isoTransform = null;
	/**
	 * Must be the inverse of isoTransform, because tap and pan rely on it to turn unprojected
	 * world points back into tile coordinates.
	 */
	private Matrix4 invIsotransform = null;
    private Matrix4 id = null;
    private Matrix4 OriginalProjection;
	// Spritebatch through which we draw all the sprites
	public SpriteBatch spriteBatch = null;
    /**
     * 37 by 37 is the same bound that Sort3 clamps tile coordinates to.
     */
    private int[][] map = null;
    private Texture textureTileset = null;
    private TextureRegion[] tileSet = null;

	// Orthographic camera to display the map
	OrthographicCamera cam = null;

	/**
	 * Camera at the default zoom and starting position, rebuilt on every resize alongside cam.
	 */
	OrthographicCamera defaultcam;

	// Conversions between Screen Coordinates and World Coordinates
	// viewWidth / Gdx.graphics.getWidth() = viewHeight /
	// Gdx.graphics.getHeight()
	// viewWidth / viewHeight = Gdx.graphics.getWidth() /
	// Gdx.graphics.getHeight()
	// viewHeight * Gdx.graphics.getWidth() / Gdx.graphics.getHeight() =
	// viewWidth
	CameraController controller;

	/**
	 * Scratch scale factor shared only within updateZoomBounds.
	 */
	private float camscale_process;
/**
 * Holds the player's zoom while the camera is briefly forced to MAX_ZOOM for the backdrop.
 */
private float tmpcampos;
/**
 * Horizontal texture offset of the scrolling backdrop, kept in [0, 1] by wrapping back to 0.
 */
private float scrollTimer;
    /**
     * A tile is twice as wide as it is high, the 2:1 shape the isometric matrix produces: one step
     * along tile x moves a point 0.5 across and 0.25 down.
     */
    private float tileWidth = 1.0f;
    private float tileHeight = 0.5f;

	// A vector to capture input
	// Unproject our touch to figure out which tile the player touched
	private Vector3 touch = null;
    /**
     * Last state that was logged. ChangeState compares against it so that a state is logged once,
     * on the pass where it changes, and not on every pass.
     */
    private GameStateType previousstate = GameStateType.STARTING;

	/**
	 * Holds -1 until the first tap or pan; tap and pan overwrite it on every gesture with the
	 * truncated tile under the finger.
	 */
	private int pickedTileX = -1;
    private int pickedTileY = -1;

    /**
     * Tile that deploy transports head for. It stays -1 until a battle or replay pass copies
     * highlightpoint into it while currentsecond is 0.
     */
    private int deployTileX = -1;
    private int deployTileY = -1;
/**
 * Total elapsed time used as the animation clock; each object adds its own animationtiminginitial
 * so identical objects do not animate in lockstep.
 */
private float stateTime;
    pathfinding_A_Star_v7 star = new pathfinding_A_Star_v7();
    private Scheduler scheduleActions = null;
    private float movement = 0.0f;

	// Zoom
	private float desenstive = 0.01f;

	/**
	 * Used as the zoom of both cameras and as the multiplier of their starting x position, so
	 * changing it moves the start view as well as scaling it.
	 */
	public float zoomratio = 4.1f;

    /**
     * Battle and replay passes retarget transports only while this is exactly 0. startbattle2 and
     * statReplayBattle set it to 1.1f, which skips that retargeting. The final FakeThreadProcess
     * check also requires it to be 0.
     */
    private float currentsecond = 0.0f;
	/**
	 * Seconds the current press has been held, summed across frames by buttonhold and reset to
	 * zero once no listed button is pressed.
	 */
	private float buttonsecondcounter = 0.0f;
	/**
	 * Snapshot of zoomratio taken in touchDown, so a pinch scales from the zoom at the start of
	 * the gesture rather than compounding every frame.
	 */
	private float initialzoom = 1.0f;
    /**
     * Starts at 6 and is only ever incremented, so from the first tick on it exceeds 4; the
     * work-list pass runs on every tick where the resource pass does not.
     */
    private int ThreadSecondCounter = 6;
    private int ThreadPlayerNoticeCounter = 0;
    /**
     * Unit buttons of the battle HUD; BuildHUDBattleV2 clears this list and refills it on every
     * build, so it only holds the buttons of the latest build.
     */
    private List<TextButton> buttonList = new ArrayList<TextButton>();

    /**
     * Becomes true once SearchingEnemiesini has built the space view HUD. After that, a NOF reply
     * to a battle notice returns the player to SearchingEnemiesini instead of restoresingleplayer.
     */
    public boolean ViewSpaceScreen = false;
	/**
	 * In MovePosition, decides whether a drag moves the camera (true) or the selected object
	 * (false).
	 */
	private boolean canPan = false;
	/**
	 * Set once a drag has settled on a target and reset in panStop, so the next drag checks the
	 * selection again.
	 */
	private boolean ActivePanning = false;
    /**
     * purchaseUpgadeSpecificObject sets it and purchaseUpgadeFirstObjectFoundofType clears it.
     * purchaseUpgade_success reads it to tell which flow began the upgrade, and so which follow-up
     * the completion dialog gets.
     */
    private boolean upgradefromInfoDialog = false;
    /**
     * Stays true until the first initsingle pass. While it is true, initsingle goes to
     * RankingCheckPlayersOnly instead of single, NetworkFailed retries from versioncheck instead
     * of loaduser, and the closing FakeThreadProcess call is held back.
     */
    boolean GameLoading = true;
    /**
     * Cleared by PullPlayerNotices and by iniendbattle. The closing FakeThreadProcess call runs
     * only while it is false.
     */
    boolean InBattle = false;
    /**
     * Set when newgameini shows the new-or-existing-game choice, and cleared when newgame_success
     * or newgameloaded_success loads a player. FakeThreadProcess stays off in between.
     */
    boolean InPlayerCreation = false;
    /**
     * One Json instance, reused to parse every server reply handled in ChangeState.
     */
    private final Json json = new Json();
    // scroll screen
    private GestureDetector thisgestureDetector;
    GestureDetector gestureDetector;
	/**
	 * First processor in the multiplexer; because every branch returns false, keys always go on to
	 * the stage as well.
	 */
	private InputProcessor keyboardinput;
    /**
     * Set to true by ProcessNoticeResults whenever a non-empty notice reply arrives.
     */
    private boolean InboxLoadedOnStartup = false;

    /**
     * Singletons.TextureDict must already hold the background and spacesearchbackground entries,
     * because their textures are read before anything else is built.
     */
    public GameScreen(MyGame game) {
        Gdx.app.log("loading", "background");
        backgroundimage = new Sprite( Singletons.TextureDict.get( ObjectType.background).GetTextureUp(0.0f));
        Gdx.app.log("loading", "searchbackground");
        searchingbackgroundimage = new Sprite( Singletons.TextureDict.get( ObjectType.spacesearchbackground).GetTextureUp(0.0f));
        Gdx.app.log("loading", "after search-background");
        stringBuilder = new StringBuilder(50);
        skin = new Skin();
        font = new BitmapFont();
        renderer = new ShapeRenderer();
        renderer2 = new ShapeRenderer();
        //
        Gdx.app.log("loading", "GL20");
        GL20 gl20 = Gdx.graphics.getGL20();
        // SRC_ALPHA with ONE_MINUS_SRC_ALPHA mixes each pixel as src*a + dst*(1-a), so a texel
        // with alpha 0.25 keeps three quarters of the colour beneath it.
        gl20.glEnable(GL20.GL_BLEND);
         gl20.glEnable(GL20.GL_TEXTURE_2D);
         gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        //
        Gdx.app.log("loading", "spritebatch");
        spriteBatch = new  SpriteBatch();
        map = new int[Config.WIDTH][Config.HEIGHT];
        id = new Matrix4(); //
        id.idt();
        // Matrix4 translate, scale and rotate post-multiply, so a point passes through these steps
        // from the last to the first: a shift by (8,-7), a -45 degree turn, a squash by sqrt2/2
        // and sqrt2/4, then a lift of 0.25. Tile (0,0) becomes (8,-7), then about (0.707,-10.607),
        // then (0.5,-3.75), and ends at (0.5,-3.5).
        isoTransform = new Matrix4();
        isoTransform.idt();
        isoTransform.translate(0, (0.5f / 2f), 0);
        isoTransform.scale((float)(Math.sqrt(2.0) / 2.0), (float)(Math.sqrt(2.0) / 4.0),   1.0f);
        isoTransform.rotate(0.0f, 0.0f, 1.0f, -45.0f);
        isoTransform.translate(8,-7, 0);

        // The inverse is taken from a copy only after the forward matrix is complete, so it maps
        // isometric points back to tile space. Editing any step above changes both matrices
        // together.
        invIsotransform = new Matrix4(isoTransform);
        invIsotransform.inv();
        tempVector3 =new Vector3();
        ConvertPoints = new Vector3();
        ConvertEndPoints = new Vector3();

        //
        touch = new Vector3();
    }

    /**
     * Puts every listed field back to its starting value and then calls setup last. setup
     * recreates the matrices, batch and map that were just set to null, and without it later
     * drawing would reach those null references.
     */
    public void ResetAllVaribles( ) {
        Gdx.app.error("trying to recover","Resetallvaribles()");
        this.Mode = GameScreenModeType.SinglePlayer;
        isoTransform = null;
        invIsotransform = null;
        id = null;
        spriteBatch.dispose();
        spriteBatch = null;
        map = null;
        textureTileset = null;
        tileSet = null;
        tileWidth = 1.0f;
        tileHeight = 0.5f;
        previousstate = GameStateType.STARTING;
        pickedTileX = -1;
        pickedTileY = -1;
        deployTileX = -1;
        deployTileY = -1;
        star = new pathfinding_A_Star_v7();
        scheduleActions = null;
        movement = 0;
        desenstive = 0.01f;
        zoomratio = 4.1f;
        currentsecond = 0;
        buttonsecondcounter = 0;
        initialzoom = 1;
        ThreadSecondCounter = 6;
        ThreadPlayerNoticeCounter = 0;
        buttonList = new ArrayList<TextButton>();
        ViewSpaceScreen = false;
        canPan = false;
        ActivePanning = false;

        upgradefromInfoDialog = false;

        GameLoading = true;
        InBattle = false;
        InPlayerCreation=false;
        InboxLoadedOnStartup = false;

        setup();
    }

    /**
     * Repeats the constructor's resource building, including the same four transform steps, which
     * must stay identical to the constructor's. ConvertEndPoints and searchingbackgroundimage are
     * final, so they keep the instances created in the constructor.
     */
    private void setup() {
        Gdx.app.error("trying to recorver","setup()");
        backgroundimage = new Sprite( Singletons.TextureDict.get( ObjectType.background).GetTextureUp(0.0f));
        stringBuilder = new StringBuilder(50);
        // The old skin is dropped, not disposed: the HUD builds add the shared DefaultLarge font to it.
        skin = new Skin();
        font.dispose();
        font = new BitmapFont();
        renderer.dispose();
        renderer = new ShapeRenderer();
        renderer2.dispose();
        renderer2 = new ShapeRenderer();
        //
        GL20 gl20 = Gdx.graphics.getGL20();
        gl20.glEnable(GL20.GL_BLEND);
         gl20.glEnable(GL20.GL_TEXTURE_2D);
        gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        spriteBatch = new  SpriteBatch();
        map = new int[Config.WIDTH][Config.HEIGHT];
        id = new Matrix4();
        id.idt();
        isoTransform = new Matrix4();
        isoTransform.idt();
        isoTransform.translate(0, (0.5f / 2f), 0);
        isoTransform.scale((float)(Math.sqrt(2.0) / 2.0), (float)(Math.sqrt(2.0) / 4.0),   1.0f);
        isoTransform.rotate(0.0f, 0.0f, 1.0f, -45.0f);
        isoTransform.translate(8,-7, 0);
        invIsotransform = new Matrix4(isoTransform);
        invIsotransform.inv();
        tempVector3 =new Vector3();
        ConvertPoints = new Vector3();
        touch = new Vector3();
    }


    /**
     * Singletons.LUTdepthV3 must be at least 37 by 37 by 8, since every index up to those bounds
     * is written.
     */
    public void  Sort3(List<SimpleObject> myList)
    {
        // clear the depth table, then put each object into the first free slot of its tile

 for (int x = 0; x <   Config.WIDTH; x++)
            {
                for (int y = 0; y <   Config.HEIGHT; y++)
                {
                    for (int z = 0; z <  Config.DEPTH_SEARCH_IN_ONE_SQUARE; z++) {
                        Singletons.LUTdepthV3[x][y][z] = null;
                    }
                }
            }


        for (SimpleObject record : myList)
        {
            // Math.floor, rather than a plain cast, sends -0.3 to -1, which the checks below then
            // clamp to 0. A value of 40.2 floors to 40 and clamps to 36, so objects outside the
            // grid pile onto the edge tiles.
            int tempx= (int)Math.floor(record.x);
            int tempy= (int)Math.floor(record.y);

                if (tempx < 0)
                {
                    tempx = 0;
                }
                if (tempy < 0)
                {
                    tempy = 0;
                }
                if (tempy >= Config.HEIGHT)
                {
                    tempy = 36;
                }
                if (tempx >= Config.WIDTH)
                {
                    tempx = 36;
                }

               // Slots fill in list order. A ninth object on the same tile finds no null slot and
               // is left out of the table.
               for (int i = 0; i < Config.DEPTH_SEARCH_IN_ONE_SQUARE; i++)
                    {
                        if ( Singletons.LUTdepthV3[tempx][tempy][i] == null)
                        {
                            Singletons.LUTdepthV3[tempx][tempy][i] = record;
                            break;
                        }


                }

        }



    }


    /**
     * Maps each running state to the state that rebuilds it, so each mode reloads its own view.
     * States with no case of their own go to default.
     */
    public void RestoreGameStage()
    {
        switch (Singletons.GameState.GetState())
        {
            case SearchingEnemies:
            {
                Singletons.GameState.SetState(GameStateType.SearchingEnemiesini);
            } break;
            case viewingplayer:{ Singletons.GameState.SetState(GameStateType.viewplayerini);}break;
            case MovePosition:{Singletons.GameState.SetState(GameStateType.iniMovePosition);}break;
            // replaybattle falls through to singleplayerdialog, so both reload the user, just as
            // single does.
            case replaybattle:
            case singleplayerdialog:{Singletons.GameState.SetState(GameStateType.reloaduser);}break;
            case battle:
            { Singletons.GameState.SetState(GameStateType.restorebattle); } break;
            // versioncheck leaves the state unchanged.
            case versioncheck:{ }
            break;
            case single:{Singletons.GameState.SetState(GameStateType.reloaduser);}break;

            case loaduser_success:{Singletons.GameState.SetState(GameStateType.PullPlayerNotices);}break;
            // restoresingleplayer falls through, so both it and initsingle end in initsingle.
            case restoresingleplayer:
            case initsingle:
            { Singletons.GameState.SetState(GameStateType.initsingle);} break;
            default:
            {
                //if on loading none of the button get created yet--
              if(GameLoading){
                    Singletons.GameState.SetState(GameStateType.versioncheck);
                } else
                {
                    if(!this.buttonstage.getActors().contains(btnConfig, false)){
                        Singletons.GameState.SetState(GameStateType.versioncheck);
                    }
                }
            }break;

        }

    }

    /*
     * Drives the game's main screen through one state machine. Each call to ChangeState reads the
     * shared Singletons.GameState and runs the case for that state. A case usually builds a dialog or
     * HUD, starts a network request, or moves GameState on to another state. Requests follow a
     * two-step pattern: the request case stores its follow-up in Singletons.GameStatePending before
     * calling NetworkHelper, and the NetworkSuccess case later copies that pending value into
     * GameState, so the matching _success case reads NetworkHelper.INetworkHelper.GetResult(). Player
     * data lives in Singletons.currentGame and is mirrored to the soft cache under "LastGameLoaded".
     * Several cases fall through on purpose so that an init state runs its setup and then the
     * steady-state work in the same pass.
     */

    /**
     * Runs one step of the state machine for the current Singletons.GameState, then calls
     * FakeThreadProcess if the player is idle in their own base. A case that returns skips that
     * final check for this pass. A state set inside a case is normally handled on the next call;
     * the exceptions are the labels that deliberately fall through into the next one.
     */
    public void ChangeState() {

        // Logs only on a change, so a state that stays put for many passes produces one log line.
        if (Singletons.GameState.GetState() != previousstate)
        {
            Gdx.app.log("ChangeState",Singletons.GameState.GetState().toString());
            previousstate=Singletons.GameState.GetState();
        }
        switch (Singletons.GameState.GetState())
        {
            // Sets up move mode once. It calls MusicUpdate(null), clears the position, builds the
            // editor HUD and shows the moved object's name. It then switches to MovePosition and
            // falls through, so the walls are also updated in this same pass.
            case iniMovePosition:
            {
                Singletons.MusicHelper.MusicUpdate(null);
                CleanSingleItemOnlyAtPosition();
                BuildHUDEditor();
                if (Singletons.ObjectinMotion != null) {
                    lblobjectname.setText(Singletons.ObjectinMotion.PrettyName);
                }
                Singletons.GameState.SetState(GameStateType.MovePosition);
            } //No break - fall through
            case MovePosition:
            {
                // Walls are recomputed on every MovePosition pass, not just once, because the
                // object in motion can change place between passes.
                SimpleObjectLoader.UpdateWalls(Singletons.ObjectDisplaylist);
            } break;
            case replaybattle:
            {
                // Recorded deployments are replayed only on passes where currentsecond is 0.
                if (currentsecond == 0)
                {
                    if (replayDTO.battle != null) {
                        // Walks the recorded list backwards so that removeIndex(j) does not shift
                        // entries still to be visited. Every entry whose c equals
                        // BattleHelper.counter is deployed at its X, Y and then removed, so it
                        // plays only once. For example, with entries whose c values are 3, 5, 5
                        // and a counter of 5, the last two are deployed and only the first
                        // remains.
                        for (int j = replayDTO.battle.list.size - 1; j >= 0; j--) {
                            if (replayDTO.battle.list.get(j).c == Singletons.BattleHelper.counter) {
                                Gdx.app.log("replay-deploy", replayDTO.battle.list.get(j).T + "");
                                // An entry with a null T is the end marker that iniendbattle
                                // appends when a battle ends. Meeting it switches to iniendreplay
                                // and returns before any transport is retargeted.
                                if (replayDTO.battle.list.get(j).T==null)
                                {
                                 Singletons.GameState.SetState(GameStateType.iniendreplay);
                                 return;
                                }
                                // BuildPartial turns the recorded T back into an object, whose
                                // baseObject is deployed the same way a live battle deploys one.
                                SimpleObject nobo = SimpleObjectLoader.BuildPartial(replayDTO.battle.list.get(j).T);
                                Singletons.BattleHelper.DeployChar(nobo.baseObject, replayDTO.battle.list.get(j).X, replayDTO.battle.list.get(j).Y);
                                // Because the loop runs backwards, the matching entry with the
                                // lowest index is handled last, and its tile becomes the highlight
                                // used as the transports' target below.
                                highlightpoint.X = replayDTO.battle.list.get(j).X;
                                highlightpoint.Y = replayDTO.battle.list.get(j).Y;
                                replayDTO.battle.list.removeIndex(j);
                            }
                        }
                    }
                    // Copied even when no entry matched; in that case the target is simply the
                    // previous highlight.
                    deployTileX = highlightpoint.X;
                    deployTileY = highlightpoint.Y;

                    Gdx.app.log("", "x"+highlightpoint.X+" y"+highlightpoint.Y);
                    // Each transport starts its next leg where its last leg ended and heads for
                    // the deploy tile.
                    for (SimpleObject so : Singletons.BattleHelper.displayTransportobjlist) {
                        so.FromPosition.X = so.ToPosition.X;
                        so.FromPosition.Y = so.ToPosition.Y;
                        so.ToPosition.X = deployTileX;
                        so.ToPosition.Y = deployTileY;
                    }
                }
             } break;
            // A new or restored battle rebuilds the battle HUD without the replay variant,
            // switches to battle, and falls through so the battle work below also runs in this
            // pass.
            case startbattle_success:
            case restorebattle: {
                BuildHUDBattleV2(false);
                Singletons.GameState.SetState(GameStateType.battle);
            } //No break
            case battle:
            {
                // Transport targets change only when currentsecond is 0.
                if (currentsecond == 0) {
                    deployTileX = highlightpoint.X;
                    deployTileY = highlightpoint.Y;
                    // When nothing is left to deploy, every transport is put at 0,0 instead of
                    // being given a new leg. Otherwise each one starts from its last target and
                    // heads for the highlighted tile.
                    if (Singletons.BattleHelper.outofcharacterstodeploy == true)
                    {
                        for (SimpleObject so : Singletons.BattleHelper.displayTransportobjlist) {
                            so.x = 0;
                            so.y = 0;
                        }
                    }
                    else   {
                        for (SimpleObject so : Singletons.BattleHelper.displayTransportobjlist) {
                            so.FromPosition.X = so.ToPosition.X;
                            so.FromPosition.Y = so.ToPosition.Y;
                            so.ToPosition.X = deployTileX;
                            so.ToPosition.Y = deployTileY;
                        }
                    }
                }
            }  break;
            // Starts the login chain. versioncheck_success is made pending and GameState is set to
            // none, so this case is not entered again on the next pass; then the version is
            // requested.
            case versioncheck:
            {
                Singletons.GameStatePending.SetState(GameStateType.versioncheck_success);
                Singletons.GameState.SetState(GameStateType.none);
                Singletons.NetworkHelper.GetVersion();
            }
            break;
            // Parses the loaded player, starts its work objects, makes it currentGame and saves it
            // as LastGameLoaded. A reply of exactly "F" leads to new-game creation; any other
            // reply that fails to parse goes to NetworkFailed. On success there is no break, so
            // control falls into initsingle and the base is built in this same pass.
            case loaduser_success:
            {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dtoyy = null;
                try {
                    dtoyy = json.fromJson(PlayerDTO.class, result);
                    if (dtoyy == null) {

                        if (result.equals("F")) {
                            Singletons.GameState.SetState(GameStateType.newgameini);
                        } else {
                            Singletons.GameState.SetState(GameStateType.NetworkFailed);
                        }
                        break;
                    }
                    Singletons.WorkObjectHelper.IniWorkObjects(dtoyy.WorkList);
                    Singletons.currentGame = dtoyy;
                    Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",Singletons.currentGame );
                } catch (SerializationException ex) {
                    // A reply of "F" is checked here as well, so it routes to newgameini even when
                    // parsing throws.
                    if (result.equals("F")) {
                        Singletons.GameState.SetState(GameStateType.newgameini);
                        break;
                    } else {
                        Singletons.GameState.SetState(GameStateType.NetworkFailed);
                        break;                                     //Do not get stuck here
                    }
                }
                //No Break statement here!
                Gdx.app.log("Exiting", "loaduser_success");
            }
            // Rebuilds the player's base view. WalkingHelper builds the display list from
            // currentGame, ObjectDisplaylist is pointed at that list, the LUT is cleared, the
            // single-player HUD is built and the walls are computed. In-transit work is updated
            // only when the loaded game's Code equals the configured player code.
            case initsingle:
            {
                Singletons.MusicHelper.MusicUpdate(null);
                Singletons.WalkingHelper.init(Singletons.currentGame);
                Singletons.ObjectDisplaylist = Singletons.WalkingHelper.objlist;
                Singletons.Ults.ClearLUT();
                BuildHUDSingle();
                SimpleObjectLoader.UpdateWalls(Singletons.ObjectDisplaylist);
                if (Singletons.currentGame.Code.equals(Config.GetPlayerCode()))
                {
                    Singletons.WorkObjectHelper.UpdateInTransit();
                }

                // The first pass after loading goes to RankingCheckPlayersOnly instead of single,
                // and then falls into restoresingleplayer. Because the state is no longer
                // restoresingleplayer, that case changes nothing, and its break ends the switch.
                // Every later pass goes straight to single.
                if (GameLoading == false) {
                    Singletons.GameState.SetState(GameStateType.single);
                    break;
                } else {
                    GameLoading = false;
                    Singletons.GameState.SetState(GameStateType.RankingCheckPlayersOnly);
                }
            }
            // When entered directly, it only swaps to initsingle so that the next pass rebuilds
            // the base. The state test keeps the fall-through from initsingle from doing the same.
            case restoresingleplayer: {
                if (Singletons.GameState.GetState() == GameStateType.restoresingleplayer) {
                    Singletons.GameState.SetState(GameStateType.initsingle);

                }
            }
            break;
            case FlagInstructions:
            {
                GameDialog.DialogYESNOV4(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Unranked_Info"), GameStateType.singleplayerdialog,
                        GameStateType.reloaduser, GameStateType.FlagInstructions, ObjectType.flag,0.65f,true,"");
            }
            break;

            // Marks TutorialBattle in the shared config before showing the rating dialog.
            // RateAppOK and reloaduser are passed as its follow-up states.
            case RateApp:
            {
                Singletons.Config.TutorialBattle=true;
                GameDialog.DialogYESNOV4(ButtonLabelType.OKBACK, buttonstage, Singletons.LanguageHelper.i18n.get("Please_Rate"), GameStateType.singleplayerdialog,
                        GameStateType.RateAppOK, GameStateType.reloaduser, ObjectType.flag,0.45f,true,"");
            }
            break;
            // Opens the rating URL for Singletons.GameDevice through the libGDX network module,
            // then moves on to reloaduser, which restores from the cache when it can.
            case RateAppOK:
            {
                String url = Singletons.GameSpecificHelper.GetRating().GetRatingURL(Singletons.GameDevice);
                Gdx.net.openURI(url);
                Singletons.GameState.SetState(GameStateType.reloaduser);
            }
            break;
            // Also marks TutorialBattle. The dialog offers loadplayerforspace, whose success case
            // deducts 100 EarnedCurrency, the same 100 shown in the suffix passed here.
            case BattleCharge:
            {
                Singletons.Config.TutorialBattle=true;
                GameDialog.DialogYESNOV4(ButtonLabelType.OKBACK, buttonstage, Singletons.LanguageHelper.i18n.get("Explore_Galaxy"), GameStateType.singleplayerdialog,
                        GameStateType.loadplayerforspace, GameStateType.restoresingleplayer, ObjectType.oilstorage,0.45f,true," x 100");
            }
            break;
            // Sends the text last entered into GameDialog.result as a terminal command, with
            // Terminal_Send_success pending to handle the reply.
            case Terminal_Send_ini:
            {
                Singletons.GameStatePending.SetState(GameStateType.Terminal_Send_success);
                Singletons.NetworkHelper.SendTerminalCommand(GameDialog.result);
           }break;
           // Passes the reply to GameDialog.ProcessTerminalCommand and returns to the dialog
           // state.
           case Terminal_Send_success:
           {
               String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
               GameDialog.ProcessTerminalCommand(result);
               Singletons.GameState.SetState(GameStateType.singleplayerdialog);
           }
            break;
            case Adminini:
            {
                GameDialog.DialogTerminal(buttonstage, "", GameStateType.singleplayerdialog,
                        GameStateType.GameOptions);
            }
            break;
            case EXITGAME:
            {
                Gdx.app.exit();
            }
            break;
            // Only checks the clock button; the move editor itself starts at iniMovePosition.
            case MovePositionPrep:
            {
                CheckClockButton();
            }
            break;
            // An empty saved player ID leads to newgameini; any other ID leads to loaduser.
            case precheck:
            {
                if (Config.GetPlayerID().equals("")) {
                    Singletons.GameState.SetState(GameStateType.newgameini);
                } else {
                    Singletons.GameState.SetState(GameStateType.loaduser);
                }
            }
            break;
            // Requests the ranking lists, sending the soft-cached version ID, or an empty string
            // when none is cached. The success case treats a reply of "cached" as a signal to use
            // the stored list.
            case RankingCheck:
            {
                Singletons.GameStatePending.SetState(GameStateType.RankingCheck_success);
                String version = Singletons.CacheHelper.GetSoftObject("rankinglist-versionID", String.class);
                if (version==null)
                {
                version="";
                }
                Singletons.NetworkHelper.GetRankList(version);
            }
            break;

            // Uses the soft-cached list when the reply is "cached". Otherwise it parses the reply
            // and stores both the list and its verID for the next request. A null list goes to
            // NetworkFailed. The final false passed to the dialog is the only difference from the
            // players-only variant below.
            case RankingCheck_success:
            {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                RankingListsDTO rankinglist = null;
                if (result.equals("cached"))
                {
                    rankinglist = Singletons.CacheHelper.GetSoftObject("rankinglist", RankingListsDTO.class);
                }
                else {
                    rankinglist = json.fromJson(RankingListsDTO.class, result);
                    if (rankinglist != null) {
                        Singletons.CacheHelper.SaveSoftObject("rankinglist", rankinglist);
                        Singletons.CacheHelper.SaveSoftObject("rankinglist-versionID", rankinglist.verID);
                    }
                }
                if (rankinglist != null) {
                    GameDialog.DialogRankListsV2(rankinglist,
                               buttonstage,  GameStateType.singleplayerdialog, GameStateType.PullPlayerNotices,false);
                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }
            break;
            case PlayerOptions:
            {
                String oppnentID = GameDialog.result;
                GameDialog.DialogTeamPlayerOptions(buttonstage, GameDialog.playerinfo, GameStateType.singleplayerdialog,GameStateType.TeamOption);
            }
            break;
            // Same request as RankingCheck, but its success case passes true to DialogRankListsV2.
            // initsingle routes here on the first load after start.
            case RankingCheckPlayersOnly:
            {
                Singletons.GameStatePending.SetState(GameStateType.RankingCheckPlayersOnly_success);
                String version = Singletons.CacheHelper.GetSoftObject("rankinglist-versionID", String.class);
                if (version==null)
                {
                    version="";
                }
                Singletons.NetworkHelper.GetRankList(version);
            }
            break;

            // Mirrors RankingCheck_success except for the final dialog flag. Both dialogs are
            // given PullPlayerNotices as a follow-up state.
            case RankingCheckPlayersOnly_success:
            {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                RankingListsDTO rankinglist2 = null;
                if (result.equals("cached"))
                {
                    rankinglist2 = Singletons.CacheHelper.GetSoftObject("rankinglist", RankingListsDTO.class);
                }
                else {
                    rankinglist2 = json.fromJson(RankingListsDTO.class, result);
                    if (rankinglist2 != null) {
                        Singletons.CacheHelper.SaveSoftObject("rankinglist", rankinglist2);
                        Singletons.CacheHelper.SaveSoftObject("rankinglist-versionID", rankinglist2.verID);
                    }
                }
                if (rankinglist2 != null) {
                    GameDialog.DialogRankListsV2(rankinglist2,
                            buttonstage, GameStateType.singleplayerdialog, GameStateType.PullPlayerNotices,true);
                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }
            break;

            // Keeps the purchase list and its version in the persistent cache (GetObject and
            // SaveObject), not in the soft cache used for rankings and teams.
            case objectspecmapCheck:
            {

                Singletons.GameStatePending.SetState(GameStateType.objectspecmapCheck_success);
                String version = Singletons.CacheHelper.GetObject("purchaselist-versionID", String.class);
                if (version==null)
                {
                    version="";
                }
                Singletons.NetworkHelper.GetPurchaseListV2(version);
            }
            break;
            // Last network step before precheck in the startup chain. The order is versioncheck,
            // versioncheck_success, objectspecmapCheck, this case, precheck, then loaduser or
            // newgameini. ObjectMapHelper refreshes its purchase data once the list is available;
            // a null list goes to NetworkFailed.
            case objectspecmapCheck_success:
            {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                ObjectMapListDTO purchaselist = null;
                if (result.equals("cached"))
                {
                    purchaselist = Singletons.CacheHelper.GetObject("purchaselist", ObjectMapListDTO.class);
                }
                else {
                    purchaselist = json.fromJson(ObjectMapListDTO.class, result);
                    if (purchaselist != null) {
                        Singletons.CacheHelper.SaveObject("purchaselist", purchaselist);
                        Singletons.CacheHelper.SaveObject("purchaselist-versionID", purchaselist.ver);
                    }
                }
                if (purchaselist != null) {
                    Singletons.ObjectMapHelper.UpdatePurchaseData();
                    Singletons.GameState.SetState(GameStateType.precheck);
                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }
            break;

            // Sets the state to itself, so each later pass repeats the variable reset and the
            // resize to the current window until some other code changes GameState.
            case verioncheckerror:
            {
                Singletons.GameState.SetState(GameStateType.verioncheckerror);

                ResetAllVaribles();
                resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            }
            break;
            // A parsed LoginDTO must have v equal to "1m", otherwise the flow goes to
            // versionupgrade. It must also have s equal to "n", otherwise the Upgrading_Server
            // dialog retries versioncheck. Only after both checks are LoginInfo and the chat and
            // main hosts stored.
            case versioncheck_success:
            {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();

                if (!result.equals("")) {
                    LoginDTO dto = json.fromJson(LoginDTO.class, result);
                    if (dto != null) {

                        if (!dto.v.equals("1m"))
                        {
                            Singletons.GameState.SetState(GameStateType.versionupgrade);
                            return;
                        }
                        if (!dto.s.equals("n"))
                        {
                            GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrading_Server"), GameStateType.singleplayerdialog,
                                    GameStateType.versioncheck, null, true);
                            return;
                        }

                        Singletons.LoginInfo = dto;
                        Config.CHATHOST = dto.csrv;
                        Config.MAINHOST = dto.srv;
                        // The intro tutorial is shown, and TutorialIntro is saved as seen, when no
                        // player ID is saved or the intro has not been seen yet. In both branches
                        // the chain continues at objectspecmapCheck.
                        if (Config.GetPlayerID().equals("")||Singletons.Config.TutorialIntro==false)
                        {
                            Singletons.Config.TutorialIntro=true;
                            Config.SaveConfig();
                            Singletons.TutorialHelper.ShowTutorialDialog(buttonstage,TutorialType.Intro,GameStateType.objectspecmapCheck);
                        }
                        else
                        {
                            Singletons.GameState.SetState(GameStateType.objectspecmapCheck); //Move to next state
                        }
                        return;
                    }
                    else
                    {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Sync_With_Server_Failed"), GameStateType.singleplayerdialog,
                                GameStateType.versioncheck, null, true);
                        return;
                    }
                }
                // Reached when the reply is empty; the valid-DTO path has already returned before
                // this point.
                GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Connection_Failed"), GameStateType.singleplayerdialog,
                        GameStateType.versioncheck, null, true);

                }
            break;
            case helpbattle: {

                GameDialog.DialogText(buttonstage, GameStateType.singleplayerdialog,
                        GameStateType.versioncheck, true,Singletons.LanguageHelper.i18n.get("battlehelp1"),Singletons.LanguageHelper.i18n.get("battlehelp2"),Singletons.LanguageHelper.i18n.get("battlehelp3"),Singletons.LanguageHelper.i18n.get("battlehelp4") );

            }
            break;

            case GameOptions:
            {
                GameDialog.DialogGameOptionsV3(buttonstage, "",GameStateType.singleplayerdialog,
                        GameStateType.restoresingleplayer);
            }
            break;
            // Restores currentGame from the LastGameLoaded soft cache before building the space
            // view. Without this, the space screen could start from whatever currentGame last
            // held, such as an opponent loaded by viewplayer_success.
            case SearchingEnemiesini:
            {
                Singletons.currentGame = Singletons.CacheHelper.GetSoftObject("LastGameLoaded", PlayerDTO.class);
                Singletons.MusicHelper.MusicUpdate(null);
                BuildViewSpaceHUD();
                ViewSpaceScreen=true;
                Singletons.GameState.SetState(GameStateType.SearchingEnemies);
            }
            break;
            // Passes versionupgrade as its own follow-up state.
            case versionupgrade:
            {
                GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrade_Game"), GameStateType.singleplayerdialog,
                        GameStateType.versionupgrade, null, true);
            }
            break;
            // Plays the collect sound and caches the game first. A well can be collected only
            // while CommonCurrency is below FindMaxGoldStorage(), and a storage only while
            // EarnedCurrency is below FindMaxOilStorage(). At or above the limit, a dialog shows
            // the limit in brackets. For example, with a maximum of 1000 and 1000 gold held,
            // Need_Gold_Storage shows "(1000)".
            case getAccValueFromResourceini: {
                Singletons.MusicHelper.Play(MusicHelper.SoundEffect.CollectResources);
                Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",Singletons.currentGame );
                if (Singletons.ObjectinMotion != null) {
                    switch (Singletons.ObjectinMotion.baseObject.Type)
                    {
                        case well:
                        {
                            if ( Singletons.ObjectMapHelper.FindMaxGoldStorage()<=Singletons.currentGame.CommonCurrency )
                            {
                                GameDialog.DialogYESNOV4(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Need_Gold_Storage"),
                                        GameStateType.singleplayerdialog,
                                        GameStateType.restoresingleplayer, null, ObjectType.goldstorage,0.6f,true,"("+Singletons.ObjectMapHelper.FindMaxGoldStorage()+")");
                            }
                            else
                            {
                                // Under the limit, the request is sent for
                                // NetworkHelper.NextResourceIDforAccValue with
                                // getAccValueFromResource_success pending.
                                Singletons.GameStatePending.SetState(GameStateType.getAccValueFromResource_success);
                                Singletons.NetworkHelper.RequestAccumulationValueforResource(Singletons.NetworkHelper.NextResourceIDforAccValue);
                            }
                        } break;
                        case storage:
                        {
                            if ( Singletons.ObjectMapHelper.FindMaxOilStorage()<=Singletons.currentGame.EarnedCurrency )
                            {
                                GameDialog.DialogYESNOV4(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Need_Oil_Storage"),
                                        GameStateType.singleplayerdialog,
                                        GameStateType.restoresingleplayer, null, ObjectType.oilstorage,0.6f,true,"("+Singletons.ObjectMapHelper.FindMaxOilStorage()+")");
                            }
                            else
                            {
                                Singletons.GameStatePending.SetState(GameStateType.getAccValueFromResource_success);
                                Singletons.NetworkHelper.RequestAccumulationValueforResource(Singletons.NetworkHelper.NextResourceIDforAccValue);
                            }
                        }break;
                        // Any other object type cannot be collected from, so the Collection_Error
                        // dialog is shown.
                        default:
                        {
                            GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Collection_Error"), GameStateType.singleplayerdialog,
                                    GameStateType.reloaduser, null, true);
                        }
                    }
                }
                else {
                    // With no object in motion there is nothing to collect from, so the
                    // network-failed dialog is shown and the player is reloaded afterwards.
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Connection_Failed"), GameStateType.singleplayerdialog,
                            GameStateType.reloaduser, null, true);
                }

            }
            break;
            // Only returns to single. The reply itself is passed to GetAccValueFromResource by the
            // NetworkSuccess case, when its text matches the accumulation pattern checked there.
            case getAccValueFromResource_success: {
                Singletons.GameState.SetState(GameStateType.single);
            }
            break;
            case newteamname:
            {
                GameDialog.DialogYESNO(ButtonLabelType.YESNO, buttonstage, Singletons.LanguageHelper.i18n.get("Create_Team"), GameStateType.singleplayerdialog,
                        GameStateType.newteam, GameStateType.TeamOption,true);
            }
            break;
            case DisplayTransit:
            {
                GameDialog.DialogTransitInfoV2(buttonstage, GameStateType.single,
                        GameStateType.restoresingleplayer);
            }
            break;
            case TeamOption:
            {
                GameDialog.DialogTeamOptionsV2(buttonstage, "",GameStateType.single,
                        GameStateType.restoresingleplayer);
            }
            break;
            // Deploys a clone of BattleHelper.deployobj at the highlighted tile once for every
            // group of the same type whose count is above 0, and decrements each such group by
            // one. For example, two matching groups with counts 2 and 0 give one deployment and
            // leave the counts at 1 and 0. It stays in battle, so the HUD is not rebuilt.
            case battle_deploy_char_multi: {
                Singletons.MusicHelper.Play(MusicHelper.SoundEffect.deploy);
                BaseObjectDTO o = SimpleObjectLoader.Clone(Singletons.BattleHelper.deployobj);
                for (GroupObjectDTO goi : Singletons.currentGame.GroupObjectList)
                    if (goi.count > 0 && goi.baseObject.Type == o.Type) {
                        goi.count--;
                        Singletons.BattleHelper.DeployChar(o, highlightpoint.X, highlightpoint.Y);
                    }
                Singletons.GameState.SetState(GameStateType.battle);
            }break;
            // Deploys the same way, but continues through restorebattle, so the battle HUD is
            // rebuilt before battle resumes.
            case battle_deploy_char: {
                Singletons.MusicHelper.Play(MusicHelper.SoundEffect.deploy);
                BaseObjectDTO o = SimpleObjectLoader.Clone(Singletons.BattleHelper.deployobj);
                for (GroupObjectDTO goi : Singletons.currentGame.GroupObjectList)
                    if (goi.count > 0 && goi.baseObject.Type == o.Type) {
                        goi.count--;
                        Singletons.BattleHelper.DeployChar(o, highlightpoint.X, highlightpoint.Y);
                    }
                Singletons.GameState.SetState(GameStateType.restorebattle);
            }
            break;
            // The flag can never be removed: the Cant_Remove_Flag dialog is shown and the flow
            // stays in move mode. Any other object is taken off the display list first. Then the
            // first BaseObjectList entry with the same ID is removed, and the server is asked to
            // remove it, with RemoveObject_success pending.
            case RemoveObjectini: {
                if (Singletons.ObjectinMotion != null) {  //Remove from Local Display lists first

                    if (Singletons.ObjectinMotion.baseObject.Type==ObjectType.flag)
                    {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Cant_Remove_Flag"), GameStateType.singleplayerdialog,
                                GameStateType.MovePosition, null, false);
                        Singletons.GameState.SetState(GameStateType.MovePosition);
                        break;
                    }

                    Singletons.ObjectDisplaylist.remove(Singletons.ObjectinMotion);

                    for (int i = 0; i < Singletons.currentGame.BaseObjectList.size; i++) {
                        if (Singletons.currentGame.BaseObjectList.get(i).ID == Singletons.ObjectinMotion.baseObject.ID) {
                            Singletons.currentGame.BaseObjectList.removeIndex(i); //Remove Locally from DTO
                            //Update Server
                            Singletons.GameStatePending.SetState(GameStateType.RemoveObject_success);
                            Singletons.NetworkHelper.RemoveObject(Singletons.ObjectinMotion.baseObject.ID);
                            break;
                        }
                    }

                    // Cleared so that later passes do not act on the removed object.
                    Singletons.ObjectinMotion = null; //Remove reference to object
                }

                    // Returns to move mode straight away when nothing was sent; a sent removal
                    // waits for its reply, which RemoveObject_success takes back to move mode.
                    Singletons.GameState.SetStateIf(GameStateType.RemoveObjectini, GameStateType.MovePosition);
                }
            break;
            // Confirms the removal and returns to MovePosition, where the walls are recomputed
            // without the removed object.
            case RemoveObject_success: {
                GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Remove_Complete"), GameStateType.singleplayerdialog,
                        GameStateType.MovePosition, null, false);
                Singletons.GameState.SetState(GameStateType.MovePosition);
            }  break;
            // Switches to globalchat before reading the reply, so a null or empty reply still
            // leaves this state. A non-empty reply is merged into the cached game notices and
            // passed to the chat dialog.
            case ProcessChatResultsGame: {
                Singletons.GameState.SetState(GameStateType.globalchat);
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result != null) {
                   if (!result.equals((""))) {
                       NoticeListDTO inbox = Singletons.CacheHelper.cacheandjoinnotice(result, NoticeListType.game);
                       GameDialog.ProcessChat(inbox);
                   }
               }
            }break;
            // The chat's Back and Esc: quits the IRC connection, clears the channel name and chat
            // text and sets ResetChat, so the next chat entry connects anew and joins its channel.
            case IRCExitChat:{
                GameDialog.ResetChat=true;
                GameDialog.started=false;
                GameDialog.currentchannelname = "";
                GameDialog.chatText = null;
                GameDialog.QuitChatIRC();
                Singletons.GameState.SetState(GameStateType.restoresingleplayer);
            }break;
            case IRCServiceUpgrading:{
                GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrading_Server"), GameStateType.singleplayerdialog,
                        GameStateType.reloaduser, null, true);
            }
            break;
            case IRCGlobalChatini:
            {
                // An r value of "none" in LoginInfo routes to IRCServiceUpgrading; any other value
                // becomes the channel name, prefixed with "#".
                if (Singletons.LoginInfo.r.equals("none"))
                {
                    Singletons.GameState.SetState(GameStateType.IRCServiceUpgrading);
                    return;
                }
                else
                {
                    // ChatIRCForceResponse runs only while ResetChat is false, that is, unless
                    // IRCExitChat has set it.
                    if (GameDialog.ResetChat==false) {
                        GameDialog.ChatIRCForceResponse();
                    }
                    GameDialog.currentchannelname="#"+Singletons.LoginInfo.r;
                    GameDialog.DialogCHATv2(buttonstage, "", GameStateType.IRCChat,
                        GameStateType.IRCExitChat,null);
                }
            }
            break;
            case IRCTeamChatini:{
              if (Singletons.LoginInfo.r.equals("none"))
                {
                    Singletons.GameState.SetState(GameStateType.IRCServiceUpgrading);
                    return;
                }
                else
                {
                    // A null, empty or all-zero (no team) TeamID shows No_Team_Found. Otherwise the
                    // channel name uses integer halving of the ID length: a 36-character ID gives
                    // "#" plus its first 18 characters, and a 7-character ID gives the first 3.
                    if (Singletons.currentGame.TeamID == null || Singletons.currentGame.TeamID.equals("") || Singletons.currentGame.TeamID.equals(Config.EMPTY_GUID)) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("No_Team_Found"), GameStateType.singleplayerdialog,
                            GameStateType.none, null, false);
                }
                else
                {
                    //Team channel name is the first half of the team ID
                    GameDialog.currentchannelname="#"+Singletons.currentGame.TeamID.substring(0,Singletons.currentGame.TeamID.length()/2);
                    if (GameDialog.ResetChat==false) {
                        GameDialog.ChatIRCForceResponse();
                    }
                    GameDialog.DialogCHATv2(buttonstage, " ", GameStateType.IRCChat,
                            GameStateType.IRCExitChat,null);
                }
                }
            }break;
            // Works like ProcessNoticeResults, but for team notices. The inbox continues to
            // loaduser when no game is loaded, and to reloaduser otherwise, which tries the cached
            // copy first.
            case ProcessTeamNoticeResults: {
                Singletons.GameState.SetState(GameStateType.teamchat);
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result != null) {
                    if (!result.equals((""))) {
                        NoticeListDTO inbox = Singletons.CacheHelper.cacheandjoinnotice(result, NoticeListType.team);
                        if (Singletons.currentGame == null) {
                            GameDialog.DialogInbox(buttonstage, inbox, GameStateType.singleplayerdialog,
                                    GameStateType.loaduser,null);
                        } else {
                            GameDialog.DialogInbox(buttonstage, inbox, GameStateType.singleplayerdialog,
                                    GameStateType.reloaduser,null);
                        }
                    }
                }
            }break;
            // Requests team notices; ProcessTeamNoticeResults handles the reply.
            case PullTeamNotices:{
                Singletons.GameStatePending.SetState(GameStateType.ProcessTeamNoticeResults);
                Singletons.NetworkHelper.GetTeamNotice();
            }break;

            // Clears InBattle before requesting the player's notices. The ranking dialogs and the
            // replay-end prompt are given this state as a follow-up.
            case PullPlayerNotices: {
                InBattle=false;
                Singletons.GameStatePending.SetState(GameStateType.ProcessNoticeResults);
                Singletons.NetworkHelper.GetPlayerNotice();
            }
            break;
            // Sets playernotice first, so a null or empty reply leaves that state in place. A
            // non-empty reply is merged into the cached player notices. If that yields no inbox,
            // the player is loaded without a dialog: through loaduser when nothing is loaded yet,
            // and through reloaduser otherwise.
            case ProcessNoticeResults:{
                Singletons.GameState.SetState(GameStateType.playernotice);
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result != null) {
                   if (!result.equals((""))) {
                       InboxLoadedOnStartup=true;
                        NoticeListDTO inbox = Singletons.CacheHelper.cacheandjoinnotice(result, NoticeListType.player);
                       if (inbox!=null)
                       {
                           if (Singletons.currentGame == null) {
                               GameDialog.DialogInbox(buttonstage, inbox, GameStateType.singleplayerdialog,
                                       GameStateType.loaduser,null);
                           } else {
                               GameDialog.DialogInbox(buttonstage, inbox, GameStateType.singleplayerdialog,
                                       GameStateType.reloaduser,null);
                           }
                       }
                       else
                       {
                           if (Singletons.currentGame == null) {
                               Singletons.GameState.SetState(GameStateType.loaduser);
                           } else {
                               Singletons.GameState.SetState(GameStateType.reloaduser);
                           }
                       }
                   }
                }
            }break;
            // Builds the upgrade choices for the object in motion from the cached purchase list.
            // Only upgrades whose parent tID equals that object's tID are kept, and purchaseTypes
            // stays empty, so only upgrades are offered. If none apply, the dialog gets the
            // first-child requirements of that tID instead, fetched once with false and once with
            // true.
            case purchaseUpgradeCheck: {

                ObjectMapListDTO purchaselist = Singletons.CacheHelper.GetObject("purchaselist", ObjectMapListDTO.class);
                if (purchaselist != null) {
                    ArrayList<SimpleObject> purchaseTypes = new ArrayList<SimpleObject>();
                    ArrayList<SimpleObject> upgradeTypes1 = Singletons.ObjectMapHelper.UpgradeList(purchaselist);
                    ArrayList<SimpleObject> upgradeTypes = new ArrayList<SimpleObject>();

                    for (SimpleObject so : upgradeTypes1) {
                        String id = Singletons.ObjectMapHelper.GetParentObjecttID(so.baseObject.tID);
                        if (id.equals(Singletons.ObjectinMotion.baseObject.tID)) {
                            upgradeTypes.add(so);
                        }
                    }
                    if (upgradeTypes.size()>0)
                    {
                        GameDialog.OnlyShowMinonsInPurchaseScreen = false;

                        GameDialog.DialogPurchaseV10(true, Singletons.ObjectinMotion.baseObject.ID,purchaseTypes, upgradeTypes,null,null,
                         buttonstage, "Purchases", GameStateType.singleplayerdialog,
                        GameStateType.UpdatePurchasePositions, null);
                    }
                    else
                    {
                        Array<ObjectMapSpecRequirementsDTO> requirementslist =
                                            Singletons.ObjectMapHelper.GetFirstChildRequirementsParent(Singletons.ObjectinMotion.baseObject.tID,false);
                        Array<ObjectMapSpecRequirementsDTO> requirementspowerlist =
                                Singletons.ObjectMapHelper.GetFirstChildRequirementsParent(Singletons.ObjectinMotion.baseObject.tID,true);

                        GameDialog.DialogPurchaseV10(  true, Singletons.ObjectinMotion.baseObject.ID,purchaseTypes, upgradeTypes,requirementslist,requirementspowerlist,
                                        buttonstage, "Purchases", GameStateType.singleplayerdialog,
                                GameStateType.UpdatePurchasePositions, null);                    }
                }
                else
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrade_Problem"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                }
            }
            break;
            // Upgrades the exact object chosen on the info screen. NextpurchaseID is stored as
            // NextDTOPurchase.ID, which purchaseUpgade_success looks up, and it is also sent along
            // with the upgrade's tID.
            case purchaseUpgadeSpecificObject: {//When done from info screen
                upgradefromInfoDialog =true;
                Singletons.GameStatePending.SetState(GameStateType.purchaseUpgade_success);
                String tID = Singletons.NetworkHelper.NextDTOPurchase.tID;
                Singletons.NetworkHelper.NextDTOPurchase.ID = Singletons.NetworkHelper.NextpurchaseID;
                Gdx.app.log("","upgradeID: "+Singletons.NetworkHelper.NextpurchaseID);

                Singletons.NetworkHelper.PurchaseItemUpgradeV3(tID, Singletons.NetworkHelper.NextpurchaseID);
            }
            break;

            // Upgrades the first placed object of the parent type. The upgrade's parent tID is
            // resolved first, then FindObjectToUpgradeByType picks an object of that type. If
            // either lookup returns null, Upgrade_Problem is shown and the player is reloaded.
            case purchaseUpgadeFirstObjectFoundofType: {//When done from normal upgrade menu
                upgradefromInfoDialog =false;
                Singletons.GameStatePending.SetState(GameStateType.purchaseUpgade_success);
                String tID = Singletons.ObjectMapHelper.GetParentObjecttID(Singletons.NetworkHelper.NextDTOPurchase.tID);


                if (tID ==null)
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrade_Problem"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                    return;
                }

                BaseObjectDTO baseobject=Singletons.ObjectMapHelper.FindObjectToUpgradeByType(tID);
                if (baseobject==null)
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrade_Problem"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                    return;
                }

                // tID is switched back to the upgrade's own tID for the request, and the chosen
                // object's ID goes into NextDTOPurchase.ID for the success case.
                tID = Singletons.NetworkHelper.NextDTOPurchase.tID;
                Singletons.NetworkHelper.NextDTOPurchase.ID = baseobject.ID;
                Singletons.NetworkHelper.PurchaseItemUpgradeV3(tID, baseobject.ID);
            }
            break;
            // Finds the old object by NextDTOPurchase.ID, removes it and keeps its x and y for the
            // upgraded copy. The position variables are overwritten on every iteration, but the
            // loop breaks on the match, so they end up holding that object's position. When no ID
            // matches, Upgrade_Problem is shown and nothing else changes.
            case purchaseUpgade_success: {
                int x = 0;
                int y = 0;
                boolean good=false;

                   for (int j = 0; j < Singletons.currentGame.BaseObjectList.size; j++) {
                    BaseObjectDTO obj = Singletons.currentGame.BaseObjectList.get(j);
                    x = obj.x;
                    y = obj.y;

                        if (obj.ID.equals(Singletons.NetworkHelper.NextDTOPurchase.ID)) {
                        good=true;
                        Singletons.currentGame.BaseObjectList.removeIndex(j);
                        break;
                    }
                }

                if (good==false)
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Upgrade_Problem"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                    return;
                }



                // Both GameState and GameStatePending are set to none before the reply is
                // examined; the dialogs below supply the next state.
                Singletons.GameStatePending.SetState(GameStateType.none);
                Singletons.GameState.SetState(GameStateType.none);
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result != null && !result.equals("")) {

                    // Any non-empty reply other than the fixed identifier compared here becomes
                    // the ID of a copy of NextDTOPurchase, placed at the old object's x and y.
                    if (!result.equals(Config.EMPTY_GUID)) {

                        BaseObjectDTO dto = SimpleObjectLoader.Copy(Singletons.NetworkHelper.NextDTOPurchase);
                        dto.ID = result;
                        dto.x = x;
                        dto.y = y;
                        Singletons.BaseObjectHelper.addNewBaseObject(dto,x,y);

                        // Objects with a positive interval also get a work item. WorkList is
                        // created on first use, and transit state is refreshed before the game is
                        // cached.
                        if (dto.interval > 0) {
                            WorkObjectDTO workitem = Singletons.WorkObjectHelper.BuildfromPurchase(dto);
                            if (Singletons.currentGame.WorkList == null) {
                                Singletons.currentGame.WorkList = new Array<WorkObjectDTO>();
                            }
                            Singletons.currentGame.WorkList.add(workitem);
                            Singletons.WorkObjectHelper.UpdateInTransit();
                        }
                        SaveGameToCache();

                        // After an upgrade from the info screen, the dialog continues to
                        // UpdatePurchasePositions. After an upgrade from the upgrade menu, it
                        // continues to purchase_listV2 when UpgradeAnother returns false, and to
                        // reloaduser when it returns true.
                        if (upgradefromInfoDialog)
                        {

                            GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Purchase_Complete"), GameStateType.singleplayerdialog,
                                    GameStateType.UpdatePurchasePositions, null, ObjectType.okicon,0.75f,false);
                        }
                        else
                        {
                            if (Singletons.ObjectMapHelper.UpgradeAnother(Singletons.NetworkHelper.NextDTOPurchase.Type)==false) {
                                GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Purchase_Complete"), GameStateType.singleplayerdialog,
                                        GameStateType.purchase_listV2, null, ObjectType.okicon,0.75f,false);
                            }
                            else
                            {
                                GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Purchase_Complete"), GameStateType.singleplayerdialog,
                                        GameStateType.reloaduser, null, ObjectType.okicon,0.75f,false);
                            }
                        }
                    }
                    else
                    {
                        GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Sync_With_Server_Failed"), GameStateType.singleplayerdialog,
                                GameStateType.loaduser, null, ObjectType.erroricon,0.75f,true);
                        Singletons.GameState.SetState(Singletons.GameStatePending.GetState());
                    }

                }
                else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed); //Networking Problem
                }
            }break;

            // Buys NextDTOPurchase by its tID, with purchaseitem_success pending.
            case purchaseitem: {
                Singletons.GameStatePending.SetState(GameStateType.purchaseitem_success);
                String id = Singletons.NetworkHelper.NextDTOPurchase.tID;
                Singletons.NetworkHelper.PurchaseItemV3(id);
            }
            break;
            // The reply becomes the ID on a copy of NextDTOPurchase. That copy is built into a
            // SimpleObject so its classification and type can drive the steps below. Work items
            // and the cache are handled the same way as for upgrades.
            case purchaseitem_success: {
                Singletons.GameStatePending.SetState(GameStateType.none);
                Singletons.GameState.SetState(GameStateType.none);
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result != null && !result.equals("")) {

                    if (!result.equals(Config.EMPTY_GUID)) {

                        BaseObjectDTO dto = SimpleObjectLoader.Copy(Singletons.NetworkHelper.NextDTOPurchase);
                        dto.ID = result;
                        SimpleObject so = SimpleObjectLoader.Build(dto);
                        //NPCs are not added to the base object list
                        if (so.classificationType!= ObjectClassificationType.NPC)
                        {
                            Singletons.BaseObjectHelper.addNewBaseObject(dto);
                        }


                        if (dto.interval > 0) {
                            WorkObjectDTO workitem = Singletons.WorkObjectHelper.BuildfromPurchase(dto);
                            if (Singletons.currentGame.WorkList == null) {
                                Singletons.currentGame.WorkList = new Array<WorkObjectDTO>();
                            }
                            Singletons.currentGame.WorkList.add(workitem);
                            Singletons.WorkObjectHelper.UpdateInTransit();
                        }
                        SaveGameToCache();


                        // Team stargate, transport pod, well and storage purchases each open their
                        // own tutorial. They skip the purchase-another handling below, which sits
                        // inside the final else.
                        if (so.baseObject.Type == ObjectType.teamstargate)
                        {
                            Singletons.TutorialHelper.ShowTutorialDialog(buttonstage,TutorialType.Team,
                                            GameStateType.TeamOption);
                        }
                        else if (so.baseObject.Type == ObjectType.transportpod)
                        {
                             Singletons.TutorialHelper.ShowTutorialDialog(buttonstage,TutorialType.Minion,
                                            GameStateType.purchase_list_type);
                        }
                        else if (so.baseObject.Type == ObjectType.well)
                        {
                             Singletons.TutorialHelper.ShowTutorialDialog(buttonstage,TutorialType.GoldCollect,
                                          GameStateType.purchase_list_type);
                        }
                        else if (so.baseObject.Type == ObjectType.storage)
                        {
                            Singletons.TutorialHelper.ShowTutorialDialog(buttonstage,TutorialType.OilCollect,
                                         GameStateType.purchase_list_type);
                        }
                        else
                        {
                          // For an NPC bought while the minion counter label exists, the label is
                          // redrawn as total over maximum, for example "7 / 10", where the total
                          // includes minions in transit.
                          if (so.classificationType == ObjectClassificationType.NPC &&
                            GameDialog.currentMinionCount != null) {

                            GroupObjectDTO goi =
                                    Singletons.ObjectMapHelper.GetGroupObjectBytID(so.baseObject.tID);
                            if (goi != null) {
                                int total = Singletons.ObjectMapHelper.GetAllMinionIncludingTransitCountBytID(goi.baseObject.tID);
                                int max = Singletons.ObjectMapHelper.FindMaxMinionCount(goi.baseObject.tID);
                                GameDialog.currentMinionCount.setText(total + " / " + max);
                            }
                        }

                        // PurchaseAnother picks the follow-up: false ends at none, and true
                        // reopens purchase_listV2. NPC purchases switch state directly, with no
                        // dialog; every other purchase shows Purchase_Complete with that same
                        // follow-up.
                        boolean np = Singletons.ObjectMapHelper.PurchaseAnother(Singletons.NetworkHelper.NextDTOPurchase.Type);
                        if (np == false) {
                            if (so.classificationType == ObjectClassificationType.NPC)
                            {
                                Singletons.GameState.SetState(GameStateType.none);
                            } else {
                                GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Purchase_Complete"), GameStateType.singleplayerdialog,
                                        GameStateType.none, null, ObjectType.okicon,0.75f,false);
                            }
                        }
                        else
                        {
                                if  (so.classificationType == ObjectClassificationType.NPC)
                                {
                                    Singletons.GameState.SetState(GameStateType.purchase_listV2);
                                } else {
                                    GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Purchase_Complete"), GameStateType.singleplayerdialog,
                                            GameStateType.purchase_listV2, null, ObjectType.okicon,0.75f,false);
                                }

                            }
                        }
                    }
                    else
                    {

                        GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Sync_With_Server_Failed"), GameStateType.singleplayerdialog,
                                GameStateType.loaduser, null, ObjectType.erroricon,0.75f,false);
                        Singletons.GameState.SetState(Singletons.GameStatePending.GetState());
                    }
                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed); //Networking Problem
                }
            }break;
            case purchase_list_type:
            {
                Singletons.MusicHelper.MusicUpdate(null);
                GameDialog.DialogPrePurchaseV2(buttonstage, "",GameStateType.singleplayerdialog,
                        GameStateType.restoresingleplayer);
            }
            break;
            // Sends the stored purchase list version so that its success case can accept a
            // "cached" reply.
            case purchase_listV2: {

                Singletons.GameStatePending.SetState(GameStateType.purchase_listV2_success);
                String version = Singletons.CacheHelper.GetObject("purchaselist-versionID", String.class);
                Singletons.NetworkHelper.GetPurchaseListV2(version);
            }
            break;
            // Follows the same cache rule as objectspecmapCheck_success. The full purchase and
            // upgrade lists are offered, with an empty object ID because no specific object is
            // being upgraded.
            case purchase_listV2_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                ObjectMapListDTO purchaselist = null;
                if (result.equals("cached"))
                {
                    purchaselist = Singletons.CacheHelper.GetObject("purchaselist", ObjectMapListDTO.class);
                }
                else {
                    purchaselist = json.fromJson(ObjectMapListDTO.class, result);
                    if (purchaselist != null) {
                        Singletons.CacheHelper.SaveObject("purchaselist", purchaselist);
                        Singletons.CacheHelper.SaveObject("purchaselist-versionID", purchaselist.ver);
                    }
                }

                if (purchaselist != null) {

                    ArrayList<SimpleObject> purchaseTypes = Singletons.ObjectMapHelper.PurchaseList(purchaselist);
                    ArrayList<SimpleObject> upgradeTypes = Singletons.ObjectMapHelper.UpgradeList(purchaselist);

                        GameDialog.DialogPurchaseV10( false, "",purchaseTypes, upgradeTypes,null,null,
                                     buttonstage, "Purchases", GameStateType.singleplayerdialog,
                                                  GameStateType.UpdatePurchasePositions, null);
                }
                    else
                {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }
            break;
            // Sends the current positions, with UpdateUserGoldOilGem pending to refresh the
            // currencies afterwards.
            case UpdatePurchasePositions: {
                Singletons.GameStatePending.SetState(GameStateType.UpdateUserGoldOilGem);
                Singletons.NetworkHelper.UpdatePositions();
            }
            break;
            // Sets GameState to none so this request is not sent again on the next pass.
            case UpdateUserGoldOilGem: {
                Singletons.GameState.SetState(GameStateType.none);
                Singletons.GameStatePending.SetState(GameStateType.UpdateUserGoldOilGem_success);
                Singletons.NetworkHelper.GetPlayerInfoStatsByCode(Singletons.currentGame.Code);
            }
            break;
            // Copies only the three currency values from the reply and keeps the rest of
            // currentGame. After any reply the base is rebuilt through initsingle; a reply that
            // parses to nothing, or fails to parse, only skips the currency update.
            case UpdateUserGoldOilGem_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dtoyy = null;
                try {
                    dtoyy = json.fromJson(PlayerDTO.class, result);

                    if (dtoyy != null) {

                        Singletons.currentGame.CommonCurrency = dtoyy.CommonCurrency;
                        Singletons.currentGame.EarnedCurrency = dtoyy.EarnedCurrency;
                        Singletons.currentGame.RareCurrency = dtoyy.RareCurrency;
                    }
                    Singletons.GameState.SetState(GameStateType.initsingle);
                } catch (SerializationException ex) {
                    Singletons.GameState.SetState(GameStateType.initsingle);
                    return;
                }
            }break;

            case WORKINGPROGRESS:
            {
                GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, "TEMP UNDER CONSTRUCTION :-)  ",  GameStateType.singleplayerdialog,
                        GameStateType.loaduser, null, true);
            }
            break;

            case loadcredits:
            {
                Singletons.GameStatePending.SetState(GameStateType.loadcredits_success);
                Singletons.NetworkHelper.GetCredits();
            }
            break;

            case loadcredits_success:
            {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                CreditsDTO dto = null;
                dto = json.fromJson(CreditsDTO.class, result);
                if (dto != null) {
                    GameDialog.DialogCredits(dto, buttonstage, GameStateType.singleplayerdialog,
                           GameStateType.restoresingleplayer);

                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }  break;

            // Requests the player list for the space view with an empty filter.
            case loadplayerforspace: {
                Singletons.GameStatePending.SetState(GameStateType.loadplayerforspace_success);
                Singletons.NetworkHelper.GetPLayerListForSpace("");
            }
            break;
            // Used when the player cannot pay to enter space. It caches the game, then reopens the
            // existing space view if enemies were loaded earlier, and otherwise reloads the
            // player.
            case loadplayerforspace_cache: {
                    Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",Singletons.currentGame );
                    if (Singletons.ObjectDisplaylistSpaceEnemies!=null && Singletons.ObjectDisplaylistSpaceEnemies.size()>0)
                    {
                        Singletons.GameState.SetState(GameStateType.SearchingEnemiesini);
                    }
                    else
                    {
                        Singletons.GameState.SetState(GameStateType.reloaduser);
                    }
            }
            break;
            // Entering space costs 100 EarnedCurrency. A player with 150 pays and keeps 50. A
            // player with 99 gets the Collect_Oil dialog, which leads to the cached space view or
            // back home. On payment, the enemy list is rebuilt with one PlayerAsteroid per
            // returned player, each given a name label in the larger default font.
            case loadplayerforspace_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerListDTO dtoyy = null;
                dtoyy = json.fromJson(PlayerListDTO.class, result);
                if (dtoyy != null) {
                    if (Singletons.currentGame.EarnedCurrency>=Config.TRAVEL_COST_PER_SEARCH) {
                        Singletons.currentGame.EarnedCurrency = Singletons.currentGame.EarnedCurrency - Config.TRAVEL_COST_PER_SEARCH;
                        Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",Singletons.currentGame );
                        Singletons.ObjectDisplaylistSpaceEnemies.clear();

                        Label.LabelStyle labelStyle =new Label.LabelStyle();
                        labelStyle.font = Singletons.FontDict.get(FontType.DefaultLarger);
                        labelStyle.fontColor = Singletons.UISettings.GetBackgroundColor();

                        // The labels are drawn in world units at a tiny scale, so their glyphs are
                        // placed unrounded; the HUD keeps the font's whole-pixel positions.
                        labelStyle.font.setUseIntegerPositions(false);
                        for (PlayerDTO p: dtoyy.players)
                        {
                            PlayerAsteroid o = PlayerAsteroidLoader.Build(p);
                            o.BaseLabel = new Label(p.Name,labelStyle);
                            Singletons.ObjectDisplaylistSpaceEnemies.add(o);
                        }
                        labelStyle.font.setUseIntegerPositions(true);

                        Singletons.GameState.SetState(GameStateType.SearchingEnemiesini);
                    }
                    else
                    {
                        GameDialog.DialogYESNOV3(ButtonLabelType.OKBACK, buttonstage, Singletons.LanguageHelper.i18n.get("Collect_Oil"),
                                GameStateType.singleplayerdialog, GameStateType.loadplayerforspace_cache, GameStateType.restoresingleplayer, ObjectType.storage, 1.0f, true);
                        return;
                    }
                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }
            break;
            // Starts the team list with an empty filter and the soft-cached version ID.
            case loadteam: {
                Singletons.GameStatePending.SetState(GameStateType.loadteam_success);
                String version=Singletons.CacheHelper.GetSoftObject("teamlist-versionID", String.class);
                Singletons.NetworkHelper.GetTeamList(version,"");
                GameDialog.teamsfilter="";
            }
            break;
            // Filters the list by the text in GameDialog.result and falls through, so
            // loadteam_success reuses the last reply without sending a new request.
            case loadteam_reload: {
                GameDialog.teamsfilter=GameDialog.result;
                //No Break statement here - Fall through
            }
            // A "cached" reply uses the soft-cached team list; a parsed reply is cached together
            // with its Version. The dialog receives a SearchParams built from 1, the current
            // filter and the team list.
            case loadteam_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                TeamListDTO dto = null;
                if (result.equals("cached")) {
                    dto=Singletons.CacheHelper.GetSoftObject("teamlist", TeamListDTO.class);
                }else {
                    dto = json.fromJson(TeamListDTO.class, result);
                    if (dto != null) {
                        Singletons.CacheHelper.SaveSoftObject("teamlist",  dto);
                        Singletons.CacheHelper.SaveSoftObject("teamlist-versionID", dto.Version);
                    }
                }
                if (dto != null) {
                     SearchParams sp =new SearchParams(1,GameDialog.teamsfilter,dto.TeamList);
                   GameDialog.DialogTeamListV4(sp,
                           buttonstage, "Team ", GameStateType.singleplayerdialog, GameStateType.TeamOption);
                } else {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                }
            }  break;
            case NetworkWaitingini: { //Show waiting window between states - No External Back Button
              GameDialog.DialogNetwork(ButtonLabelType.None, buttonstage, Singletons.LanguageHelper.i18n.get("Waiting_For_Network"),
                       null,null,null);
              Singletons.GameState.SetStateIf(GameStateType.NetworkWaitingini, GameStateType.NetworkWaiting);
            }
            break;
            // During the initial load, the retry restarts the login chain at versioncheck; after
            // that, it reloads the player through loaduser.
            case NetworkFailed: {
                if (GameLoading)
                {
                             GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Connection_Failed"), GameStateType.singleplayerdialog,
                        GameStateType.versioncheck, null, true);
                }
                else
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Connection_Failed"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                }
            }
            break;
            // Reply text containing expirationdate, type and value, but neither flagcount nor
            // AccSource, is first passed to GetAccValueFromResource. The waiting window is then
            // removed, and GameState takes the pending state, so the matching _success case reads
            // the reply on the next pass.
            case NetworkSuccess: {
              String result = Singletons.NetworkHelper.INetworkHelper.GetResult();

              if (result.contains("expirationdate")&&result.contains("type")&&result.contains("value")
              &&!result.contains("flagcount")&&!result.contains("AccSource"))
              {
               GetAccValueFromResource();
              }

                if (GameDialog.NetworkWaitingwindow != null) {
                    GameDialog.NetworkWaitingwindow.remove();
                }

                Singletons.GameState.SetState(Singletons.GameStatePending.GetState());
            }
            break;
            // Views the team whose ID is in GameDialog.result, sharing viewteam_success with
            // viewteamini.
            case viewteamasguestini: {
                Singletons.GameStatePending.SetState(GameStateType.viewteam_success);
                Singletons.NetworkHelper.GetTeam(GameDialog.result);
            } break;
            // A null TeamID, or one equal to the fixed identifier compared here, shows
            // No_Team_Found; otherwise the player's own team is requested.
            case viewteamini: {
                if (Singletons.currentGame.TeamID==null ||Singletons.currentGame.TeamID .equals(Config.EMPTY_GUID)) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("No_Team_Found"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
                else {
                    Singletons.GameStatePending.SetState(GameStateType.viewteam_success);
                    Singletons.NetworkHelper.GetTeam(Singletons.currentGame.TeamID);
                }
            }
            break;
            case viewteam_success:{
             String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                TeamDTO teamDTO = null;
                teamDTO = json.fromJson(TeamDTO.class, result);
                if (teamDTO != null) {
                    GameDialog.DialogTeamDetailV2(teamDTO,
                            buttonstage,  GameStateType.singleplayerdialog, GameStateType.restoresingleplayer);
                } else {
                      GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Disconnected"), GameStateType.singleplayerdialog,
                        GameStateType.restoresingleplayer, null, true);
                }

            }
            break;

            // Acts only when teamnewstatus is set. If SetTeamStatus returns false, the failure is
            // shown at once; otherwise changeteamrole_success waits for the reply.
            case changeteamrole: {
                if (GameDialog.teamnewstatus != null) {
                    Singletons.GameStatePending.SetState(GameStateType.changeteamrole_success);
                   boolean ok = Singletons.NetworkHelper.SetTeamStatus(GameDialog.teamnewstatus);
                    if (!ok) {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Failed"), GameStateType.singleplayerdialog,
                                GameStateType.restoresingleplayer, null, true);
                    }
                }
            }
            break;

            // Any reply containing "True" counts as success and continues to the team view; any
            // other reply returns home.
            case changeteamrole_success:{
               String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
               if (result.contains("True"))
               {
                   GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Success"), GameStateType.singleplayerdialog,
                           GameStateType.viewteamini, null, false);
               }
               else
               {
                   GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Failed"), GameStateType.singleplayerdialog,
                           GameStateType.restoresingleplayer, null, false);
               }

            }
            break;

            // Joins the team whose ID is in teamtojoin. The reply goes through jointeam_success to
            // jointeamresponse, the same path a join by code takes.
            case jointeambyid:{
                if (!GameDialog.teamtojoin.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.jointeam_success);
                    Singletons.NetworkHelper.JoinTeamByID(GameDialog.teamtojoin);
                }
            }   break;

            // Stores the reply and moves straight to jointeamresponse, which decides the outcome
            // on the next pass.
            case jointeam_success:{
                JoinTeamStatusResponse=Singletons.NetworkHelper.INetworkHelper.GetResult();
                Singletons.GameState.SetState(GameStateType.jointeamresponse);
            } break;

            // Sets the role of the player named in GameDialog.result to GameDialog.modifyRole, but
            // only when result is non-empty.
            case upgradeuserrole:{
                if (GameDialog.result != null && !GameDialog.result.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.upgradeuserrole_succeess);
                    boolean ok =  Singletons.NetworkHelper.SetUserRoleinTeam(GameDialog.result,GameDialog.modifyRole);
                    if (!ok)
                    {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Failed"), GameStateType.singleplayerdialog,
                                GameStateType.restoresingleplayer, null, true);
                    }
                }
            } break;

            // Both outcomes return to viewteamini; only the message differs.
            case upgradeuserrole_succeess:{
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result.contains("True")) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Success"), GameStateType.singleplayerdialog,
                            GameStateType.viewteamini, null, true);
                }
                else
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Failed"), GameStateType.singleplayerdialog,
                            GameStateType.viewteamini, null, true);
                }

            }  break;

            case removeplayerfromteam: {
                if (GameDialog.result != null && !GameDialog.result.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.removeplayerfromteam_success);
                    Singletons.NetworkHelper.RemovePlayerFromTeam(GameDialog.result);
                }
            } break;

            // Success reloads the player from the server, since team membership has changed;
            // failure goes back to the team view. quitteamend uses this case as well.
            case removeplayerfromteam_success:{
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result.contains("True")) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Success"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                }
                else
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Set_Team_Option_Failed"), GameStateType.singleplayerdialog,
                            GameStateType.viewteamini, null, true);
                }
            }  break;

            // First half of a two-step login to another account. The code in result is kept in
            // result_previous and result is cleared, then a password prompt leads to
            // switchplayer_key. An empty code returns home.
            case switchplayer: {
                String result =  GameDialog.result;
                GameDialog.result_previous = result;
                if (!result.equals("")) {
                    GameDialog.result = "";
                    GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("PASSWORD"),
                            GameStateType.singleplayerdialog, GameStateType.switchplayer_key, GameStateType.restoresingleplayer);
                } else {
                    Singletons.GameState.SetState(GameStateType.restoresingleplayer);
                }
            }
            break;

            // The same two-step prompt during first start, with newgameini as the way back.
            case new_user_login_to_old_account_password: {
                String result =  GameDialog.result;
                GameDialog.result_previous = result;
                if (!result.equals("")) {
                    GameDialog.result = "";
                    GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("PASSWORD"),
                            GameStateType.singleplayerdialog, GameStateType.new_user_login_to_old_account, GameStateType.newgameini);
                } else {
                    Singletons.GameState.SetState(GameStateType.newgameini);
                }
            }
            break;

            // Sends the saved code with the entered password; the reply is handled by
            // switchplayer_success_new_game.
            case new_user_login_to_old_account: {
                String key = GameDialog.result;
                String code = GameDialog.result_previous;
                if (!key.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.switchplayer_success_new_game);
                    Singletons.NetworkHelper.GetPlayerByPrivateAndPublicKey( code,key);
                }
                else
                {
                    Singletons.GameState.SetState(GameStateType.newgameini);
                }
            }
            break;

            // Sends the saved code with the entered password for an in-game account switch.
            case switchplayer_key: {
                String key = GameDialog.result;
                String code = GameDialog.result_previous;
                if (!key.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.switchplayer_success);
                    Singletons.NetworkHelper.GetPlayerByPrivateAndPublicKey( code,key);
                } else {
                    Singletons.GameState.SetState(GameStateType.restoresingleplayer);
                }
            }
            break;

            // A parsed player has its ID saved through Config.SavePlayerID and becomes
            // currentGame and LastGameLoaded, its work started as a load does; player creation
            // ends. The dialog then continues to initsingle to build that player's base.
            case switchplayer_success_new_game: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dto = json.fromJson(PlayerDTO.class, result);
                if (dto != null && !dto.equals("")) {
                    Config.SavePlayerID(dto.ID);
                    Singletons.currentGame=dto;
                    InPlayerCreation=false;
                    Singletons.WorkObjectHelper.IniWorkObjects(dto.WorkList);
                    Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",dto );
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Success"), GameStateType.singleplayerdialog,
                            GameStateType.initsingle, null, true);
               } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.newgameini, null, true);
                }
            }
            break;
            // Same as the case above, except that a failure returns to the current base instead of
            // newgameini.
            case switchplayer_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dto = json.fromJson(PlayerDTO.class, result);
                if (dto != null && !dto.equals("")) {
                    Config.SavePlayerID(dto.ID);
                    Singletons.currentGame=dto;
                    Singletons.WorkObjectHelper.IniWorkObjects(dto.WorkList);
                    Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",dto );
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Success"), GameStateType.singleplayerdialog,
                            GameStateType.initsingle, null, true);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
            } break;

            // A null TeamName is set to empty first, so the comparison below cannot fail on null.
            // A player already in a team is sent to quitteam; otherwise the team-code prompt leads
            // to jointeamend.
            case jointeam:{
                if (Singletons.currentGame.TeamName==null)
                {
                    Singletons.currentGame.TeamName="";
                }
                boolean team=(Singletons.currentGame.TeamName .equals(""));
                if (team==false)
                {
                    Singletons.GameState.SetState(GameStateType.quitteam);
                }
                else
                {
                    GameDialog.result = "";
                    GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("Team_Code"),
                            GameStateType.singleplayerdialog, GameStateType.jointeamend, GameStateType.TeamOption);
                }
            } break;
            case jointeamend:{
                String result = GameDialog.result;
                if (!result.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.jointeam_success);
                    Singletons.NetworkHelper.JoinTeam(result);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
            } break;

            // Only "complete" and unrecognised replies continue to loaduser; closed, invite-only
            // and full go back to the team options.
            case jointeamresponse:{
                if (JoinTeamStatusResponse.equals("closed"))
                {
                    GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Team_Closed"), GameStateType.singleplayerdialog,
                            GameStateType.TeamOption, null, ObjectType.erroricon, 0.75f,true);
                } else if (JoinTeamStatusResponse.equals("complete"))
                {

                    GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Success"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, ObjectType.okicon, 0.75f,true);
                }
                else if (JoinTeamStatusResponse.equals("invite"))  {
                    GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Team_Invite_Only"), GameStateType.singleplayerdialog,
                            GameStateType.TeamOption, null, ObjectType.erroricon, 0.75f,true);
                }
                else if (JoinTeamStatusResponse.equals("full")) {
                    GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Team_Full"), GameStateType.singleplayerdialog,
                            GameStateType.TeamOption, null, ObjectType.erroricon, 0.75f,true);
                }
                else
                {
                    GameDialog.DialogYESNOV3(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Team_Invalid_Code"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, ObjectType.erroricon, 0.75f,true);
                }
            } break;
            // Asks the player to confirm leaving the named team; quitteamend then removes the
            // player by their own Code.
            case quitteam:{
                if (!Singletons.currentGame.TeamName .equals("")) {
                    GameDialog.DialogYESNO(ButtonLabelType.YESNO, buttonstage,
                            Singletons.LanguageHelper.i18n.get("Quit")+" " + Singletons.currentGame.TeamName + " ?", GameStateType.singleplayerdialog, GameStateType.quitteamend,
                            GameStateType.restoresingleplayer,true);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
            } break;

            // teamnewstatus is what the status picker's Select sets for changeteamrole, so it can't
            // be had before the picker opens; the picker needs a team, as SetTeamStatus does.
            case GameSettings:
            {
                if (!Singletons.currentGame.TeamID.equals(Config.EMPTY_GUID)) {
                    GameDialog.DialogTeamChooseSettingType(buttonstage, GameStateType.singleplayerdialog, GameStateType.TeamOption);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
            } break;

            // Reuses removeplayerfromteam_success, so a successful quit reloads the player.
            case quitteamend:
            {
                Singletons.GameStatePending.SetState(GameStateType.removeplayerfromteam_success);
                Singletons.NetworkHelper.RemovePlayerFromTeam(Singletons.currentGame.Code);
            } break;

            // Same team check as jointeam, but the prompt asks for a new team name and cancelling
            // returns home.
            case newteam: {
                if (Singletons.currentGame.TeamName==null)
                {
                    Singletons.currentGame.TeamName="";
                }
                boolean team=(Singletons.currentGame.TeamName .equals(""));
                if (team==false)
                {
                    Singletons.GameState.SetState(GameStateType.quitteam);
                }
                else
                {
                    GameDialog.result = "";
                    GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("New_Team_Name"),
                            GameStateType.singleplayerdialog, GameStateType.endnewteam, GameStateType.restoresingleplayer);
                }
            }  break;

            // The follow-up for CreateTeam is loaduser directly, so no separate success case reads
            // the reply; the new team appears once the player is reloaded.
            case endnewteam: {
                String result = GameDialog.result;
                if (!result.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.loaduser);
                    Singletons.NetworkHelper.CreateTeam(result);
                } else {
                    Singletons.GameState.SetState(GameStateType.restoresingleplayer);
                }
            } break;
            // With no recorded new positions there is nothing to send, and the base is rebuilt at
            // once. Otherwise the positions are sent, and EndMovePostionSuccess clears the move
            // record. The game is cached in either case.
            case EndMovePostion: {
                    if (ObjectPositionHelper.currentMove.NewPositions==null || ObjectPositionHelper.currentMove.NewPositions.size()==0) {
                         Singletons.GameState.SetState(GameStateType.initsingle);
                    }
                    else {
                        Singletons.GameStatePending.SetState(GameStateType.EndMovePostionSuccess);
                        Singletons.NetworkHelper.UpdatePositions();
                   }
                    Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",Singletons.currentGame );
                   }
            break;
            // Clears ObjectPositionHelper only in this success state, so the recorded moves stay
            // in place until the update has succeeded.
            case EndMovePostionSuccess: {
               ObjectPositionHelper.Clear();
               Singletons.GameState.SetState(GameStateType.initsingle);
            } break;


            case resetgame: {

                GameDialog.DialogYESNO(ButtonLabelType.YESNO, buttonstage, Singletons.LanguageHelper.i18n.get("Create_New_Player"), GameStateType.singleplayerdialog,
                        GameStateType.newplayer, GameStateType.restoresingleplayer, true);

            } break;


            case newgameini: {
                InPlayerCreation=true;
                GameDialog.DialogYESNO(ButtonLabelType.NEWGAMEOLDGAME, buttonstage, Singletons.LanguageHelper.i18n.get("Choose"), GameStateType.singleplayerdialog,
                        GameStateType.newgame, GameStateType.newgameloadini,true);
            }  break;


            // Prompts for an existing account's code; newgameloadend then moves on to the password
            // prompt.
            case newgameloadini: {

                GameDialog.result = "";
                GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("Cosmic_Code"),
                        GameStateType.singleplayerdialog, GameStateType.newgameloadend, GameStateType.newgameini);
            } break;
            // A non-empty code stays in GameDialog.result, where
            // new_user_login_to_old_account_password moves it to result_previous before asking for
            // the password.
            case newgameloadend: { //OK Pressed
                if (!GameDialog.result.equals(""))
                {
                    Singletons.GameState.SetState(GameStateType.new_user_login_to_old_account_password);
                }
                else
                {
                    Singletons.GameState.SetState(GameStateType.newgameini);
                }
            }
            break;

            // Requests stats for the code in result. Unlike viewplayerini, it leaves currentGame
            // and the display list untouched.
            case viewplayerstatsini: {
                String code = GameDialog.result;
                if (!code.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.viewplayerstats_success);
                    Singletons.NetworkHelper.GetPlayerInfoStatsByCode(code);
                } else {
                    Singletons.GameState.SetState(GameStateType.restoresingleplayer);
                }
            } break;

            case viewplayerstats_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dtoyy = null;
                try {
                    dtoyy = json.fromJson(PlayerDTO.class, result);
                    if (dtoyy != null) {
                           GameDialog.DialogPlayerInfoV3(dtoyy,ButtonLabelType.OK, buttonstage, dtoyy.Name, GameStateType.singleplayerdialog,
                                GameStateType.restoresingleplayer);
                    } else {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                                GameStateType.initsingle, null, true);
                    }
                } catch (SerializationException ex) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.initsingle, null, true);
                    return;
                }

            }  break;

            // Clears the display list before the request, so it no longer holds the player's own
            // objects while the other player loads.
            case viewplayerini: {
                Singletons.MusicHelper.Play(MusicHelper.SoundEffect.ViewPlayer);
                Singletons.ObjectDisplaylist.clear();
                String code = GameDialog.result;
                if (!code.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.viewplayer_success);
                    Singletons.NetworkHelper.GetPlayerInfoByCode(code);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
            } break;

            // The viewed player replaces currentGame, with an empty GroupObjectList. lastOponent
            // keeps a separate parse for a later battle.
            case viewplayer_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dtoyy = null;
                try {
                    dtoyy = json.fromJson(PlayerDTO.class, result);
                    lastOponent = json.fromJson(PlayerDTO.class, result);
                    if (dtoyy == null) {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                                GameStateType.initsingle, null, true);
                        return;
                    }

                    dtoyy.GroupObjectList= new Array<GroupObjectDTO>(); //player is viewing another player
                    Singletons.currentGame = dtoyy;

                } catch (SerializationException ex) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Connection_Failed"), GameStateType.singleplayerdialog,
                            GameStateType.initsingle, null, true);
                    return;
                }

                // Removes every object whose tID contains "trp", walking backwards so that
                // removeIndex does not skip the following item.
                for (int j = Singletons.currentGame.BaseObjectList.size - 1; j >= 0; j--) {
                    if (Singletons.currentGame.BaseObjectList.get(j).tID.contains("trp")) {
                        Singletons.currentGame.BaseObjectList.removeIndex(j);
                    }
                }

                Singletons.WalkingHelper.init(Singletons.currentGame);
                Singletons.ObjectDisplaylist = Singletons.WalkingHelper.objlist;
                Singletons.Ults.ClearLUT();
                if (Singletons.currentGame.ID!=Config.GetPlayerID()) {
                      for (SimpleObject so:Singletons.ObjectDisplaylist)
                      {
                          so.baseObject.HasPendingType=false; //Disable - this is a viewing player
                          so.PendingState=GameStateType.none;
                      }
                }

                // Walls, the viewing HUD and the viewingplayer state are set up last, once the
                // display list is final.
                SimpleObjectLoader.UpdateWalls(Singletons.ObjectDisplaylist);
                BuildViewPlayerHUD();
                Singletons.GameState.SetState(GameStateType.viewingplayer);
            } break;

            case newgameloaded_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();

                PlayerDTO dtoyy = null;
                dtoyy = json.fromJson(PlayerDTO.class, result);

                if (dtoyy != null && !dtoyy.equals("")) {

                    Config.SavePlayerID(dtoyy.ID);
                    Singletons.currentGame=dtoyy;
                    InPlayerCreation=false;
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Success"), GameStateType.singleplayerdialog,
                            GameStateType.initsingle, null, true);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.newgameini, null, true);

                }
            }
            break;

            // Prompts for a name; newgame_race offers race selection only when the name is
            // non-empty.
            case newgame: {
                GameDialog.result = "";
                GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("New_Player_Name"), GameStateType.singleplayerdialog,
                        GameStateType.newgame_race, GameStateType.newgameini);
            } break;
            case newgame_race:
                if (!GameDialog.result.equals("")) {
                    GameDialog.DialogPlayerSelectRaceType(null,null, buttonstage, "",
                            GameStateType.singleplayerdialog, GameStateType.newgameend);
                } else {
                    Singletons.GameState.SetState(GameStateType.newgame);
                }
            break;
            // A chosen race creates the player from GameDialog.result and raceresult; without a
            // race, the flow returns to the name prompt.
            case newgameend: {
                String result = GameDialog.result;
                RaceType race = GameDialog.raceresult;
                if (race != null)
                {
                    Singletons.GameStatePending.SetState(GameStateType.newgame_success);
                    Singletons.NetworkHelper.CreateNewPlayer(result,race);
                }
                else {
                    Singletons.GameState.SetState(GameStateType.newgame);
                }
            } break;

            case loaduser:
                //No player ID saved yet: start from the version check
                if (Config.GetPlayerID().equals("")) {
                     Singletons.GameState.SetState(GameStateType.versioncheck);
                    return;
                }
                // loaduser_success is made pending before the player is requested by the saved ID.
                Singletons.GameStatePending.SetState(GameStateType.loaduser_success);Singletons.NetworkHelper.GetPlayer(Config.GetPlayerID());
                break;
            // On success, the new player's ID is saved and initsingle builds the new base. A null
            // reply shows the network-failed dialog and goes back to newgame.
            case newgame_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dtoyy = null;
                dtoyy = json.fromJson(PlayerDTO.class, result);
                Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",dtoyy );
                if (dtoyy != null) {
                    Config.SavePlayerID(dtoyy.ID);
                    Singletons.currentGame = dtoyy;

                    Singletons.GameState.SetState(GameStateType.initsingle);
                    InPlayerCreation=false;
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Network_Connection_Failed"), GameStateType.singleplayerdialog,
                            GameStateType.newgame, null, true);
                }
            }
            break;
            // Prefers the soft-cached LastGameLoaded copy and restores from it without any
            // request. The player is loaded from the server only when that cache entry is missing.
            case reloaduser: {
                PlayerDTO dtoyy = Singletons.CacheHelper.GetSoftObject("LastGameLoaded",PlayerDTO.class );
                if (dtoyy!=null) {
                    Singletons.currentGame = dtoyy;
                    Singletons.GameState.SetState(GameStateType.restoresingleplayer);
                } else  {
                    Singletons.GameState.SetState(GameStateType.loaduser);
                }
            }
            break;

            // Same cache preference as reloaduser, then continues the battle start through
            // battle_afterLoading_user.
            case reloaduserforbattle: {
                PlayerDTO dtoyy = Singletons.CacheHelper.GetSoftObject("LastGameLoaded",PlayerDTO.class );
                if (dtoyy!=null) {
                    Singletons.currentGame = dtoyy;
                    Singletons.GameState.SetState(GameStateType.battle_afterLoading_user);
                } else  {
                    Singletons.GameState.SetState(GameStateType.loaduser);
                }
            }
            break;
            case battle_afterLoading_user: {
                Singletons.GameState.SetState(GameStateType.battlenotifyserverbattle);
            } break;
            // Notifies the server of the battle, using the opponent code held in
            // GameDialog.result.
            case battlenotifyserverbattle: {

                Singletons.GameStatePending.SetState(GameStateType.battlenotifyserverofbattle_success);
                String code = GameDialog.result;
                Singletons.NetworkHelper.SendBattleNotice(code);
            }
            break;
            // "OK" starts the battle at once, and "OKF" shows Practice_Battle first and then
            // starts it. "NOF" refuses the repeated attack and returns to space or home, depending
            // on ViewSpaceScreen. Any other reply shows Failed.
            case battlenotifyserverofbattle_success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                if (result.equals("OK")) {
                    Singletons.GameState.SetState(GameStateType.startbattle2);
                }
                else if (result.equals("OKF")) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Practice_Battle"), GameStateType.singleplayerdialog,
                            GameStateType.startbattle2, null, true);
                }
                else if (result.equals("NOF")) {
                    if (ViewSpaceScreen==true) {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Repeat_Attack_Too_Quickly"), GameStateType.singleplayerdialog,
                                GameStateType.SearchingEnemiesini, null, true);
                    }
                    else
                    {
                        GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Repeat_Attack_Too_Quickly"), GameStateType.singleplayerdialog,
                                GameStateType.restoresingleplayer, null, true);
                    }
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }
            }
            break;
            case replay_over: {

                GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Replay_Finished"), GameStateType.singleplayerdialog,
                        GameStateType.reloaduser, null, true);
            }
            break;
            // Plays the replay sound, then requests the replay for the code in result; an empty
            // code cancels to reloaduser.
            case initReplayBattle: {
                Singletons.MusicHelper.Play(MusicHelper.SoundEffect.Replay);
                String code = GameDialog.result;
                if (!code.equals("")) {
                    Singletons.GameStatePending.SetState(GameStateType.initReplayBattle_sucess);
                    Singletons.NetworkHelper.GetBattleReplayByCode(code);
                } else {
                    //Cancel
                    Singletons.GameState.SetState(GameStateType.reloaduser);
                }
            }
            break;

            // Stores the replay in the "battle-ID" soft cache, which statReplayBattle reads, so
            // iniendreplay can restart it without another request.
            case initReplayBattle_sucess: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();

                replayDTO = json.fromJson(ReplayDTO.class, result);
                if (replayDTO != null) {
                    Singletons.CacheHelper.SaveSoftObject("battle-ID", replayDTO);
                    Singletons.GameState.SetState(GameStateType.statReplayBattle);
                    return;
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                }
            }  break;

            // Builds the replay board from currentGame against the replay's player2, names both
            // sides and builds the replay HUD. It then sets currentsecond to 1.1f and returns, so
            // replaybattle does not deploy anything on this pass.
            case statReplayBattle:
            {
                 ResetZoom();
                 highlightpoint=new Point(0,0);

                 replayDTO = Singletons.CacheHelper.GetSoftObject("battle-ID",ReplayDTO.class);
                if (replayDTO!=null) {
                    PlayerDTO player2 = replayDTO.player2;
                    EnemyName = Singletons.Ults.GetPlayerNameWithRank(player2.Name, player2.Rnk, false);
                    EnemyNameTeam = player2.TeamName;
                    VSplayerName = replayDTO.player1name;

                    Singletons.MusicHelper.MusicUpdate(null);
                    Singletons.Ults.ClearLUT();
                    Singletons.BattleHelper.init(Singletons.currentGame, player2);
                    Singletons.ObjectDisplaylist = Singletons.BattleHelper.displayobjlist;
                    SimpleObjectLoader.UpdateWalls(Singletons.ObjectDisplaylist);
                    BuildHUDBattleV2(true);
                    Singletons.GameState.SetState(GameStateType.replaybattle);
                    currentsecond=1.1f;
                    return;

                } else  {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                }
            } break;

            // Offers to restart the replay from the cache, or to continue to the player's notices.
            case iniendreplay: {
                 GameDialog.DialogYESNO(ButtonLabelType.YESNO, buttonstage, Singletons.LanguageHelper.i18n.get("Watch_Battle_Again"), GameStateType.singleplayerdialog,
                        GameStateType.statReplayBattle, GameStateType.PullPlayerNotices,true);
                        } break;

            // Requires lastOponent from viewplayer_success. The battle is built from currentGame
            // against that opponent, using the non-replay HUD, and currentsecond is set so the
            // first battle pass does not retarget.
            case startbattle2:
            {
                if (lastOponent != null) {
                    highlightpoint=new Point(0,0);
                    activebattleobject = null;
                    EnemyName = lastOponent.Name;
                    EnemyNameTeam = lastOponent.TeamName;
                    Singletons.MusicHelper.MusicUpdate(null);
                    Singletons.Ults.ClearLUT();
                    Singletons.BattleHelper.init(Singletons.currentGame, lastOponent);
                    Singletons.ObjectDisplaylist = Singletons.BattleHelper.displayobjlist;
                    SimpleObjectLoader.UpdateWalls(Singletons.ObjectDisplaylist);
                    BuildHUDBattleV2(false);
                    Singletons.GameState.SetState(GameStateType.battle);
                    currentsecond = 1.1f;
                }
                else
                {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.loaduser, null, true);
                }
            } break;
            // Retreating ends the battle through the same path as a finished battle.
            case retreat: {
                Singletons.GameState.SetState(GameStateType.iniendbattle);
            } break;
            // Appends an entry with a null T at the current counter, the marker at which
            // replaybattle stops. The sequence is tagged with the opponent's Code, saved as a
            // ReplayDTO under "battle-ID" so the last battle can be replayed, and sent to
            // ProcessBattle with iniendbattle_Success pending.
            case iniendbattle: {

                InBattle=false;
                Mode=GameScreenModeType.SinglePlayer;
                Singletons.BattleHelper.battleseq.list.add(new BattleSequenceDTO(null,Singletons.BattleHelper.counter,0,0));
                BattleListDTO battleseq = Singletons.BattleHelper.battleseq;
                battleseq.PlayerCode=lastOponent.Code;
                ReplayDTO replayi=new ReplayDTO();
                replayi.battle=battleseq;
                replayi.player2=lastOponent;
                replayi.player1name=Singletons.currentGame.Name;
                Singletons.CacheHelper.SaveSoftObject("battle-ID", replayi);

                Singletons.GameStatePending.SetState(GameStateType.iniendbattle_Success);
                Singletons.NetworkHelper.ProcessBattle(battleseq);

                //Remove this opponent from the space map enemy list

                 if (lastOponent!=null&&Singletons.ObjectDisplaylistSpaceEnemies!=null)
                     {
                        // Walks backwards so that remove(i) does not skip entries; every space
                        // asteroid belonging to this opponent is dropped.
                        for (int i=Singletons.ObjectDisplaylistSpaceEnemies.size()-1;i>=0;i--)
                        {
                                if (Singletons.ObjectDisplaylistSpaceEnemies.get(i).playerDTO.Code.equals(lastOponent.Code))
                                {
                                    Singletons.ObjectDisplaylistSpaceEnemies.remove(i);
                                }
                        }
                    }


            }    break;
            // Resets the zoom and shows the battle results; both follow-up states are reloaduser. A
            // reply that parses to nothing goes to NetworkFailed, whose OK also reloads the player.
            case iniendbattle_Success: {
                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                BattleResultsDTO battleresult = null;
                battleresult = json.fromJson(BattleResultsDTO.class, result);
                if (battleresult == null) {
                    Singletons.GameState.SetState(GameStateType.NetworkFailed);
                    break;
                }
                ResetZoom();
                GameDialog.DialogBattleV2(buttonstage, battleresult, GameStateType.singleplayerdialog,
                        GameStateType.reloaduser, GameStateType.reloaduser);
            } break;

            case newplayer: {
                GameDialog.result = "";
                GameDialog.DialogYESNO_TEXT_RESULT(buttonstage, Singletons.LanguageHelper.i18n.get("New_Player_Name"), GameStateType.singleplayerdialog,
                        GameStateType.newplayertype, GameStateType.restoresingleplayer);
            } break;



            case newplayertype: {

                // Spaces are removed before the checks, so " A b " is tested as "Ab". The test
                // compares the lower-cased name against each reserved substring, and a match shows
                // Name_Taken with newgame as the follow-up.
                String m = GameDialog.result.replace(" ","");

                //Blank or reserved names are rejected
                if (m.equals("") || m.toLowerCase().contains("jordan") || m.toLowerCase().contains("j0rdan")
                        || m.toLowerCase().contains("jord4n") || m.toLowerCase().contains("vexmoor")
                        || m.toLowerCase().contains("vexm00r") || m.toLowerCase().contains("vexmo0r")
                        || m.toLowerCase().contains("marlow") || m.toLowerCase().contains("elspeth")
                        || m.toLowerCase().contains("e1speth") || m.toLowerCase().contains("elspath")
                        || m.toLowerCase().contains("marlow")) {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Name_Taken"), GameStateType.singleplayerdialog,
                            GameStateType.newgame, null, true);
                }
                else {
                    GameDialog.DialogPlayerSelectRaceType(null,null,buttonstage, "",
                            GameStateType.singleplayerdialog, GameStateType.newplayerend);
                    }
            } break;
            // Creates the player from the entered name and chosen race; without a race, the flow
            // returns home.
            case newplayerend: {

                String result = GameDialog.result;
                RaceType race = GameDialog.raceresult;
                if (race != null)
                {
                    Singletons.GameStatePending.SetState(GameStateType.newplayer_success);
                    Singletons.NetworkHelper.CreateNewPlayer(result,race);
                }
                else
                {
                     Singletons.GameState.SetState(GameStateType.restoresingleplayer);
                }

            } break;
            // On success, saves the new player's ID, makes it currentGame and LastGameLoaded and
            // rebuilds the base through initsingle.
            case newplayer_success: {

                String result = Singletons.NetworkHelper.INetworkHelper.GetResult();
                PlayerDTO dtoyy = null;
                dtoyy = json.fromJson(PlayerDTO.class, result);


                if (dtoyy != null) {
                    Config.SavePlayerID(dtoyy.ID);
                    Singletons.currentGame = dtoyy;
                    Singletons.CacheHelper.SaveSoftObject("LastGameLoaded",dtoyy );

                    Singletons.GameState.SetState(GameStateType.initsingle);
                } else {
                    GameDialog.DialogOK(ButtonLabelType.OK, buttonstage, Singletons.LanguageHelper.i18n.get("Failed"), GameStateType.singleplayerdialog,
                            GameStateType.restoresingleplayer, null, true);
                }

            } break;


            case viewminioncount:
                {
                GameDialog.DialogMinionViewList(Singletons.currentGame.GroupObjectList, buttonstage, GameStateType.singleplayerdialog, GameStateType.reloaduser);
            }
            break;

            default:
                break;

        } //end of state machine


        // FakeThreadProcess runs only at the end of a pass in which all of these hold:
        // currentsecond is 0, loading is over, and the loaded game's Code equals the configured
        // player code. No battle or player creation may be in progress, and the state must be
        // single or one of the chat or moving-object states. Cases that returned earlier skip this
        // for the pass.
        if (currentsecond == 0 && GameLoading == false
                && Singletons.currentGame!=null &&Singletons.currentGame.Code.equals(Config.GetPlayerCode())
                && InBattle == false && InPlayerCreation == false
                &&
                (Singletons.GameState.GetState() == GameStateType.single ||
                        ValidChatStates() ||
                        ValidMovingObjectStates()  )

        ) {
            FakeThreadProcess();
        }


    }

    /*
     * Runs a libGDX screen's heads-up display and a polled tick over shared game state held in
     * Singletons. Each call to FakeThreadProcess advances two counters and refreshes the clock and
     * info widgets. It then either ages pending resource buildings or completes timed work-list
     * entries, caching the game after each completion. Three HUD builders clear buttonstage and
     * repopulate it for the view-space screen, the player view and battle, and their click listeners
     * change game state through Singletons.GameState. GetAccValueFromResource adds
     * currency from a network result and then rebuilds the HUD.
     */



    /**
     * Parses the latest network result string as ResourceAccValueDTO and adds its value to one
     * currency. For example, type storage with value 25 and EarnedCurrency 100 gives 125. A well
     * result adds to CommonCurrency instead, and any other type changes nothing but still triggers
     * the cache save and HUD rebuild. A null parse result skips the update, the save and the rebuild.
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
            SaveGameToCache();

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
 * hint message, and Back and Next buttons. Back reloads the player's own game, and Next asks
 * whether to search the next galaxy.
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
        TextProgressBar textGoldprogressBar = new TextProgressBar("Gold", 0f, Config.MAX_DISPLAY_SIZE, 1, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.chesticon));
        textGoldprogressBar.setValue(Singletons.currentGame.CommonCurrency);
        TextProgressBar textOilprogressBar = new TextProgressBar("Oil", 0f, Config.MAX_DISPLAY_SIZE, 1, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.oilicon));
        textOilprogressBar.setValue(Singletons.currentGame.EarnedCurrency);
        TextProgressBar textJetprogressBar = new TextProgressBar("Jet", 0f, Config.MAX_DISPLAY_SIZE, 1, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.jeticon));
        textJetprogressBar.setValue(Singletons.currentGame.RareCurrency);
        TextProgressBar textFlagprogressBar = new TextProgressBar("Flags", 0f, Config.MAX_DISPLAY_SIZE, 1, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.flagicon));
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

        btnback.addListener(new GameScreenSpaceViewBackListener(this));


        btnnext.addListener(new GameScreenNextGalaxyListener(this));


    }


    /**
     * Builds the player-view HUD. It clears the stage, then adds flags, oil and gold bars, the
     * player's name with rank, an optional team name, and Back and Attack buttons. Attack asks
     * whether to attack this player, and Back returns to the enemy search or the player's game.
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

            TextProgressBar textGoldprogressBar = new TextProgressBar("Gold", 0f, Config.MAX_DISPLAY_SIZE, 1, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.chesticon));
            textGoldprogressBar.setValue(Singletons.currentGame.CommonCurrency);
            TextProgressBar textOilprogressBar = new TextProgressBar("Oil", 0f, Config.MAX_DISPLAY_SIZE, 1, false, style, lblgoldstyle, Singletons.TextureDict.get(ObjectType.oilicon));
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


        btnnext.addListener(new GameScreenAttackPlayerListener(this));

        btnback.addListener(new GameScreenPlayerViewBackListener(this));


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
    Label.LabelStyle namestyle = new Label.LabelStyle();
    infostyle.font = Singletons.FontDict.get(FontType.DefaultLarger);
    infostyle.fontColor = Color.WHITE;
    lblgoldstyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

    btnstyle.fontColor = Color.WHITE;
    btnstyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
    namestyle.fontColor = Color.WHITE;
    namestyle.font = Singletons.FontDict.get(FontType.DefaultLarger);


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
    Label messagelable = new Label(  this.EnemyName, namestyle);
    Label teamname = new Label(this.EnemyNameTeam, btnstyle);
      Label vsname;
    Label vsplayername = null;


      // In results mode the shared namestyle turns orange; both messagelable and vsplayername
      // use it.
      if (showbattleresultsonly)
      {
          namestyle.fontColor = Color.ORANGE;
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
              vsplayername = new Label(this.VSplayerName, namestyle);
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
              vsplayername = new Label(this.VSplayerName, namestyle);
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

            btnview.addListener(new GameScreenBattleUnitListener(this));

        // Buttons fill the bottom-left row from left to right, each scaled by HUDHelper.
        BOTTOMLEFTTABLEWRAPPER.add(HUDHelper.Scalebutton(btnview)).expandX();

            anyinstack = true;
        }
    }


    // True only when no group has a positive count; it is computed in both modes.
    Singletons.BattleHelper.outofcharacterstodeploy = anyinstack == false;


    if (!showbattleresultsonly)
    {
        btnback.addListener(new GameScreenRetreatListener(this));


    }


    if (showbattleresultsonly )
    {

        btnback.addListener(new GameScreenBattleResultsExitListener(this));

        // The enemy label carries replayDTO.player2.Code. Its capture listener fires while the
        // event travels down to the target, before child listeners run.
        messagelable.setUserObject(replayDTO.player2.Code);
        messagelable.addCaptureListener(new GameScreenViewEnemyListener(this));


        // The opponent label carries currentGame.Code.
        vsplayername.setUserObject(Singletons.currentGame.Code);
        vsplayername.addCaptureListener(new GameScreenViewVsPlayerListener(this));


    }


}

    /*
     * Builds and runs the game's on-screen HUD and input routing on top of a world camera. resize
     * creates the world cameras, the scene2d Stage that holds the HUD, and an InputMultiplexer that
     * sends events to a keyboard adapter, then the Stage, then this class as a gesture listener.
     * BuildHUDEditor and BuildHUDSingle each clear that Stage and rebuild it, so they can run only
     * after resize has created it. Most button handlers only change the shared Singletons.GameState,
     * and the Stage's back-key override maps the current state to the next one. buttonhold is meant to
     * run every frame so a held deploy button repeats its action.
     */

	/**
	 * Clears activebattleobject unless some group of the same Type has a count above 1. For
	 * example, a group with count 1 leaves the flag false, so the object is dropped. A null object
	 * skips the check entirely.
	 */
	public void GetActiveDeploymentObject() {
		if (activebattleobject != null) {
			// ok , we need to make sure we have minions to deploy
			boolean hasMionions = false;
			for (GroupObjectDTO grpitem : Singletons.currentGame.GroupObjectList) {
				Gdx.app.log("",
						"minion count " + String.valueOf(grpitem.count));
				// The test is count above 1, not above 0, so a group that holds a single unit does
				// not count as having minions to deploy.
				if (grpitem.baseObject.Type == activebattleobject.Type
						&& grpitem.count > 1) {
					hasMionions = true;
				}
			}
			if (hasMionions == false) {
				activebattleobject = null;
				Gdx.app.log("", "need minion to deploy ");
			}
		}
	}

	/**
	 * Rebuilds the stage as the edit-mode HUD, with a Save button that returns to play, a red
	 * Destroy button, and a title with the object name label.
	 */
	public void BuildHUDEditor() {

		// Removes every actor left by an earlier build, so the two HUD builders replace each other
		// rather than stacking.
		buttonstage.clear();
		skin = new Skin();
		// Registers the larger font under the name "default" so labelStyle2 can fetch it back by
		// name; the name label keeps the smaller DefaultLarge font.
		skin.add("default", Singletons.FontDict.get(FontType.DefaultLarger));
		// create a Label style using our font and default background
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
		labelStyle.fontColor = Singletons.UISettings.GetBackgroundColor();
		Label.LabelStyle labelStyle2 = new Label.LabelStyle();
		labelStyle2.font = skin.getFont("default");
		labelStyle2.fontColor = Singletons.UISettings.GetBackgroundColor();

		// tables
		Table titleTable = new Table();
		// Every table fills the whole stage, so each one is placed only by its own alignment; they
		// overlap, and each shows in a different corner or edge.
		titleTable.setFillParent(true);
		titleTable.top();
		titleTable.left();

		Table btntabletopright = new Table();
		btntabletopright.setFillParent(true);
		btntabletopright.bottom();
		btntabletopright.right();
		btntabletopright.row().bottom().right();

		Table btntabletopleft = new Table();
		btntabletopleft.setFillParent(true);
		btntabletopleft.bottom();
		btntabletopleft.left();
		btntabletopleft.row().bottom().right();

		Table btntableleft = new Table();
		btntableleft.setFillParent(true);
		btntableleft.top();
		btntableleft.right();
		btntableleft.row().bottom().right();

		Table tableSetup = new Table();
		tableSetup.setFillParent(true);
		tableSetup.top();
		tableSetup.row().center().top();

		Table tableTouchGlass = new Table();
		tableTouchGlass.setFillParent(true);
		tableTouchGlass.bottom();
		tableTouchGlass.row().center().bottom();

		buttonstage.addActor(titleTable);
		buttonstage.addActor(btntabletopright);
		buttonstage.addActor(btntabletopleft);
		buttonstage.addActor(btntableleft);
		buttonstage.addActor(tableSetup);
		buttonstage.addActor(tableTouchGlass);

		
		// create a Label with our fixed button style and a Label style
		TextButton btnDestroy = new TextButton(
				Singletons.LanguageHelper.i18n.get("Destroy"),
				Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		// Tints the button red by multiplying its style colours by red.
		btnDestroy.setColor(Color.RED);
		TextButton btnSave = new TextButton(
				Singletons.LanguageHelper.i18n.get("Save"),
				Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));

		lblobjectname = new Label(Singletons.LanguageHelper.i18n.get("Name"),
				labelStyle);
		tableSetup.add(new Label(
				Singletons.LanguageHelper.i18n.get("Edit_Mode"), labelStyle2));
		tableSetup.row();
		tableSetup.add(lblobjectname).padTop(20);

		// set table as button wrapper table
		btntableleft.add(HUDHelper.GetSmallButtonWrapperTable(btnDestroy,
				Direction.upright)).top().left();
		titleTable
				.add(HUDHelper.GetSmallButtonWrapperTable(btnSave,
						Direction.upleft)).top().right();
		titleTable.row();

		btnSave.addListener(new GameScreenEditorSaveListener(this));

		btnDestroy.addListener(new GameScreenEditorDestroyListener(this));

	}

	/**
	 * Rebuilds the stage as the main play HUD: four currency bars at the top, a name label under
	 * them, and a 4-column grid of image buttons in the corners.
	 */
	public void BuildHUDSingle() {
		buttonstage.clear();

		skin = new Skin();
		skin.add("default", Singletons.FontDict.get(FontType.DefaultLarge));
		// create a Label style using our font and default background
		Label.LabelStyle labelStyle2 = new Label.LabelStyle();
		labelStyle2.font = skin.getFont("default");
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
		labelStyle.fontColor = Singletons.UISettings.GetBackgroundColor();
		// tables
		Table titleTable = new Table();
		titleTable.setFillParent(true);
		titleTable.top();
		titleTable.left();
		Table tablebattletop = new Table();
		tablebattletop.setFillParent(true);
		tablebattletop.top();
		tablebattletop.center();
		new Table();
		tablebattletop.setFillParent(true);
		tablebattletop.top();
		tablebattletop.center();

		Table btntabletopright = new Table();
		btntabletopright.setFillParent(true);
		btntabletopright.bottom();
		btntabletopright.right();
		btntabletopright.row().bottom().right();

		Table btntabletopleft = new Table();
		btntabletopleft.setFillParent(true);
		btntabletopleft.bottom();
		btntabletopleft.left();
		btntabletopleft.row().bottom().right();

		Table btntableleft = new Table();
		btntableleft.setFillParent(true);
		btntableleft.top();
		btntableleft.right();
		btntableleft.row().bottom().right();

		// create a Label with our fixed button style and a Label style

		ImageButton btnAir = new ImageButton(
				Singletons.ImageButtonDict.get(ImageButtonStyleType.AntennaSearch));
		ImageButton btnStore = new ImageButton(
				Singletons.ImageButtonDict.get(ImageButtonStyleType.Purchase));
		btnInfo = new ImageButton(
				Singletons.ImageButtonDict.get(ImageButtonStyleType.MagGlass));
		btnClock = new ImageButton(
				Singletons.ImageButtonDict.get(ImageButtonStyleType.Clock));
		btnConfig = new ImageButton(
				Singletons.ImageButtonDict.get(ImageButtonStyleType.SettingsMISC));
		ImageButton btnChatTeam = new ImageButton(
				Singletons.ImageButtonDict.get(ImageButtonStyleType.Chat));

		ProgressBarStyle pbs = new ProgressBarStyle();
		// Both drawables come from the Defaultv4 skin, and the one style object is shared by all
		// four bars.
		pbs.background = Singletons.SkinDict.get(SkinType.Defaultv4)
				.getDrawable("grey-60-window");
		pbs.progress = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable(
				"blue-60");
		// This sets the minimum width on the shared drawable, so it changes that drawable wherever
		// else the skin supplies it.
		pbs.progress.setMinWidth(60);

		labelStyle2.fontColor = Color.BLACK;
		// Each bar ranges from 0 to 9999999 in steps of 1, takes its starting value from the
		// current game, and draws its text in black through labelStyle2.
		TextProgressBar pbar1 = new TextProgressBar("Gold", 0, Config.MAX_DISPLAY_SIZE, 1,
				false, pbs, labelStyle2,
				Singletons.TextureDict.get(ObjectType.chesticon));
		pbar1.setValue(Singletons.currentGame.CommonCurrency);
		TextProgressBar pbar2 = new TextProgressBar("Oil", 0, Config.MAX_DISPLAY_SIZE, 1,
				false, pbs, labelStyle2,
				Singletons.TextureDict.get(ObjectType.oilicon));
		pbar2.setValue(Singletons.currentGame.EarnedCurrency);
		TextProgressBar pbar3 = new TextProgressBar("Jet", 0, Config.MAX_DISPLAY_SIZE, 1,
				false, pbs, labelStyle2,
				Singletons.TextureDict.get(ObjectType.jeticon));
		pbar3.setValue(Singletons.currentGame.RareCurrency);
		TextProgressBar pbar4 = new TextProgressBar("Flags", 0, Config.MAX_DISPLAY_SIZE, 1,
				false, pbs, labelStyle2,
				Singletons.TextureDict.get(ObjectType.flagicon));
		pbar4.setValue(Singletons.currentGame.score);

		// Gold sits above Flags in this two-row table, and an empty right cell follows each bar so
		// the bar can expand across the row.
		Table progresstable1 = new Table();
		progresstable1.row();
		progresstable1.add(pbar1).left().top().expandX().fillX();
		progresstable1.add().right();
		progresstable1.row();
		progresstable1.add(pbar4).left().top().expandX().fillX();
		progresstable1.add().right();

		Table progresstable2 = new Table();
		progresstable2.row();
		progresstable2.add(pbar2).left().top().expandX().fillX();
		progresstable2.add().right();
		progresstable2.row();
		progresstable2.add(pbar3).left().top().expandX().fillX();
		progresstable2.add().right();

		Table tableStatusBar = new Table();
		tableStatusBar.setFillParent(true);

		// Screens narrower than 1600 pixels get smaller padding. Either way Oil/Jet go in the left
		// column and Gold/Flags in the right.
		if (Gdx.graphics.getWidth() < 1600) {
			tableStatusBar.top().left().add(progresstable2).expandX()
					.fillX().padLeft(170).padRight(5).padTop(13);
			tableStatusBar.top().right().add(progresstable1).expandX()
					.fillX().padRight(170).padLeft(5).padTop(13);
		} else {
			tableStatusBar.top().left().add(progresstable2).expandX()
					.fillX().padLeft(480).padRight(80).padTop(60);
			tableStatusBar.top().right().add(progresstable1).expandX()
					.fillX().padRight(480).padLeft(80).padTop(60);
		}

		lblobjectnameply = new Label("", labelStyle);

		tableStatusBar.row().center();
		// A colspan of 2 centres the label under both status columns.
		tableStatusBar.add(lblobjectnameply).colspan(2);

		// set table as button wrapper table
		Table btntable = new Table();
		btntable.setFillParent(true);

		// The top row always has four cells: chat or an empty cell, two empty cells, then config.
		// This keeps config in the fourth column whether or not chat is shown.
		if (Singletons.ObjectMapHelper.DoesPlayerHaveTeamSatalite()) {
			btntable.left()
					.top()
					.add(HUDHelper.GetSmallButtonWrapperTable(btnChatTeam,
							Direction.upleft)).left();
		} else {
			btntable.left().top().add();
		}

		btntable.add();
		btntable.add();

		btntable
				.top()
				.right()
				.add(HUDHelper.GetSmallButtonWrapperTable(btnConfig,
						Direction.upright)).right();

		// empty middle row that pushes the bottom buttons down
		btntable.row().expandY();
		btntable.add().expandX();
		btntable.add().expandX();
		btntable.add().expandX();
		btntable.add().expandX();
		btntable.row();

		// The bottom row likewise keeps four cells: air transport or an empty cell, then info,
		// clock and store.
		if (Singletons.ObjectMapHelper.CurrentPlayerHasTransport()) {
			btntable
					.left()
					.bottom()
					.add(HUDHelper.GetSmallButtonWrapperTable(btnAir,
							Direction.downleft)).left();
		} else {
			btntable.left().bottom().add();
		}

		// Runs before btnClock is placed in the table, so any change it makes to the clock button
		// is already in place.
		CheckClockButton();
		btntable
				.right()
				.bottom()
				.add(HUDHelper.GetSmallButtonWrapperTable(btnInfo,
						Direction.downright)).right();
		btntable
				.right()
				.bottom()
				.add(HUDHelper.GetSmallButtonWrapperTable(btnClock,
						Direction.downright)).right();
		btntable
				.right()
				.bottom()
				.add(HUDHelper.GetSmallButtonWrapperTable(btnStore,
						Direction.downright)).right();

		// Start adding all tables to the stage
		buttonstage.addActor(btntable);
		buttonstage.addActor(tableStatusBar);

		pbar4.addListener(new GameScreenFlagRankingListener(this));
		
		pbar1.addListener(new GameScreenGoldHelpListener(this));
		pbar3.addListener(new GameScreenJetHelpListener(this));
		pbar2.addListener(new GameScreenOilHelpListener(this));

		btnInfo.addListener(new GameScreenObjectInfoListener(this));

		btnClock.addListener(new GameScreenTransitClockListener(this));

		btnChatTeam.addListener(new GameScreenChatListener(this));

		btnConfig.addListener(new GameScreenGameOptionsListener(this));
		btnAir.addListener(new GameScreenSpaceSearchListener(this));
		
		btnStore.addListener(new GameScreenStoreListener(this));
	
	}

	@Override
	public void resize(int width, int height) {

		// The world view is 10 tiles wide and its height keeps the screen's aspect. For example,
		// 1920x1080 gives 10 by 5.625, and with zoom 4.1 the default x is 5 * 4.1 = 20.5.
		float viewWidth = tileWidth * 10;
		float viewHeight = (float) height / width * viewWidth;
		defaultcam = new OrthographicCamera(viewWidth, viewHeight);
		defaultcam.position.set(viewWidth / 2, 0, 0);
		defaultcam.position.x = (viewWidth / 2) * zoomratio;
		defaultcam.zoom = zoomratio;
		defaultcam.update();

		cam = new OrthographicCamera(viewWidth, viewHeight);
		cam.position.set(viewWidth / 2, 0, 0);
		// A camera position saved in Singletons wins over the default, so the view returns to
		// where it was before the resize.
		if (Singletons.CameraPosition != null) {
			cam.position.x = Singletons.CameraPosition.x;
			cam.position.y = Singletons.CameraPosition.y;
		} else {
			cam.position.x = (viewWidth / 2) * zoomratio;// enables is draw at
															// far position
		}
		cam.zoom = zoomratio;
		cam.update();

		// set up a CameraController;
		// we wrap an InputProcessor to perform the controlling because so we
		// can share/multiplex the InputProcessor between multiple sources

		controller = new CameraController(cam, invIsotransform);
		// Both detectors use the same gesture settings. One sends gestures to the camera
		// controller and the other to this screen's GestureListener methods.
		gestureDetector = new GestureDetector(20, 0.5f, 2, 0.15f, controller);
		thisgestureDetector = new GestureDetector(20, 0.5f, 2, 0.15f, this);
		// Active only until the multiplexer below becomes the input processor, and the
		// controller's detector is not added to that multiplexer.
		Gdx.input.setInputProcessor(gestureDetector);
		// Lets the Android back key arrive as a key event, which the Stage's keyDown override
		// handles.
		Gdx.input.setCatchBackKey(true);

		buttonstage = new GameScreenBackKeyStage(this, new StretchViewport(width, height));
		// update the stage viewport and center its camera
		buttonstage.getViewport().update(width, height, true);

		// needed for keyboard input
		keyboardinput = new GameScreenKeyboardInput(this);

		InputMultiplexer multiplexer = new InputMultiplexer();
		Gdx.input.setInputProcessor(multiplexer);

		// make sure the order constraints of Gdx.input is not violated
		multiplexer.addProcessor(keyboardinput);
		multiplexer.addProcessor(buttonstage);
		multiplexer.addProcessor(thisgestureDetector);

		// Runs last, after the stage and input chain exist.
		RestoreGameStage();

	}

	/**
	 * Does nothing unless the chat dialog's scroll table exists. It then picks team, global or
	 * player notices from the current state.
	 */
	public void PullChat() {
		if (GameDialog.scrollTable != null) {
			if (Singletons.GameState.GetState() == GameStateType.teamchat) {
				// The pending state is set before the network request, so it is already in place
				// when the results come back to be processed.
				Singletons.GameStatePending
						.SetState(GameStateType.ProcessChatResultsTeam);
				Singletons.NetworkHelper.GetTeamNotice();
			} else if (Singletons.GameState.GetState() == GameStateType.globalchat) {
				Singletons.GameStatePending
						.SetState(GameStateType.ProcessChatResultsGame);
				Singletons.NetworkHelper.GetGlobalNotice();
			} else if (Singletons.GameState.GetState() == GameStateType.playernotice) {
				Singletons.GameStatePending
						.SetState(GameStateType.ProcessNoticeResults);
				Singletons.NetworkHelper.GetPlayerNotice();
			}
		}
	}

	/**
	 * Every group of the object's Type with a positive count rewrites the label, so when several
	 * match the last one wins. For example, count 3 shows "Deploy  (2)".
	 */
	public void UpdateButtonText(TextButton button, BaseObjectDTO theobject) {
		for (GroupObjectDTO gro : Singletons.currentGame.GroupObjectList) {
			if (gro.count > 0 && gro.baseObject.Type == theobject.Type) {
				button.setText(Singletons.LanguageHelper.i18n
						.get("Deploy")
						+ "  (" + String.valueOf(gro.count - 1) + ")");
			}
		}
	}

	/**
	 * Holding any listed button for more than 0.5 s sets it as the deploy object and moves to
	 * battle_deploy_char_multi. The counter then drops to 0.4, so while the hold continues it
	 * fires again about every 0.1 s.
	 */
	public void buttonhold(float delta) {
		onebuttonispress = false;
		for (TextButton btn : buttonList) {
			if (btn.isPressed()) {
				onebuttonispress = true;
				// The counter is shared, so if several buttons are pressed at once, each one adds
				// delta in the same frame.
				buttonsecondcounter += delta;
				if (buttonsecondcounter > 0.5) {
					BaseObjectDTO baseobj = (BaseObjectDTO) btn.getUserObject();
					Singletons.BattleHelper.deployobj = baseobj;
					UpdateButtonText(btn, baseobj);
					Singletons.GameState
							.SetState(GameStateType.battle_deploy_char_multi);
					buttonsecondcounter = 0.4f;

				}

			}
		}
		// Resetting only when nothing is pressed means switching from one button to another
		// without releasing keeps the time already held.
		if (onebuttonispress == false) {
			buttonsecondcounter = 0;
		}
	}

	/**
	 * Builds text in the Throwable.printStackTrace style by recursing. Suppressed exceptions get
	 * one more tab of indent, and each cause is printed after a "Caused by: " line at the same
	 * indent. For example, an exception with one cause produces its frames followed by the cause's
	 * frames.
	 */
	private String getStackTraceString(Throwable e, String indent) {
		StringBuilder sb = new StringBuilder();
		sb.append(e.toString());
		sb.append("\n");

		StackTraceElement[] stackTrace = e.getStackTrace();
		if (stackTrace != null) {
			for (StackTraceElement traceElement : stackTrace) {
				sb.append(indent);
				sb.append("\tat ");
				sb.append(traceElement);
				sb.append("\n");
			}
		}
		Throwable[] suppressedExceptions = e.getSuppressed();
		// Print suppressed exceptions indented one level deeper.
		if (suppressedExceptions != null) {
			for (Throwable throwable : suppressedExceptions) {
				sb.append(indent);
				sb.append("\tSuppressed: ");
				sb.append(getStackTraceString(throwable, indent + "\t"));
			}
		}

		Throwable cause = e.getCause();
		if (cause != null) {
			sb.append(indent);
			sb.append("Caused by: ");
			sb.append(getStackTraceString(cause, indent));
		}
		return sb.toString();
	}

    /*
     * Draws one frame of an isometric tile view and drives per-frame game logic from the screen's
     * render callback. Each frame runs the state step through ChangeState, clears the screen,
     * optionally draws a scrolling backdrop, then draws the map background, an optional placement
     * grid, and every object cell by cell through isoTransform, adding overlays via PrintInfoV4. A
     * timer that wraps every second (every 0.33 s in battle states) is then passed to the walking or
     * battle helper, and the UI stage is drawn last. The camera, sprite batch, shape renderer,
     * transforms and scratch vectors are fields reused across frames, so their contents are valid only
     * inside the step that sets them.
     */
@Override
public void render(float delta) {
    // A failure in the state step is logged locally and through NetworkHelper, then forces
    // GameLoading and the verioncheckerror state; the rest of this frame still draws, using the
    // new state.
    try {
        ChangeState();
    } catch (Exception ex) {
        String result = getStackTraceString(ex, "");

        Gdx.app.error("*****ERRROR**** = " + Singletons.GameState.GetState(), ex.getMessage() + " " + result);
        Singletons.NetworkHelper.WriteError(Singletons.GameState.GetState() + " " + ex.getMessage() + " " + result);
        GameLoading = true;
        Singletons.GameState.SetState(GameStateType.verioncheckerror);
    }
        stateTime += Gdx.graphics.getDeltaTime();
        // Only the color buffer is cleared, to fully transparent black.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        GL20 GL = Gdx.graphics.getGL20();
        GL.glClear(GL20.GL_COLOR_BUFFER_BIT);
        GL.glDisable(GL20.GL_CULL_FACE); //draws triangles in both winding directions
        // The animated backdrop is drawn only on high-performance devices and only when one has
        // been set.
        if (Singletons.Config.HighPerformanceDevice && Singletons.ScrollingBackground != null) {
            // currentsecond is 0 only on the first frame and the frame after a wrap, so the scroll
            // advances 0.0001 once per period rather than every frame.
            if (currentsecond == 0) {
                scrollTimer += 0.0001;
                if (scrollTimer > 1) {
                    scrollTimer = 0;
                }
            }

            Singletons.ScrollingBackground.setU(0);
            // The U window stays one texture wide while it slides: with scrollTimer 0.25 it spans
            // 0.25 to 1.25.
            Singletons.ScrollingBackground.setU(scrollTimer);
            Singletons.ScrollingBackground.setU2(1 + scrollTimer);

            // Drawing at MAX_ZOOM makes the backdrop fill the widest view regardless of the
            // player's zoom; the saved zoom is put back after the draw and applied at the next
            // cam.update.
            tmpcampos = cam.zoom;
            cam.zoom = Config.MAX_ZOOM;
            cam.update();
            spriteBatch.setProjectionMatrix(cam.combined);
            spriteBatch.setTransformMatrix(id);
            spriteBatch.begin();
            Singletons.ScrollingBackground.draw(spriteBatch);
            spriteBatch.end();
            cam.zoom = tmpcampos;
        }

        if (Singletons.GameState.GetState() == GameStateType.battle || Singletons.GameState.GetState() == GameStateType.battle_deploy_char || Singletons.GameState.GetState() == GameStateType.replaybattle) {

            // Shows remaining battle time as counter_max minus counter, e.g. 60 - 45 gives "Time
            // 15"; at zero or below the label is blanked.
            if (Singletons.BattleHelper.counter_max - Singletons.BattleHelper.counter > 0)
                score.setText(Singletons.LanguageHelper.i18n.get("Time") + "  " + (Singletons.BattleHelper.counter_max - Singletons.BattleHelper.counter));
            else
                score.setText("");
        }
        // Camera input is applied before cam.update so this frame's projection reflects it.
        controller.update();

        cam.update();
        spriteBatch.setProjectionMatrix(cam.combined);
        spriteBatch.setTransformMatrix(id);

        // The single-player dialog state draws no world at all; the searching state draws only its
        // own background and search objects.
        if (Singletons.GameState.GetState() != GameStateType.singleplayerdialog) {

            if (Singletons.GameState.GetState() != GameStateType.SearchingEnemies) {
                spriteBatch.begin();
                // The background is a fixed 50 by 34 world-unit quad at (-7, -17), independent of
                // the camera.
                backgroundimage.setSize(50, 34);
                backgroundimage.setPosition(-7, -17);
                backgroundimage.draw(spriteBatch);
                spriteBatch.end();

                // The batch is ended first because the grid helpers run their own ShapeRenderer
                // passes; drawing them before the objects keeps the objects on top of the grid.
                if (Singletons.GameState.GetState() == GameStateType.MovePosition) {
                    printGrid();
                    printGridBoundaryAndObjectSquares();
                }
                spriteBatch.begin();

                font.setColor(Color.WHITE);
                font.getData().setScale(.1f);
                Sort3(Singletons.ObjectDisplaylist);
                // Counts translucent transport ships so that no more are dimmed than
                // ObjectsInTransitCount reports: with 2 in transit and 3 ships, the first 2 drawn
                // are dimmed and the third is drawn normally.
                int transit_ship_display_counter = 0;



                if (Config.GAME_TYPE == GameType.ClashOfSantas && Singletons.GameState.GetState() == GameStateType.SearchingEnemies) {
                    OrderToPrint = Singletons.OrderToPrintISOSearching;
                } else {
                    OrderToPrint = Singletons.OrderToPrintISO;
                }

                int x, y;
                // Cells are visited in OrderToPrint order and later draws overlap earlier ones, so
                // this list sets the depth order of the isometric view.
                for (Point p : OrderToPrint) {

                    x = p.X;
                    y = p.Y;

                    // Each cell holds up to 8 objects in LUTdepthV3; the first null slot ends the
                    // cell, so slots must be filled from index 0 without gaps.
                    for (int i = 0; i < Config.DEPTH_SEARCH_IN_ONE_SQUARE; i++) {

                        SimpleObject obj;
                        obj = Singletons.LUTdepthV3[x][y][i];

                        if(obj==null){
                            break;
                        }



                        // convert aliases tempVector3, so it must be read before the next object
                        // reuses the vector.
                        Vector3 convert = tempVector3.set(obj.x, obj.y, 0);
                        convert.mul(isoTransform);

                /*
                nothing is drawn while waiting for the other player
                 */
                        if (Singletons.GameState.GetState() == GameStateType.NetworkWaiting || Singletons.GameState.GetState() == GameStateType.NetworkFailed)
                            continue;
                        // In MovePosition only walls and buildings are drawn, so the placement
                        // view is not cluttered by units.
                        if (Singletons.GameState.GetState() != GameStateType.MovePosition || (obj.classificationType == ObjectClassificationType.WALLorBUILDING)) {



                            // The object being placed gets a frame drawn before its sprite, 0.1
                            // left and below it and 0.3 larger; the info variant is used when it
                            // has no pending type and its PendingState is neither
                            // getAccValueFromResourceini nor none.
                            if (Singletons.GameState.GetState() == GameStateType.MovePositionPrep && obj == (Singletons.ObjectinMotion)) {
                                if (!obj.baseObject.HasPendingType && obj.PendingState != GameStateType.getAccValueFromResourceini && obj.PendingState != GameStateType.none) {
                                    // The vertical offsets match the sprite's own placement below:
                                    // a third of the height for large objects, 0.2 for single-tile
                                    // ones.
                                    if (obj.sizeWidth > 1) {
                                        spriteBatch.draw(Singletons.TextureDict.get(ObjectType.objectboundInfo).GetTextureByDirection(stateTime + obj.animationtiminginitial, obj.direction, obj.previousdirection), convert.x - .1f, convert.y - obj.sizeHieght / 3 - .1f, obj.sizeWidth + .3f, obj.sizeHieght + .3f);
                                    } else {
                                        spriteBatch.draw(Singletons.TextureDict.get(ObjectType.objectboundInfo).GetTextureByDirection(stateTime + obj.animationtiminginitial, obj.direction, obj.previousdirection), convert.x - .1f, convert.y - .2f - .1f, obj.sizeWidth + .3f, obj.sizeHieght + .3f);
                                    }
                                } else {
                                    if (obj.sizeWidth > 1) {
                                        spriteBatch.draw(Singletons.TextureDict.get(ObjectType.objectbound).GetTextureByDirection(stateTime + obj.animationtiminginitial, obj.direction, obj.previousdirection), convert.x - .1f, convert.y - obj.sizeHieght / 3 - .1f, obj.sizeWidth + .3f, obj.sizeHieght + .3f);
                                    } else {
                                        spriteBatch.draw(Singletons.TextureDict.get(ObjectType.objectbound).GetTextureByDirection(stateTime + obj.animationtiminginitial, obj.direction, obj.previousdirection), convert.x - .1f, convert.y - .2f - .1f, obj.sizeWidth + .3f, obj.sizeHieght + .3f);
                                    }
                                }
                            }

                            // In the player map view, transport ships (up to the in-transit count)
                            // and transport pods (while a minion is in transit) are drawn grey at
                            // 45% alpha instead of their own tint.
                            if(obj.color!=null) {

                                if (!IsViewPlayerMap()) {
                                    spriteBatch.setColor(obj.color);

                                } else {
                                    if (obj.baseObject != null && obj.baseObject.Type != null && obj.baseObject.Type == ObjectType.transportship && transit_ship_display_counter < Singletons.ObjectMapHelper.ObjectsInTransitCount()) {
                                        transit_ship_display_counter++;
                                        spriteBatch.setColor(0.7f, 0.7f, 0.7f, .45f);
                                    } else if (obj.baseObject != null && obj.baseObject.Type != null && obj.baseObject.Type == ObjectType.transportpod && Singletons.ObjectMapHelper.HasMinionInTransit()) {
                                        spriteBatch.setColor(0.7f, 0.7f, 0.7f, .45f);
                                    } else {
                                        spriteBatch.setColor(obj.color);
                                    }
                                }
                            }
                            else{
                                // An object with no color is drawn untinted.
                                spriteBatch.setColor(Color.WHITE);
                            }

                            // Objects larger than one tile are shifted down by a third of their
                            // height, e.g. height 3 moves the sprite down 1 unit; single-tile
                            // objects move down a fixed 0.2.
                            if ((obj.sizeWidth > 1) | (obj.sizeHieght > 1)) {
                                spriteBatch.draw(obj.objTexture.GetTextureByDirection(stateTime + obj.animationtiminginitial, obj.direction, obj.previousdirection), convert.x, convert.y - obj.sizeHieght / 3, obj.sizeWidth, obj.sizeHieght);
                            } else {

                                spriteBatch.draw(obj.objTexture.GetTextureByDirection(stateTime + obj.animationtiminginitial, obj.direction, obj.previousdirection), convert.x, convert.y - .2f, obj.sizeWidth, obj.sizeHieght);
                            }

                    /*
                    reset any special drawing color
                     */
                            spriteBatch.setColor(Color.WHITE);


                            // Objects in transit get a small clock icon, 0.8 units square, over
                            // their sprite.
                            if (obj.InTransit) {
                                spriteBatch.draw(Singletons.TextureDict.get(ObjectType.miniclock).GetTextureByDirection(stateTime + obj.animationtiminginitial, Direction.down, Direction.down), convert.x + .25f, convert.y - .2f - .1f, .8f, .8f);
                            }

                            // Overlays are drawn after the sprite, with the batch still open, so
                            // they appear above it.
                            PrintInfoV4(obj, convert.x, convert.y, stateTime);


                        }
                    }


                }
                spriteBatch.end();
            } else {
                spriteBatch.begin();
                searchingbackgroundimage.setSize(50, 34);
                searchingbackgroundimage.setPosition(-7, -17);
                searchingbackgroundimage.draw(spriteBatch);
                spriteBatch.end();
                printSpaceSearchObjects();
            }
        }
        // The period is 1 s outside battle and 0.33 s in battle states; on wrap the overshoot is
        // dropped, e.g. 0.98 + 0.05 = 1.03 becomes 0, and the helpers below receive that 0.
        currentsecond += Gdx.graphics.getDeltaTime();
        if (Singletons.GameState.GetState() != GameStateType.battle && Singletons.GameState.GetState() != GameStateType.battle_deploy_char && Singletons.GameState.GetState() != GameStateType.replaybattle) {

            if (currentsecond > 1)
                currentsecond = 0;
        } else {
            if (currentsecond > (.33))
                currentsecond = 0;
        }
        // Only one helper advances per frame: walking in the single, silent-waiting and
        // placement-prep states, or battle plus the battle map draw in the battle states.
        if (Singletons.GameState.GetState() == GameStateType.single || Singletons.GameState.GetState() == GameStateType.SilentNetworkWaitingini || Singletons.GameState.GetState() == GameStateType.MovePositionPrep) {

            Singletons.WalkingHelper.ProcessTimeStep(currentsecond);
        }
        else if (Singletons.GameState.GetState() == GameStateType.battle || Singletons.GameState.GetState() == GameStateType.battle_deploy_char || Singletons.GameState.GetState() == GameStateType.replaybattle) {
            Singletons.BattleHelper.ProcessTimeStep(currentsecond);
            renderMapV2();
        }
        printSelectedWeaponRange();
        // RenderStage acts as an in-progress marker: it is set while the stage acts and draws and
        // cleared afterward; if it is already set, the stage is skipped for this frame and a log
        // line is written.
        if(Singletons.RenderStage.GetState()==null) {
            Singletons.RenderStage.SetState(new Object());

           // Stage time is capped at 1/30 s, so a 0.2 s frame after a pause advances UI actions by
           // only about 0.033 s; buttonhold still gets the uncapped delta.
           buttonstage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
            buttonstage.draw();
            buttonhold(Gdx.graphics.getDeltaTime());

            Singletons.RenderStage.SetState(null);
        }
        else{
            Gdx.app.log("render", "cant print");

        }
}
/**
 * A 1x1 green texture is built once from a Pixmap and stretched to any bar size; the Pixmap is
 * freed after upload while the Texture stays cached.
 */
private Texture HealthGreenBars() {
    if (healthbar == null) {
        Pixmap pixmap = new Pixmap(1, 1, Format.RGB888);
        pixmap.setColor(Color.GREEN);
        pixmap.drawPixel(0, 0);
        healthbar = new Texture(pixmap); //remember to dispose of later
        pixmap.dispose();
    }
    return healthbar;
}
/**
 * Same lazy 1x1 scheme as the green bar, filled yellow.
 */
private Texture HealthYellowBars() {
    if (healthyellowbar == null) {
        Pixmap pixmap = new Pixmap(1, 1, Format.RGB888);
        pixmap.setColor(Color.YELLOW);
        pixmap.drawPixel(0, 0);
        healthyellowbar = new Texture(pixmap); //remember to dispose of later
        pixmap.dispose();
    }
    return healthyellowbar;
}
/**
 * Same lazy 1x1 scheme, but the pixel is filled with magenta.
 */
private Texture HealthMagentaBars() {
    if (healthmagentabar == null) {
        Pixmap pixmap = new Pixmap(1, 1, Format.RGB888);
        pixmap.setColor(Color.MAGENTA);
        pixmap.drawPixel(0, 0);
        healthmagentabar = new Texture(pixmap); //remember to dispose of later
        pixmap.dispose();
    }
    return healthmagentabar;
}
/**
 * Same lazy 1x1 scheme, filled red.
 */
private Texture HealthRedBars() {
    if (healthredbar == null) {
        Pixmap pixmap = new Pixmap(1, 1, Format.RGB888);
        pixmap.setColor(Color.RED);
        pixmap.drawPixel(0, 0);
        healthredbar = new Texture(pixmap); //remember to dispose of later
        pixmap.dispose();
    }
    return healthredbar;
}
/**
 * Draws the per-object overlays inside the already open sprite batch: health bars in battle
 * states, a pending-work arrow outside battle, and an emoji for idle NPCs outside battle.
 */
private void PrintInfoV4(SimpleObject obj, float convertx, float converty, float stateTime) {

        if (Singletons.GameState.GetState() == GameStateType.battle || Singletons.GameState.GetState() == GameStateType.battle_deploy_char || Singletons.GameState.GetState() == GameStateType.replaybattle) {

            if (obj.classificationType == ObjectClassificationType.NPC) {
                // Bar width is the health ratio times 0.65 units; with 30 of 100 the ratio is 0.3,
                // which is not below 0.3, so a yellow bar 0.195 wide is drawn.
                float health_per = (float) obj.currentHealth / (float) obj.maxHeath;

                // Negative health is clamped to 0 for the color choice, and a ratio of exactly 0
                // draws no bar at all.
                if(health_per<0){ health_per =0;}

                // Above 0.99 the bar is green, below 0.3 red, and yellow otherwise.
                if (health_per > .99f) {
                    spriteBatch.draw(HealthGreenBars(), convertx + .2f, converty + .7f, (((float) obj.currentHealth / (float) obj.maxHeath) * .65f), .2f);
                } else if (health_per == 0) {

                } else if (health_per < .3f) {
                    spriteBatch.draw(HealthRedBars(), convertx + .2f, converty + .7f, (((float) obj.currentHealth / (float) obj.maxHeath) * .65f), .2f);
                } else {
                    spriteBatch.draw(HealthYellowBars(), convertx + .2f, converty + .7f, (((float) obj.currentHealth / (float) obj.maxHeath) * .65f), .2f);
                }
            } else {
                // Non-NPC objects show a thinner 0.1-high bar, shifted right to 0.6, only once
                // they drop below 80% health.
                float health_per = (float) obj.currentHealth / (float) obj.maxHeath;
                if (health_per < .80f) {
                    spriteBatch.draw(HealthMagentaBars(), convertx + .6f, converty + .7f, (((float) obj.currentHealth / (float) obj.maxHeath) * .65f), .1f);
                }
            }

        } else if (Singletons.GameState.GetState() != GameStateType.MovePosition && obj.baseObject.HasPendingType && obj.baseObject.Type != ObjectType.teamstargate && obj.baseObject.Type != ObjectType.house) {

            // The screen point is recomputed from the grid position, so it matches convert from
            // the caller.
            ConvertPoints.set(obj.x, obj.y, 0);
            ConvertPoints.mul(isoTransform);

            ConvertEndPoints.set(obj.x + obj.sizeWidth, obj.y + obj.sizeHieght, 0);
            ConvertEndPoints.mul(isoTransform);


            float x = ConvertPoints.x + .6f;
            float y = ConvertPoints.y -.25f;
            spriteBatch.draw(Singletons.TextureDict.get(ObjectType.chromearrow).GetTextureByDirection(stateTime, Direction.down, Direction.down), x, y, 1.5f, 1.5f);
        }


        boolean IsBattleState = Singletons.GameState.GetState() == GameStateType.battle || Singletons.GameState.GetState() == GameStateType.battle_deploy_char || Singletons.GameState.GetState() == GameStateType.replaybattle;

            // This check runs after the battle branch and independently of it, so outside battle
            // an object can show both the arrow and an emoji.
            if (!IsBattleState && obj.classificationType == ObjectClassificationType.NPC && obj.direction == Direction.idle && obj.Emoji != null && obj.Emoji !=ObjectType.minionChatNone) {

                ConvertPoints.set(obj.x, obj.y, 0);
                ConvertPoints.mul(isoTransform);

                ConvertEndPoints.set(obj.x + obj.sizeWidth, obj.y + obj.sizeHieght, 0);
                ConvertEndPoints.mul(isoTransform);


                float x = ConvertPoints.x + .1f;
                float y = ConvertPoints.y + .4f;
                // The emoji is drawn 0.7 units square, 0.1 right and 0.4 above the object's screen
                // point.
                spriteBatch.draw(Singletons.TextureDict.get(obj.Emoji).GetTextureByDirection(stateTime, Direction.down, Direction.down), x, y, .7f, .7f);
            }
}
/**
 * Runs only in MovePosition; with isoTransform as the renderer transform, all coordinates here are
 * grid units.
 */
private void printGridBoundaryAndObjectSquares() {
    if (Singletons.GameState.GetState() == GameStateType.MovePosition) {

        renderer.setProjectionMatrix(cam.combined);
        renderer.setTransformMatrix(isoTransform);


        renderer.begin(ShapeRenderer.ShapeType.Line);
        renderer.setColor(Color.WHITE);
        // The 1 to 36 boundary square is drawn twice, the second pass 0.02 units offset, because
        // Line mode draws one-pixel lines and the doubled lines read as thicker.
        renderer.line(1, 1, 36, 1);
        renderer.line(1, 1, 1, 36);
        renderer.line(36, 36, 1, 36);
        renderer.line(36, 36, 36, 1);

        renderer.line(1, 0.98f, 36, 0.98f);
        renderer.line(0.98f, 1, 0.98f, 36);
        renderer.line(36, 35.98f, 1, 35.98f);
        renderer.line(35.98f, 36, 35.98f, 1);

        renderer.end();

        // Walls and buildings get yellow outlines drawn four times at 0.01-unit steps for a
        // thicker look.
        renderer.begin(ShapeRenderer.ShapeType.Line);
        for (SimpleObject obj : Singletons.ObjectDisplaylist) {
            if (obj.classificationType == ObjectClassificationType.WALLorBUILDING) {
                renderer.setProjectionMatrix(cam.combined);
                renderer.setTransformMatrix(isoTransform);

                // The object being moved is skipped here and outlined in red below instead.
                if (Singletons.ObjectinMotion != null && Singletons.ObjectinMotion == obj) continue;

                renderer.setColor(Color.YELLOW);
                renderer.rect(obj.x, obj.y, obj.sizeWidth, obj.sizeHieght);
                renderer.rect(obj.x + .01f, obj.y + .01f, obj.sizeWidth, obj.sizeHieght);
                renderer.rect(obj.x + .02f, obj.y + .02f, obj.sizeWidth, obj.sizeHieght);
                renderer.rect(obj.x + .03f, obj.y + .03f, obj.sizeWidth, obj.sizeHieght);
            }
        }

        // The red outline uses five offset rectangles so the object being moved stands out from
        // the yellow ones.
        if (Singletons.ObjectinMotion != null) {
            renderer.setColor(Color.RED);
            renderer.rect(Singletons.ObjectinMotion.x + .04f, Singletons.ObjectinMotion.y + .03f, Singletons.ObjectinMotion.sizeWidth, Singletons.ObjectinMotion.sizeHieght);
            renderer.rect(Singletons.ObjectinMotion.x, Singletons.ObjectinMotion.y, Singletons.ObjectinMotion.sizeWidth, Singletons.ObjectinMotion.sizeHieght);
            renderer.rect(Singletons.ObjectinMotion.x + .01f, Singletons.ObjectinMotion.y + .01f, Singletons.ObjectinMotion.sizeWidth, Singletons.ObjectinMotion.sizeHieght);
            renderer.rect(Singletons.ObjectinMotion.x + .02f, Singletons.ObjectinMotion.y + .02f, Singletons.ObjectinMotion.sizeWidth, Singletons.ObjectinMotion.sizeHieght);
            renderer.rect(Singletons.ObjectinMotion.x + .03f, Singletons.ObjectinMotion.y + .03f, Singletons.ObjectinMotion.sizeWidth, Singletons.ObjectinMotion.sizeHieght);



        }
        renderer.end();
    }
}

    /*
     * Draws an isometric tile map (a grid, enemy asteroid bases, battle transport objects and weapon
     * range overlays) through one shared SpriteBatch and ShapeRenderer, and turns tap, pan and pinch
     * gestures into tile picks, object moves and camera changes. For drawing, tile coordinates go
     * through isoTransform into world space. For input, touches go back through cam.unproject and
     * invIsotransform, then are truncated to integer tile indices. Most shared state lives in
     * Singletons: the game state machine, the object in motion, the display lists and the stored
     * camera position. Gestures mainly advance that state machine, for example MovePositionPrep to
     * iniMovePosition to MovePosition.
     */

	/**
	 * Draws a range overlay over the selected object only while it is being prepared or moved. The
	 * overlay is the object's footprint enlarged and shifted left and down so it surrounds the
	 * sprite.
	 */
	private void printSelectedWeaponRange() {

		if (Singletons.GameState.GetState() == GameStateType.MovePositionPrep
				|| Singletons.GameState.GetState() == GameStateType.MovePosition
				) {
			if (Singletons.ObjectinMotion != null) {
				spriteBatch.begin();
				SimpleObject curobj = Singletons.ObjectinMotion;
				tempVector3.set(curobj.x, curobj.y, 0);
				// Maps tile (x, y) into world space; every draw path also lowers the sprite by a
				// third of its height.
				tempVector3.mul(isoTransform);

				if (curobj.baseObject.Type == ObjectType.cannon) {
					// attack
					switch (curobj.attackRange) {
					// Range 2 enlarges by .60 and shifts .10, so a 1x1 object gets a 1.6x1.6
					// overlay starting .10 left of it.
					case 2:
						spriteBatch.draw(

								Singletons.TextureDict.get(ObjectType.attackbound1).GetTextureByDirection(
										stateTime + curobj.animationtiminginitial, curobj.direction,
										curobj.previousdirection),
								tempVector3.x - .10f,
								tempVector3.y - (((curobj.sizeHieght + .3f)) / 3f) - .10f,
								curobj.sizeWidth + .60f, curobj.sizeHieght + .60f

						);
						break;
					// Range 3 enlarges by 1 and shifts .20 left, giving a 2x2 overlay for a 1x1
					// object.
					case 3:
						spriteBatch.draw(

								Singletons.TextureDict.get(ObjectType.attackbound1).GetTextureByDirection(
										stateTime + curobj.animationtiminginitial, curobj.direction,
										curobj.previousdirection),
								tempVector3.x - .20f, tempVector3.y - ((curobj.sizeHieght + (1f)) / 3f),
								curobj.sizeWidth + 1f, curobj.sizeHieght + 1f

						);
						break;
					// Range 4 enlarges by 3 and shifts 1 left and down, so a 1x1 object gets a 4x4
					// overlay centred on it.
					case 4:
						spriteBatch.draw(

								Singletons.TextureDict.get(ObjectType.attackbound1).GetTextureByDirection(
										stateTime + curobj.animationtiminginitial, curobj.direction,
										curobj.previousdirection),
								tempVector3.x - 1f, tempVector3.y - ((curobj.sizeHieght) / 3f) - 1f,
								curobj.sizeWidth + 3f, curobj.sizeHieght + 3f

						);
						break;
					default:
						// error icon for an unsupported range
						spriteBatch.draw(

								Singletons.TextureDict.get(ObjectType.erroricon).GetTextureByDirection(
										stateTime + curobj.animationtiminginitial, curobj.direction,
										curobj.previousdirection),
								tempVector3.x - .10f, tempVector3.y - ((curobj.sizeHieght) / 3f) - .10f,
								curobj.sizeWidth + .3f, curobj.sizeHieght + .3f

						);
						break;
					}
				} else if (curobj.baseObject.Type == ObjectType.trap) {

					spriteBatch.draw(

							Singletons.TextureDict.get(ObjectType.attackbound1).GetTextureByDirection(
									stateTime + curobj.animationtiminginitial, curobj.direction,
									curobj.previousdirection),
							tempVector3.x - .10f, tempVector3.y - ((curobj.sizeHieght) / 3f) - .10f,
							curobj.sizeWidth + .3f, curobj.sizeHieght + .3f

					);
				}
				spriteBatch.end();
			}
		}
	}

	/**
	 * Draws each enemy asteroid base from Singletons.ObjectDisplaylistSpaceEnemies and positions
	 * its label over it inside the same batch, so the labels are laid out in world units.
	 */
	private void printSpaceSearchObjects() {
		spriteBatch.begin();
		for (PlayerAsteroid curbempire : Singletons.ObjectDisplaylistSpaceEnemies) {
			SimpleObject curobj = curbempire.AsteroidBase;
			tempVector3.set(curobj.x, curobj.y, 0);
			tempVector3.mul(isoTransform);
			spriteBatch.draw(
					curobj.objTexture.GetTextureByDirection(stateTime + curobj.animationtiminginitial, curobj.direction,
							curobj.previousdirection),
					tempVector3.x, tempVector3.y - ((curobj.sizeHieght) / 3f), curobj.sizeWidth, curobj.sizeHieght

			);
			curbempire.BaseLabel.setX(tempVector3.x + .05f);
			curbempire.BaseLabel.setSize(curobj.sizeWidth, curobj.sizeHieght);
			curbempire.BaseLabel.setY(tempVector3.y - ((curobj.sizeHieght) / 3f) + 1.4f);
			// The scale is tiny because the batch works in world units, where one tile is about
			// one unit, not in pixels.
			curbempire.BaseLabel.setFontScale(.03f);
			curbempire.BaseLabel.draw(spriteBatch, 1);
		}
		spriteBatch.end();
	}

	/**
	 * Draws the grid lines in tile units, because isoTransform is set as the renderer's transform
	 * and the shape renderer applies the isometric projection itself.
	 */
	private void printGrid() {
		renderer.setProjectionMatrix(cam.combined);
		renderer.setTransformMatrix(isoTransform);
		renderer.begin(ShapeRenderer.ShapeType.Line);
		renderer.setColor(Color.BLUE);
		// Each (i, j) pass draws a horizontal line at y=j from x=i to 36 and a vertical line at
		// x=i from y=j to 36. For example, i=1, j=36 gives the top row spanning x 1..36. Together
		// the passes cover the 1..36 square.
		for (int i = 1; i < 36; i++) {
			for (int j = 36; j > 0; j--) {
				// Render a line in our map

				renderer.line(i, j - .03f, 36f, j - .03f);
				renderer.line(i, j - .02f, 36f, j - .02f);
				renderer.line(i, j, 36f, j);

				renderer.line(i, j, i, 36f);

				renderer.line(i - .02f, j, i - .02f, 36f);
				renderer.line(i - .03f, j, i - .03f, 36f);
			}
		}
		renderer.end();
	}

	/**
	 * Draws the battle transport objects from BattleHelper, each tinted by its own color or reset
	 * to opaque white.
	 */
	private void renderMapV2() {
		if (deployTileX != -1) {
			spriteBatch.begin();

			for (SimpleObject curobj : Singletons.BattleHelper.displayTransportobjlist) {

				if (curobj.color != null) {
					spriteBatch.setColor(curobj.color);
				} else {
					// The color is set explicitly for every object so no tint carries over from
					// the previous one on the shared batch.
					spriteBatch.setColor(Color.WHITE);
				}

				tempVector3.set(curobj.x, curobj.y, 0.0f);
				tempVector3.mul(isoTransform);

				spriteBatch
						.draw(
								curobj.objTexture.GetTextureByDirection(stateTime + curobj.animationtiminginitial,
										curobj.direction, curobj.previousdirection),
								tempVector3.x, tempVector3.y - ((curobj.sizeHieght) / 3f), curobj.sizeWidth,
								curobj.sizeHieght

						);
			}

			spriteBatch.end();
		}
	}



	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Turns off the GL blending and 2D texturing state.
		GL20 gl = Gdx.graphics.getGL20();
		gl.glDisable(GL20.GL_BLEND);
		gl.glDisable(GL20.GL_TEXTURE_2D);

	}

	public void SetScreenMode(GameScreenModeType ScreenMode) {
		Mode = ScreenMode;
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// Stores the zoom at the start of each touch, the base that zoom() multiplies.
		initialzoom = zoomratio;

		return false;
	}

	/**
	 * Lists the battle and replay states in which the map ignores taps. The plain battle state is
	 * not in this set, which lets tap reach its deployment branch.
	 */
	public boolean IsCurrentStateABattleState() {
		GameStateType curstate = Singletons.GameState.GetState();
		if (curstate == GameStateType.replaybattle) {
			return true;
		}
		if (curstate == GameStateType.restorebattle) {
			return true;
		}
		if (curstate == GameStateType.startbattle2) {
			return true;
		}
		if (curstate == GameStateType.battlenotifyserverofbattle_success) {
			return true;
		}
		if (curstate == GameStateType.battlenotifyserverbattle) {
			return true;
		}
		if (curstate == GameStateType.battle_afterLoading_user) {
			return true;
		}
		if (curstate == GameStateType.reloaduserforbattle) {
			return true;
		}
		if (curstate == GameStateType.statReplayBattle) {
			return true;
		}
		if (curstate == GameStateType.initReplayBattle_sucess) {
			return true;
		}
		if (curstate == GameStateType.initReplayBattle) {
			return true;
		}
		if (curstate == GameStateType.iniendreplay) {
			return true;
		}
		if (curstate == GameStateType.battle_deploy_char) {
			return true;
		}
		if (curstate == GameStateType.battle_deploy_char_multi) {
			return true;
		}

		return false;
	}

	/**
	 * Returns true when the map is neither in a battle nor showing another
	 * player's map
	 */
	public boolean IsViewPlayerMap() {

		GameStateType curstate = Singletons.GameState.GetState();

		if (IsCurrentStateABattleState()) {
			return false;
		}

		if (curstate == GameStateType.viewingplayer) {
			return false;
		}
		if (curstate == GameStateType.viewplayerini) {
			return false;
		}
		if (curstate == GameStateType.viewplayer_success) {
			return false;
		}

		// The plain battle state is checked here because IsCurrentStateABattleState leaves it out.
		if (curstate == GameStateType.battle) {
			return false;
		}

		return true;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {

		Gdx.app.log("Tap", "state = " + Singletons.GameState.GetState() + " " + InPlayerCreation);

		// Taps are ignored until loading finishes; the dialog and player-viewing states below are
		// ignored the same way.
		if (GameLoading) {
			Gdx.app.log("Tap", "GAMELOADING = true");
			return false;
		}

		if (Singletons.GameState.GetState() == GameStateType.singleplayerdialog) {
			return false;
		}
		if (Singletons.GameState.GetState() == GameStateType.viewingplayer) {
			return false;
		}
		if (Singletons.GameState.GetState() == GameStateType.viewplayerini) {
			return false;
		}
		if (Singletons.GameState.GetState() == GameStateType.viewplayer_success) {
			return false;
		}

		if (IsCurrentStateABattleState()) {
			Gdx.app.log("Tap", "BATTLESTATE");
			return false;
		}

		// Screen point to tile: unproject to world, apply invIsotransform, truncate. A world point
		// mapping to (3.7, 5.2) picks tile (3, 5). The cast truncates toward zero, so -0.5 also
		// becomes 0.
		touch.set(x, y, 0);
		if (cam == null) {
			Gdx.app.error("Tap", "CAM = null");
			return false;
		}

		cam.unproject(touch);

		touch.mul(invIsotransform);
		pickedTileX = (int) touch.x;
		pickedTileY = (int) touch.y;

		// In battle, a tap deploys only on an in-bounds tile marked in ValidPositionToDeply, and
		// only once highlightpoint exists. GetActiveDeploymentObject runs after every valid deploy
		// tap, even without an active object. This branch always returns false.
		if (Singletons.GameState.GetState() == GameStateType.battle) {

			if (Singletons.Ults.IsLocationValidInBounds(pickedTileX, pickedTileY)) {
				boolean points = Singletons.BattleHelper.ValidPositionToDeply[pickedTileX][pickedTileY];

				Gdx.app.log("", "deploy pos =" + points);

				if (highlightpoint != null && points) {

					highlightpoint.X = pickedTileX;
					highlightpoint.Y = pickedTileY;

					if (activebattleobject != null) {
						Singletons.BattleHelper.deployobj = activebattleobject;
						Singletons.GameState.SetState(GameStateType.battle_deploy_char);
					}

					GetActiveDeploymentObject();
				}

			}

			Gdx.app.error("TAP", "INVALIDPOS " + pickedTileX + "x " + pickedTileY + "- " + x + "x " + y);

			return false;
		}

		// Only the player who owns the current game may select or move objects; other players'
		// maps stop here.
		if (!Singletons.currentGame.Code.equals(Config.GetPlayerCode())) {
			Gdx.app.error("TAP", "!PLAYERCODE");
			return false;
		}

		// In enemy search, tapping an object that carries a PlayerCode hands that code to
		// GameDialog and enters viewplayerini, a state whose taps are then ignored above.
		if (Singletons.GameState.GetState() == GameStateType.SearchingEnemies) {
			SimpleObject objfound = Singletons.Ults.GetFirstMovableObjectPosEnemySearch(pickedTileX, pickedTileY);
			if (objfound != null && objfound.PlayerCode != null) {

				GameDialog.result = objfound.PlayerCode;
				Singletons.GameState.SetState(GameStateType.viewplayerini);
			}

			return true;
		}

		Gdx.app.log("GestureDetectorTest - main", "tap at " + pickedTileX + ", " + pickedTileY + ", count: " + count);

		// Off-bounds tiles still search for objects by brute force. In MovePosition a found object
		// is relocated to GetPositionforPurchasedItem, and both its model and display coordinates
		// are updated before Move so they stay in step. In other states the found object starts a
		// move.
		if (!Singletons.Ults.IsLocationValidInBounds(pickedTileX, pickedTileY)) {

			SimpleObject objfound = Singletons.Ults.GetLastMovableObjectPosBruteForceSearch(pickedTileX, pickedTileY);
			if (Singletons.GameState.GetState() == GameStateType.MovePosition) {
				if (objfound != null) {
					// just move to another position
					Point newx = Singletons.Ults.GetPositionforPurchasedItem(objfound);
					objfound.baseObject.x = newx.X;
					objfound.baseObject.y = newx.Y;

					objfound.x = newx.X;
					objfound.y = newx.Y;

					ObjectPositionHelper.Move(objfound.baseObject);
					return true;
				}
			} else {
				if (objfound != null) {
					Singletons.ObjectinMotion = objfound;
					Singletons.GameState.SetState(GameStateType.iniMovePosition);
					return true;
				}

			}

			// With no object found, an active move ends, while preparation returns to the single
			// state.
			if (Singletons.GameState.GetState() == GameStateType.MovePosition || Singletons.GameState
					.GetState() == GameStateType.iniMovePosition) {

				Singletons.GameState.SetState(GameStateType.EndMovePostion);

			} else if (Singletons.GameState.GetState() == GameStateType.MovePositionPrep
					|| Singletons.GameState.GetState() == GameStateType.iniMovePosition) {
				Singletons.GameState.SetState(GameStateType.single);
			}

			return false;
		}

		SimpleObject objfound = Singletons.Ults.GetObjectAroundPosition(pickedTileX, pickedTileY, null);

		if (objfound != null) {

			// Blocks camera panning so the drag that follows can move this object instead.
			canPan = false;
			if (Singletons.GameState.GetState() == GameStateType.MovePositionPrep) {
				// In preparation, a single tap on the already selected object starts the move.
				if (count == 1) {
					if (objfound == Singletons.ObjectinMotion) {
						Singletons.ObjectinMotion = objfound;
						Singletons.GameState.SetState(GameStateType.iniMovePosition);
						return true;
					}
				} else {
					// a repeated tap on a storage facility opens its pending state
					if (objfound.baseObject.Type == ObjectType.teamstargate
							|| objfound.baseObject.Type == ObjectType.house) {
						Singletons.GameState.SetState(objfound.PendingState);
						return true;
					}
				}
			}

			// NPC objects are never selected. For others, a pending action takes priority outside
			// MovePosition. It clears the flag, restarts the countdown from accinterval, records
			// the object ID for NetworkHelper, and switches to the object's PendingState.
			if (objfound.classificationType != ObjectClassificationType.NPC) {
				// serves as base for a pending action on single tap
				if (objfound.baseObject.HasPendingType == true
						&& Singletons.GameState.GetState() != GameStateType.MovePosition) {
					objfound.baseObject.HasPendingType = false;

					objfound.baseObject.PendingStateCoutdown = objfound.baseObject.accinterval;
					Singletons.NetworkHelper.NextResourceIDforAccValue = objfound.baseObject.ID;

					Singletons.ObjectinMotion = objfound;

					Singletons.GameState.SetState(objfound.PendingState);
				} else if (Singletons.GameState.GetState() == GameStateType.MovePosition) {
					Singletons.ObjectinMotion = objfound;
					Singletons.GameState.SetState(GameStateType.iniMovePosition);
				} else if (!InBattle) {
					Singletons.ObjectinMotion = objfound;
					Singletons.GameState.SetState(GameStateType.MovePositionPrep);
				}

			}

		}
		// Tapping empty ground cancels preparation. During a move it drops the selection and
		// re-enables camera panning.
		if (objfound == null && Singletons.GameState.GetState() == GameStateType.MovePositionPrep) {

			Singletons.GameState.SetState(GameStateType.single);
			return true;

		} else if (objfound == null && Singletons.GameState.GetState() == GameStateType.MovePosition) {
			if (lblobjectname != null) {
				lblobjectname.setText("");
			}

			Singletons.ObjectinMotion = null;
			canPan = true;
			ActivePanning = true;

		}

		// return false so pan works
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	/**
	 * Converts each drag point to a tile, then decides between starting a move, dropping the
	 * selection, dragging the selected object, or panning the camera.
	 */
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		boolean used = false;

		touch.set(x, y, 0);
		if (cam != null) {

			cam.unproject(touch);

			touch.mul(invIsotransform);
			pickedTileX = (int) touch.x;
			pickedTileY = (int) touch.y;
			Gdx.app.log("pan : ", "x" + pickedTileX + " y" + pickedTileY + "canPan " + canPan + " Active pan = "
					+ ActivePanning);
			// In preparation, a drag that starts on the selected object switches to
			// iniMovePosition.
			if (Singletons.ObjectinMotion != null
					&& Singletons.GameState.GetState() == GameStateType.MovePositionPrep) {
				// start moving when the drag begins on the selected object
				touch.set(x, y, 0);
				cam.unproject(touch);
				touch.mul(invIsotransform);
				pickedTileX = (int) touch.x;
				pickedTileY = (int) touch.y;
				SimpleObject curmotion = Singletons.Ults.GetObjectAroundPosition(pickedTileX, pickedTileY,
						Singletons.ObjectinMotion);
				if (curmotion == Singletons.ObjectinMotion && curmotion != null) {
					Singletons.GameState.SetState(GameStateType.iniMovePosition);
					return true;
				}
			}

			// Before a drag is active, it must start on the selected object. Otherwise the
			// selection is dropped and the camera may pan.
			if (Singletons.ObjectinMotion != null && !ActivePanning) {
				// try to reselect

				touch.set(x, y, 0);
				cam.unproject(touch);
				touch.mul(invIsotransform);
				pickedTileX = (int) touch.x;
				pickedTileY = (int) touch.y;

				SimpleObject objfound = Singletons.Ults.GetObjectAroundPosition(pickedTileX, pickedTileY,
						Singletons.ObjectinMotion);
				if (objfound == null || objfound != Singletons.ObjectinMotion) {
					// selected object not under the touch, reset everything
					Gdx.app.log("", "OBJECT NOT FOUND IN REPANNING");
					Singletons.ObjectinMotion = null;
					canPan = true;
					return true;
				} else if (objfound != null && objfound == Singletons.ObjectinMotion) {
					// we found the item, go into normal pannning mode
					ActivePanning = true;

				}
			}

			if (Singletons.GameState.GetState() == GameStateType.MovePosition) {

				touch.set(x, y, 0);
				if (cam != null) {

					cam.unproject(touch);

					touch.mul(invIsotransform);
					pickedTileX = (int) touch.x;
					pickedTileY = (int) touch.y;

					// During a move, only tiles valid for the editor are considered. A tile held
					// by another object, or one where the object would not fit, consumes the event
					// without moving anything.
					if (Singletons.Ults.IsLocationValidForEditor(pickedTileX, pickedTileY)) {

						if (Singletons.ObjectinMotion != null
								&& Singletons.GameState.GetState() == GameStateType.MovePosition) {
							SimpleObject objtemp = Singletons.Ults.GetLastMovableObjectPosBruteForceSearch(pickedTileX,
									pickedTileY);
							if (objtemp != Singletons.ObjectinMotion && objtemp != null) {
								// another object occupies this tile, ignore it
								return true;

							}

							if (!Singletons.Ults.DoesObjectFitatPositionBruteForce(pickedTileX, pickedTileY,
									Singletons.ObjectinMotion)) {
								return true;
							}

							if (canPan && objtemp == Singletons.ObjectinMotion && objtemp != null) {
								canPan = false;
							}
							if (Singletons.ObjectinMotion == null) {
								canPan = true;
							}

							// The object's model and display coordinates are both set to the tile;
							// the final position is committed in panStop.
							if (!canPan) {
								// move the object in motion to the picked location
								Singletons.ObjectinMotion.baseObject.x = pickedTileX;
								Singletons.ObjectinMotion.baseObject.y = pickedTileY;
								Singletons.ObjectinMotion.x = pickedTileX;
								Singletons.ObjectinMotion.y = pickedTileY;
								ActivePanning = true;

							}
						}

						if (canPan) {
							// we are not panning with an object in motion
							// location is valid
							cam.position.add(-deltaX * cam.zoom * desenstive, cam.zoom * deltaY * desenstive, 0);

							updateZoomBounds();
						}

						used = true;
					}
				}

			} else {
				// Outside a move, every drag pans the camera freely.
				cam.position.add(-deltaX * cam.zoom * desenstive, cam.zoom * deltaY * desenstive, 0);

				updateZoomBounds();

			}
		}
		// True only when a MovePosition drag landed on an editor-valid tile.
		return used;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {

		// Ends the drag and, during a move, commits the object's final tile through
		// ObjectPositionHelper.Move.
		ActivePanning = false;

		if (Singletons.GameState.GetState() == GameStateType.MovePosition && Singletons.ObjectinMotion != null) {

			ObjectPositionHelper.Move(Singletons.ObjectinMotion.baseObject);
		}

		return false;
	}

	/**
	 * Resets both cameras to the widest allowed zoom and clamps the position for it.
	 */
	private void ResetZoom() {
		zoomratio = Config.MAX_ZOOM;
		cam.zoom = zoomratio;
		defaultcam.zoom = zoomratio;
		Gdx.app.log("zoom:", " " + zoomratio);

		updateZoomBounds();

	}

	/**
	 * Function called when the camera is zoomed. Clamps the zoom between
	 * Config.MIN_ZOOM and Config.MAX_ZOOM and keeps the camera inside the map
	 * borders.
	 */
	@Override
	public boolean zoom(float initialDistance, float distance) {

		// The ratio is initialDistance/distance times the start zoom. Spreading fingers from 100
		// to 200 at initialzoom 4 gives 2 before clamping; a smaller camera zoom shows less of the
		// map. defaultcam must be non-null here.
		zoomratio = MathUtils.clamp(((initialDistance / distance) * initialzoom), Config.MIN_ZOOM, Config.MAX_ZOOM);

		cam.zoom = zoomratio;
		defaultcam.zoom = zoomratio;
		Gdx.app.log("zoom:", " " + zoomratio);
		updateZoomBounds();
		return false;
	}

	public void CleanSingleItemOnlyAtPosition() {
		// NO position should have more than 1 object
		// if so then there is a broken piece of code somewhere.
		List<SimpleObject> objects = Singletons.ObjectDisplaylist;
		// Walks backward so removing the current index does not shift the entries still to visit.
		// An object at a shared position goes to BaseObjectHelper.addNewBaseObject and leaves the
		// display list.
		for (int row = objects.size() - 1; row > 0; row--) {

			Gdx.app.log("count:", " " + row);
			SimpleObject curobj = objects.get(row);
			int exist = Singletons.Ults.GetObjectCountatPosition(curobj.x, curobj.y);
			if (exist > 1) {
				Singletons.BaseObjectHelper.addNewBaseObject(curobj.baseObject);

				objects.remove(row);
			}

		}
	}

	/**
	 * Stores the camera position and keeps the camera inside the edges of the
	 * map for the current zoom. Also used for panning.
	 */
	public void updateZoomBounds() {

		// Creates the shared camera position lazily and records cam's position, leaving early when
		// cam or its position is missing.
		if (Singletons.CameraPosition == null) {
			Singletons.CameraPosition = new Vector2(0, 0);
		}
		if (cam != null) {
			if (cam.position != null) {
				Singletons.CameraPosition.x = cam.position.x;
				Singletons.CameraPosition.y = cam.position.y;

			} else {
				return;
			}

		} else {
			return;
		}

		// Bounds scale with (zoomratio-1)/3.2. At zoomratio 4.1 this is 0.96875, giving x bounds
		// 13.56..22.47 (x is reset to 13.47 when below) and y bounds -1.41..0.25. At zoom 1 the
		// factor is 0, so x ranges 0..37 and y -14..8.
		camscale_process = zoomratio - 1;

		camscale_process = camscale_process / 3.2f;

		if (cam.position.x < (14) * camscale_process) {
			cam.position.x = (13.90f) * camscale_process;

			Sprite ScrollingBackground = Singletons.ScrollingBackground;

		}

		if (cam.position.y < -1 + ((camscale_process - 1) * (13))) {
			cam.position.y = -1 + ((camscale_process - 1) * (13));
		}

		if (cam.position.x > 37 - ((15) * camscale_process)) {
			cam.position.x = 37 - ((15) * camscale_process);
		}

		if (cam.position.y > (1 - (camscale_process)) * (8)) {
			cam.position.y = (1 - (camscale_process)) * (8);
		}
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}
}
