/*
 * Carries an id, quantity and price triple in nullable boxed types; the masked constructor lets a
 * caller null out any subset of the three arguments.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PositionItem {
    @SerializedName("id")
    private Long id;
    @SerializedName("quantity")
    private Integer quantity;
    @SerializedName("price")
    private Float price;

    public final Long getId() {
        return id;
    }

    public final Float getPrice() {
        return price;
    }

    public PositionItem(Long id, Integer quantity, Float price) {
        this.id = id;
        this.quantity = quantity;
        this.price = price;
    }

    // Each set bit in mask replaces the matching argument with null
    public PositionItem(Long id, Integer quantity, Float price, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : quantity, (mask & 4) != 0 ? null : price);
    }

    public PositionItem() {
        // Mask 7 is binary 111, so all three bits are set and id, quantity and price all become
        // null; mask 5 would null id and price but keep quantity.
        this(null, null, null, 7, null);
    }
}
