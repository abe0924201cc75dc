/*
 * Six object categories, from boundaries and walls to characters and missiles.
 */
package com.pritelor.demoOne.enums;

public enum ObjectClassificationType
{
    BOUNDARY,
    WALLorBUILDING,
    PICKUP,
    NPC,
    PC,
    MISSLE
}
