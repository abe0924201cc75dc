/*
 * Five game variants; the trailing comma after Dinos is legal Java.
 */
package com.pritelor.demoOne.enums;

public enum GameType
{
    ClashOfMinions,
    ClashOfSantas,
    Dragons,
    ClashOfDragons,
    Dinos,
}
