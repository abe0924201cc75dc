/*
 * Gives one looping three-frame animation for every request in the IObjectTexture contract, so
 * direction, death and building state never change the image. The constructor wraps the three
 * textures in regions and builds a 0.25-second-per-frame animation. Each getter returns the key
 * frame for the caller's elapsed time with looping on.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pritelor.demoOne.enums.Direction;

public class AnimatedSingleDirectionObjectTexture implements IObjectTexture {
    /**
     * The array is fixed at three slots, and the constructor fills every one, so the animation
     * never contains a null frame.
     */
    TextureRegion[] textureRegion = new TextureRegion[3];
    private Animation<TextureRegion> animation;
    public AnimatedSingleDirectionObjectTexture(Texture Multi1,Texture Multi2,Texture Multi3) {
        // The frames are stored in reverse order: the third argument plays first, then the second,
        // then the first.
        textureRegion[2] = new TextureRegion(Multi1);
        textureRegion[1] = new TextureRegion(Multi2);
        textureRegion[0] = new TextureRegion(Multi3);
        // With looping, a full cycle lasts 0.75 seconds. For example, a timer of 0.8 gives 0.8 /
        // 0.25 = 3, and 3 mod 3 = 0, so the frame is the third argument's texture again.
        animation = new Animation(0.25f, textureRegion);
    }
    @Override
    public TextureRegion GetTextureLeft(float animationtimer) {
        return  animation.getKeyFrame(animationtimer, true);
    }

    @Override
    public TextureRegion GetTextureRight(float animationtimer) {
        return  animation.getKeyFrame(animationtimer, true);
    }

    @Override
    public TextureRegion GetTextureUp(float animationtimer) {
        return  animation.getKeyFrame(animationtimer, true);
    }

    @Override
    public TextureRegion GetTextureDown(float animationtimer) {
        return  animation.getKeyFrame(animationtimer, true);
    }

    @Override
    public TextureRegion GetTextureByDirection(float animationtimer,
                                               Direction direction,
                                               Direction previousdirection) {
        return  animation.getKeyFrame(animationtimer, true);
    }
    @Override
    public TextureRegion GetTextureDead(float animationtimer) {
        return  animation.getKeyFrame(animationtimer, true);
    }
    @Override
    public TextureRegion GetTextureBuilding(float animationtimer) {
        return  animation.getKeyFrame(animationtimer, true);
    }
}
