/*
 * Asks for confirmation before wiping the game. It removes the options window and opens an
 * OK/Cancel dialog with the error icon and the Delete_Game text, passing resetgame and GameOptions
 * as the states that follow the choice.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogOptionsNewGameListener extends ClickListener {
    public final void clicked(InputEvent event, float x, float y) {
    	Singletons.MusicHelper.Play(SoundEffect.GameOptionButtons);
        GameDialog.window.remove();
        GameDialog.DialogYESNOV3(ButtonLabelType.OKCANCEL, GameDialog.stageforeventstocall, Singletons.LanguageHelper.i18n.get("Delete_Game"), GameStateType.singleplayerdialog, GameStateType.resetgame, GameStateType.GameOptions, ObjectType.erroricon, 0.75f, true);
    }
}
