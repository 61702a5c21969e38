/*
 * Gson pair of nullable latitude and longitude doubles under the lat and lng keys. There are no
 * accessors, so code sets them only through the constructors.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Coordinates {

    @SerializedName("lat")
    private Double lat;

    @SerializedName("lng")
    private Double lng;

    public Coordinates(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    // Fills in defaults for the arguments flagged in mask.
    public Coordinates(Double lat, Double lng, int mask, DefaultConstructorMarker marker) {
        // Bit 0 nulls lat and bit 1 nulls lng. The no-arg constructor passes 3, so both end up
        // null.
        this((mask & 1) != 0 ? null : lat, (mask & 2) != 0 ? null : lng);
    }

    public Coordinates() {
        this(null, null, 3, null);
    }
}
