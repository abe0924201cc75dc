/*
 * Builds eight looping sprite animations for a unit from numbered regions in a libGDX texture
 * atlas, then picks one per call by movement or action direction. Each constructor turns a name
 * prefix plus a frame range [start, end) into region names by zero-padding the frame number to
 * four digits. It fills one array per action and wraps each array in an Animation with its own
 * frame duration. The idle set can play ping-pong by appending its frames in reverse. Callers pass
 * a running state time to GetTextureByDirection, which maps the direction to one animation,
 * handles the stop, dead and idle cases, and returns the current key frame.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Singletons;

public class AnimatedAtlasObjectTexture implements IObjectTexture
{

    /**
     * Raw frame arrays, one per action, in play order; a slot holds null when the atlas has no
     * region of that name, since findRegion gives null for an unknown name.
     */
    private final TextureRegion[] textureRegionfrontright;
    private final TextureRegion[] textureRegiondownleft;
    private final TextureRegion[] textureRegiondownright;
    private final TextureRegion[] textureRegionfrontleft;

    /**
     * The idle array may hold the forward frames followed by the reversed ones; dead, fight and
     * fight-down are always forward only.
     */
    private final TextureRegion[] textureRegionIdle;
    private final TextureRegion[] texturedead;
    private final TextureRegion[] texturefight;
    private final TextureRegion[] texturefightdown;

    /**
     * Animations over the arrays above: rearright wraps textureRegiondownright and rearleft wraps
     * textureRegiondownleft, matching the rear prefix parameters of the constructors.
     */
    private final Animation<TextureRegion> frontleft;
    private final Animation<TextureRegion> frontright;
    private final Animation<TextureRegion> rearright;
    private final Animation<TextureRegion> rearleft;
    private final Animation<TextureRegion> idlecenter;
    private final Animation<TextureRegion> deadcenter;
    private final Animation<TextureRegion> fightup;
    private final Animation<TextureRegion> fightdown;
    /**
     * Source of every region; the path constructor loads it itself, the other constructor keeps
     * the atlas the caller passes in.
     */
    private final TextureAtlas atlas;


    /**
     * Loads the atlas from packsetfilepath, then builds every action from its prefix and frame
     * range. Each range includes start and excludes end, so end minus start frames are read. Equal
     * values give an empty array, and an end below its start makes the array size negative and
     * throws NegativeArraySizeException. The numbered markers count parameters from the first
     * prefix in groups of four.
     */
    public AnimatedAtlasObjectTexture(String packsetfilepath,
                                      /*0*/String imageprefixfrontleft, float frontleftduration,
                                      int startframefrontleft, int endframefrontleft,
                                      /*4*/String imageprefixfrontright, float frontrightduration,
                                      int startframefrontright, int endframefrontright,
                                      /*8*/String imageprefixrearleft, float rearleftduration,
                                      int startframerearleft, int endframerearleft,
                                      /*12*/String imageprefixrearright, float rearrightduration,
                                      int startframerearright, int endframerearright,
                                      /*16*/String imageprefixidle, float idleduration,
                                      int startframeidle, int endframeidle,
                                      /*20*/String imageprefixdead, float deadduration,
                                      int startframedead, int endframedead,
                                      /*24*/String imageprefixfight, float fightduration,
                                      int startframefight, int endframefight,
                                      /*28*/String imageprefixfightdown, float fightduration2,
                                      int startframefightdown, int endframefightdown,
                                      boolean pingpong  )
    {
        atlas = new TextureAtlas(packsetfilepath);
        int texindex = 0;
        // The array size equals the frame count, so texindex runs from 0 to size minus 1 alongside
        // the frame number.
        textureRegionfrontleft = new TextureRegion[endframefrontleft - startframefrontleft ];
        for(int start=startframefrontleft; start < endframefrontleft; start++, texindex++ )
        {
            // Left-pads with zeros and keeps the last four characters: frame 7 becomes "0007" and
            // frame 123 becomes "0123". Only the low four digits survive for larger numbers, so
            // 12345 becomes "2345".
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            textureRegionfrontleft[texindex] = atlas.findRegion( imageprefixfrontleft + startredadd);
        }

        texindex = 0;
        textureRegionfrontright = new TextureRegion[endframefrontright - startframefrontright  ];
        for(int start=startframefrontright; start < endframefrontright; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            textureRegionfrontright[texindex] = atlas.findRegion( imageprefixfrontright + startredadd);
        }

        texindex = 0;
        textureRegiondownright = new TextureRegion[endframerearright - startframerearright  ];
        for(int start=startframerearright; start < endframerearright; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            textureRegiondownright[texindex] = atlas.findRegion( imageprefixrearright + startredadd);
        }

        texindex = 0;
        textureRegiondownleft = new TextureRegion[endframerearleft - startframerearleft  ];
        for(int start=startframerearleft; start < endframerearleft; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            textureRegiondownleft[texindex] = atlas.findRegion( imageprefixrearleft + startredadd);

        }

        texindex = 0;
        // Ping-pong needs room for the forward run plus a backward run that starts again at the
        // last frame: frames 0 to 3 (four frames) need 2*4-1 = 7 slots.
        if( !pingpong )
            textureRegionIdle = new TextureRegion[ endframeidle-startframeidle  ];
        else
            textureRegionIdle = new TextureRegion[ 2 * (endframeidle-startframeidle)  - 1 ];

        // The forward pass fills slots 0 to n-1 in frame order and leaves texindex at n, so the
        // backward pass appends right after it.
        for(int start=startframeidle; start < endframeidle; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            textureRegionIdle[texindex] = atlas.findRegion( imageprefixidle + startredadd);
        }

        // The backward pass reads frame endframeidle-1 first (the frame just written) and stops at
        // startframeidle+1. Frames 0 to 3 therefore play as 0,1,2,3,3,2,1, and the loop wraps from
        // 1 back to 0.
        if( pingpong )
            for(int start= 1; start < endframeidle - startframeidle  ; start++ )
            {
                String startredadd = "0000000" + (endframeidle-start) ; // note we start from the end of "old" images
                startredadd= startredadd.substring(startredadd.length()-4);
                textureRegionIdle[texindex] = atlas.findRegion( imageprefixidle + startredadd);
                atlas.findRegion( imageprefixidle + startredadd).getTexture();
                texindex++;
            }

        texindex = 0;
        texturedead = new TextureRegion[endframedead - startframedead  ];
        for(int start=startframedead; start < endframedead; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            texturedead[texindex] = atlas.findRegion( imageprefixdead + startredadd);
        }

        texindex = 0;
        texturefight = new TextureRegion[endframefight - startframefight  ];
        for(int start=startframefight; start < endframefight; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            texturefight[texindex] = atlas.findRegion( imageprefixfight + startredadd);
        }

        texindex = 0;
        texturefightdown = new TextureRegion[endframefightdown - startframefightdown  ];
        for(int start=startframefightdown; start < endframefightdown; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            texturefightdown[texindex] = atlas.findRegion( imageprefixfightdown + startredadd);
            // Only the fight-down frames report a missing region through the application log; the
            // other actions store the null without logging.
            if( texturefightdown[texindex] == null )
                Gdx.app.log("missing file ",  imageprefixfightdown + startredadd);
        }


        // Each Animation keeps its own per-frame duration, so actions can play at different speeds
        // from one shared state time.
        frontleft= new Animation(frontleftduration, textureRegionfrontleft);
        frontright= new Animation(frontrightduration, textureRegionfrontright);
        rearright= new Animation(rearrightduration, textureRegiondownright);
        rearleft= new Animation(rearleftduration, textureRegiondownleft);
        idlecenter=new Animation(idleduration, textureRegionIdle);
        deadcenter=new Animation(deadduration, texturedead);
        fightup=new Animation(fightduration, texturefight);
        fightdown=new Animation(fightduration2, texturefightdown);
    }




    /**
     * Same construction as the path constructor, but on an atlas the caller already holds, so many
     * textures can share one atlas without loading it again.
     */
    public AnimatedAtlasObjectTexture(TextureAtlas atlas,
                                      /*0*/String imageprefixfrontleft, float frontleftduration,
                                      int startframefrontleft, int endframefrontleft,
                                      /*4*/String imageprefixfrontright, float frontrightduration,
                                      int startframefrontright, int endframefrontright,
                                      /*8*/String imageprefixrearleft, float rearleftduration,
                                      int startframerearleft, int endframerearleft,
                                      /*12*/String imageprefixrearright, float rearrightduration,
                                      int startframerearright, int endframerearright,
                                      /*16*/String imageprefixidle, float idleduration,
                                      int startframeidle, int endframeidle,
                                      /*20*/String imageprefixdead, float deadduration,
                                      int startframedead, int endframedead,
                                      /*24*/String imageprefixfight, float fightduration,
                                      int startframefight, int endframefight,
                                      /*28*/String imageprefixfightdown, float fightduration2,
                                      int startframefightdown, int endframefightdown,
                                      boolean pingpong  )
    {
        this.atlas = atlas;
        int texindex = 0;
        textureRegionfrontleft = new TextureRegion[endframefrontleft - startframefrontleft ];
        for(int start=startframefrontleft; start < endframefrontleft; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            textureRegionfrontleft[texindex] = this.atlas.findRegion( imageprefixfrontleft + startredadd);
        }

        texindex = 0;
        textureRegionfrontright = new TextureRegion[endframefrontright - startframefrontright  ];
        for(int start=startframefrontright; start < endframefrontright; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            textureRegionfrontright[texindex] = this.atlas.findRegion( imageprefixfrontright + startredadd);
        }

        texindex = 0;
        textureRegiondownright = new TextureRegion[endframerearright - startframerearright  ];
        for(int start=startframerearright; start < endframerearright; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            textureRegiondownright[texindex] = this.atlas.findRegion( imageprefixrearright + startredadd);
        }

        texindex = 0;
        textureRegiondownleft = new TextureRegion[endframerearleft - startframerearleft  ];
        for(int start=startframerearleft; start < endframerearleft; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            textureRegiondownleft[texindex] = this.atlas.findRegion( imageprefixrearleft + startredadd);

        }

        texindex = 0;
        if( !pingpong )
            textureRegionIdle = new TextureRegion[ endframeidle-startframeidle  ];
        else
            textureRegionIdle = new TextureRegion[ 2 * (endframeidle-startframeidle)  - 1 ];

        for(int start=startframeidle; start < endframeidle; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            textureRegionIdle[texindex] = this.atlas.findRegion( imageprefixidle + startredadd);
        }

        // Same backward pass as the path constructor; both constructors have to stay in step when
        // the frame order or array sizes change.
        if( pingpong )
            for(int start= 1; start < endframeidle - startframeidle  ; start++ )
            {
                String startredadd = "0000000" + (endframeidle-start) ; // note we start from the end of "old" images
                startredadd= startredadd.substring(startredadd.length()-4);
                textureRegionIdle[texindex] = this.atlas.findRegion( imageprefixidle + startredadd);
                this.atlas.findRegion( imageprefixidle + startredadd).getTexture();
                texindex++;
            }

        texindex = 0;
        texturedead = new TextureRegion[endframedead - startframedead  ];
        for(int start=startframedead; start < endframedead; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            texturedead[texindex] = this.atlas.findRegion( imageprefixdead + startredadd);
        }

        texindex = 0;
        texturefight = new TextureRegion[endframefight - startframefight  ];
        for(int start=startframefight; start < endframefight; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            texturefight[texindex] = this.atlas.findRegion( imageprefixfight + startredadd);
        }

        texindex = 0;
        texturefightdown = new TextureRegion[endframefightdown - startframefightdown  ];
        for(int start=startframefightdown; start < endframefightdown; start++, texindex++ )
        {
            String startredadd = "0000000" + start;
            startredadd= startredadd.substring(startredadd.length()-4);
            texturefightdown[texindex] = this.atlas.findRegion( imageprefixfightdown + startredadd);
            if( texturefightdown[texindex] == null )
                Gdx.app.log("missing file ",  imageprefixfightdown + startredadd);
        }


        frontleft= new Animation(frontleftduration, textureRegionfrontleft);
        frontright= new Animation(frontrightduration, textureRegionfrontright);
        rearright= new Animation(rearrightduration, textureRegiondownright);
        rearleft= new Animation(rearleftduration, textureRegiondownleft);
        idlecenter=new Animation(idleduration, textureRegionIdle);
        deadcenter=new Animation(deadduration, texturedead);
        fightup=new Animation(fightduration, texturefight);
        fightdown=new Animation(fightduration2, texturefightdown);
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
     * Maps a direction to a looping key frame at stateTime. direction1 is read only for stop,
     * where it names the direction to show frozen on its first frame. For looping, duration 0.1
     * with four frames and stateTime 0.55 gives index 5, and 5 mod 4 = 1.
     */
    @Override
    public TextureRegion GetTextureByDirection(float stateTime, Direction direction, Direction direction1)
    {
        TextureRegion texr = null;
        switch(direction)
        {
            // Left and down-left share the rear-left run, right and up-right the front-right run,
            // up and up-left the front-left run, and down and down-right the rear-right run.
            case left:
            case downleft:
                texr = rearleft.getKeyFrame(stateTime, true);
                break;
            case upright:
            case right:
                texr = frontright.getKeyFrame(stateTime, true);
                break;
            case up:
            case upleft:
                texr = frontleft.getKeyFrame(stateTime, true);
                break;
            case down:
            case downright:
                texr = rearright.getKeyFrame(stateTime, true);
                break;
            case stop:
                // Recurses with time 0 and downleft as the new direction1, so stop facing right
                // yields the first front-right frame. If direction1 is also stop, the second call
                // falls through to downleft and returns the first rear-left frame, so at most
                // three calls happen. With direction1 idle, the zero time triggers the NULL IDLE
                // log.
                texr = GetTextureByDirection(0.0f, direction1, Direction.downleft);
                break;
            case fightingup:
                texr=fightup.getKeyFrame(stateTime,true);
                break;
            case fightingdown:
                texr=fightdown.getKeyFrame(stateTime,true);
                break;
            case dead:
                // An empty dead range (endframedead equal to startframedead) borrows the down
                // texture of the largerock entry in Singletons.TextureDict, so that entry has to
                // exist before a dead unit is drawn.
                if( texturedead.length == 0  )
                    texr = Singletons.TextureDict.get(ObjectType.largerock).GetTextureDown(stateTime);
                else
                texr = deadcenter.getKeyFrame(stateTime, true);
                break;
            case idle:
                // A state time of exactly 0 is only logged; the idle frame is still returned.
                if( stateTime == 0.0 )
                    Gdx.app.log("","NULL IDLE");
                texr = idlecenter.getKeyFrame(stateTime, true);
                break;
            default:
                // Any other direction falls back to the first front-left frame; the two-argument
                // getKeyFrame at time 0 gives frame 0 whatever the play mode.
                texr = frontleft.getKeyFrame(0.0f);
                break;
        }
        return texr;
    }


    /**
     * Goes through the dead case, so the largerock fallback for an empty dead range applies here
     * too.
     */
    @Override
    public TextureRegion GetTextureDead(float stateTime)
    {
        return GetTextureByDirection(stateTime, Direction.dead, Direction.dead);
    }

    /**
     * Buildings reuse the rear-right run, looping on stateTime.
     */
    @Override
    public TextureRegion GetTextureBuilding(float stateTime) {
        return rearright.getKeyFrame(stateTime, true);
    }
}
