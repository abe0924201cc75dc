/*
 * Loads the game's effect sounds from the shared asset manager and switches between three looping
 * music tracks according to the game state. MusicUpdate picks one track for the state, stops the
 * other two and starts the chosen one only if it is not already playing, so it can be called
 * repeatedly without restarting music. UpdateSettings reapplies the music toggle from
 * Singletons.Config, and Play maps each SoundEffect to one of the loaded sounds. The constructor
 * fetches sounds by path, so those assets must already be loaded.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.pritelor.demoOne.enums.GameStateType;

public class MusicHelper {

	public static boolean playsound = false;
	public Music backgroundMusic, battleMusic, EditPurchaseMusic;
	private float MUSIC_VOLUME = 0.05f;
	private float EFFECTS_VOLUME = 0.2f;
	/**
	 * Static but assigned in the instance constructor, so every instance shares them and building
	 * a new MusicHelper replaces them.
	 */
	private static Sound collisionSound, moneySound, beepsoft, beeplow,
			beepmid, deploysound, okSound, gunshotsinglesound;

	public MusicHelper() {

		collisionSound = (Sound) Singletons.AssetManager
				.get("music/effects/slap.mp3");
		moneySound = (Sound) Singletons.AssetManager
				.get("music/effects/bang.mp3");
		okSound = (Sound) Singletons.AssetManager
				.get("music/effects/button2.mp3");
		beepsoft = (Sound) Singletons.AssetManager
				.get("music/effects/Button_4_Final.mp3");
		beeplow = (Sound) Singletons.AssetManager
				.get("music/effects/Button_6_Final.mp3");
		beepmid = (Sound) Singletons.AssetManager
				.get("music/effects/Button_5_Final.mp3");
		deploysound = (Sound) Singletons.AssetManager
				.get("music/effects/Back_Button.mp3");
		gunshotsinglesound = (Sound) Singletons.AssetManager
				.get("music/effects/gunshotsingle.mp3");

	}

	public void MusicUpdate(GameStateType state) {

		// A null state means "use the current game state"; UpdateSettings relies on this.
		if (state == null) {
			state = Singletons.GameState.GetState();
		}

		if (Singletons.Config.Music) {
			switch (state) {
			case startbattle2: {
				// Guarding on isPlaying keeps repeated calls in the same state from restarting the
				// track; a second call while in startbattle2 does nothing.
				if (!battleMusic.isPlaying()) {
					EditPurchaseMusic.stop();
					backgroundMusic.stop();
					battleMusic.setVolume(MUSIC_VOLUME);
					battleMusic.setLooping(true);
					battleMusic.play();
				}
				break;
			}
			// The purchase list and the enemy search share one track.
			case purchase_list_type:
			case SearchingEnemiesini: {
				if (!EditPurchaseMusic.isPlaying()) {
					backgroundMusic.stop();
					battleMusic.stop();
					EditPurchaseMusic.setVolume(MUSIC_VOLUME);
					EditPurchaseMusic.setLooping(true);
					EditPurchaseMusic.play();
				}
				break;
			}

			// Every state not listed above falls back to the background track.
			default: {
				if (!backgroundMusic.isPlaying()) {
					EditPurchaseMusic.stop();
					battleMusic.stop();
					backgroundMusic.setVolume(MUSIC_VOLUME);
					backgroundMusic.setLooping(true);
					backgroundMusic.play();
				}
			}
			}
		}
	}

	public void UpdateSettings() {
		// Turning music on goes through MusicUpdate with the current state; turning it off stops
		// all three tracks whatever the state.
		if (Singletons.Config.Music) {
			MusicUpdate(null);
		} else {
			// stop the music
			backgroundMusic.stop();
			battleMusic.stop();
			EditPurchaseMusic.stop();
		}
	}


	public static enum SoundEffect {
		money, YES, OK, cancel, Attack, deploy, back, NextSpaceSearch, settings, prepurchase, search, chat, info, TransitClock, Replay, MinionPurchase, MarketPurchase, MarketPrePurchase, MinionPrePurchase, ViewPlayer, GameOptionButtons, CollectResources, weapondead, weaponshot, playerdead, trapfired, collision
	}

	public void Play(SoundEffect effect) {
		// Returns before choosing a sound, so nothing plays while effects are disabled.
		if (!Singletons.Config.Soundeffects) return;
		Sound sound;
		switch (effect) {
		case money: case CollectResources: case MarketPurchase: case MinionPurchase: sound = moneySound; break;
		case OK: case YES: sound = okSound; break;
		case cancel: case back: sound = beeplow; break;
		case Attack: case NextSpaceSearch: case search: case Replay: sound = beepmid; break;
		case deploy: sound = deploysound; break;
		case weaponshot: case trapfired: sound = gunshotsinglesound; break;
		case collision: case weapondead: case playerdead: sound = collisionSound; break;
		// Effects without their own case, such as settings, chat or info, use the soft beep.
		default: sound = beepsoft;
		}
		// Every effect plays at the same fixed volume of 0.2.
		sound.play(EFFECTS_VOLUME);
	}

}
