/*
 * Battle search button that uses the minion counts from ObjectMapHelper and
 * Config.MIN_MINIONS_TO_BATTLE to decide whether a search may start. With too few minions, it
 * shows either a wait message or a route to the minion purchase list. With enough, it reuses
 * cached space enemies if there are any, and otherwise starts a new search through BattleCharge,
 * shown after the battle tutorial the first time.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.TutorialType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenSpaceSearchListener extends ChangeListener
{
	final GameScreen screen;

	GameScreenSpaceSearchListener(GameScreen screen)
	{
		this.screen = screen;
	}

	public void changed(final ChangeEvent event, final Actor actor)
	{
		Singletons.MusicHelper.Play(SoundEffect.search);
		if(Singletons.ObjectMapHelper.GetCurrentPlayerMinionCount() < Config.MIN_MINIONS_TO_BATTLE)
		{
			// Minions in transit count towards the minimum here; with a minimum of 5, for example,
			// 3 ready plus 2 in transit shows only the wait message.
			if((Singletons.ObjectMapHelper.GetCurrentMinionsInTransit() + Singletons.ObjectMapHelper.GetCurrentPlayerMinionCount()) >= Config.MIN_MINIONS_TO_BATTLE)
			{
				GameDialog.DialogYESNOV4(ButtonLabelType.OK, screen.buttonstage, Singletons.LanguageHelper.i18n.get("Minions_In_Transit_Please_Wait"), GameStateType.singleplayerdialog, GameStateType.reloaduser, null, ObjectType.transportpod, 1f, true, "");
			}
			else
			{
				// This flag is set before the dialog opens, so the purchase list it leads to
				// already holds the minion-only setting.
				GameDialog.OnlyShowMinonsInPurchaseScreen = true;
				GameDialog.DialogYESNOV4(ButtonLabelType.OK, screen.buttonstage, Singletons.LanguageHelper.i18n.get("No_Minions_Ready"), GameStateType.singleplayerdialog, GameStateType.purchase_listV2, null, ObjectType.minonpurchase, 0.55f, true, "");
			}
		}
		else
		{
			// The null check comes first, so a list that was never created is treated the same as
			// an empty one.
			if((Singletons.ObjectDisplaylistSpaceEnemies != null)&&(Singletons.ObjectDisplaylistSpaceEnemies.size() > 0))
			{
				Singletons.GameState.SetState(GameStateType.loadplayerforspace_cache);
			}
			else
			{
				if(!Singletons.Config.TutorialBattle)
				{
					// The flag is set and saved before the tutorial appears, so the tutorial shows
					// only once; it then leads on to BattleCharge, the same state the else branch
					// enters directly.
					Singletons.Config.TutorialBattle = true;
					Config.SaveConfig();
					Singletons.TutorialHelper.ShowTutorialDialog(screen.buttonstage, TutorialType.Battle, GameStateType.BattleCharge);
				}
				else
				{
					Singletons.GameState.SetState(GameStateType.BattleCharge);
				}
			}
		}

	}

};
