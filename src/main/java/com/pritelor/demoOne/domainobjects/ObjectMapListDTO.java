/*
 * Versioned list of object specifications; the list stays null until assigned.
 */
package com.pritelor.demoOne.domainobjects;

import java.util.ArrayList;

public class ObjectMapListDTO {
    public String ver;
    public ArrayList<ObjectMapSpecDTO> objs;
}
