/*
 * Static setters that put the adapter and presenter into the activity's public fields; both must
 * be set before BaseActivity.onCreate reaches super.onCreate and setupViews.
 */
package com.talvonix.base.ui.address;

public final class RestaurantAddressActivityInjector {
    public static void injectAdapter(RestaurantAddressActivity restaurantAddressActivity, SpotAdapter spotAdapter) {
        restaurantAddressActivity.adapter = spotAdapter;
    }

    public static void injectPresenter(RestaurantAddressActivity restaurantAddressActivity, RestaurantAddressPresenter restaurantAddressPresenter) {
        restaurantAddressActivity.presenter = restaurantAddressPresenter;
    }
}
