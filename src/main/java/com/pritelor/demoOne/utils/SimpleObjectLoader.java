/*
 * Turns saved player data into the SimpleObject list the game works with, and sets wall directions
 * afterwards. Build(PlayerDTO) walks the player's base objects, grouped objects and work list,
 * handing each DTO to Build(BaseObjectDTO). That method asks Singletons.ObjectMapHelper for the
 * type spec and the actual object, then layers position, a random animation start and a starting
 * direction on top. Copy, Clone and CopyPlayer produce separate DTO instances, which gives each
 * expanded group member its own DTO. Once the list exists, UpdateWalls sets each wall or
 * building's direction from its neighbours, and GetSimpleObjectsByType and GetPointsByType filter
 * the list by classification.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonWriter.OutputType;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.GroupObjectDTO;
import com.pritelor.demoOne.domainobjects.ObjectMapSpecDTO;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.domainobjects.WorkObjectDTO;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;

import java.util.ArrayList;
import java.util.List;

public class SimpleObjectLoader {

   /**
    * Field-by-field copy of ID, level, Type, position, tID, interval and HasPendingType into a new
    * DTO. PendingStateCoutdown and any other fields are not carried over. Build(PlayerDTO) uses it
    * so each member of a group gets its own DTO.
    */
   @SuppressWarnings("null")
public static BaseObjectDTO Copy(BaseObjectDTO thing)
   {
	   BaseObjectDTO tnew= new BaseObjectDTO();
	   
	   tnew.ID=thing.ID;
	   tnew.level = thing.level;
	   tnew.Type=thing.Type;
	   tnew.x=thing.x;
	   tnew.y=thing.y;
	   tnew.tID=thing.tID;
	   tnew.interval=thing.interval;
	   tnew.HasPendingType=thing.HasPendingType;
	   return tnew;
   }
   /**
    * Deep copy made by serialising to JSON and parsing it back, so the result shares no nested
    * objects with the input, but only what the Json serializer writes survives. Setting the output
    * type changes the shared Singletons.json instance, and that setting stays in place for every
    * later caller.
    */
   public static PlayerDTO CopyPlayer(PlayerDTO playerdto)
   {
	   
	   Singletons.json.setOutputType(OutputType.json);
	   String playerJson=Singletons.json.toJson(playerdto);
	   return Singletons.json.fromJson(PlayerDTO.class, playerJson);
   }
   /**
    * Same field copy as Copy, except HasPendingType is not copied, so the new DTO keeps whatever
    * value BaseObjectDTO starts with.
    */
   public static BaseObjectDTO Clone(BaseObjectDTO thing)
   {
	   BaseObjectDTO tnew= new BaseObjectDTO();
	   tnew.tID=thing.tID;
	   tnew.ID=thing.ID;
	   tnew.level=thing.level;
	   tnew.Type=thing.Type;;
	   tnew.x=thing.x;
	   tnew.y=thing.y;
	   tnew.interval=thing.interval;
		  return tnew;
	   
   }
	/**
	 * Returns a new list of the items whose classification equals p, in input order. It is empty
	 * when nothing matches, and the input list is left unchanged.
	 */
	public static List<SimpleObject> GetSimpleObjectsByType(List<SimpleObject> items,ObjectClassificationType p)
	{
		List<SimpleObject> despics = new ArrayList<SimpleObject>();
		for (SimpleObject sobj : items) {
			if (sobj.classificationType == p) {
				despics.add(sobj);
			}
		}
		return despics;

	}
	/**
	 * Like GetSimpleObjectsByType but yields positions. They are taken from baseObject.x/y rather
	 * than the SimpleObject's own x/y, which Build sets separately.
	 */
	public static List<Point> GetPointsByType(List<SimpleObject> items,ObjectClassificationType p)
	{
		List<Point> despics = new ArrayList<Point>();
		for (SimpleObject sobj : items) {
			if (sobj.classificationType ==p) {
				despics.add(new Point(sobj.baseObject.x,sobj.baseObject.y));
			}
		}
		return despics;
	}
	
   // Walls and buildings are added last, after all other objects.
   public static List<SimpleObject> Build(PlayerDTO player)
	{
		// Order of the result: non-wall base objects, then group copies of any classification,
		// then NPC work objects, then walls and buildings. A null player or a null BaseObjectList
		// yields an empty list.
		ArrayList<SimpleObject> newlist = new ArrayList<SimpleObject>();
		if (player != null && player.BaseObjectList != null) {
	
			// This first pass builds every base object but keeps only the non-walls. The last loop
			// builds the same DTOs again and keeps only the walls, so each base object is built
			// twice and each kept copy draws its own random animation start.
			for (BaseObjectDTO base : player.BaseObjectList) {
				SimpleObject job = SimpleObjectLoader.Build(base);
				
				if(job.classificationType != ObjectClassificationType.WALLorBUILDING)
					{
					newlist.add(job);
					}
			}
			for (GroupObjectDTO gobj : player.GroupObjectList) {
				
				// Expands a group into count objects, each built from its own Copy of the
				// template. A count of 3 gives three SimpleObjects, while 0 or a negative count
				// adds none.
				for(int x=0;x<gobj.count;x++)
				{
					BaseObjectDTO tbo=Copy(gobj.baseObject);
					
					
					SimpleObject job = SimpleObjectLoader.Build(tbo );
					newlist.add(job);
				}
				// Logs the template tID with the expansion count, once per group.
				Gdx.app.log(gobj.baseObject.tID," - "+ gobj.count );
			}
			if (player.WorkList != null) {
				for (WorkObjectDTO worke : player.WorkList) {
					// Each work entry is first turned into a BaseObjectDTO by BaseObjectHelper.
					// Any entry that builds into something other than an NPC is dropped.
					SimpleObject job = SimpleObjectLoader.Build(Singletons.BaseObjectHelper.Build(worke));
					if(job.classificationType == ObjectClassificationType.NPC)
					{
						newlist.add(job);
						Gdx.app.log("WorkObject "," - "+ worke.tID);
					}
					
				}
			}
			for (BaseObjectDTO base1 : player.BaseObjectList) 
			{
				SimpleObject job1 = SimpleObjectLoader.Build(base1);
				
				if(job1.classificationType == ObjectClassificationType.WALLorBUILDING)
					{
					newlist.add(job1);
					}
			}
			
		}
		return newlist;

	}

   /**
    * Builds an object from a type id alone. The id is used both for the spec lookup and as the
    * object's ID, no base DTO is passed, and no position is set here.
    */
   public static SimpleObject BuildPartial(String ids)
   {
	   ObjectMapSpecDTO ominfo=Singletons.ObjectMapHelper.GettID(ids  );
	  SimpleObject thO= Singletons.ObjectMapHelper.BuildActual(ominfo,ids,null);
	  thO.FromPosition = new Point();
	  // Random animation offset from 1.0 to 20.9 in steps of 0.1; for example, nextInt returning
	  // 57 gives 1 + 5.7 = 6.7.
	  thO.animationtiminginitial = (1 + (Singletons.Rand.nextInt(200)*0.1f));
			
			thO.direction = Direction.down;
			if(thO.baseObject == null)
				thO.baseObject.HasPendingType = false;
	  return thO;
   }
   
   public static SimpleObject Build(BaseObjectDTO base)
   {
	   // The spec lookup uses the type id tID, while the instance is created under base.ID with
	   // base passed along.
	   ObjectMapSpecDTO ominfo=Singletons.ObjectMapHelper.GettID(base.tID  );
	  SimpleObject thO= Singletons.ObjectMapHelper.BuildActual(ominfo,base.ID,base);
	  // The position comes from the DTO and replaces whatever BuildActual set on the SimpleObject.
	  thO.x=base.x;
	  thO.y=base.y;
	  thO.FromPosition = new Point();
	  // Same 1.0 to 20.9 offset as BuildPartial, drawn fresh on each call.
	  thO.animationtiminginitial = (1 + (Singletons.Rand.nextInt(200)*0.1f));
			
			thO.direction = Direction.down;
			
		if(base!=null)
		{		
			// Storage and well objects keep the position and countdown BuildActual gave their
			// baseObject. Every other type takes x, y and PendingStateCoutdown from the DTO.
			if  (base.Type!=ObjectType.storage && base.Type!=ObjectType.well)
			{
			thO.baseObject.x=base.x;
			thO.baseObject.y=base.y;
			thO.baseObject.PendingStateCoutdown= base.PendingStateCoutdown; 
			}
			
			// Any positive countdown clears HasPendingType. A zero or negative countdown leaves it
			// as BuildActual set it.
			if(base.PendingStateCoutdown >  0 )
			{
				thO.baseObject.HasPendingType = false;
			}
		}	
	   return thO;
   }
	/**
	 * Fills in a SimpleObject from hard-coded per-type stats instead of the spec lookup. The DTO
	 * is attached by reference, so the random start positions written for NPC types also change
	 * the caller's DTO.
	 */
	public static SimpleObject Build_old(BaseObjectDTO  baseObject) {
		SimpleObject iw = new SimpleObject();
		iw.baseObject = baseObject;
		iw.x = baseObject.x;
		iw.y = baseObject.y;
		iw.FromPosition = new Point();
		iw.animationtiminginitial = (1 + (Singletons.Rand.nextInt(200)*0.1f));
		if(iw.baseObject == null)
		iw.baseObject.HasPendingType = false;
		// The default name is the enum's text. Each case below replaces it, and a type with no
		// case keeps it along with SimpleObject's defaults.
		iw.PrettyName = baseObject.Type.toString();
		switch (iw.baseObject.Type) {
		case villager:
			iw.PrettyName = "Big Head Ed";
			iw.attack = 5;
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.left;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.NPC;
			iw.sizeHieght = 1;
			iw.sizeWidth = 1;
			
			iw.objTexture = Singletons.TextureDict.get(ObjectType.villager);
			iw.needstarget = true;
			// NPC types get a random start position, written to both the SimpleObject and its DTO.
			// tgp is declared here and reused by the later cases because they share the switch
			// block.
			Point tgp = Singletons.Ults.GetRandonPositionOnStartV2(iw);
			iw.x = tgp.X;
			iw.y = tgp.Y;
			iw.baseObject.x = tgp.X;
			iw.baseObject.y = tgp.Y;

			break;
		case maiden:
			iw.PrettyName = "Valkyrie Val";
			iw.attack = 5;
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.left;
			iw.maxHeath = 50;
			iw.speed = 3;
			iw.classificationType = ObjectClassificationType.NPC;
			iw.sizeHieght = 1;
			iw.sizeWidth = 1;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.maiden);
			iw.needstarget = true;
			 tgp = Singletons.Ults.GetRandonPositionOnStartV2(iw);
			iw.x = tgp.X;
			iw.y = tgp.Y;
			iw.baseObject.x = tgp.X;
			iw.baseObject.y = tgp.Y;
			
			break;
			
		case wizard:
			iw.PrettyName = "Sniff'n Griffen";
			iw.attack = 5;
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.left;
			iw.maxHeath = 50;
			iw.speed = 3;
			iw.classificationType = ObjectClassificationType.NPC;
			iw.sizeHieght = 1;
			iw.sizeWidth = 1;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.wizard);
			iw.needstarget = true;
			 tgp = Singletons.Ults.GetRandonPositionOnStartV2(iw);
			iw.x = tgp.X;
			iw.y = tgp.Y;
			iw.baseObject.x = tgp.X;
			iw.baseObject.y = tgp.Y;
			
			break;
		case warrior:
			iw.attack = 5;
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.left;
			iw.maxHeath = 50;
			iw.speed = 2;
			iw.classificationType = ObjectClassificationType.NPC;
			iw.sizeHieght = 1;
			iw.sizeWidth = 1;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.warrior);
			iw.needstarget = true;
			 tgp = Singletons.Ults.GetRandonPositionOnStartV2(iw);
			iw.x = tgp.X;
			iw.y = tgp.Y;
			iw.baseObject.x = tgp.X;
			iw.baseObject.y = tgp.Y;
			
			iw.PrettyName = "Lance";
			break;

		case asteroid:
			iw.PrettyName = "asteroid";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			// sizeHieght and sizeWidth vary by type: 4 for the asteroid, 3 for the blue planet,
			// house, storage, transport ship and well, 1 for the column and NPCs, and 2 for the
			// rest.
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 4;
			iw.sizeWidth = 4;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.asteroid);
			// The asteroid and the blue planet start with HasPendingType set, while teamstargate
			// explicitly clears it.
			iw.baseObject.HasPendingType = true;
			break;
		case blueplanet:
			iw.PrettyName = "blue planet";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 3;
			iw.sizeWidth = 3;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.blueplanet);
			iw.baseObject.HasPendingType = true;
			break;
		case cannon:
			iw.PrettyName = "Pico Cannon";
			iw.currentHealth = 50;
			iw.defence = 1;
			// The cannon is the only type given an attack range, and it starts idle; UpdateWalls
			// also keeps it idle.
			iw.direction = Direction.idle;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 2;
			iw.sizeWidth = 2;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.cannon);
			iw.attack = 20;
			iw.attackRange = 2;
			break;
		case column:
			iw.PrettyName = "Wall";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 1;
			iw.sizeWidth = 1;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.column);
			break;
		case flag:
			iw.PrettyName = "Flag";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 2;
			iw.sizeWidth = 2;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.flag);
			break;
		case goldstorage:
			iw.PrettyName = "Gold Storage";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 2;
			iw.sizeWidth = 2;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.goldstorage);

			break;
		case house:
			iw.PrettyName = "Space Hut";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 3;
			iw.sizeWidth = 3;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.house);
			break;

		case mushroom:
			iw.PrettyName = "Dagtoshooms";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 2;
			iw.sizeWidth = 2;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.mushroom);
			break;
		case oilstorage:
			iw.PrettyName = "Oil Storage";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 2;
			iw.sizeWidth = 2;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.oilstorage);
			break;

		case storage:
			iw.PrettyName = "Oil Miner";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 3;
			iw.sizeWidth = 3;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.storage);
			// Storage and well share this pending state, and they are the two types that
			// Build(BaseObjectDTO) exempts from the position overwrite.
			iw.PendingState = GameStateType.getAccValueFromResourceini;
			break;

		case teamstargate:
			iw.PrettyName = "Team Satellite";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 2;
			iw.sizeWidth = 2;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.teamstargate);
			iw.baseObject.HasPendingType = false;
			iw.PendingState =GameStateType.TeamOption;
			
			break;
		case transportpod:
			iw.PrettyName = "Minion Pod";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 2;
			iw.sizeWidth = 2;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.transportpod);
			break;
		case transportship:
			iw.PrettyName = "Equipment Pod";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 3;
			iw.sizeWidth = 3;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.transportship);
			break;
		case tree:
			iw.PrettyName = "Tree ";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 2;
			iw.sizeWidth = 2;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.tree);
			break;

		case trap:
			iw.PrettyName = "Floor trap";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 2;
			iw.sizeWidth = 2;
			// The trap has the highest attack value, 55, against 20 for the cannon and 5 for the
			// NPC types.
			iw.attack = 55;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.trap);
			break;
		case well:
			iw.PrettyName = "Gold Miner";
			iw.currentHealth = 50;
			iw.defence = 1;
			iw.direction = Direction.down;
			iw.maxHeath = 50;
			iw.speed = 1;
			iw.classificationType = ObjectClassificationType.WALLorBUILDING;
			iw.sizeHieght = 3;
			iw.sizeWidth = 3;
			iw.objTexture = Singletons.TextureDict.get(ObjectType.well);
			iw.PendingState = GameStateType.getAccValueFromResourceini;
			break;
		default:
			break;
		
		}

		return iw;
	}

	/**
	 * Chooses a direction from the neighbours at (x+1, y) and (x, y-1). Both present gives up,
	 * only the first gives right, only the second gives left, and neither keeps down. Positions
	 * are cast to int first, so a wall at (3.7, 2) checks (4, 2) and (3, 1). The neighbours are
	 * found through Singletons.Ults, not through a list passed in.
	 */
	public static void GetWallDirection(SimpleObject wall) {
		wall.direction = Direction.down;

		int tx = (int) wall.x;
		int ty = (int) wall.y;
		SimpleObject WallStart = Singletons.Ults.GetFirstWallorBuildingAtPos(tx + 1, ty);
		SimpleObject WallEnd = Singletons.Ults.GetFirstWallorBuildingAtPos(tx, ty - 1);

		if (WallStart != null && WallEnd != null) {
			wall.direction = Direction.up;
		} else if (WallStart != null) {
			wall.direction = Direction.right;
		} else if (WallEnd != null) {
			wall.direction = Direction.left;
		}
	}

	/**
	 * Only WALLorBUILDING entries change: cannons are forced to idle, and every other wall or
	 * building gets a neighbour-based direction. All other entries are left as they are.
	 */
	public static void UpdateWalls(List<SimpleObject> wallsandBuildlngs) {
		for (SimpleObject simpleObject : wallsandBuildlngs) {
			if (simpleObject.classificationType == ObjectClassificationType.WALLorBUILDING) {
				if (simpleObject.baseObject.Type == ObjectType.cannon) {
					simpleObject.direction = Direction.idle;
				} else {
					GetWallDirection(simpleObject);
				}
			}
		}

	}

}
