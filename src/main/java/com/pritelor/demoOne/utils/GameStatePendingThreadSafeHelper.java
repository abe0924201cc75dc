/*
 * Holds one GameStateType behind a shared lock. The field is static, so every instance and each
 * constructor call reads and overwrites the same state.
 */
package com.pritelor.demoOne.utils;

import com.pritelor.demoOne.enums.GameStateType;

public class GameStatePendingThreadSafeHelper {
	private static GameStateType state;
	private static final Object stateLock = new Object();

	public GameStatePendingThreadSafeHelper(GameStateType  aState) {
		synchronized (stateLock) {
			this.state = aState;
		}
	}

	public void SetState(GameStateType aState) {
		synchronized (stateLock) {
			state = aState;
		}
	}

	public GameStateType GetState() {
		synchronized (stateLock) {
			return state;
		}
	}
}
