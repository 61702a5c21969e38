/*
 * Success handler for payment types that does nothing with the response, so the list
 * loadPaymentTypes fetches is not used here.
 */
package com.talvonix.base.ui.main;

import com.talvonix.base.data.model.remote.response.PaymentTypesResponse;

final class PaymentTypesSuccessConsumer implements io.reactivex.rxjava3.functions.Consumer<PaymentTypesResponse> {

    public final static PaymentTypesSuccessConsumer INSTANCE =
            new PaymentTypesSuccessConsumer();

    @Override
    public final void accept(PaymentTypesResponse paymentTypesResponse) {
    }
}
