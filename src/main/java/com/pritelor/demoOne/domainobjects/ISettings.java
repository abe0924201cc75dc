/*
 * Declares the background colour and whether the language file is always used.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.graphics.Color;

public interface ISettings {
    Color GetBackgroundColor();
    boolean UseLangFileAlways();
}
