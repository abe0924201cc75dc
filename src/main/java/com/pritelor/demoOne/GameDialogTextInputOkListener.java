/*
 * Confirms a text input dialog. It takes the text of the TextField attached to the button as
 * GameDialog.result and checks it with FilterHelper.NamesClean; rejected text brings up an
 * Invalid_Selection OK dialog, while accepted text enters GameDialog.yesstate, removes the window
 * and hides the keyboard.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTextInputOkListener extends ClickListener {
    public void clicked(final InputEvent event, final float x, final float y) {
        Singletons.MusicHelper.Play(SoundEffect.OK);  
        final TextField textField = (TextField)event.getListenerActor().getUserObject();
        // With no TextField attached, the result keeps its previous value and the dialog still
        // confirms.
        if (textField != null) {
            GameDialog.result = textField.getText();
            if (!Singletons.FilterHelper.NamesClean(GameDialog.result)) {
                GameDialog.DialogOK(ButtonLabelType.OK, GameDialog.stageforeventstocall,Singletons.LanguageHelper.i18n.get("Invalid_Selection"), GameStateType.single,null,null,false);
                // Returning here leaves the input window and keyboard open, so the user can
                // correct the text.
                return;
            }
        }
        if (GameDialog.yesstate != null) {
            Singletons.GameState.SetState(GameDialog.yesstate); 
           
        }
        GameDialog.window.remove();
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
