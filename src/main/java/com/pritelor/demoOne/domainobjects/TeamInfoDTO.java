/*
 * One team member entry: player code, name, race and a team rank kept as a string.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.enums.RaceType;

public class TeamInfoDTO {
    public String PlayerCode;
    public String Name;
    public RaceType Race;
    public String TeamRank;
}
