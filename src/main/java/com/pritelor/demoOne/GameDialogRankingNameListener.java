/*
 * Turns a click on a ranking name into a yes/no question about viewing that player or that team,
 * depending on the row's RankingDTO.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.RankingDTO;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogRankingNameListener extends ClickListener
{
	@Override
	public void clicked(final InputEvent event, final float x, final float y)
	{
		final RankingDTO dto = (RankingDTO) event.getListenerActor().getUserObject();

		if (dto != null)
		{
			// The Code is stored in result before the dialog opens, so it is already in place
			// whichever answer is given.
			GameDialog.result = dto.Code;
			// The exact type "t" leads to View_Team with viewteamasguestini. Any other value leads
			// to View_Player with viewplayerini. Both dialogs also receive singleplayerdialog and
			// PullPlayerNotices.
			if (!dto.type.equals("t"))
			{
				GameDialog.DialogYESNO(ButtonLabelType.YESNO, GameDialog.stageforeventstocall, Singletons.LanguageHelper.i18n.get("View_Player"), GameStateType.singleplayerdialog, GameStateType.viewplayerini,
						GameStateType.PullPlayerNotices, true);
			}
			else
			{
				GameDialog.DialogYESNO(ButtonLabelType.YESNO, GameDialog.stageforeventstocall, Singletons.LanguageHelper.i18n.get("View_Team"), GameStateType.singleplayerdialog, GameStateType.viewteamasguestini,
						GameStateType.PullPlayerNotices, true);
			}

		}
	}
}
