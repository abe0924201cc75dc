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
package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.PlayerAsteroid;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.GameScreenModeType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.ObjectPositionHelper;
import com.pritelor.demoOne.utils.Point;
import com.pritelor.demoOne.utils.Singletons;
import java.util.List;

/**
 * The Screen lifecycle methods are mostly empty; the real work is in the private draw helpers and
 * the GestureListener callbacks, which read and change Singletons.GameState.
 */
public class GameScreen implements Screen, GestureListener {

	// Tile chosen as deploy position during a battle
	public static Point highlightpoint;

	// Object deployed on the next valid battle tap
	BaseObjectDTO activebattleobject;

	/**
	 * Cleared when a tap in MovePosition lands on no object; it stays null unless assigned
	 * elsewhere, so that clear is guarded.
	 */
	private Label lblobjectname;

	// Current Screen Mode
	public GameScreenModeType Mode = GameScreenModeType.SinglePlayer;

	// Transform from tile coordinates to screen coordinates
	private Matrix4 isoTransform = null;
	/**
	 * Must be the inverse of isoTransform, because tap and pan rely on it to turn unprojected
	 * world points back into tile coordinates.
	 */
	private Matrix4 invIsotransform = null;
	// Spritebatch through which we draw all the sprites
	public SpriteBatch spriteBatch = null;

	// Orthographic camera to display the map
	OrthographicCamera cam = null;

	// A vector to capture input
	// Unproject our touch to figure out which tile the player touched
	private Vector3 touch = null;

	/**
	 * Holds -1 until the first tap or pan; tap and pan overwrite it on every gesture with the
	 * truncated tile under the finger.
	 */
	private int pickedTileX = -1;
	private int pickedTileY = -1;
	/**
	 * renderMapV2 draws transport objects only when this differs from -1.
	 */
	private int deployTileX = -1;

	// Zoom
	private float desenstive = .01f;
	/**
	 * Current camera zoom; zoom() clamps it to Config.MIN_ZOOM..Config.MAX_ZOOM and copies it to
	 * both cameras.
	 */
	public float zoomratio = 4.1f;
	/**
	 * Snapshot of zoomratio taken in touchDown, so a pinch scales from the zoom at the start of
	 * the gesture rather than compounding every frame.
	 */
	private float initialzoom = 1;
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
	// end

	boolean GameLoading = true;
	/**
	 * Read only in tap; when true, tapping an object does not put it into MovePositionPrep.
	 */
	boolean InBattle = false;
	boolean InPlayerCreation = false;
	// for borders
	ShapeRenderer renderer;

	/**
	 * Scratch vector reused for every object's screen position, so each draw must set it before
	 * use.
	 */
	private Vector3 tempVector3;

	/**
	 * Animation clock; each object adds its own animationtiminginitial offset so identical sprites
	 * are not in sync.
	 */
	private float stateTime;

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
					spriteBatch.setColor(1f, 1f, 1f, 1f);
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
	 * Scratch scale factor shared only within updateZoomBounds.
	 */
	private float camscale_process;

	/**
	 * Kept at the same zoom as cam in zoom() and ResetZoom.
	 */
	OrthographicCamera defaultcam;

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

}
