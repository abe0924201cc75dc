/*
 * Plays the cancel sound, clears GameDialog.result and removes GameDialog.chatwindow.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogRankListsBackListener extends ClickListener {
    public final void clicked(InputEvent event, float x, float y) {
    	Singletons.MusicHelper.Play(SoundEffect.cancel);
        GameDialog.result = "";
        // When purchaseYesState is null the current state is left as it is, but the window is
        // removed either way.
        if (GameDialog.purchaseYesState != null) {
            Singletons.GameState.SetState(GameDialog.purchaseYesState);
        }
        GameDialog.chatwindow.remove();
    }
}
