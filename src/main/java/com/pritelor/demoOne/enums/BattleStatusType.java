/*
 * Two battle states; declaration order fixes each constant's ordinal() value.
 */
package com.pritelor.demoOne.enums;

public enum BattleStatusType
{
    playing,
    finished
}
