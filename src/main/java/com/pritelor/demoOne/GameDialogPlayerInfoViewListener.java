/*
 * Opens a player's profile from a player row. The attached PlayerDTO's Code goes into the shared
 * result, and the state becomes viewplayerini.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogPlayerInfoViewListener extends ClickListener {
    public void clicked(final InputEvent event, final float x, final float y) {
        final PlayerDTO player = (PlayerDTO)event.getListenerActor().getUserObject();
        // With no PlayerDTO attached, the window still closes but the state is not changed.
        if (player != null) {
            GameDialog.result = player.Code;
            Singletons.GameState.SetState(GameStateType.viewplayerini);
        }
        GameDialog.window.remove();
    }
}
