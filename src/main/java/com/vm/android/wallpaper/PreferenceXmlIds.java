package com.vm.android.wallpaper;

/**
 * Preference XML resource ids.
 */
public final class PreferenceXmlIds {
	/**
	 * Added by setupContentView after layoutMain is set.
	 */
	public static final int preferencesXml = R.xml.preferences;
}
