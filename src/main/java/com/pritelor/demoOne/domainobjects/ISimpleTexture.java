/*
 * Narrower texture contract that has only the direction-based lookup: an animation timer plus the
 * current and previous movement direction.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pritelor.demoOne.enums.Direction;

public interface ISimpleTexture {
    public TextureRegion GetTextureByDirection(float animationtimer, Direction moveDir,
                                               Direction previousDir);
}
