/*
 * Confirm handler for a text dialog that plays the OK sound, switches to YESNODialogyesstate when
 * one is set, and removes the Window passed as the clicked actor's user object, leaving
 * GameDialog.result as it was.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTextOkListener extends ClickListener {
    public void clicked(final InputEvent event, final float x, final float y) {
        Singletons.MusicHelper.Play(SoundEffect.OK);
        if (GameDialog.YESNODialogyesstate != null) {
            Singletons.GameState.SetState(GameDialog.YESNODialogyesstate);
        }
        final Window window = (Window)event.getListenerActor().getUserObject();
        window.remove();
    }
}
