/*
 * Next galaxy button that plays the search sound and asks for confirmation. Confirming enters
 * loadplayerforspace and declining enters loadplayerforspace_cache, so either answer moves to a
 * space-loading state rather than back to the current screen.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenNextGalaxyListener extends ClickListener
{
	final GameScreen screen;

	GameScreenNextGalaxyListener(GameScreen screen)
	{
		this.screen = screen;
	}
	
	public void clicked(final InputEvent event, final float x, final float y)
	{
		
		Singletons.MusicHelper.Play(SoundEffect.NextSpaceSearch);
		GameDialog.DialogYESNO(ButtonLabelType.OKBACK, screen.buttonstage, Singletons.LanguageHelper.i18n.get("Next_Galaxy"), GameStateType.singleplayerdialog, GameStateType.loadplayerforspace, GameStateType.loadplayerforspace_cache, true);
		
	}
	
};
