/*
 * Holds one battle step: a text tag, a count and an X/Y position. The no-argument constructor lets
 * a caller create it empty and fill the fields later.
 */
package com.pritelor.demoOne.domainobjects;

public class BattleSequenceDTO {
    public BattleSequenceDTO(){}
    public BattleSequenceDTO(String text, int count,int X,int Y) {
        T = text;
        c = count;
        this.X = X;
        this.Y = Y;
    }

    public String T;
    public int c;
    public int X;
    public int Y;
}
