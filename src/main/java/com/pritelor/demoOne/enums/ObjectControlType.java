/*
 * Two control modes: objects either move automatically or stay stationary.
 */
package com.pritelor.demoOne.enums;

public enum ObjectControlType
{
    AUTOMOVE,
    STATIONARY
}
