package com.vm.h.weather;

import java.io.Serializable;

/**
 * One forecast or current reading tied to its Condition source. Values are plain ints with no
 * range checks here.
 */
public final class Observation implements Serializable {
	private Condition source;
	private int temperature;
	private int apparentTemperature;
	/**
	 * Defaults to 6 until setInterval is called.
	 */
	private int interval = 6;
	private int cloudCover;
	private int pressure;
	private int count = 0;
	private int visibility;
	private int uvIndex;
	private int humidity;
	private int weatherCode;
	private int windSpeed;
	private float precipitation;
	private boolean stale = false;
	/**
	 * Stays 0 until refreshTimestamp runs. LocationForecast.findEntry compares these timestamps,
	 * so unrefreshed entries never displace one another.
	 */
	private long timestamp = 0;
	
	public Observation(Condition source) {
		this.source = source;
	}

	public final void setCount(int count) {
		this.count = count;		
	}		
	
	/**
	 * Wall-clock milliseconds. Call it when the data changes so that findEntry prefers this entry.
	 */
	public final void refreshTimestamp() {
		this.timestamp = System.currentTimeMillis();
	}	
	
	public final void setPrecipitation(float precipitation) {
		this.precipitation = precipitation;
	}
	
	public final void setVisibility(int visibility) {
		this.visibility = visibility;
	}	
	
	public final long getTimestamp() {
		return this.timestamp;
	}	
	
	public final void setTemperature(int temperature) {
		this.temperature = temperature;
	}	
	    
    public final Condition getSource() {
    	return this.source;
    }
    
    public final void setApparentTemperature(int apparentTemperature) {
    	this.apparentTemperature = apparentTemperature;
    }
      
    public final int getTemperature() {
    	return this.temperature;
    }  
    
    public final void setHumidity(int humidity) {
    	this.humidity = humidity;
    }
    
    public final int getApparentTemperature() {
    	return this.apparentTemperature;
    }  
    
    public final void setWindSpeed(int windSpeed) {
    	this.windSpeed = windSpeed;
    }
        
    public final int getHumidity() {
    	return this.humidity;
    }
    
    public final void setPressure(int pressure) {
    	this.pressure = pressure;
    }   
    
    public final int getWindSpeed() {
    	return this.windSpeed;
    }
    
    public final void setInterval(int interval) {
    	this.interval = interval;
    }      
    
    public final int getPressure() {
    	return this.pressure;
    }    
    
    public final void setCloudCover(int cloudCover) {
    	this.cloudCover = cloudCover;
    }      
    
    public final int getInterval() {
    	return this.interval;
    }
    
    public final void setWeatherCode(int weatherCode) {
    	this.weatherCode = weatherCode;
    }    
    
    public final int getCloudCover() {
    	return this.cloudCover;
    }
    
    public final void setUvIndex(int uvIndex) {
    	this.uvIndex = uvIndex;
    }      
    
    public final int getWeatherCode() {
    	return this.weatherCode;
    }    
}
