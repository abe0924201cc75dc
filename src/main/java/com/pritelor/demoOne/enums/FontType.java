/*
 * Four font choices; ordinals follow declaration order, with DefaultLarge last.
 */
package com.pritelor.demoOne.enums;

public enum FontType
{
    Default,
    DefaultLarger,
    DefaultLargest,
    DefaultLarge
}
