/*
 * Stage for the game screen that turns the BACK and ESCAPE keys into state changes. keyDown tests
 * the current state and screen flags in a fixed order, and the first match decides the outcome:
 * end a position move, warn during another player's battle, ignore the key during your own battle
 * or a network wait, warn while loading, leave IRC chat, fall back to reloaduser, or ask to exit
 * from the single state. Except for the position move, every key press then still passes to the
 * normal Stage handling.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenBackKeyStage extends Stage
{
		final GameScreen screen;

		GameScreenBackKeyStage(GameScreen screen, Viewport viewport)
		{
			super(viewport);
			this.screen = screen;
		}
		
		public boolean keyDown(final int keyCode) 
		{
			
		    if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE)
		    {
		    	if(Singletons.GameState.GetState() == GameStateType.MovePosition)
		    	{
		    		Singletons.GameState.SetState(GameStateType.EndMovePostion);
		    		// Returning false here skips super.keyDown, so the stage's actors never see
		    		// this key press.
		    		return false;
		    	}
		    	else if(screen.InBattle && !Singletons.currentGame.Code.equals(Config.GetPlayerCode()) )
		    	{
		    		// The current state is passed as the follow-up state, so closing this notice
		    		// resumes where the player was.
		    		GameDialog.DialogOK(ButtonLabelType.OK, screen.buttonstage, "reload", GameStateType.singleplayerdialog, Singletons.GameState.GetState(), null, false);
		    	}	    	
		    	else if(screen.InBattle)
		    	{
		    			    	
		    	}		    	
		    	else if(screen.GameLoading || screen.InPlayerCreation)
		    	{
		    		GameDialog.DialogOK(ButtonLabelType.OK, screen.buttonstage, "loading", GameStateType.singleplayerdialog, GameStateType.versioncheck, null, false);
		    		
		    	}		
		    	else if(Singletons.GameState.GetState() == GameStateType.IRCChat)
		    	{
		    		Singletons.GameState.SetState(GameStateType.IRCExitChat);
		    	}
		    	else if((Singletons.GameState.GetState() == GameStateType.NetworkWaiting) ||
		    			(Singletons.GameState.GetState() ==  GameStateType.NetworkWaitingini) ||
				    	(Singletons.GameState.GetState() ==  GameStateType.NetworkFailed))
		    	{
		    		
		    	}
		    	else 
		    	{
		    		
		    		//Single player
		    		if(Singletons.GameState.GetState() != GameStateType.single)
		    		{
		    			// Any state other than single falls back to reloaduser; only the single
		    			// state shows the exit confirmation, with reloaduser on cancel.
		    			Singletons.GameState.SetState(GameStateType.reloaduser);
		    		}
		    		else
		    		{
		    		
		    			GameDialog.DialogYESNOV3(ButtonLabelType.OKCANCEL, screen.buttonstage, Singletons.LanguageHelper.i18n.get("Exit"), GameStateType.singleplayerdialog, GameStateType.EXITGAME, GameStateType.reloaduser, ObjectType.erroricon, 0.75f, true);
		    		}	

		    		
		    		
		    	}
		     }
		     return super.keyDown(keyCode);
		 }
		    
};
