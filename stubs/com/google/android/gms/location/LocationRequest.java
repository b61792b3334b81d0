package com.google.android.gms.location;

/**
 * Stand-in for the fused-location request. The stand-in client hands every request on to the
 * GPS provider with no interval, so the settings made through it change nothing.
 */
public final class LocationRequest {

	public final LocationRequest a() {
		return this;
	}

	public final LocationRequest b() {
		return this;
	}

	public final LocationRequest c() {
		return this;
	}
}
