/*
 * Versioned list of team summaries that stays null until assigned. SearchParams takes this same
 * ArrayList type.
 */
package com.pritelor.demoOne.domainobjects;

import java.util.ArrayList;

public class TeamListDTO {

    public String Version;
    public ArrayList<TeamDetailsDTO> TeamList;
}
