/*
 * Gold help button that opens an OK-only info dialog with the Gold_Instructions text and the well
 * icon, returning to reloaduser. It passes null for the second target state because the dialog has
 * just the one button, and it plays no sound.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenGoldHelpListener extends ClickListener
{
	final GameScreen screen;

	GameScreenGoldHelpListener(GameScreen screen)
	{
		this.screen = screen;
	}

	public void clicked(final InputEvent event, final float x, final float y)
	{
		
		GameDialog.DialogYESNOV3(ButtonLabelType.OK, screen.buttonstage, Singletons.LanguageHelper.i18n.get("Gold_Instructions"), GameStateType.singleplayerdialog, GameStateType.reloaduser, null, ObjectType.well, 1f, true);
		

	}

};
