/*
 * Checks that CalcWinner gives false when losses (3) outnumber wins (1).
 */
package com.pritelor.demoOne.utils;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class BattleStatusTest {

    @Test
    public void moreLossesThanWinsIsNoWin() {
        BattleStatus status = new BattleStatus();
        status.Wins = 1;
        status.Losses = 3;
        assertFalse(status.CalcWinner());
    }
}
