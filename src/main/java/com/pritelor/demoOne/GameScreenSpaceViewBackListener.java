/*
 * Handles a click on the back control by playing the cancel sound and then setting the shared game
 * state to reloaduser. The screen reference is stored at construction, and neither it nor the
 * click position is read.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenSpaceViewBackListener extends ClickListener
{
	final GameScreen screen;

	GameScreenSpaceViewBackListener(GameScreen screen)
	{
		this.screen = screen;
	}
	
	public void clicked(final InputEvent event, final float x, final float y)
	{
		Singletons.MusicHelper.Play(SoundEffect.cancel);
		Singletons.GameState.SetState(GameStateType.reloaduser);	
		
	}
	
};
