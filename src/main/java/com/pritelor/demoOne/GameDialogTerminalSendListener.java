/*
 * Sends one terminal line: the text of the TextField attached to the button is echoed into
 * GameDialog.scrollTable as a prompt label followed by a wrapped text label, and is kept in
 * GameDialog.result. Only input that trims to the word server is acted on; it clears the field,
 * may trigger Terminal_Send_ini, pauses for a second and resets GameDialog.started. Any other
 * input opens an OK dialog showing the configured main and chat hosts.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTerminalSendListener extends ClickListener
{
	@Override
	public void clicked(final InputEvent event, final float x, final float y)
	{
		// The button carries its input field as its user object, so the listener needs no direct
		// reference to the dialog.
		final TextField t = (TextField) event.getListenerActor().getUserObject();
		final String text = t.getText();

		final LabelStyle labelstyle = new LabelStyle();
		labelstyle.fontColor = Color.NAVY;
		labelstyle.font = Singletons.FontDict.get(FontType.DefaultLarge);

		final String name = Singletons.currentGame.Name;
		labelstyle.fontColor = Color.GREEN;
		GameDialog.scrollTable.add(new Label("\\>:", labelstyle)).top().left().padRight(25.0f);

		final Label text2 = new Label(text, labelstyle);
		text2.setWrap(true);
		// The text column takes 65% of the screen width; on a 1000-pixel-wide screen this gives
		// 1000 - 350 = 650 pixels.
		final float width = Gdx.app.getGraphics().getWidth() - Gdx.app.getGraphics().getWidth() * 0.35f;
		GameDialog.scrollTable.add(text2).width(width).left().expandX().row();

		GameDialog.result = text;

		if (text.trim().equals("server"))
		{
			// A trimmed match still fails this check when the raw text has surrounding spaces,
			// such as " server", so the state is not changed even though the field is cleared
			// below.
			if (!text.contains(" "))
			{
				Singletons.GameState.SetState(GameStateType.Terminal_Send_ini);
			}

			t.setText("");

			try
			{
				// The pause runs on the calling thread, and an interrupt simply ends it early.
				Thread.sleep(1000);
			}
			catch (final InterruptedException e)
			{
			}

			GameDialog.started = false;
		}
		else
		{
			GameDialog.DialogOK(ButtonLabelType.OK, GameDialog.stageforeventstocall, Config.MAINHOST + " " + Config.CHATHOST, GameStateType.singleplayerdialog, GameStateType.Adminini, null, true);

		}

	}
}
