/*
 * Declares an empty public class with no fields or methods.
 */
package com.pritelor.demoOne.utils;

public class BattleReplayHelper {
}
