/*
 * Ten tutorial topics; reordering them changes each constant's ordinal() value.
 */
package com.pritelor.demoOne.enums;

public enum TutorialType
{
    Intro,
    Market,
    Battle,
    Minion,
    GoldCollect,
    OilCollect,
    GoldStorage,
    OilStorage,
    RateApp,
    Team
}
