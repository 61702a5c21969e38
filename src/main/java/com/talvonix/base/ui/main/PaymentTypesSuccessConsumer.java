package com.talvonix.base.ui.main;

import com.talvonix.base.data.model.remote.response.PaymentTypesResponse;

final class PaymentTypesSuccessConsumer<T> implements m.a.a.e.c<PaymentTypesResponse> {

    public final static PaymentTypesSuccessConsumer INSTANCE =
            new PaymentTypesSuccessConsumer();

    @Override
    public final void a(PaymentTypesResponse paymentTypesResponse) {
    }
}
