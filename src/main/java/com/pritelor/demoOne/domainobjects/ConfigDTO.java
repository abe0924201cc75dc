/*
 * Holds user settings as public flags, with music and sound effects on, high performance off and
 * the tutorial flags false by default. The chat host and port come from outside the object, not
 * from its fields.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.utils.Config;

public class ConfigDTO {
    public boolean Music = true;
    public boolean Soundeffects = true;
    public boolean HighPerformanceDevice = false;

    public boolean TutorialIntro = false;
    public boolean TutorialMarket = false;
    public boolean TutorialBattle = false;
    public boolean TutorialRate = false;

    public String GetIRCServer() {
        return Config.CHATHOST;
    }

    /** IRC's usual port; the setting demoOne.ircport points the chat at another. */
    public int GetIRCPort() {
        // Integer.getInteger reads a JVM system property and returns 6667 when the property is
        // unset or is not a valid integer.
        return Integer.getInteger("demoOne.ircport", 6667);
    }
}
