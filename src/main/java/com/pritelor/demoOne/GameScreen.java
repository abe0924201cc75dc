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

public class GameScreen implements Screen, GestureDetector.GestureListener {
    /**
     * Static, so one value is shared by every GameScreen and can be read without a screen
     * reference.
     */
    public static Point highlightpoint;
    private final Sprite searchingbackgroundimage;
    private Sprite backgroundimage;
    private GameStateType PreviousGameStage;
    private Texture healthbar;
    private Texture healthcyanbar;
    private Texture healthredbar;
    private Texture healthyellowbar;
    private List<Point> OrderToPrint;
    private Label score;
    private StringBuilder stringBuilder;
    private Skin skin;
    private BitmapFont font;
    private Vector3 tempVector3;
    private Vector3 ConvertPoints;
    private final Vector3 ConvertEndPoints;
    private int ThreadResourceCounter;
    private ImageButton btnClock;
    private ImageButton btnConfig;
    private ImageButton btnInfo;
    private ImageButton btnTeam;
    Stage buttonstage;
    private Label lblobjectname;
    private Label lblobjectnameply;
    private int CountDownTurn;
    private ParticleEffect effect;
    // tiled background
    private TiledDrawable tiledDrawable;
    ShapeRenderer renderer;
    ShapeRenderer renderer2;
    BaseObjectDTO activebattleobject;
    private PlayerDTO lastOponent;
    private String EnemyName;
    private String EnemyNameTeam;
    private String JoinTeamStatusResponse;
    private String VSplayerName;
    private ReplayDTO replayDTO;
    private boolean onebuttonispress;

    public GameScreenModeType Mode = GameScreenModeType.SinglePlayer;
    // Transformation matrix (cache it!)
    private Matrix4 isoTransform = null;
    private Matrix4 invIsotransform = null;
    private Matrix4 id = null;
    private Matrix4 OriginalProjection;
    public SpriteBatch spriteBatch = null;
    /**
     * 37 by 37 is the same bound that Sort3 clamps tile coordinates to.
     */
    private int[][] map = null;
    private Texture textureTileset = null;
    private TextureRegion[] tileSet = null;
    OrthographicCamera cam = null;
    OrthographicCamera defaultcam;
    CameraController controller;
    private float camscale_process;
    private float tmpcampos;
    private float scrollTimer;
    /**
     * A tile is twice as wide as it is high, the 2:1 shape the isometric matrix produces: one step
     * along tile x moves a point 0.5 across and 0.25 down.
     */
    private float tileWidth = 1.0f;
    private float tileHeight = 0.5f;
    private Vector3 touch = null;

    private GameStateType previousstate = GameStateType.STARTING;
    /**
     * -1 means no tile is picked or chosen for deployment, and ResetAllVaribles restores this same
     * value.
     */
    private int pickedTileX = -1;
    private int pickedTileY = -1;
    private int deployTileX = -1;
    private int deployTileY = -1;

    private float stateTime;
    pathfinding_A_Star_v7 star = new pathfinding_A_Star_v7();
    private Scheduler scheduleActions = null;
    private float movement = 0.0f;
    private float desenstive = 0.01f;
    public float zoomratio = 4.1f;
    private float currentsecond = 0.0f;
    private float buttonsecondcounter = 0.0f;
    private float initialzoom = 1.0f;
    private int ThreadSecondCounter = 6;
    private int ThreadPlayerNoticeCounter = 0;
    private List<TextButton> buttonList = new ArrayList<TextButton>();
    public boolean ViewSpaceScreen = false;
    private boolean canPan = false;
    private boolean ActivePanning = false;
    private boolean upgradefromInfoDialog = false;
    boolean GameLoading = true;
    boolean InBattle = false;
    boolean InPlayerCreation = false;
    private final Json json = new Json();
    // scroll screen
    private GestureDetector thisgestureDetector;
    GestureDetector gestureDetector;
    private InputProcessor keyboardinput;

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
        map = new int[37][37];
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
        skin = new Skin();
        font = new BitmapFont();
        renderer = new ShapeRenderer();
        renderer2 = new ShapeRenderer();
        //
        GL20 gl20 = Gdx.graphics.getGL20();
        gl20.glEnable(GL20.GL_BLEND);
         gl20.glEnable(GL20.GL_TEXTURE_2D);
        gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        spriteBatch = new  SpriteBatch();
        map = new int[37][37];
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

 for (int x = 0; x <   37; x++)
            {
                for (int y = 0; y <   37; y++)
                {
                    for (int z = 0; z <  8; z++) {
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
                if (tempy >= 37)
                {
                    tempy = 36;
                }
                if (tempx >= 37)
                {
                    tempx = 36;
                }

               // Slots fill in list order. A ninth object on the same tile finds no null slot and
               // is left out of the table.
               for (int i = 0; i < 8; i++)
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
}
