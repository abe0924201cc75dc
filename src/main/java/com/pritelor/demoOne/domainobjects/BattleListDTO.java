/*
 * Holds a player code and a list of battle steps; the list starts empty rather than null.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.utils.Array;

public class BattleListDTO {
    public String PlayerCode;
    public Array<BattleSequenceDTO> list = new Array<BattleSequenceDTO>();
}
