/*
 * Cuts a four-direction walk cycle out of one sprite sheet laid out as a 12-by-8 grid and plays it
 * by direction. The constructor loads the internal file sprintes.png, splits it into equal cells,
 * and takes a 4-row by 3-column block whose top-left cell is given by actionrow and actoffset. The
 * rows go in the order down, left, right, up. Each row becomes a three-frame looping Animation at
 * 0.25 seconds a frame, and the direction getters pick a frame by state time.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pritelor.demoOne.enums.Direction;

public class AnimatedObjectTexture implements IObjectTexture
{

    /**
     * Grid size used to compute the cell size; split uses integer division, so pixels left over at
     * the right and bottom edges belong to no cell.
     */
    private final static int FRAME_COLS = 12;
    private final static int FRAME_ROWS = 8;


    Animation<TextureRegion> walkAnimation;          // not used for actions down, up, left, right
    Texture walkSheet;
    TextureRegion[] walkFrames;


    TextureRegion[] textureRegiondown;
    TextureRegion[] textureRegionup;
    TextureRegion[] textureRegionleft;
    TextureRegion[] textureRegionright;


    private Animation<TextureRegion> down;
    private Animation<TextureRegion> up;
    private Animation<TextureRegion> left;
    private Animation<TextureRegion> right;


    /**
     * actionrow must be 0 to 4 and actoffset 0 to 9 so the block stays inside the 8-row, 12-column
     * grid; larger values throw ArrayIndexOutOfBoundsException. Each instance loads its own sheet
     * texture.
     */
    public AnimatedObjectTexture(int actionrow, int actoffset)
    {

        walkSheet = new Texture(Gdx.files.internal("sprintes.png"));

        // split returns cells indexed [row][column]; cell width is the sheet width divided by 12,
        // so a 576-pixel-wide sheet gives 48-pixel cells.
        TextureRegion[][] tmp = TextureRegion.split(walkSheet, walkSheet.getWidth()/FRAME_COLS, walkSheet.getHeight()/FRAME_ROWS);

        textureRegiondown = new TextureRegion[3];
        textureRegionup = new TextureRegion[3];
        textureRegionright = new TextureRegion[3];
        textureRegionleft = new TextureRegion[3];

        // note this code depends on single texture source containing all frames required as animation step
        textureRegiondown[0]=tmp[actionrow+0][actoffset+0];
        textureRegiondown[1]=tmp[actionrow+0][actoffset+1];
        textureRegiondown[2]=tmp[actionrow+0][actoffset+2];

        textureRegionleft[0]=tmp[actionrow+1][actoffset+0];
        textureRegionleft[1]=tmp[actionrow+1][actoffset+1];
        textureRegionleft[2]=tmp[actionrow+1][actoffset+2];

        textureRegionright[0]=tmp[actionrow+2][actoffset+0];
        textureRegionright[1]=tmp[actionrow+2][actoffset+1];
        textureRegionright[2]=tmp[actionrow+2][actoffset+2];


        textureRegionup[0]=tmp[actionrow+3][actoffset+0];
        textureRegionup[1]=tmp[actionrow+3][actoffset+1];
        textureRegionup[2]=tmp[actionrow+3][actoffset+2];

        // Three frames at 0.25 s make a 0.75 s loop: stateTime 1.0 gives index 4, and 4 mod 3 = 1,
        // the middle frame.
        down= new Animation(.25f, textureRegiondown);
        up= new Animation(.25f, textureRegionup);
        left= new Animation(.25f, textureRegionleft);
        right= new Animation(.25f, textureRegionright);

    }

    @Override
    public TextureRegion GetTextureLeft(float stateTime) {
        return left.getKeyFrame(stateTime, true);
    }

    @Override
    public TextureRegion GetTextureRight(float stateTime) {
        return right.getKeyFrame(stateTime, true);
    }

    @Override
    public TextureRegion GetTextureUp(float stateTime) {
        return up.getKeyFrame(stateTime, true);
    }

    @Override
    public TextureRegion GetTextureDown(float stateTime) {
        return down.getKeyFrame(stateTime, true);
    }

    /**
     * Diagonals fold onto one straight row: down-left uses left, up-right uses right, up-left uses
     * up and down-right uses down. direction1 is not read.
     */
    @Override
    public TextureRegion GetTextureByDirection(float stateTime, Direction direction, Direction direction1)
    {
        TextureRegion texr;
        switch(direction)
        {
            case left:
            case downleft:
                texr = GetTextureLeft(stateTime);
                break;
            case upright:
            case right:
                texr = GetTextureRight(stateTime);
                break;
            case up:
            case upleft:
                texr = GetTextureUp(stateTime);
                break;
            case down:
            case downright:
                texr = GetTextureDown(stateTime);
                break;
            // Any other direction, such as stop, shows the first down frame frozen at time 0.
            default:
                texr = GetTextureDown(0.0f);
                break;
        }
        return texr;
    }

    @Override
    public TextureRegion GetTextureDead(float stateTime)
    {
        return null;
    }

    /**
     * Buildings use the looping down row.
     */
    @Override
    public TextureRegion GetTextureBuilding(float stateTime) {
        return GetTextureDown(stateTime);
    }
}
