/*
 * Save button in the editor that plays the OK sound and enters EndMovePostion, the same state the
 * back key uses to finish a position move in GameScreenBackKeyStage.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

class GameScreenEditorSaveListener extends ClickListener
{
	final GameScreen screen;

	GameScreenEditorSaveListener(GameScreen screen)
	{
		this.screen = screen;
	}
	
	public void clicked(final InputEvent event, final float x, final float y)
	{
		
		Singletons.MusicHelper.Play(SoundEffect.OK);
		Singletons.GameState.SetState(GameStateType.EndMovePostion);	
		
	}
	
};
