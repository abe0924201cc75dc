/*
 * Handles the back button on a battle-results dialog. A qualifying press can show a rate-the-app
 * tutorial and leave the dialog open. Otherwise the press plays a cancel sound, clears the shared
 * dialog result, switches to the stored yes-state if there is one, and removes the chat window.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.BattleResultsDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.TutorialType;
import com.pritelor.demoOne.utils.Config;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogBattleBackListener extends ClickListener {
    final Stage stage;
    
    GameDialogBattleBackListener(final Stage stage) {
        super();
        this.stage = stage;
    }
    
    public void clicked(final InputEvent event, final float x, final float y) {
        final Actor actor = event.getListenerActor();
        final BattleResultsDTO dto = (BattleResultsDTO)actor.getUserObject();
        // The rating prompt appears only when the results carry more than one flag and
        // TutorialRate is still false. The flag is set and saved first, so later presses take the
        // close path.
        if (dto.flagcount > 1 && !Singletons.Config.TutorialRate) {
            Singletons.Config.TutorialRate = true;
            Config.SaveConfig();
            Singletons.TutorialHelper.ShowTutorialDialog(this.stage, TutorialType.RateApp, GameStateType.RateApp);
        }
        else {       
	        Singletons.MusicHelper.Play(SoundEffect.cancel);        
	        GameDialog.result = "";
	        if (GameDialog.yesstate != null) {
	            Singletons.GameState.SetState(GameDialog.yesstate);
	        }
	        GameDialog.chatwindow.remove();                    
        }
     
    }
}
