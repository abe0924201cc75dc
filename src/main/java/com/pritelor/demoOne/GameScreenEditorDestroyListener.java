/*
 * Destroy button in the editor. When an object is picked up in Singletons.ObjectinMotion, it asks
 * for confirmation that leads to RemoveObjectini or back to the current state. With nothing
 * selected, it shows a No_Object_Selected message that returns to restoresingleplayer. The cancel
 * sound plays in both cases.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenEditorDestroyListener extends ClickListener
{
	final GameScreen screen;

	GameScreenEditorDestroyListener(GameScreen screen)
	{
		this.screen = screen;
	}

	public void clicked(final InputEvent event, final float x, final float y)
	{

		Singletons.MusicHelper.Play(SoundEffect.cancel);
		if(Singletons.ObjectinMotion!=null)
		{
			// The current state is read when the button is pressed, so cancelling returns to
			// exactly that state.
			GameDialog.DialogYESNO(ButtonLabelType.OKBACK, screen.buttonstage, Singletons.LanguageHelper.i18n.get("Destroy_Object"), GameStateType.singleplayerdialog, GameStateType.RemoveObjectini, Singletons.GameState.GetState(), false);
		}
		else
		{
			GameDialog.DialogOK(ButtonLabelType.OK, screen.buttonstage, Singletons.LanguageHelper.i18n.get("No_Object_Selected"), GameStateType.singleplayerdialog, GameStateType.restoresingleplayer, null, false);
		}
			

	}

};
