/*
 * Game settings for this variant: a white background colour, and false from UseLangFileAlways.
 */
package com.pritelor.demoOne.domainobjects.GameSpecific.COM;

import com.badlogic.gdx.graphics.Color;
import com.pritelor.demoOne.domainobjects.ISettings;

public class Settings_Minion implements ISettings
{
    @Override
    public Color GetBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public boolean UseLangFileAlways() {
        return false;
    }
}
