/*
 * Seven image button styles; valueOf needs exact case, such as MagGlass.
 */
package com.pritelor.demoOne.enums;

public enum ImageButtonStyleType
{
    SettingsMISC,
    Purchase,
    Chat,
    Clock,
    MagGlass,
    Team,
    AntennaSearch
}
