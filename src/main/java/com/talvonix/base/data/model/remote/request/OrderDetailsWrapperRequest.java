/*
 * Nests an OrderDetailsRequest under a top-level "order" key when Gson serializes it; order stays
 * null until setOrder is called.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

public final class OrderDetailsWrapperRequest {

    @SerializedName("order")
    private OrderDetailsRequest order;

    public final void setOrder(OrderDetailsRequest order) {
        this.order = order;
    }

    public OrderDetailsRequest getOrder() {
        return order;
    }
}
