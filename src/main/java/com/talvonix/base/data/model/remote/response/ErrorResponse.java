/*
 * Base for response types that may carry an "error" string; subclasses inherit the field and the
 * final getter, which returns null when the key is absent.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("error")
    private String error;

    public final String getError() {
        return error;
    }
}
