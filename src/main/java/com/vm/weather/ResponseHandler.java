/*
 * Receives the fetched reply for one forecast request, parses it through the provider and passes
 * each resulting weather record to the callback. Each call to onError or onResult ends in exactly
 * one finishRequest call, flagged as an error for empty bodies, service errors and exceptions.
 */
package com.vm.weather;

import com.vm.h.weather.ForecastRequest;
import com.vm.network.FetchCallback;
import com.vm.h.weather.WeatherData;
import com.vm.json.JsonValues;
import com.vm.location.GeoPoint;
import com.vm.log.Logger;
import com.vm.util.ObjectUtil;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

//handler of response received from WWO
final class ResponseHandler implements FetchCallback {
	
	/**
	 * The provider supplies JSON parsing, weather parsing and request completion.
	 */
	final WeatherProvider2 provider;
	final ForecastRequest request;
	final WeatherCallback callback;

	ResponseHandler(WeatherProvider2 provider, ForecastRequest request, WeatherCallback callback) {
		this.provider = provider;
		this.request = request;
		this.callback = callback;
	}

	/**
	 * A failed fetch finishes the request as an error and never reaches the callback.
	 */
	@Override
	public final void onError() {
		provider.finishRequest(request, true);
	}
	
	@Override
	public final void onResult(String data) {				
		if (provider.logging) {
			Logger.info("Weather", "Retrieved weather: " + data);
		}
		// An empty body counts as a failure before any parsing is attempted.
		if (ObjectUtil.isEmpty(data)) {
			provider.finishRequest(request, true);
			return;
		}
		boolean isError = false;
		try {
			JsonValues json = provider.jsonProvider.getValues(data);
			json = json.getNested("data", false);
			// isError is set before returning, and on an exception, so the finally block reports the
			// request as failed.
			if (json.hasKey("error")) {
				String message = json.getFirstNested("error").getString("msg", null);
				Logger.severe("Weather", "Error retrieving weather from WWO: " + message);
				isError = true;
				return;
			}
			if (!request.hasEntries()) {
				WeatherData weather = provider.parseWeather(json, request.getLocation(), request);
				if (this.callback != null) {
					this.callback.onWeather(weather);
				}
			} else {
				// A multi-location reply holds one area element per requested point, matched by
				// position: area i is parsed with entry i, so the entries must stay in the order
				// used to build the q parameter.
				JsonValues areas = json.getNested("area", true);
				List locations = request.getEntries(); 
				List entities = new ArrayList();
				for (int i = 0; i < locations.size(); i++) {
					WeatherData weather = provider.parseWeather(areas.getJsonObject(i), (GeoPoint) locations.get(i), request);
					entities.add(weather);
				}
				// Several locations are delivered only to a ForecastCallback; otherwise the
				// records are dropped with a log line and the request still finishes without
				// error.
				if (this.callback == null || !(this.callback instanceof ForecastCallback)) {
					Logger.severe("Weather", "No " + ForecastCallback.class.getSimpleName() + " for multi locations weather request");
				} else {
					for (int i = 0; i < entities.size(); i++) {
						this.callback.onWeather((WeatherData) entities.get(i));
					}
				}
			}
								
		} catch (JSONException x) {
			Logger.error("Weather", "error reading json", x);
			isError = true;
		} catch (Exception x) {
			Logger.error("Weather", "error processing request", x);
			isError = true;
		} finally {
			provider.finishRequest(request, isError);
		}
	}
	
}
