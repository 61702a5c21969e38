/*
 * Gson request body for an address, with each field mapped to a snake_case JSON key and a nested
 * Coordinates holding lat and lng. Fields are set either by the full constructor or by setters
 * after the no-arg constructor. streetId and saving have no setter, so they are fixed at
 * construction. equals, hashCode and toString walk all thirteen fields in constructor parameter
 * order.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Address {

    @SerializedName("street_id")
    private String streetId;

    @SerializedName("city_id")
    private Integer cityId;

    @SerializedName("building")
    private String building;

    @SerializedName("flat")
    private String flat;

    @SerializedName("entrance")
    private String entrance;

    @SerializedName("floor")
    private String floor;

    @SerializedName("comment")
    private String comment;

    /**
     * Primitive, so it is always written as true or false, never null.
     */
    @SerializedName("saving")
    private boolean saving;

    @SerializedName("kladr_id")
    private String kladrId;

    @SerializedName("street")
    private String street;

    @SerializedName("locality")
    private String locality;

    @SerializedName("region")
    private String region;

    /**
     * Nested object, null unless set. Its equality and hash come from Coordinates itself.
     */
    @SerializedName("coordinates")
    private Coordinates coordinates;

    public final void setBuilding(String building) {
        this.building = building;
    }

    public final void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public final void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public final void setFlat(String flat) {
        this.flat = flat;
    }

    public final void setFloor(String floor) {
        this.floor = floor;
    }

    public final void setKladrId(String kladrId) {
        this.kladrId = kladrId;
    }

    public final void setLocality(String locality) {
        this.locality = locality;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final void setStreet(String street) {
        this.street = street;
    }

    /**
     * Parameter order differs from field order: saving comes fifth, followed by kladrId, street
     * and locality, and only then entrance, floor and comment.
     */
    public Address(String streetId, Integer cityId, String building, String flat, boolean saving, String kladrId, String street, String locality, String entrance, String floor, String comment, String region, Coordinates coordinates) {
        this.streetId = streetId;
        this.cityId = cityId;
        this.building = building;
        this.flat = flat;
        this.saving = saving;
        this.kladrId = kladrId;
        this.street = street;
        this.locality = locality;
        this.entrance = entrance;
        this.floor = floor;
        this.comment = comment;
        this.region = region;
        this.coordinates = coordinates;
    }

    // Fills in defaults for the arguments flagged in mask.
    public Address(String streetId, Integer cityId, String building, String flat, boolean saving, String kladrId, String street, String locality, String entrance, String floor, String comment, String region, Coordinates coordinates, int mask, DefaultConstructorMarker marker) {
        // Each mask bit picks one parameter in order, from bit 0 (1) for streetId to bit 12 (4096)
        // for coordinates. A set bit swaps in the default: null for references, true for saving.
        // For example, mask 16 keeps every passed value except saving, which becomes true.
        this((mask & 1) != 0 ? null : streetId, (mask & 2) != 0 ? null : cityId, (mask & 4) != 0 ? null : building, (mask & 8) != 0 ? null : flat, (mask & 16) != 0 ? true : saving, (mask & 32) != 0 ? null : kladrId, (mask & 64) != 0 ? null : street, (mask & 128) != 0 ? null : locality, (mask & 256) != 0 ? null : entrance, (mask & 512) != 0 ? null : floor, (mask & 1024) != 0 ? null : comment, (mask & 2048) != 0 ? null : region, (mask & 4096) != 0 ? null : coordinates);
    }

    public Address() {
        // 8191 is 2¹³ − 1, so all thirteen bits are set and every argument is replaced. The result
        // has all nulls and saving true, even though false is passed here.
        this(null, null, null, null, false, null, null, null, null, null, null, null, null, 8191, null);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Address) {
                Address address = (Address)other;
                // saving is compared with == as a primitive, and the rest use Intrinsics.areEqual.
                // Coordinates defines no equals, so two addresses match on coordinates only when
                // they hold the same instance or both hold null.
                if (Intrinsics.areEqual(this.streetId, address.streetId) && Intrinsics.areEqual(this.cityId, address.cityId) && Intrinsics.areEqual(this.building, address.building) && Intrinsics.areEqual(this.flat, address.flat) && this.saving == address.saving && Intrinsics.areEqual(this.kladrId, address.kladrId) && Intrinsics.areEqual(this.street, address.street) && Intrinsics.areEqual(this.locality, address.locality) && Intrinsics.areEqual(this.entrance, address.entrance) && Intrinsics.areEqual(this.floor, address.floor) && Intrinsics.areEqual(this.comment, address.comment) && Intrinsics.areEqual(this.region, address.region) && Intrinsics.areEqual(this.coordinates, address.coordinates)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String text = this.streetId;
        // The hash follows the equals order with multiplier 31, hashing nulls as 0. Coordinates
        // has no hashCode of its own, so it contributes its identity hash.
        int result = (text != null ? text.hashCode() : 0) * 31;
        Integer city = this.cityId;
        result = (result + (city != null ? city.hashCode() : 0)) * 31;
        text = this.building;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.flat;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        // true counts as 1 and false as 0.
        int savingHash = this.saving ? 1 : 0;

        result = (result + savingHash) * 31;
        text = this.kladrId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.street;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.locality;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.entrance;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.floor;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.comment;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.region;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Coordinates coords = this.coordinates;
        // The last field is added without a trailing multiply by 31.
        return result + (coords != null ? coords.hashCode() : 0);
    }

    public String toString() {
        // Coordinates has no toString of its own, so it prints in the default class-name and hash
        // form.
        return "Address(streetId=" + this.streetId + ", cityId=" + this.cityId + ", building=" + this.building + ", flat=" + this.flat + ", saving=" + this.saving + ", kladrId=" + this.kladrId + ", street=" + this.street + ", locality=" + this.locality + ", entrance=" + this.entrance + ", floor=" + this.floor + ", comment=" + this.comment + ", region=" + this.region + ", coordinates=" + this.coordinates + ")";
    }
}
