/*
 * Reads the "apikey" value from a phone verification reply, alongside the fields ErrorResponse
 * holds.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class PhoneVerificationResponse extends ErrorResponse{

    @SerializedName("apikey")
    private String apiKey = "";
    public final String getApiKey() {
        return apiKey;
    }
}
