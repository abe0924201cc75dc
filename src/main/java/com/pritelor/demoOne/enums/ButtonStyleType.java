/*
 * Five button styles; name() returns each constant exactly as spelled.
 */
package com.pritelor.demoOne.enums;

public enum ButtonStyleType
{
    defaultbutton,
    bluebutton,
    redbutton,
    yellowbutton ,
    orangebutton_old
}
