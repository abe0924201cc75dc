/*
 * Opens a text-input dialog titled Search, passing the current state followed by loadteam_reload
 * for both of the remaining states.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTeamListSearchListener extends ClickListener {

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {

		GameDialog.DialogYESNO_TEXT_RESULT(GameDialog.stageforeventstocall, Singletons.LanguageHelper.i18n.get("Search"), Singletons.GameState.GetState(),
				GameStateType.loadteam_reload, GameStateType.loadteam_reload);
	}
}
