/*
 * Screen contract that MainPresenter drives, with one call per result, state or navigation choice.
 * For a single active order, showActiveOrder follows showUnpaidOrder or showNoActiveOrders.
 * showForceUpdate receives the Android app id from the configuration, and showCourierLocation gets
 * 0,0 when no position is known or the request fails.
 */
package com.talvonix.base.ui.main;

import com.talvonix.base.data.model.local.DeliveryInfo;
import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.ui.base.view.BaseView;

import java.util.List;

public interface MainView extends BaseView {

    void showMultipleCities(boolean multipleCities);

    void showPaymentSuccess();

    /**
     * activeTabPosition is the presenter's activeTabIndex, and items may be empty.
     */
    void showStructures(final int activeTabPosition,
                                  final List<DeliveryInfo> items);

    void showForceUpdate(String googlePlayLink);

    void showOnlinePayment(OrderResponse paymentResponse);

    void showLoggedOut();

    void showActiveOrder(ActiveOrderResponse orderResponse,
                                      final ConfigurationResponse.Courier couriersSettings);

    void showUnpaidOrder(ActiveOrderResponse orderResponse);

    void showCourierLocation(double latitude, double longitude);

    void hideCities();

    void showActiveOrders(final List<ActiveOrderResponse> orders);

    void showCity(String city);

    void showBucketBalance(float balance);

    void showUser(UserResponse userResponse);

    void showOrderCanceled();

    void showLoginScreen();

    void hideLoading();

    void showMainScreen();

    void showNoActiveOrders();
}
