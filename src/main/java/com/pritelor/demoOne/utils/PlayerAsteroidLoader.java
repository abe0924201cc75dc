/*
 * Creates a PlayerAsteroid for a player: a level-1 asteroid SimpleObject built from a
 * BaseObjectDTO, tagged with the player's code and sized 6 by 6. It gets a race-specific ship
 * texture and is placed at a position that Singletons.Ults picks against the enemy display list.
 * GetShip, GetAvatar and SetAsteroid each map the ninja, pirate and warrior races to textures from
 * Singletons.TextureDict. They differ in what a null or other race yields.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.domainobjects.PlayerAsteroid;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.RaceType;

public class PlayerAsteroidLoader {


    public static PlayerAsteroid Build(PlayerDTO dto) {
        BaseObjectDTO baseObjectDTO = new BaseObjectDTO();
        baseObjectDTO.level = 1;

        baseObjectDTO.cost = 0;
        baseObjectDTO.cost = 1;
        // Random coordinates within Config.WIDTH and Config.HEIGHT. The built item's x and y are
        // overwritten further down by GetRandonPositionForItem.
        baseObjectDTO.x = Singletons.Rand.nextInt(Config.WIDTH);
        baseObjectDTO.y = Singletons.Rand.nextInt(Config.HEIGHT);

        baseObjectDTO.Type = ObjectType.asteroid;
        baseObjectDTO.tID = "AA1";

        SimpleObject item = SimpleObjectLoader.Build(baseObjectDTO);
        item.PlayerCode = dto.Code;
        PlayerAsteroid playerAsteroid = new PlayerAsteroid();
        playerAsteroid.AsteroidBase = item;
        playerAsteroid.playerDTO = dto;
        // The size is set before the item is passed to GetRandonPositionForItem.
        item.sizeHieght = 6;
        item.sizeWidth = 6;
        // Overrides the texture only for ninja, pirate and warrior; for any other or null race the
        // item keeps the texture SimpleObjectLoader gave it.
        SetAsteroid(playerAsteroid.AsteroidBase, dto.Race);

        Point point = Singletons.Ults.GetRandonPositionForItem(item, Singletons.ObjectDisplaylistSpaceEnemies);
        item.x = point.X;
        item.y = point.Y;
        Gdx.app.log("x =" + item.x, " y=" +item.y);

        return playerAsteroid;
    }

    /**
     * Returns null for a null race and the error-icon texture for any race outside the three
     * cases.
     */
    public static IObjectTexture GetShip(RaceType race) {
        IObjectTexture objectTexture = null;
        if(race!=null) {
            switch (race) {
                case ninja:
                    objectTexture = Singletons.TextureDict.get(ObjectType.ninjaship);
                    break;
                case pirate:
                    objectTexture = Singletons.TextureDict.get(ObjectType.pirateship);
                    break;
                case warrior:
                    objectTexture = Singletons.TextureDict.get(ObjectType.vikingship);
                    break;
                default:
                    objectTexture = Singletons.TextureDict.get(ObjectType.erroricon);
            }
        }
        return objectTexture;
    }

    /**
     * Falls back to the ninja avatar for a null race or any race outside the three cases.
     */
    public static IObjectTexture GetAvatar(RaceType race) {
        if(race!=null) {
            switch (race) {
                case ninja:
                    return Singletons.TextureDict.get(ObjectType.playerninja);
                case pirate:
                    return Singletons.TextureDict.get(ObjectType.playerpirate);
                case warrior:
                    return Singletons.TextureDict.get(ObjectType.playerwarrior);
                default:
                    break;
            }
        }

        return Singletons.TextureDict.get(ObjectType.playerninja);
    }

    /**
     * Returns without change for a null asteroid, a null race, or a race other than the three
     * handled. It uses the same ship textures as GetShip.
     */
    public static void SetAsteroid(SimpleObject asteroid, RaceType race) {
        if(asteroid==null) {
            return;
        }
        if(race==null) {
            return;
        }
        switch (race) {
            case ninja:
                asteroid.objTexture = Singletons.TextureDict.get( ObjectType.ninjaship );
                break;
            case pirate:
                asteroid.objTexture = Singletons.TextureDict.get( ObjectType.pirateship );
                break;
            case warrior:
                asteroid.objTexture = Singletons.TextureDict.get( ObjectType.vikingship );
                break;
        }
    }

}
