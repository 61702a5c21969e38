/*
 * Latitude and longitude as boxed Doubles; both are null when the JSON omits them, so callers must
 * check before unboxing.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GeometryLocation {

    @SerializedName("lat")
    @Expose
    private Double lat;

    @SerializedName("lng")
    @Expose
    private Double lng;

    public final Double getLat() {
        return lat;
    }

    public final Double getLng() {
        return lng;
    }
}
