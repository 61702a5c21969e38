/*
 * Holds one address search result: components, geometry, formatted address, place id, primary
 * text, city and type tags, all marked @Expose for Gson. Setters exist only for the components and
 * geometry, so callers can attach them to a result after parsing.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GoogleResultModel {

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("address_components")
    @Expose
    private List<AddressComponent> addressComponents;

    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;

    @SerializedName("place_id")
    @Expose
    private String placeId;

    @SerializedName("primary_text")
    @Expose
    private String primaryText;

    @SerializedName("types")
    @Expose
    private List<String> types;

    /**
     * No default list is created, so this returns null when the JSON lacks "address_components".
     */
    public final List<AddressComponent> getAddressComponents() {
        return addressComponents;
    }

    public final String getCity() {
        return city;
    }

    /**
     * Coordinates are reached as getGeometry().getLocation().getLat(), and each link in that chain
     * can be null.
     */
    public final Geometry getGeometry() {
        return geometry;
    }

    public final String getPrimaryText() {
        return primaryText;
    }

    public final void setAddressComponents(List<AddressComponent> addressComponents) {
        this.addressComponents = addressComponents;
    }

    public final void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }
}
