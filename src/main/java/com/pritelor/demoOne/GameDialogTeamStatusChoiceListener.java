/*
 * Applies a chosen team status by copying the TeamStatusType stored as the clicked actor's user
 * object into GameDialog.teamnewstatus, then moving the game to changeteamrole.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.TeamStatusType;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTeamStatusChoiceListener extends ClickListener {

	/*
	 * (non-Javadoc)
	 *
	 * @see com.badlogic.gdx.scenes.scene2d.utils.ClickListener#clicked(com.badlogic.
	 * gdx.scenes.scene2d.InputEvent, float, float)
	 */
	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		TeamStatusType dataObject = (TeamStatusType) event.getListenerActor().getUserObject();

		// The field is written before SetState, so it already holds the choice when the new state
		// is entered.
		GameDialog.teamnewstatus = dataObject;
		Singletons.GameState.SetState(GameStateType.changeteamrole);

	}
}
