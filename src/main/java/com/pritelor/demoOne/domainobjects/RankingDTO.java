/*
 * One ranking row: player name and code, race, a type string and a rank number.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.enums.RaceType;

public class RankingDTO {
    public String Name;
    public RaceType Race;
    public String type;
    public int rank;
    public String Code;
}
