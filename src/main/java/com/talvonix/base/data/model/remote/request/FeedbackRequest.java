/*
 * Gson request body pairing a RatingRequest with a free-text comment under the rating and comment
 * keys. Only the comment can be changed after construction, and equals, hashCode and toString
 * cover both fields.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRequest {

    @SerializedName("rating")
    private RatingRequest rating;

    @SerializedName("comment")
    private String comment;

    public final RatingRequest getRating() {
        return this.rating;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    // Fills in defaults for the arguments flagged in mask.
    public FeedbackRequest(RatingRequest rating, String comment, int mask, DefaultConstructorMarker marker) {
        // Bit 0 puts a new RatingRequest built from nulls in place of rating, so each
        // default-built request gets its own rating object instead of null. Bit 1 nulls the
        // comment.
        this((mask & 1) != 0 ? new RatingRequest(null, null, null, 7, null) : rating, (mask & 2) != 0 ? null : comment);
    }

    public FeedbackRequest() {
        // Mask 3 applies both defaults: a fresh RatingRequest and a null comment.
        this(null, null, 3, null);
    }

    public FeedbackRequest(RatingRequest rating, String comment) {
        this.rating = rating;
        this.comment = comment;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FeedbackRequest) {
                FeedbackRequest request = (FeedbackRequest)other;
                // Whether two ratings match depends on RatingRequest's own equals. Comments match
                // when both are null or equal strings.
                if (Intrinsics.areEqual(this.rating, request.rating) && Intrinsics.areEqual(this.comment, request.comment)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        RatingRequest ratingValue = this.rating;
        // Null fields hash as 0. The rating hash is multiplied by 31 before the comment hash is
        // added.
        int result = (ratingValue != null ? ratingValue.hashCode() : 0) * 31;
        String commentValue = this.comment;
        return result + (commentValue != null ? commentValue.hashCode() : 0);
    }

    public String toString() {
        return "FeedbackRequest(rating=" + this.rating + ", comment=" + this.comment + ")";
    }
}
