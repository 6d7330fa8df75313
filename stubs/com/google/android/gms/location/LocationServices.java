// Stands for Play services' LocationServices, whose clients need the Play services app, which is
// not here: it hands out this machine's stand-in clients (LocationStandIn), where geofences are kept
// and their transitions sent as Play services sends them, and locations come from the "location"
// setting or a test.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static GeofencingClient getGeofencingClient(Context context) {
        return LocationStandIn.geofencingClient(context);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return LocationStandIn.fusedLocationClient();
    }
}
