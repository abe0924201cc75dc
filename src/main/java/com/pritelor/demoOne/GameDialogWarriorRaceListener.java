/*
 * Records warrior as the chosen race in GameDialog.raceresult, then switches to
 * GameDialog.purchaseYesState and closes the chat window.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogWarriorRaceListener extends ClickListener {
    public void clicked(final InputEvent event, final float x, final float y) {
        GameDialog.raceresult = RaceType.warrior;
        // purchaseYesState is passed on as it stands, with no null check here.
        Singletons.GameState.SetState(GameDialog.purchaseYesState);
        GameDialog.chatwindow.remove();
    }
}
