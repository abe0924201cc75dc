/*
 * Copies the chat text field into GameDialog.result on every keystroke, so the result always
 * matches the field's current text.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldListener;

final class GameDialogChatTextListener implements TextFieldListener
{
	@Override
	public void keyTyped(final TextField textField, final char key)
	{
		GameDialog.result = textField.getText();
	}
}
