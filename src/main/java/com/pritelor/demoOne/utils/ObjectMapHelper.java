/*
 * Turns a cached catalogue of object specs (an ObjectMapListDTO read from the cache under
 * "purchaselist") and the current game's placed objects, groups and work queue into display
 * objects and purchase or upgrade decisions. Specs link to parents through ptID matching another
 * spec's tID, and the ancestry walks (GetBaseObject, ObjectOrParentsContaintID) feed the
 * requirement checks in PassRequirement, which in turn drive PurchaseList and UpgradeList. Many
 * counters classify work-queue entries by building each one into a SimpleObject through
 * BaseObjectHelper and SimpleObjectLoader and testing for NPC or WALLorBUILDING. The catalogue
 * field must be loaded before the methods that iterate it directly, and the cap list MaxObjects
 * only reflects the most recent PurchaseList pass.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonWriter;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.GroupObjectDTO;
import com.pritelor.demoOne.domainobjects.ObjectMapListDTO;
import com.pritelor.demoOne.domainobjects.ObjectMapSpecDTO;
import com.pritelor.demoOne.domainobjects.ObjectMapSpecRequirementsDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.domainobjects.WorkObjectDTO;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;

import java.util.ArrayList;

public class ObjectMapHelper {

    /**
     * Catalogue shared by every spec lookup here. It is set by UpdatePurchaseData,
     * BuildPurchaseLevel1Object, PurchaseAnother and UpgradeAnother, and lazily by GettID.
     * GetBaseObject, GetObjectMapChildrenbyParenttID, GetParentObjecttID and BuildPurchaseList
     * read it without loading it, so one of those loaders has to run first.
     */
    ObjectMapListDTO purchaselstV2 = null;

    /**
     * NPC caps collected while checking purchase requirements: PurchaseList clears it,
     * PassRequirement appends an entry holding requirement.mqty, and FindMaxMinionCount sums
     * entries by tID, so two entries of count 5 for one tID report 10.
     */
    ArrayList<GroupObjectDTO> MaxObjects = new ArrayList<GroupObjectDTO>();




    /**
     * Builds a SimpleObject at the spec's own level and stamps the given id. It writes into base
     * when one is passed, so the caller's BaseObjectDTO is overwritten with catalogue values;
     * otherwise it uses a fresh one. UpgradeList passes the ID of the object being upgraded, and
     * GetSimpleObjectChildrenByParent passes an empty id.
     */
    public SimpleObject BuildActual(ObjectMapSpecDTO objdto, String id, BaseObjectDTO base)
    {
        SimpleObject value = new SimpleObject();

        if(base == null)
            value.baseObject = new BaseObjectDTO();
        else
            value.baseObject = base;


        if(objdto == null)
        {
            Gdx.app.log("Error ", id);
        }

        value.PrettyName = Singletons.LanguageHelper.GetTranslated(objdto.trn,objdto.lvln);
        value.sizeWidth = objdto.w;
        value.sizeHieght =  objdto.h;
        value.attack = objdto.ap;
        value.attackRange = objdto.ar;
        value.animationtiminginitial = 0f;
        // Health starts full, with current and maximum both taken from the spec's hp.
        value.currentHealth =objdto.hp;
        value.maxHeath = objdto.hp;
        value.defence = objdto.dp;
        value.PendingState = objdto.pgst;
        value.objTexture = Singletons.TextureDict.get(objdto.typ);
        value.classificationType = objdto.ctyp;
        value.speed = objdto.sp;
        // Catalogue values go onto baseObject so they travel with the stored object. Unlike
        // BuildPurchaseLevel1Object, the level here comes from the spec and the tID is the spec's
        // own.
        value.baseObject.Type = objdto.typ;
        value.baseObject.ID = id;
        value.baseObject.HasPendingType = objdto.pgs;
        value.baseObject.cost = objdto.cst;
        value.baseObject.oilcost = objdto.ocst;
        value.baseObject.accinterval = objdto.arr;
        value.baseObject.accval = objdto.av;
        value.baseObject.interval = objdto.ti;
        value.baseObject.level = objdto.lvl;
        value.baseObject.tID = objdto.tID;
        value.description = Singletons.LanguageHelper.GetTranslated(objdto.trdesc, objdto.desc);

        // White is the default; the spec's RGBA replaces it only when some channel is nonzero. An
        // all-zero spec colour therefore reads as unset: r=g=b=a=0 gives white, while a=1 alone
        // gives opaque black.
        value.color = new Color();
        value.color.set(Color.WHITE);
        if(objdto.a !=0 ||
                objdto.r != 0 ||
                objdto.b != 0 ||
                objdto.g != 0)
            value.color.set(objdto.r,objdto.g,objdto.b, objdto.a);



        return value;
    }



    /**
     * Follows ptID links upward until it reaches a spec whose ptID is empty, and returns that
     * spec. For C.ptID=B, B.ptID=A and A.ptID="", it returns A. If a ptID matches no tID in
     * purchaselstV2, base stays null and null is returned.
     */
    public ObjectMapSpecDTO GetBaseObject( ObjectMapSpecDTO current ) {
        ObjectMapSpecDTO base = null;
        if (!current.ptID.equals(""))
            {
                base = null;

                for (ObjectMapSpecDTO found : purchaselstV2.objs) {

                    if (found.tID.equals(current.ptID)) {
                        base = GetBaseObject(found);

                        break;
                    }
                }
            }
            else
            {
                base = current;
            }

        return base;
    }

    /**
     * Returns the requirements of the first child spec of parenttID (catalogue order), adjusted by
     * how many qualifying objects the player has idle and how many are in the work queue.
     * Requirements already met by idle objects alone are left out. With no children the result is
     * empty.
     */
    public  Array<ObjectMapSpecRequirementsDTO>  GetFirstChildRequirementsParent(String parenttID, boolean currentincludepurchase) {

        ArrayList<ObjectMapSpecDTO> children = GetObjectMapChildrenbyParenttID(parenttID);

        Array<ObjectMapSpecRequirementsDTO> outreqs = new Array<ObjectMapSpecRequirementsDTO>();

        if(children.size() > 0 )
        {
            ObjectMapSpecDTO child = children.get(0);

            // Works on a JSON copy, so the vqty rewrites below leave the cached catalogue entries
            // untouched.
            Array<ObjectMapSpecRequirementsDTO> reqs = CopyRequirments(child.reqs);

            for (ObjectMapSpecRequirementsDTO iter : reqs) {

                // qty counts idle placed objects that meet the requirement; transitqty, below,
                // counts those still in the work queue.
                int qty = PassReqByBaseObjectList(iter);

                if(qty < iter.vqty)
                {
                    int transitqty = PassReqByWorkObjectList(iter);
                    // Met only once queued objects finish. Only with currentincludepurchase is it
                    // reported, and then with the shortfall left after the idle ones: vqty=3,
                    // qty=1, transitqty=2 gives 3>=3, so it is reported with vqty=2.
                    if(qty + transitqty >= iter.vqty)
                    {
                        if(currentincludepurchase){
                            iter.vqty = iter.vqty - qty;
                            outreqs.add(iter);
                        }

                    }
                    else
                    {
                        // Still short even counting the queue. For vqty=5, qty=1, transitqty=2:
                        // with currentincludepurchase it is reported with vqty=2 (the queued
                        // count), but only if transitqty>0; without it, it is reported with
                        // vqty=5-1-2=2, but only if qty>0.
                        int requiredqty = iter.vqty;

                        if(currentincludepurchase)
                        {
                            if(transitqty > 0 )
                            {
                                iter.vqty = transitqty;
                                outreqs.add(iter);
                            }

                        }
                        else
                        {

                            if(qty > 0 )
                            {
                                iter.vqty = iter.vqty - qty - transitqty;
                                outreqs.add(iter);
                            }
                        }

                    }

                }
            }

        }

        return outreqs;
    }

    /**
     * Builds display objects for every direct child spec of parenttID through BuildActual, with an
     * empty id and a fresh BaseObjectDTO for each.
     */
    public ArrayList<SimpleObject> GetSimpleObjectChildrenByParent(String parenttID)
    {
        ArrayList<ObjectMapSpecDTO> children = GetObjectMapChildrenbyParenttID(parenttID);

        ArrayList<SimpleObject> outobjs = new ArrayList<SimpleObject>();

        for(ObjectMapSpecDTO child : children)
        {
            SimpleObject obj = BuildActual(child, "", null);

            outobjs.add(obj);
        }

        return outobjs;
    }


    /**
     * Linear scan for specs whose ptID equals parenttID, kept in catalogue order. An empty
     * parenttID returns an empty list instead of matching the root specs, whose ptID is empty.
     */
    public ArrayList<ObjectMapSpecDTO> GetObjectMapChildrenbyParenttID(String parenttID)
    {
        ArrayList<ObjectMapSpecDTO> outs = new ArrayList<ObjectMapSpecDTO>();

        if(!parenttID.equals(""))
        {
            for(ObjectMapSpecDTO child : purchaselstV2.objs)
            {
                if(child.ptID.equals(parenttID))
                    outs.add(child);
            }

        }

        return outs;
    }

    /**
     * Returns the ptID of the first spec whose tID equals childID. The result is "" for a root
     * spec and null when childID is empty or not found, so callers must tell those two apart.
     */
    public String GetParentObjecttID(String childID)
    {

        String parenttID = null;

        if(!childID.equals("")) {

            for (ObjectMapSpecDTO iter : purchaselstV2.objs) {
                if (iter.tID.equals(childID)) {
                    parenttID = iter.ptID;
                    break;
                }
            }

        }

        return  parenttID;

    }


    /**
     * Builds a level-1 purchase preview for the root spec of objmsp. It reloads the catalogue
     * first so GetBaseObject walks current data. It returns null when the parent chain breaks. No
     * ID is set, and tID and stats come from the root spec, not from objmsp.
     */
    SimpleObject BuildPurchaseLevel1Object(ObjectMapSpecDTO objmsp)
    {


        purchaselstV2 = Singletons.CacheHelper.GetObject("purchaselist", ObjectMapListDTO.class);

        SimpleObject value = new SimpleObject();

        ObjectMapSpecDTO  iter = GetBaseObject(objmsp);

        if(iter == null)
        {
            value = null;
        }
        else
        {
            value.baseObject = new BaseObjectDTO();

            value.sizeWidth = iter.w;
            value.sizeHieght =  iter.h;
            value.attack = iter.ap;
            value.attackRange = iter.ar;
            value.animationtiminginitial = 0f;
            value.currentHealth =iter.hp;
            value.maxHeath = iter.hp;
            value.defence = iter.dp;
            value.PendingState = iter.pgst;
            value.classificationType = iter.ctyp;
            value.baseObject.Type = iter.typ;
            value.baseObject.tID = iter.tID;
            value.baseObject.HasPendingType = iter.pgs;
            value.baseObject.cost = iter.cst;
            value.baseObject.oilcost = iter.ocst;
            value.baseObject.accinterval = iter.arr;
            value.baseObject.accval = iter.av;
            value.baseObject.interval = iter.ti;
            value.baseObject.level = 1;
            value.objTexture = Singletons.TextureDict.get(iter.typ);
            value.PrettyName = Singletons.LanguageHelper.GetTranslated(iter.trn,iter.lvln);
            value.description = Singletons.LanguageHelper.GetTranslated(iter.trdesc, iter.desc);

            value.color = new Color();
            value.color.set(Color.WHITE);
            if(iter.a !=0 ||
                    iter.r != 0 ||
                    iter.b != 0 ||
                    iter.g != 0)
                value.color.set(iter.r,iter.g,iter.b, iter.a);
        }

        return value;
    }

    public void UpdatePurchaseData(){
        purchaselstV2 = Singletons.CacheHelper.GetObject("purchaselist", ObjectMapListDTO.class);
    }

    /**
     * True when any object in the freshly built purchase list has this type. Building that list
     * runs PurchaseList, which also clears and rebuilds MaxObjects.
     */
    public boolean PurchaseAnother(ObjectType type)
    {

        boolean has = false;

        purchaselstV2 = Singletons.CacheHelper.GetObject("purchaselist", ObjectMapListDTO.class);

        ArrayList<SimpleObject> purchaseList = PurchaseList(Singletons.CacheHelper.GetObject("purchaselist", ObjectMapListDTO.class));

        for(SimpleObject object : purchaseList) {

            if(type == object.baseObject.Type){
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * True when any object offered by UpgradeList for the reloaded catalogue has this type.
     */
    public boolean UpgradeAnother(ObjectType type)
    {
        boolean has = false;

        purchaselstV2 = Singletons.CacheHelper.GetObject("purchaselist", ObjectMapListDTO.class);

        ArrayList<SimpleObject> list = UpgradeList(purchaselstV2);

        for(SimpleObject object : list) {

            if(type == object.baseObject.Type){
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * Deep copy by serialising to JSON and parsing it back, so the result shares no objects with
     * reqs. It switches the shared Singletons.json writer to plain JSON output before writing.
     */
    public  Array<ObjectMapSpecRequirementsDTO>  CopyRequirments(Array<ObjectMapSpecRequirementsDTO> reqs)
    {
        Singletons.json.setOutputType(JsonWriter.OutputType.json);
        String out = Singletons.json.toJson(reqs);
        return Singletons.json.fromJson(Array.class, out);
    }

    /**
     * Finds a spec by exact tID; the first match wins and null means none. If the catalogue has
     * never been loaded it is fetched with GetSoftObject rather than GetObject.
     */
    public ObjectMapSpecDTO GettID(String tID) {

        if(purchaselstV2 == null) {
            purchaselstV2 =  Singletons.CacheHelper.GetSoftObject("purchaselist", ObjectMapListDTO.class);
        }

        ObjectMapSpecDTO out = null;

        for(ObjectMapSpecDTO iter : purchaselstV2.objs) {

            if (iter.tID.equals(tID)) {
                out = iter;
                break;
            }
        }
        return out;
    }

    /**
     * Matches on template tID, not on type. It returns the first placed object with that tID whose
     * ID is not the ObjectID of any work-queue entry. UpgradeList passes a spec's ptID here to
     * find an idle instance of the parent template.
     */
    public BaseObjectDTO FindObjectToUpgradeByType(String tID)
    {

        BaseObjectDTO out = null;

        for(BaseObjectDTO iter : Singletons.currentGame.BaseObjectList)
        {

            boolean inprog = false;
            for(WorkObjectDTO iteritem : Singletons.currentGame.WorkList)
            {
                if(iteritem.ObjectID.equals(iter.ID)){
                    inprog = true;
                }
            }

            if(!inprog)
            if(iter.tID.equals(tID))
            {
                out = iter;
                break;
            }
        }

        return out;

    }


    /**
     * Sums the caps recorded in MaxObjects for tID. It returns 0 when PassRequirement has recorded
     * none since the last PurchaseList.
     */
    public int FindMaxMinionCount(String tID)
    {
        int count = 0;

        for(GroupObjectDTO iter : MaxObjects)
        {
            if(iter.baseObject.tID.equals(tID))
            {
                    count = iter.count + count;
            }
        }

        return count;

    }

    /**
     * Oil capacity is the sum of the spec av of each oilstorage and flag object, looked up through
     * Singletons.ObjectMapHelper. For example, two oilstorage at av=1000 plus one flag at av=500
     * gives 2500.
     */
    public int FindMaxOilStorage()
    {
        int count = 0;

        for (BaseObjectDTO base : Singletons.currentGame.BaseObjectList)
        {
            if(base.Type == ObjectType.oilstorage)
                count  = count + Singletons.ObjectMapHelper.GettID(base.tID).av;


            if(base.Type   == ObjectType.flag)
                count  = count + Singletons.ObjectMapHelper.GettID(base.tID).av;

        }

        return count;
    }

    /**
     * Gold capacity uses the same sum over goldstorage objects. Flags also add their av here, so
     * each flag raises both the oil and the gold limit.
     */
    public int FindMaxGoldStorage()
    {
        int count = 0;

        for (BaseObjectDTO base : Singletons.currentGame.BaseObjectList)
        {
            if(base.Type == ObjectType.goldstorage)
            {
                count  = count + Singletons.ObjectMapHelper.GettID(base.tID).av;
            }
            if(base.Type   == ObjectType.flag)
                count  = count + Singletons.ObjectMapHelper.GettID(base.tID).av;

        }

        return count;
    }

    /**
     * True when TestttID equals rootobject or any ancestor reached through ptID links. With
     * C.ptID=B and B.ptID=A, testing B from C is true, while testing C from A is false. A null or
     * empty argument gives false.
     */
    boolean ObjectOrParentsContaintID(String rootobject, String TestttID )
    {
        boolean hit = false;
        if(rootobject != null && TestttID != null) {
            if(!rootobject.equals("") && !TestttID.equals("")) {
                ObjectMapSpecDTO root = GettID(rootobject);
                if (!root.tID.equals(TestttID)) {
                    for (ObjectMapSpecDTO iter : purchaselstV2.objs) {
                        if (iter.tID.equals(root.ptID)) {
                            hit = ObjectOrParentsContaintID(iter.tID, TestttID);
                            break;
                        }
                    }
                } else
                    hit = true;
            }
        }

        return hit;
    }

    /**
     * Counts every idle placed object whose template is, or descends from, req.tID and whose level
     * is at least req.vlvl. The count is not capped at vqty, so callers compare it themselves.
     */
    public int PassReqByBaseObjectList(ObjectMapSpecRequirementsDTO req)
    {

        int qty = 0;

        for (BaseObjectDTO iter : Singletons.currentGame.BaseObjectList) {
            if (ObjectOrParentsContaintID(iter.tID, req.tID) && !InTransit(iter.ID))
            {
                if(iter.level >= req.vlvl)
                qty  = qty + 1;

                if(qty >= req.vqty)
                {
                }
            }
        }

        return qty;
    }

    /**
     * Counterpart of PassReqByBaseObjectList that counts only matching objects currently
     * referenced by a work-queue entry.
     */
    public int PassReqByWorkObjectList(ObjectMapSpecRequirementsDTO req)
    {

        int qty = 0;

        for (BaseObjectDTO iter : Singletons.currentGame.BaseObjectList) {
            if (ObjectOrParentsContaintID(iter.tID, req.tID)  &&
                    iter.level >= req.vlvl && InTransit(iter.ID))
            {
                qty  = qty + 1;
            }
        }

        return qty;
    }


    /**
     * True as soon as one transportpod is placed; CurrentPlayerHasTransport gives the same answer
     * without stopping early.
     */
    public boolean CanPurchaseMinion()
    {
        boolean hastrasnport = false;

        for(BaseObjectDTO base : Singletons.currentGame.BaseObjectList)
        {

                if (base.Type == ObjectType.transportpod) {
                    hastrasnport = true;
                    break;
                }
        }

        return hastrasnport;
    }

    /**
     * True when any work entry builds into an NPC. A null work list counts as empty.
     */
    public boolean HasMinionInTransit(){
    if(Singletons.currentGame.WorkList != null) {
        for (WorkObjectDTO iteritem : Singletons.currentGame.WorkList) {

            BaseObjectDTO working = Singletons.BaseObjectHelper.Build(iteritem);

            SimpleObject work = SimpleObjectLoader.Build(working);

            if (work.classificationType == ObjectClassificationType.NPC)
                return true;

        }

        return false;

    }
    else
    {
        return false;
    }
}


    /**
     * Counts NPC entries in the work queue. Unlike HasMinionInTransit, it has no null check, so
     * WorkList must be set.
     */
    public int GetCurrentMinionsInTransit() {

        int count = 0;
        for(WorkObjectDTO iteritem : Singletons.currentGame.WorkList) {

            BaseObjectDTO working = Singletons.BaseObjectHelper.Build(iteritem);

            SimpleObject work = SimpleObjectLoader.Build(working);

            if(work.classificationType ==  ObjectClassificationType.NPC)
            count = count + 1;

        }

        return count;
    }


    /**
     * Group count for tID plus queued NPC entries with the same tID. For a group count of 4 and
     * two such entries it returns 6. It returns 0 whenever no group with this tID exists, even if
     * some are queued.
     */
    public int GetAllMinionIncludingTransitCountBytID(String tID)
    {
        GroupObjectDTO found = GetGroupObjectBytID(tID);

        int qty = 0;

        if(found == null)
        {
            qty = 0;
        } else {

            qty = found.count;

            if(Singletons.currentGame.WorkList != null) {
                for (WorkObjectDTO iteritem : Singletons.currentGame.WorkList) {
                    BaseObjectDTO working = Singletons.BaseObjectHelper.Build(iteritem);
                    SimpleObject work = SimpleObjectLoader.Build(working);
                    if (work.classificationType == ObjectClassificationType.NPC)
                        if (work.baseObject.tID.equals(tID))
                            qty = qty + 1;
                }
            }

        }

        return qty;
    }

    /**
     * Counts only queued NPC entries with this tID. The group lookup only gates the count: with no
     * matching group it returns 0.
     */
    public int GetAllMinionInTransitCountBytID(String tID)
    {
        GroupObjectDTO found = GetGroupObjectBytID(tID);

        int qty = 0;

        if(found == null)
        {
            qty = 0;
        } else {


            if(Singletons.currentGame.WorkList != null) {
                for (WorkObjectDTO iteritem : Singletons.currentGame.WorkList) {
                    BaseObjectDTO working = Singletons.BaseObjectHelper.Build(iteritem);
                    SimpleObject work = SimpleObjectLoader.Build(working);
                    if (work.classificationType == ObjectClassificationType.NPC)
                        if (work.baseObject.tID.equals(tID))
                            qty = qty + 1;
                }
            }

        }

        return qty;
    }

    /**
     * Total queued NPC time for the current game's whole work list.
     */
    public int GetCurrentMinionTransitCount()
    {
        //get current trasport
        return GetCurrentMinionTransitCount(Singletons.currentGame.WorkList);

    }

    /**
     * Sums baseObject.interval over NPC entries, giving total time rather than a count. NPC
     * intervals of 30 and 45 with one building entry give 75.
     */
    public int  GetCurrentMinionTransitCount(Array<WorkObjectDTO> ques)
    {
        //get current trasport
        int inTimeCount = 0;

        for(WorkObjectDTO iteritem : ques)
        {
            BaseObjectDTO working = Singletons.BaseObjectHelper.Build(iteritem);

            SimpleObject work = SimpleObjectLoader.Build(working);

            if(work.classificationType ==  ObjectClassificationType.NPC)
            {
                inTimeCount  = inTimeCount + work.baseObject.interval;

                int interval = work.baseObject.interval;
            }
        }

        return inTimeCount;

    }


    /**
     * Same sum, but it stops after index postion, inclusive. With NPC intervals 30, 45 and 60,
     * postion=1 gives 75. A negative or past-end position sums the whole queue.
     */
    public int  GetCurrentMinionTransitCountByPositionInQueue(Array<WorkObjectDTO> ques, int postion)
    {
        //get current trasport
        int inTimeCount = 0;


        for(int i =0; i < ques.size; i++) {
            WorkObjectDTO iteritem = ques.get(i);
            BaseObjectDTO working = Singletons.BaseObjectHelper.Build(iteritem);

            SimpleObject work = SimpleObjectLoader.Build(working);

            if (work.classificationType == ObjectClassificationType.NPC) {
                inTimeCount = inTimeCount + work.baseObject.interval;

                int interval = work.baseObject.interval;

            }
            if (postion == i)
                break;
        }

        return inTimeCount;

    }

    /**
     * Free ships are the placed transportships minus the transportship entries in the queue.
     * Transport is refused when that number is no more than the queued WALLorBUILDING entries: 3
     * ships, 1 queued ship and 2 queued buildings gives 2<=2, so false.
     */
    public boolean CanTransportObject()
    {

        boolean can = true;


        int usable_ships = 0;

        for(BaseObjectDTO base : Singletons.currentGame.BaseObjectList)
        {
            if(base.Type == ObjectType.transportship)
                usable_ships = usable_ships + 1;
        }

        for(WorkObjectDTO wkd: Singletons.currentGame.WorkList)
        {
            if(wkd.Type  == ObjectType.transportship)
                usable_ships = usable_ships - 1;
        }

        int trasport_objects = 0;
        for(WorkObjectDTO object : Singletons.currentGame.WorkList)
        {
            SimpleObject work = SimpleObjectLoader.Build(Singletons.BaseObjectHelper.Build(object));

            if(work.classificationType == ObjectClassificationType.WALLorBUILDING)
                trasport_objects = trasport_objects + 1;
        }

        if(usable_ships <= trasport_objects)
            can = false;

        return can;

    }

    /**
     * True when any object offered for upgrade has a template equal to, or descending from, tID.
     * It uses purchaselstV2 as currently loaded.
     */
    public boolean HasUpgrades(String tID)
    {

        boolean has = false;

        ArrayList<SimpleObject> purchaseList = Singletons.ObjectMapHelper.UpgradeList(purchaselstV2);

        for(SimpleObject object : purchaseList) {

            if(ObjectOrParentsContaintID(object.baseObject.tID, tID)) {
                has = true;
                break;
            }
        }

        return has;


    }

    /**
     * Scans the whole work list for an entry whose ObjectID equals ID.
     */
    public boolean InTransit(String ID){
        boolean found = false;
        for(WorkObjectDTO iter: Singletons.currentGame.WorkList)
        {
            if(iter.ObjectID.equals(ID)){
                found = true;
            }
        }
        return found;
    }

    /**
     * Returns the requirements of obj that are not met, so an empty list means it passes. In
     * upgrade mode a spec with null reqs returns null, and UpgradeList skips it. In purchase mode
     * null reqs give an empty list, so the spec is purchasable.
     */
    private ArrayList<ObjectMapSpecRequirementsDTO> PassRequirement(ObjectMapSpecDTO obj, boolean upgrade) {

        ArrayList<ObjectMapSpecRequirementsDTO> out = new ArrayList<ObjectMapSpecRequirementsDTO>();

        if (obj.reqs != null || upgrade) {

            if(obj.reqs == null && upgrade )
            {
                out = null;
            }
            else
            {

                for (ObjectMapSpecRequirementsDTO requirement : obj.reqs) {

                    boolean ok = false;
                    int qty = 0;

                    // olvl counts placed objects whose template descends from requirement.tID and
                    // whose level is at least vlvl, and sets ok once the count reaches vqty. plvl
                    // leaves ok false, so a plvl requirement always ends up in out.
                    switch (requirement.typ) {

                        case olvl:
                            qty = 0;

                            for (BaseObjectDTO exist : Singletons.currentGame.BaseObjectList) {
                                if (ObjectOrParentsContaintID(exist.tID, requirement.tID)) {

                                    // A queued object counts only if its parent template also
                                    // descends from requirement.tID. With requirement tID A, a
                                    // queued object of template A (ptID "") is skipped, while one
                                    // of template B (ptID A) still counts.
                                    if (InTransit(exist.ID)) {


                                        if (!ObjectOrParentsContaintID(GettID(exist.tID).ptID, requirement.tID)) {

                                            continue;
                                        }
                                    }


                                    if (exist.level >= requirement.vlvl)
                                        qty++;


                                    if (qty >= requirement.vqty)
                                        ok = true;
                                }
                            }
                            break;
                        case plvl:

                            break;

                    }

                    // Purchase mode then applies caps. For buildings it counts placed objects of
                    // the same ObjectType and blocks once mqty is reached: with mqty=2 and two
                    // walls placed, ok becomes false.
                    if(!upgrade) {
                        //canpurchase
                        if (ok) {

                            if (obj.ctyp == ObjectClassificationType.WALLorBUILDING) {
                                qty = 0;
                                for (BaseObjectDTO existbyobjtype : Singletons.currentGame.BaseObjectList) {
                                    if (existbyobjtype.Type == obj.typ) {
                                        qty++;
                                        if (qty >= requirement.mqty) {
                                            ok = false;
                                            break;
                                        }
                                    }
                                }


                            }


                            // For NPCs it records the cap in MaxObjects, then adds queued entries
                            // of the type to the group count. With mqty=10, a group count of 8 and
                            // two queued gives 8, then 9, then 10, so ok becomes false. With no
                            // group of the type, the queue count starts from 0.
                            if (obj.ctyp == ObjectClassificationType.NPC) {
                                qty = 0;
                                // only the first group of this type is counted
                                for (GroupObjectDTO group : Singletons.currentGame.GroupObjectList) {
                                    if (group.baseObject.Type == obj.typ) {
                                        GroupObjectDTO maxGroup = new GroupObjectDTO();
                                        maxGroup.baseObject = new BaseObjectDTO();
                                        maxGroup.baseObject.Type = obj.typ;
                                        maxGroup.baseObject.tID = obj.tID;
                                        maxGroup.count = requirement.mqty;
                                        MaxObjects.add(maxGroup);

                                        qty = qty + group.count;
                                        if (qty >= requirement.mqty) {
                                            ok = false;
                                            break;
                                        } else {
                                            ok = true;
                                            break;
                                        }

                                    }
                                }


                                for (WorkObjectDTO existwork : Singletons.currentGame.WorkList) {
                                    if (existwork.Type == obj.typ) {
                                        qty++;
                                        if (qty >= requirement.mqty) {
                                            ok = false;
                                            break;
                                        }
                                    }
                                }

                            }

                        }
                    }
                    else
                    {
                        //upgrade

                        if (obj.ctyp == ObjectClassificationType.WALLorBUILDING) {
                            // Upgrade mode caps buildings by exact tID: once mqty placed objects
                            // already carry obj.tID, ok becomes false and the requirement is
                            // reported.
                            qty = 0;
                            for (BaseObjectDTO existbyobjtype : Singletons.currentGame.BaseObjectList) {
                                if (existbyobjtype.tID.equals( obj.tID)) {
                                    qty++;
                                    if (qty >= requirement.mqty) {
                                        ok = false;
                                        break;
                                    }
                                }
                            }


                        }
                        else
                        {
                            // A non-building spec with any requirement is added here, so it cannot
                            // pass in upgrade mode.
                            out.add(requirement);
                        }

                    }



                    if (!ok) {
                        out.add(requirement);
                    }
                }

            }

        }



        return out;
    }

    /**
     * Builds the purchase list from purchaselstV2 as currently loaded, without reloading it.
     */
    public ArrayList<SimpleObject> BuildPurchaseList()
    {
      return PurchaseList(purchaselstV2);
    }

    /**
     * Clears MaxObjects, then checks each spec in catalogue order. For every spec whose
     * requirements all pass, it builds the level-1 preview of its root spec. Only the first
     * preview per ObjectType is kept, so later passing specs whose root has the same type are
     * dropped. It logs each spec's lvln with a running index.
     */
    public ArrayList<SimpleObject> PurchaseList(ObjectMapListDTO basedata) {

        MaxObjects.clear();

        ArrayList<SimpleObject> list = new ArrayList<SimpleObject>();

        int i   = 0;

        for (ObjectMapSpecDTO obj : basedata.objs) {

            Gdx.app.log(obj.lvln, " " + i++);
            if (PassRequirement(obj,  false).size() == 0) {

                SimpleObject runt = BuildPurchaseLevel1Object(obj);

                boolean isInList = false;

                for(SimpleObject exists : list)
                {
                    if(exists.baseObject.Type == runt.baseObject.Type)
                    {
                        isInList = true;
                    }
                }


                if(!isInList)
                list.add(runt);
            }
        }

        return list;
    }

    /**
     * For each spec that passes the upgrade checks, it looks for an idle placed object of the
     * parent template (obj.ptID) and builds the upgraded view stamped with that object's ID. Specs
     * with no idle parent instance are skipped.
     */
    public ArrayList<SimpleObject> UpgradeList(ObjectMapListDTO basedata) {
        ArrayList<SimpleObject> list = new ArrayList<SimpleObject>();

        for (ObjectMapSpecDTO obj : basedata.objs) {

            ArrayList<ObjectMapSpecRequirementsDTO> passing = PassRequirement(obj,true);

            if (passing != null && passing.size() == 0) {

                BaseObjectDTO found = FindObjectToUpgradeByType(obj.ptID);

                if(found != null)
                list.add(BuildActual(obj, found.ID, null));
            }
        }

        return list;
    }

    /**
     * Total units across all groups; a null group list gives 0.
     */
    public int GetCurrentPlayerMinionCount()
    {
        int size = 0;
        if(Singletons.currentGame.GroupObjectList != null) {
            for (int i = 0; i < Singletons.currentGame.GroupObjectList.size; i++) {
                GroupObjectDTO group = Singletons.currentGame.GroupObjectList.get(i);
                size = size + group.count;
            }
        }
        return size;
    }

    public boolean CurrentPlayerHasTransport()
    {
        boolean has = false;

        for(int i=0; i < Singletons.currentGame.BaseObjectList.size;i++)
        {
            BaseObjectDTO rt = Singletons.currentGame.BaseObjectList.get(i);

            if(rt.Type == ObjectType.transportpod)
                has = true;
        }

        return has;
    }


    /**
     * True as soon as one teamstargate object is placed.
     */
    public boolean DoesPlayerHaveTeamSatalite()
    {
        boolean has = false;

        for(int i=0; i < Singletons.currentGame.BaseObjectList.size;i++)
        {
            BaseObjectDTO rt = Singletons.currentGame.BaseObjectList.get(i);

            if(rt.Type == ObjectType.teamstargate)
            {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * Counts WALLorBUILDING entries in the work queue; a null work list gives 0.
     * HasObjectsInTransit is the yes/no form.
     */
    public int ObjectsInTransitCount() {

        int qty = 0;
        if(Singletons.currentGame.WorkList != null){

        for(WorkObjectDTO iteritem : Singletons.currentGame.WorkList)
        {
            BaseObjectDTO working = Singletons.BaseObjectHelper.Build(iteritem);

            SimpleObject obj = SimpleObjectLoader.Build(working);

            if(obj.classificationType ==  ObjectClassificationType.WALLorBUILDING)
                qty = qty + 1;
        }
        }
        return qty;
    }

    public boolean HasObjectsInTransit() {

        if(Singletons.currentGame.WorkList != null) {
            for (WorkObjectDTO iteritem : Singletons.currentGame.WorkList) {

                BaseObjectDTO working = Singletons.BaseObjectHelper.Build(iteritem);

                SimpleObject obj = SimpleObjectLoader.Build(working);

                if (obj.classificationType == ObjectClassificationType.WALLorBUILDING)
                    return true;

            }
        }

        return false;
    }


    public GroupObjectDTO GetGroupObjectBytID(String tID)
    {
        int maxcount = Singletons.ObjectMapHelper.FindMaxMinionCount(tID);

        GroupObjectDTO dto = null;
        // Returns the first group whose baseObject.tID equals tID, or null when none matches.
        for(int ix=0; ix < Singletons.currentGame.GroupObjectList.size;ix++) {
            if (Singletons.currentGame.GroupObjectList.get(ix).baseObject.tID.equals(tID)) {
                dto = Singletons.currentGame.GroupObjectList.get(ix);
                break;
            }
        }

        return dto;
    }


}
