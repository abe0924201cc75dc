/*
 * Tests pathfinding_A_Star_v7.GetTargetList, which takes wall points, a target and a start and
 * returns the path as Nodes, target first. The first test checks a detour round two wall tiles and
 * an empty result when a full column of walls cuts the start off. The second checks that tiles
 * held by objects with health in BattleMAP2 are walked round.
 */
package com.pritelor.demoOne.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pritelor.demoOne.domainobjects.Node;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class PathfindingTest {

    @Test
    public void findsAWayAroundABlockedTileAndNoneThroughAClosedWall() {
        pathfinding_A_Star_v7 star = new pathfinding_A_Star_v7();
        List<Point> walls = new ArrayList<>();
        walls.add(new Point(5, 6));
        walls.add(new Point(5, 7));

        Point target = new Point(5, 9);
        target.obj = new SimpleObject();
        List<Node> path = star.GetTargetList(walls, target, new Point(5, 4));
        assertEquals(5, path.get(0).x); // the target first, with what stands there
        assertEquals(9, path.get(0).y);
        assertEquals(target.obj, path.get(0).obj);
        Node last = path.get(path.size() - 1); // the walker's own tile last, popped first
        assertEquals(5, last.x);
        assertEquals(4, last.y);
        for (int i = 0; i < path.size(); i++) {
            Node n = path.get(i);
            assertTrue(!(n.x == 5 && (n.y == 6 || n.y == 7)));
            // Neighbouring nodes differ by exactly one in x or y, so the path moves only
            // orthogonally, never diagonally or by a jump.
            if (i > 0) assertEquals(1, Math.abs(n.x - path.get(i - 1).x) + Math.abs(n.y - path.get(i - 1).y));
        }

        walls.clear();
        // Walls at x = 10 for every y from 0 to 36 split the area, so 5,5 cannot reach 15,5.
        for (int y = 0; y <= 36; y++) walls.add(new Point(10, y));
        assertTrue(star.GetTargetList(walls, new Point(15, 5), new Point(5, 5)).isEmpty());
    }

    @Test
    public void walksRoundStandingObjectsWhereTheWayRoundCostsLess() {
        pathfinding_A_Star_v7 star = new pathfinding_A_Star_v7();
        star.BattleMAP2 = new SimpleObject[37][37];
        for (int y = 5; y <= 8; y++) {
            star.BattleMAP2[5][y] = new SimpleObject();
            star.BattleMAP2[5][y].currentHealth = 10;
        }
        List<Node> path = star.GetTargetList(new ArrayList<>(), new Point(5, 9), new Point(5, 4));
        // Tiles 5,5 to 5,8 are held, so the path goes 5,4, 4,4, 4,5 to 4,8, 4,9, 5,9: eight nodes
        // with the target and start included.
        assertEquals(8, path.size());
        for (Node n : path) assertTrue(!(n.x == 5 && n.y >= 5 && n.y <= 8));
    }
}
