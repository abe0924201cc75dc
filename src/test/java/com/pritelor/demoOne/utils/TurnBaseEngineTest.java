/*
 * Tests that FindTargetsNonBattle gives a new target only to an object standing on its current
 * target, with Singletons.Rand replaced so every draw is 20.
 */
package com.pritelor.demoOne.utils;

import static org.junit.Assert.assertEquals;

import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Test;

public class TurnBaseEngineTest {

    private static SimpleObject at(int x, int y, int targetX, int targetY) {
        SimpleObject obj = new SimpleObject();
        obj.baseObject = new BaseObjectDTO();
        obj.baseObject.x = x;
        obj.baseObject.y = y;
        obj.targetposx = targetX;
        obj.targetposy = targetY;
        return obj;
    }

    @Test
    public void onlyAnObjectAtItsTargetGetsANewOne() {
        SimpleObject arrived = at(3, 4, 3, 4);
        SimpleObject walking = at(1, 1, 10, 10);
        List<SimpleObject> list = new ArrayList<>();
        list.add(arrived);
        list.add(walking);
        // The shared Random is saved and restored in finally, so other tests keep the original
        // one.
        Random random = Singletons.Rand;
        Singletons.Rand = new Random() {
            @Override
            public int nextInt(int bound) {
                return 20;
            }
        };
        try {
            TurnBaseEngine.FindTargetsNonBattle(list);
        } finally {
            Singletons.Rand = random;
        }
        // With each draw fixed at 20, the object that arrived gets 21,21, one more than the draw,
        // while the walking object keeps 10,10.
        assertEquals(21, arrived.targetposx);
        assertEquals(21, arrived.targetposy);
        assertEquals(10, walking.targetposx);
        assertEquals(10, walking.targetposy);
    }
}
