/*
 * Gives objects that have reached their target a new random target on the map; those still on
 * their way are left alone.
 */
package com.pritelor.demoOne.utils;

import com.pritelor.demoOne.domainobjects.SimpleObject;

import java.util.ArrayList;
import java.util.List;

public class TurnBaseEngine {
    public static List<SimpleObject> Orderby(List<SimpleObject> localList) {
        return new ArrayList<SimpleObject>();
    }

    //picks a new random target for every object that has reached its current one
    public static void FindTargetsNonBattle(List<SimpleObject> localList) {
        // Positions are compared for exact equality, so an object that has not landed exactly on
        // its target keeps that target.
        for (SimpleObject simpleObject : localList) {
            //if not at target location yet
            if (simpleObject.baseObject.x != simpleObject.targetposx ||
                    simpleObject.baseObject.y != simpleObject.targetposy) {
                continue;
            }

            // nextInt(n) + 1 gives 1..n; for example, with WIDTH 40 the new x is between 1 and 40,
            // never 0.
            simpleObject.targetposx = Singletons.Rand.nextInt(Config.WIDTH) + 1;
            simpleObject.targetposy = Singletons.Rand.nextInt(Config.HEIGHT) + 1;
        }


    }

    public static List<SimpleObject> AutoMove(List<SimpleObject> localList) {
        return new ArrayList<SimpleObject>();
    }

    public static List<SimpleObject> Attack(List<SimpleObject> localList) {
        return new ArrayList<SimpleObject>();

    }
}
