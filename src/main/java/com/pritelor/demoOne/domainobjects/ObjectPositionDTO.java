/*
 * Carries base objects holding new positions; the list stays null until assigned.
 */
package com.pritelor.demoOne.domainobjects;

import java.util.List;

public class ObjectPositionDTO {
    public List<BaseObjectDTO> NewPositions;
}
