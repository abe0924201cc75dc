/*
 * Plays the cancel sound, clears GameDialog.result and removes GameDialog.chatwindow.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTeamListBackListener extends ClickListener {

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {

		Singletons.MusicHelper.Play(SoundEffect.cancel);
		GameDialog.result = "";

		// The state is restored only when purchaseYesState is set, and the window closes in both
		// cases.
		if (GameDialog.purchaseYesState != null) {
			Singletons.GameState.SetState(GameDialog.purchaseYesState);
		}

		GameDialog.chatwindow.remove();

	}
}
