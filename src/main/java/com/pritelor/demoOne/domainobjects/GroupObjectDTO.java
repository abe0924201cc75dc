/*
 * Pairs one base object description with a count for the group.
 */
package com.pritelor.demoOne.domainobjects;

public class GroupObjectDTO {
    public BaseObjectDTO baseObject;
    public int count;
}
