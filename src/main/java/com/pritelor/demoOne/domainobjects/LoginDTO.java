/*
 * Public-field login record with several short-named strings, two integers and a notice list that
 * stays null until assigned.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.utils.Array;

public class LoginDTO {
    public String r;
    public String m;
    public String s;
    public String h;
    public String v;
    public String srv;
    public String bsrv;
    public String csrv;

    public int f;
    public int fh;
    public Array<NoticeDTO> list;
}
