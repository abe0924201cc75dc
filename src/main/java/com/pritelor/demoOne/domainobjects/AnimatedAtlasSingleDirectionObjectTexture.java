/*
 * Wraps one looping animation read from a libGDX texture atlas, for objects drawn the same way in
 * every direction. A constructor zero-pads each frame number to numberdigits digits and appends it
 * to the prefix to form region names over the inclusive range startframe to endframe. It can
 * append the reverse run for ping-pong, then builds a single Animation. GetTextureByDirection
 * ignores the direction except for dead, which borrows another registered texture.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Singletons;

public class AnimatedAtlasSingleDirectionObjectTexture implements IObjectTexture
{

    private TextureRegion[] textureRegion;

    private Animation<TextureRegion> animation;

    private TextureAtlas atlas;

    /**
     * Keeps the caller's atlas. numberdigits may be at most 7 plus the digit count of the frame
     * number, or substring gets a negative index and throws; with 4 digits, frame 12 becomes
     * "0012".
     */
    public AnimatedAtlasSingleDirectionObjectTexture(TextureAtlas atlas,
                                                     int numberdigits, double duration, String imageprefix, int startframe, int endframe, boolean pingpong
    )
    {
        textureRegion = null;
        animation = null;
        this.atlas = null;

        this.atlas = atlas;
        int texindex = 0;
        // Here the range includes endframe: frames 0 to 3 give four forward frames. Ping-pong adds
        // frames 2 and 1 for 2*(3-0) = 6 slots, playing 0,1,2,3,2,1, so neither end repeats when
        // the loop wraps.
        if( !pingpong )
            textureRegion = new TextureRegion[ endframe - startframe + 1 ];
        else
            textureRegion = new TextureRegion[ 2 * (endframe - startframe)  ];
        for(int start=startframe; start < endframe + 1; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-numberdigits);
            textureRegion[texindex] = this.atlas.findRegion( imageprefix + startredadd);
        }

        if( pingpong )
            for(int start= 1; start < endframe - startframe  ; start++ )
            {
                String startredadd = "0000000" + (endframe-start) ; // note we start from the end of "old" images
                startredadd= startredadd.substring(startredadd.length()-numberdigits);
                textureRegion[texindex] = this.atlas.findRegion( imageprefix + startredadd);
                this.atlas.findRegion( imageprefix + startredadd).getTexture();
                texindex++;
            }

        animation = new Animation((float)duration, textureRegion);
    }

    /**
     * Loads its own atlas from packsetfilepath; otherwise it works like the atlas constructor.
     */
    public AnimatedAtlasSingleDirectionObjectTexture(String packsetfilepath,
                                                     int numberdigits, double duration, String imageprefix, int startframe, int endframe, boolean pingpong
    )
                         {
        textureRegion = null;
        animation = null;
        atlas = null;

        atlas = new TextureAtlas(packsetfilepath);
        int texindex = 0;
        if( !pingpong )
            textureRegion = new TextureRegion[ endframe - startframe + 1 ];
        else
            textureRegion = new TextureRegion[ 2 * (endframe - startframe)  ];
        for(int start=startframe; start < endframe + 1; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-numberdigits);
            textureRegion[texindex] = atlas.findRegion( imageprefix + startredadd);
        }

        if( pingpong )
            for(int start= 1; start < endframe - startframe  ; start++ )
            {
                String startredadd = "0000000" + (endframe-start) ; // note we start from the end of "old" images
                startredadd= startredadd.substring(startredadd.length()-numberdigits);
                textureRegion[texindex] = atlas.findRegion( imageprefix + startredadd);
                atlas.findRegion( imageprefix + startredadd).getTexture();
                texindex++;
            }

        animation = new Animation((float)duration, textureRegion);
    }

    @Override
    public TextureRegion GetTextureLeft(float stateTime) {
        return null;
    }

    @Override
    public TextureRegion GetTextureRight(float stateTime) {
        return null;
    }

    @Override
    public TextureRegion GetTextureUp(float stateTime) {
        return null;
    }

    @Override
    public TextureRegion GetTextureDown(float stateTime) {
        return null;
    }

    /**
     * Every direction except dead returns the same looping frame; dead uses the down texture of
     * the largerock entry in Singletons.TextureDict.
     */
    @Override
    public TextureRegion GetTextureByDirection(float stateTime, Direction direction, Direction direction1)
    {
        if( direction == Direction.dead)
            return Singletons.TextureDict.get(ObjectType.largerock).GetTextureDown(stateTime);
        else
            return animation.getKeyFrame(stateTime,true);
    }

    @Override
    public TextureRegion GetTextureDead(float stateTime)
    {
        return null;
    }

    @Override
    public TextureRegion GetTextureBuilding(float stateTime) {
        return null;
    }
}
