/*
 * Opens the clicked team as a guest by storing its ID in GameDialog.result and switching to
 * viewteamasguestini.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.TeamDetailsDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTeamListViewListener extends ClickListener {

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {

		TeamDetailsDTO dataObject = (TeamDetailsDTO) event.getListenerActor().getUserObject();
		// Without a TeamDetailsDTO on the actor, neither result nor the state is changed.
		if (dataObject != null) {
			GameDialog.result = dataObject.ID;

			Singletons.GameState.SetState(GameStateType.viewteamasguestini);
		}
	}
}
