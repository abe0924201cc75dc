/*
 * Seven activity states; dead is declared first, so its ordinal is 0.
 */
package com.pritelor.demoOne.enums;

public enum Status
{
    dead,
    recovering,
    fleeing,
    fighting,
    waiting,
    searching,
    building
}
