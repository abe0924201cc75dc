/*
 * Two screen modes, distinguishing single-player play from battle.
 */
package com.pritelor.demoOne.enums;

public enum GameScreenModeType
{
    SinglePlayer,
    Battle
}
