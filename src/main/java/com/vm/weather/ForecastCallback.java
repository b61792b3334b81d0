/*
 * Callback type that adds nothing to WeatherCallback's onWeather.
 */
package com.vm.weather;

public interface ForecastCallback extends WeatherCallback {
}
