package com.pritelor.demoOne.enums;

public enum Goal
{
    random  /*used when npc is created in database but not in tile map*/,
    collect  /*used when npc is in tile map, can only collect*/,
    fight /*used when npc is in tile map, can only move and fight*/,
    build /*used when npc is in tile map, can collect and build. can only move and fight but not expected (older children could use team defense to do this)*/
}
