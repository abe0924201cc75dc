/*
 * Loads a libGDX I18NBundle chosen by game type and locale, and translates keys through it,
 * falling back to the caller's text.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;
import com.pritelor.demoOne.enums.GameType;

import java.util.HashMap;
import java.util.Locale;

public class LanguageHelper {

	public I18NBundle i18n;

	public LanguageHelper(String currentLanguageCode, GameType gameType )
	{
		// set default	
		this.i18n = null;
		
		
		// based on Game, load proper language
		
		switch (gameType) {
	
		case ClashOfMinions:
			Load(currentLanguageCode,"com/i18n/lang");
			break;
			
		case ClashOfSantas:
			Load(currentLanguageCode,"cos/i18n/lang_santa");
			break;
			
		case ClashOfDragons:
			Load(currentLanguageCode,"codragons/i18n/lang_dragons");
			break;
			
		// Any other game type leaves i18n null, so lookups in GetTranslated end in the catch and
		// return the fallback.
		default:
			break;
		}
	} 
	

	public void Load(String currentLanguageCode,String bundlePath )
	{
		// The path is a base name; createBundle picks the properties file matching the locale and
		// falls back to the base file.
		this.i18n = I18NBundle.createBundle(Gdx.files.internal(bundlePath), new Locale(currentLanguageCode));

	
		
	}
	
	public void SetCurrentLanguage (String newLanguageCode)
	{
		 
	}
	
	public String GetCurrentLanguage()
	{
		// Reports the JVM default locale, not the code passed to the constructor.
		return Locale.getDefault().getLanguage(); 
	}
	
	public String GetDeviceDefaultLanguage()
	{
		return Locale.getDefault().getLanguage(); 
		
		
	}
	
	public HashMap<String,String>  LangaugeSupport()
	{
		 HashMap<String,String>  LangsAvailable= new HashMap<String,String> ();
		 LangsAvailable.put("en", "english" );
		 LangsAvailable.put("es", "español" );
		 LangsAvailable.put("fr", "français" );
		 
		 return LangsAvailable;
	}
	
	
	public String GetTranslated(String key,String value)
	{
		String result = value;
		
	 
		// look the key up unless the device is English and the language file isn't forced
		if ( ! GetCurrentLanguage().equals("en")  || Singletons.UISettings.UseLangFileAlways() )
		{	
		
			if ( key != null)
			{
				
				if ( (! key.trim().equals("")))
				{
					// I18NBundle throws for a missing key; any exception is logged and the
					// caller's value is returned unchanged.
					try
					{
						result =	i18n.get(key);
						
					}
					catch (Exception e)
					{
						Gdx.app.log("","Missing Value for key ="+key);
					}
				}
				else
				{
					result = value;
				}
			}
			else
			{
				result = value;
			}
		} 
		// default behavior
		else
		{
			result = value;
		}
		 
		
		
		return result;
	}
	
 

	
}
