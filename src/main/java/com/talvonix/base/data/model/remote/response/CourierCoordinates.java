/*
 * Holds a courier position as latitude and longitude strings that default to "", plus the
 * inherited error. Instances compare and hash by lat and lng only. getLatitude and getLongitude
 * repeat getLat and getLng under other names.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CourierCoordinates extends ErrorResponse {

    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    // Default-argument constructor: each set bit in mask replaces that argument with "".
    public CourierCoordinates(String lat, String lng, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 gives (lat, "") and mask 3 gives ("", "").
        this((mask & 1) != 0 ? "" : lat, (mask & 2) != 0 ? "" : lng);
    }

    public final String getLat() {
        return lat;
    }

    public final String getLng() {
        return lng;
    }

    /** Latitude under the name MainPresenter reads it by. */
    public final String getLatitude() {
        return getLat();
    }

    /** Longitude under the name MainPresenter reads it by. */
    public final String getLongitude() {
        return getLng();
    }

    public CourierCoordinates(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Gson uses this no-argument constructor, so a missing key reads as "", while an explicit JSON
     * null still overwrites it with null.
     */
    public CourierCoordinates() {
        this("", "");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CourierCoordinates)) {
            return false;
        }
        // Only lat and lng are compared, and the inherited error is ignored, so two instances with
        // different errors can be equal.
        CourierCoordinates coordinates = (CourierCoordinates) other;
        return Intrinsics.areEqual(lat, coordinates.lat)
                && Intrinsics.areEqual(lng, coordinates.lng);
    }

    @Override
    public int hashCode() {
        // For the default ("", "") the hash is 0*31 + 0 = 0, because an empty string hashes to 0.
        int result = lat != null ? lat.hashCode() : 0;
        return result * 31 + (lng != null ? lng.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CourierCoordinates(lat=" + lat + ", lng=" + lng + ")";
    }
}
