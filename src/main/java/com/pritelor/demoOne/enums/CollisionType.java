/*
 * Two collision kinds separate NPC hits from Column hits.
 */
package com.pritelor.demoOne.enums;

public enum CollisionType
{
    NPC,
    Column
}
