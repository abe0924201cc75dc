/*
 * Tests the free-tile searches of Ults on Singletons.LUTdepthV3, and GetPlayerNameWithRank. setUp
 * mocks Gdx.app and installs a fresh Ults and an empty 40 x 40 x 10 grid before each test.
 * tearDown restores Singletons.Rand, which one test replaces with a Random fixed at 20.
 */
package com.pritelor.demoOne.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import java.util.ArrayList;
import java.util.Random;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class UltsTest {

    /**
     * Captured when the test instance is made, before any test swaps it, so that tearDown can put
     * the original back.
     */
    private final Random random = Singletons.Rand;

    @Before
    public void setUp() {
        Gdx.app = mock(Application.class);
        Singletons.Ults = new Ults();
        Singletons.LUTdepthV3 = new SimpleObject[40][40][10];
    }

    @After
    public void tearDown() {
        Singletons.Rand = random;
    }

    @Test
    public void freeTileSearchesLookLeftOfTheStartColumnAndAboveTheStartRow() {
        SimpleObject taken = new SimpleObject();
        // Row 0 is taken from column 3 to 36, so the search from 3,0 must go left of its start
        // column and into row 1 to give 0,1.
        for (int x = 3; x < 37; x++) Singletons.LUTdepthV3[x][0][0] = taken;
        assertEquals(new Vector2(0, 1), Singletons.Ults.GetFreePositionOnStartV2(3, 0, new SimpleObject()));

        // a random start at 20,20 on a map whose only free tile is 2,0
        Singletons.LUTdepthV3 = new SimpleObject[40][40][10];
        for (int y = 0; y < 37; y++) for (int x = 0; x < 37; x++) Singletons.LUTdepthV3[x][y][0] = taken;
        // Every tile of the 37 x 37 area is filled first, and 2,0 is then cleared.
        Singletons.LUTdepthV3[2][0][0] = null;
        Singletons.Rand = new Random() {
            @Override
            public int nextInt(int bound) {
                return 20;
            }
        };
        SimpleObject placed = new SimpleObject();
        Point p = Singletons.Ults.GetRandonPositionOnStartV2(placed);
        assertEquals(2, p.X);
        assertEquals(0, p.Y);
        // Besides returning the tile, the search must write the placed object into the grid there.
        assertSame(placed, Singletons.LUTdepthV3[2][0][0]);
    }

    @Test
    public void aBuildingOneWideAndThreeTallHoldsTheTilesBelowItNotBesideIt() {
        SimpleObject tower = new SimpleObject();
        tower.classificationType = ObjectClassificationType.WALLorBUILDING;
        // Column 5 and a height of 3 from row 5 give the tower rows 5 to 7, so 5,7 lies inside it
        // and 7,5 lies beside it.
        tower.x = 5;
        tower.y = 5;
        tower.sizeWidth = 1;
        tower.sizeHieght = 3;
        // The display list holds only the tower, so the brute-force search has nothing else to
        // find.
        Singletons.ObjectDisplaylist = new ArrayList<>();
        Singletons.ObjectDisplaylist.add(tower);

        assertSame(tower, Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(5, 7));
        assertNull(Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(7, 5));
    }

    @Test
    public void anUnrankedPlayerKeepsTheName() {
        assertEquals("Ann", Singletons.Ults.GetPlayerNameWithRank("Ann", 0, true));
    }
}
