/*
 * Closes the inbox window and opens an OK dialog with the Unranked_Info text and flag icon,
 * passing PullPlayerNotices as the next state.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogInboxRankListener extends ClickListener {
    public void clicked(final InputEvent event, final float x, final float y) {
        Singletons.MusicHelper.Play(SoundEffect.cancel);
        // Removing the chat window first leaves only the info dialog on the stage.
        GameDialog.chatwindow.remove();
        GameDialog.DialogYESNOV3(ButtonLabelType.OK,GameDialog.stageforeventstocall,(Singletons.LanguageHelper.i18n.get("Unranked_Info")),GameStateType.singleplayerdialog,GameStateType.PullPlayerNotices,null, ObjectType.flag, 0.65f, true);        
    }
}
