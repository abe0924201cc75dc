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
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.domainobjects.RankingDTO;
import com.pritelor.demoOne.domainobjects.RankingListDTO;
import com.pritelor.demoOne.domainobjects.RankingListsDTO;
import com.pritelor.demoOne.domainobjects.TeamInfoDTO;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.PlayerAsteroidLoader;
import com.pritelor.demoOne.utils.ProgressBarE.ProgressBarStyle;
import com.pritelor.demoOne.utils.Singletons;

public class GameDialog {
	
	static Stage stageforeventstocall = null;
	static Window window;
	static Window chatwindow;
	static Table scrollTable;
	static ScrollPane scroller;	
	static GameStateType nostate;
	static GameStateType purchaseYesState;
	static GameStateType purchaseNoState;
	

	public static boolean DialogRankListsV2(RankingListsDTO lsts, Stage stageforeventstocall, GameStateType statetosetwhenquittingdialogue, GameStateType statetosetwhenclickingyes, Boolean isdirect) {
		GameDialog.stageforeventstocall = stageforeventstocall;
		stageforeventstocall.clear();


		purchaseNoState = nostate;
		purchaseYesState = statetosetwhenclickingyes;
		Skin skinall = new Skin();
	    Window.WindowStyle windowStyle1 = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);	    
	    skinall.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
	    skinall.add("default", windowStyle1);
	    windowStyle1.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
		TextButtonStyle textButtonStyle = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
		skinall.add("default", textButtonStyle);
		LabelStyle labelStyle = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), Color.WHITE);
		skinall.add("default", labelStyle);
		
		
		if (statetosetwhenquittingdialogue != null)
			Singletons.GameState.SetState(statetosetwhenquittingdialogue);
		TextButton close1 = new TextButton("Back", Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		ObjectType playertophoto = ObjectType.bluedownarrow;
		String infomessage = Singletons.LanguageHelper.i18n.get("Ranking");
		String supplementalInfo = Singletons.LanguageHelper.i18n.get("Ranking_sub");
		ObjectType objectType = ObjectType.minonpurchase;
		new Label(infomessage, skinall);
		Table labelTable2 = new Table();
		scrollTable = new Table().top();
		TextButton close = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		IObjectTexture objectTexture = Singletons.TextureDict.get(objectType);
		Image image = new Image(objectTexture.GetTextureByDirection(0, Direction.down, Direction.down));

		LabelStyle labelStyleLarger = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
		LabelStyle labelStyleLarge = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);
		Label title = new Label(infomessage, labelStyleLarger);
		Label subheading = new Label(supplementalInfo, labelStyleLarge);

		close.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				chatwindow.remove();								
			}
		});
		
		Table leftItems = new Table();
		leftItems.add(title).center().top().padRight(20);
		leftItems.row();
		leftItems.add(subheading).center().top().padRight(20);
		leftItems.row().expandY();// wrap before close button
		leftItems.add(close).right().bottom();

		Table leftText = new Table();
		leftText.add(image);

		Table itemTable = new Table();
		itemTable.add(image);
		itemTable.add(leftItems).expandY().fillY().padRight(20);
		itemTable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
		scrollTable.add(itemTable).expand().fill().padRight(20);

		if (isdirect) {
			if (lsts.lst.size == 1) {
				RankingListDTO rkdto = lsts.lst.first();
				DialogRankList(GameDialog.stageforeventstocall, rkdto, GameStateType.singleplayerdialog, GameStateType.PullPlayerNotices, true);
			}
		} else {			
			for (int index = 0; index < lsts.lst.size; ++index) {
				RankingListDTO rkdto = lsts.lst.get(index);
				
				RankingDTO top = rkdto.ranklst.first();

				TextButton obj = new TextButton("", textButtonStyle);
				obj.setUserObject(rkdto);
				image = new Image(PlayerAsteroidLoader.GetShip(top.Race).GetTextureByDirection(0, Direction.down, Direction.down));
				labelStyleLarger = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
				title = new Label(Singletons.LanguageHelper.i18n.get(rkdto.n), labelStyleLarger);
				subheading = new Label("", labelStyleLarge);
				Label viewLabel = new Label("Top: "+rkdto.ranklst.size, labelStyleLarge);
				TextButton view = new TextButton(Singletons.LanguageHelper.i18n.get("View"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
				view.setUserObject(rkdto);

			    view.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						RankingListDTO rkdto = (RankingListDTO) event.getListenerActor().getUserObject();
						DialogRankList(GameDialog.stageforeventstocall, rkdto, GameStateType.singleplayerdialog, GameStateType.PullPlayerNotices, true);
					}
				});
			    
				itemTable = new Table();
				itemTable.add(title).center().top().padRight(20);
				itemTable.row();
				itemTable.add(viewLabel).center().top().padRight(20);
				itemTable.row();
				itemTable.add(view);

				Table itemTable2 = new Table();
				itemTable2.add(image);
				itemTable2.add(itemTable).expandY().fillY().padRight(20);
				itemTable2.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
				scrollTable.add(itemTable2).expand().fill().padRight(20);

			}

			labelStyle = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);

			ProgressBarStyle valueStyle = new ProgressBarStyle();
			valueStyle.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-60-window");
			valueStyle.progress = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("blue-60");
			valueStyle.progress.setMinWidth(60);

			LabelStyle viewLabelStyle = new LabelStyle();
			viewLabelStyle.font = Singletons.FontDict.get(FontType.DefaultLarge);
			viewLabelStyle.fontColor = Color.BLACK;

			scroller = new ScrollPane(scrollTable);
			labelTable2.add(scroller).top().fill().expand().colspan(2);
			labelTable2.row();
			{
				labelTable2.add(new Table().left()).colspan(2).fill();
			}
			chatwindow = new Window("" , skinall);
			chatwindow.add(labelTable2.left().bottom());
			chatwindow.setModal(true);
			chatwindow.pack();
			chatwindow.setSize(Gdx.graphics.getWidth(), chatwindow.getHeight());
			chatwindow.setPosition((stageforeventstocall.getWidth() / 2) - (chatwindow.getWidth() / 2), (stageforeventstocall.getHeight() / 2 )- (chatwindow.getHeight() / 2 ));
			stageforeventstocall.addActor(chatwindow);
			chatwindow.layout();
			scroller.setScrollY(0);

			close1.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Singletons.GameState.SetState(GameStateType.singleplayerdialog);
					GameDialog.stageforeventstocall.clear();
					Singletons.StoryStates.SetToValue(StoryStateFlags.PullNotices, true);
				}
			});
			
		}
		return true;
	}
	
	

	
	public static boolean DialogGameOptionsV3(Stage stageforeventstocall, String anonymousPlayerID, 
			GameStateType statetosetwhenquittingdialogue, GameStateType statetosetwhenclickingyes) {
		GameDialog.stageforeventstocall = stageforeventstocall;
		stageforeventstocall.clear();


		purchaseNoState = nostate;
		purchaseYesState = statetosetwhenclickingyes;
		Skin skinall = new Skin();
	    Window.WindowStyle windowStyle1 = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);	    
	    skinall.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
	    skinall.add("default", windowStyle1);
	    windowStyle1.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
		TextButtonStyle textButtonStyle = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
		skinall.add("default", textButtonStyle);
		LabelStyle labelStyle = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), Color.WHITE);
		skinall.add("default", labelStyle);
		
		
		if (statetosetwhenquittingdialogue != null)
			Singletons.GameState.SetState(statetosetwhenquittingdialogue);
		
		Table labelTable = new Table();
		scrollTable = new Table().top();
		TextButton close = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));

		LabelStyle labelStyleLarger = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
		LabelStyle labelStyleLarge = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);
		TextButton creditsButton = new TextButton(Singletons.LanguageHelper.i18n.get("Credits"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));

		TextButton soundButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Sound"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton musicButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Music"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton performanceButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Performance"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton shareButton = new TextButton(Singletons.LanguageHelper.i18n.get("Switch_Devices"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton shareButton2 = new TextButton(Singletons.LanguageHelper.i18n.get("Share_Code"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton passwordButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Password"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton viewFriendsListButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("View_Friend"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton replayButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Replay"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton inboxButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Inbox"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton teaminboxButtonStyle = new TextButton(Singletons.LanguageHelper.i18n.get("Team_Inbox"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton replayButtonStyle2 = new TextButton(Singletons.LanguageHelper.i18n.get("New_Game"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton rankList = new TextButton(Singletons.LanguageHelper.i18n.get("Ranking"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		float vscrollScale = 1;
		float hscrollScale = 1;
		if (stageforeventstocall.getHeight() < 600) {
			vscrollScale = 0.75f;
			hscrollScale = 0.75f;
		}
		Table tempTable = new Table();
		tempTable.row().expandY().left().expandX();
		tempTable.add(close).height(close.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(creditsButton).height(creditsButton.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(soundButtonStyle).height(soundButtonStyle.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(performanceButtonStyle).height(performanceButtonStyle.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(shareButton).height(shareButton.getHeight()*vscrollScale).expandX().fillX();
		tempTable.add(passwordButtonStyle).height(passwordButtonStyle.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(replayButtonStyle2).height(replayButtonStyle2.getHeight()*vscrollScale).expandX().fillX();
		tempTable.row().left().expandX();
		tempTable.add();
		tempTable.add(rankList).height(rankList.getHeight()*vscrollScale).expandX().fillX();
		tempTable.add(musicButtonStyle).height(musicButtonStyle.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(shareButton2).height(shareButton2.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(viewFriendsListButtonStyle).height(viewFriendsListButtonStyle.getHeight()*vscrollScale).expandX().fillX();
		tempTable.add(replayButtonStyle).height(replayButtonStyle.getHeight()*vscrollScale).expandX().fillX();
		tempTable.add(inboxButtonStyle).height(inboxButtonStyle.getHeight()*vscrollScale).expandX().fillX();
		if ((Singletons.currentGame.TeamID != null) && (!(Singletons.currentGame.TeamID.equals("00000000-0000-0000-0000-000000000000"))) && (!(Singletons.currentGame.TeamID.equals("")))) {
			tempTable.add(teaminboxButtonStyle).width(teaminboxButtonStyle.getWidth()*(hscrollScale+0.1f)).height(teaminboxButtonStyle.getHeight()*vscrollScale).expandX().fillX();
		}
		int requested = Singletons.currentGame.Race;
		IObjectTexture asteroidTexture = PlayerAsteroidLoader.GetAvatar(requested);
		Image image2 = new Image(asteroidTexture.GetTextureByDirection(0, Direction.down, Direction.down));
		Table itemTable = new Table();
		itemTable.add(image2).width(image2.getWidth()*hscrollScale).height(image2.getHeight()*vscrollScale).left().expandX();
		itemTable.add(tempTable).expandY().fillY().padRight(20);
		itemTable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
		scrollTable.add(itemTable).expand().fill().padRight(20);

		scroller = new ScrollPane(scrollTable);
		labelTable.add(scroller).top().fill().expand().colspan(2);
		labelTable.row();
		{
			labelTable.add(new Table().left()).colspan(2).fill();
		}
		window = new Window("" , skinall);
		window.add(labelTable.left().bottom());
		window.setModal(true);
		window.pack();
		window.setWidth(Gdx.graphics.getWidth());
		window.setPosition((stageforeventstocall.getWidth() / 2) - (window.getWidth() / 2), (stageforeventstocall.getHeight() / 2 )- (window.getHeight() / 2 ));
		stageforeventstocall.addActor(window);
		window.layout();
		scroller.setScrollY(0);
		
		rankList.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Singletons.GameState.SetState(GameStateType.GetRankLists);	
			}
		});
		
		inboxButtonStyle.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Singletons.GameState.SetState(GameStateType.GetInbox);	
			}
		});

		teaminboxButtonStyle.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Singletons.GameState.SetState(GameStateType.PullTeamInbox);	
			}
		});
		
		passwordButtonStyle.addListener(new ClickListener() {
			@Override
		    public void clicked(InputEvent event, float x, float y) {
				Singletons.GameState.SetState(GameStateType.GetMyPubKey);
			}
		});

		shareButton2.addListener(new ClickListener() {
			@Override
		    public void clicked(InputEvent event, float x, float y) {
				Singletons.GameState.SetState(GameStateType.GetMyConnectionCode);
			}
		});

		shareButton.addListener(new ClickListener() {
			@Override
		    public void clicked(InputEvent event, float x, float y) {
				Singletons.GameState.SetState(GameStateType.GetSwitchDevices);
				
			}
		});
	    
		replayButtonStyle.addListener(new ClickListener() {
			@Override
		    public void clicked(InputEvent event, float x, float y) {
				if (stageforeventstocall != null) stageforeventstocall.clear();
				window = null;
				Singletons.GameState.SetState(GameStateType.menubuttons);	
				UpdateMetrics.totalReQueues = 100000;
			}
		});

		replayButtonStyle2.addListener(new ClickListener() {
			@Override
		    public void clicked(InputEvent event, float x, float y) {
				if (stageforeventstocall != null) stageforeventstocall.clear();
				window = null;
				Singletons.GameState.SetState(GameStateType.PullUnits);	
				UpdateMetrics.totalReQueues = 100000;
			}
		});
	    
	    
		viewFriendsListButtonStyle.addListener(new ClickListener() {
			@Override
		    public void clicked(InputEvent event, float x, float y) {
				if (stageforeventstocall != null) stageforeventstocall.clear();
				window = null;
				Singletons.GameState.SetState(GameStateType.GetFriends);
				
			}
		});
	    
		soundButtonStyle.addListener(new ClickListener() {
			@Override
		    public void clicked(InputEvent event, float x, float y) {
				Singletons.GameState.SetState(GameStateType.SetSoundOnOff);				
			}
		});
		musicButtonStyle.addListener(new ClickListener() {
			@Override
		    public void clicked(InputEvent event, float x, float y) {
				Singletons.GameState.SetState(GameStateType.SetMusicOnOff);				
			}
		});
		performanceButtonStyle.addListener(new ClickListener() {
			@Override
		    public void clicked(InputEvent event, float x, float y) {
				Singletons.GameState.SetState(GameStateType.adjustperformance);				
			}
		});
		
		
		creditsButton.addListener(new ClickListener() {
			@Override
		    public void clicked(InputEvent event, float x, float y) {
				Singletons.GameState.SetState(GameStateType.showcredits);				
			}
		});
		
		close.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameDialog.stageforeventstocall.clear();
				if (statetosetwhenquittingdialogue != null)
					Singletons.GameState.SetState(statetosetwhenquittingdialogue);
			}
		}); 
		return true;
	}
	
	public static boolean DialogTeamPlayerOptions(Stage stageforeventstocall, TeamInfoDTO info, 
			GameStateType statetosetwhenquittingdialogue, GameStateType statetosetwhenclickingyes) {
		GameDialog.stageforeventstocall = stageforeventstocall;
		stageforeventstocall.clear();


		purchaseNoState = nostate;
		purchaseYesState = statetosetwhenclickingyes;
		Skin skinall = new Skin();
	    Window.WindowStyle windowStyle1 = new Window.WindowStyle(Singletons.FontDict.get(FontType.Default), Color.BLUE, null);	    
	    skinall.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
	    skinall.add("default", windowStyle1);
	    windowStyle1.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120");
		TextButtonStyle textButtonStyle = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
		skinall.add("default", textButtonStyle);
		LabelStyle labelStyle = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), Color.WHITE);
		skinall.add("default", labelStyle);
		
		if (statetosetwhenquittingdialogue != null)
			Singletons.GameState.SetState(statetosetwhenquittingdialogue);
		
		Table labelTable = new Table();
		scrollTable = new Table().top();
		int requested = info.Race;
		IObjectTexture asteroidTexture = PlayerAsteroidLoader.GetAvatar(requested);
		Image image = new Image(asteroidTexture.GetTextureByDirection(0, Direction.down, Direction.down));

		LabelStyle labelStyleLarger = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE);
		LabelStyle labelStyleLarge = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE);
		TextButton close = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));

		TextButton viewAlliance = new TextButton(Singletons.LanguageHelper.i18n.get("Stats"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton playerInfo = new TextButton(Singletons.LanguageHelper.i18n.get("View"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton removeFriend = new TextButton(Singletons.LanguageHelper.i18n.get("SelectRank"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		TextButton mail = new TextButton(Singletons.LanguageHelper.i18n.get("Kick"), Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton));
		viewAlliance.setUserObject(info);
		playerInfo.setUserObject(info);
		removeFriend.setUserObject(info);
		mail.setUserObject(info);
		float vscrollScale = 1;
		float hscrollScale = 1;
		if (stageforeventstocall.getHeight() < 600) {
			vscrollScale = 0.75f;
			hscrollScale = 0.75f;
		}
		Table tempTable = new Table();
		tempTable.row().expandY().left().expandX();
		tempTable.add(close).height(close.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(viewAlliance).height(viewAlliance.getHeight()*vscrollScale).fillX().expandX();
		tempTable.add(playerInfo).height(playerInfo.getHeight()*vscrollScale).fillX().expandX();
		tempTable.row().left().expandX();
		tempTable.add();
		tempTable.add(removeFriend).height(removeFriend.getHeight()*vscrollScale).expandX().fillX();
		tempTable.add(mail).height(mail.getHeight()*vscrollScale).fillX().expandX();
		new Table();
		Table itemTable = new Table();
		itemTable.add(image).width(image.getWidth()*hscrollScale).height(image.getHeight()*vscrollScale).left().expandX();
		itemTable.add(tempTable).expandY().fillY().padRight(20);
		itemTable.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
		scrollTable.add(itemTable).expand().fill().padRight(20);

		scroller = new ScrollPane(scrollTable);
		labelTable.add(scroller).top().fill().expand().colspan(2);
		labelTable.row();
		{
			labelTable.add(new Table().left()).colspan(2).fill();
		}
		window = new Window("" , skinall);
		window.add(labelTable.left().bottom());
		window.setModal(true);
		window.pack();
		window.setWidth(Gdx.graphics.getWidth());
		float worldx = (stageforeventstocall.getWidth() / 2) - (window.getWidth() / 2);
		float worldy = (stageforeventstocall.getHeight() / 2 )- (window.getHeight() / 2 );
		worldx = (float) Math.floor(worldx);
		worldy = (float) Math.floor(worldy);
		window.setPosition(worldx, worldy);
		stageforeventstocall.addActor(window);
		window.layout();
		scroller.setScrollY(0);
		

		playerInfo.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				TeamInfoDTO info2 = (TeamInfoDTO) event.getListenerActor().getUserObject();
				if (stageforeventstocall != null) stageforeventstocall.clear();
				window = null;

				GameDialog.DialogTeamMemberInfo(stageforeventstocall, info2, GameStateType.singleplayerdialog, GameStateType.GetTeams);
				
			}
		});

		removeFriend.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				TeamInfoDTO info2 = (TeamInfoDTO) event.getListenerActor().getUserObject();
				Singletons.ClientGlobals.CurrentPlayerTeamInfo = info2;
				Singletons.GameState.SetState(GameStateType.AddPlayerToQuest);							
			}
		});
		mail.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				TeamInfoDTO info = (TeamInfoDTO) event.getListenerActor().getUserObject();
				Singletons.renameRequestFlags.AddIndex(0, GUIDjni.getNewGuid());
				Singletons.ClientGlobals.CurrentPlayerTeamInfo = info;
				Singletons.GameState.SetState(GameStateType.GetKick);			
			}
		});
		

		
		viewAlliance.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				TeamInfoDTO info = (TeamInfoDTO) event.getListenerActor().getUserObject();
				Singletons.ClientGlobals.CurrentPlayerTeamInfo = null;
				GameDialog.DialogTeamPlayerOptions2(stageforeventstocall,  Singletons.LanguageHelper.i18n.get("Individual_Player_Data"),  info,
						GameStateType.singleplayerdialog,  GameStateType.GetPlayers);
			}
		});

		close.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameDialog.stageforeventstocall.clear();
				if (statetosetwhenquittingdialogue != null)
					Singletons.GameState.SetState(statetosetwhenquittingdialogue);
			}
		});		
		return true;
	}
}
