/*
 * Parses unit names and renders a speed, given in km/h, in the chosen unit followed by its symbol.
 */
package com.vm.h.weather;

import com.vm.log.Logger;

public enum WindSpeedUnit {
	MetersPerSecond,
	KilometersPerHour,
	MilesPerHour;	
	
	public static WindSpeedUnit parse(String unit) {
		WindSpeedUnit result = null;
		
		try {
			result = Enum.valueOf(WindSpeedUnit.class, unit);				
		} catch (IllegalArgumentException iae) {
			Logger.warn("Weather", "enum value invalid", iae);
		}
		
		return result;
	}	
	
	public final String format(int speed) {
		StringBuilder result = new StringBuilder();
		
		switch (this) {
		case KilometersPerHour:
			break;
		case MilesPerHour:
			// Truncates: 100 km/h gives 62.1371, written as 62.
			speed = (int) (speed * 0.621371F);
			break;
		default:
			// Converts to meters per second: 36 km/h gives 10, and any speed under 3.6 km/h gives
			// 0.
			speed = (int) (speed * 1000f / 3600f);
		}
		
		result.append(speed).append(" ");
		
		switch (this) {
		case KilometersPerHour:
			result.append("kph");
			break;
		case MilesPerHour:
			result.append("mph");
			break;
		default:
			result.append("m").append('/').append("s");
		}		
		
		return result.toString();
	}	
}
