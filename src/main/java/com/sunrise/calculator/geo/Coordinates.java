package com.sunrise.calculator.geo;

/**
 * A place on earth in degrees: latitude north positive, longitude east positive.
 */
public final class Coordinates {

	private final double latitude;
	private final double longitude;

	public Coordinates(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public final double getLatitude() {
		return this.latitude;
	}

	public final double getLongitude() {
		return this.longitude;
	}
}
