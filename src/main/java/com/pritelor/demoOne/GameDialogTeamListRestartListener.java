/*
 * Reloads the team list: clears GameDialog.result and switches to loadteam_reload.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.SearchParams;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTeamListRestartListener extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) {

		SearchParams dataObject = (SearchParams) event.getListenerActor().getUserObject();
		// This happens only when the clicked actor carries a SearchParams; its fields are not
		// read.
		if (dataObject != null) {
			GameDialog.result = "";
			Singletons.GameState.SetState(GameStateType.loadteam_reload);

		}
	}

}
