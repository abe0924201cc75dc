/*
 * Turns a click on a versus-player entry into the same View_Player yes/no prompt that
 * GameScreenViewEnemyListener builds, with the same states. The clicked actor's user object, a
 * String id, is put into the static GameDialog.result before the dialog opens on the game screen's
 * button stage.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenViewVsPlayerListener extends ClickListener {
    final GameScreen gameScreen;

    GameScreenViewVsPlayerListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void clicked(InputEvent event,
                        float x,
                        float y) {
        //pass the id of the selected player
        String id = (String) event.getListenerActor().getUserObject();
        // A missing id means no dialog and no change to GameDialog.result.
        if (id != null) {
            GameDialog.result = id;
            GameDialog.DialogYESNO(ButtonLabelType.YESNO, gameScreen.buttonstage, Singletons.LanguageHelper.i18n.get("View_Player"),
                    GameStateType.singleplayerdialog, GameStateType.viewplayerini, Singletons.GameState.GetState(), false);
        }
    }
}
