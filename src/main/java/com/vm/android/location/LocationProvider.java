/*
 * Supplies the device location as a GeoPoint and caches the last fix. getLocation returns the
 * cached value at once. When there is no fix, or a fresh one is forced, it starts a request
 * through locationClient, but only if none is running and fine or coarse location permission is
 * granted. Results arrive through LocationResultCallback on the main Looper, which stores the fix,
 * notifies listeners and calls stopLocationUpdates. Each request therefore yields one fix, and
 * requesting is cleared for the next.
 */
package com.vm.android.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.api.internal.p;
import com.google.android.gms.common.api.internal.s;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.e;
import com.google.android.gms.location.f;
import com.vm.location.GeoPoint;
import com.vm.location.AbstractLocationProvider;
import com.vm.log.Logger;

public final class LocationProvider extends AbstractLocationProvider {

    GeoPoint lastLocation;

    private com.google.android.gms.location.b locationClient;
    private LocationRequest locationRequest;
    private e locationCallback;

    private boolean requesting = false;

    public LocationProvider(Context context) {

        this.locationClient = f.a(context);

        this.locationRequest = new LocationRequest();
        locationRequest.b();
        locationRequest.c();
        locationRequest.a();

        this.locationCallback = new LocationResultCallback(this);

    }

    @Override
    public final GeoPoint getLocation(boolean forceDeviceRequest) {

        // The first call usually returns null because the fix arrives later through the callback;
        // a forced call made while a request runs returns the old value without starting another.
        if ((lastLocation == null || forceDeviceRequest) && !requesting) {

            if (ActivityCompat.checkSelfPermission(this.locationClient.c(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this.locationClient.c(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Logger.info("LocationProvider", "Start requesting location");
                requesting = true;
                locationClient.a(locationRequest, locationCallback, Looper.getMainLooper());
            } else {
                Logger.info("LocationProvider", "No location permission");
            }
        }
        return lastLocation;
    }

    public final void stopLocationUpdates() {
        if (requesting) {
            Logger.info("LocationProvider", "Stop requesting location");
            s.a(locationClient.a(p.a(locationCallback, e.class.getSimpleName())));
            // Only reset when a request was running, so repeated calls, including clear() after a
            // fix was delivered, do nothing.
            requesting = false;
        }
    }

    @Override
    public final void clear() {
        stopLocationUpdates();
        super.clear();
    }
}
