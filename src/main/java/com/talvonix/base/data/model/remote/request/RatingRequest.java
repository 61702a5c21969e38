/*
 * Carries three nullable scores for operator, courier and workshop, written by Gson under those
 * keys. Instances compare and hash by value across all three scores, in the way Kotlin data
 * classes do, and print as "Rating(...)".
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RatingRequest {

    @SerializedName("courier")
    private Integer courierScore;

    @SerializedName("operator")
    private Integer operatorScore;

    @SerializedName("workshop")
    private Integer workshopScore;

    public final void setCourierScore(Integer courierScore) {
        this.courierScore = courierScore;
    }

    public final void setOperatorScore(Integer operatorScore) {
        this.operatorScore = operatorScore;
    }

    public final void setWorkshopScore(Integer workshopScore) {
        this.workshopScore = workshopScore;
    }

    /**
     * Arguments run operator, courier, workshop, which differs from the field declaration order,
     * so positional callers must follow this order.
     */
    public RatingRequest(Integer operatorScore, Integer courierScore,
                         Integer workshopScore) {
        this.operatorScore = operatorScore;
        this.courierScore = courierScore;
        this.workshopScore = workshopScore;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with null.
    public RatingRequest(Integer operatorScore, Integer courierScore, Integer workshopScore,
                         int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 keeps operatorScore and sets courierScore and workshopScore to null.
        this((mask & 1) != 0 ? null : operatorScore, (mask & 2) != 0 ? null : courierScore,
                (mask & 4) != 0 ? null : workshopScore);
    }

    public RatingRequest() {
        this(null, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingRequest)) {
            return false;
        }
        RatingRequest rating = (RatingRequest) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so each score
        // is compared null-safely.
        return Intrinsics.areEqual(operatorScore, rating.operatorScore)
                && Intrinsics.areEqual(courierScore, rating.courierScore)
                && Intrinsics.areEqual(workshopScore, rating.workshopScore);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier combination so equal objects hash equally, with null counting as
        // 0; for scores (5, 4, null): 5*31+4 = 159, then 159*31+0 = 4929.
        int result = operatorScore != null ? operatorScore.hashCode() : 0;
        result = result * 31 + (courierScore != null ? courierScore.hashCode() : 0);
        result = result * 31 + (workshopScore != null ? workshopScore.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads Rating, not the class name, and null scores print as "null".
        return "Rating(operator=" + operatorScore + ", courier=" + courierScore
                + ", workshop=" + workshopScore + ")";
    }
}
