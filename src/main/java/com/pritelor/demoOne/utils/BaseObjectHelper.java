/*
 * Places new objects into the shared game state held in Singletons. The three-argument
 * addNewBaseObject is the core path. It builds a SimpleObject, stamps the coordinates on both
 * objects, then either counts an NPC into GroupObjectList by type or records any other object in
 * BaseObjectList. Outside battle states that other object is also put on the display list with
 * fresh path state, and its position is sent on. The one-argument overload first asks for a free
 * position, and addWorkObject converts a WorkObjectDTO through Build and skips WALLorBUILDING
 * objects.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.GroupObjectDTO;
import com.pritelor.demoOne.domainobjects.Node;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.domainobjects.WorkObjectDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;

import java.util.ArrayList;

public class BaseObjectHelper {

    public void addNewBaseObject(BaseObjectDTO bod, int x, int y){

        // The SimpleObject is built before the coordinates are known, so the point is copied onto
        // both the DTO and the built object right after.
        SimpleObject so = SimpleObjectLoader.Build(bod);
        Point point = new Point( x, y );
        bod.x =point.X;bod.y =point.Y;
        so.x =point.X;so.y =point.Y;


        //add to minionlist
        if (so.classificationType == ObjectClassificationType.NPC){
            // The loop never breaks, so every group entry whose Type matches is incremented, not
            // just the first.
            boolean exists = false;
            for (GroupObjectDTO g : Singletons.currentGame.GroupObjectList) {
                if (g.baseObject.Type == bod.Type){
                    exists=true;
                    g.count++;
                }
            }
            //doesn't exist make one
            if (!exists){
                // A new group starts at a count of 1 and keeps this DTO as its representative
                // object.
                GroupObjectDTO g = new GroupObjectDTO();
                g.count=1;
                g.baseObject = bod;
                Singletons.currentGame.GroupObjectList.add(g);
            }
        }else{
            //add object to base object list
            Singletons.currentGame.BaseObjectList.add(bod);

            //if not in battle add the object
            if (Singletons.GameState.GetState() != GameStateType.battle && Singletons.GameState.GetState() != GameStateType.battle_deploy_char) {
                // Outside battle the object starts stationary: its From and To positions and its
                // current node all sit at the placement point, with an empty path solution and
                // needstarget set.
                so.x=point.X;so.y=point.Y;so.ToPosition = new Point(point.X,point.Y);so.FromPosition = new Point(point.X,point.Y);
                so.needstarget = true;
                so.currentNodePosition= new Node();
                so.currentNodePosition.x=point.X;
                so.currentNodePosition.y=point.Y;
                so.solution = new ArrayList<Node>();
                Singletons.ObjectDisplaylist.add(so);
                Gdx.app.log("Adding Objects", "");
            }

            // Placing a column changes the wall layout, so walls are recomputed over the whole
            // display list after the object has been added.
            if (bod.Type== ObjectType.column){
                SimpleObjectLoader.UpdateWalls(Singletons.ObjectDisplaylist);
            }

            // The move and the server update run for every non-NPC object, including those placed
            // during a battle state.
            ObjectPositionHelper.Move(bod);

            //update server
            Singletons.NetworkHelper.UpdatePositionsBackGround();

        }

    }

    public void addNewBaseObject(BaseObjectDTO bod) {
        //get new position
        SimpleObject newObjectToPlace = SimpleObjectLoader.Build( bod );
        // The SimpleObject is built here only to ask for a free position; the three-argument
        // overload then builds its own.
        Point point = Singletons.Ults.GetPositionforPurchasedItem( newObjectToPlace );
        Gdx.app.log("free position ",point.X + " , " + point.Y);
        addNewBaseObject(bod,point.X,point.Y);
    }




    public void UpdateGroupListFromMinionWorkObject(WorkObjectDTO wod){
        // Only NPC templates are counted, keyed by the Type of the template's baseObject. No
        // position is set and nothing is displayed; other classifications are ignored.
        SimpleObject so = SimpleObjectLoader.BuildPartial(wod.tID);

        //add to minionlist
        if (so.classificationType == ObjectClassificationType.NPC){
            boolean exists = false;
            for (GroupObjectDTO g : Singletons.currentGame.GroupObjectList) {
                if (g.baseObject.Type == so.baseObject.Type){
                    exists=true;
                    g.count++;
                }
            }
            //doesn't exist make one
            if (!exists){
                GroupObjectDTO g = new GroupObjectDTO();
                g.count=1;
                g.baseObject = so.baseObject;
                Singletons.currentGame.GroupObjectList.add(g);
            }
        }
    }


    /**
     * Work objects classified as WALLorBUILDING are skipped entirely; any other kind is placed at
     * a free position through the one-argument overload.
     */
    public  void addWorkObject(WorkObjectDTO workObjectDTO){
        BaseObjectDTO newBO = Build(workObjectDTO);
        SimpleObject soToPlace = SimpleObjectLoader.Build(newBO);
        if (soToPlace.classificationType != ObjectClassificationType.WALLorBUILDING)
            addNewBaseObject(newBO);
    }

    /**
     * Copies the identity fields (Type, ID, tID, level) from the work object and leaves the
     * position at 0,0 for addNewBaseObject to set.
     */
    public BaseObjectDTO Build(WorkObjectDTO wo){

        BaseObjectDTO newItem = new BaseObjectDTO();

        newItem.x=0;
        newItem.y=0;
        newItem.Type = wo.Type;
        newItem.ID = wo.ObjectID;
        newItem.tID = wo.tID;
        newItem.level = wo.level;
        return newItem;

    }


}
