/*
 * Holds the layout resource id that WeatherSettingsDialog inflates.
 */
package com.vm.android.weather;

public final class WeatherLayout {

	public static final int layout = 2131230756;

}
