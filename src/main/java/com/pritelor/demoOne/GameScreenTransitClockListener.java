/*
 * Opens the transit display from the clock control, but only while the current game's WorkList
 * holds at least one entry.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenTransitClockListener extends ChangeListener
{
	final GameScreen screen;

	GameScreenTransitClockListener(GameScreen screen)
	{
		this.screen = screen;
	}

	public void changed(final ChangeEvent event, final Actor actor)
	{

		// With an empty list the event is ignored entirely: no sound plays and the state stays as
		// it was.
		if(Singletons.currentGame.WorkList.size > 0)
		{
			Singletons.MusicHelper.Play(SoundEffect.TransitClock);
			Singletons.GameState.SetState(GameStateType.DisplayTransit);
		}


	}

};
