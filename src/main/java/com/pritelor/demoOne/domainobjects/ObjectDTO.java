/*
 * Public-field description of a game object: name parts, a seed, identifiers and types, win and
 * loss counts, combat and cost values, position, speed, size, health, group and purchase flags,
 * and levels. Every field starts at Java's default of zero, false or null.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;

public class ObjectDTO {
    public String FirstName ;
    public String MiddleName ;
    public String Lastname ;
    public int seed;
    public String ID;
    public ObjectType objecttype;
    public int WinsBee;
    public int WinsOther;
    public int Losses;
    public int count;
    public int attackmax;
    public int cost;
    public int x;
    public int y;
    public int speed;
    public int sizewidth;
    public int sizehieght;
    public boolean automove;
    public int maxhealth;
    public int currenthealth;
    public boolean isGroupObject;
    public ObjectClassificationType objectclassificationtype;
    public boolean GroupObject;
    public boolean canpurchase;
    public int level;
    public int minilvl;
    public int cs;
}
