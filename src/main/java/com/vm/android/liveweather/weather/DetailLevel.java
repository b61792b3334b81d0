package com.vm.android.liveweather.weather;

/**
 * How much the forecast popup shows; None shows no popup.
 */
public enum DetailLevel {
	None,
	Simple,
	Extended
}
