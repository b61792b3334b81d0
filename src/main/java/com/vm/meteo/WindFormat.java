package com.vm.meteo;

/**
 * Wind direction as text.
 */
public final class WindFormat {

	private static final String[] DIRECTIONS = { "N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
			"S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW" };

	/**
	 * The 16-point compass direction the wind blows from, e.g. 0 gives "N", 225 gives "SW".
	 */
	public static String formatDirection(int degrees) {
		return DIRECTIONS[Math.floorMod(Math.round(degrees / 22.5F), 16)];
	}
}
