/*
 * Operations a weather source exposes: set the result callback, submit a request, rerun failed
 * requests and detach.
 */
package com.vm.weather;

import com.vm.h.weather.ForecastRequest;

public abstract interface WeatherService {
  public abstract void setCallback(WeatherCallback callback);

  public abstract void checkFaults();

  public abstract void request(ForecastRequest request);

  public abstract void detach();
}
