package com.talvonix.base.ui.checkout.time;

import com.talvonix.base.data.model.remote.request.Date;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import moxy.InjectViewState;

import o.c0.d.i_2;

@InjectViewState
public final class CheckoutTimePresenter extends MvpBasePresenter<Object> {
    public final void saveDeliveryTime(Date date, int i) {
        i_2.f(date, "date");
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
                order.setDeliveryType(i);
            }
        }
        getPreferenceHelper().setCurrentOrder(currentOrder);
    }
}
