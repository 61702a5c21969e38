/*
 * Maps the active-order list to the first order whose id equals the constructor's id. When none
 * matches it returns a newly built ActiveOrderResponse, which the presenter treats as not found.
 */
package com.talvonix.base.ui.order.details.delivery;

import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class DeliveryOrderIdMapper<T, R> implements Function<List<ActiveOrderResponse>, ActiveOrderResponse> {
    final int id;

    @Override
    public final ActiveOrderResponse apply(List<ActiveOrderResponse> it) {
        List<ActiveOrderResponse> matching = new ArrayList<>();
        for (ActiveOrderResponse order : it) {
            if (order.getId() == this.id) {
                matching.add(order);
            }
        }
        // Example: for ids [3, 7, 7], id 7 gives the first order with id 7, and id 9 gives the
        // blank response.
        return matching.isEmpty() ? new ActiveOrderResponse() : CollectionsKt.first(matching);
    }

    DeliveryOrderIdMapper(int i) {
        this.id = i;
    }
}
