package com.vm.location;

/**
 * Location listener
 */
public interface LocationListener {

	/**
	 * Called on result
	 * 
	 * @param location
	 *            Location
	 */
	public void onLocation(GeoPoint location);
}
