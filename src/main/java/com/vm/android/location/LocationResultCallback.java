/*
 * Receives location results for LocationProvider and ends each request after the first result. The
 * fix is stored on the owner before notifyLocation runs, so listeners that call getLocation see
 * it. stopLocationUpdates then resets the owner's requesting flag.
 */
package com.vm.android.location;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.e;
import com.vm.location.GeoPoint;
import com.vm.log.Logger;

final class LocationResultCallback extends e {

    final LocationProvider owner;

    LocationResultCallback(LocationProvider owner) {
        super();
        this.owner = owner;
    }


    @Override
    public void a(LocationResult result) {
        Logger.debug("LocationProvider", "location result");
        super.a(result);
        Location lastLocationResult = result.a();
        this.owner.lastLocation = new GeoPoint(lastLocationResult.getLatitude(), lastLocationResult.getLongitude());
        this.owner.notifyLocation(this.owner.lastLocation);
        this.owner.stopLocationUpdates();
    }
}
