/*
 * Single particle effect kind; values() returns a one-element array.
 */
package com.pritelor.demoOne.enums;

public enum ParticleEffectType
{
    booster
}
