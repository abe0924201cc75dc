/*
 * Android entry activity that keeps the screen on, then starts MyGame under libGDX with a default
 * configuration and a device object whose GetDeviceType reports "AND".
 */
package com.pritelor.demoOne.android;

import android.os.Bundle;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.pritelor.demoOne.MyGame;
import com.pritelor.demoOne.utils.IGameDevice;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// FLAG_KEEP_SCREEN_ON stops the display from dimming or locking while this activity's
		// window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		initialize(new MyGame(new IGameDevice() {
			@Override
			public String GetDeviceType() {
				return "AND";
			}
		}

		), config);
	}
}
