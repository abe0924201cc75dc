/*
 * Reacts to a change on the store control by always playing the pre-purchase sound, then going one
 * of two ways. The first time, it marks the Market tutorial as seen, saves the config, and shows
 * that tutorial on the screen's button stage, naming purchase_list_type as the state to follow.
 * Every later time, it sets purchase_list_type directly.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.TutorialType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenStoreListener extends ChangeListener
{
	final GameScreen screen;

	GameScreenStoreListener(GameScreen screen)
	{
		this.screen = screen;
	}

	public void changed(final ChangeEvent event, final Actor actor)
	{
		Singletons.MusicHelper.Play(SoundEffect.prepurchase);
		if(!Singletons.Config.TutorialMarket)
		{
			// The flag is set and saved before the dialog opens, so any later change event takes
			// the else branch even if the tutorial is still showing.
			Singletons.Config.TutorialMarket = true;
			Config.SaveConfig();
			Singletons.TutorialHelper.ShowTutorialDialog(screen.buttonstage, TutorialType.Market, GameStateType.purchase_list_type);
		}
		else
		{
			Singletons.GameState.SetState(GameStateType.purchase_list_type);
		}

	}

};
