/*
 * Carries the "success" flag of a logout; the primitive field reads false when the key is missing.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class LogoutResponse {

    @SerializedName("success")
    private boolean success;

    public final boolean isSuccess() {
        return success;
    }
}
