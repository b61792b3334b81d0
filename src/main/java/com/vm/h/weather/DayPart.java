/*
 * Names the six parts of a day a forecast can target.
 */
package com.vm.h.weather;

public enum DayPart {
	Dawn,
	Morning,
	Midday,
	Evening,
	Sunset,
	Night;	
}
