/*
 * Game settings for this variant: a white background colour, and true from UseLangFileAlways.
 */
package com.pritelor.demoOne.domainobjects.GameSpecific.DRAGONS;

import com.badlogic.gdx.graphics.Color;
import com.pritelor.demoOne.domainobjects.ISettings;

public class Settings_DRAGONS implements ISettings
{
    @Override
    public Color GetBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public boolean UseLangFileAlways() {
        return true;
    }
}
