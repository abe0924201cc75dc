/*
 * Checks the battle helper's rules directly, calling its step methods on the game that a logged-in
 * client has loaded. The defender bases are built in the test from catalog IDs and tiles. init
 * sets up a battle against such a base, DeployChar places attackers, and the step methods move
 * them, fire traps and defences, and end the battle through the shared game state. The replay test
 * goes through the render loop and the cache instead, as the client does.
 */
package com.pritelor.demoOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.BattleListDTO;
import com.pritelor.demoOne.domainobjects.BattleSequenceDTO;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.ReplayDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.BattleHelper;
import com.pritelor.demoOne.utils.Singletons;
import com.pritelor.demoOne.utils.SimpleObjectLoader;

import org.junit.Before;
import org.junit.Test;

/** The battle's rules on the loaded game, with a defender's base made here. */
public class BattleRulesTest extends ClientHarness {
    /**
     * The client's shared helper, so the tests work on the same object the game screens use, and
     * init is called to start each battle anew on it.
     */
    private BattleHelper battle;

    @Before
    public void loadTheGame() throws Exception {
        startServer(0);
        logIn(newPlayer("Ann"));
        battle = Singletons.BattleHelper;
    }

    /** A defender whose base holds these catalog items, given as tID, x, y. */
    private static PlayerDTO base(Object... items) {
        PlayerDTO p = new PlayerDTO();
        p.Name = "Ben";
        p.Code = "BEN";
        p.BaseObjectList = new Array<>();
        // Items come in threes, so a count that is not a multiple of three runs past the array,
        // and a wrong type in a slot fails the casts.
        for (int i = 0; i < items.length; i += 3) {
            BaseObjectDTO o = new BaseObjectDTO();
            // Named by the item's start index (o0, o3, o6), so the IDs differ within a base.
            o.ID = "o" + i;
            o.tID = (String) items[i];
            // The type is looked up from the catalog entry of that tID rather than given by the
            // caller.
            o.Type = Singletons.ObjectMapHelper.GettID(o.tID).typ;
            o.x = (Integer) items[i + 1];
            o.y = (Integer) items[i + 2];
            p.BaseObjectList.add(o);
        }
        return p;
    }

    private void deploy(String tID, int x, int y) {
        // Builds the minion from its catalog entry and places its base object on that tile.
        battle.DeployChar(SimpleObjectLoader.BuildPartial(tID).baseObject, x, y);
    }

    @Test
    public void eachMinionWalksTileByTileToItsKindOfBuilding() {
        battle.init(Singletons.currentGame, base("FLAG1", 17, 17, "WELL1", 5, 5, "OILM1", 5, 28, "CAN1", 30, 5));
        deploy("MAID1", 17, 30);
        deploy("WIZ1", 17, 30);
        deploy("VIL1", 17, 30);
        for (int i = 0; i < 11; i++) deploy("WAR1", 17, 30); // more than ten take the general path
        // On every step each attacker moves at most one tile, measured as the sum of the X and Y
        // differences between its from and to tiles.
        for (int step = 0; step < 20; step++) {
            battle.ProcessTimeStep(0);
            for (SimpleObject a : battle.attackers)
                assertTrue(Math.abs(a.ToPosition.X - a.FromPosition.X) + Math.abs(a.ToPosition.Y - a.FromPosition.Y) <= 1);
        }
        ObjectType[] wanted = {ObjectType.well, ObjectType.storage, ObjectType.cannon, ObjectType.flag};
        // Attackers are listed in deploy order: the MAID1 goes for the well, the WIZ1 for the
        // OILM1 (a storage), the VIL1 for the cannon and the first warrior for the flag.
        for (int i = 0; i < 4; i++) assertEquals(wanted[i], battle.attackers.get(i).target.baseObject.Type);
        // The first warrior has left its starting row, 30, within the 20 steps.
        assertTrue(battle.attackers.get(3).y < 30);
    }

    @Test
    public void theBattleEndsWhenAllIsDestroyedOrTheTimeIsUp() {
        // The loop below runs only while the state is battle, so the state must be set first, and
        // the battle's end moves it to iniendbattle.
        Singletons.GameState.SetState(GameStateType.battle);
        battle.init(Singletons.currentGame, base("FLAG1", 17, 17));
        deploy("WAR1", 17, 19);
        while (Singletons.GameState.GetState() == GameStateType.battle) battle.ProcessTimeStep(0);
        assertEquals(GameStateType.iniendbattle, Singletons.GameState.GetState());
        assertTrue(battle.enemyCompleteList.isEmpty());
        // A warrior next to a lone flag destroys everything before the time runs out.
        assertTrue(battle.counter <= battle.counter_max);

        Singletons.GameState.SetState(GameStateType.battle);
        // A new battle with nobody deployed can end only on time, with the counter one past
        // counter_max.
        battle.init(Singletons.currentGame, base("FLAG1", 17, 17));
        while (Singletons.GameState.GetState() == GameStateType.battle) battle.ProcessTimeStep(0);
        assertEquals(GameStateType.iniendbattle, Singletons.GameState.GetState());
        assertEquals(battle.counter_max + 1, battle.counter);
    }

    @Test
    public void minionsDeployOnFreeTilesOnlyAndDefencesHitThoseInRange() {
        battle.init(Singletons.currentGame, base("FLAG1", 17, 17, "trp1", 5, 5, "CAN1", 20, 20));
        // The flag at 17,17 blocks 18,18 and the cannon at 20,20 blocks 21,21, while 19,17 stays
        // free. The trap is hidden, so its tile is open for deployment.
        assertFalse(battle.ValidPositionToDeply[18][18]);
        assertFalse(battle.ValidPositionToDeply[21][21]);
        assertTrue(battle.ValidPositionToDeply[19][17]);
        assertTrue(battle.ValidPositionToDeply[5][5]); // a hidden trap

        deploy("WAR1", 26, 21); // in the cannon's range, 4 past its 2 tiles
        deploy("WAR1", 27, 21);
        deploy("WAR1", 6, 6); // both on the trap's tiles
        deploy("WAR1", 5, 6);
        // The first warrior stands in range, and the second stands one tile further, five past the
        // cannon.
        SimpleObject shot = battle.attackers.get(0), missed = battle.attackers.get(1);
        battle.StepTraps();
        battle.StepTraps();
        // Two trap steps leave three attackers, so the trap removes one warrior and does not fire
        // again on the second step.
        assertEquals(3, battle.attackers.size()); // the trap fires once
        // Three defence steps kill the warrior in range, while the one further out keeps 50
        // health.
        for (int i = 0; i < 3; i++) battle.StepDefenceV3(true, true);
        assertEquals(2, battle.attackers.size());
        assertEquals(Direction.dead, shot.direction);
        assertEquals(50, missed.currentHealth);
    }

    @Test
    public void aReplayDeploysEachRecordingAtItsOwnSecondWhateverRanBefore() {
        // A delta of 0.34 s a frame makes the render loop run one battle step each frame during
        // the replay.
        doReturn(0.34f).when(Gdx.graphics).getDeltaTime(); // one battle step a frame
        ReplayDTO replay = new ReplayDTO();
        replay.player2 = base("FLAG1", 17, 17);
        replay.player1name = "Ann";
        replay.battle = new BattleListDTO();
        replay.battle.list.add(new BattleSequenceDTO("WAR1", 0, 10, 30));
        replay.battle.list.add(new BattleSequenceDTO("MAID1", 2, 12, 30));
        replay.battle.list.add(new BattleSequenceDTO(null, 3, 0, 0));
        // Each round first runs 0, 1 or 2 steps so that the counter starts from a different value,
        // then plays the replay, and the results must match every time.
        for (int before = 0; before < 3; before++) {
            for (int i = 0; i < before; i++) battle.ProcessTimeStep(0);
            // Cached under battle-ID before the state switch, so the replay finds it when it
            // starts.
            Singletons.CacheHelper.SaveSoftObject("battle-ID", replay);
            Singletons.GameState.SetState(GameStateType.statReplayBattle);
            runUntil(() -> Singletons.GameState.GetState() == GameStateType.replaybattle);
            runUntil(() -> find(text("Watch_Battle_Again"), Label.class) != null);
            // The two deployments are kept and the entry without an ID is not, and the counter
            // ends at 3, that entry's second.
            assertEquals(2, battle.battleseq.list.size);
            assertEquals("WAR1", battle.battleseq.list.get(0).T);
            assertEquals(0, battle.battleseq.list.get(0).c);
            assertEquals(2, battle.battleseq.list.get(1).c);
            assertEquals(12, battle.battleseq.list.get(1).X);
            assertEquals(3, battle.counter);
        }
    }
}
