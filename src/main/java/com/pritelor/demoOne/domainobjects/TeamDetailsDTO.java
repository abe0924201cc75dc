/*
 * Team summary that SearchParams filters by Name, so Name must be non-null whenever the query is
 * not blank.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.enums.TeamStatusType;

public class TeamDetailsDTO {
    public String ID;
    public String Name;
    public RaceType Race;
    public TeamStatusType status;
    public String OwnerName;
}
