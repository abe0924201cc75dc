/*
 * Wraps HUD buttons in scene2d Tables that are resized or scaled by screen width, using 1600
 * pixels as the threshold. Scaled wrappers take their origin from a Direction, so the button
 * shrinks toward the chosen corner or the centre.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pritelor.demoOne.enums.Direction;

public class HUDHelper {

	public static Actor Scalebutton(Actor button) {
		
		
		
		Table outer = new Table(); 
		outer.add(button).left().bottom();
			
		
		
		// On a 1280-wide screen the wrapper scales to 0.65, and from 1600 up to 0.75. setTransform
		// is needed because a Table without transform ignores its scale when drawing its children.
		if (Gdx.graphics.getWidth() <1600)
		{
			outer.setScale(.65f, .65f);	
			outer.setTransform(true);
		}
		else
		{
			outer.setTransform(true);
			outer.setScale(.75f, .75f);
		}
	
		return outer;
	}

	public static Actor ButtonWrapperTable(Actor ChatButton, Direction corner)
	{
	 		Table outer = new Table(); 
			outer.add(ChatButton);
			outer.pad(15, 15, 15, 15);
			
			 
			switch (corner)
			{
			
				case downleft:
					outer.setOrigin(0,0);
					break;
					
				case downright:
					// Origins use the preferred size, which comes from the button plus the
					// 15-pixel padding. A direction not listed leaves the origin unchanged.
					outer.setOrigin(outer.getPrefWidth(),0);
					break;
					
				case upright:
					outer.setOrigin(outer.getPrefWidth(),outer.getPrefHeight());
					break;
					
				case upleft:
					outer.setOrigin(0,outer.getPrefHeight());
					break;
					
				case up:
					outer.setOrigin(outer.getPrefWidth()/2,outer.getPrefHeight()/2);
					break;
			}
			
			
			return outer;
		
		 
	}

	public static Actor GetSmallButtonWrapperTable(Actor ChatButton,Direction corner )
	{
		Actor actor = ChatButton;
	
		// Actors that are not image buttons shrink to 80% through their cell size below 1600
		// pixels wide, and are returned unwrapped otherwise. Image buttons are always wrapped,
		// padded and scaled.
		if (!(ChatButton instanceof ImageButton))
		{
			if (Gdx.graphics.getWidth() <1600 && ChatButton instanceof ImageButton)
			{
		
				 
				Table outer = new Table();
				outer.add(ChatButton).width(ChatButton.getWidth()*.6f).height(ChatButton.getHeight()*.6f).left().padRight(0);
				actor = outer;
			}
			else if (Gdx.graphics.getWidth() <1600)
			{
		 
				
				Table outer = new Table();
				outer.add(ChatButton).width(ChatButton.getWidth()*.8f).height(ChatButton.getHeight()*.8f).left().padRight(0);
				 
				actor = outer;
				
			}
		}
		else
		{
		
		 
		Table outer = new Table(); 
		outer.add(ChatButton);
		outer.padLeft(15);
		outer.padRight(15);
		outer.padTop(5);
			if (Gdx.graphics.getWidth() <1600 && ChatButton instanceof ImageButton)
			{
				 
				switch (corner)
				{
				
					case downleft:
						outer.setOrigin(0,0);
						break;
						
					case downright:
						outer.setOrigin(outer.getPrefWidth(),0);
						break;
						
					case upright:
						outer.setOrigin(outer.getPrefWidth(),outer.getPrefHeight());
						break;
						
					case upleft:
						outer.setOrigin(0,outer.getPrefHeight());
						break;
						
					case up:
						outer.setOrigin(outer.getPrefWidth()/2,outer.getPrefHeight()/2);
						break;
				}
				
				// Below 1600 pixels, image buttons scale to 0.4 around the corner origin;
				// otherwise they scale to 0.7.
				outer.setTransform(true);
				outer.setScale(.4f, .4f);
			}
			else
			{
				switch (corner)
				{
				
					case downleft:
						outer.setOrigin(0,0);
						break;
						
					case downright:
						outer.setOrigin(outer.getPrefWidth(),0);
						break;
						
					case upright:
						outer.setOrigin(outer.getPrefWidth(),outer.getPrefHeight());
						break;
						
					case upleft:
						outer.setOrigin(0,outer.getPrefHeight());
						break;
						
					case up:
						outer.setOrigin(outer.getPrefWidth()/2,outer.getPrefHeight()/2);
						break;
				}
				 
				outer.setTransform(true);
				outer.setScale(.7f, .7f);
				
			}
			actor =  outer;
		}
		
			
			return  actor;
		 
	}
	
	public void BuildHUDBattle() {
				
	}
	public void BuildHUDSingle(Stage stage, Label LabelRank) {
		
 		
		
		
	}



	 
	
	
	
}
