/*
 * Builds an On/Off dialog for the setting named in the shared GameDialog.GameConfig and applies
 * the player's choice. The constructor picks the label: performance shows the high-performance
 * text, music shows the music text, and any other value falls back to the sound text. When the
 * player chooses, the matching Config flag is set, the config is saved and the audio helper is
 * refreshed. A performance change then shows a restart notice leading to EXITGAME, while other
 * settings return to GameDialog.exitstate.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.ButtonStyleType;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameConfigType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

// On/off dialog for music, sound effects or high performance mode
final class GameDialogConfigOnOffDialog extends Dialog {

	GameDialogConfigOnOffDialog(final String title, final Skin skin) {
		super(title, skin);
		setColor(Color.WHITE);
		add();
		String soundText = Singletons.LanguageHelper.i18n.get("Sound");
		String settingText = GameDialog.GameConfig == GameConfigType.music ? Singletons.LanguageHelper.i18n.get("Music") : soundText;
		text(GameDialog.GameConfig == GameConfigType.performance ? Singletons.LanguageHelper.i18n.get("High_Performance_Mode") : settingText,
				new LabelStyle(Singletons.FontDict.get(FontType.DefaultLarger), Color.WHITE));
		// The YES and NO objects attached to the buttons are what the dialog later passes to
		// result.
		button(Singletons.LanguageHelper.i18n.get("On"), "YES", Singletons.TextButtonStyleDict.get(ButtonStyleType.bluebutton)).align(Align.right);
		add().align(Align.left);
		row().align(Align.left);
		button(Singletons.LanguageHelper.i18n.get("Off"), "NO", Singletons.TextButtonStyleDict.get(ButtonStyleType.redbutton)).align(Align.left);
	}

	@Override
	protected void result(final Object object) {

		// Any result other than NO is treated as On.
		if (object == "NO") {
			Singletons.MusicHelper.Play(SoundEffect.cancel);
			if (GameDialog.GameConfig.equals(GameConfigType.music)) {
				Singletons.Config.Music = false;
			} else if (GameDialog.GameConfig.equals(GameConfigType.performance)) {
				Singletons.Config.HighPerformanceDevice = false;
			} else {
				Singletons.Config.Soundeffects = false;
			}

		} else {
			Singletons.MusicHelper.Play(SoundEffect.YES);
			if (GameDialog.GameConfig.equals(GameConfigType.music)) {
				Singletons.Config.Music = true;
			} else if (GameDialog.GameConfig.equals(GameConfigType.performance)) {
				Singletons.Config.HighPerformanceDevice = true;
			} else {
				Singletons.Config.Soundeffects = true;
			}
		}

		// Saving and refreshing run after either branch, so the new flags take effect in audio at
		// once.
		Config.SaveConfig();
		Singletons.MusicHelper.UpdateSettings();

		if (GameDialog.GameConfig.equals(GameConfigType.performance)) {
			// The OK notice passes the current state and EXITGAME as its states.
			GameDialog.DialogOK(ButtonLabelType.OK, GameDialog.stageforeventstocall,
					Singletons.LanguageHelper.i18n.get("Restart_Game"), Singletons.GameState.GetState(), GameStateType.EXITGAME, null, false);

		} else {
			Singletons.GameState.SetState(GameDialog.exitstate);
		}

	}

}
