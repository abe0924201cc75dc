/*
 * Moves the non-wall sprites of a player's map around a grid using the A* pathfinder, with two
 * kinds of update that alternate. init builds the object list, turns wall and building footprints
 * into blocked grid points, and drops each other object at a random location with an empty path. A
 * time step of zero runs StepV2, which gives each of the first 20 NPCs a new random destination
 * when it has none and advances it one tile of its path per call. A positive time step runs
 * GraphicsOnlyStep, which only slides the drawn position and facing between the step's start and
 * its current node. The object list is the same list published as Singletons.ObjectDisplaylist, so
 * reordering it here also reorders the display list.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.pritelor.demoOne.domainobjects.Node;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.BattleStatusType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;

import java.util.ArrayList;
import java.util.List;

public class WalkingHelper {

    private float percent;
    private float x;
    private float y;
    /**
     * Replaced entirely by init; StepV2 reorders it in place, moving NPCs that have no path to the
     * end.
     */
    public List<SimpleObject> objlist = new ArrayList<SimpleObject>();
    /**
     * One pathfinder instance is reused for every NPC, and its grid is cleared at the start of
     * each GetTargetList call.
     */
    pathfinding_A_Star_v7 star = new pathfinding_A_Star_v7();
    /**
     * Blocked grid cells collected by init and passed to every route search.
     */
    List<Point> WallsandBuildings = new ArrayList<Point>();
    List<Point> targets = new ArrayList<Point>();
    /**
     * Scratch points reused on every GetNextSolution call; target keeps the last destination so
     * that the next one can differ from it.
     */
    Point previoustarget = new Point();
    Point target = new Point();
    Point player = new Point();
    /**
     * Shared by every object after init. It stays empty because StepV2 removes nodes only from a
     * non-empty solution and GetNextSolution replaces the reference rather than filling the list.
     */
    private List<Node> emptysolution = new ArrayList<Node>();
    public int counter;


    /**
     * Must run before the step methods: it sets the walls the searches avoid and gives each moving
     * object the solution, From and To positions that StepV2 and GraphicsOnlyStep read without
     * null checks.
     */
    public void init(PlayerDTO dto)
    {
        counter = 0;
        this.objlist.clear();
        this.objlist = SimpleObjectLoader.Build(dto);

        for(SimpleObject obj : objlist)
        {
            //TODO: this is where things define positon of buildings
            if(obj.classificationType == ObjectClassificationType.WALLorBUILDING){

                // Objects with x or y above 1 are expanded over their footprint, and each covered
                // cell that is in bounds becomes a blocked point; for example x=10, y=4, sizeWidth
                // 2 and sizeHieght 3 give cells x 10..11 by y 4..6, six points.
                if(obj.x >1 || obj.y >1){
                    for(int y=(int)obj.y; y< obj.y + obj.sizeHieght; y++)
                    {
                        for(int x=(int)obj.x; x< obj.x + obj.sizeWidth; x++)
                        {
                            Point pt = new Point(x,y);
                            if(Singletons.Ults.IsLocationValidInBounds(pt.X,pt.Y)) {
                                WallsandBuildings.add(pt);
                            }
                        }
                    }

                } else{
                    // Objects with x and y both at most 1 block only their own cell, which is
                    // added without the bounds check.
                    Point pt = new Point((int) obj.x,(int) obj.y);
                    WallsandBuildings.add(pt);
                }
            }
        }

        // Publishes this same list instance, so StepV2's reordering and the position changes made
        // here show up in the display list.
        Singletons.ObjectDisplaylist = this.objlist;

        int i = 0;
        Point tmppt;
        for(SimpleObject obj : objlist)
        {
            if(obj.classificationType == ObjectClassificationType.WALLorBUILDING){
                continue;
            }
            // GetValidSafeLocation ignores both arguments, so i only counts the placed objects and
            // each one gets an independent random position.
            tmppt = Singletons.WalkingHelper.GetValidSafeLocation(i,i);
            i++;

            obj.x = tmppt.X;
            obj.y = tmppt.Y;
            obj.ToPosition = new Point(tmppt.X, tmppt.Y);
            obj.FromPosition = new Point(tmppt.X, tmppt.Y);
            obj.solution = emptysolution;
            // needstarget combined with the empty path makes the first StepV2 call plan a route
            // starting from this spot.
            obj.needstarget = true;
            obj.currentNodePosition = new Node();
            obj.currentNodePosition.x = tmppt.X;
            obj.currentNodePosition.y = tmppt.Y;
        }
    }

    /**
     * Draws r from 1 to 5: 1, 2 and 3 pick sleep, happy and sad, while 4 and 5 leave
     * minionChatNone, so each face has a one in five chance and no face has two in five.
     */
    public ObjectType GetEmoji(){

        int r = Singletons.Rand.nextInt(5) + 1;
        ObjectType e = ObjectType.minionChatNone;
        switch(r){
            case 1:
                e = ObjectType.minionChatSleep;
                break;
            case 2:
                e = ObjectType.minionChatHappy;
                break;
            case 3:
                e = ObjectType.minionChatSad;
                break;
            case 4:
                break;
        }
        return e;
    }

    /**
     * A step of exactly zero advances every walker one grid tile, a positive step only
     * interpolates the drawn position, and a negative step does nothing. Both calls go through the
     * Singletons instance rather than this one.
     */
    public void ProcessTimeStep(float deltatime)
    {
        if(deltatime == 0 ){
            Singletons.WalkingHelper.StepV2(null);
        }
        else if( deltatime > 0) {
            Singletons.WalkingHelper.GraphicsOnlyStep(deltatime);
        }
    }

    /**
     * ring and salt are ignored; the position comes entirely from Ults.GetRandonPositionForMinion.
     */
    public Point GetValidSafeLocation(int ring, int salt){
        return  Singletons.Ults.GetRandonPositionForMinion();
    }

    /**
     * Chooses a map edge from salt modulo 4 (0 gives x=0, 1 gives x=36, 2 gives y=0, 3 gives y=36)
     * and a place along it from salt times (ring plus one), modulo 36. For example ring 2 and salt
     * 5 give edge 1 and offset 15, so (36,15). A negative salt matches no case, and the Point is
     * returned as constructed.
     */
    public Point  GetValidBorderLocation(int ring, int salt){

        int rtng = salt%4;
        int tmp = (ring*salt) +salt;
        int rtnlng = tmp %36;
        Point rtnVal = new Point();

        switch(rtng){
            case 0:
                rtnVal.X = 0;
                rtnVal.Y = rtnlng;
                break;
            case 1:
                rtnVal.X = 36;
                rtnVal.Y = rtnlng;
                break;
            case 2:
                rtnVal.Y = 0;
                rtnVal.X = rtnlng;
                break;
            case 3:
                rtnVal.Y = 36;
                rtnVal.X = rtnlng;
                break;
        }
        return rtnVal;
    }

    /**
     * Weights the edges by salt modulo 10: 0-2 give x=0, 3-4 give x=36, 5-7 give y=0 and 8-9 give
     * y=36. The offset along the edge is ring plus 1, 5, 3 or 7, modulo 36; for example ring 33
     * and salt 14 give case 4 and (36,2).
     */
    public Point  GetValidBorderLocationV2(int ring, int salt){

        int rtng = salt%10;

        Point rtnVal = new Point();

        switch(rtng){
            case 0:
            case 1:
            case 2:
            {
                int tmp = (ring) +1;
                int rtnlng = tmp %36;
                rtnVal.X = 0;
                rtnVal.Y = rtnlng;
                break;
            }
            case 3:
            case 4:
            {
                int tmp = (ring) +5;
                int rtnlng = tmp %36;
                rtnVal.X = 36;
                rtnVal.Y = rtnlng;
                break;
            }
            case 5:
            case 6:
            case 7:
            {
                int tmp = (ring) +3;
                int rtnlng = tmp %36;
                rtnVal.Y = 0;
                rtnVal.X = rtnlng;
                break;
            }
            case 8:
            case 9:
            case 10:
            {
                int tmp = (ring) +7;
                int rtnlng = tmp %36;
                rtnVal.Y = 36;
                rtnVal.X = rtnlng;
                break;
            }
        }
        return rtnVal;
    }

    /**
     * Accepts a point only if it is inside the grid and also clear of other objects, according to
     * the two Ults checks.
     */
    public boolean IsPositionValidStart(Point pt){
        if(Singletons.Ults.IsLocationValidInBounds(pt.X,pt.Y) == false || Singletons.Ults.IsPositionSafeFromOtherObjectsV3(pt) == false){
            return false;
        }
        return true;
    }

    /**
     * Picks a random destination and plans a route to it from the object's FromPosition, leaving
     * the nodes in obj.solution with the destination first and the start tile last.
     */
    public void GetNextSolution(SimpleObject obj)
    {
        //TODO:  add logic here to figure out a valid position
        targets.clear();
        previoustarget.X= target.X;
        previoustarget.Y = target.Y;
        // nextInt(32)+5 gives 5 to 36 on each axis. Up to five draws are made to get a destination
        // different from the previous one; after that the last draw stands even if it is equal.
        for(int i=0; i <5; i++) {
            target.X = Singletons.Rand.nextInt(32) + 5;
            target.Y = Singletons.Rand.nextInt(32) + 5;

            if((target.X != previoustarget.X) || (target.Y != previoustarget.Y)){
                break;
            }
        }
        targets.add(target);

        player.X = obj.FromPosition.X;
        player.Y = obj.FromPosition.Y;
        obj.needstarget = false;

        // An empty list here means the search found no route, which StepV2 then treats as a stuck
        // walker.
        obj.solution = star.GetTargetList(WallsandBuildings, target, player);
    }

    /**
     * exp is not read, and the result is always playing. Walkers are handled in list order: only
     * the first 20 NPCs move, while later ones stand still and get a chat face once.
     */
    public BattleStatusType StepV2(List<Object> exp)
    {
        BattleStatusType rtnVal = BattleStatusType.playing;
        int count = 0;

        int size = objlist.size();
        for(int i=0; i < size;i++)
        {
            SimpleObject obj = objlist.get(i);
            if(obj.classificationType != ObjectClassificationType.NPC) continue;
            count++;
            if(count > 20){
               if(obj.Emoji == null) {
                   obj.Emoji = GetEmoji();
               }
                continue;
            }
            // if the target does not have a solution then it is dead and we push it to the end of the list
            if(obj.solution.isEmpty())
            {
                // An empty path means the walker has arrived or never had a route, so it asks for
                // a new destination and drops its chat face.
                obj.needstarget = true;
                obj.Emoji = null;
            }


            if(obj.needstarget)
            {
                // From is synced to To first so that the new route starts from the tile the walker
                // last moved to.
                obj.FromPosition.X = obj.ToPosition.X;
                obj.FromPosition.Y = obj.ToPosition.Y;

                //Get new Solution
                this.GetNextSolution(obj);

                //get the last target on the list
                if(obj.solution.size() > 0 ){
                    obj.FromPosition.X = obj.ToPosition.X;
                    obj.FromPosition.Y = obj.ToPosition.Y;
                    // The first node of a new route is its destination, so obj.target takes the
                    // object at that destination.
                    obj.target = obj.solution.get(0).obj;
                }
            }

            // if there is a solution pop of the solution list last one
            if(obj.solution.size() > 0){

                obj.FromPosition.X = obj.ToPosition.X;
                obj.FromPosition.Y = obj.ToPosition.Y;
                // Pops the last node, which is the next tile toward the destination. On the call
                // right after planning, that node is the walker's own tile, so the step leaves
                // From equal to To.
                obj.currentNodePosition = obj.solution.remove(obj.solution.size() - 1);

                obj.ToPosition.X = obj.currentNodePosition.x;
                obj.ToPosition.Y = obj.currentNodePosition.y;

                // sanity check: a diagonal step should never happen with the current logic
                if( obj.ToPosition.X - obj.FromPosition.X != 0 && obj.ToPosition.Y - obj.FromPosition.Y != 0){
                    Gdx.app.log("Popping off a Diagonal Slide ","");
                }

                // The logical position snaps to the start of the step; GraphicsOnlyStep then moves
                // it toward currentNodePosition.
                obj.x = obj.FromPosition.X;
                obj.y = obj.FromPosition.Y;

            } else {
                // if there is no soulution push the dead object to the end of the list so we can skip this node later
                obj.needstarget =true;
                // Reached only when even a fresh search gave no route. currentNodePosition is
                // cleared so that GraphicsOnlyStep shows the walker idle without moving it.
                obj.currentNodePosition = null;
                objlist.remove(obj);
                // While Singletons.ObjectDisplaylist is still the list init assigned, its size
                // after the removal is the insert index, so the walker goes to the end. i and size
                // are then lowered so that the element shifted into slot i is handled next and the
                // moved one is not visited again in this call.
                objlist.add(Singletons.ObjectDisplaylist.size(),obj);
                i--;
                size--;
            }
        }
        return rtnVal;
    }


    // update the graphics using interpolation.  the A* is on integer increment only so we need somthing smoth
    public void GraphicsOnlyStep(float deltatime)
    {

         // Interpolates each NPC between FromPosition and its current node; NPCs without a node
         // keep their position and are shown idle.
         for(SimpleObject obj : objlist) {

             if(obj.classificationType != ObjectClassificationType.NPC) continue;
             if(obj.currentNodePosition == null || obj.solution.isEmpty()){
                 // This idle is overwritten below if the walker still has a node that differs from
                 // From, such as the last tile of a finished route.
                 obj.direction = Direction.idle;
             }
             if (obj.currentNodePosition != null) {

                 // deltatime is used directly as the fraction of the tile step covered, not
                 // accumulated: 0 keeps the object at From and 1 puts it on the node. For example
                 // From (5,7), node (6,7) and 0.25 give an x offset of 0.25, obj.x of 5.25, and a
                 // downright facing.
                 percent = deltatime;

                 //logic forcalulte direction based on from and to
                 x = (float) (obj.currentNodePosition.x - obj.FromPosition.X) * percent;
                 y = (float) (obj.currentNodePosition.y - obj.FromPosition.Y) * percent;
                 // The facing from before this update is kept in previousdirection unless that
                 // facing was stop.
                 if(obj.direction != Direction.stop){
                     obj.previousdirection = obj.direction;
                 }



                 // Positive x faces downright, negative x upleft, positive y upright and negative
                 // y downleft. An offset on both axes matches no branch and keeps the earlier
                 // facing. Since only NPCs reach this code, a zero offset always ends as idle.
                 if (x > 0 && y == 0) {
                     obj.direction = Direction.downright;
                 } else if (x < 0 && y == 0) {
                     obj.direction = Direction.upleft;
                 } else if (x == 0) {
                     if ((x == 0 && y == 0)) {
                         obj.direction = Direction.stop;
                         if (obj.classificationType == ObjectClassificationType.NPC) {
                             obj.direction = Direction.idle;
                         }
                     } else if (y > 0) {
                         obj.direction = Direction.upright;
                     } else {
                         obj.direction = Direction.downleft;
                     }
                 }
                 obj.x = obj.FromPosition.X + x;
                 obj.y = obj.FromPosition.Y + y;
             }
         }
    }
}
