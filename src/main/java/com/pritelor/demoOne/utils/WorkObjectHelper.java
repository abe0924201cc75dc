/*
 * Computes client-side delivery timestamps for purchased or server-supplied work items, and marks
 * which displayed objects have work under way. Each unit of IntervalCountdown or of minion backlog
 * adds 15 seconds to the current clock, and the result is stored in clienttimestampLong as epoch
 * milliseconds. NPC items are timed from the minion backlog reported by ObjectMapHelper, and other
 * items from their own interval.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.domainobjects.WorkObjectDTO;
import com.pritelor.demoOne.enums.ObjectClassificationType;

import java.util.Date;

public class WorkObjectHelper {

    public java.util.Date BuildDeliveryTime(WorkObjectDTO obj){
        java.util.Date now = new Date();
        // For example an IntervalCountdown of 4 gives now plus 60 000 ms; the long literal keeps
        // the multiplication in long arithmetic.
        return new Date(now.getTime() + (obj.IntervalCountdown * 15000L) );
    }

    public java.util.Date BuildDeliveryTimeMinions(WorkObjectDTO obj, int sumfrombacklog){
        java.util.Date now = new Date();
        // The minion wait is the item's own interval plus the backlog count, both in 15-second
        // units; interval 4 with backlog 2 gives now plus 90 seconds.
        Date tmp = new Date(now.getTime() + ( ((long) obj.IntervalCountdown + sumfrombacklog) * 15000L) );
        Gdx.app.log("new build time", ""+ tmp.toString());
        return tmp;
    }

    public java.util.Date BuildDeliveryTimeMinions(int sumfrombacklog){
        java.util.Date now = new Date();
        // Only the backlog counts here, not any interval of the item.
        Date tmp = new Date(now.getTime() + ( ( sumfrombacklog) * 15000L) );
        Gdx.app.log("new build time", ""+ tmp.toString());
        return tmp;
    }

    public java.util.Date GetDateFromLong(Long ts){
        return new Date(ts);
    }

    /**
     * Rebuilds InTransit from scratch. Every displayed object is first cleared; then each one
     * whose baseObject.ID equals the ObjectID of any entry in the current WorkList is set and
     * loses its HasPendingType flag. Every pair is compared, so the cost grows with the work list
     * size times the display list size.
     */
    public void UpdateInTransit(){
        for (SimpleObject simpleObject : Singletons.ObjectDisplaylist) {
            simpleObject.InTransit = false;
        }

        for (WorkObjectDTO wobj : Singletons.currentGame.WorkList) {
            for (SimpleObject simpleObject : Singletons.ObjectDisplaylist) {
                if(simpleObject.baseObject.ID.equals(wobj.ObjectID )){
                    simpleObject.InTransit = true;
                    simpleObject.baseObject.HasPendingType = false;
                }
            }
        }
    }


    /**
     * Copies the purchase's identity and interval into a new work item and stamps its delivery
     * time; the SimpleObject is built only to learn its classification.
     */
    public WorkObjectDTO BuildfromPurchase(BaseObjectDTO base){
        // Setup new Work Object
        WorkObjectDTO wobj = new WorkObjectDTO();
        wobj.level = base.level;
        wobj.ObjectID = base.ID;
        wobj.tID = base.tID;
        wobj.Type = base.Type;
        wobj.IntervalCountdown = base.interval;

        SimpleObject obj = SimpleObjectLoader.Build(base);
        if(obj.classificationType == ObjectClassificationType.NPC) {
            int sumfrombacklog = Singletons.ObjectMapHelper.GetCurrentMinionTransitCount();
            // The logged value is the backlog converted to seconds, at 15 per unit.
            Gdx.app.log("minionbacklog", ""+ sumfrombacklog * 15L);
            wobj.clienttimestampLong = Singletons.WorkObjectHelper.BuildDeliveryTimeMinions(wobj,sumfrombacklog).getTime();

        } else {
            wobj.clienttimestampLong = BuildDeliveryTime(wobj).getTime();
        }
        return wobj;
    }


    //Init or Refresh
    public void IniWorkObjects(Array<WorkObjectDTO> worklist){
        // A null list is skipped. Otherwise each entry's clienttimestampLong is overwritten in
        // place, so calling this again recomputes every time from the current clock.
        if(worklist != null) {
            for (int i = 0; i < worklist.size; i++){
                WorkObjectDTO wto = worklist.get(i);
                SimpleObject obj = SimpleObjectLoader.BuildPartial(wto.tID);
                if(obj.classificationType == ObjectClassificationType.NPC) {
                    // An NPC's wait comes only from its position in this queue, unlike
                    // BuildfromPurchase, which also adds the item's own interval.
                    int sumfrombacklog = Singletons.ObjectMapHelper.GetCurrentMinionTransitCountByPositionInQueue(worklist, i);
                    Gdx.app.log("minionbacklog from server", ""+ sumfrombacklog * 15L);
                    wto.clienttimestampLong = BuildDeliveryTimeMinions(sumfrombacklog).getTime();
                } else{
                    wto.clienttimestampLong = BuildDeliveryTime(wto).getTime();
                }
            }
        }

    }

}
