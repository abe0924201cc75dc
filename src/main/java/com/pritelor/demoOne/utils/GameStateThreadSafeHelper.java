package com.pritelor.demoOne.utils;

import com.pritelor.demoOne.enums.GameStateType;

public class GameStateThreadSafeHelper {
	private GameStateType state;
	private static final Object stateLock = new Object();

	public GameStateThreadSafeHelper(GameStateType aState) {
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
