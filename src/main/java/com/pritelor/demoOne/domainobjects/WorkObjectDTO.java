/*
 * One work item: a server timestamp string, a boxed client timestamp that can be null, the
 * ObjectID and tID, the type, level, work kind and an interval countdown.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.WorkInProgressType;

public class WorkObjectDTO {
    public String servertimestamp;
    public Long clienttimestampLong;
    public String ObjectID;
    public String tID;
    public ObjectType Type;
    public int level;
    public WorkInProgressType WorkType;
    public int IntervalCountdown;
}
