/*
 * Info button for the object currently held in Singletons.ObjectinMotion. Team stargates, houses
 * and flags jump straight to the state stored in that object's PendingState, while every other
 * type opens the object options dialog, which returns to restoresingleplayer. With no object
 * selected, only the info sound plays.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenObjectInfoListener extends ChangeListener
{
	final GameScreen screen;

	GameScreenObjectInfoListener(GameScreen screen)
	{
		this.screen = screen;
	}

	public void changed(final ChangeEvent event, final Actor actor)
	{

		Singletons.MusicHelper.Play(SoundEffect.info);
		if(Singletons.ObjectinMotion != null)
		{
			if( (Singletons.ObjectinMotion.baseObject.Type == ObjectType.teamstargate) ||
					(Singletons.ObjectinMotion.baseObject.Type == ObjectType.house) ||
					(Singletons.ObjectinMotion.baseObject.Type == ObjectType.flag) )
			{
				// PendingState comes from the object itself, so each of these three types chooses
				// its own follow-up screen.
				Singletons.GameState.SetState(Singletons.ObjectinMotion.PendingState);
			}
			else
			{
				GameDialog.DialogObjectOptionsV3(Singletons.ObjectinMotion, screen.buttonstage, "", GameStateType.singleplayerdialog, GameStateType.restoresingleplayer);
			}
		}


	}

};
