/*
 * Collects pending object moves in one static ObjectPositionDTO, currentMove, which
 * NetworkHelper2's position updates post to the server. Move adds an entry or updates an existing
 * one, and Clear empties the batch.
 */
package com.pritelor.demoOne.utils;

import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.ObjectPositionDTO;

import java.util.ArrayList;

public class ObjectPositionHelper {

    public static ObjectPositionDTO currentMove = new ObjectPositionDTO();

    /**
     * Creates the list when it is null, so the batch ends up empty but non-null, which
     * NetworkHelper2 treats as nothing to send.
     */
    public static void Clear(){
        if(currentMove.NewPositions == null) {
            currentMove.NewPositions = new ArrayList<>();
        }
        currentMove.NewPositions.clear();
    }

    /**
     * Copies x and y onto every stored entry whose ID matches (compared with ==). The dto is added
     * only when no entry matched.
     */
    public static void Move(BaseObjectDTO dto) {
        if(currentMove.NewPositions == null) {
            currentMove.NewPositions = new ArrayList<>();
        }
        boolean positionModified = false;
        for (BaseObjectDTO list:currentMove.NewPositions) {
            if(list.ID == dto.ID) {
                positionModified = true;
                list.x = dto.x;
                list.y = dto.y;
            }
        }
        if(!positionModified) {
            currentMove.NewPositions.add(dto);
        }
    }
}
