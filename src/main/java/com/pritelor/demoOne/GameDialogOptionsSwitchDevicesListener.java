/*
 * Asks for a COSMIC_CODE before switching devices. It closes the options window and opens a
 * text-entry dialog whose states are switchplayer and GameOptions.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogOptionsSwitchDevicesListener extends ClickListener {
    public final void clicked(InputEvent event, float x, float y) {
    	Singletons.MusicHelper.Play(SoundEffect.GameOptionButtons);
        GameDialog.window.remove();
        GameDialog.DialogYESNO_TEXT_RESULT(GameDialog.stageforeventstocall, Singletons.LanguageHelper.i18n.get("COSMIC_CODE") + ": ", GameStateType.singleplayerdialog, GameStateType.switchplayer, GameStateType.GameOptions);
    }
}
