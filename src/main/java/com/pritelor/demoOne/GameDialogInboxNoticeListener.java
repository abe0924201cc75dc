/*
 * Turns a click on an inbox notice into a follow-up dialog chosen by the notice type. News notices
 * show their message in an OK dialog leading to reloaduser. The trole, tq, tkc, ti and jn types
 * with a code offer to view a player, passing PullTeamNotices as the other state. Every other type
 * with a code offers a replay via initReplayBattle. The replay sound plays on every click, even
 * when no notice is attached.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.NoticeDTO;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogInboxNoticeListener extends ClickListener {
    public void clicked(final InputEvent event, final float x, final float y) {
        final Actor actor = event.getListenerActor();
        final NoticeDTO notice = (NoticeDTO)actor.getUserObject();
        Singletons.MusicHelper.Play(SoundEffect.Replay);
        if (notice != null) {
            switch (notice.type) {
	             case news: {
	                GameDialog.DialogOK(ButtonLabelType.OK, GameDialog.stageforeventstocall, notice.msg, GameStateType.singleplayerdialog, GameStateType.reloaduser, null, true);
	                break;
	            }
	            default: {
	                // A null or whitespace-only code shows nothing. A usable code is placed in the
	                // shared result before the prompt opens.
	                if (notice.code != null && !notice.code.trim().equals("")) {
	                    GameDialog.result = notice.code;
	                    GameDialog.DialogYESNO(ButtonLabelType.YESNO, GameDialog.stageforeventstocall, Singletons.LanguageHelper.i18n.get("Replay_Question"), GameStateType.singleplayerdialog, GameStateType.initReplayBattle, GameStateType.PullPlayerNotices, true);
	                    break;
	                }
	                break;
	            }
	            // These cases sit after default in the source, but switch matches them by label,
	            // so these types never run the default branch.
	            case trole:
	            case tq:
	            case tkc:
	            case ti:
	            case jn: {
	            	 if (notice.code != null && !notice.code.trim().equals("")) {
		                    GameDialog.result = notice.code;
		                    GameDialog.DialogYESNO(ButtonLabelType.YESNO, GameDialog.stageforeventstocall, Singletons.LanguageHelper.i18n.get("View_Player"), GameStateType.singleplayerdialog, GameStateType.viewplayerini, GameStateType.PullTeamNotices, true);
	                    break;
	                }
	                break;
	            }
            }
        }
       
     
    }
}
