/*
 * Starts the game on desktop in an 800 by 480 window. It hands MyGame an IGameDevice whose
 * GetDeviceType always answers DESK.
 */
package com.pritelor.demoOne.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.pritelor.demoOne.MyGame;
import com.pritelor.demoOne.utils.IGameDevice;

/** Desktop start: does the Android host's part (AndroidLauncher) for libGDX's LWJGL3 backend. */
public class DesktopLauncher {
	public static void main (String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);

		// On the LWJGL3 backend the Lwjgl3Application constructor runs the main loop, so main
		// returns only after the window closes.
		new Lwjgl3Application(new MyGame(new IGameDevice() {
			@Override
			public String GetDeviceType() {
				return "DESK";
			}
		}), config);
	}
}
