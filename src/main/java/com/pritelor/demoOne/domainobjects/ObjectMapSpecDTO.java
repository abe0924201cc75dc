/*
 * Public-field specification of one object kind with tID and ptID identifiers, its ObjectType and
 * classification, and three description strings. It also holds a set of short-named integer and
 * float stats, a pgs flag with a GameStateType, and requirement entries whose Array stays null
 * until assigned.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.utils.Array;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;

public class ObjectMapSpecDTO {
    public String ptID;
    public String tID;
    public ObjectType typ;
    public int ti;
    public ObjectClassificationType ctyp;
    public String trdesc;
    public String trn;
    public String desc;
    public int hp;
    public int ap;
    public int av;
    public int arr;
    public int dp;
    public int ar;
    public int sp;
    public int lvl;
    public float b;
    public int ocst;
    public int cst;
    public int h;
    public int w;
    public float r;
    public float a;
    public String lvln;
    public float g;
    public boolean pgs;
    public GameStateType pgst;
    public Array<ObjectMapSpecRequirementsDTO> reqs;
}
