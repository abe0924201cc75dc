/*
 * Declares no constants, so values() returns an empty array.
 */
package com.pritelor.demoOne.enums;

public enum Texture
{
}
