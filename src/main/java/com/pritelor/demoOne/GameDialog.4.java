package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pritelor.demoOne.domainobjects.BattleResultsDTO;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.Singletons;
import java.text.NumberFormat;
import java.util.Locale;

public class GameDialog {

	static Stage stageforeventstocall;
	static Window window;
	static Window chatwindow;
	static GameStateType YESNODialognostate;
	static GameStateType YESNODialogyesstate;
	static Table scrollTable;
	static ScrollPane scroller;
	
	static GameStateType nostate;
	static GameStateType yesstate;
	
	public static boolean DialogText(Stage argstageforeventstocall, GameStateType argnewstate, 
			GameStateType yesstatepassed, boolean clearstage, String line1, String line2, String line3, String line4) {
		
		stageforeventstocall = argstageforeventstocall;
		YESNODialognostate = nostate;
		YESNODialogyesstate = yesstatepassed;
		
		if (clearstage) {
			argstageforeventstocall.clear();
		}
		
		Skin skin = new Skin();
		
		// #region // W I N D O W  S T Y L E
		
		WindowStyle ws1 = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
		
		skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
		skin.add("default", ws1);
		
		ws1.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
		
		// #endregion
		
		// #region // B U T T O N   S T Y L E S
		skin.add("default", (TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
		// #endregion 
		
		// #region // L A B E L   S T Y L E S
		skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE));
		// #endregion
		
		if(argnewstate != null) {
			Singletons.GameState.SetState(argnewstate);
		}
		
		// #region // T E X T F I E L D  S T Y L E S
		
		TextFieldStyle style = new TextFieldStyle();
		
		  style.cursor = new TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0));
		  style.fontColor = Color.WHITE;
		  style.font = Singletons.FontDict.get(FontType.DefaultLarger);

		  Skin skint = new Skin();
		  skint.add("default", style);
		  
		skin.add("default", style);
		
		// #endregion
		
		TextButton btnOk = new TextButton(Singletons.LanguageHelper.i18n.get("OK"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton btnBack = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		
		LabelStyle whitestyle = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);
		
		Label lblLine1 = new Label(line1, whitestyle);
		Label lblLine2 = new Label(line2, whitestyle);
		Label lblLine3 = new Label(line3, whitestyle);
		Label lblLine4 = new Label(line4, whitestyle);
		
		Table table = new Table();
		table.add(lblLine1).colspan(2).padBottom(10).left();
		table.row();
		table.add(lblLine2).colspan(2).padBottom(10).left();
		table.row();
		table.add(lblLine3).colspan(2).padBottom(10).left();
		table.row();
		table.add(lblLine4).colspan(2).padBottom(10).left();
		table.row();
		table.add(btnOk).right();
		
		window = new Window("", skin);
		window.add(table);
		window.pack();
		window.setModal(true);
		
		// Center the window on whole pixels
		float x = argstageforeventstocall.getWidth() / 2 - window.getWidth() / 2;
		float y = argstageforeventstocall.getHeight() / 2 - window.getHeight() / 2;
		window.setPosition((float) Math.floor(x), (float) Math.floor(y));
		
		argstageforeventstocall.addActor(window);
		
		btnOk.setUserObject(window);
		btnBack.setUserObject(window);
		
		btnOk.addListener(new ClickListener() {
		     @Override
		     public void clicked(InputEvent event, float x, float y) {
		    	 ((Window) event.getListenerActor().getUserObject()).remove();
		    	 if (YESNODialogyesstate != null) {
		    		 Singletons.GameState.SetState(YESNODialogyesstate);
		    	 }
		     }
		});
		
		btnBack.addListener(new ClickListener() {
		     @Override
		     public void clicked(InputEvent event, float x, float y) {
		    	 ((Window) event.getListenerActor().getUserObject()).remove();
		    	 if (YESNODialognostate != null) {
		    		 Singletons.GameState.SetState(YESNODialognostate);
		    	 }
		     }
		});
		
		return true;
	}
	
	public static boolean DialogBattleV2(final Stage argstageforeventstocall, 
			BattleResultsDTO dto, GameStateType argnewstate, GameStateType yesstatepassed, GameStateType nostatepassed) {
			
		stageforeventstocall = argstageforeventstocall;
		nostate = nostatepassed;
		yesstate = yesstatepassed;
		
		Skin skin = new Skin();
		
		// #region // W I N D O W  S T Y L E
		
		WindowStyle ws1 = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
		
		skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
		skin.add("default", ws1);
		
		ws1.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
		
		// #endregion
		
			
		// #region // B U T T O N   S T Y L E S
		skin.add("default", (TextButtonStyle) Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton));
		// #endregion 
		
		// #region // L A B E L   S T Y L E S
		skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE));
		// #endregion
		
		if(argnewstate != null) {
			Singletons.GameState.SetState(argnewstate);
		}
		
		// #region // T E X T F I E L D  S T Y L E S
		
		LabelStyle blackstyle = new LabelStyle();
		blackstyle.fontColor = Color.BLACK;
		blackstyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

		LabelStyle whitestyle = new LabelStyle();
		whitestyle.fontColor = Color.WHITE;
		whitestyle.font = Singletons.FontDict.get(FontType.DefaultLargest);

		LabelStyle boldblackstyle = new LabelStyle();
		boldblackstyle.fontColor = Color.BLACK;
		boldblackstyle.font = Singletons.FontDict.get(FontType.DefaultLarger);
		
		TextFieldStyle style = new TextFieldStyle();
		
		  style.cursor = new TextureRegionDrawable(Singletons.TextureDict.get(ObjectType.cursorBlack).GetTextureUp(0));
		  style.fontColor = Color.BLACK;
		  style.font = Singletons.FontDict.get(FontType.DefaultLargest);

		  Skin skint = new Skin();
		  skint.add("default", style);
		  
		skin.add("default", style);
		
		// #endregion
		
		TextButton btnReplay = new TextButton(Singletons.LanguageHelper.i18n.get("Replay"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton btnBack = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));	
	
		Label lblTitle = new Label("Winner", whitestyle);	
		
		Table tMainHolder = new Table();
		
		scrollTable = new Table().top();
		scroller = new ScrollPane(scrollTable);
		
		tMainHolder.row(); 
		
		Table table = new Table();
		
		Image imgFlag1 = new Image(Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
		Image imgFlag2 = new Image(Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
		Image imgFlag3 = new Image(Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
	    Image imgFlag4 = new Image(Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
	    Image imgFlag5 = new Image(Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
	
	    String pinmname = Singletons.Ults.GetPlayerNameWithRank("",dto.player.Rnk,true);
		Label lblMessagebotton ;
		
		if (dto.flagcount <= 0) {		
			imgFlag1.setColor(0, 0, 0, 1f);
			imgFlag2.setColor(0, 0, 0, 1f);
			imgFlag3.setColor(0, 0, 0, 1f);
			imgFlag4.setColor(0, 0, 0, 1f);
			imgFlag5.setColor(0, 0, 0, 1f);
			
			String L = Singletons.LanguageHelper.i18n.get("Bad_Score");
			lblMessagebotton = new Label(L + pinmname, whitestyle);

		}
		else if (dto.flagcount == 1) {
			imgFlag2.setColor(0, 0, 0, 1f);
			imgFlag3.setColor(0, 0, 0, 1f);
			imgFlag4.setColor(0, 0, 0, 1f);
			imgFlag5.setColor(0, 0, 0, 1f);
			
			String L = Singletons.LanguageHelper.i18n.get("Avg_Score");
			lblMessagebotton = new Label(L + pinmname, whitestyle);
		}
		else if (dto.flagcount == 2) {
			imgFlag3.setColor(0, 0, 0, 1f);
			imgFlag4.setColor(0, 0, 0, 1f);
			imgFlag5.setColor(0, 0, 0, 1f);
			String L = Singletons.LanguageHelper.i18n.get("Good_Score");
			lblMessagebotton = new Label(L + pinmname, whitestyle);
		}
		else if (dto.flagcount == 3) {
			imgFlag4.setColor(0, 0, 0, 1f);
			imgFlag5.setColor(0, 0, 0, 1f);
			String L = Singletons.LanguageHelper.i18n.get("Great_Score");
			lblMessagebotton = new Label(L + pinmname, whitestyle);
		}	
		else if (dto.flagcount == 4) {
			imgFlag5.setColor(0, 0, 0, 1f);
			
			String L = Singletons.LanguageHelper.i18n.get("Perfect_Score");
			lblMessagebotton = new Label(L + pinmname, whitestyle);
		}
		else {
			lblMessagebotton = new Label("Perfect" + pinmname, whitestyle);
			
		}	
		
		Table subtable = new Table();
		subtable.add(btnBack).width(btnBack.getWidth() * .75f).height(btnBack.getHeight() * .75f).left().padRight(0);
		subtable.add(lblMessagebotton).center().expandX();
		subtable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120"));
		subtable.add(btnReplay).width(btnReplay.getWidth() * .75f).height(btnReplay.getHeight() * .75f).right().padLeft(0);
		
		table.add(subtable).center().colspan(5).expandX().fillX().padBottom(20);
		
		table.row().padBottom(40);
		
		table.add(imgFlag4).width(imgFlag4.getWidth() * .5f).height(imgFlag4.getHeight() * .5f).bottom();
		table.add(imgFlag2).width(imgFlag2.getWidth() * .5f).height(imgFlag2.getHeight() * .5f).bottom();
		table.add(imgFlag1).width(imgFlag1.getWidth() * .5f).height(imgFlag1.getHeight() * .5f).bottom();
		table.add(imgFlag3).width(imgFlag3.getWidth() * .5f).height(imgFlag3.getHeight() * .5f).bottom();
		table.add(imgFlag5).width(imgFlag5.getWidth() * .5f).height(imgFlag5.getHeight() * .5f).bottom();
		           		 		
		table.row().padBottom(20);
		
		 Image oilimg = new Image(Singletons.TextureDict.get(ObjectType.oilstorage).GetTextureByDirection(0, Direction.down, Direction.down));
		 Image goldimg = new Image(Singletons.TextureDict.get(ObjectType.goldstorage).GetTextureByDirection(0, Direction.down, Direction.down));
	
		 Label lblOil = new Label("X", blackstyle);
		 Label lblGold = new Label("X", blackstyle);
		 
		 Table Statstable = new Table();
		 
		Statstable.add(oilimg).width(oilimg.getWidth() * .5f).height(oilimg.getHeight() * .5f).bottom();
		Label amtlabel = new Label(NumberFormat.getNumberInstance(Locale.US).format(dto.commonrecources), boldblackstyle);
		Statstable.add(lblOil).padRight(30).padLeft(30).left();
		Statstable.add(amtlabel).left();
		Statstable.row();
		Statstable.add(goldimg).width(goldimg.getWidth() * .5f).height(goldimg.getHeight() * .5f).bottom();
		amtlabel = new Label(NumberFormat.getNumberInstance(Locale.US).format(dto.commoncurrency), boldblackstyle);			
		Statstable.add(lblGold).padRight(30).padLeft(30).left();
		Statstable.add(amtlabel).left();
		
		table.add(Statstable).colspan(5);
		table.row();
		
		scrollTable.add(table).expand().fill();
		
		tMainHolder.row();
		tMainHolder.add(scroller).top().fill().expand();
					
		Singletons.currentGame = dto.player;
		//Copy the work list over
		Singletons.WorkObjectHelper.IniWorkObjects(dto.player.WorkList);
		Singletons.CacheHelper.SaveSoftObject("LastGameLoaded", Singletons.currentGame);
		
		chatwindow = new Window("", skin);
		chatwindow.setPosition(0, Gdx.graphics.getHeight());
		chatwindow.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		chatwindow.add(tMainHolder.left().bottom()).fill().expand();
	
		chatwindow.setModal(true);				
		
		argstageforeventstocall.addActor(chatwindow);
			
		chatwindow.layout();
		
		scroller.setScrollY(0);
		scroller.setScrollX(0);
		
		btnReplay.addListener(new ClickListener() {
		     @Override
		     public void clicked(InputEvent event, float x, float y) {
				Singletons.GameState.SetState(GameStateType.LoadReplay);
		     }				
		});
		
		btnBack.setUserObject(dto);
		btnBack.addListener(new ClickListener() {
		     @Override
		     public void clicked(InputEvent event,  float x, float y) {
				Singletons.GameState.SetState(GameStateType.LoadPlayers);
				  
		        event.getListenerActor().remove();
		        argstageforeventstocall.unfocusAll();
		        Singletons.CacheHelper.SaveSoftObject("LastGameLoaded", Singletons.currentGame);
		     }		     
		});
		
		return true;	
	}	
}
