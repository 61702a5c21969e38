/*
 * Carries the reply to placing an order: an errors flag, the order number, bonuses, the sum and a
 * URL, on top of whatever ErrorResponse holds. equals, hashCode and toString cover just these five
 * own fields and never consult the parent class.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderResponse extends ErrorResponse {
    @SerializedName("errors")
    private boolean errors;

    @SerializedName("number")
    private Integer number;

    @SerializedName("bonuses")
    private Integer bonuses;

    @SerializedName("sum")
    private Double sum;

    @SerializedName("url")
    private String url;

    public final Integer getNumber() {
        return this.number;
    }

    public final Double getSum() {
        return this.sum;
    }

    /** The order sum under the name MainPresenter reads it by. */
    public final Double getAmount() {
        return getSum();
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof OrderResponse)) {
                OrderResponse orderResponse = (OrderResponse) obj;
                // Intrinsics.areEqual treats two nulls as equal; for sum it falls through to
                // Double.equals, so NaN matches NaN but 0.0 and -0.0 differ.
                if (this.errors != orderResponse.errors || !Intrinsics.areEqual(this.number, orderResponse.number) || !Intrinsics.areEqual(this.bonuses, orderResponse.bonuses) || !Intrinsics.areEqual(this.sum, orderResponse.sum) || !Intrinsics.areEqual(this.url, orderResponse.url)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean errors = this.errors;
        int errorsHash = errors ? 1 : 0;
        // Each step folds the next field in with the usual 31 multiplier; for errors=true,
        // number=5 and the rest null: 1*31=31, (31+5)*31=1116, 1116*31=34596, 34596*31=1072476,
        // plus 0 for url gives 1072476.
        int result = errorsHash * 31;
        Integer number = this.number;
        int urlHash = 0;
        int withNumber = (result + (number != null ? number.hashCode() : 0)) * 31;
        Integer bonuses = this.bonuses;
        int withBonuses = (withNumber + (bonuses != null ? bonuses.hashCode() : 0)) * 31;
        Double sum = this.sum;
        int withSum = (withBonuses + (sum != null ? sum.hashCode() : 0)) * 31;
        String url = this.url;
        if (url != null) {
            urlHash = url.hashCode();
        }
        return withSum + urlHash;
    }

    @Override
    public String toString() {
        return "OrderResponse(errors=" + this.errors + ", number=" + this.number + ", bonuses=" + this.bonuses + ", sum=" + this.sum + ", url=" + this.url + ")";
    }
}
