/*
 * Holds the string resource ids this package reads: preference keys and the preferences file name,
 * the weather and time-of-day choices, and the texts of the prompt shown before the system
 * settings screen. Each field refers to an app R.string id, except cancelButton, which comes from
 * the platform's own strings.
 */
package com.vm.android.liveweather.ids;

import com.vm.android.liveweather.aegl2.lite.R;

public final class StringIds {
	public static final int conditionKey = R.string.condition_key;
	public static final int previewKey = R.string.preview_key;
	/**
	 * The same file as settings.StringIds.preferencesName, which the settings screens write.
	 */
	public static final int prefsName = R.string.preferences_name;
	public static final int randomStateKey = R.string.random_state_key;
	public static final int randomTimeKey = R.string.random_time_key;
	public static final int refreshIntervalKey = R.string.refresh_interval_key;
	public static final int settingsKey = R.string.settings_key;
	public static final int stateKey = R.string.state_key;
	public static final int themeKey = R.string.theme_key;

	/**
	 * The weather choices: a default entry followed by seven fixed conditions.
	 */
	public static final int weather_default = R.string.weather_selection_default;
	public static final int weather_clear = R.string.weather_selection_clear;
	public static final int weather_cloudy = R.string.weather_selection_cloudy;
	public static final int weather_overcast = R.string.weather_selection_overcast;
	public static final int weather_rain = R.string.weather_selection_rain;
	public static final int weather_storm = R.string.weather_selection_storm;
	public static final int weather_snow = R.string.weather_selection_snow;
	public static final int weather_sleet = R.string.weather_selection_sleet;

	/**
	 * The time-of-day choices, with the current time first, then day, sunset and night.
	 */
	public static final int time_current = R.string.time_of_day_current;
	public static final int time_day = R.string.time_of_day_day;
	public static final int time_sunset = R.string.time_of_day_sunset;
	public static final int time_night = R.string.time_of_day_night;

	/**
	 * Title, message and buttons of the prompt that SettingsPromptListener shows before it opens
	 * the system settings screen.
	 */
	public static final int settingsPromptTitle = R.string.system_settings_title;
	public static final int settingsPromptMessage = R.string.system_settings_message;
	public static final int settingsButton = R.string.open_settings;
	public static final int cancelButton = android.R.string.cancel;
}
