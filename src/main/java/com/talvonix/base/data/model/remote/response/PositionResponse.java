/*
 * Reads a position's quantity, name and price from JSON; all three are boxed, so a missing key
 * leaves the value null.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class PositionResponse {

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private Float price;

    public final Integer getQuantity() {
        return this.quantity;
    }

    public final String getName() {
        return this.name;
    }
}
