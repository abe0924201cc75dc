/*
 * Holds an accumulated value for one object type, with an expiration date kept as a string.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.enums.ObjectType;

public class ResourceAccValueDTO {
    public ObjectType type;
    public int value;
    public String expirationdate;
}
