/*
 * Grid helpers for a map of about 36 by 36 tiles: they find free tiles, test whether an object's
 * footprint fits, find which wall or building covers a tile, and build tile drawing orders. Two
 * kinds of shared state are involved: Singletons.LUTdepthV3, whose layer 0 per tile is read and
 * claimed by the LUT-based finders, and display lists that the brute-force searches scan for
 * WALLorBUILDING objects. Fit checks and the random finders only read the display lists, while the
 * LUT finders and the flag finder write the chosen object into the tile they return, so later LUT
 * scans skip that tile until ClearLUT runs. Several bounds are written as 36 rather than taken
 * from Config.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.PlayerAsteroid;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;

import java.util.List;

/**
 * Most internal calls go through Singletons.Ults rather than this, so nested lookups run on that
 * shared instance even when a method is invoked on another Ults object.
 */
public class Ults {

    private final Json json = new Json();

    /**
     * Accepts only 1..35 on both axes: (0,5) and (36,1) fail while (35,35) passes, so every fit
     * check built on this rejects row 0 and column 0.
     */
    public boolean IsLocationValidForEditor(int x, int y) {
        if (x > 0 && y > 0 && x < 36 && y < 36) {
            return true;
        }
        return false;
    }

    /**
     * Returns the bare name only when Rank is 0 and ShowRank is true; every other combination
     * appends the rank, e.g. Rank 3 with ShowRank false gives "Name (3)" and Rank 0 with ShowRank
     * false gives "Name (0)".
     */
    public String GetPlayerNameWithRank(String Name, int Rank, boolean ShowRank) {

        if (Rank == 0 && ShowRank) return Name;
        return Name + " (" + Rank + ")";
    }


    public String CopyPlayerDTO(PlayerDTO CurrentPlayer) {
        // The output type is set on the shared Singletons.json serializer, so the plain JSON
        // setting stays in effect for every later user of that serializer too.
        Singletons.json.setOutputType(JsonWriter.OutputType.json);
        return Singletons.json.toJson(CurrentPlayer);
    }

    /**
     * Inclusive 0..36 range, one wider at each end than IsLocationValidForEditor: (0,0) and
     * (36,36) pass, (-1,4) and (37,0) fail. The single | evaluates all four comparisons, and for
     * booleans the result matches ||.
     */
    public boolean IsLocationValidInBounds(int x, int y) {
        if (x < 0 | y < 0 | x > 36 | y > 36) {
            return false;
        }
        return true;
    }


    /**
     * Only layer 0 of the tile is examined, and pos must index inside the table because no bounds
     * check is made first.
     */
    public boolean IsPositionSafeFromOtherObjectsV3(Point pos) {
        if (Singletons.LUTdepthV3[pos.X][pos.Y][0] == null) {
            return true;
        }
        return false;
    }


    public void ClearLUT() {
        Gdx.app.log("ClearLUT", "start");
        // Walks every tile of Config.HEIGHT by Config.WIDTH and clears up to 8 depth layers per
        // tile.
        for (int y = 0; y < Config.HEIGHT; y++) {
            for (int x = 0; x < Config.WIDTH; x++) {

                for (int c = 0; c < 8; c++) {
                    if (Singletons.LUTdepthV3[x][y][c] != null) {
                        Singletons.LUTdepthV3[x][y][c] = null;
                    } else {
                        // Stopping at the first empty layer relies on a tile's layers being filled
                        // from index 0 upward; layer 0 is always cleared when set.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Row-major scan from (startX, startY) to the end of the grid with no wrap-around: the first
     * tile whose layer 0 is empty is claimed for NewSimpleObject and returned. A start outside
     * 0..36 resets to (0,0).
     */
    public Vector2 GetFreePositionOnStartV2(int startX, int startY, SimpleObject NewSimpleObject) {
        if (!Singletons.Ults.IsLocationValidInBounds(startX, startY)) {
            startX = 0;
            startY = 0;
        }

        for (int y = startY; y < Config.HEIGHT; y++) {
            // Only the start row begins at startX; later rows begin at 0. Start (34,5) checks x =
            // 34 onward in row 5, then row 6 from x = 0.
            for (int x = (y == startY ? startX : 0); x < Config.WIDTH; x++) {
                if (Singletons.LUTdepthV3[x][y][0] == null) { //its free
                    Singletons.LUTdepthV3[x][y][0] = NewSimpleObject;
                    return new Vector2(x, y);
                } else {
                    Gdx.app.log("GetFreePositionOnStartV2 blocked", " x" + x + ", y " + y);
                }
            }
        }
        // Reached when every tile from the start onward is taken; nothing is claimed, and the
        // value is the same as a free tile found at (0,0).
        return new Vector2(0, 0);
    }

    // Checks the surrounding tiles in a fixed order and returns the first match
    public SimpleObject GetObjectAroundPosition(int x, int y, SimpleObject IngnoredObject) {
        // Each probe goes through GetFirstMovableObjectPosBruteForceSearch, so only WALLorBUILDING
        // objects in Singletons.ObjectDisplaylist are found, and probes off the map simply find
        // nothing because no array is indexed. When IngnoredObject is non-null, a probe's hit is
        // returned only if it is that very object; any other object found there is passed over and
        // the search goes on.
        SimpleObject Closest;

        Gdx.app.log("Checking ", "x: " + x + " , y: " + y);

        // Probe order starts with the tile itself, then the four edge neighbours at +x, +y, -x and
        // -y.
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x, y);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x + 1, y);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x, y + 1);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x - 1, y);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x, y - 1);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }
        // Next come the four diagonal neighbours.
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x + 1, y + 1);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x + 1, y - 1);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x - 1, y + 1);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x - 1, y - 1);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }

        // Then cells two steps away, beginning with the x+2 column at y, y+1, y-1, y+2 and y-2.
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x + 2, y);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x + 2, y + 1);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x + 2, y - 1);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x + 2, y + 2);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x + 2, y - 2);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }


        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x - 2, y + 2);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }

        // Then the y+2 row at x, x-1 and x+1, followed by the x-2 column and the y-2 row.
        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x, y + 2);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }

        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x - 1, y + 2);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }

        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x + 1, y + 2);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }


        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x - 2, y);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }

        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x - 2, y + 1);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }


        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x, y - 2);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }

        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x - 1, y - 2);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }

        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x + 1, y - 2);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }

        Closest = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x - 2, y - 2);
        if (Closest != null && ((IngnoredObject != null && Closest == IngnoredObject) || IngnoredObject == null)) {
            return Closest;
        }

        // null when no probe matched, or when a non-null IngnoredObject was not found at any
        // probe.
        return null;
    }

    /**
     * Tests every tile of the sizeWidth by sizeHieght footprint anchored at (x, y) and growing
     * toward +x and +y: each must lie in the editor range 1..35 and hold no WALLorBUILDING other
     * than NewObject itself, so an object already placed can be re-tested where it stands. A 2 by
     * 2 object at (35,10) fails because (36,10) is out of range. A zero-size footprint skips both
     * loops and returns true.
     */
    public boolean DoesObjectFitatPositionBruteForce(int x, int y, SimpleObject NewObject) {

        for (int XCount = 0; XCount < NewObject.sizeWidth; XCount++) {
            for (int YCount = 0; YCount < NewObject.sizeHieght; YCount++) {

                if (Singletons.Ults.IsLocationValidForEditor(x + XCount, y + YCount) == false) {
                    return false;
                }
                SimpleObject ClosestObject = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x + XCount, y + YCount);
                // Identity comparison is used, so an equal-valued copy of NewObject still counts
                // as blocking.
                if (ClosestObject != NewObject && ClosestObject != null) {
                    Gdx.app.debug("blocked", "");
                    return false;
                }
            }
        }

        return true;
    }


    public boolean DoesObjectFitatPositionBruteForce(int x, int y, SimpleObject NewObject, List<PlayerAsteroid> DisplayList) {
        //checks against the given display list instead of the global one
        for (int XCount = 0; XCount < NewObject.sizeWidth; XCount++) {
            for (int YCount = 0; YCount < NewObject.sizeHieght; YCount++) {

                if (Singletons.Ults.IsLocationValidForEditor(x + XCount, y + YCount) == false) {
                    return false;
                }
                // Objects come from each PlayerAsteroid's AsteroidBase, so NewObject must be that
                // same instance to be ignored on its own tiles.
                SimpleObject ClosestObject = Singletons.Ults.GetFirstMovableObjectPosBruteForceSearch(x + XCount, y + YCount, DisplayList);
                if (ClosestObject != NewObject && ClosestObject != null) {
                    Gdx.app.debug("blocked", "");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Finds a tile for a 1 by 1 footprint: up to 20 random probes, then a row-major scan. The
     * temporary InventoryObj is in no display list, so any WALLorBUILDING on a tile blocks it.
     * Nothing is claimed in the LUT.
     */
    public Point GetRandonPositionForMinion() {

        int x;
        int y;
        SimpleObject InventoryObj = new SimpleObject();
        boolean FitQuickCheck = false;
        InventoryObj.sizeHieght=1;
        InventoryObj.sizeWidth=1;
        //quick test random points
        for (int Count = 0; Count < 20; Count++) {
            // nextInt(36) yields 0..35; a probe with x or y of 0 fails the editor range, so only
            // 35 of the 36 values per axis can succeed.
            x = Singletons.Rand.nextInt(36);
            y = Singletons.Rand.nextInt(36);
            FitQuickCheck = Singletons.Ults.DoesObjectFitatPositionBruteForce(x, y, InventoryObj);
            if (FitQuickCheck == true) {
                return new Point(x, y);
            }
        }
        // The scan covers Config.HEIGHT by Config.WIDTH and returns the first fitting tile, lowest
        // y first, then lowest x.
        for (y = 0; y < Config.HEIGHT; y++) {
            for (x = 0; x < Config.WIDTH; x++) {
                if (Singletons.Ults.DoesObjectFitatPositionBruteForce(x, y, InventoryObj) == true) {
                    return new Point(x, y);
                }
            }
        }
        // (0,0) is outside the editor range, so re-checking the result with
        // DoesObjectFitatPositionBruteForce shows that nothing fit.
        return new Point(0, 0);
    }

    /**
     * Same two-stage search as the minion finder, but for the item's own footprint and against the
     * AsteroidBase objects of DisplayList instead of the global list. A random anchor at 35 fails
     * for any item wider or taller than one tile, leaving such cases to the scan.
     */
    public Point GetRandonPositionForItem(SimpleObject item, List<PlayerAsteroid> DisplayList) {

        int x;
        int y;
        boolean FitQuickCheck = false;
        //quick test random points
        for (int Count = 0; Count < 20; Count++) {
            x = Singletons.Rand.nextInt(36);
            y = Singletons.Rand.nextInt(36);
            FitQuickCheck = Singletons.Ults.DoesObjectFitatPositionBruteForce(x, y, item, DisplayList);
            if (FitQuickCheck == true) {
                return new Point(x, y);
            }
        }
        for (y = 0; y < Config.HEIGHT; y++) {
            for (x = 0; x < Config.WIDTH; x++) {
                if (Singletons.Ults.DoesObjectFitatPositionBruteForce(x, y, item, DisplayList) == true) {
                    return new Point(x, y);
                }
            }
        }
        return new Point(0, 0);
    }

    /**
     * Global-list version: the item fits only where Singletons.ObjectDisplaylist has no other
     * WALLorBUILDING on its footprint.
     */
    public Point GetRandonPositionForItem(SimpleObject item) {

        int x;
        int y;
        boolean FitQuickCheck = false;
        //quick test random points
        for (int Count = 0; Count < 20; Count++) {
            x = Singletons.Rand.nextInt(36);
            y = Singletons.Rand.nextInt(36);
            FitQuickCheck = Singletons.Ults.DoesObjectFitatPositionBruteForce(x, y, item);
            if (FitQuickCheck == true) {
                return new Point(x, y);
            }
        }
        for (y = 0; y < Config.HEIGHT; y++) {
            for (x = 0; x < Config.WIDTH; x++) {
                if (Singletons.Ults.DoesObjectFitatPositionBruteForce(x, y, item) == true) {
                    return new Point(x, y);
                }
            }
        }
        return new Point(0, 0);
    }

    public Point GetPositionforPurchasedItem(SimpleObject item) {
        // Column items go around a flag, and that path also claims the tile in the LUT; every
        // other type gets a random fitting tile with no LUT write.
        if (item.baseObject.Type == ObjectType.column) {
           return GetFreePositionAroundFlag(item);
        }
        else { //default
            return GetRandonPositionForItem(item);
        }
    }


    public Point GetFreePositionAroundFlag(SimpleObject simpleObject) {
        // Flags are tried in list order and the first with a free ring cell wins; with no flags,
        // or every ring blocked, the fallback scan from (0,0) returns a fitting tile without
        // claiming it in the LUT.
        for (BaseObjectDTO Obj : Singletons.currentGame.BaseObjectList) {
            SimpleObject testObj = new SimpleObject();
            // Each cell is tested with a fresh 1 by 1 probe rather than simpleObject, so only that
            // single cell must be free of walls and buildings.
            testObj.sizeWidth = 1;
            testObj.sizeHieght = 1;

            if (Obj.Type == ObjectType.flag) {
                // Flags with x or y of 36 or more are skipped; negative coordinates are left to
                // the range checks below.
                if (Obj.x < 36 && Obj.y < 36) {
                    int XStart = Obj.x;
                    int YStart = Obj.y;
                    // The twelve probes form the border of the 4 by 4 square from (x-1, y-1) to
                    // (x+2, y+2): along x-1 from y-1 to y+2, along y+2 to x+2, back along x+2 to
                    // y-1, then along y-1 to x. For a flag at (10,10) the first probe is (9,9) and
                    // the last (10,9).
                    if (Singletons.Ults.IsLocationValidForEditor(Obj.x-1, Obj.y-1) == true) {
                        if (Singletons.Ults.DoesObjectFitatPositionBruteForce(Obj.x - 1, Obj.y - 1, testObj) == true) {

                            // Claims the tile in the LUT only; the display lists read by the fit
                            // test are not updated here.
                            Singletons.LUTdepthV3[Obj.x-1][Obj.y-1][0] = simpleObject;

                            return new Point(Obj.x-1, Obj.y-1);
                        }
                    }

                    if (Singletons.Ults.IsLocationValidForEditor(Obj.x-1, Obj.y) == true) {
                        if (Singletons.Ults.DoesObjectFitatPositionBruteForce(Obj.x - 1, Obj.y, testObj) == true) {

                            Singletons.LUTdepthV3[Obj.x-1][Obj.y][0] = simpleObject;

                            return new Point(Obj.x-1, Obj.y);
                        }
                    }

                    if (Singletons.Ults.IsLocationValidForEditor(Obj.x-1, Obj.y+1) == true) {
                        if (Singletons.Ults.DoesObjectFitatPositionBruteForce(Obj.x - 1, Obj.y + 1, testObj) == true) {

                            Singletons.LUTdepthV3[Obj.x-1][Obj.y+1][0] = simpleObject;

                            return new Point(Obj.x-1, Obj.y+1);
                        }
                    }

                    if (Singletons.Ults.IsLocationValidForEditor(Obj.x-1, Obj.y+2) == true) {
                        if (Singletons.Ults.DoesObjectFitatPositionBruteForce(Obj.x - 1, Obj.y + 2, testObj) == true) {

                            Singletons.LUTdepthV3[Obj.x-1][Obj.y+2][0] = simpleObject;

                            return new Point(Obj.x-1, Obj.y+2);
                        }
                    }

                    if (Singletons.Ults.IsLocationValidForEditor(Obj.x, Obj.y+2) == true) {
                        if (Singletons.Ults.DoesObjectFitatPositionBruteForce(Obj.x, Obj.y + 2, testObj) == true) {
                            Singletons.LUTdepthV3[Obj.x][Obj.y+2][0] = simpleObject;

                            return new Point(Obj.x, Obj.y+2);
                        }
                    }
                    if (Singletons.Ults.IsLocationValidForEditor(Obj.x+1, Obj.y+2) == true) {
                        if (Singletons.Ults.DoesObjectFitatPositionBruteForce(Obj.x + 1, Obj.y + 2, testObj) == true) {
                            Singletons.LUTdepthV3[Obj.x+1][Obj.y+2][0] = simpleObject;
                            return new Point(Obj.x+1, Obj.y+2);
                        }
                    }

                    if (Singletons.Ults.IsLocationValidForEditor(Obj.x+2, Obj.y+2) == true) {
                        if (Singletons.Ults.DoesObjectFitatPositionBruteForce(Obj.x + 2, Obj.y + 2, testObj) == true) {
                            Singletons.LUTdepthV3[Obj.x+2][Obj.y+2][0] = simpleObject;
                            return new Point(Obj.x+2, Obj.y+2);
                        }
                    }

                    if (Singletons.Ults.IsLocationValidForEditor(Obj.x+2, Obj.y+1) == true) {
                        if (Singletons.Ults.DoesObjectFitatPositionBruteForce(Obj.x + 2, Obj.y + 1, testObj) == true) {
                            Singletons.LUTdepthV3[Obj.x+2][Obj.y+1][0] = simpleObject;
                            return new Point(Obj.x+2, Obj.y+1);
                        }
                    }

                    if (Singletons.Ults.IsLocationValidForEditor(Obj.x+2, Obj.y) == true) {
                        if (Singletons.Ults.DoesObjectFitatPositionBruteForce(Obj.x + 2, Obj.y, testObj) == true) {
                            Singletons.LUTdepthV3[Obj.x+2][Obj.y][0] = simpleObject;
                            return new Point(Obj.x+2, Obj.y);
                        }
                    }

                    if (Singletons.Ults.IsLocationValidForEditor(Obj.x+2, Obj.y-1) == true) {
                        if (Singletons.Ults.DoesObjectFitatPositionBruteForce(Obj.x + 2, Obj.y - 1, testObj) == true) {
                            Singletons.LUTdepthV3[Obj.x+2][Obj.y-1][0] = simpleObject;
                            return new Point(Obj.x+2, Obj.y-1);
                        }
                    }
                    if (Singletons.Ults.IsLocationValidForEditor(Obj.x+1, Obj.y-1) == true) {
                        if (Singletons.Ults.DoesObjectFitatPositionBruteForce(Obj.x + 1, Obj.y - 1, testObj) == true) {
                            Singletons.LUTdepthV3[Obj.x+1][Obj.y-1][0] = simpleObject;
                            return new Point(Obj.x+1, Obj.y-1);
                        }
                    }

                    if (Singletons.Ults.IsLocationValidForEditor(Obj.x, Obj.y-1) == true) {
                        if (Singletons.Ults.DoesObjectFitatPositionBruteForce(Obj.x, Obj.y - 1, testObj) == true) {
                            Singletons.LUTdepthV3[Obj.x][Obj.y-1][0] = simpleObject;
                            return new Point(Obj.x, Obj.y-1);
                        }
                    }

                }
            }
        }
        //nothing left
        return GetFreePositionOnStartInEditModeV4(0,0, simpleObject);
    }

    /**
     * Row-major scan for the first anchor where the whole footprint of newSimpleObject fits
     * against Singletons.ObjectDisplaylist; nothing is claimed. A start outside 0..36 restarts at
     * (1,1), but an in-range start such as (0,0) is kept and its x = 0 cells simply fail the
     * editor range.
     */
    public Point GetFreePositionOnStartInEditModeV4(int startX, int startY, SimpleObject newSimpleObject) {


        if (Singletons.Ults.IsLocationValidInBounds(startX, startY)==false) {
            //start at 1 instead of the map origin
            startX = 1;
            startY = 1;
        }

        for (int y = startY; y < 36; y++) {
            // Later rows start at x = 1, and both loops stop before 36, matching the 1..35 editor
            // range.
            for (int x = (y == startY ? startX : 1); x < 36; x++) {
                if (DoesObjectFitatPositionBruteForce(x, y, newSimpleObject)) {
                    return new Point(x, y);
                }

            }
        }
        // (-5, 37) fails both IsLocationValidInBounds and IsLocationValidForEditor, so callers can
        // detect that nothing fit.
        return new Point(-5, 37);
    }

    /**
     * LUT variant of the scan above: the first tile from the start whose layer 0 is empty is
     * claimed for newSimpleObject. After the start row it keeps to x 1..35 and uses 36 instead of
     * Config sizes; when nothing is free it returns (0,0) without claiming.
     */
    public Point GetFreePositionOnStartV4(int startX, int startY, SimpleObject newSimpleObject) {
        if (Singletons.Ults.IsLocationValidInBounds(startX, startY)==false) {
            //start at 1 instead of the map origin
            startX = 1;
            startY = 1;
        }
        for (int y = startY; y < 36; y++) {
            for (int x = (y == startY ? startX : 1); x < 36; x++) {
                if (Singletons.LUTdepthV3[x][y][0] == null) { //its free
                    Singletons.LUTdepthV3[x][y][0] = newSimpleObject;
                    return new Point(x, y);
                } else {
                    Gdx.app.log("GetFreePositionOnStartV2 blocked", " x" + x + ", y " + y);
                }
            }
        }
        return new Point(0, 0);
    }


    /**
     * Picks a random start and scans rows with wrap-around until a tile with an empty layer 0 is
     * found, which is then claimed for newSimpleObject and returned.
     */
    public Point GetRandonPositionOnStartV2(SimpleObject newSimpleObject) {
        int startX = Singletons.Rand.nextInt(36);
        int startY = Singletons.Rand.nextInt(36);

        if (Singletons.Ults.IsLocationValidInBounds(startX, startY) == false) {
            startX = 0;
            startY = 0;
        }

        // y runs HEIGHT+1 times so the start row comes round again: with HEIGHT 36 and start
        // (20,10), rows 10 from x = 20, 11..35, 0..9, then 10 again from x = 0, covering the cells
        // before startX that the first pass skipped.
        for (int y = startY; y <= startY + Config.HEIGHT; y++) {
            for (int x = (y == startY ? startX : 0); x < Config.WIDTH; x++) {

                // y % Config.HEIGHT folds the unwrapped row counter back onto the grid; the same
                // folded row is used for the claim and for the returned point.
                if (Singletons.LUTdepthV3[x][y % Config.HEIGHT][0] == null) { //its free

                    Singletons.LUTdepthV3[x][y % Config.HEIGHT][0] = newSimpleObject;
                    return new Point(x, y % Config.HEIGHT);
                } else {
                    Gdx.app.log("GetFreePositionOnStartV2 blocked", " x" + x + ", y " + y % Config.HEIGHT);
                }
            }

        }
        //if it gets this far, every tile is taken: return 0,0
        return new Point(0, 0);
    }

    /**
     * Static copy of GetRandonPositionOnStartV2 with the same wrap-around scan and claim; it
     * reaches the bounds check through Singletons.Ults, so that instance must already exist.
     */
    public static Point GetRandonPositionOnStartV3(SimpleObject newSimpleObject) {
        int startX = Singletons.Rand.nextInt(36);
        int startY = Singletons.Rand.nextInt(36);

        if (Singletons.Ults.IsLocationValidInBounds(startX, startY) == false) {
            startX = 0;
            startY = 0;
        }

        for (int y = startY; y <= startY + Config.HEIGHT; y++) {
            for (int x = (y == startY ? startX : 0); x < Config.WIDTH; x++) {

                if (Singletons.LUTdepthV3[x][y % Config.HEIGHT][0] == null) { //its free

                    Singletons.LUTdepthV3[x][y % Config.HEIGHT][0] = newSimpleObject;
                    return new Point(x, y % Config.HEIGHT);
                } else {
                    Gdx.app.log("GetFreePositionOnStartV2 blocked", " x" + x + ", y " + y % Config.HEIGHT);
                }

            }

        }
        //if it gets this far, every tile is taken: return 0,0
        return new Point(0, 0);
    }


    /**
     * Returns the first WALLorBUILDING, in list order, among the AsteroidBase objects of
     * Singletons.ObjectDisplaylistSpaceEnemies whose footprint covers (x, y); other
     * classifications never match, and null means nothing covers the tile.
     */
    public SimpleObject GetFirstMovableObjectPosEnemySearch(float x, float y) {
        SimpleObject ReturnObj = null;

        for (PlayerAsteroid Ast : Singletons.ObjectDisplaylistSpaceEnemies) {
            SimpleObject Obj = Ast.AsteroidBase;
            if (Obj.classificationType == ObjectClassificationType.WALLorBUILDING) {
                if (Obj.sizeWidth > 1 || Obj.sizeHieght > 1) {
                    // Multi-tile objects cover columns from (int)Obj.x up to below Obj.x +
                    // sizeWidth, and likewise rows: an object at (4,6) sized 2 by 3 covers x 4..5
                    // and y 6..8, so (5,8) matches. The int cell is compared with the float query,
                    // so a fractional query such as 4.5 never matches here.
                    for (int YCount = (int) Obj.y; YCount < Obj.y + Obj.sizeHieght; YCount++) {
                        for (int XCount = (int) Obj.x; XCount < Obj.x + Obj.sizeWidth; XCount++) {
                            if (XCount == x && YCount == y) {
                                return Obj;
                            }
                        }
                    }
                } else if (Obj.x == x && Obj.y == y) {
                    // Single-tile objects need exact float equality on both axes.
                    return Obj;
                }
            }
        }

        return ReturnObj;
    }


    /**
     * Same footprint test as the enemy search, run over Singletons.ObjectDisplaylist. The fit
     * checks and the neighbour search depend on it, so changing which classifications it matches
     * changes what blocks placement.
     */
    public SimpleObject GetFirstMovableObjectPosBruteForceSearch(float x, float y) {
        SimpleObject ReturnObj = null;

        for (SimpleObject Obj : Singletons.ObjectDisplaylist) {
            if (Obj.classificationType == ObjectClassificationType.WALLorBUILDING) {
                if (Obj.sizeWidth > 1 || Obj.sizeHieght > 1) {
                    for (int YCount = (int) Obj.y; YCount < Obj.y + Obj.sizeHieght; YCount++) {
                        for (int XCount = (int) Obj.x; XCount < Obj.x + Obj.sizeWidth; XCount++) {
                            if (XCount == x && YCount == y) {
                                return Obj;
                            }
                        }
                    }
                } else if (Obj.x == x && Obj.y == y) {
                    return Obj;
                }
            }
        }

        return ReturnObj;
    }

    /**
     * Overload over a caller-supplied PlayerAsteroid list, reading each AsteroidBase; the
     * list-based fit check uses it to test against a list other than the global one.
     */
    public SimpleObject GetFirstMovableObjectPosBruteForceSearch(float x, float y, List<PlayerAsteroid> ObjectDisplaylistTemp) {
        SimpleObject ReturnObj = null;

        for (PlayerAsteroid asteroid : ObjectDisplaylistTemp) {
            SimpleObject Obj = asteroid.AsteroidBase;
            if (Obj.classificationType == ObjectClassificationType.WALLorBUILDING) {
                if (Obj.sizeWidth > 1 || Obj.sizeHieght > 1) {
                    for (int YCount = (int) Obj.y; YCount < Obj.y + Obj.sizeHieght; YCount++) {
                        for (int XCount = (int) Obj.x; XCount < Obj.x + Obj.sizeWidth; XCount++) {
                            if (XCount == x && YCount == y) {
                                return Obj;
                            }
                        }
                    }
                } else if (Obj.x == x && Obj.y == y) {
                    return Obj;
                }
            }
        }

        return ReturnObj;
    }


    /**
     * Counts WALLorBUILDING objects covering (x, y) with the same footprint rule; each object adds
     * at most 1 because its footprint cells are distinct, so the result is the number of
     * overlapping objects, 0 when the tile is clear.
     */
    public int GetObjectCountatPosition(float x, float y) {
        int CountObj = 0;

        for (SimpleObject Obj : Singletons.ObjectDisplaylist) {
            if (Obj.classificationType == ObjectClassificationType.WALLorBUILDING) {
                if (Obj.sizeWidth > 1 || Obj.sizeHieght > 1) {
                    for (int YCount = (int) Obj.y; YCount < Obj.y + Obj.sizeHieght; YCount++) {
                        for (int XCount = (int) Obj.x; XCount < Obj.x + Obj.sizeWidth; XCount++) {
                            if (XCount == x && YCount == y) {
                                CountObj += 1;
                            }
                        }
                    }
                } else if (Obj.x == x && Obj.y == y) {
                    CountObj += 1;
                }
            }
        }

        return CountObj;
    }


    /**
     * Same test as the first-match search, but scanning continues and the match latest in
     * Singletons.ObjectDisplaylist is returned; with a single covering object both searches agree.
     */
    public SimpleObject GetLastMovableObjectPosBruteForceSearch(float x, float y) {
        SimpleObject ReturnObj = null;

        for (SimpleObject Obj : Singletons.ObjectDisplaylist) {
            if (Obj.classificationType == ObjectClassificationType.WALLorBUILDING) {
                if (Obj.sizeWidth > 1 || Obj.sizeHieght > 1) {
                    for (int YCount = (int) Obj.y; YCount < Obj.y + Obj.sizeHieght; YCount++) {
                        for (int XCount = (int) Obj.x; XCount < Obj.x + Obj.sizeWidth; XCount++) {
                            if (XCount == x && YCount == y) {
                                ReturnObj = Obj;
                            }
                        }
                    }
                } else if (Obj.x == x && Obj.y == y) {
                    ReturnObj = Obj;
                }
            }
        }

        return ReturnObj;
    }


    /**
     * Only WALLorBUILDING objects whose Type name contains "column" are matched, and only by exact
     * anchor position, so a column's size plays no part.
     */
    public SimpleObject GetFirstWallorBuildingAtPos(float x, float y) {

        // SelectionPostion is set before the search, half a tile back on both axes with a third
        // value of 1, so it moves even when no column is found.
        Singletons.SelectionPostion.set(x-0.5f, y-0.5f, 1);

        Rectangle Tile = new Rectangle(x, y, 1, 1);
        //simple search ok as its only walls
        for (SimpleObject Obj : Singletons.ObjectDisplaylist) {

            if (Obj.classificationType == ObjectClassificationType.WALLorBUILDING) {
                if (Obj.baseObject.Type.toString().contains("column")) {
                    if (Obj.x == x && Obj.y == y) {
                        return Obj;
                    }
                }
            }
        }
        return null;
    }


    // Builds the diagonal drawing order of the tiles for the isometric view
    public void GeneratePoints4Square(int size) {
        // Fills Singletons.OrderToPrintISO with points from 0 to size on both axes, one diagonal
        // of constant y - x at a time, starting at the corner (0, size) and ending at (size, 0).
        // The list is cleared first, so the result depends only on size.
        int y;
        int mapSize = size + 1;

        Singletons.OrderToPrintISO.clear();

        int column = 0;
        int offset = 0;
        int Count = 0;

        for (Count = 0; Count < mapSize + mapSize; Count++) {

            if (Count < mapSize) {
                // Upper-left diagonals: pass Count adds Count+1 points starting at (0, y). With
                // size 3 (mapSize 4), Count 1 gives y = 2 and adds (0,2),(1,3); Count 3 gives y =
                // 0 and the main diagonal (0,0)..(3,3).
                y = mapSize - (Count + 1);
                for (int step = 0; step < Count + 1; step++) {
                    Singletons.OrderToPrintISO.add(new Point(step, y + step));
                }
            } else if (Count == mapSize)
            {
                // Count equal to mapSize adds the main diagonal (0,0)..(size,size).
                for (int step = 0; step < mapSize; step++) {
                    Singletons.OrderToPrintISO.add(new Point(step, step));
                }
            } else if (Count > mapSize) {
                // Lower-right diagonals shrink by one each pass while column shifts the start
                // right: with mapSize 4, Count 5 adds (1,0),(2,1),(3,2), Count 6 adds (2,0),(3,1),
                // and Count 7 adds (3,0).
                offset++;
                int Loop = (mapSize - offset);

                for (int step = 0; step < Loop; step++) {
                    Singletons.OrderToPrintISO.add(new Point(step + column + 1, step));
                }
                column++;

            }
        }
    }


    /**
     * Fills Singletons.OrderToPrintISOSearching with the same three kinds of diagonals in reverse
     * pass order: Count runs from 2·mapSize down to 1, so the lower-right diagonals come first,
     * then the main diagonal, then the upper-left ones.
     */
    public void GeneratePoints4Square_NonIso(int size) {
        int y;
        int mapSize = size + 1;

        Singletons.OrderToPrintISOSearching.clear();

        int column = 0;
        int offset = 0;
        int Count = 0;

        for (Count = (mapSize + mapSize); Count > 0; Count--) {
            if (Count < mapSize) {
                Gdx.app.log("Ordering ", "" + (Count + 1));
                // Upper-left diagonals run from Count = mapSize-1 (y = 0, the main diagonal) down
                // to Count = 1, whose diagonal is (0, size-1),(1, size); each pass is logged.
                y = mapSize - (Count + 1);
                for (int step = 0; step < Count + 1; step++) {
                    Singletons.OrderToPrintISOSearching.add(new Point(step, y + step));
                }
                Gdx.app.log("Ordering ", "");
            } else if (Count == mapSize)
            {
                for (int step = 0; step < mapSize; step++) {
                    Singletons.OrderToPrintISOSearching.add(new Point(step, step));
                }
            } else {
                // offset still rises as Count falls, so the longest lower-right diagonal comes
                // first: with mapSize 4, Count 8 adds (1,0),(2,1),(3,2) and Count 6 adds (3,0),
                // while Count 5 has Loop 0 and adds nothing.
                offset++;
                int Loop = (mapSize - offset);

                for (int step = 0; step < Loop; step++) {
                    Singletons.OrderToPrintISOSearching.add(new Point(step + column + 1, step));
                }
                column++;

            }
        }
    }

}
