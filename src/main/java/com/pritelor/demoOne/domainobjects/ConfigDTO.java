package com.pritelor.demoOne.domainobjects;

public class ConfigDTO {
    public boolean Music = true;
    public boolean Soundeffects = true;
    public boolean HighPerformanceDevice = false;

    public boolean TutorialIntro = false;
    public boolean TutorialMarket = false;
    public boolean TutorialBattle = false;
    public boolean TutorialRate = false;
}
