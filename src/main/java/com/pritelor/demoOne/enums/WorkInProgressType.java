/*
 * Three in-progress activities: creating, building and recovering.
 */
package com.pritelor.demoOne.enums;

public enum WorkInProgressType
{
    creating,
    building,
    recovering
}
