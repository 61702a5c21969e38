// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Play services maps, not usable here): a marker
// image; the map draws nothing, so it keeps nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
