/*
 * View contract that the presenter uses to hand the loaded payment types to the screen.
 */
package com.talvonix.base.ui.checkout.payment;

import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.ui.base.view.BaseView;

import java.util.List;

public interface CheckoutPaymentView extends BaseView {
    void showPaymentTypes(List<PaymentType> list);
}
