/*
 * Stores the clicked member's TeamInfoDTO in GameDialog.playerinfo and switches to PlayerOptions.
 * The value may be null, and no window is removed.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.TeamInfoDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTeamDetailMemberListener extends ClickListener {

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		GameDialog.playerinfo = (TeamInfoDTO) event.getListenerActor().getUserObject();

		Singletons.GameState.SetState(GameStateType.PlayerOptions);
	}
}
