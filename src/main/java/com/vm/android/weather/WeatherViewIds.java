/*
 * Gives the view ids looked up in the weather settings layout: an enabled check box, two radio
 * groups with their buttons, and a settings button.
 */
package com.vm.android.weather;

import com.vm.android.liveweather.aegl2.lite.R;

/**
 * View ids of the WeatherLayout layout.
 */
public final class WeatherViewIds {

	public static final int enabledCheckBox = R.id.enabled_check_box;
	public static final int temperatureScaleGroup = R.id.temperature_scale_group;
	public static final int celsiusButton = R.id.celsius_button;
	public static final int fahrenheitButton = R.id.fahrenheit_button;
	/**
	 * Only Pascal and Torr have buttons here, while the popup dialog offers three pressure
	 * choices.
	 */
	public static final int pressureScaleGroup = R.id.pressure_scale_group;
	public static final int pascalButton = R.id.pascal_button;
	public static final int torrButton = R.id.torr_button;
	public static final int settingsButton = R.id.settings_button;

}
