/*
 * Builds and runs the game's on-screen HUD and input routing on top of a world camera. resize
 * creates the world cameras, the scene2d Stage that holds the HUD, and an InputMultiplexer that
 * sends events to a keyboard adapter, then the Stage, then this class as a gesture listener.
 * BuildHUDEditor and BuildHUDSingle each clear that Stage and rebuild it, so they can run only
 * after resize has created it. Most button handlers only change the shared Singletons.GameState,
 * and the Stage's back-key override maps the current state to the next one. buttonhold is meant to
 * run every frame so a held deploy button repeats its action.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.GroupObjectDTO;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ImageButtonStyleType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.CameraController;
import com.pritelor.demoOne.utils.HUDHelper;
import com.pritelor.demoOne.utils.ProgressBarE.ProgressBarStyle;
import com.pritelor.demoOne.utils.Singletons;
import com.pritelor.demoOne.utils.TextProgressBar;
import java.util.ArrayList;
import java.util.List;

public class GameScreen implements Screen, GestureListener {

	/**
	 * Passed as-is to the CameraController built in resize; it stays null in the code here.
	 */
	private Matrix4 invIsotransform = null;
	OrthographicCamera cam = null;

	/**
	 * Camera at the default zoom and starting position, rebuilt on every resize alongside cam.
	 */
	OrthographicCamera defaultcam;
	/**
	 * Buttons polled by buttonhold; each one's user object must be a BaseObjectDTO, because
	 * buttonhold casts it without a check.
	 */
	private List<TextButton> buttonList = new ArrayList<TextButton>();
	/**
	 * Seconds the current press has been held, summed across frames by buttonhold and reset to
	 * zero once no listed button is pressed.
	 */
	private float buttonsecondcounter = 0;
	private boolean onebuttonispress;

	// Conversions between Screen Coordinates and World Coordinates
	// viewWidth / Gdx.graphics.getWidth() = viewHeight /
	// Gdx.graphics.getHeight()
	// viewWidth / viewHeight = Gdx.graphics.getWidth() /
	// Gdx.graphics.getHeight()
	// viewHeight * Gdx.graphics.getWidth() / Gdx.graphics.getHeight() =
	// viewWidth
	CameraController controller;
	BaseObjectDTO activebattleobject;
	GestureDetector gestureDetector;
	private GestureDetector thisgestureDetector;

	/**
	 * Used as the zoom of both cameras and as the multiplier of their starting x position, so
	 * changing it moves the start view as well as scaling it.
	 */
	public float zoomratio = 4.1f;
	private float tileWidth = 1f;
	/**
	 * Created in resize, so any HUD builder called before the first resize finds it null.
	 */
	Stage buttonstage;

	private Label lblobjectname;
	private Label lblobjectnameply;
	private ImageButton btnConfig;
	private ImageButton btnInfo;
	private ImageButton btnClock;
	/**
	 * First processor in the multiplexer; because every branch returns false, keys always go on to
	 * the stage as well.
	 */
	private InputProcessor keyboardinput;
	/**
	 * Replaced on every HUD build; the chat dialog in BuildHUDSingle uses whatever skin was built
	 * last.
	 */
	private Skin skin;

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
		btnDestroy.setColor(1, 0, 0, 1);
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

		btnSave.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				try {
					Singletons.GameState.SetState(GameStateType.play);
				} catch (Exception ex) {
					NetworkErrorHelper.ErrorHandler(ex,
							Singletons.LanguageHelper.i18n.get("ErrorUpdating"));
				}
			}
		});

		btnDestroy.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				try {
					// The flag is set before the two state changes, so it is already true when
					// either state is entered; the state passes through play before ending in
					// battle_deploy.
					Singletons.BattleHelper.destroyselectedobject = true;
					Singletons.GameState.SetState(GameStateType.play);
					Singletons.GameState.SetState(GameStateType.battle_deploy);

				} catch (Exception ex) {
					NetworkErrorHelper.ErrorHandler(ex,
							Singletons.LanguageHelper.i18n.get("ErrorUpdating"));
				}
			}
		});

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
		TextProgressBar pbar1 = new TextProgressBar("Gold", 0, 9999999, 1,
				false, pbs, labelStyle2,
				Singletons.TextureDict.get(ObjectType.chesticon));
		pbar1.setValue(Singletons.currentGame.CommonCurrency);
		TextProgressBar pbar2 = new TextProgressBar("Oil", 0, 9999999, 1,
				false, pbs, labelStyle2,
				Singletons.TextureDict.get(ObjectType.oilicon));
		pbar2.setValue(Singletons.currentGame.EarnedCurrency);
		TextProgressBar pbar3 = new TextProgressBar("Jet", 0, 9999999, 1,
				false, pbs, labelStyle2,
				Singletons.TextureDict.get(ObjectType.jeticon));
		pbar3.setValue(Singletons.currentGame.RareCurrency);
		TextProgressBar pbar4 = new TextProgressBar("Flags", 0, 9999999, 1,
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

		// All four bars show the same NotAvailable message when they fire a change event.
		pbar4.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				try {
					Singletons.DialogHelper.showSimpleMessageDialog(Responses.NotAvailable);
				} catch (Exception ex) {
					NetworkErrorHelper.ErrorHandler(ex,
							Singletons.LanguageHelper.i18n.get("ErrorUpdating"));
				}
			}
		});
		
		pbar1.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				try {
					Singletons.DialogHelper.showSimpleMessageDialog(Responses.NotAvailable);
				} catch (Exception ex) {
					NetworkErrorHelper.ErrorHandler(ex,
							Singletons.LanguageHelper.i18n.get("ErrorUpdating"));
				}
			}
		});
		pbar3.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				try {
					Singletons.DialogHelper.showSimpleMessageDialog(Responses.NotAvailable);
				} catch (Exception ex) {
					NetworkErrorHelper.ErrorHandler(ex,
							Singletons.LanguageHelper.i18n.get("ErrorUpdating"));
				}
			}
		});
		pbar2.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				try {
					Singletons.DialogHelper.showSimpleMessageDialog(Responses.NotAvailable);
				} catch (Exception ex) {
					NetworkErrorHelper.ErrorHandler(ex,
							Singletons.LanguageHelper.i18n.get("ErrorUpdating"));
				}
			}
		});

		btnInfo.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				try {
					Singletons.UISettings.MapObjectHelper.SetAllLabelsVisibility();
				} catch (Exception ex) {
					NetworkErrorHelper.ErrorHandler(ex,
							Singletons.LanguageHelper.i18n.get("ErrorUpdating"));
				}
			}
		});

		btnClock.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				try {
					Singletons.DialogHelper.showSimpleMessageDialog(Singletons.NetworkHelper.StartPlusRewards());
				} catch (Exception ex) {
					NetworkErrorHelper.ErrorHandler(ex,
							Singletons.LanguageHelper.i18n.get("ErrorUpdating"));
				}
			}
		});

		btnChatTeam.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				try {
					// The dialog is shown on the HUD stage before the state switches to teamchat,
					// which is the state PullChat checks before it requests team notices.
					new GameDialog("Chat Menu", skin).show(buttonstage);
					Singletons.GameState.SetState(GameStateType.teamchat);
				} catch (Exception ex) {
					NetworkErrorHelper.ErrorHandler(ex,
							Singletons.LanguageHelper.i18n.get("ErrorUpdating"));
				}
			}
		});

		btnConfig.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				try{
					Singletons.GameState.SetState(GameStateType.rungamesettingswindow);
				} catch (Exception ex) {
					NetworkErrorHelper.ErrorHandler(ex,
							Singletons.LanguageHelper.i18n.get("ErrorUpdating"));
				}
			}
		});
		btnAir.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				try {
					 // An empty count, or a number below 10, starts a request for the player's
					 // active bases; for example "7" fetches them, while "12" shows the AirlineTax
					 // message. A value that is not a number makes Integer.valueOf throw, and the
					 // catch below handles it.
					 if(Singletons.OnlineNodeHelper.numberofbases=="" || Integer.valueOf(Singletons.OnlineNodeHelper.numberofbases) < 10){
						Singletons.OnlineNodeHelper.GetCurrentPlayerActiveBases();	
					 }else{
						 Singletons.DialogHelper.showSimpleMessageDialog(Responses.AirlineTax);
					 }
				} catch (Exception ex) {
					NetworkErrorHelper.ErrorHandler(ex,
							Singletons.LanguageHelper.i18n.get("ErrorUpdating"));
				}
			}
		});
		
		btnStore.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				try {
					Singletons.BattleHelper.SetupShop();
				} catch (Exception ex) {
					NetworkErrorHelper.ErrorHandler(ex,
							Singletons.LanguageHelper.i18n.get("ErrorUpdating"));
				}

			}
		});
	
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

		buttonstage = new Stage(new StretchViewport(width, height)) {
			@Override
			public boolean keyDown(int keyCode) {
				// The normal stage handling runs first, so focused UI actors still see the key
				// before the back-key state logic.
				boolean handled = super.keyDown(keyCode);
				try {
					if (keyCode == Input.Keys.BACK) {
						// Each handled state returns false, so the multiplexer keeps passing the
						// key on. Any state not listed opens the settings window.
						switch (Singletons.GameState.GetState()) {
						case rungamesettingswindow:
							Singletons.GameState.SetState(GameStateType.play);
							return false;
						case welcome:
							return false;
						case login:
							return false;
						case battle_deploy:{
							// While a deployment is still running, back is ignored in both deploy
							// states. battle_deploy_char also clears the available list before
							// returning to play.
							if(!Singletons.GamePendingEventHelper.gameondeployment){
								Singletons.GameState.SetState(GameStateType.play);
								}
							return false;
						}
						case battle_deploy_char:{
							if(!Singletons.GamePendingEventHelper.gameondeployment){
							Singletons.BattleHelper.available.clear();
							Singletons.GameState.SetState(GameStateType.play);
							}
							return false;
						}
						case newgame:
							return false;
						case registration:
							return false;
						case riotconfirm:
							Singletons.GameState.SetState(GameStateType.play);
							return false;
						case terrain_editor_add_new_menu:
							Singletons.GameState.SetState(GameStateType.play);
							return false;
						case terrain_editor_add_terrain:
							Singletons.GameState.SetState(GameStateType.play);
							return false;
						case teamchat:
							Singletons.GameState.SetState(GameStateType.play);
							return false;
						default:
							Singletons.GameState.SetState(GameStateType.rungamesettingswindow);
							return false;
						}
					}
				} catch (Exception e) {
					NetworkErrorHelper.ErrorHandler(e,
							"Key down screen handler");
				}
				return handled;
			}
		};
		// update the stage viewport and center its camera
		buttonstage.getViewport().update(width, height, true);

		// needed for keyboard input
		keyboardinput = new InputAdapter() {
			public boolean keyUp(int keycode) {
				if (keycode == Keys.BACKSPACE) {
					// Backspace cancels the dialog, and both Enter and Tab press its enter button.
					gameDialog.Cancel();
					return false;
				} else if (keycode == Keys.ENTER) {
					gameDialog.EnterButton();
					return false;
				} else if (keycode == Keys.TAB) {
					gameDialog.EnterButton();
					return false;
				}

				return false;
			}
		};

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

	
}
