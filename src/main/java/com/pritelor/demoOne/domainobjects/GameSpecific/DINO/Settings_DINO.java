/*
 * Game settings for this variant: a black background colour, and true from UseLangFileAlways.
 */
package com.pritelor.demoOne.domainobjects.GameSpecific.DINO;

import com.badlogic.gdx.graphics.Color;
import com.pritelor.demoOne.domainobjects.ISettings;

public class Settings_DINO implements ISettings
{
    @Override
    public Color GetBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public boolean UseLangFileAlways() {
        return true;
    }
}
