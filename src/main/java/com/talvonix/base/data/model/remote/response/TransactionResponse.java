/*
 * Holds one transaction from the list reply, keeping comment, sum and time exactly as the JSON
 * gives them.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class TransactionResponse {
    @SerializedName("comment")
    private String comment;
    @SerializedName("sum")
    private String sum;
    @SerializedName("time")
    private String time;

    public final String getComment() {
        return comment;
    }

    public final String getSum() {
        return sum;
    }

    public final String getTime() {
        return time;
    }

    // The names the transaction list reads them by
    public final String getTitle() {
        return comment;
    }

    public final String getDate() {
        return time;
    }

    /**
     * The amount stays a String, for example "150.50". Any arithmetic or ordering by value needs
     * parsing first, and none happens here.
     */
    public final String getAmount() {
        return sum;
    }

}
