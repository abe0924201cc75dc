/*
 * Ties a player record to the SimpleObject for its base and a scene2d Label.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class PlayerAsteroid {
    public PlayerDTO playerDTO;
    public SimpleObject AsteroidBase;
    public Label BaseLabel;
}
