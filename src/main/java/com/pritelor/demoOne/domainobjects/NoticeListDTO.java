/*
 * Wraps a notice list with an ID, a timestamp string and a list type. The list stays null until
 * assigned.
 */
package com.pritelor.demoOne.domainobjects;

import com.pritelor.demoOne.enums.NoticeListType;

import java.util.List;

public class NoticeListDTO {
    public String ID;
    public String timestamp;
    public NoticeListType type;
    public List<NoticeDTO> list;
}
