/*
 * Wraps a libGDX Array of base objects that stays null until assigned.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.utils.Array;

public class PurchaseListDTO {
    public Array<BaseObjectDTO> PurchaseList;
}
