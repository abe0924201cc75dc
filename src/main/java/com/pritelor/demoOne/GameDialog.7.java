package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.pritelor.demoOne.domainobjects.GroupObjectDTO;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.domainobjects.ObjectMapSpecDTO;
import com.pritelor.demoOne.domainobjects.ObjectMapSpecRequirementsDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameConfigType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.SceneType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.ProgressBarE.ProgressBarStyle;
import com.pritelor.demoOne.utils.Singletons;
import com.pritelor.demoOne.utils.TextProgressBar;
import java.util.ArrayList;

public class GameDialog {
	static GameStateType exitstate = null;
	static GameConfigType GameConfig;
	static Stage stageforeventstocall;
	static Window chatwindow;
	static com.badlogic.gdx.scenes.scene2d.ui.ScrollPane scroller;
	static com.badlogic.gdx.scenes.scene2d.ui.Table scrollTable;
	static String question;
	public static boolean OnlyShowMinonsInPurchaseScreen = false;
	public static com.badlogic.gdx.scenes.scene2d.ui.Label currentMinionCount = null;
	public static boolean DialogPurchaseV10(boolean allowUpgrades, final String UpgradeActor, ArrayList<SimpleObject> PurchaseList, 
			ArrayList<SimpleObject>  UpgradeList, Array<ObjectMapSpecRequirementsDTO> MissingList, Array<ObjectMapSpecRequirementsDTO> ShippedList, Stage tastage, String sentquestion, GameStateType nextState, GameStateType YesAction, GameStateType NoAction){
		
		stageforeventstocall = tastage;
		stageforeventstocall.clear();
		
		question = sentquestion;
		
		purchaseNoState = NoAction;
		purchaseYesState = YesAction;
		
		Skin skin = new Skin();
		WindowStyle ws = new WindowStyle(Singletons.FontDict.get(FontType.Default), com.badlogic.gdx.graphics.Color.BLUE, null);
				
		skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
		skin.add("default", ws);
		
		ws.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120") ;
		
		
		TextButtonStyle t = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
		skin.add("default", t);
		skin.add("default", new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLargest), com.badlogic.gdx.graphics.Color.WHITE));
		
		
		if(nextState != null){
			Singletons.GameState.SetState(nextState);
		}
		
		TextButton back = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		
		ObjectType purchasetype = ObjectType.bluedownarrow;
		String title;
		String subtitle;
		if(OnlyShowMinonsInPurchaseScreen){
			title = Singletons.LanguageHelper.i18n.get("Minion_Agency");
			subtitle = Singletons.LanguageHelper.i18n.get("Minion_Agency_sub");
			purchasetype = ObjectType.minonpurchase;
		} else {
			title = Singletons.LanguageHelper.i18n.get("Cosmic_Market");
			subtitle = Singletons.LanguageHelper.i18n.get("Cosmic_Market_sub");
			purchasetype = ObjectType.flagpurchase;
		}
		if(MissingList != null){
			title = Singletons.LanguageHelper.i18n.get("No_Upgrades");
			purchasetype = ObjectType.MagGlass;
			subtitle = "";
		}
		
		Label header = new Label(title, skin);
		com.badlogic.gdx.scenes.scene2d.ui.Table table = new com.badlogic.gdx.scenes.scene2d.ui.Table();
		

		scrollTable = new com.badlogic.gdx.scenes.scene2d.ui.Table().top();
		
		
	 	TextButton close = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
		IObjectTexture pt = Singletons.TextureDict.get(purchasetype);
		com.badlogic.gdx.scenes.scene2d.ui.Image pimg = new com.badlogic.gdx.scenes.scene2d.ui.Image(pt.GetTextureByDirection(0,Direction.down,Direction.down));
		
		
		
		Label.LabelStyle ls = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), com.badlogic.gdx.graphics.Color.BLACK);
		Label.LabelStyle nls = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), com.badlogic.gdx.graphics.Color.WHITE);
		Label title_lbl = new Label(title, ls);
		Label msg_lbl = new Label(subtitle, nls);
		
		close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				stageforeventstocall.clear();
				chatwindow.clear();
				chatwindow = null;
				Singletons.GameState.RefreshAllObjects();
				Singletons.GameState.GamePause = false;
				Singletons.GameState.SetState(purchaseNoState);
				super.clicked(event, x, y);
			}
		});
		
		com.badlogic.gdx.scenes.scene2d.ui.Table descrip_tbl = new com.badlogic.gdx.scenes.scene2d.ui.Table();
		descrip_tbl.add(title_lbl).center().top().padRight(20);
		descrip_tbl.row();
		descrip_tbl.add(msg_lbl).center().top().padRight(20);
		
		descrip_tbl.row().expandY();
		descrip_tbl.add(close).right().bottom();
		
		com.badlogic.gdx.scenes.scene2d.ui.Table img_tbl = new com.badlogic.gdx.scenes.scene2d.ui.Table();
		img_tbl.add(pimg);

		com.badlogic.gdx.scenes.scene2d.ui.Table listing_tbl = new com.badlogic.gdx.scenes.scene2d.ui.Table();
		listing_tbl.add(pimg);
		listing_tbl.add(descrip_tbl).expandY().fillY().padRight(20);
		listing_tbl.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
		
		scrollTable.add(listing_tbl).expand().fill().padRight(20);
		
		
		//Create unit purchase rows
		
		for (final SimpleObject bo : PurchaseList){
			 if(OnlyShowMinonsInPurchaseScreen && bo.classificationType != ObjectClassificationType.NPC){
				 continue;
			 }  else if(!OnlyShowMinonsInPurchaseScreen && bo.classificationType == ObjectClassificationType.NPC){
				 continue;
			 } 
			
			final TextButton buyunit = new TextButton("", t);
			final Array<Object> ary = new Array<Object>();
			ary.add(bo);
			buyunit.setUserObject(ary);
			
			Image itemImg = new Image(bo.objTexture.GetTextureByDirection(0, Direction.down,Direction.down));
			itemImg.setColor(bo.color);
			Label.LabelStyle lsitem = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), com.badlogic.gdx.graphics.Color.WHITE);
			Label itemName_lbl = new Label(bo.PrettyName, lsitem);
			Label msgObject_lbl = new Label("", nls);
			if(!bo.description.equals("")){
				msgObject_lbl = new Label(bo.description, nls);
			}
				
			
			
			if(bo.baseObject.cost > 0){
				Image coin = new Image(Singletons.TextureDict.get(ObjectType.chesticon).GetTextureByDirection(0, Direction.down,Direction.down));
				buyunit.add(coin);
				buyunit.add(new Label(" x " + bo.baseObject.cost, nls)).row();
			}
			
			if(bo.baseObject.oilcost > 0){
				Image oil = new Image(Singletons.TextureDict.get(ObjectType.oilicon).GetTextureByDirection(0, Direction.down,Direction.down));
				buyunit.add(oil);
				buyunit.add(new Label(" x " + bo.baseObject.oilcost, nls));
			}
			
			buyunit.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							
							SimpleObject unit = (SimpleObject)(((Array<Object>)event.getListenerActor().getUserObject()).get(0));
								if(!unit.PlaceThisInBase(Singletons.ObjectMapHelper.CurrentMapBuilder.CurrentLevel.BaseMapSize)){
									new Dialog("The rules of engagement do not permit the deployment of more of this type.", Singletons.SkinDict.get(SkinType.Defaultv3))
									.show(stageforeventstocall);
									return;
								}
								
								if(unit.baseObject.cost > 0){
									if(Singletons.currentGame.CommonCurrency >=unit.baseObject.cost) {
										Singletons.currentGame.CommonCurrency -= unit.baseObject.cost;
									} else {
										new Dialog("Insufficient funds.", Singletons.SkinDict.get(SkinType.Defaultv3))
										.show(stageforeventstocall);
										return;
									}
								}
								
								if(unit.baseObject.oilcost > 0){
									if(Singletons.currentGame.EarnedCurrency >=unit.baseObject.oilcost) {
										Singletons.currentGame.EarnedCurrency -= unit.baseObject.oilcost;
									} else {
										new Dialog("Insufficient funds.", Singletons.SkinDict.get(SkinType.Defaultv3))
										.show(stageforeventstocall);
										return;
									}
								}
								
								GroupObjectDTO group = Singletons.ObjectMapHelper.GetGroupObjectBytID(unit.baseObject.tID);	
								
									Actor cur = Singletons.currentLaborUnit;
									if(cur == null){
										cur = Singletons.currentMapBuilder.GetCurrentBase();
									}	
									
									if(unit.classificationType == ObjectClassificationType.NPC && group != null){
										int avail = Singletons.ObjectMapHelper.GetMinionBankCount(group.baseObject.tID);
										if(avail > 0){	//Use a banked minion.
											GamePlayHelper.BaseClickerLastObjectSeen = null;
											Singletons.ObjectMapHelper.BuyMinion(cur, group);
										}
										else {
											//Place one in base from nothing.
											if(Singletons.ObjectMapHelper.GetAllActualMinionIncludingTransitCountBytID(unit.baseObject.tID) == 0){
											
													unit.State.PlaceObject(cur.CurX,cur.CurY, true);
													
													Singletons.GameState.AddAndCenterUnitOnStage(unit,true);
													Singletons.ObjectMapHelper.AddMinionAndObjectToMaps(unit, group, false);
											
											} 
										}
									} else {	
										String tempid = unit.MapSetup.tID;
										ObjectMapSpecDTO tempSpec = Singletons.GamePlayHelper.GetBase2();
										unit = Singletons.ObjectMapHelper.BuildActual(tempSpec, "", null);
										Singletons.GameState.AddAndCenterUnitOnStage(unit,true);
										
										Singletons.ObjectMapHelper.AddAndSaveObject(null, unit, cur.CurX, cur.CurY, "", null);	
										unit.MapSetup.tID = tempid;
									
									}
									
									
									Singletons.GamePlayHelper.CheckPurchaseRules(unit);
								
								stageforeventstocall.clear();
								super.clicked(event,x,y);
								chatwindow.clear();
								chatwindow = null;
								Singletons.SceneDict.get(SceneType.GameScene).SetInputSources();
								return;
								
							}
					});
			

			Table itemText = new Table();

			itemText.add(itemName_lbl).center().top().padRight(20);
			itemText.row();
			itemText.add(msgObject_lbl).center().top().padRight(20);
			
			itemText.row();
			itemText.add(buyunit).center().top().padLeft(20);
			
			Table tbl = new Table();
			tbl.add(itemImg);
			if(bo.classificationType == ObjectClassificationType.NPC){
				GroupObjectDTO group = Singletons.ObjectMapHelper.GetGroupObjectBytID(bo.baseObject.tID);
				
				tbl.row();
				
				com.badlogic.gdx.scenes.scene2d.ui.Label desc_lbl = new com.badlogic.gdx.scenes.scene2d.ui.Label("", nls);
				ary.add(desc_lbl);
				if(group != null){
					desc_lbl.setText(Singletons.ObjectMapHelper.GetAllMinionIncludingTransitCountBytID(group.baseObject.tID) + " / " + Singletons.ObjectMapHelper.FindMaxMinionCount(group.baseObject.tID));
					currentMinionCount = desc_lbl;
					tbl.add(desc_lbl).left();
				}
			}
			
		
			Table listing_tbl2 = new Table();
			listing_tbl2.add(tbl);
			listing_tbl2.add(itemText).expandY().fillY().padRight(20);
			listing_tbl2.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window"));
			
			scrollTable.add(listing_tbl2).expand().fill().padRight(20);
		}
		
		
		//Create unit upgrade rows
		
				if(UpgradeList != null){
					for (final SimpleObject bo : UpgradeList){
						 if(OnlyShowMinonsInPurchaseScreen && bo.classificationType != ObjectClassificationType.NPC){
							 continue;
						 }  else if(!OnlyShowMinonsInPurchaseScreen && bo.classificationType == ObjectClassificationType.NPC){
							 continue;
						 } 
						 
						
						final TextButton buyunit = new TextButton("", t);
						buyunit.setUserObject(bo);
						
						Image itemImg = new Image(bo.objTexture.GetTextureByDirection(0, Direction.down,Direction.down));
						itemImg.setColor(bo.color);
						Label.LabelStyle lsitem = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), com.badlogic.gdx.graphics.Color.WHITE);
						
						Label itemName_lbl = new Label(Singletons.LanguageHelper.i18n.get("Upgrade") + ": " + bo.PrettyName, lsitem);
						Label msgObject_lbl = new Label("", nls);
						if(!bo.description.equals("")){
							msgObject_lbl = new Label(bo.description, nls);
						}
							
						if(bo.baseObject.cost > 0){
							Image coin = new Image(Singletons.TextureDict.get(ObjectType.chesticon).GetTextureByDirection(0, Direction.down,Direction.down));
							buyunit.add(coin);
							buyunit.add(new Label(" x " + bo.baseObject.cost, nls)).row();
						}
						
						if(bo.baseObject.oilcost > 0){
							Image oil = new Image(Singletons.TextureDict.get(ObjectType.oilicon).GetTextureByDirection(0, Direction.down,Direction.down));
							buyunit.add(oil);
							buyunit.add(new Label(" x " + bo.baseObject.oilcost, nls));
						}
						
						//Empty spacer cell before the item image.
						buyunit.add();
						buyunit.add(itemImg);
						if(allowUpgrades){
							buyunit.addListener(new ClickListener() {
										@Override
										public void clicked(InputEvent event, float x, float y) {
											SimpleObject unit = ((SimpleObject)event.getListenerActor().getUserObject());
											if(!Singletons.ObjectMapHelper.CheckPurchaseRules(unit)){
												return;
											}
											
											if(unit.baseObject.cost > 0){
												if(Singletons.currentGame.CommonCurrency >=unit.baseObject.cost) {
													Singletons.currentGame.CommonCurrency -= unit.baseObject.cost;
												} else {
													new Dialog("Insufficient funds.", Singletons.SkinDict.get(SkinType.Defaultv3))
													.show(stageforeventstocall);
													return;
												}
											}
											
											if(unit.baseObject.oilcost > 0){
												if(Singletons.currentGame.EarnedCurrency >=unit.baseObject.oilcost) {
													Singletons.currentGame.EarnedCurrency -= unit.baseObject.oilcost;
												} else {
													new Dialog("Insufficient funds.", Singletons.SkinDict.get(SkinType.Defaultv3))
													.show(stageforeventstocall);
													return;
												}
											}
											Actor cur = Singletons.currentMapBuilder.GetCurrentBase();
												
											GroupObjectDTO group = Singletons.ObjectMapHelper.GetGroupObjectBytID(unit.baseObject.tID);	
											
											if(unit.classificationType == ObjectClassificationType.NPC && group != null){
												int curCount = Singletons.ObjectMapHelper.GetMinionBankCount(group.baseObject.tID);
												if(curCount > 0){
													GamePlayHelper.BaseClickerLastObjectSeen = null;
													Singletons.ObjectMapHelper.BuyMinion(cur, group);
													Singletons.ObjectMapHelper.BuildUpMinionsPopulateObjectMap(false);
												} 
												else if(Singletons.ObjectMapHelper.FindMaxMinionCount(unit.baseObject.tID) > Singletons.ObjectMapHelper.GetAllMinionIncludingTransitCountBytID(unit.baseObject.tID) 
														&& !unit.Busy){
													//Place one in base from nothing.
													unit.State.PlaceObject(cur.CurX,cur.CurY, true);
													
													Singletons.GameState.AddAndCenterUnitOnStage(unit,true);
													Singletons.ObjectMapHelper.AddMinionAndObjectToMaps(unit, group, true);
												}
											} else {
												String tempid = unit.MapSetup.tID;
												ObjectMapSpecDTO tempSpec = Singletons.GamePlayHelper.GetBase2();
												unit = Singletons.ObjectMapHelper.BuildActual(tempSpec, "", null);
												Singletons.GameState.AddAndCenterUnitOnStage(unit,true);
												
												Singletons.ObjectMapHelper.AddAndSaveObject(null, unit, cur.CurX, cur.CurY, UpgradeActor, null);	
												unit.MapSetup.tID = tempid;
											
											}
											
											super.clicked(event,x,y);
											chatwindow.clear();
											chatwindow = null;
											
											
											Singletons.SceneDict.get(SceneType.GameScene).SetInputSources();
											
										}
								});
						} else {
							buyunit.addListener(new ClickListener() {
										@Override
										public void clicked(InputEvent event, float x, float y) {
											super.clicked(event,x,y);
											chatwindow.clear();
											chatwindow = null;
											Singletons.GameState.SetState(purchaseNoState);
										}
								});
						}
						

						Table itemText = new Table();

						itemText.add(itemName_lbl).center().top().padRight(20);
						itemText.row();
						itemText.add(msgObject_lbl).center().top().padRight(20);
						
						itemText.row();
						itemText.add(buyunit).center().top().padLeft(20);
						
					
						Table listing_tbl2 = new Table();
						listing_tbl2.add(itemImg);
						listing_tbl2.add(itemText).expandY().fillY().padRight(20);
						listing_tbl2.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("blue-window-120"));
						
						scrollTable.add(listing_tbl2).expand().fill().padRight(20);
					}
				}
		
				//Create missing requirements rows
				if(MissingList != null){
					for (ObjectMapSpecRequirementsDTO bo : MissingList){
						ObjectMapSpecDTO bobase = Singletons.ObjectMapHelper.GettID(bo.tID);
						final SimpleObject bo2 = Singletons.ObjectMapHelper.BuildActual(bobase, "", null);
						
						final TextButton buyunit = new TextButton("", t);
						buyunit.setUserObject(bo2);
						
						Image itemImg = new Image(bo2.objTexture.GetTextureByDirection(0, Direction.down,Direction.down));
						itemImg.setColor(bo2.color);
						Label.LabelStyle lsitem = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), com.badlogic.gdx.graphics.Color.WHITE);
						Label itemName_lbl = new Label("Missing " + bo2.PrettyName + " x " + bo.vqty, lsitem);
						Label msgObject_lbl = new Label("", nls);
						if(!bo2.description.equals("")){
							msgObject_lbl = new Label(bo2.description, nls);
						}
							
					
						
						Table itemText = new Table();

						itemText.add(itemName_lbl).center().top().padRight(20);
						itemText.row();
						itemText.add(msgObject_lbl).center().top().padRight(20);
						itemText.row();
					
						Table listing_tbl2 = new Table();
						listing_tbl2.add(itemImg);
						listing_tbl2.add(itemText).expandY().fillY().padRight(20);
						listing_tbl2.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("blue-window-120"));
						
						scrollTable.add(listing_tbl2).expand().fill().padRight(20);
					}
				}
		
				//Create shipped list rows
				if(ShippedList != null && ShippedList.size > 0){
					for (ObjectMapSpecRequirementsDTO bo : ShippedList){
						ObjectMapSpecDTO bobase = Singletons.ObjectMapHelper.GettID(bo.tID);
						final SimpleObject bo2 = Singletons.ObjectMapHelper.BuildActual(bobase, "", null);
						
						final TextButton buyunit = new TextButton("", t);
						buyunit.setUserObject(bo2);
						
						Image itemImg = new Image(bo2.objTexture.GetTextureByDirection(0, Direction.down, Direction.down));
						itemImg.setColor(bo2.color);
						
						Label.LabelStyle lsitem = new Label.LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), com.badlogic.gdx.graphics.Color.WHITE);
						Label itemName_lbl = new Label("Shipped ", lsitem);
						Label msgObject_lbl = new Label("", nls);
						msgObject_lbl = new Label(bo2.PrettyName + " x " + bo.vqty, nls);

						Table itemText = new Table();
						itemText.add(itemName_lbl).center().top().padRight(20);
						itemText.row();
						itemText.add(msgObject_lbl).center().top().padRight(20);
						itemText.row();
						
						Image shipping = new Image(Singletons.TextureDict.get(ObjectType.transportship).GetTextureByDirection(0,Direction.down, Direction.down));
						itemText.add(shipping).width(shipping.getWidth() * 0.5f).height(shipping.getHeight() * 0.5f).center().bottom();
						
						Table listing_tbl2 = new Table();
						listing_tbl2.add(itemImg);
						listing_tbl2.add(itemText).expandY().fillY().padRight(20);
						listing_tbl2.background(Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("green-window-120"));
						
						scrollTable.add(listing_tbl2).expand().fill().padRight(20);
					}
				}
		
		LabelStyle resourceLs = new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), com.badlogic.gdx.graphics.Color.WHITE);
		PurchaseGoldEstimate = Singletons.currentGame.CommonCurrency;
		PurchaseOilEstimate = Singletons.currentGame.EarnedCurrency;
		
		PurchaselblGold = new Label("Gold: ", resourceLs);
		Purchaselbloil = new Label("Oil: ", resourceLs);
		
		ProgressBarStyle pbs = new ProgressBarStyle();
		pbs.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-60-window") ;
		pbs.progress = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("blue-60");
		pbs.progress.setMinWidth(60);
		
		Label.LabelStyle litem = new Label.LabelStyle();
		litem.font = Singletons.FontDict.get(FontType.DefaultLarge);
		litem.fontColor = com.badlogic.gdx.graphics.Color.BLACK;
		
		
		PBGold = new TextProgressBar("Gold", 0.0f, 9999999.0f, 1.0f, false, pbs, litem, Singletons.TextureDict.get(ObjectType.chesticon));
		PBOil = new TextProgressBar("Oil", 0.0f, 9999999.0f, 1.0f, false, pbs, litem, Singletons.TextureDict.get(ObjectType.oilicon));
		
		PBGold.setValue(PurchaseGoldEstimate);
		PBOil.setValue(PurchaseOilEstimate);
		
		scroller = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(scrollTable);
		
		table.add(scroller).top().fill().expand().colspan(2);
		table.row();
		if(!OnlyShowMinonsInPurchaseScreen){
			table.add(PBGold).expandX().fillX().right().colspan(2);
		}
		else {
			table.add(PBOil).right().expandX().fillX().colspan(2);
		}
		table.add(new Table().left()).colspan(2).fill();
		
		chatwindow = new Window("", skin);
		chatwindow.add(table.left().bottom());
		chatwindow.setModal(true);
		chatwindow.pack();
		
		chatwindow.setSize(Gdx.graphics.getWidth(), (int)chatwindow.getHeight());
		float xPos = stageforeventstocall.getWidth() / 2f - chatwindow.getWidth() / 2f;
		float yPos = stageforeventstocall.getHeight() / 2f - chatwindow.getHeight() / 2f;
		xPos = (float)Math.floor(xPos);
		yPos = (float)Math.floor(yPos);
		chatwindow.setPosition(xPos + 0, yPos -0);
		
		stageforeventstocall.addActor(chatwindow);
		chatwindow.layout();
		scroller.setScrollY(0);
		
		back.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				
				chatwindow.clear();
				chatwindow = null;
				GamePlayHelper.UpdateObjectsFromConfig();
				
				Singletons.GameState.SetState(exitstate);
				}
			});
		

return true;
		
	}
	
	public static void DialogConfig(Stage tastage, GameConfigType type, final GameStateType nextState, final GameStateType sentexitstate){
		stageforeventstocall = tastage;
		
		Skin skin = new Skin();
		WindowStyle ws = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarger), com.badlogic.gdx.graphics.Color.BLUE, null);
		
		ws.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("black-window-120") ;
		
		skin.add("default", ws);
			
		TextButtonStyle t = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
		skin.add("default", t);
		exitstate = sentexitstate;
		GameConfig = type;
		
		 new Dialog("",skin){
			
		}.show(tastage);
	
	}
	static TextProgressBar PBGold;
	static TextProgressBar PBOil;
	private static Label PurchaselblGold;
	private static Label Purchaselbloil;
	static int PurchaseGoldEstimate;
	static int PurchaseOilEstimate;

	
	static GameStateType purchaseYesState;
	static GameStateType purchaseNoState;
}
