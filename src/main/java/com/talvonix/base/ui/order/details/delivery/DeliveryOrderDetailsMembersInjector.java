/*
 * Writes the given presenter directly into the delivery order details activity's package-visible
 * presenter field.
 */
package com.talvonix.base.ui.order.details.delivery;

public final class DeliveryOrderDetailsMembersInjector {
    public static void injectPresenter(DeliveryOrderDetailsActivity instance, DeliveryOrderDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
