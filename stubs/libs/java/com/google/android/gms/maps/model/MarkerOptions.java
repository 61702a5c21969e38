// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Play services maps, not usable here).
package com.google.android.gms.maps.model;

/**
 * icon() ignores its descriptor; Play services keeps it.
 */
public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng latLng) {
        this.position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
