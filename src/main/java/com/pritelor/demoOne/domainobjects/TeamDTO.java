/*
 * Team record with identifiers, name, race, status, owner code and name, rank, and member entries
 * that stay null until assigned.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.enums.TeamStatusType;

import java.util.List;

public class TeamDTO {
    public String ID;
    public String Code;
    public String Name;
    public RaceType Race;
    public TeamStatusType status;
    public List<TeamInfoDTO> members;
    public String OwnerCode;
    public String OwnerName;
    public int rank;
}
