/*
 * Parses scale names and renders a Celsius integer as signed text in Celsius or Fahrenheit.
 */
package com.vm.h.weather;

import com.vm.log.Logger;

public enum TemperatureScale {
	Celsius,
	Fahrenheit;

	public static TemperatureScale parse(String scale) {
		TemperatureScale result = null;
		
		try {
			result = Enum.valueOf(TemperatureScale.class, scale);				
		} catch (IllegalArgumentException iae) {
			Logger.warn("Weather", "couldn't create TemperatureScale from value", iae);
		}
		
		return result;
	}	
	
	private static String formatSigned(int value) {
		String result = null;

		// Only positive values get a plus sign; zero and negative values print as they are.
		if (value > 0) {
			result = "+" + String.valueOf(value);
		} else {
			result = String.valueOf(value);
		}
		
		return result;
	}
	
	public final String format(int value) {
		StringBuilder result = new StringBuilder();
		
		switch (this) {
		case Fahrenheit:
			if (!TemperatureScale.Celsius.equals(this)) {
				// Integer arithmetic truncates toward zero: 21 gives 189 / 5 = 37, then 69; -5
				// gives -9, then 23.
				value = value * 9 / 5 + 32;
			}
			
			result.append(formatSigned(value)).append("\u00B0F");
			break;
		default:
			result.append(formatSigned(value)).append("\u00B0C");			
		}
		
		return result.toString();
	}	
}
