/*
 * Four requirement codes; valueOf needs the exact lowercase spelling, such as plvl.
 */
package com.pritelor.demoOne.enums;

public enum ObjectMapSpecRequirementType
{
    olvl,
    plvl,
    pwin,
    ploss
}
