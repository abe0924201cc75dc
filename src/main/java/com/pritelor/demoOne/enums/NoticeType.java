package com.pritelor.demoOne.enums;

public enum NoticeType
{
    news,
    bttl,   //battle
    ti,  //you quit team
    tkc,    //you were kicked
    tq,    //team quit
    jn,   //joined team xx
    trole ,   //team role change
    tmw,   // team member won battle
    tml,    //team member lost battle
    aw,   //team won battle
    al,   //team lost battle
    dwn,   //defense won battle
    dls,    //defense lost battle
    rgw,   //raiders won battle
    rgls,   //raiders lost battle
    prw,   //pc won battle
    prl,   //pc lost battle
    tprw,   //pc won battle
    tprl,   //pc lost battle
    tn    //team news
}
