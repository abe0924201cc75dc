/*
 * Exit button on the battle results screen that plays the cancel sound and opens an OKBACK exit
 * confirmation. Confirming moves to PullPlayerNotices, while the current state serves as both the
 * dialog's own state and the cancel state, so backing out leaves the game where it was.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenBattleResultsExitListener extends ClickListener {
    final GameScreen gameScreen;

    GameScreenBattleResultsExitListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void clicked(InputEvent event,
                        float x,
                        float y) {
        Singletons.MusicHelper.Play(MusicHelper.SoundEffect.cancel);
        GameDialog.DialogYESNO(ButtonLabelType.OKBACK, gameScreen.buttonstage, Singletons.LanguageHelper.i18n.get("Exit"), Singletons.GameState.GetState(),
                GameStateType.PullPlayerNotices,
                Singletons.GameState.GetState(), false);
    }
}
