/*
 * Wraps the "payment_types" JSON array; the constructor's empty list means getPaymentTypes returns
 * an empty list rather than null when the key is absent.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PaymentTypesResponse {
    @SerializedName("payment_types")
    private ArrayList<PaymentType> paymentTypes;

    public final ArrayList<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public PaymentTypesResponse() {
        paymentTypes = new ArrayList<>();
    }
}
