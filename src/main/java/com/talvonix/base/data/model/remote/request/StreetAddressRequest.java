/*
 * Nests an Address under the JSON key "address". Equality and hashing delegate to Address's own
 * equals and hashCode, a null address equals only another null one, and a null address hashes to
 * 0.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StreetAddressRequest {

    @SerializedName("address")
    private Address address;

    public StreetAddressRequest(Address address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreetAddressRequest)) {
            return false;
        }
        return Intrinsics.areEqual(address, ((StreetAddressRequest) other).address);
    }

    @Override
    public int hashCode() {
        return address != null ? address.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StreetAddressRequest(address=" + address + ")";
    }
}
