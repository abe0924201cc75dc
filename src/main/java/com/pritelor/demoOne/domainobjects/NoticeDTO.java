/*
 * One notice record: codes, a time string, a message, its NoticeType and two integers named c and
 * r.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.enums.NoticeType;

public class NoticeDTO {
    public String code;
    public String time;
    public String msg;
    public int c;
    public String code2;
    public NoticeType type;
    public int r;
}
