/*
 * Bundles a replay: date and code, the first player's code and name, the second player's full
 * record, the battle steps and the results.
 */
package com.pritelor.demoOne.domainobjects;

public class ReplayDTO {
    public String battledate;
    public String Code;
    public String player1code;
    public String player1name;
    public PlayerDTO player2;
    public BattleListDTO battle;
    public BattleResultsDTO results;
}
