/*
 * Holds one weather reading: a condition fixed at construction, plus numeric fields set one by one
 * through setters. Its timestamp stays 0 until refreshTimestamp is called.
 * LocationForecast.findEntry compares these timestamps to choose among the entries of one part of
 * the day, and LocationForecast.putEntry writes the hour.
 */
package com.vm.h.weather;

import java.io.Serializable;

public final class Observation implements Serializable {
	private Condition condition;
	private int cloudCover;
	private int temperature;
	/**
	 * Defaults to 6 until setWindSpeed is called.
	 */
	private int windSpeed = 6;
	private int windDirection;
	private int humidity;
	private int precipitationChance = 0;
	private int hour;
	private int visibility;
	private int apparentTemperature;
	private int windGust;
	private int pressure;
	private float precipitation;
	private boolean stale = false;
	/**
	 * A value of 0 means the reading was never stamped. A stamped entry is more than a minute
	 * newer than it, so findEntry keeps the stamped one whichever comes first.
	 */
	private long timestamp = 0;
	
	/**
	 * The condition has no setter, so it stays as given here.
	 */
	public Observation(Condition condition) {
		this.condition = condition;
	}

	public final void setPrecipitationChance(int precipitationChance) {
		this.precipitationChance = precipitationChance;		
	}		
	
	public final void refreshTimestamp() {
		// Uses wall-clock milliseconds, so the order and spacing of refresh calls decide which
		// entry findEntry keeps.
		this.timestamp = System.currentTimeMillis();
	}	
	
	public final void setPrecipitation(float precipitation) {
		this.precipitation = precipitation;
	}
	
	/**
	 * LocationForecast.putEntry calls this with its map key, so any hour set here before putEntry
	 * is overwritten.
	 */
	public final void setHour(int hour) {
		this.hour = hour;
	}	
	
	public final long getTimestamp() {
		return this.timestamp;
	}	
	
	public final void setCloudCover(int cloudCover) {
		this.cloudCover = cloudCover;
	}	
	    
    public final Condition getCondition() {
    	return this.condition;
    }
    
    public final void setTemperature(int temperature) {
    	this.temperature = temperature;
    }
      
    public final int getCloudCover() {
    	return this.cloudCover;
    }  
    
    public final void setApparentTemperature(int apparentTemperature) {
    	this.apparentTemperature = apparentTemperature;
    }
    
    public final int getTemperature() {
    	return this.temperature;
    }  
    
    public final void setPressure(int pressure) {
    	this.pressure = pressure;
    }
        
    public final int getApparentTemperature() {
    	return this.apparentTemperature;
    }
    
    public final void setHumidity(int humidity) {
    	this.humidity = humidity;
    }   
    
    public final int getPressure() {
    	return this.pressure;
    }
    
    public final void setWindSpeed(int windSpeed) {
    	this.windSpeed = windSpeed;
    }      
    
    public final int getHumidity() {
    	return this.humidity;
    }    
    
    public final void setWindDirection(int windDirection) {
    	this.windDirection = windDirection;
    }      
    
    public final int getWindSpeed() {
    	return this.windSpeed;
    }
    
    public final void setWindGust(int windGust) {
    	this.windGust = windGust;
    }    
    
    public final int getWindDirection() {
    	return this.windDirection;
    }
    
    public final void setVisibility(int visibility) {
    	this.visibility = visibility;
    }      
    
    public final int getWindGust() {
    	return this.windGust;
    }    
}
