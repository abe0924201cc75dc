/*
 * Five race constants; ordinals run from warrior at 0 to robot at 4.
 */
package com.pritelor.demoOne.enums;

public enum RaceType
{
    warrior,
    ninja,
    pirate,
    raceresult,
    robot
}
