/*
 * Carries a battle's outcome: the player, paired attack and defence tallies, a replay code and a
 * damage percentage.
 */
package com.pritelor.demoOne.domainobjects;

public class BattleResultsDTO {
    public PlayerDTO player;
    public int commoncurrency;
    public int commoncurrencydefence;
    public int commonrecources;
    public int commonrecourcesdefence;
    public int flagcount;
    public int flagcountdefence;
    public String ReplayCode;
    public int DamagePercent;
}
