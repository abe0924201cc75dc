/*
 * Attack button on a viewed player that plays the attack sound, puts the current game's Code into
 * GameDialog.result and opens an OKBACK confirmation. Confirming leads to reloaduserforbattle in
 * both branches; backing out returns to SearchingEnemiesini when the space screen is shown, and to
 * reloaduser otherwise.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenAttackPlayerListener extends ClickListener
{
	final GameScreen screen;

	GameScreenAttackPlayerListener(GameScreen screen)
	{
		this.screen = screen;
	}
	
	public void clicked(final InputEvent event, final float x, final float y)
	{
		
		Singletons.MusicHelper.Play(SoundEffect.Attack);
		if(screen.ViewSpaceScreen)
		{
			
			// The code is stored before the dialog opens, so it is already in result when the
			// confirm state is entered.
			GameDialog.result = Singletons.currentGame.Code;
			GameDialog.DialogYESNO(ButtonLabelType.OKBACK, screen.buttonstage, Singletons.LanguageHelper.i18n.get("Attack_Player"), GameStateType.singleplayerdialog, GameStateType.reloaduserforbattle, GameStateType.SearchingEnemiesini, true);
		}
		else
		{
			GameDialog.result = Singletons.currentGame.Code;
			GameDialog.DialogYESNO(ButtonLabelType.OKBACK, screen.buttonstage, Singletons.LanguageHelper.i18n.get("Attack_Player"), GameStateType.singleplayerdialog, GameStateType.reloaduserforbattle, GameStateType.reloaduser, true);
		}
		
	}
	
};
