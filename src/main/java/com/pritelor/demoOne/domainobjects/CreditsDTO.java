/*
 * Groups credit lines by category, each held as a list of strings. Every list stays null until
 * assigned.
 */
package com.pritelor.demoOne.domainobjects;

import java.util.ArrayList;

public class CreditsDTO {
    public ArrayList<String> softwarecredits;
    public ArrayList<String> modelscredits;
    public ArrayList<String> specialcredits;
    public ArrayList<String> testerscredits;
    public ArrayList<String> translatorcredits;
    public ArrayList<String> musiccredits;
    public ArrayList<String> soundcredits;
}
