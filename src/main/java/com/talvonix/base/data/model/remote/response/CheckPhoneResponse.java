/*
 * Carries the "is_sent" flag of a phone-check response plus the inherited error; the primitive
 * field reads false when the key is missing.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class CheckPhoneResponse extends ErrorResponse {

    @SerializedName("is_sent")
    private boolean isSent;

    public final boolean isSent() {
        return isSent;
    }
}
