package com.vm.location;

/**
 * Provides current location
 */
public interface LocationProvider {

	/**
	 * Returns location
	 * 
	 * @return Location as {@link GeoPoint}
	 */
	public GeoPoint getLocation(boolean forceDeviceRequest);

	/**
	 * Sets location listener
	 * 
	 * @param locationListener
	 *            Listener
	 */
	public void setListener(LocationListener locationListener);

	/**
	 * Clears listener, if necessary
	 */
	public void clear();

	/**
	 * Requests location
	 */
	public void requestLocation();
}
