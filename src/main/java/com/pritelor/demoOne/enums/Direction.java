/*
 * Thirteen constants mixing movement directions with idle, fighting and dead states.
 */
package com.pritelor.demoOne.enums;

public enum Direction
{
    stop,
    up,
    down,
    left,
    right,
    upleft,
    upright,
    downleft,
    idle,
    fightingup,
    dead,
    fightingdown,
    downright
}
