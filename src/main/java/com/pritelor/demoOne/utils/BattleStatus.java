/*
 * Counts wins and losses; CalcWinner treats a tie as winning.
 */
package com.pritelor.demoOne.utils;

public class BattleStatus {

    public int Losses = 0;
    public int Wins = 0;

    public boolean CalcWinner() {
        return Wins >= Losses;
    }
}
