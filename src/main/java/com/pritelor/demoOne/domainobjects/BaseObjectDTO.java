/*
 * Public-field record for one placed base object: grid position, identifiers, type, level, cost
 * values, timing values and a pending-type countdown.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.enums.ObjectType;

public class BaseObjectDTO {
    public int x;
    public int y;
    public String ID;
    public String tID;
    public ObjectType Type;
    public int level;
    public int cost;
    public int oilcost;
    public int interval;
    public int accval;
    public int accinterval;
    public boolean HasPendingType;
    public int PendingStateCoutdown;
}
