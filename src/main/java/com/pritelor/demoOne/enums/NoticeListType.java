/*
 * Three notice list scopes: game, team and player.
 */
package com.pritelor.demoOne.enums;

public enum NoticeListType
{
    game,
    team,
    player
}
