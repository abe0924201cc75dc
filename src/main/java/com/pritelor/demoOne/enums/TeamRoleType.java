/*
 * Five team roles, declared from owner down to guest.
 */
package com.pritelor.demoOne.enums;

public enum TeamRoleType
{
    owner,
    admin,
    recognized,
    regular,
    guest
}
