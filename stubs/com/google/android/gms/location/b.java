package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.internal.p;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the fused-location client. Requests and removals are handed on to the device's
 * LocationManager (GPS provider), and each location it delivers reaches the callback as a result.
 */
public final class b {
	private final Context context;
	private final LocationManager manager;
	private final Map<e, LocationListener> listeners = new HashMap<e, LocationListener>();

	b(Context context) {
		this.context = context;
		this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public final Context c() {
		return context;
	}

	/** Requests updates for the callback on the looper's thread. */
	public final synchronized void a(LocationRequest request, final e callback, Looper looper) {
		final LocationListener listener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				callback.a(new LocationResult(Collections.singletonList(location)));
			}
		};
		listeners.put(callback, listener);
		manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper);
	}

	/** Removes the updates of the callback the key names; false when none were requested. */
	public final synchronized boolean a(p key) {
		final LocationListener listener = listeners.remove(key.a());
		if (listener == null) {
			return false;
		}
		manager.removeUpdates(listener);
		return true;
	}
}
