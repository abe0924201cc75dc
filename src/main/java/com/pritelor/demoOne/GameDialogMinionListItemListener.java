/*
 * A click listener for minion list items whose clicked override has an empty body.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GameDialogMinionListItemListener extends ClickListener {

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {

		// Swallows the click without doing anything

	}
}
