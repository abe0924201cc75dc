/*
 * Counts clicks on a credits-dialog element, playing a sound each time, and opens the admin screen
 * once the shared count exceeds ADMIN_COUNT.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogCreditsAdminListener extends ClickListener {

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		Singletons.MusicHelper.Play(SoundEffect.deploy);
		GameDialog.result = "";

		// Opens the admin screen after enough clicks
		if (++GameDialog.Admin_window_click_count > GameDialog.ADMIN_COUNT) {
			// The counter is pre-incremented and not reset in this listener. With ADMIN_COUNT at
			// 5, the sixth click switches state.
			Singletons.GameState.SetState(GameStateType.Adminini);

			GameDialog.chatwindow.remove();
		}

	}
}
