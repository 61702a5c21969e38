/*
 * Callbacks the checkout presenter drives: showing the stored user, toggling submit from the
 * validity flags, and showing a successful order as created or as details.
 */
package com.talvonix.base.ui.checkout.order_checkout;

import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.ui.base.view.BaseView;

public interface OrderCheckoutView extends BaseView {

    void showUser(UserResponse user);

    void enableSubmit();

    void showOrderCreated(OrderResponse response);

    void showOrderDetails(OrderResponse response);

    void disableSubmit();
}
