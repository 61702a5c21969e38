/*
 * Wraps the "streets" JSON array of StreetAddress entries, exposed through getCities, with equals,
 * hashCode and toString based only on that list.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StreetsResponse {
    @SerializedName("streets")
    private ArrayList<StreetAddress> cities;

    public final ArrayList<StreetAddress> getCities() {
        return this.cities;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof StreetsResponse)) {
                // Null-safe list comparison: two null lists are equal, otherwise ArrayList.equals
                // matches elements pairwise in order using StreetAddress.equals.
                return Intrinsics.areEqual(this.cities, ((StreetsResponse) obj).cities);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<StreetAddress> cities = this.cities;
        return cities != null ? cities.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StreetsResponse(cities=" + this.cities + ")";
    }
}
