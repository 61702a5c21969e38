/*
 * Records the cash payment choice for the current order kept in preferences. applyPaymentType and
 * applyMoneyAmount both write the order's cash paid field, so whichever runs last decides the
 * stored value. The card presenter's applyCardId clears that same field.
 */
package com.talvonix.base.ui.checkout.payment.money;

import com.talvonix.base.ui.base.view.BaseView;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import moxy.InjectViewState;

@InjectViewState
public final class CheckoutPaymentMoneyPresenter extends MvpBasePresenter<BaseView> {

    private Integer paymentType;

    public final Integer getPaymentType() {
        return this.paymentType;
    }

    /**
     * Stores the type in the field and also as the order's cash paid value. For example,
     * applyPaymentType(2) leaves paymentType at 2 and cash paid at 2 until applyMoneyAmount
     * replaces it.
     */
    public final void applyPaymentType(int paymentType) {
        this.paymentType = paymentType;
        OrderWrapperRequest currentOrder = getPreferenceHelper().getCurrentOrder();
        if (currentOrder != null) {
            OrderRequest order = currentOrder.getOrder();
            if (order != null) {
                order.setCashPaid(paymentType);
            }
        }
        getPreferenceHelper().setCurrentOrder(currentOrder);
    }

    public final void setPaymentType(Integer num) {
        this.paymentType = num;
    }

    public final void applyMoneyAmount(int amount) {
        OrderWrapperRequest currentOrder = getPreferenceHelper().getCurrentOrder();
        if (currentOrder != null) {
            OrderRequest order = currentOrder.getOrder();
            if (order != null) {
                order.setCashPaid(amount);
            }
        }
        getPreferenceHelper().setCurrentOrder(currentOrder);
    }
}
