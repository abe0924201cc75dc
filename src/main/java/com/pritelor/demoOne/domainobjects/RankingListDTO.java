/*
 * Named ranking list whose entries start as an empty Array rather than null.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.utils.Array;

public class RankingListDTO {
    public String n;
    public Array<RankingDTO> ranklst = new Array<RankingDTO>();
}
