/*
 * Opens the rank list dialog for the RankingListDTO carried by the clicked row. It passes
 * singleplayerdialog and PullPlayerNotices as the two states.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.RankingListDTO;
import com.pritelor.demoOne.enums.GameStateType;

final class GameDialogRankListsViewListener extends ClickListener {
    public final void clicked(InputEvent event, float x, float y) {
        RankingListDTO selectedplayer = (RankingListDTO) event.getListenerActor().getUserObject();
        // A row with no user object does nothing, and the current window stays open.
        if (selectedplayer != null) {
            GameDialog.DialogRankList(GameDialog.stageforeventstocall, selectedplayer, GameStateType.singleplayerdialog, GameStateType.PullPlayerNotices, false);
        }
    }
}
