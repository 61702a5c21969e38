/*
 * Copies a chosen delivery option onto the current order kept in preferences. The order is read,
 * its pickup-takeaway and is-pickup fields are overwritten, and the wrapper is saved back. No view
 * callbacks are used.
 */
package com.talvonix.base.ui.checkout.delivery;

import com.talvonix.base.ui.base.view.BaseView;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import moxy.InjectViewState;

@InjectViewState
public final class DeliveryTypePresenter extends MvpBasePresenter<BaseView> {
    /**
     * Passing null options sets both fields to null, which clears any earlier choice.
     */
    public final void updateDeliveryOptions(ConfigurationResponse.DeliveryModel.Options options) {
        OrderWrapperRequest currentOrder = getPreferenceHelper().getCurrentOrder();
        OrderRequest order = currentOrder != null ? currentOrder.getOrder() : null;
        if (order != null) {
            order.setPickupTakeaway(options != null ? options.getPickupTakeaway() : null);
        }
        // Both fields are set on the order read once above, then the same wrapper is saved.
        OrderRequest order2 = currentOrder != null ? currentOrder.getOrder() : null;
        if (order2 != null) {
            order2.setIsPickup(options != null ? options.getIsPickup() : null);
        }
        // This write-back runs even when no current order was stored.
        getPreferenceHelper().setCurrentOrder(currentOrder);
    }
}
