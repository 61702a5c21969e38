/*
 * Holds latitude and longitude as nullable boxed Doubles, parsed by Gson from "lat" and "lng".
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Location {

    @SerializedName("lat")
    @Expose
    private Double lat;

    @SerializedName("lng")
    @Expose
    private Double lng;
}
