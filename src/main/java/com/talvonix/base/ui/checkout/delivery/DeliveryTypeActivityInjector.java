/*
 * Field setters that wire the presenter and the delivery options adapter into
 * DeliveryTypeActivity. The adapter type comes from the address package.
 */
package com.talvonix.base.ui.checkout.delivery;

import com.talvonix.base.ui.checkout.address.DeliveryOptionsAdapter;

public final class DeliveryTypeActivityInjector {

    public static final void injectPresenter(DeliveryTypeActivity deliveryTypeActivity, DeliveryTypePresenter deliveryTypePresenter) {
        deliveryTypeActivity.presenter = deliveryTypePresenter;
    }

    public static final void injectAdapter(DeliveryTypeActivity deliveryTypeActivity, DeliveryOptionsAdapter deliveryOptionsAdapter) {
        deliveryTypeActivity.adapter = deliveryOptionsAdapter;
    }

}
