/*
 * One-method callback for delivering WeatherData; WeatherProvider passes it to each processRequest
 * call.
 */
package com.vm.weather;

import com.vm.h.weather.WeatherData;

public abstract interface WeatherCallback {
  public abstract void onWeather(WeatherData weather);
}
