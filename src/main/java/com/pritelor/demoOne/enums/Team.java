/*
 * Four team relations, declared from NoTeam through NotOnMyTeam.
 */
package com.pritelor.demoOne.enums;

public enum Team
{
    NoTeam,
    MyTeam,
    MyFriend,
    NotOnMyTeam
}
