package com.vm.location;

/**
 * Abstract {@link LocationProvider} class
 */
public abstract class AbstractLocationProvider implements LocationProvider {

	private LocationListener listener;

	/**
	 * Passes location to the listener, if one is set
	 * 
	 * @param location
	 *            Location
	 */
	public final void notifyLocation(GeoPoint location) {
		if (this.listener != null) {
			this.listener.onLocation(location);
		}
	}

	@Override
	public final void setListener(LocationListener locationListener) {
		this.listener = locationListener;
	}

	/**
	 * Not final, so subclasses can release more. Overrides should still call super to drop the
	 * listener.
	 */
	@Override
	public void clear() {
		this.listener = null;
	}

	/**
	 * Starts a device request and takes the location known now. A null result leaves the listener
	 * uncalled.
	 */
	@Override
	public final void requestLocation() {
		final GeoPoint location = this.getLocation(true);

		if (location != null) {
			this.notifyLocation(location);
		}
	}
}
