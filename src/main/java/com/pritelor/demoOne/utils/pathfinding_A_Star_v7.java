/*
 * Finds grid paths with A* on a map whose coordinates run from 0 to 36, using moves in four
 * directions. The search runs backwards, from the target to the player, so the node reached at the
 * player's tile leads through parent links back to the target; the list builders turn that chain
 * into an ordered path. Each search relies on Clear resetting the shared node grid MAP2 and the
 * open and closed lists, after which ProcessSingleTarget seeds the wall cells. Several results
 * live in reused fields (the distance Point and the neighbour list), so one instance serves one
 * search at a time.
 */
package com.pritelor.demoOne.utils;

import com.pritelor.demoOne.domainobjects.Node;
import com.pritelor.demoOne.domainobjects.SimpleObject;

import java.util.ArrayList;
import java.util.List;

public class pathfinding_A_Star_v7 {

    public SimpleObject[][] BattleMAP2;
    /**
     * Each orthogonal step costs 10. A cell holding a BattleMAP2 object with health above zero
     * costs 70 more, for 80 in total, which makes it passable but avoided.
     */
    int  COST_MOVEMENT_HORIZONTAL_AND_VERTICAL = 10;
    int COST_MOVEMENT_WALL = 70;

    // weight applied to the heuristic distance
    int D_COST = 15;

    /**
     * Nodes that have been discovered but not yet expanded, and nodes already expanded. Each node
     * also carries matching isOpenList and isCloseList flags, which the search checks instead of
     * searching these lists.
     */
    List<Node> OpenList = new ArrayList<Node>();
    List<Node> ClosedList = new ArrayList<Node>();
    List<Node> WallsOrBuilding = new ArrayList<Node>();
    /**
     * Holds one node per cell for the current search, or null for a cell not yet touched. Clear
     * indexes it up to 36 on both axes, so Config.WIDTH and HEIGHT must be at least 37.
     */
    Node[][] MAP2 = new  Node[Config.WIDTH][Config.HEIGHT];

    public Node solution;
    public Point pt = new Point();
    public int WallAttackPoints = 1;
    List<Node> rtnList = new ArrayList<Node>();

    private Point smallestpoint;
    private Point testpoint;

    //F: total cost of the node.
    //G: distance between the current node and the start node.
    //H: heuristic est of the distance from the current node to the end node.
    public pathfinding_A_Star_v7()
    {

    }


    /**
     * Sets each listed node's h to the unweighted Manhattan distance and its f to g plus h, unlike
     * GetNodeorCreate, which weights h by D_COST.
     */
    public void GetHandFValues(List<Node> valList, int xt, int yt)
    {
        Point dpt;
        int h;
        int f;

        for(Node n : valList) {
            dpt = GetDistanceToTarget(n.x, n.y, xt, yt);
            h = dpt.X + dpt.Y;
            n.h = h;
            f = n.g + n.h;
            n.f = f;
        }
    }

    public Node GetNodeorCreate(int x, int y, Node parent, int xt, int yt, int movecost) {
        Point dpt;
        int h;
        int ng;
        int nf;

        dpt = GetDistanceToTarget(x, y, xt, yt);
        // h is the Manhattan distance times D_COST, and g adds the step cost to the parent's g.
        // For example a parent with g 20 at (3,3), goal (7,5) and neighbour (4,3) give h 75, g 30
        // and f 105. Because h charges 15 per tile while a step costs at least 10, the search
        // leans toward the goal rather than guaranteeing the cheapest path.
        h = (dpt.X + dpt.Y) * D_COST;
        ng = movecost + parent.g;
        nf = ng + h;
        Node curnode;

            if(MAP2[x][y] != null){
                curnode = MAP2[x][y];
                // An existing node is re-parented only when this route reaches it with a lower g.
                // A node already on the closed list can be updated this way, but it is not put
                // back on the open list.
                if (ng < curnode.g) {
                    curnode.parent = parent;
                    curnode.h = h;
                    curnode.g = ng;
                    curnode.f = nf;
                }
            } else {
                // New nodes are stored in MAP2 and, when a battle map is set, pick up the object
                // in that cell.
                curnode = new Node(x, y, nf, ng, h, parent);
                MAP2[x][y] = curnode;
                if(BattleMAP2 != null) {
                    curnode.obj =BattleMAP2[x][y];
                    if(BattleMAP2[x][y] !=null)
                    {
                        curnode.obj =BattleMAP2[x][y];
                    }
                }


            }


        return curnode;
    }

    public List<Node> GetNeighbors(int x, int y, Node parent, int xt, int yt)
    {
        // rtnList is a reused field, so the returned list is overwritten by the next call;
        // ProcessSingleTarget reads it before calling again. Only up, down, left and right are
        // tried, which is why paths never step diagonally.
        rtnList.clear();
        int ny;
        ny = y-1;
        if(ValidateCords(x,ny)){
            rtnList.add(GetNodeorCreate(x, ny, parent,xt,yt,CostofMovement(x,ny,COST_MOVEMENT_HORIZONTAL_AND_VERTICAL)));
        }
        ny = y+1;
        if(ValidateCords(x,ny)){
            rtnList.add(GetNodeorCreate(x, ny, parent,xt,yt, CostofMovement(x,ny,COST_MOVEMENT_HORIZONTAL_AND_VERTICAL)));
        }
        int nx = x -1;
        if(ValidateCords(nx,y)){
            rtnList.add(GetNodeorCreate(nx, y, parent,xt,yt,CostofMovement(nx,y,COST_MOVEMENT_HORIZONTAL_AND_VERTICAL) ));
        }

        nx = x+1;
        if(ValidateCords(nx,y)){
            rtnList.add(GetNodeorCreate(nx, y, parent,xt,yt,CostofMovement(nx,y,COST_MOVEMENT_HORIZONTAL_AND_VERTICAL)));
        }

        return rtnList;
    }

    public int GetDistanceToTargetInt(int xt, int yt, int x2, int y2)
    {
        Point dpt;
        dpt = GetDistanceToTarget(xt, yt, x2,y2);
        return dpt.X + dpt.Y ;
    }

    /**
     * Returns the shared pt field holding the absolute x and y gaps, so callers must read X and Y
     * before the next call changes them.
     */
    public Point GetDistanceToTarget(int xt, int yt, int x2, int y2)
    {
        pt.X = Math.abs(xt - x2);
        pt.Y = Math.abs(yt - y2);
        return pt;
    }


    /**
     * Must run before every search, because MAP2 nodes keep their open, closed, g and wall state
     * from the previous one.
     */
    public void Clear(){

        OpenList.clear();
        ClosedList.clear();

        for(int x=0; x <=36 ; x++) {
            for(int y=0; y <=36 ; y++) {
                MAP2[x][y] = null;
            }
        }
    }

    /**
     * Runs a separate search for each target and returns the end node of each route found, tagged
     * with that target's obj; unreachable targets are left out.
     */
    public List<Node> GetAllSolutionsForTarget(List<Point> WallsOrBuilding, List<Point> Targets, Point player){

        List<Node> rtnlst = new ArrayList<Node>();

        for(Point point : Targets){
            Clear();
            Node solution = null;
            solution = ProcessSingleTarget(WallsOrBuilding, point ,player);
            if(solution != null){
                solution.obj = point.obj;
                rtnlst.add(solution);
            }
        }
        return rtnlst;

    }

    /**
     * Walks back through parent links from the player's tile and inserts each node at the front,
     * so the list holds the target first and the player's tile last. The list is empty when no
     * route is found.
     */
    public List<Node> GetTargetList(List<Point> WallsOrBuilding, Point target, Point player){
        List<Node> rtnlst = new ArrayList<Node>();

        Clear();
        Node solution = null;
        solution = ProcessSingleTarget(WallsOrBuilding, target ,player);

        if(solution != null){
            Node node = solution;
            int x = 0;
            // At most depth nodes are taken, and nodes stop being added once a parent is null.
            for(; x < solution.depth;){
                if(node !=null){
                    // the target first and the walker's own tile last, as callers pop from the end
                    rtnlst.add(0,node);
                    node = node.parent;
                }
                x++;
            }
        }

        return rtnlst;
    }

    /**
     * Picks the target with the smallest Manhattan distance to the player, keeping the earlier one
     * on ties, and then plans a route only to it. For example, from (5,5) with targets (9,5),
     * (5,7) and (6,5), the distances 4, 2 and 1 choose (6,5).
     */
    public List<Node> GetClosestTargetFromList(List<Point> WallsOrBuilding, List<Point> Targets, Point player){
        List<Node> rtnlst = new ArrayList<Node>();

        if(Targets.isEmpty() == false){
            smallestpoint =  Targets.get(0);
            testpoint = new Point();
            int lowestdistance = GetDistanceToTargetInt(player.X,player.Y,smallestpoint.X,smallestpoint.Y);;
            int mysize = Targets.size();
            for(int i=1; i < Targets.size(); i++){
                testpoint = Targets.get(i);
                int testdistance = GetDistanceToTargetInt(player.X,player.Y,testpoint.X,testpoint.Y);

                if(testdistance < lowestdistance){
                    smallestpoint = testpoint;
                    lowestdistance=testdistance;
                }

                // A candidate one tile away ends the scan early, since only a distance of zero
                // could beat it.
                if(testdistance == 1) break;

            }
            return GetTargetList(WallsOrBuilding, smallestpoint ,player);
        }

        return rtnlst;
    }

    /**
     * Unlike GetTargetList, this appends, so the list runs from the player's tile first to the
     * target last.
     */
    public List<Node> GetBestTargetList(List<Point> WallsOrBuilding, List<Point> Targets, Point player){

        List<Node> rtnlst = new ArrayList<Node>();
        if(Targets.size() == 0  ) return  rtnlst;

        Node solution = GetBestTarget(WallsOrBuilding, Targets, player);

        if(solution != null){
            Node node = solution;
            int x = 0;
            for(; x < solution.depth;){
                if(node !=null){
                    rtnlst.add(rtnlst.size(),node);
                    node = node.parent;
                }
                x++;
            }
        }

        return rtnlst;
    }


    //todo: this function needs to be changed to only get closist target based on distance formula
    public Node GetBestTarget(List<Point> WallsOrBuilding, List<Point> Targets, Point player){

        List<Node> lst = GetAllSolutionsForTarget(WallsOrBuilding, Targets, player);
        Node rtn = null;
        for (Node node : lst) {
                if (rtn == null) {
                    rtn = node;
                }
                // The lowest g wins; on a tie, the earliest target in the list is kept.
                if (node.g < rtn.g) {
                    rtn = node;
                }
        }
        return rtn;
    }

    /**
     * Expands from the target until the node at the player's tile becomes current. It returns that
     * node, also stored in solution, or null when the open list runs out.
     */
    public Node ProcessSingleTarget(List<Point> WallsOrBuilding, Point target, Point player){
        if(target == null || player == null) return null;
        Node playerNode = null;
        playerNode = new Node(player.X,player.Y,0,0,0,null);

        for (Point point : WallsOrBuilding) {
            // Walls are placed into MAP2 before the search so that ValidateCords can refuse those
            // cells through isImpassableObject.
            MAP2[point.X][point.Y] = new Node(point.X,point.Y,0,0,0,true,null);
        }

        Node currentNode = new Node(target.X,target.Y,0,0,0,null);
        currentNode.obj = target.obj;
        currentNode.isOpenList = true;
        // The target's own cell overwrites any wall placed there, so a search can still start from
        // a blocked target.
        MAP2[target.X][target.Y] = currentNode;
        OpenList.add(currentNode);
        while(currentNode  != null) {

                //break out when solution is found
                if (currentNode.x == playerNode.x && currentNode.y == playerNode.y) {
                    solution = currentNode;
                    return currentNode;
                }

                //remove current from open list
                //add current to closed list
                currentNode.isOpenList = false;
                currentNode.isCloseList = true;
                OpenList.remove(currentNode);
                ClosedList.add(currentNode);

                //get neightbors
                List<Node> neighbors = GetNeighbors(currentNode.x, currentNode.y, currentNode, playerNode.x, playerNode.y);

                //add each neightbor to the open list that is not on closed list NOT ON OPEN
                for (Node node : neighbors) {
                    // Neighbours that are already open keep their place; GetNodeorCreate has
                    // already lowered their g if this path was better.
                    if (node.isCloseList == false && node.isOpenList == false) {
                        OpenList.add(node);
                        node.isOpenList = true;
                    }
                }

                //get the lowest F from the Open List
                //set the current node to the lowest one F
                if(OpenList.isEmpty() == false) {

                    Node lowestF = OpenList.get(0);
                    if (lowestF != null) {
                        for (int i = 0; i < OpenList.size(); i++) {
                            // A linear scan for the smallest f; the strict comparison keeps the
                            // earliest node on ties.
                            if ((lowestF.f - OpenList.get(i).f) > 0) {
                                lowestF = OpenList.get(i);
                            }
                        }
                    }
                    currentNode = lowestF;

                } else {
                    currentNode = null;
                }
            }


        return null;
    }

    public int CostofMovement(int x, int y, int basecost)
    {
        int rtnval = 0;
        rtnval = basecost;
        // When BattleMAP2 is null, every step costs only basecost.
        if(BattleMAP2 != null){
        if(BattleMAP2[x][y] != null) {
            if(BattleMAP2[x][y].currentHealth >0 ) {
                rtnval = rtnval + COST_MOVEMENT_WALL;
            }
        }
        }
        return rtnval;
    }

    /**
     * Cells outside 0..36, or holding an impassable node, are refused; an untouched null cell is
     * open.
     */
    public  boolean ValidateCords( int x, int y) {
        boolean rtn = true;

        if( x < 0 || y < 0 || x >36 || y>36) {
            rtn = false;
        } else if( MAP2[x][y] != null  && MAP2[x][y].isImpassableObject ){
            rtn = false;
        }

        return rtn;
    }


}
