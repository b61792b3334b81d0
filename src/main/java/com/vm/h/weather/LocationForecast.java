/*
 * Holds one named location's forecast: observations keyed by hour in ascending order, a current
 * observation, and day temperature and UV figures. putEntry fills the hour map, and findEntry
 * picks from it one observation for a part of the day.
 */
package com.vm.h.weather;

import com.vm.weather.WeatherConstants;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class LocationForecast implements WeatherConstants, Serializable {
	private String name;
	private int maxTemperature;
	private int minTemperature;
	private int uvIndex;
	private Map entries;
	private Observation current;
	
	public LocationForecast(String name) {
		this.name = name;
	}
		
	public final Observation getCurrent() {
		return this.current;
	}
	
	/**
	 * Hours below 6 go to NIGHT, 6-11 to MORNING, 12-17 to MIDDAY and 18-23 to EVENING; hours 24
	 * and up match nothing. Null comes back when no entry was ever put or no hour falls in the
	 * asked block.
	 */
	public final Observation findEntry(DayPart dayPart) {		
		Observation bestMatch = null;
		
		if (this.entries != null) {  
			for (Iterator it = this.entries.keySet().iterator(); it.hasNext();) {
				int hour = ((Integer) it.next()).intValue();
				Observation entry = null;
				
				// entries are grouped into six-hour blocks of the day
				if (hour < 6) {
					if (NIGHT.equals(dayPart)) {
						entry = (Observation) this.entries.get(hour);
					}
				} else if (hour < 12) {
					if (MORNING.equals(dayPart)) {
						entry = (Observation) this.entries.get(hour);
					}									
				} else if (hour < 18) {
					if (MIDDAY.equals(dayPart)) {
						entry = (Observation) this.entries.get(hour);
					}									
				} else if (hour < 24) {
					if (EVENING.equals(dayPart)) {
						entry = (Observation) this.entries.get(hour);
					}														
				}
													
				if (entry != null) {
					// A later match replaces the pick only when its timestamp is more than 60 000
					// ms newer: an entry 90 s newer replaces it, while one 30 s newer keeps the
					// earlier hour.
					if ((bestMatch == null) || ((entry.getTimestamp() - bestMatch.getTimestamp()) > 60 * 1000)) {
						bestMatch = entry;
					}
				}
			}
		}
		
		return bestMatch;		
	}
	
	public final void setMaxTemperature(int maxTemperature) {
		this.maxTemperature = maxTemperature;
	}
	
	/**
	 * Creates the map on first use; a second entry for the same hour replaces the first, and the
	 * entry's own hour is overwritten with the key.
	 */
	public final void putEntry(int hour, Observation entry) {
		if (this.entries == null) {
			this.entries = new TreeMap();
		}
		
		entry.setHour(hour);
		
		this.entries.put(Integer.valueOf(hour), entry);
	}
	
	public final void setCurrent(Observation current) {
		this.current = current;
	}
	
	public final void setMinTemperature(int minTemperature) {
		this.minTemperature = minTemperature;
	}
	
	public final void setUvIndex(int uvIndex) {
		this.uvIndex = uvIndex;
	}
}
