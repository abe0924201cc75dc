/*
 * Three configurable game options: music, sound effects and performance.
 */
package com.pritelor.demoOne.enums;

public enum GameConfigType
{
    music,
    soundeffects,
    performance
}
