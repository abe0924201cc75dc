/*
 * Public-field player record with identity and team fields, race and team role, rank and score
 * values, language and login times. It also holds base objects, groups and work items, plus
 * accumulated resource values keyed by string. The three currency totals start at zero, while the
 * arrays and the map stay null until assigned.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.pritelor.demoOne.enums.RaceType;
import com.pritelor.demoOne.enums.TeamRoleType;

public class PlayerDTO {
    public String Code;
    public String TeamID;
    public RaceType Race;
    public TeamRoleType TeamRole;
    public String TeamName;
    public String ID;
    public String PRIVATE_KEY;
    public String Name;
    public String ircusername;
    public int Rank;
    public int Rnk;
    public int score;
    public int scoreh;
    public String Lang;
    public String Created;
    public String LastLogin;
    public Array<BaseObjectDTO> BaseObjectList;
    public Array<GroupObjectDTO> GroupObjectList;
    public Array<WorkObjectDTO> WorkList;
    public ObjectMap<String, ResourceAccValueDTO> AccSource;
    public int CommonCurrency = 0;
    public int RareCurrency = 0;
    public int EarnedCurrency = 0;
}
