/*
 * Back button on a player view that plays the cancel sound and returns to SearchingEnemiesini when
 * screen.ViewSpaceScreen is set, or to loaduser otherwise.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenPlayerViewBackListener extends ClickListener
{
	final GameScreen screen;

	GameScreenPlayerViewBackListener(GameScreen screen)
	{
		this.screen = screen;
	}
	
	public void clicked(final InputEvent event, final float x, final float y)
	{
		Singletons.MusicHelper.Play(SoundEffect.cancel);
		if(screen.ViewSpaceScreen)
		{
			Singletons.GameState.SetState(GameStateType.SearchingEnemiesini);
		}
		else
		{
			Singletons.GameState.SetState(GameStateType.loaduser);
		
		}
		
	}
	
};
