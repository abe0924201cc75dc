/*
 * Removes a team member: stores the clicked member's PlayerCode in GameDialog.result and switches
 * to removeplayerfromteam.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.TeamInfoDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogTeamPlayerKickListener extends ClickListener {
    public final void clicked(InputEvent event, float x, float y) {
        TeamInfoDTO selectedplayer = (TeamInfoDTO) event.getListenerActor().getUserObject();
        Singletons.MusicHelper.Play(SoundEffect.GameOptionButtons);
        // The sound plays and the window closes before the null check, so a row without a
        // TeamInfoDTO still closes the window.
        GameDialog.window.remove();
        if (selectedplayer != null) {
            // result is set before the state switch, so removeplayerfromteam can read the code.
            GameDialog.result = selectedplayer.PlayerCode;
            Singletons.GameState.SetState(GameStateType.removeplayerfromteam);
        }
    }
}
