/*
 * Describes one line of an order as a product id, a quantity and a price, all nullable boxed
 * values written by Gson. The no-argument constructor leaves all three null, so Gson or the
 * setters can fill them one at a time.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OrderPositionRequest {

    /**
     * The field name and the JSON key differ: productId is read and written as "id".
     */
    @SerializedName("id")
    private Long productId;

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("price")
    private Float price;

    public final void setProductId(Long productId) {
        this.productId = productId;
    }

    public final void setPrice(Float price) {
        this.price = price;
    }

    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public OrderPositionRequest(Long productId, Integer quantity, Float price) {
        this.productId = productId;
        this.quantity = quantity;
        this.price = price;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with null.
    public OrderPositionRequest(Long productId, Integer quantity, Float price, int mask,
                                DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) yields (null, quantity, null), and mask 0 passes all
        // three arguments through.
        this((mask & 1) != 0 ? null : productId, (mask & 2) != 0 ? null : quantity,
                (mask & 4) != 0 ? null : price);
    }

    public OrderPositionRequest() {
        this(null, null, null);
    }

    public Long getProductId() {
        return productId;
    }

    public Float getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }
}
