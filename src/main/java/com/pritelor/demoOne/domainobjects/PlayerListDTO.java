/*
 * Wraps a list of player records that stays null until assigned.
 */
package com.pritelor.demoOne.domainobjects;

import java.util.List;

public class PlayerListDTO {
    public List<PlayerDTO> players;
}
