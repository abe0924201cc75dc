/*
 * Handles a click on an inbox battle row by asking whether to view the entry named in the notice.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.NoticeDTO;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogInboxBattleRowListener extends ClickListener {
    public void clicked(final InputEvent event, final float x, final float y) {
        final Actor actor = event.getListenerActor();
        final NoticeDTO notice = (NoticeDTO)actor.getUserObject();
        // A row with no NoticeDTO, or whose code2 is null or empty, does nothing on click.
        if (notice == null || notice.code2 == null || notice.code2.equals("")) {
        
        }
        else  {
	        // code2 is stored in the shared result before the YES/NO prompt opens. The prompt
	        // passes viewplayerini and PullPlayerNotices as its next states.
	        GameDialog.result = notice.code2;
	        GameDialog.DialogYESNO(ButtonLabelType.YESNO,GameDialog.stageforeventstocall,(Singletons.LanguageHelper.i18n.get("View") + " " + notice.msg),GameStateType.singleplayerdialog,GameStateType.viewplayerini,GameStateType.PullPlayerNotices, true);
    	 } 		
     
    }
}
