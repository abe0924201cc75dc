/*
 * Closes the inbox dialog. It plays a cancel sound, clears the shared result, moves to
 * GameDialog.yesstate when one is set, then removes the chat window.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogInboxBackListener extends ClickListener {
    public void clicked(final InputEvent event, final float x, final float y) {
        Singletons.MusicHelper.Play(SoundEffect.cancel);        
        GameDialog.result = "";
        // Without a stored yes-state, the dialog just closes and the game state stays as it was.
        if (GameDialog.yesstate != null) {
            Singletons.GameState.SetState(GameDialog.yesstate);
        }
        GameDialog.chatwindow.remove();                             
    }
}
