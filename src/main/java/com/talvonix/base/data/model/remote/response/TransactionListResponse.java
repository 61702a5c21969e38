/*
 * Holds a parsed transaction list and its month_sum total. Both are read through getters that
 * return the stored objects directly.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class TransactionListResponse {

    @SerializedName("month_sum")
    private Float monthSum;
    @SerializedName("transactions")
    private ArrayList<TransactionResponse> transactions = new ArrayList<>();

    public final Float getMonthSum() {
        return monthSum;
    }

    /**
     * Returns the same boxed value as getMonthSum. It is null when month_sum is absent, so
     * unboxing it to a float would throw.
     */
    public final Float getTotalAmount() {
        return monthSum;
    }

    public final ArrayList<TransactionResponse> getTransactions() {
        return transactions;
    }

}
