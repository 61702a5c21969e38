/*
 * View contract for the delivery order screen: the found order, an empty state when no order
 * matches, and the courier's coordinates.
 */
package com.talvonix.base.ui.order.details.delivery;

import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;
import com.talvonix.base.ui.base.view.BaseView;

public interface DeliveryOrderDetailsView extends BaseView {
    void showCourierLocation(double latitude, double longitude);

    void showEmptyOrder();

    void showOrder(ActiveOrderResponse order);
}
