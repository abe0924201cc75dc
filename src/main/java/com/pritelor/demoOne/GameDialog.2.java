package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.domainobjects.WorkObjectDTO;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.PlayerAsteroidLoader;
import com.pritelor.demoOne.utils.SimpleObjectLoader;
import com.pritelor.demoOne.utils.Singletons;
import java.util.ArrayList;
import java.util.Date;

public class GameDialog
{
	
	static GameStateType nostate = null;
	
	static String question;
	
	static ScrollPane scroller;
	
	static Table scrollTable;
	
	static Window chatwindow;
	
	static Window window;
	
	static Stage stageforeventstocall;
	
	public static FontType InstructionFont;
	
	public static ArrayList<ObjectType> InstructionIcons;
	
	public static ArrayList<String> Instructions;
	
	static GameStateType YESNODialognostate;
	static GameStateType YESNODialogyesstate;
	
	static GameStateType dtoplayerinfoReturnState;
	

	public static boolean DialogPrePurchaseV2(Stage stage, String question,GameStateType yesstate, GameStateType returnPreviousState)
	{
	
		GameDialog.dtoplayerinfoReturnState = returnPreviousState;
		
		Table table;
	
		TextButton backbutton;
		Label prompt;
		
		Skin skin;
		Window.WindowStyle style;

		TextButton minionPurchase;
		Image minionimage;
		TextButton flagPurchase;
		Image flagImage;
		
		GameDialog.stageforeventstocall = stage;
		
		stage.clear();

		skin = new Skin();

		style = new Window.WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
		
		skin.add("background",Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);

		skin.add("default", style);
		style.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
		skin.add("default", (TextButton.TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
		
		skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE));
		
		GameDialog.question = question;
		
		if (yesstate != null)
		{
			Singletons.GameState.SetState(yesstate);
		}
		
		Label.LabelStyle blackText = new Label.LabelStyle();
		blackText.fontColor = Color.BLACK;
		blackText.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		Label.LabelStyle greenText = new Label.LabelStyle();
		greenText.fontColor = Color.GREEN;
		greenText.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		TextField.TextFieldStyle style3 = new TextField.TextFieldStyle();
		style3.cursor = new  TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0f));
		style3.fontColor  = Color.BLACK;
		style3.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		Skin newscreatchskin = new Skin();
		newscreatchskin.add("default",style3);
		
		skin.add("default", style3);
		
		backbutton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"),Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		
		prompt = new Label(question, skin);
		
		table = new Table();

		minionPurchase = new TextButton(Singletons.LanguageHelper.i18n.get("Minions"),Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

		minionimage = new Image(Singletons.TextureDict.get(ObjectType.minonpurchase).GetTextureByDirection(0f,Direction.down,Direction.down));
		minionimage.scaleBy(-.1f);
		minionPurchase.add(minionimage).top();

		flagPurchase = new TextButton(Singletons.LanguageHelper.i18n.get("Market"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

		flagImage = new Image(Singletons.TextureDict.get(ObjectType.flagpurchase).GetTextureByDirection(0f,Direction.down,Direction.down));
		flagImage.scaleBy(-.1f);
		flagPurchase.add(flagImage).top();

		table.add(backbutton).width(backbutton.getWidth()*.75f).height(backbutton.getHeight()*.75f).fillX().top();

		if (Singletons.ObjectMapHelper.CanPurchaseMinion())
		{
			table.add(minionPurchase).width(275).height(320).fillX();
		}

		table.add(flagPurchase).width(275).height(320).fillX();

		Table t = new Table();
		scroller = new ScrollPane(table);
		t.add(scroller).top().fill().expand();

		chatwindow = new Window("", skin);
		
		chatwindow.add(t.left().bottom());

		chatwindow.setModal(true);
	
		chatwindow.pack();

		chatwindow.setSize(Gdx.graphics.getWidth(), chatwindow.getHeight()); 
		
		// centre the dialog on the stage
		float f1 = (float)(stage.getWidth()/2 - chatwindow.getWidth()/2);
		float f2 = (float)(stage.getHeight()/2 - chatwindow.getHeight()/2);
		
		float f3 = (float) Math.floor(f1);
		float f4 = (float) Math.floor(f2);
		
		chatwindow.setPosition(f3, f4);
	
		stage.addActor(chatwindow);
		
		chatwindow.layout();

		scroller.setScrollX(0);
		
		minionPurchase.addListener(new ClickListener()
		{
		    public void clicked(InputEvent event,
		                        float x, float y)
		    {
		    	Singletons.ObjectMapHelper.purchaseObjectTypeFast(ObjectType.warrior);
		    }
		});
	
		flagPurchase.addListener(new ClickListener()
		{
		    public void clicked(InputEvent event,
		                        float x, float y)
		    {
		    	Singletons.ObjectMapHelper.createFlag();
		    }
		});
		
		backbutton.addListener(new   ClickListener() { 
			 
			 public void clicked(InputEvent event,float x, float y) {
					
					GameDialog.chatwindow.setVisible(false);
					
					if (GameDialog.dtoplayerinfoReturnState != null)
						Singletons.GameState.SetState(GameDialog.dtoplayerinfoReturnState);
		           }
	        });

		stage.addListener(new DragListener() {  
				
	        public boolean scrolled(InputEvent event, float x, float y, int scroll) {
	           float newY = scroller.getScrollPercentY() + (scroll * .1f);
	           if (newY > 1f) {
	              newY = 1f;
	           } else if (newY < 0f) {
	              newY = 0f;
	           }
	           scroller.setScrollPercentY(newY);

	           return true;
	        }

	     });
		return true;
	}
		
	
public static void DialogInstructions(Stage stage, GameStateType currentgamestate, GameStateType yesstate,GameStateType dialogState , boolean clearScreen)
{
	
	if (GameDialog.InstructionIcons == null || GameDialog.InstructionIcons.size() == 0 || 
			GameDialog.Instructions == null || GameDialog.Instructions.size() == 0 ||
				GameDialog.InstructionFont == null)
	{
		return;
	}
	
	Table table;
	Table newtable;

	TextButton okbutton;
	TextButton backbutton;
	
	Skin skin;
	Window.WindowStyle style;
	
	GameDialog.stageforeventstocall = stage;
	
	GameDialog.YESNODialognostate = GameDialog.nostate;
	GameDialog.YESNODialogyesstate = yesstate;
	
if (clearScreen)
	stage.clear();

skin = new Skin();

style = new Window.WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);

skin.add("background",Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);

skin.add("default", style);
style.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");

skin.add("default", (TextButton.TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));

skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE));

if (currentgamestate != null)
{
	Singletons.GameState.SetState(currentgamestate);
}

TextField.TextFieldStyle style3 = new TextField.TextFieldStyle();
style3.cursor = new  TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0f));
style3.fontColor  = Color.WHITE;
style3.font = Singletons.FontDict.get(FontType.DefaultLarger);

Skin newscreatchskin = new Skin();
newscreatchskin.add("default",style3);

skin.add("default", style3);

		okbutton = new TextButton(Singletons.LanguageHelper.i18n.get("OK"),Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		
		backbutton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"),Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		
		okbutton.setText(Singletons.LanguageHelper.i18n.get("OK"));
		
		backbutton.setText(Singletons.LanguageHelper.i18n.get("Back"));

		 Label.LabelStyle whitetext = new Label.LabelStyle(Singletons.FontDict.get(GameDialog.InstructionFont), Color.BLACK);

		table = new Table();
		newtable = new Table();
		
			ObjectType nt = GameDialog.InstructionIcons.remove(0);
	Image ii  =  new Image(Singletons.TextureDict.get(nt).GetTextureByDirection(0f,Direction.down,Direction.down));

	table.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("chat-bubble"));
	table.add(ii).width(ii.getWidth() * 1f).height(ii.getHeight() * 1f).center().top();
	table.row();
	
	// the message takes 60% of the screen width
	float messagewidth = (float) Gdx.app.getGraphics().getWidth() -  (float) Gdx.app.getGraphics().getWidth() *.4f;
	
	Label messageLabel = new Label(" " + GameDialog.Instructions.remove(0), whitetext);
	messageLabel.setWrap(true);
	table.add(messageLabel).width(messagewidth).left().top().row().fill();
	
	IObjectTexture fr =PlayerAsteroidLoader.GetAvatar(RaceType.warrior);
	
	if (fr != null)
	{
		newtable.row();
		
		Image i5 = new Image(fr.GetTextureByDirection(0f, Direction.down, Direction.down));
		newtable.add(i5).width(i5.getWidth() * 1f).height(i5.getHeight() * 1f).center().top();
		newtable.row();
	}
	else
	{
		newtable.add();
		newtable.row();
	}
	
	if (messagewidth > 500)
		newtable.add(okbutton).center().bottom();
		else
		newtable.add(okbutton).right().bottom();

	Table leftright = new Table();
	leftright.add(newtable);
	leftright.add(table);

		window = new Window("", skin);
	
		window.add(leftright);

		window.pack();
		window.setModal(true);
		
		// centre the dialog on the stage
		float f1 = (float)(stage.getWidth()/2 - window.getWidth()/2);
		float f2 = (float)(stage.getHeight()/2 - window.getHeight()/2);
		
		float f3 = (float) Math.floor(f1);
		float f4 = (float) Math.floor(f2);
		
		window.setPosition(f3, f4);
		window.setWidth(Gdx.graphics.getWidth()); 

		stage.addActor(window);
		
		okbutton.setUserObject(window);		
		backbutton.setUserObject(window);
		
		okbutton.addListener(new   ClickListener() { 
			 
			 public void clicked(InputEvent event,float x, float y) {
					
					Actor ll =  (Actor) event.getListenerActor().getUserObject();
					ll.setVisible(false);
		           }
	        });
		
		backbutton.addListener(new   ClickListener() { 
			 
			 public void clicked(InputEvent event,float x, float y) {
				
				Actor ll =  (Actor) event.getListenerActor().getUserObject();
				ll.setVisible(false);
				
				if ( YESNODialognostate != null)
					Singletons.GameState.SetState(YESNODialognostate);
		           }
	        });
}

 public static boolean DialogObjectOptionsV3(SimpleObject so, Stage stage, String question ,GameStateType thisgamestate,  GameStateType returnPreviousState) {
		
		 GameDialog.dtoplayerinfoReturnState = returnPreviousState;
			
		Table table;
		Table buttontable;
		
		TextButton dismissbutton;
		Window.WindowStyle style;
		
		TextButton levelbutton;
		TextButton undoButton;
		TextButton moveToButton;
		Table infotable;
		Skin skin;
		Image i2;
		
		Label levelLabel;
		Label dtoLabel;
		 
		 stage.clear();

		 skin = new Skin();

		 style = new Window.WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
		 
		 skin.add("background",Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);

		 skin.add("default", style);
		 style.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
		 skin.add("default", (TextButton.TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
		 
		 skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE));
		 GameDialog.question = question;
		 
		 if (thisgamestate != null)
		 {
			 Singletons.GameState.SetState(thisgamestate);
		 }
		
		Label.LabelStyle whiteText = new Label.LabelStyle();
		whiteText.fontColor = Color.WHITE;
		whiteText.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		TextField.TextFieldStyle style3 = new TextField.TextFieldStyle();
		style3.cursor = new  TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0f));
		style3.fontColor  = Color.BLACK;
		style3.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		Skin newscreatchskin = new Skin();
		newscreatchskin.add("default",style3);
		
		skin.add("default", style3);
		
		dismissbutton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		
		dtoLabel = new Label(so.PrettyName.toString(), skin);
		
		levelLabel = new Label(Singletons.LanguageHelper.i18n.get("Level") + "  " + so.baseObject.level, whiteText); 

		table = new Table();

		 levelbutton = new TextButton(Singletons.LanguageHelper.i18n.get("Upgrade"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		 undoButton = new TextButton(Singletons.LanguageHelper.i18n.get("Refill"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		
		 moveToButton = new TextButton(Singletons.LanguageHelper.i18n.get("Move"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton)); 
		 
		 moveToButton.setUserObject(so);
	
		IObjectTexture it= Singletons.TextureDict.get(so.baseObject.Type);

		float heightModifier;
		float widthModifier;
		
		// shrink the dialog on small screens
	if (stage.getHeight() < 600)
	{
		heightModifier = .75f;
		widthModifier = .75f;
	}
	else
	{
		heightModifier = 1f;
		widthModifier = 1f;
	}

		buttontable = new Table();
		
		if (heightModifier == 1)
		{
			table.row().padBottom(20f);
		}
		else
		{
			table.row();
		}
		
		table.add(dtoLabel).padLeft(20f).left().colspan(2);
		table.add(levelLabel).colspan(1);
		table.row();
		
		moveToButton.setTransform(true);
		levelbutton.setTransform(true);
		dismissbutton.setTransform(true);
		undoButton.setTransform(true);
		
		buttontable.add(moveToButton).width(moveToButton.getWidth()*widthModifier).height(moveToButton.getHeight()*heightModifier).fillX();
		
		if (Singletons.ObjectMapHelper.InTransit(so.baseObject.ID))
		{
			buttontable.add(dismissbutton).width(dismissbutton.getWidth()*widthModifier).height(dismissbutton.getHeight()*heightModifier).fillX();
		}
		else
		{
			if (Singletons.ObjectMapHelper.HasUpgrades(so.baseObject.tID))
			{
				buttontable.add(levelbutton).width(levelbutton.getWidth()*widthModifier).height(levelbutton.getHeight()*heightModifier).fillX();
				buttontable.row();
			}
			
			buttontable.add(dismissbutton).width(dismissbutton.getWidth()*widthModifier).height(dismissbutton.getHeight()*heightModifier).fillX();
			buttontable.add();
		}
		
		infotable = new Table();
		infotable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
		infotable.setTransform(true);
		
		i2 = new Image(it.GetTextureByDirection(Gdx.graphics.getDeltaTime(), Direction.downright,Direction.stop));
		i2.setColor(so.color);
		
		infotable.add(i2).width(widthModifier * i2.getWidth()).height(i2.getHeight() * heightModifier).left().expandX();
		infotable.add(buttontable);
		
		table.setTransform(true);
		table.add(infotable).colspan(3).left();
			
		window = new Window("", skin);
		window.setTransform(true);
		
		window.add(table);
		
		window.pack();
		window.setModal(true);
		
		// centre the dialog on the stage
		float f1 = (float)(stage.getWidth()/2 - window.getWidth()/2);
		float f2 = (float)(stage.getHeight()/2 - window.getHeight()/2);
		
		float f3 = (float) Math.floor(f1);
		float f4 = (float) Math.floor(f2);
		
		window.setPosition(f3, f4);
		
		stage.addActor(window);
		
		moveToButton.addListener(new   ClickListener() { 
			 
			 public void clicked(InputEvent event,float x, float y) {
					
					SimpleObject select = (SimpleObject) event.getListenerActor().getUserObject();
		           }
	        });
		
		levelbutton.addListener(new   ClickListener() { 
			 
			 public void clicked(InputEvent event,float x, float y) {
					
					AddLevelAction(stage, so);
		           }
	        });
		
		dismissbutton.addListener(new   ClickListener() { 
			 
			 public void clicked(InputEvent event,float x, float y) {
					
					GameDialog.window.setVisible(false);
					
					if (GameDialog.dtoplayerinfoReturnState != null)
						Singletons.GameState.SetState(GameDialog.dtoplayerinfoReturnState);
		           }
	        });
		
		return true;
}

 
public static boolean DialogTransitInfoV2(Stage stage, GameStateType state, GameStateType returnPreviousState) {
	Table table;
	TextButton backbutton;
	
	Skin skin = new Skin();
	
	 GameDialog.dtoplayerinfoReturnState = returnPreviousState;
	
	 Window.WindowStyle style;

	 style = new Window.WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
	 
	 skin.add("background",Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);

	 skin.add("default", style);
	 style.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");

	 skin.add("default", (TextButton.TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
	 
	 Label.LabelStyle blackText = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);

		Label.LabelStyle greenText = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.BLACK);
		
	 skin.add("default", blackText);
	 
	 if (state != null)
	 {
		 Singletons.GameState.SetState(state);
	 }
	 
		 Label.LabelStyle blackText2 = new Label.LabelStyle();
		blackText2.fontColor = Color.BLACK;
		blackText2.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		Label.LabelStyle greenText2 = new Label.LabelStyle();
		greenText2.fontColor = Color.GREEN;
		greenText2.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		TextField.TextFieldStyle style3 = new TextField.TextFieldStyle();
		style3.cursor = new  TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0f));
		style3.fontColor  = Color.BLACK;
		style3.font = Singletons.FontDict.get(FontType.DefaultLarge);
		
		Skin newscreatchskin = new Skin();
		newscreatchskin.add("default",style3);
		
		skin.add("default", style3);
		
	backbutton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
	
	table = new Table().top();
	table.row();
	
	scrollTable = new Table();
	scrollTable.top();
	
	// one row per queued work item
	for (int i = 0; i < Singletons.currentGame.WorkList.size; i++)
	{
		WorkObjectDTO dto = Singletons.currentGame.WorkList.get(i);
		SimpleObject so = SimpleObjectLoader.BuildPartial(dto.tID);
		
		Image iconimage = new Image(Singletons.TextureDict.get(dto.Type).GetTextureByDirection(0f, Direction.down, Direction.down));
		
		Table itable = new Table();
		iconimage.setColor(so.color);
		
		Date today = new Date();
		int waittime = dto.IntervalCountdown;
		
		String deliveryText = Singletons.LanguageHelper.i18n.format("Delivery_Pending");
		
		if (dto.clienttimestampLong != null)
		{
			long secondsLeft = (dto.clienttimestampLong - today.getTime()) / 1000L;
			
			// only the first item in the queue shows its countdown
			deliveryText = i == 0 ? Singletons.LanguageHelper.i18n.format("Delivery", secondsLeft) : deliveryText;
			
			if (secondsLeft <= 0L)
				deliveryText = Singletons.LanguageHelper.i18n.get("Delivery_Unloading");
		}
		
		Label namelabel = new Label(so.PrettyName, greenText);
		Label deliveryLabel = new Label(deliveryText, blackText);
		Label descriptionLabel = new Label(so.description, blackText);
		
		itable.add(namelabel).left().padBottom(5f);
		itable.row();
		itable.add(descriptionLabel).left();
		itable.row();
		itable.add(deliveryLabel).left();
		itable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
		
		scrollTable.add(iconimage).padRight(20f).center();
		scrollTable.add(itable).top().padRight(10f).top().fillX();
		scrollTable.row().top();
	}
	
	scroller = new ScrollPane(scrollTable);
	
	table.row();
	
	Table buttonTable = new Table().center();
	buttonTable.add(backbutton).center();
	table.add(buttonTable).colspan(2).fill();
	table.row();
	table.add(scroller).top().fill().expand();
	table.row();
	table.add(backbutton);
	 
	chatwindow = new Window("", skin);
	chatwindow.setPosition(0, Gdx.graphics.getHeight());
	chatwindow.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
	chatwindow.add(table.left().bottom()).fill().expand();

	chatwindow.setModal(true);
	
	chatwindow.setPosition(stage.getWidth()/2 - chatwindow.getWidth()/2, stage.getHeight()/2 - chatwindow.getHeight()/2 );
	
	stage.addActor(chatwindow);

	chatwindow.layout();
	
	scroller.setScrollY(0);
	
	backbutton.addListener(new ClickListener() {
		
        public void clicked(InputEvent event, float x, float y)
        {
        	 GameDialog.chatwindow.setVisible(false);
        }
	});
	
	return true;

}

}
