/*
 * Plays the option button sound, switches the game state to jointeam and removes
 * GameDialog.window.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTeamInvitationListener extends ClickListener {

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		Singletons.MusicHelper.Play(SoundEffect.GameOptionButtons);
		Singletons.GameState.SetState(GameStateType.jointeam);
		GameDialog.window.remove();
	}
}
