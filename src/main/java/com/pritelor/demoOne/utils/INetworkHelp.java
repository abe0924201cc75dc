/*
 * Declares calls that read from URLs or write objects and strings to them, plus GetResult, which
 * returns a String.
 */
package com.pritelor.demoOne.utils;

public interface INetworkHelp {

	
	
	
	
 void StringWriteURL(String url, Object GameDTO);
 
 void GetURL(String urlstr1);
 
 void NoStateChangeWriteURL(String url, Object GameDTO);
 
 String GetResult();
 
 void SilentWriteURL(String url, String GameDTO);
 
 void SilentGetURL(String urlstr);
 
 void SilentWriteURL(String url, Object GameDTO);
 
}
