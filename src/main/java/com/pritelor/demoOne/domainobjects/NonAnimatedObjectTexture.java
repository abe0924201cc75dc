/*
 * Serves one fixed image for every direction and state by wrapping a single texture in a region at
 * construction. The one exception is GetTextureByDirection with the dead direction, which returns
 * the down frame of the shared largerock entry in Singletons.TextureDict.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Singletons;

public class NonAnimatedObjectTexture implements IObjectTexture {
    TextureRegion textureregion;
    public NonAnimatedObjectTexture(Texture texture) {
        textureregion = new TextureRegion(texture);
    }
    @Override
    public TextureRegion GetTextureLeft(float animationtimer) {
        return textureregion;
    }

    @Override
    public TextureRegion GetTextureRight(float animationtimer) {
        return textureregion;
    }

    @Override
    public TextureRegion GetTextureUp(float animationtimer) {
        return textureregion;
    }

    @Override
    public TextureRegion GetTextureDown(float animationtimer) {
        return textureregion;
    }

    @Override
    public TextureRegion GetTextureByDirection(float animationtimer, Direction moveDir, Direction previousDir) {
        // Only this case uses the timer, passing it to the largerock texture so a dead object
        // follows that entry's animation. GetTextureDead still returns the object's own image.
        return  moveDir == Direction.dead?
                Singletons.TextureDict.get(ObjectType.largerock).GetTextureDown(animationtimer):
                textureregion;
    }
    @Override
    public TextureRegion GetTextureDead(float animationtimer) {
        return textureregion;
    }

    @Override
    public TextureRegion GetTextureBuilding(float animationtimer) {
        return textureregion;
    }
}
