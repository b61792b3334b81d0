/*
 * Collects the string ids the weather settings use: the key their settings are stored under, and
 * the title, message and buttons of the prompt that leads to the system settings screen. Cancel
 * comes from the platform.
 */
package com.vm.android.weather;

import com.vm.android.liveweather.aegl2.lite.R;

public final class WeatherStringIds {

	public static final int settingsKey = R.string.weather_settings_key;
	public static final int systemSettingsTitle = R.string.system_settings_title;
	public static final int systemSettingsMessage = R.string.system_settings_message;
	public static final int openSettings = R.string.open_settings;
	public static final int cancel = android.R.string.cancel;

}
