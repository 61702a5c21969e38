/*
 * Writes the chosen delivery time and delivery type into the current order kept in preferences.
 * The time activity's saveResult calls it, passing type 1 for a chosen time and type 0 for the
 * nearest time.
 */
package com.talvonix.base.ui.checkout.time;

import com.talvonix.base.ui.base.view.BaseView;
import com.talvonix.base.data.model.remote.request.Date;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;

@InjectViewState
public final class CheckoutTimePresenter extends MvpBasePresenter<BaseView> {
    public final void saveDeliveryTime(Date date, int deliveryType) {
        Intrinsics.checkNotNullParameter(date, "date");
        OrderWrapperRequest currentOrder = getPreferenceHelper().getCurrentOrder();
        if (currentOrder != null) {
            OrderRequest order = currentOrder.getOrder();
            if (order != null) {
                order.setDate(date);
            }
        }
        if (currentOrder != null) {
            OrderRequest order = currentOrder.getOrder();
            if (order != null) {
                order.setDeliveryType(deliveryType);
            }
        }
        // Writing the order back after both edits stores the date and type together. When there is
        // no order or inner order, nothing is changed before the write.
        getPreferenceHelper().setCurrentOrder(currentOrder);
    }
}
