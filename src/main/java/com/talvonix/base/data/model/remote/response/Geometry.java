/*
 * Holds the "location" object of a result, so GoogleResultModel reaches the coordinates through
 * getLocation.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Geometry {

    @SerializedName("location")
    @Expose
    private GeometryLocation location;

    public final GeometryLocation getLocation() {
        return location;
    }
}
