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
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.NoticeDTO;
import com.pritelor.demoOne.domainobjects.NoticeListDTO;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.NoticeListType;
import com.pritelor.demoOne.enums.NoticeType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.SkinType;
import com.pritelor.demoOne.utils.Singletons;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class GameDialog {
	
	static Table scrollTable;
	static ScrollPane scroller;
	static Window chatwindow;
	static Stage stageforeventstocall;
	static GameStateType nostate;
	static GameStateType yesstate;

	/**
	 * Opens the inbox dialog listing the notices of the given list. With no notices,
	 * switches straight to the state given as fourth argument.
	 */
	public static boolean DialogInbox(Stage stage, NoticeListDTO noticeList, GameStateType yesState, GameStateType currentState, GameStateType noState)
	{
		if (noticeList != null)
		{
				NoticeListType t = noticeList.type;
		}
		if (noticeList.list == null || noticeList.list.size() == 0)
		{
			Singletons.GameState.SetState(currentState);
			return true;
		}
		
		stageforeventstocall = stage;
		nostate = noState;
		yesstate = currentState;
		
		Skin skin = new Skin();
		
        WindowStyle windowStyle = new WindowStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.BLUE, null);
        	 skin.add("background", Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old).down);
	        skin.add("default", windowStyle);
	        windowStyle.background = Singletons.SkinDict.get(SkinType.Defaultv4).getDrawable("grey-window");
	        TextButtonStyle tbs = Singletons.TextButtonStyleDict.get(ButtonStyleType.defaultbutton);
	        final TextButtonStyle oldstyle = Singletons.TextButtonStyleDict.get(ButtonStyleType.orangebutton_old);
	        skin.add("default", tbs);
	        Image i = new Image(Singletons.TextureDict.get(ObjectType.flagicon).GetTextureByDirection(0, Direction.down, Direction.down));
	
	        skin.add("default", new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarge), Color.WHITE));
	        
	        if (yesState!=null)
	        Singletons.GameState.SetState(yesState);
	        LabelStyle ls = new LabelStyle();
	        ls.fontColor = Color.BLACK;
	        ls.font = Singletons.FontDict.get(FontType.DefaultLarge);
	        
	        LabelStyle ls2 = new LabelStyle();
	        ls2.fontColor = Color.WHITE;
	        ls2.font = Singletons.FontDict.get(FontType.DefaultLargest);
	        
	        LabelStyle linkls = new LabelStyle();
	        linkls.fontColor = Color.BLUE;
	        linkls.font = Singletons.FontDict.get(FontType.DefaultLarge);

	        LabelStyle titleStyle = new LabelStyle();
	        titleStyle.fontColor = Color.BLACK;
	        titleStyle.font = Singletons.FontDict.get(FontType.DefaultLarger);
	        Skin skin2 = new Skin();
	        
	        TextButton backButton = new TextButton(Singletons.LanguageHelper.i18n.get("Back"), Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton));
	        
	        final Label title;
	        String tx = Singletons.LanguageHelper.i18n.get("Inbox");
	        
	        switch (noticeList.type)
	        {
	        case team:
	        	 tx = Singletons.LanguageHelper.i18n.get("Team_Inbox");
	        	 break;
	        case game: 
	        	 tx = Singletons.LanguageHelper.i18n.get("News");
	        	break;
	        }
	       
	        title = new Label(tx, titleStyle);
	        
	        Label rank = new Label(Singletons.Ults.GetPlayerNameWithRank("", Singletons.currentGame.Rnk, true), titleStyle);
	
	        Table table = new Table();
	        
	        scrollTable = new Table().top();
	        scroller = new ScrollPane(scrollTable);
	        
	        table.row();
	        Table top = new Table().top().left();
	
	        Table trow = new Table();
	        trow.row();
	        trow.add(backButton).width(backButton.getWidth() * .75f).height(backButton.getHeight() * .75f).left().padRight(0);
	        trow.add(title).left().expandX() ;
	        trow.add(i).padLeft(20).right();
	        trow.add(rank).right();
	
	        top.row();
	        
	        Table furtherTextTable = new Table();
	        if (noticeList.list ==null)
	        {
	        	noticeList.list= new ArrayList<NoticeDTO>();
	        	NoticeDTO n = new NoticeDTO();
	        	n.msg = Singletons.LanguageHelper.i18n.get("No_News");
	        	n.type = NoticeType.news;
	        	noticeList.list.add(n);
	        }
	        
	        Image icon;
	        Label goldamt, oilamt, label2;
	        TextButton launch; 
	        if (noticeList.list != null)
	        for (NoticeDTO notice : noticeList.list )
	        {
	        	if (notice.type == null)
	        		continue;
	        	
	        	Label openingLabel = new Label(notice.msg, linkls);
	        	launch = new TextButton("", skin);
	        	 switch (notice.type)
			     {
		        case ti:
		        	launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Team_Invite"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			       	break;
		        case trole:
		        	launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Team_Role"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			        icon.setColor(0, 0, 0, 1f); //black
			       	break;
		        case tn:
		        	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Previous_Tournament_Bonus"), ls);
			       	break;
		        case dwn:
		        	 launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), tbs);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Defend_Win"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			       	 launch.setColor(0f, .81f, 0,  1);
		        	break;
		        case aw:
		        	 launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), tbs);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Attack_Win"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			       	launch.setColor(.75f, 0f, .75f,  1);
		        	break;
		        case dls:
		        	 launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Defend_Loss"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			       	icon.setColor(0, 0, 0, 1f); //black
			       	launch.setColor(.71f, 0f, 0,  1);
		        	break;
		        case al:
		        	 launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Attack_Loss"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
			       	icon.setColor(0, 0, 0, 1f); //black
			       	launch.setColor(.71f, 0f, 0,  1);
		        	break;
		        case tq:
		        	launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Quit"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
		       	break;
		        case tkc:
		        	launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Team_Kick_Out"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
		        	break;
		        case jn:
		        	launch = new TextButton(Singletons.LanguageHelper.i18n.get("view_symbol"), oldstyle);
			       	label2 = new Label( Singletons.LanguageHelper.i18n.get("Team_Joined"), ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.flag).GetTextureByDirection(0, Direction.down, Direction.down));
		        	break;
		        case news:
		        	label2 =  new Label( notice.msg, ls);
			       	icon = new  Image (Singletons.TextureDict.get(ObjectType.erroricon).GetTextureByDirection(0, Direction.down, Direction.down));
			       	break;
		        default:
			        	label2 =  new Label( " " + notice.type.toString(), ls);
				       	icon = new  Image (Singletons.TextureDict.get(ObjectType.erroricon).GetTextureByDirection(0, Direction.down, Direction.down));
				      	break;
			      
			     }
	        	 
	        	 launch.setUserObject(notice);
	        	 launch.addListener(new ClickListener(){

					@Override
					public void clicked(InputEvent event, float x,
							float y) {

						fireclicked (event, x,  y);
						
					}
		        	 
		        	 
		         });
		      	
			    Table tinn;
			    Image imgpannel =null;
			  switch (notice.type)
			    {
			    case ti: 
			       		break;
			    case trole:
			    	imgpannel = new Image(Singletons.TextureDict.get(ObjectType.flagpurchase).GetTextureByDirection(0, Direction.down, Direction.down));
			    		break;
			    case jn: 
			       		 imgpannel = new Image(Singletons.TextureDict.get(ObjectType.teamstargate).GetTextureByDirection(0, Direction.down, Direction.down));
			    		break;
			    case tq: 
		       		 imgpannel = new Image(Singletons.TextureDict.get(ObjectType.erroricon).GetTextureByDirection(0, Direction.down, Direction.down));
		    		break;
			    case tkc:
			    	imgpannel = new Image(Singletons.TextureDict.get(ObjectType.erroricon).GetTextureByDirection(0, Direction.down, Direction.down));
		       		break;
			    case tn: 
		        	tinn = new Table();
		        	Image oicon = new  Image (Singletons.TextureDict.get(ObjectType.oilstorage).GetTextureByDirection(0, Direction.down, Direction.down));
		        	Image Goicon = new  Image (Singletons.TextureDict.get(ObjectType.goldstorage).GetTextureByDirection(0, Direction.down, Direction.down));
			       	goldamt = new Label( "x " + NumberFormat.getNumberInstance(Locale.US).format(notice.c), ls);
			       	oilamt = new Label( "x " +  NumberFormat.getNumberInstance(Locale.US).format(notice.r), ls);
		        	
		        	Label label2cc =  new Label( Singletons.LanguageHelper.i18n.get("Ranking") + ": (" + notice.msg + ")", ls);
		        	if (notice.msg.contains("@"))
		        		 label2cc =  new Label( Singletons.LanguageHelper.i18n.get("Ranking") + ": " + notice.msg + ". " + Singletons.LanguageHelper.i18n.get("Rated_Player"), ls);
					
		        	tinn.add(label2).colspan(2).left(); tinn.add();
		        	tinn.row();
		        	tinn.add(label2cc).padLeft(10).colspan(3).left();
		        	tinn.row();
			        tinn.add(oicon).width(oicon.getWidth()*.25f).height(oicon.getHeight()*.25f).bottom().left();
			        tinn.add(oilamt).left().padRight(40);
			        tinn.add(Goicon).width(Goicon.getWidth()*.25f).height(Goicon.getHeight()*.25f).bottom().left();
			        tinn.add(goldamt).left().padRight(40);
			        
			        top.add(icon).width(icon.getWidth() * .5f).height(icon.getHeight() * .5f).padRight(20).center();
			        top.add(tinn).left();
			        top.row();
		    		continue;
			    case news:
			       		top.add(icon).width(icon.getWidth() * .5f).height(icon.getHeight() * .5f).padRight(20).center();
			        top.add(label2).left();
			        top.row();
		    		continue;
			    case aw:
			    case al:
			    case dls:
			    case dwn:
			    default:
			   		 tinn = new Table();
				        	Image oicon2 = new  Image (Singletons.TextureDict.get(ObjectType.oilstorage).GetTextureByDirection(0, Direction.down, Direction.down));
				        	Image Goicon2 = new  Image (Singletons.TextureDict.get(ObjectType.goldstorage).GetTextureByDirection(0, Direction.down, Direction.down));
					       	 goldamt = new Label( "x " + NumberFormat.getNumberInstance(Locale.US).format(notice.c), ls);
					       	oilamt = new Label( "x " +  NumberFormat.getNumberInstance(Locale.US).format(notice.r), ls);
					       	tinn.add(label2).colspan(2).left(); tinn.add(openingLabel).padLeft(10).colspan(2).left();
					       	tinn.row();
					       	tinn.add(oicon2).width(oicon2.getWidth()*.25f).height(oicon2.getHeight()*.25f).bottom().left();
					        tinn.add(oilamt).left().padRight(40);
					        tinn.add(Goicon2).width(Goicon2.getWidth()*.25f).height(Goicon2.getHeight()*.25f).bottom().left();
					        tinn.add(goldamt).left().padRight(40);
					        top.add(launch).width(launch.getWidth() * 1).height(launch.getHeight() * .75f);
					        top.add(tinn).left();
					    
					        top.row();
					        openingLabel.setUserObject(notice);
					        openingLabel.addCaptureListener(new ClickListener()
					     	{
								@Override
								public void clicked(InputEvent event, float x,
										float y) {
									GameLogic.CurrentPageLoaded =1;
									Singletons.Ults.ShowNoticeDetails(stageforeventstocall, true, (NoticeDTO)event.getTarget().getUserObject());
									
								}
					     		
					     	});
					        
					        	continue;
			    }
			  Table table2 = new Table(); 
			  table2.add(label2).colspan(2).left(); table2.add(openingLabel).padLeft(10).left().colspan(2);
	        	
			  table2.row();
			  
			  if (imgpannel == null)
			  {
				  imgpannel = new Image(Singletons.TextureDict.get(ObjectType.teamstargate).GetTextureByDirection(0, Direction.down, Direction.down));
			  }
			  table2.add(imgpannel).width(imgpannel.getWidth() *.25f).height(imgpannel.getHeight() *.25f).left().bottom();
			  
			  top.add(launch).width(launch.getWidth() * 1).height(launch.getHeight() * .75f);
		       
			   top.add(table2).left();
		       
		       top.row();
		        
		       openingLabel.setUserObject(notice);
		       openingLabel.addCaptureListener(new ClickListener()
		       	{
					@Override
					public void clicked(InputEvent event, float x,
							float y) {
						GameLogic.CurrentPageLoaded =1;
						Singletons.Ults.ShowNoticeDetails(stageforeventstocall, true, (NoticeDTO)event.getTarget().getUserObject());
				
				}
		       		
		       	});
	        }
	        
	        scrollTable.add(top).left().expand().fill();
	     
	       table.add(trow).top().colspan(2).fill();
	       table.row();
	       table.add(scroller).top().fill().expand();
	        chatwindow = new Window("" , skin);
	      
	       chatwindow.setPosition(0, Gdx.graphics.getHeight());
	       chatwindow.setSize(Gdx.graphics.getWidth(), 800);
	       chatwindow.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	       
	       chatwindow.add(table.left().bottom()).fill().expand();
	       
	       chatwindow.setModal(true);
	       stage.addActor(chatwindow); 
	       chatwindow.layout();

	       scroller.setScrollY(0); scroller.setScrollX(0);
	       title.addListener(new ClickListener()
	        {
				public void clicked(InputEvent event, float x, float y) {
				}
	    		
	    	});
	       
	       rank.addListener(new ClickListener()
	        {
				public void clicked(InputEvent event, float x, float y) {
				}
	    		
	    	});
	       
	       i.addListener(new ClickListener()
	       	{
			public void clicked(InputEvent event, float x, float y) {
				GameLogic.CurrentPageLoaded =1;
				Singletons.Ults.ShowAvatarSelection(stageforeventstocall, true);
			}
	       		
	       	});
	        
	       backButton.addListener(new ClickListener(){
	    	   public void clicked(InputEvent event, float x, float y) {
	    		   GameLogic.CurrentPageLoaded = 1;
	    		   
	    		   Singletons.GameState.SetState(nostate);
	    		   	CloseDialog();
					}
	        			 
	    		 });
			 
		return true;

	}
	
}
