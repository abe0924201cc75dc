/*
 * Prepares a request to join the clicked team and asks the player to confirm it.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.TeamDTO;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.TeamRoleType;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTeamDetailJoinListener extends ClickListener {

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {

		TeamDTO dataObject = (TeamDTO) event.getListenerActor().getUserObject();

		if (dataObject != null) {
			// The role and team ID are stored on GameDialog before the question opens, so
			// jointeambyid finds them set if the player answers yes.
			GameDialog.modifyRole = TeamRoleType.recognized;
			GameDialog.teamtojoin = dataObject.ID;

			// A yes answer leads to jointeambyid. The other two states are both
			// singleplayerdialog.
			GameDialog.DialogYESNO(ButtonLabelType.YESNO, GameDialog.stageforeventstocall, Singletons.LanguageHelper.i18n.get("Join_Question"), GameStateType.singleplayerdialog,
					GameStateType.jointeambyid, GameStateType.singleplayerdialog, false);
		}

	}
}
