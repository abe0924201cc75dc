/*
 * Plays the cancel sound, switches the game state to restoresingleplayer and removes
 * GameDialog.window.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTeamOptionsBackListener extends ClickListener {
    public final void clicked(InputEvent event, float x, float y) {
    	Singletons.MusicHelper.Play(SoundEffect.cancel);
    	Singletons.GameState.SetState(GameStateType.restoresingleplayer);
        GameDialog.window.remove();
    }
}
