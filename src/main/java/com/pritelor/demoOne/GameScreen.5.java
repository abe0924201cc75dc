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
package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.GameType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.CameraController;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.Point;
import com.pritelor.demoOne.utils.Singletons;
import java.util.List;

/**
 * Acts as both the libGDX screen and a gesture listener; all drawing assumes a live GL context on
 * the render thread.
 */
public class GameScreen implements Screen, GestureListener {
    public SpriteBatch spriteBatch = null;
OrthographicCamera cam = null;
Stage buttonstage;
private List<Point> OrderToPrint;
CameraController controller;
/**
 * Frame-time accumulator that drops back to 0 at the end of render once it passes the period for
 * the current state; the helpers and the backdrop scroll read it.
 */
private float currentsecond = 0;
/**
 * Total elapsed time used as the animation clock; each object adds its own animationtiminginitial
 * so identical objects do not animate in lockstep.
 */
private float stateTime;
boolean GameLoading = true;
private Label score;
/**
 * Horizontal texture offset of the scrolling backdrop, kept in [0, 1] by wrapping back to 0.
 */
private float scrollTimer;
/**
 * Maps grid coordinates (x, y) to screen coordinates; used both to place sprites and as the
 * ShapeRenderer transform so grid lines line up with sprites.
 */
private Matrix4 isoTransform = null;
private Matrix4 id = null;
private Sprite backgroundimage;
private final Sprite searchingbackgroundimage;
private BitmapFont font;
ShapeRenderer renderer;
/**
 * Scratch vector reused for every object so no Vector3 is allocated per draw; its value is
 * overwritten on the next object.
 */
private Vector3 tempVector3;
private Vector3 ConvertPoints;
private final Vector3 ConvertEndPoints;
/**
 * Holds the player's zoom while the camera is briefly forced to MAX_ZOOM for the backdrop.
 */
private float tmpcampos;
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

                font.setColor(1f, 1f, 1f, 1);
                font.setScale(.1f);
                Sort3(Singletons.ObjectDisplaylist);
                // Counts translucent transport ships so that no more are dimmed than
                // ObjectsInTransitCount reports: with 2 in transit and 3 ships, the first 2 drawn
                // are dimmed and the third is drawn normally.
                int transit_ship_display_counter = 0;



                if (Config.GameType_2 == GameType.ClashOfSantas && Singletons.GameState.GetState() == GameStateType.SearchingEnemies) {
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
                    for (int i = 0; i < 8; i++) {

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
                                spriteBatch.setColor(1, 1, 1, 1);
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
                            spriteBatch.setColor(1, 1, 1, 1);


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
 * Cached texture, created on first use and reused every frame afterward.
 */
private Texture healthbar;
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
private Texture healthyellowbar;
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
private Texture healthcyanbar;
/**
 * Same lazy 1x1 scheme, but the pixel is filled with magenta.
 */
private Texture HealthCyanBars() {
    if (healthcyanbar == null) {
        Pixmap pixmap = new Pixmap(1, 1, Format.RGB888);
        pixmap.setColor(Color.MAGENTA);
        pixmap.drawPixel(0, 0);
        healthcyanbar = new Texture(pixmap); //remember to dispose of later
        pixmap.dispose();
    }
    return healthcyanbar;
}
private Texture healthredbar;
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
                    spriteBatch.draw(HealthCyanBars(), convertx + .6f, converty + .7f, (((float) obj.currentHealth / (float) obj.maxHeath) * .65f), .1f);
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

                renderer.setColor(1, 1, 0, 1);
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
}
