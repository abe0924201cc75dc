/*
 * Versioned collection of ranking lists; the outer Array stays null until assigned.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.utils.Array;

public class RankingListsDTO {
    public String verID;
    public Array<RankingListDTO> lst;
}
