/*
 * Serializes an OrderRequest under a top-level "order" key; the constructor creates the inner
 * request, so callers fill getOrder() in place.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

public final class OrderWrapperRequest {

    @SerializedName("order")
    private OrderRequest order;

    public OrderWrapperRequest() {
        order = new OrderRequest();
    }

    public final OrderRequest getOrder() {
        return order;
    }
}
