/*
 * Flag button that shows an OKHELP dialog with the flag icon, titled with the current game's Name
 * and the Ranking text, and with Rnk appended in parentheses as the last argument (a Rnk of 12
 * gives " (12)"). OK goes to reloaduser, and help goes to FlagInstructions.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenFlagRankingListener extends ClickListener
{
	final GameScreen screen;

	GameScreenFlagRankingListener(GameScreen screen)
	{
		this.screen = screen;
	}

	public void clicked(final InputEvent event, final float x, final float y)
	{
		
		GameDialog.DialogYESNOV4(ButtonLabelType.OKHELP, screen.buttonstage, 
				Singletons.currentGame.Name + " "+ Singletons.LanguageHelper.i18n.get("Ranking"), 
				GameStateType.singleplayerdialog, GameStateType.reloaduser, GameStateType.FlagInstructions, ObjectType.flag, 0.65f, true, " ("+Singletons.currentGame.Rnk+")");
		

	}

};
