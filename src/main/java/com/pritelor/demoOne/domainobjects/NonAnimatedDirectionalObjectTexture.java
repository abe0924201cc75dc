/*
 * Maps movement directions onto five fixed images: default, left, right, both and building.
 * GetTextureByDirection groups eight compass directions onto four per-direction getters, and each
 * getter falls back to the default image. The dead direction borrows the down frame of the
 * smallrock entry in the shared Singletons.TextureDict, so that entry must be present. The timer
 * matters only there, because it is passed on to the borrowed texture.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Singletons;

public class NonAnimatedDirectionalObjectTexture implements IObjectTexture {
    TextureRegion LeftTexture;
    TextureRegion RightTexture;
    TextureRegion BothTexture;
    TextureRegion DefaultTexture;
    TextureRegion BuildingTexture;
    /**
     * Each argument must be a real texture, because wrapping it in a TextureRegion reads its width
     * and height.
     */
    public NonAnimatedDirectionalObjectTexture(Texture Default
            ,Texture Left,Texture Right,Texture Both,Texture Building ) {
        DefaultTexture = new TextureRegion(Default);
        LeftTexture = new TextureRegion(Left);
        RightTexture = new TextureRegion(Right);
        BothTexture = new TextureRegion(Both);
        BuildingTexture = new TextureRegion(Building);
    }
    @Override
    public TextureRegion GetTextureLeft(float animationtimer) {

        return  LeftTexture == null?DefaultTexture:LeftTexture ;
    }

    @Override
    public TextureRegion GetTextureRight(float animationtimer) {
        return  RightTexture == null?DefaultTexture:RightTexture ;
    }

    @Override
    public TextureRegion GetTextureUp(float animationtimer) {
        // Up uses the Both image, or the default if that is null.
        return  BothTexture == null?DefaultTexture:BothTexture;
    }

    @Override
    public TextureRegion GetTextureDown(float animationtimer) {
        // Down has no image of its own and always returns the default.
        return  DefaultTexture;
    }

    @Override
    public TextureRegion GetTextureByDirection(float animationtimer,
                                               Direction direction,
                                               Direction previousdirection) {
        TextureRegion returntexture;
        //get texture base on TYPE of movement
        switch (direction) {
            case left: case downleft:
                returntexture = GetTextureLeft(animationtimer) ;
                break;
            case right:
            case upright:
                returntexture = GetTextureRight(animationtimer) ;
                break;
            case up:
            case upleft:
                returntexture = GetTextureUp(animationtimer) ;
                break;
            case down:
            case downright:
                returntexture = GetTextureDown(animationtimer) ;
                break;
            case dead :
                // This needs a smallrock entry in Singletons.TextureDict. Passing the real timer
                // lets that entry animate even though this class does not.
                returntexture = Singletons.TextureDict.get(ObjectType.smallrock).GetTextureDown(animationtimer);
                break;
            default:
                // Any other direction value shows the default image. Passing 0 changes nothing,
                // since GetTextureDown ignores the timer.
                returntexture = GetTextureDown(0f) ;
                break;
        }
        return returntexture;
    }
    @Override
    public TextureRegion GetTextureDead(float animationtimer) {

        // The dead state returns the plain default image, unlike the dead direction above, which
        // switches to the rock texture.
        return DefaultTexture;
    }
    @Override
    public TextureRegion GetTextureBuilding(float animationtimer) {
        return  BuildingTexture == null?DefaultTexture:BuildingTexture;
    }
}
