/*
 * Selects a battle unit in two taps. The first tap on a unit only makes it
 * screen.activebattleobject; a second tap on that same object hands it to BattleHelper.deployobj,
 * enters battle_deploy_char and calls GetActiveDeploymentObject. The battle HUD is rebuilt after
 * every tap.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenBattleUnitListener extends ClickListener
{
	final GameScreen screen;

	GameScreenBattleUnitListener(GameScreen screen)
	{
		this.screen = screen;
	}
	
	public void clicked(final InputEvent event, final float x, final float y)
	{
		BaseObjectDTO tempobj = (BaseObjectDTO)event.getListenerActor().getUserObject();
		// The comparison is by reference, so only the very same object counts as a second tap.
		if(screen.activebattleobject == tempobj)
		{
			Singletons.BattleHelper.deployobj = tempobj;
			Singletons.GameState.SetState(GameStateType.battle_deploy_char);
			screen.GetActiveDeploymentObject();
		}
		else
		{
			screen.activebattleobject = tempobj;
		}
		
		screen.BuildHUDBattleV2(false);
		
	}
	
};
