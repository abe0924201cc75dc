/*
 * Raw input processor for the game screen: scrolling the mouse wheel zooms both cameras, and
 * typing Enter or Escape sends or quits the chat through GameDialog.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.MathUtils;
import com.pritelor.demoOne.utils.Config;

class GameScreenKeyboardInput extends InputAdapter
{
	final GameScreen screen;

	GameScreenKeyboardInput(GameScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public boolean scrolled(final float amountX, final float amount) 
	{
		Gdx.app.log("scrolled:", " " + amount);
		 // Each wheel step changes the zoom by half a unit; for example, a zoom of 1.0 with one
		 // step of +1 gives 1.5 before it is clamped to the configured limits.
		 screen.zoomratio += amount * 0.5f;
		 
		 screen.zoomratio = MathUtils.clamp(screen.zoomratio, Config.MIN_ZOOM, Config.MAX_ZOOM);		 
		 
		 // Both cameras get the same value so they stay aligned, and the zoom bounds are
		 // recomputed after the change.
		 screen.cam.zoom = screen.zoomratio;
		 screen.defaultcam.zoom = screen.zoomratio;
		 
		 Gdx.app.log("zoom:", " " + screen.zoomratio);
		 
		 screen.updateZoomBounds();
		 
		return false;
	}
	
	@Override
	public boolean keyTyped (final char character) 
	{
	
		if (character == '\r' || character == '\n') 
		{
			Gdx.app.log("return:", " " + character);
			GameDialog.SendChat();
    	}		
		
		if (character == '\u001B') 
		{
			Gdx.app.log("esc:", " " + character);
			GameDialog.QuitChat();
    	}					
		
		Gdx.app.log("keyd:", " " + character);		
		
		// Returning false lets other processors in the chain see the same key as well.
		return false;
		
	}
	
};
