/*
 * Builds and saves debug game data through libGDX preferences. LoadGame reads the saved player as
 * JSON from the "pritelor" preferences. When nothing is saved it falls back to ResetGame, which
 * fills Singletons.currentGame with generated objects and writes it back. The other static methods
 * build single map objects, a player shell or a purchase list with fixed level and cost, placed at
 * random positions inside Config.WIDTH by Config.HEIGHT.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.ObjectDTO;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.PurchaseListDTO;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;

public class DebugHelper {


	public static PlayerDTO LoadGame()
	{
		Preferences prefs = Gdx.app.getPreferences("pritelor");
		String game =  prefs.getString("Game", "");
		
		PlayerDTO result = null;
		
		Json json = new Json();
		
		// An empty stored string means no save exists, and a missing key counts too because the
		// default is "". In that case a fresh game is generated, stored and taken from
		// Singletons.currentGame.
		if (game.equals(""))
		{
			ResetGame();
			result = Singletons.currentGame;
		}
		else
		{
			// Any other stored text is parsed as a PlayerDTO, and this branch leaves
			// Singletons.currentGame untouched.
			result = json.fromJson(PlayerDTO.class,game); 
		}
		
		return result;
	}
	

public static void ResetGame()
{
		Preferences prefs = Gdx.app.getPreferences("pritelor");
		String game =  prefs.getString("Game", "");
		
	Json json = new Json();
	Singletons.currentGame = new PlayerDTO();
	Singletons.currentGame.BaseObjectList = new Array<BaseObjectDTO>();	

	
	// The list ends up with 1000 column objects followed by 30 red ones, each at its own random
	// position.
	for (int x = 0; x < 1000; x++)
	{	
		Singletons.currentGame.BaseObjectList.add(
				GenerateByType(ObjectType.column));
	}
	
	for (int x = 0; x < 30; x++)
	{	
		Singletons.currentGame.BaseObjectList.add(
				GenerateByType(ObjectType.red));
	}
	Singletons.currentGame.WorkList = new Array<>();	
	Singletons.currentGame.GroupObjectList = new Array<>();	  

	// Serialises the whole game under the same "Game" key that LoadGame reads. Flush writes the
	// preferences out; without it the save may not persist.
	prefs.putString("Game", json.toJson(Singletons.currentGame));
	
	prefs.flush();

} 

public static BaseObjectDTO GenerateByType(ObjectType objectType)
{
	BaseObjectDTO basicObj = new BaseObjectDTO();
	basicObj.Type = objectType;
	basicObj.level =1;
	basicObj.cost = 1; 
	// nextInt(n) returns 0 to n-1, so a WIDTH of 800 gives x from 0 to 799.
	basicObj.x = Singletons.Rand.nextInt(Config.WIDTH);
	basicObj.y = Singletons.Rand.nextInt(Config.HEIGHT);

	return basicObj;

}

/**
 * Same as the overload above but uses the caller's position, which is not range-checked.
 */
public static BaseObjectDTO GenerateByType(ObjectType objectType, int x, int y)
{
	BaseObjectDTO basicObj = new BaseObjectDTO();
	basicObj.Type = objectType;
	basicObj.level =1;
	basicObj.cost = 1; 
	basicObj.x =x;
	basicObj.y = y;

	return basicObj;

}

public static BaseObjectDTO GenerateAsteroid()
	{
		BaseObjectDTO asteroid = new BaseObjectDTO();
		// nextInt(2) yields 0 or 1, so typeRand is 1 or 2 with equal odds: 1 gives a blue planet,
		// 2 an asteroid.
		int typeRand  = Singletons.Rand.nextInt(2)+1;

		if (typeRand == 1)
		{
			
			asteroid.Type = ObjectType.blueplanet;
		}
		else
		{
			asteroid.Type = ObjectType.asteroid;
			
		}
		
		asteroid.level =1;
		asteroid.cost = 0;
		asteroid.cost = 1; 
		asteroid.x = Singletons.Rand.nextInt(Config.WIDTH);
		asteroid.y = Singletons.Rand.nextInt(Config.HEIGHT);

		return asteroid;
		
	}

public static BaseObjectDTO GenerateNPC()
{
	BaseObjectDTO basicObj = new BaseObjectDTO();
	basicObj.Type = ObjectType.red;
	basicObj.level =1;
	basicObj.cost = 0;
	basicObj.cost = 1; 
	basicObj.x = Singletons.Rand.nextInt(Config.WIDTH);
	basicObj.y = Singletons.Rand.nextInt(Config.HEIGHT);

	
	return basicObj;
}
	
	public static PlayerDTO GeneratePlayer(int size)
	{
		PlayerDTO player = new PlayerDTO();
		
		player.BaseObjectList = new Array<BaseObjectDTO>();
		player.GroupObjectList = new Array<>(); 
		player.WorkList = new Array<>();
		
		
		for(int i = 0; i <size; i++)
		{
			
			ObjectDTO obj = new ObjectDTO();
			obj.automove = true;
			// Health is 1 to 49, so it always stays below the maximum of 50 set next.
			obj.currenthealth = Singletons.Rand.nextInt(49)+1;
			obj.maxhealth = 50;
			obj.speed =5;
			obj.objectclassificationtype = ObjectClassificationType.NPC;
			obj.objecttype = ObjectType.red;
			obj.sizehieght = 5;
			obj.sizewidth = 5;
			obj.FirstName =  "Red head";
			 
 			obj.cost = 1;
 			obj.canpurchase = true;
 			obj.x = Singletons.Rand.nextInt(Config.WIDTH);
 			obj.y = Singletons.Rand.nextInt(Config.HEIGHT);
		}
		
		
		
		return player;
	}
	

	public static  PurchaseListDTO BuildPurchaseDebug(){
		
		PurchaseListDTO result = new PurchaseListDTO();
		
		result.PurchaseList = new Array<BaseObjectDTO>();
		 
		// The list holds exactly one column offer, at cost 1 and placed at the origin.
		BaseObjectDTO base = new BaseObjectDTO();
		base.cost = 1;
		base.Type  = ObjectType.column;
		base.level =1;
		base.x = 0;
		base.y = 0;
		result.PurchaseList.add(base);
		
		return result;
		
	}
	
 
}
