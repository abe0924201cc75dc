/*
 * Eight button label combinations; reordering constants changes their ordinal() values.
 */
package com.pritelor.demoOne.enums;

public enum ButtonLabelType
{
    YESNO,
    OKBACK,
    OKCANCEL,
    OK,
    None,
    ONOFF,
    NEWGAMEOLDGAME,
    OKHELP
}
