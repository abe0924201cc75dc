/*
 * Contract for picking a TextureRegion from an animation timer. It has one getter for each
 * direction, one that chooses by the current and previous movement direction, and getters for the
 * dead and building states. Some implementations ignore the timer or the directions.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pritelor.demoOne.enums.Direction;

public interface IObjectTexture {
    public TextureRegion GetTextureLeft(float animationtimer);
    public TextureRegion GetTextureRight(float animationtimer);
    public TextureRegion GetTextureUp(float animationtimer);
    public TextureRegion GetTextureDown(float animationtimer);
    public TextureRegion GetTextureByDirection(float animationtimer, Direction moveDir,
                                               Direction previousDir);
    public TextureRegion GetTextureDead(float animationtimer);
    public TextureRegion GetTextureBuilding(float animationtimer);
}
