/*
 * Lets platform code report its device type as a string.
 */
package com.pritelor.demoOne.utils;

public interface  IGameDevice {

	
	
	
	  String GetDeviceType();
 
}
