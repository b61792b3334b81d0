package com.vm.h.weather;

import java.io.Serializable;

/**
 * A month's climate average: the maximum temperature as the value, the minimum and the rainfall.
 * Only the value can be read back.
 */
public final class Reading implements Serializable {	
	private float value;
	private float rainfall;
	private float minimum;			

	public final float getValue() {
		return value;
	}			
	
	public final void setValue(float value) {
		this.value = value;
	}
	
	public final void setMinimum(float minimum) {
		this.minimum = minimum;
	}
	
	public final void setRainfall(float rainfall) {
		this.rainfall = rainfall;
	}	
}
