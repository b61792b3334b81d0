/*
 * Gathers weather for one source point, stamped with its creation time, and keeps one
 * LocationForecast per string key. addEntry and setCurrentFor go through forecastFor, which
 * creates the map and the keyed forecast on first use. getForecast only looks up, and returns null
 * for a key never written.
 */
package com.vm.h.weather;

import com.vm.location.GeoPoint;
import com.vm.weather.WeatherConstants;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Weather snapshot for one source point: current and day-average readings, up to 12 monthly readings,
 * and per-key location forecasts.
 */
public final class WeatherData implements WeatherConstants, Serializable  {
	private GeoPoint location;
	private Observation current;
	private Map forecasts;
	private Reading dayAverage;
	private Reading monthlyAverages[];
	private GeoPoint source;
	private long createdAt;
	
	// constructor
	public WeatherData(GeoPoint source) {
		this.source = source;
		this.createdAt = System.currentTimeMillis();
	}
	
	/**
	 * The writers share this method, so each key maps to a single forecast that later writes add
	 * to.
	 */
	private LocationForecast forecastFor(String key) {
		if (this.forecasts == null) {
			this.forecasts = new HashMap();		
		}
		
		LocationForecast forecast = (LocationForecast) this.forecasts.get(key);
		
		if (forecast == null) {
			forecast = new LocationForecast(key);
			this.forecasts.put(key, forecast);
		}
		
		return forecast;
	}
	
	public final GeoPoint getSource() {
		return this.source;
	}
	
	public final LocationForecast getForecast(String key) {
		LocationForecast forecast = null;
		
		if (this.forecasts != null) {
			forecast = (LocationForecast) this.forecasts.get(key);
		}
		
		return forecast;
	}
	
	/**
	 * Creates the 12-slot array on the first call. month must be 0 to 11, or the array access
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public final void setMonthlyAverage(int month, Reading average) {
		if (this.monthlyAverages == null) {
			this.monthlyAverages = new Reading[12];
		}
		
		this.monthlyAverages[month] = average;
	}	
	
	public final void setLocation(GeoPoint location) {
		this.location = location;
	}	
	
	public final void setDayAverage(Reading dayAverage) {
		this.dayAverage = dayAverage;
	}	
	
	public final void setCurrent(Observation current) {
		this.current = current;
	}		

	public final void addEntry(String key, int hour, Observation entry) {	
		LocationForecast forecast = forecastFor(key);
		
		forecast.putEntry(hour, entry);
	}
	
	public final void setCurrentFor(String key, Observation entry) {	
		LocationForecast forecast = forecastFor(key);
		
		forecast.setCurrent(entry);
	}	
	
	public final Observation getCurrent() {
		return this.current;
	}
}
