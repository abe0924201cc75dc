/*
 * Three skin choices; Default is declared first, with ordinal 0.
 */
package com.pritelor.demoOne.enums;

public enum SkinType
{
    Default,
    Defaultv4,
    DefaultWindow
}
