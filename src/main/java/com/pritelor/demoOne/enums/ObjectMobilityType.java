package com.pritelor.demoOne.enums;

public enum ObjectMobilityType
{
    Immobile ,
    VeryHeavy,
    Heavy,//charaterAsPlayer
    Average,
    Lite,//Warrior
    VeryLight,//ninja
    FeatherLight//Pirate
}
