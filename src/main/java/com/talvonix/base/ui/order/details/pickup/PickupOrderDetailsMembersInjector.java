/*
 * Static injectors that write the adapter and the presenter directly into the pickup order details
 * activity's package-visible fields.
 */
package com.talvonix.base.ui.order.details.pickup;

public final class PickupOrderDetailsMembersInjector {
    public static void injectAdapter(PickupOrderDetailsActivity instance, PickupPositionsAdapter adapter) {
        instance.positionAdapter = adapter;
    }

    public static void injectPresenter(PickupOrderDetailsActivity instance, PickupOrderDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
