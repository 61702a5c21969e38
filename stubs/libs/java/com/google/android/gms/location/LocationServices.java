// Stand-in for com.google.android.gms.location.LocationServices (Play services location: needs the Play services app, not usable here).
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
    private LocationServices() {
    }

    /**
     * The activity is ignored here, unlike Play services.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient();
    }
}
