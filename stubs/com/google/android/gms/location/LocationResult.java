package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/**
 * Stand-in for the fused-location result: the locations delivered at once, oldest first.
 */
public final class LocationResult {
	private final List<Location> locations;

	LocationResult(List<Location> locations) {
		this.locations = locations;
	}

	/** The last location, or null when there is none. */
	public final Location a() {
		return locations.isEmpty() ? null : locations.get(locations.size() - 1);
	}
}
