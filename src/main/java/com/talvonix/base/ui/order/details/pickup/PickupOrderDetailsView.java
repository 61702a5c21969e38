/*
 * View contract for the pickup screen: show the order, show the empty state, and confirm a
 * successful pickup.
 */
package com.talvonix.base.ui.order.details.pickup;

import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;
import com.talvonix.base.ui.base.view.BaseView;

public interface PickupOrderDetailsView extends BaseView {
    void showPickupConfirmed();
    void showEmptyOrder();

    void showOrder(ActiveOrderResponse order);
}
