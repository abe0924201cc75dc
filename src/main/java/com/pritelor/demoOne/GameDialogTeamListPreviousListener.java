/*
 * Moves the team list back one page by lowering the page of the listener's SearchParams and
 * rebuilding the list dialog.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.SearchParams;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTeamListPreviousListener extends ClickListener {

	/**
	 * This SearchParams object is changed in place and is not taken from the clicked actor.
	 */
	private final SearchParams searchParams;
	private final GameStateType yesstate;

	GameDialogTeamListPreviousListener(final SearchParams searchParams, final GameStateType yesstate) {
		this.searchParams = searchParams;
		this.yesstate = yesstate;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		SearchParams dataObject = (SearchParams) event.getListenerActor().getUserObject();

		// The actor's user object only gates the click; its own page value is not read.
		if (dataObject != null) {
			// Reload the team list one page back
			searchParams.page = searchParams.page - 1;
			// The list is rebuilt with the current game state and the stored yesstate.
			GameDialog.DialogTeamListV4(searchParams, GameDialog.stageforeventstocall, "", Singletons.GameState.GetState(), yesstate);
		}
	}
}
