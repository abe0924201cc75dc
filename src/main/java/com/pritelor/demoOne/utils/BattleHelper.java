/*
 * Runs a grid-based battle between deployed attackers and an enemy base. init loads the enemy's
 * walls and buildings into the MAP2 occupancy grid and sorts them into per-type target lists, a
 * trap list and a deployment mask. DeployChar adds attackers and records each deployment in
 * battleseq. ProcessTimeStep is driven with either a positive fraction, which only interpolates
 * drawn positions, or zero, which runs one logic tick. A logic tick runs Step (attacker movement,
 * targeting and attacks), then StepDefenceV3 (cannon fire), then StepTraps. The grid, the target
 * lists and the attackers list are shared by all of these, and attack removes destroyed objects
 * from them, so init must run before any deployment or tick.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.BattleListDTO;
import com.pritelor.demoOne.domainobjects.BattleSequenceDTO;
import com.pritelor.demoOne.domainobjects.Node;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.BattleStatusType;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all mutable state of one battle; every list and counter is reset by init, so one instance
 * can be reused across battles and replays.
 */
public class BattleHelper {

    /**
     * Deployment record: DeployChar appends one entry per unit with the tick counter and cell, and
     * init replaces it with an empty list.
     */
    public BattleListDTO battleseq;
    public BaseObjectDTO deployobj;
    /**
     * Scratch values for GraphicsOnlyStepList, overwritten for each animated object and
     * meaningless between calls.
     */
    private float directionpercent;
    private float directionpercentx;
    private float directionpercenty;
    /**
     * Scratch facing deltas shared by the defence steps and the graphics step.
     */
    private int intdirectionx;
    private int intdirectiony;
    /**
     * Scratch references reused by the trap and defence loops; they hold the last object examined
     * and carry no meaning between calls.
     */
    private SimpleObject obj;
    private SimpleObject trap;
    /**
     * Everything that gets drawn and animated: enemy objects placed by init, every deployed
     * attacker, and traps once they have fired.
     */
    public List<SimpleObject> displayobjlist = new ArrayList<>();
    /**
     * Transport pods, rebuilt by BuildTransportList and animated separately from displayobjlist.
     */
    public List<SimpleObject> displayTransportobjlist = new ArrayList<>();
    /**
     * Every enemy wall or building that got a grid cell and is still standing; Step reports the
     * battle finished when it empties, and it is the fallback target list for pathing.
     */
    public List<Point> enemyCompleteList = new ArrayList<>();
    /**
     * Counts three-tick groups; Step ends the battle once it exceeds counter_max, and DeployChar
     * stamps it on each deployment record.
     */
    public int counter = 0;
    /**
     * While false, or during a replay, ProcessTimeStep keeps animating the transport pods.
     */
    public boolean outofcharacterstodeploy = false;
    /**
     * A* pathfinder; init hands it the same MAP2 grid so its searches see current occupancy.
     */
    pathfinding_A_Star_v7 star = new pathfinding_A_Star_v7();
    /**
     * Trace: counter rises on ticks 3, 6, 9 and so on, reaching 91 on tick 273, so the check on
     * tick 276 is the first that sees counter > 90 and ends the battle.
     */
    public int counter_max =90;
    /**
     * Incremented once per DeployChar call and reset by init.
     */
    public int deploymentcount = 0;

    //Battle Status
    public List<SimpleObject> attackers = new ArrayList<>();
    /**
     * Enemy traps; they are kept off MAP2, so they neither block movement nor count toward
     * enemyCompleteList.
     */
    public List<SimpleObject> traps = new ArrayList<>();
    /**
     * Target lists by building type, each holding a Point whose obj field is the building; attack
     * removes a building from its list when it is destroyed.
     */
    public List<Point> ResourcePrimaryPointList = new ArrayList<>();
    public List<Point> GoldPrimaryPointList = new ArrayList<>();
    public List<Point> DeferencePrimaryPointList = new ArrayList<>();
    public List<Point> FlagPrimaryPointList = new ArrayList<>();
    /**
     * Passed as the first argument to every star.GetClosestTargetFromList call.
     */
    private List<Point> Impassableobjlist = new ArrayList<>();

    /**
     * Per-tick path caches, one per target type, holding attackers that already searched this
     * tick; Step clears them first, so a path is only reused by attackers starting from the same
     * cell within one tick.
     */
    private List<SimpleObject> CachedFlagList = new ArrayList<>();
    private List<SimpleObject> CachedGoldList = new ArrayList<>();
    private List<SimpleObject> CachedResourceList = new ArrayList<>();
    private List<SimpleObject> CachedDefenseList = new ArrayList<>();

    /**
     * Occupancy grid indexed [x][y]; a cell holds the object covering it, a multi-cell object
     * fills every cell of its footprint with the same reference, and null means the cell is free.
     */
    private SimpleObject[][] MAP2 = new SimpleObject[Config.WIDTH][Config.HEIGHT];
    /**
     * Once more than 10 live attackers of one type exist, that type switches from a per-unit A*
     * search to the shared ProcessTarget search.
     */
    private static final int MAXATTACKERSFORASTAR = 10;
    /**
     * Empty path shared by every newly deployed attacker; an empty solution makes Step pick a
     * target on the unit's first active tick.
     */
    private List<Node> emptysolution = new ArrayList<>();
    /**
     * Flips on each logic tick; units and cannons with speed 2 act only on ticks where it is true.
     */
    boolean EveryOtherStep = false;
    /**
     * Phase counter cycling 0, 1, 2; it is also passed to the graphics step to offset speed-3
     * interpolation.
     */
    int EveryThreeSteps = 0;
    /**
     * True on every third logic tick (ticks 3, 6, 9 and so on); gates speed-3 units and cannons
     * and the counter increment.
     */
    private boolean EveryThreeStep = false;
    /**
     * Live attacker counts per target type, kept by ModifyAttackersCount and compared against
     * MAXATTACKERSFORASTAR.
     */
    private int FlagAttackers = 0;
    private int GoldAttackers = 0;
    private int ResourceAttackers = 0;
    private int DefensiveAttackers = 0;

    public BattleHelper(){
        // The mask is filled by GetValidDeploymentLocations at the end of init; before that every
        // cell reads false.
        ValidPositionToDeply = new boolean[Config.WIDTH][Config.HEIGHT];
    }

    /**
     * Only objects classified WALLorBUILDING are used; anything else in the enemy's base list is
     * ignored.
     */
    public void init(PlayerDTO playerDTO, PlayerDTO enemyPlayer) {

        //init lists
        battleseq = new BattleListDTO();

        deploymentcount = 0;
        counter = 0;
        // every battle and replay starts its steps in the same phase, so the first second lasts three steps
        EveryOtherStep = false;
        EveryThreeSteps = 0;

        displayobjlist.clear();
        enemyCompleteList.clear();
        attackers.clear();
        traps.clear();
        ResourcePrimaryPointList.clear();
        GoldPrimaryPointList.clear();
        DeferencePrimaryPointList.clear();
        FlagPrimaryPointList.clear();
        FlagAttackers = 0;
        GoldAttackers = 0;
        ResourceAttackers = 0;
        DefensiveAttackers = 0;

        //clear the map
        MAP2 = new SimpleObject[Config.WIDTH][Config.HEIGHT];
        // The general path helper must get the newly allocated grid; otherwise it would keep
        // reading the previous battle's grid.
        Singletons.GernalPathHelper.BattleMAP2 = MAP2;
        SimpleObject objTemp;
        Point ntemp;
        for (BaseObjectDTO d : enemyPlayer.BaseObjectList) {
            // Each DTO becomes a SimpleObject with size, health and classification filled in by
            // the loader.
            objTemp = SimpleObjectLoader.Build(d);
            //classification wall and building?
            if (objTemp.classificationType == ObjectClassificationType.WALLorBUILDING) {

                ntemp = new Point(d.x, (int) objTemp.y);
                ntemp.obj = objTemp;
                // Valid positions fall through to the placement code; anything outside the editor
                // area is logged and skipped, so it reaches no list and no grid cell.
                if ( Singletons.Ults.IsLocationValidForEditor(d.x, d.y)){

                } else{
                    Gdx.app.log("battle", "Object out of bounds at x="+objTemp.baseObject.x + " y="+objTemp.baseObject.y);
                    continue;
                }


                // Sorting by type comes before the collision check; types not listed here, such as
                // walls, go only to the general lists below.
                switch (d.Type) {

                    //special cases for buildings
                    case flag:
                        FlagPrimaryPointList.add(ntemp);
                        break;
                    case tree:
                    case storage:
                    case oilstorage:
                        ResourcePrimaryPointList.add(ntemp);
                        break;
                    case well:
                    case goldstorage:
                        GoldPrimaryPointList.add(ntemp);
                        break;
                    case cannon:
                        DeferencePrimaryPointList.add(ntemp);
                        break;
                    case trap:
                        traps.add(objTemp);
                        break;
                }

                //check for collision

                if (d.Type != ObjectType.trap) {
                    // A multi-cell object is placed only if every cell of its footprint is free;
                    // for example, a 3x3 object at (5,5) checks x 5..7 and y 5..7.
                    if (objTemp.sizeWidth > 1 || objTemp.sizeHieght > 1) {

                        boolean foundcollision = false;
                        // The labelled break leaves both loops at the first occupied cell, so at
                        // most one collision is logged per object.
                        collisionSearch:
                        for (int y = (int) objTemp.y; y < objTemp.y + objTemp.sizeHieght; y++) {
                            for (int x = (int) objTemp.x; x < objTemp.x + objTemp.sizeWidth; x++) {

                                if (MAP2[x][y] != null) {
                                    // building collision
                                    Gdx.app.log("battle", "Object Collision at x=" + x + " y=" + y);
                                    foundcollision = true;
                                    break;
                                }
                            }
                            if (foundcollision == true) {
                                break collisionSearch;
                            }
                        }

                        if (foundcollision != true) {
                            //if not, add obj to map and lists
                            enemyCompleteList.add(ntemp);
                            displayobjlist.add(objTemp);

                            // Fills the whole footprint with the same reference, so attacking any
                            // of its cells hits the same object and attack can clear them all.
                            for (int y = (int) objTemp.y; y < objTemp.y + objTemp.sizeHieght; y++) {
                                for (int x = (int) objTemp.x; x < objTemp.x + objTemp.sizeWidth; x++) {
                                    MAP2[x][y] = objTemp;
                                }
                            }
                        }

                    } else {

                        // Single-cell objects are placed by their base coordinates and are dropped
                        // from the grid and lists if that cell is already taken.
                        if (MAP2[objTemp.baseObject.x][objTemp.baseObject.y] == null) {
                            MAP2[objTemp.baseObject.x][objTemp.baseObject.y] = objTemp;
                            enemyCompleteList.add(ntemp);
                            displayobjlist.add(objTemp);
                        } else {
                            Gdx.app.log("battle", "Single Object Collision at x=" + objTemp.baseObject.x + " y=" + objTemp.baseObject.y);
                        }

                    }
                }

            }

        }

        // The A* search must see the same grid that Step and attack modify.
        star.BattleMAP2 = MAP2;
        // One pod is built per battle.
        BuildTransportList(1);
        outofcharacterstodeploy = false;
        // Runs after all placement so the mask reflects the final grid.
        GetValidDeploymentLocations();
    }

    /**
     * Looks for a cached attacker that started this tick from the same cell and gives the live
     * object a new list holding the same Node references. The cached attacker has already popped
     * its first node into currentNodePosition, so that node is appended at the end, where Step
     * pops from, restoring the whole path. If several entries match, the last one wins.
     */
    public boolean CheckandCopyCachedSolution( List<SimpleObject> cachedlist, SimpleObject liveobject){

        for( SimpleObject cachedobj: cachedlist){
            if (cachedobj.FromPosition.X == liveobject.FromPosition.X && cachedobj.FromPosition.Y == liveobject.FromPosition.Y){
                Gdx.app.log("found cached version", "");
                liveobject.solution = new ArrayList<>();
                for (Node n :  cachedobj.solution){
                    liveobject.solution.add(n);
                }
                liveobject.solution.add(cachedobj.currentNodePosition);
            }
        }

        return false;

    }

    /**
     * Chooses the target list by unit type: warriors go for flags, maidens for gold, wizards for
     * resources and villagers for cannons. needstarget is cleared and solution set to null first,
     * so a type with an empty list, or any other type, ends up in the fallback search over every
     * remaining enemy object.
     */
    public void GetSolutionForObjectV2( SimpleObject obj){
        Point currentposition = new Point();
        currentposition.X = obj.FromPosition.X;
        currentposition.Y = obj.FromPosition.Y;
        obj.needstarget = false;
        obj.solution = null;

        //walk through all of the building lists, return the closest one.
        switch(obj.baseObject.Type){

            case warrior:
                if ( !FlagPrimaryPointList.isEmpty() ) {
                    if (CheckandCopyCachedSolution(CachedFlagList, obj) ==false){
                        //Attacking a flag is so short, that we want to use the USEDEF astar version if
                        // there are enough totally living people that need it ( 10 people ).
                        // if not use a7star
                        if (FlagAttackers > MAXATTACKERSFORASTAR) {

                            // The per-type attacker count decides between the shared ProcessTarget
                            // search and a per-unit A* search; both start from the unit's
                            // FromPosition.
                            obj.solution = Singletons.GernalPathHelper.ProcessTarget(null, FlagPrimaryPointList, currentposition);

                        } else {
                            obj.solution = star.GetClosestTargetFromList(Impassableobjlist,FlagPrimaryPointList, currentposition);
                        }

                    }
                        // The unit is registered even when its path was copied, so later attackers
                        // leaving the same cell this tick can reuse it.
                        CachedFlagList.add(obj);
                }

                break;



            case maiden:
                if ( !GoldPrimaryPointList.isEmpty() ) {
                    if (CheckandCopyCachedSolution(CachedGoldList, obj)==false){
                        if (GoldAttackers > MAXATTACKERSFORASTAR) {
                        //we will always use the coordinates USDEF
                        obj.solution = Singletons.GernalPathHelper.ProcessTarget(null, GoldPrimaryPointList, currentposition);

                    } else {
                            //else we will use the a7 star, which will get all the way to the destination
                        obj.solution = star.GetClosestTargetFromList(Impassableobjlist, GoldPrimaryPointList, currentposition);
                    }}
                        // Same caching as for warriors, keyed on the starting cell.
                        CachedGoldList.add(obj);

                }
                break;

            case wizard:
                if ( !ResourcePrimaryPointList.isEmpty() ) {
                if (CheckandCopyCachedSolution(CachedResourceList, obj)==false){
                    if (ResourceAttackers > MAXATTACKERSFORASTAR) {

                        obj.solution = Singletons.GernalPathHelper.ProcessTarget(null, ResourcePrimaryPointList, currentposition);

                    } else {
                        obj.solution = star.GetClosestTargetFromList(Impassableobjlist,ResourcePrimaryPointList, currentposition);
                    }
                 }
                     // Cached for reuse by wizards leaving the same cell later in this tick.
                     CachedResourceList.add(obj);
                }
                break;


            case villager:
                if ( !DeferencePrimaryPointList.isEmpty() ) {
                    if (CheckandCopyCachedSolution(CachedDefenseList, obj)==false){
                        if (DefensiveAttackers > MAXATTACKERSFORASTAR) {

                            obj.solution = Singletons.GernalPathHelper.ProcessTarget(null, DeferencePrimaryPointList, currentposition);

                        } else {
                            obj.solution = star.GetClosestTargetFromList(Impassableobjlist,DeferencePrimaryPointList, currentposition);
                        }
                    }
                    // Cached for reuse by villagers leaving the same cell later in this tick.
                    CachedDefenseList.add(obj);
                }
            default:
                //Fix me for acordance to Unit Type Logic base on tag.
                break;


        }

        // if we have buildings or walls left to go after
        if (obj.solution == null) {

            // Fallback to the nearest of any remaining wall or building when no typed target was
            // chosen.
            obj.solution = Singletons.GernalPathHelper.ProcessTarget(null, enemyCompleteList, currentposition);

        }

    }

    /**
     * Deployment mask indexed [x][y]; true for cells that no placed object covers.
     */
    public boolean [][]ValidPositionToDeply = new boolean[Config.WIDTH][Config.HEIGHT];


    // marks every cell that no map object occupies as a valid deployment position
    public void GetValidDeploymentLocations(){
        Point ntemp2 = new Point(0 , 0);

        // Scans the full Config.WIDTH by Config.HEIGHT area; since traps are kept off the grid,
        // trap cells count as valid deployment cells.
        for (int x = 0 ; x <Config.WIDTH; x++){
            for (int y = 0; y <Config.HEIGHT; y++){
                ntemp2.X = x;
                ntemp2.Y = y;

                boolean posvalid = true;
                // blocked if an object occupies the cell.
                if (MAP2[x][y] != null){
                    posvalid = false;
                    Gdx.app.log("blocked by objs", " x ="+x+ " y ="+y);
                }
                ValidPositionToDeply[x][y] = posvalid;
            }
        }



    }

    /**
     * Whatever the unit type, if any flag remains it shares paths through the flag cache and
     * searches all remaining enemy objects; with no flags left it goes straight to that same
     * general search.
     */
    public void GetSolutionForObject( SimpleObject obj){
        Point currentposition = new Point();
        currentposition.X = obj.FromPosition.X;
        currentposition.Y = obj.FromPosition.Y;
        obj.needstarget = false;
        obj.solution = null;

                if ( !FlagPrimaryPointList.isEmpty() ) {
                    Boolean foundcache= false;
                    for( SimpleObject cachedobj: CachedFlagList){
                        if (cachedobj.FromPosition.X == obj.FromPosition.X && cachedobj.FromPosition.Y == obj.FromPosition.Y){
                            foundcache= true;
                            Gdx.app.log("found cached version", "");
                            obj.solution = new ArrayList<>();
                            for (Node n :  cachedobj.solution){
                                obj.solution.add(n);
                            }
                            obj.solution.add(cachedobj.currentNodePosition);
                        }

                    }
                    if (foundcache ==false){
                    obj.solution = Singletons.GernalPathHelper.ProcessTarget(null, enemyCompleteList, currentposition);
                    CachedFlagList.add(obj);}

                }
        // if we have buildings or walls left to go after
        if (obj.solution == null) {

            obj.solution = Singletons.GernalPathHelper.ProcessTarget(null, enemyCompleteList, currentposition);

        }
    }
    /**
     * A positive f is a render pass, where f scales the drawn offset between cells; zero runs one
     * logic tick; a negative f does nothing.
     */
    public void ProcessTimeStep(float f) {


        if (f > 0) {


            //if not geting past the graphics step
            Singletons.BattleHelper.GraphicsOnlyStep(f, EveryOtherStep, EveryThreeSteps);
            // Transport pods keep animating while units can still be deployed, and always during a
            // replay.
            if ((Singletons.BattleHelper.outofcharacterstodeploy == false)||Singletons.GameState.GetState() == GameStateType.replaybattle){
            Singletons.BattleHelper.GraphicsOnlyStepList(f, EveryOtherStep, EveryThreeSteps, displayTransportobjlist);}


        } else if (f == 0) {
            // Trace: starting from false, ticks 1, 3, 5 see true and ticks 2, 4, 6 see false.
            if (EveryOtherStep == false) {
                EveryOtherStep = true;
            } else {
                EveryOtherStep = false;
            }
            // Trace from 0: tick 1 leaves 1, tick 2 leaves 2, tick 3 sets EveryThreeStep and
            // resets to 0, so the flag is true on ticks 3, 6, 9.
            if (EveryThreeSteps >= 2) {
                EveryThreeStep = true;
                EveryThreeSteps = 0;
            } else {
                EveryThreeStep = false;
                EveryThreeSteps++;
            }

            // Attackers move and strike before defences and traps act, so cannons and traps test
            // the positions attackers hold after this tick's move.
            BattleStatusType s = Singletons.BattleHelper.Step(EveryOtherStep, EveryThreeStep);
            if (s == BattleStatusType.finished) {
                //need to goto end
                if (Singletons.GameState.GetState() != GameStateType.replaybattle) {
                    Singletons.GameState.SetState(GameStateType.iniendbattle);
                }else{
                    Gdx.app.log("replay found - not calling iniendbattle", "");
                    Singletons.GameState.SetState(GameStateType.replay_over);
                }
            }
            // Defences and traps still act on the tick that finishes the battle.
            StepDefenceV3(EveryOtherStep, EveryThreeStep);
            StepTraps();


        }

    }

    /**
     * Each trap fires once: at the first attacker inside its footprint, scanning from the end of
     * the list, it becomes visible, deals its attack and drops to zero health, so it is skipped
     * from then on.
     */
    public void StepTraps() {
        //might have large range
        for (int i = 0; i < traps.size(); i++) {
            trap = traps.get(i);

            if (trap.currentHealth > 0) {
                // Walking backwards lets a killed attacker be removed without shifting the indices
                // still to be visited.
                for (int j = attackers.size(); j > 0; j--) {
                    obj = attackers.get(j - 1);
                    // Edges are inclusive: a 1x1 trap at (4,4) catches attackers with x and y in
                    // 4..5.
                    if (obj.x >= trap.x && obj.x <= trap.x + trap.sizeWidth) {
                        if (obj.y >= trap.y && obj.y <= trap.y + trap.sizeHieght) {
                            // The contains check keeps the trap from being added or fired twice
                            // once it is showing.
                            if (displayobjlist.contains(trap) != true) {

                                displayobjlist.add(trap);
                                Singletons.MusicHelper.Play(MusicHelper.SoundEffect.trapfired);
                                trap.target = obj;
                                obj.currentHealth = obj.currentHealth - trap.attack;

                                ///death
                                if (obj.currentHealth <= 0) {
                                    Singletons.MusicHelper.Play(MusicHelper.SoundEffect.playerdead);
                                    obj.direction = Direction.dead;
                                    attackers.remove(obj);
                                }
                                trap.currentHealth = 0;
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Each live cannon hits at most one attacker, the first found from the end of the list inside
     * a box reaching twice its size past each side, then turns toward it; for a 2x2 cannon at
     * (10,10) that box is x and y in 6..14.
     */
    public void StepDefenece(){
        for (Point ntemp : DeferencePrimaryPointList) {

            if (ntemp.obj.currentHealth > 0) {
                Gdx.app.log("object count", "" + attackers.size());
                //cannon
                //TODO also define range or # of targets based on "SPEED"
                ntemp.obj.direction = Direction.idle;
                for (int j = attackers.size(); j > 0; j--) {
                    obj = attackers.get(j - 1);
                    //topleft  obj.x >...
                    //bottom right obj.x + obj.width

                    if (obj.x >= ntemp.obj.x - ( 2 * ntemp.obj.sizeWidth )) {
                        if (obj.x <= ntemp.obj.x + (2 * ntemp.obj.sizeWidth) ) {
                            if (obj.y >= ntemp.obj.y - ( 2  * ntemp.obj.sizeHieght) ) {
                                if (obj.y <= ntemp.obj.y + (2 * ntemp.obj.sizeHieght )) {

                                    ntemp.obj.target = obj;
                                    obj.currentHealth = obj.currentHealth - ntemp.obj.attack;

                                    ///death
                                    if (obj.currentHealth <= 0) {
                                        obj.currentHealth = 0; // signal
                                        obj.direction = Direction.dead;
                                        attackers.remove(obj);
                                    }
                                    //update direction
                                    ntemp.obj.direction = Direction.idle;
                                    // Facing comes from the sign of the cannon cell minus the
                                    // attacker's start cell; checks run in order and the first
                                    // match wins, so equal coordinates pick downright.
                                    intdirectionx =   (ntemp.obj.baseObject.x - obj.FromPosition.X);
                                    intdirectiony =   (ntemp.obj.baseObject.y - obj.FromPosition.Y);
                                    //down right
                                    if (intdirectionx <=0){
                                        if (intdirectiony <=0 ){
                                            ntemp.obj.direction = Direction.downright;
                                            break;
                                        }
                                    }

                                    //up left
                                    if (intdirectionx <=0){
                                        if (intdirectiony >=0 ){
                                            ntemp.obj.direction = Direction.upleft;
                                            break;
                                        }

                                    }

                                    //down left
                                    if (intdirectionx >=0){
                                        if (intdirectiony <=0 ){
                                            ntemp.obj.direction = Direction.downleft;
                                            break;
                                        }

                                    }

                                    //up right
                                    if (intdirectionx >=0){
                                        if (intdirectiony >=0 ){
                                            ntemp.obj.direction = Direction.upright;

                                        }
                                    }

                                    break;
                                }
                            }
                        }
                    }
                }
            }

        }
    }
    /**
     * A cannon with speed 3 fires only on every third tick, one with speed 2 only when
     * everyOtherStep is true, and any other speed fires every tick. Its box reaches attackRange
     * cells past its footprint: a 2x2 cannon at (10,10) with range 3 covers x and y in 7..15.
     */
    public void StepDefenceV3(Boolean everyOtherStep, Boolean everyThreeStep){
        for (Point ntemp : DeferencePrimaryPointList) {

            if (ntemp.obj.speed == 3){
                if (everyThreeStep == false){
                    continue;
                }
            }
            if (ntemp.obj.speed == 2) {
                if (everyOtherStep == false) {
                    continue;
                }
            }

            if (ntemp.obj.currentHealth > 0) {
                Gdx.app.log("object count", "" + attackers.size());
                //cannon
                //TODO also define range or # of targets based on "SPEED"
                ntemp.obj.direction = Direction.idle;
                // number of attackers this defence may hit in one step
                int acctemp= ntemp.obj.baseObject.accval;
                // Backwards scan so removing a dead attacker leaves the remaining indices valid.
                for (int j = attackers.size(); j > 0; j--) {
                    obj = attackers.get(j - 1);
                    //topleft  obj.x >...
                    //bottom right obj.x + obj.width

                    if (obj.x >= ntemp.obj.x - ntemp.obj.attackRange) {
                        if (obj.x <= ntemp.obj.x + (ntemp.obj.sizeWidth + ntemp.obj.attackRange)) {
                            if (obj.y >= ntemp.obj.y - ntemp.obj.attackRange) {
                                if (obj.y <= ntemp.obj.y + (ntemp.obj.sizeHieght + ntemp.obj.attackRange)) {
                                    Singletons.MusicHelper.Play(MusicHelper.SoundEffect.weaponshot);
                                    ntemp.obj.target = obj;
                                    obj.currentHealth = obj.currentHealth - ntemp.obj.attack;

                                    ///death
                                    if (obj.currentHealth <= 0) {
                                        obj.currentHealth = 0; // signal
                                        obj.direction = Direction.dead;
                                        attackers.remove(obj);
                                        Singletons.MusicHelper.Play(MusicHelper.SoundEffect.playerdead);
                                    }
                                    //update direction
                                    ntemp.obj.direction = Direction.idle;
                                    intdirectionx =   (ntemp.obj.baseObject.x - obj.FromPosition.X);
                                    intdirectiony =   (ntemp.obj.baseObject.y - obj.FromPosition.Y);
                                    //down right
                                    if (intdirectionx <=0 && intdirectiony <=0){
                                        ntemp.obj.direction = Direction.downright;
                                    }
                                    //up left
                                    else if (intdirectionx <=0 && intdirectiony >=0){
                                        ntemp.obj.direction = Direction.upleft;
                                    }
                                    //down left
                                    else if (intdirectionx >=0 && intdirectiony <=0){
                                        ntemp.obj.direction = Direction.downleft;
                                    }
                                    //up right
                                    else if (intdirectionx >=0 && intdirectiony >=0){
                                        ntemp.obj.direction = Direction.upright;
                                    }

                                    acctemp--;
                                    if (acctemp<=0){
                                        break;
                                    }

                                }
                            }
                        }
                    }
                }



            }

        }



    }
    /**
     * Uses the same attackRange box as StepDefenceV3 but hits one attacker per cannon, fires on
     * every tick regardless of speed, and plays no sounds.
     */
    public void StepDefenceV2(){



        for (Point ntemp : DeferencePrimaryPointList) {

            if (ntemp.obj.currentHealth > 0) {
                Gdx.app.log("object count", "" + attackers.size());                    //cannon
                //TODO also define range or # of targets based on "SPEED"
                ntemp.obj.direction = Direction.idle;
                for (int j = attackers.size(); j > 0; j--) {
                    obj = attackers.get(j - 1);
                    //topleft  obj.x >...
                    //bottom right obj.x + obj.width

                    if (obj.x >= ntemp.obj.x - ntemp.obj.attackRange) {
                        if (obj.x <= ntemp.obj.x + (ntemp.obj.sizeWidth + ntemp.obj.attackRange)) {
                            if (obj.y >= ntemp.obj.y - ntemp.obj.attackRange) {
                                if (obj.y <= ntemp.obj.y + (ntemp.obj.sizeHieght + ntemp.obj.attackRange)) {

                                    ntemp.obj.target = obj;
                                    obj.currentHealth = obj.currentHealth - ntemp.obj.attack;

                                    ///death
                                    if (obj.currentHealth <= 0) {
                                        obj.currentHealth = 0; // signal
                                        obj.direction = Direction.dead;
                                        attackers.remove(obj);
                                    }
                                    //update direction
                                    ntemp.obj.direction = Direction.idle;
                                    intdirectionx =   (ntemp.obj.baseObject.x - obj.FromPosition.X);
                                    intdirectiony =   (ntemp.obj.baseObject.y - obj.FromPosition.Y);
                                    //down right
                                    if (intdirectionx <=0){
                                        if (intdirectiony <=0 ){
                                            ntemp.obj.direction = Direction.downright;
                                            break;
                                        }
                                    }

                                    //up left
                                    if (intdirectionx <=0){
                                        if (intdirectiony >=0 ){
                                            ntemp.obj.direction = Direction.upleft;
                                            break;
                                        }

                                    }

                                    //down left
                                    if (intdirectionx >=0){
                                        if (intdirectiony <=0 ){
                                            ntemp.obj.direction = Direction.downleft;
                                            break;
                                        }

                                    }

                                    //up right
                                    if (intdirectionx >=0){
                                        if (intdirectiony >=0 ){
                                            ntemp.obj.direction = Direction.upright;

                                        }
                                    }

                                    break;
                                }
                            }
                        }
                    }
                }
            }

        }

    }
    /**
     * Clears the path caches so reuse stays within this tick, then advances the counter on
     * three-tick boundaries. Each active attacker either attacks the occupied cell it is heading
     * into, or retargets when its target is dead or its path is empty, then pops the next path
     * node and attacks if that node is occupied.
     */
    public BattleStatusType Step(Boolean everyOtherStep, Boolean everyThreeStep) {

        BattleStatusType currentstatus = BattleStatusType.playing;
        CachedFlagList.clear();
        CachedResourceList.clear();
        CachedGoldList.clear();
        CachedDefenseList.clear();
        if (everyThreeStep == true) {
            if (counter > counter_max) {
                return BattleStatusType.finished;
            }
            counter++;
        }
        // Marks the battle finished but still runs this tick's movement, returning the status at
        // the end.
        if (enemyCompleteList.isEmpty()) {
            currentstatus = BattleStatusType.finished;
        }

        for (int i = 0; i < attackers.size(); i++) {

            SimpleObject obj = attackers.get(i);
            // Deployed buildings never move or attack here.
            if (obj.classificationType == ObjectClassificationType.WALLorBUILDING) {
                continue;
            }
            //speed
            if (obj.speed == 3) {
                if (everyThreeStep == false) {
                    continue;
                }
            }
            if (obj.speed == 2) {
                if (everyOtherStep == false) {
                    continue;
                }
            }
            //if we have arrived at the building or player (which take upto 1/2 sec for animation),  ** stop moving **
            if (obj.ToPosition != null) {
                if (MAP2[obj.ToPosition.X][obj.ToPosition.Y] != null) {

                    attack( obj, MAP2[obj.ToPosition.X][obj.ToPosition.Y]);
                    //before checking solution.isEmpty()
                    continue;
                }
            }


            if (obj.target != null) {
                if (obj.needstarget == false) {
                    // A dead target forces a new search even when path nodes remain.
                    if (obj.target.currentHealth <= 0) {
                        obj.needstarget = true;
                    }
                }
            }

            if (obj.solution.isEmpty() == true) {
                obj.needstarget = true;
            }

            if (obj.needstarget == true) {
                // The search starts from the cell the unit was moving into, not from the one it
                // left.
                obj.FromPosition.X = obj.ToPosition.X;
                obj.FromPosition.Y = obj.ToPosition.Y;

                GetSolutionForObjectV2(obj);


                if (obj.solution.size() > 0) {
                    //0 = the target, but it is in reverse order.???  check line of sight or not?
                    obj.FromPosition.X = obj.ToPosition.X;
                    obj.FromPosition.Y = obj.ToPosition.Y;
                    // Paths are stored reversed and consumed from the end, so index 0 is the last
                    // node, and its obj is taken as the target.
                    obj.target = obj.solution.get(0).obj;
                }
            }
            if (obj.solution.size() > 0) {
                obj.FromPosition.X = obj.ToPosition.X;
                obj.FromPosition.Y = obj.ToPosition.Y;
                // Trace: with From (3,3), To (3,4) and a popped node at (4,4), From becomes (3,4)
                // and To becomes (4,4).
                obj.currentNodePosition = obj.solution.remove(obj.solution.size() - 1);
                obj.ToPosition.X = obj.currentNodePosition.x;
                obj.ToPosition.Y = obj.currentNodePosition.y;
                if (obj.ToPosition.X - obj.FromPosition.X != 0 && obj.ToPosition.Y - obj.FromPosition.Y != 0) {
                    Gdx.app.log("Popping off a Diagonal Slide ", "");
                }

                // The logical position snaps to the start of the move; the graphics step
                // interpolates from there toward ToPosition.
                obj.x = obj.FromPosition.X;
                obj.y = obj.FromPosition.Y;

            }
            // Attacks at once if the new destination cell is occupied.
            if (MAP2[obj.ToPosition.X][obj.ToPosition.Y] != null) {
                attack(obj, MAP2[obj.ToPosition.X][obj.ToPosition.Y]);
            }

        }

        return currentstatus;

    }

    /**
     * Damage is applied only while the target still has health; it is removed on a later call that
     * finds health at or below zero. For example, health 10 and attack 10 leave 0 after the first
     * hit, and the next hit clears it from the grid and from every list holding it.
     */
    public void attack(SimpleObject obj, SimpleObject target){
        if (target.currentHealth > 0) {

            target.currentHealth = target.currentHealth - obj.attack;
        } else {
            int j; //a counter used multiple places in another case
            target.currentHealth = 0; // signal
            Gdx.app.log("removing object", "");
            // The base cell is cleared directly, while footprint cells of larger objects are
            // cleared only within bounds.
            MAP2[target.baseObject.x][target.baseObject.y] = null;
            //remove big item.
            if (target.sizeWidth > 1 || target.sizeHieght > 1) {

                for (int y = (int) target.y; y < target.y + target.sizeHieght; y++) {
                    for (int x = (int) target.x; x < target.x + target.sizeWidth; x++) {
                        if (Singletons.Ults.IsLocationValidInBounds(x, y)) {
                            MAP2[x][y] = null;
                        }
                    }
                }
            }

            //death
            target.direction = Direction.dead;
            attackers.remove(target);

            Point ntemp;
            // Entries are matched by object identity, not by coordinates.
            for (j = 0; j < enemyCompleteList.size(); j += 1) {
                ntemp = enemyCompleteList.get(j);

                if (ntemp.obj == target) {
                    enemyCompleteList.remove(ntemp);
                }
            }
            switch (target.baseObject.Type) {
                case flag:
                    for (j = 0; j < FlagPrimaryPointList.size(); j += 1) {
                        ntemp = FlagPrimaryPointList.get(j);
                        if (ntemp.obj == target) {
                            FlagPrimaryPointList.remove(ntemp);
                        }
                    }
                    break;
                case tree:
                case storage:
                case oilstorage:
                    for (j = 0; j < ResourcePrimaryPointList.size(); j += 1) {
                        ntemp = ResourcePrimaryPointList.get(j);
                        if (ntemp.obj == target) {
                            ResourcePrimaryPointList.remove(ntemp);
                        }
                    }
                    break;
                case well:
                case goldstorage:
                    for (j = 0; j < GoldPrimaryPointList.size(); j += 1) {
                        ntemp = GoldPrimaryPointList.get(j);
                        if (ntemp.obj == target) {
                            GoldPrimaryPointList.remove(ntemp);
                        }
                    }
                    break;
                case trap:
                // Cannons and traps both come off the defence list.
                case cannon:
                    for (j = 0; j < DeferencePrimaryPointList.size(); j += 1) {
                        ntemp = DeferencePrimaryPointList.get(j);
                        if (ntemp.obj == target) {
                            DeferencePrimaryPointList.remove(ntemp);
                        }
                    }
                    break;
            }


        }
    }
    /**
     * Adds one to the matching per-type count when deploying and subtracts one otherwise; other
     * unit types change no count.
     */
    public void ModifyAttackersCount(BaseObjectDTO objtemp, boolean deploying){
        switch (objtemp.Type) {

            case warrior:
                if (deploying){
                    FlagAttackers++;
                }
                else{
                    FlagAttackers--;
                }
                break;
            case maiden:
                if (deploying){
                    GoldAttackers++;
                }
                else{
                    GoldAttackers--;
                }
                break;
            case wizard:
                if (deploying){
                    ResourceAttackers++;
                }
                else{
                    ResourceAttackers--;
                }
                break;
            case villager:
                if (deploying){
                    DefensiveAttackers++;
                }
                else{
                    DefensiveAttackers--;
                }
                break;
            default:
                //Fix me for acordance to Unit Type Logic base on tag.
                break;

        }
    }

    /**
     * Replaces the pod list with count new pods at the origin; From and To are both (0,0), so
     * unless that cell is occupied the graphics step leaves them in place, facing idle.
     */
    public void BuildTransportList(int count){
        SimpleObject obj;
        displayTransportobjlist = new ArrayList<>();
        for (int i=0; i < count; i++){
            obj = new SimpleObject();
            obj.baseObject = new BaseObjectDTO();
            obj.baseObject.Type = ObjectType.transportpodAttack;
            obj.baseObject.x= 0;
            obj.baseObject.y= 0;
            obj.x= 0;
            obj.y= 0;
            obj.FromPosition = new Point();
            obj.ToPosition = new Point();
            obj.FromPosition.X= 0;
            obj.FromPosition.Y= 0;
            obj.color = new Color(Color.RED);
            // Gives each pod a random start offset from 1.0 to 20.9; for example, nextInt
            // returning 50 gives 6.0.
            obj.animationtiminginitial = .1f * (float)Singletons.Rand.nextInt(200) + 1;
            obj.PrettyName= "Minion Pod";
            obj.currentHealth = 50;
            obj.defence = 1;
            obj.direction = Direction.down;
            obj.maxHeath = 50;
            obj.speed = 1;
            obj.classificationType = ObjectClassificationType.NPC;
            obj.sizeHieght = 2; //todo remove me
            obj.sizeWidth = 2; //todo remove me
            obj.objTexture = Singletons.TextureDict.get(ObjectType.transportpodAttack);
            obj.solution = new ArrayList<>();
            // A non-null node lets the graphics step process the pod instead of logging and
            // skipping it.
            obj.currentNodePosition = new Node();
            displayTransportobjlist.add(obj);
        }
    }

    //TODO consider placing in green and then moving or just move out if allowed
    public void DeployChar(BaseObjectDTO dto, int x, int y){

        // A new attacker starts with From and To on its deployment cell, so it is drawn there
        // until its first active tick.
        Point chartarget = new Point(x,y);
        this.deploymentcount++;

        SimpleObject temp = SimpleObjectLoader.Build(dto);

        temp.x =   chartarget.X;
        temp.y = chartarget.Y;
        temp.ToPosition = new Point(chartarget.X, chartarget.Y);
        temp.FromPosition = new Point(chartarget.X, chartarget.Y);
        // The shared empty path together with needstarget makes Step search for a target on the
        // unit's first active tick.
        temp.solution = emptysolution;
        temp.needstarget = true;
        temp.currentNodePosition = new Node();
        temp.currentNodePosition.x = chartarget.X;
        temp.currentNodePosition.y = chartarget.Y;
        // Counts the unit toward its type's total, which decides between the two path searches.
        ModifyAttackersCount(dto,true);
        displayobjlist.add(temp);
        attackers.add(temp);
        //add to the play sequence
        battleseq.list.add(new BattleSequenceDTO(dto.tID,counter,chartarget.X,chartarget.Y));
        Gdx.app.log("deployment @ " , "x= "+ chartarget.X + " y="+ chartarget.Y);
    }


    /**
     * Animates living NPCs: a unit heading into an occupied cell gets a fighting facing and stays
     * put; otherwise its drawn position is FromPosition plus a fraction of the move toward
     * ToPosition, and its facing follows the move's direction.
     */
    public void GraphicsOnlyStepList(float f, Boolean everyOtherStep, int everyThreeSteps, List<SimpleObject> objlist) {

        //make sure all the objects animate.
          for (SimpleObject displayobj : objlist) {
              if (displayobj.classificationType == ObjectClassificationType.WALLorBUILDING) {
                  continue;
              } else if (displayobj.classificationType != ObjectClassificationType.NPC) {  //only NPCs are animated
                  continue;
              } else if (displayobj.currentHealth <= 0) {
                  continue;
              } else {

                  //check if we are close to something to fight it
                  if (displayobj.ToPosition == null){
                      Gdx.app.log("******","to position is null");
                      continue;
                  }
                  // dx > 0 with dy = 0 gives fightingdown, dx < 0 with dy = 0 gives fightingup,
                  // and dx = 0 gives fightingup for dy > 0 and fightingdown otherwise. A diagonal
                  // with dx < 0 falls back to fightingdown, one with dx > 0 keeps its facing, and
                  // every fighting case skips movement.
                  if (MAP2[displayobj.ToPosition.X][displayobj.ToPosition.Y] != null) {

                      intdirectionx = (  displayobj.ToPosition.X - displayobj.FromPosition.X);
                      intdirectiony = (  displayobj.ToPosition.Y - displayobj.FromPosition.Y);
                      //down to up
                      if (intdirectionx > 0){
                          if (intdirectiony == 0 ){
                              displayobj.direction = Direction.fightingdown;
                              continue;
                          }
                      }
                      // up to down
                      if (intdirectionx < 0){
                          if (intdirectiony == 0 ){
                              displayobj.direction = Direction.fightingup;
                              continue;
                          }

                      }
                      //top two
                      if (intdirectionx == 0){
                          if (intdirectiony > 0 ){ //tricking it we aren't using up from the top down
                              displayobj.direction = Direction.fightingup;
                              continue;
                          }
                          else{
                              displayobj.direction = Direction.fightingdown;
                              continue;
                          }

                      }
                      if (intdirectionx <0){
                          if (intdirectionx <0){ //rev
                              displayobj.direction = Direction.fightingdown;
                              Gdx.app.log("","missing fight direction "+ intdirectionx + " ,"+ intdirectiony);
                          }
                      }

                      continue;
                  }

                  if (displayobj.currentNodePosition == null) {
                      Gdx.app.log("currentnodeposition is null", "");
                  }
                  if (displayobj.currentNodePosition != null) {
                      // Trace: f = 0.15 moving from (3,3) to (4,3) gives 0.4995, so x is drawn at
                      // 3.4995; f near 0.3 reaches a full cell.
                      directionpercent = 3.33f * f;
                      directionpercentx = (displayobj.ToPosition.X - displayobj.FromPosition.X) * directionpercent;

                      directionpercenty = (displayobj.ToPosition.Y - displayobj.FromPosition.Y) * directionpercent;
                      // Speed 2 halves the offset and adds half a cell on ticks where
                      // everyOtherStep is false, so the two ticks of one move form a continuous
                      // slide; with f = 0.15 and dx = 1 that gives 0.24975, or 0.74975.
                      if (displayobj.speed == 2) {
                          directionpercentx = (directionpercentx * .5f);
                          directionpercenty = (directionpercenty * .5f);
                          if (everyOtherStep ==false){
                              if (directionpercentx >0){
                                  directionpercentx=  directionpercentx + .5f;
                              }
                              if (directionpercenty >0){
                                  directionpercenty=  directionpercenty + .5f;
                              }
                              if (directionpercentx <0){
                                  directionpercentx=  directionpercentx -.5f;
                              }
                              if (directionpercenty <0){
                                  directionpercenty=  directionpercenty + -.5f;
                              }
                              }
                          }

                      // Speed 3 scales by 0.3 and adds 0.3 per phase step; with f = 0.15, dx = 1
                      // and phase 2 that gives 0.14985 + 0.6 = 0.74985.
                      if (displayobj.speed == 3) {
                          directionpercentx = (directionpercentx * .3f);
                          directionpercenty = (directionpercenty * .3f);
                          if (directionpercentx >0){
                              directionpercentx=  directionpercentx + (.3f * (float)everyThreeSteps);
                          }
                          if (directionpercenty >0){
                              directionpercenty=  directionpercenty + (.3f  * (float)everyThreeSteps);
                          }
                          if (directionpercentx <0){
                              directionpercentx=  directionpercentx - (.3f  * (float)everyThreeSteps);
                          }
                          if (directionpercenty <0){
                              directionpercenty=  directionpercenty - (.3f  * (float)everyThreeSteps);
                          }

                      }

                      // Horizontal moves face downright or upleft, vertical moves upright or
                      // downleft, no move idle; diagonals fall back to downright.
                      if (directionpercentx > 0 && directionpercenty == 0) {
                          displayobj.direction = Direction.downright;
                      } else if (directionpercentx < 0 && directionpercenty == 0) {
                          displayobj.direction = Direction.upleft;
                      } else if (directionpercentx == 0) {
                          if (directionpercenty > 0) {
                              displayobj.direction = Direction.upright;
                          } else if (directionpercenty < 0) {
                              displayobj.direction = Direction.downleft;
                          } else {
                              displayobj.direction = Direction.idle;
                          }
                      } else {
                          displayobj.direction = Direction.downright;
                          Gdx.app.log("","missing walk direction "+ directionpercentx + " ,"+ directionpercenty);
                      }

                      displayobj.x = (displayobj.FromPosition.X + directionpercentx);
                      displayobj.y = (displayobj.FromPosition.Y + directionpercenty);
                  }
              }
        }
    }
    /**
     * Runs the same animation over displayobjlist, where the classification and health checks skip
     * walls, buildings, fired traps and dead units.
     */
    public void GraphicsOnlyStep(float f, Boolean everyOtherStep, int everyThreeSteps) {
        //make sure all the objects animate.
        GraphicsOnlyStepList( f, everyOtherStep, everyThreeSteps, displayobjlist);

    }
}
