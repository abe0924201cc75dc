/*
 * Team search button handler that plays the option-button sound, moves the game to the loadteam
 * state and removes the shared GameDialog.window, which must be non-null when this fires.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTeamSearchListener extends ClickListener {

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		Singletons.MusicHelper.Play(SoundEffect.GameOptionButtons);
		Singletons.GameState.SetState(GameStateType.loadteam);
		GameDialog.window.remove();
	}
}
