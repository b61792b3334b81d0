/*
 * Precipitation kinds that WeatherState.toPrecipitation maps reported conditions onto.
 */
package com.vm.android.liveweather.weather;

public enum Precipitation {
	Rain,
	Snow,
	Sleet
}
