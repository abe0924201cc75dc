package com.pritelor.demoOne.utils;

public class FilterHelper {
	
	
	
	public boolean ChatClean(String textToFilter)
	{
		boolean result = false;
		 
		if (!textToFilter.trim().equals(""))
		{
		 result = IsClean(textToFilter);
		}

		return result;
		
	}
	
	public boolean NamesClean(String textToFilter)
	{
		boolean result = false;
		 if ( ! textToFilter.trim().equals(""))
		 {	 
			 if (isValidChar(textToFilter))
			 {
				  
		 		result =IsClean(textToFilter);
			 }
		 }
		 
		 // if fails any of the tests
		 
		 return result;
	}
	
 
	
	private boolean IsClean(String textToFilter)
	{
		boolean result = false;
		
		String[] filterwords = {   
			     "anal",
			 	 "anus",
			     "asshole",
			     "bitch",
			     "cock",
			     "clit",
			     "cunt", 
			     "dick", 
			     "dildo",
			     "fuck",
			     "f u c k",
			     "nigger" 
			     };

		
		result = true;
		int size = filterwords.length;

		for (int x=0; x<size; x++)
		{
			String tmp = filterwords[x];

			if (textToFilter.toLowerCase().contains(tmp))
			{
				result = false;
				break;
			}
		}
		return result;
		
	}
	
	
	
	/**
	 * Tests a character sequence against a list of characters
	 *  we wish to eliminate. In our case we wish to filter 
	 *  certain quotations from strings, so we test for the
	 *   apostrophe, single and double quote characters.
	 *  Additionally, we'll disallow the \ character as well.
	 * @param s the character sequence to test.
	 * @return boolean true is s is valid, false if not.
	 */
	public boolean isValidChar(CharSequence s) {
	   char currentChar;
	   int length = s.length();
	   for (int i=0; i<length; i++) {
	      currentChar = s.charAt(i);
	      if ((currentChar == '\'') || (currentChar == '\"') || (currentChar == '\\')){
	         return false; // If the currenChar corresponds to any of the specified illegal characters, return false from our matching method.
	      }
	   }
	   return true;
	}
}
