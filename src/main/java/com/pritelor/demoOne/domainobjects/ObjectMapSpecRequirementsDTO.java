/*
 * One requirement entry: a tID, a requirement type and three integers named mqty, vqty and vlvl.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.enums.ObjectMapSpecRequirementType;

public class ObjectMapSpecRequirementsDTO {
    public String tID;
    public ObjectMapSpecRequirementType typ;
    public int mqty;
    public int vqty;
    public int vlvl;
}
