package com.vm.h.weather;

/**
 * Coarse sky categories. Declaration order fixes ordinal() and values() order.
 */
public enum SkyCondition {
	Clear,
	Cloudy,
	Overcast,
	Rain,
	Storm,	
	Snow,
	Sleet;
}
