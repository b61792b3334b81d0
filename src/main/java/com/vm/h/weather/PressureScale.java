/*
 * Parses pressure unit names and renders a pressure value, taken in hectopascals, in the chosen
 * unit.
 */
package com.vm.h.weather;

import com.vm.log.Logger;
import com.vm.util.NumberFormatter;

public enum PressureScale {
	Pascal,
	Torr,
	InchesHg;
	
	/**
	 * Needs the exact constant name. An unknown name is logged and gives null, while a null name
	 * makes Enum.valueOf throw NullPointerException, which is not caught here.
	 */
	public static PressureScale parse(String scale) {
		PressureScale result = null;
		
		try {
			result = Enum.valueOf(PressureScale.class, scale);				
		} catch (IllegalArgumentException iae) {
			Logger.warn("Weather", "couldn't create PressureScale from value", iae);
		}
		
		return result;
	}	
	
	public final String symbol() {
		String result = null;
		
		switch (this) {
		case Pascal:
			result = "hPa";
			break;
		case Torr:
			result = "Torr";
			break;
		case InchesHg:
			result = "in";
		}
		
		return result;		
	}

	public final String format(int value) {
		StringBuilder result = new StringBuilder();
		
		switch (this) {
		case Torr:
			// Truncates: 1013 hPa gives 759.8, written as 759.
			result.append((int) (value * 0.7500617F));
			break;
		case InchesHg:
			result.append(NumberFormatter.formatTwoDecimals(value * 0.0296F));
			break;
		default:
			result.append(value);
		}
				
		return result.toString();
	}
}
