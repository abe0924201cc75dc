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

	/** Sets the state only while it still is the expected one; a reply that lands in between wins. */
	public void SetStateIf(GameStateType expected, GameStateType aState) {
		synchronized (stateLock) {
			if (state == expected) state = aState;
		}
	}

	public GameStateType GetState() {
		synchronized (stateLock) {
			return state;
		}
	}
}
