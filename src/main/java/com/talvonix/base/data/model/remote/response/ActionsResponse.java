/*
 * A list of Action items plus the inherited error field. actions starts as an empty list, so
 * getActions is non-null unless the JSON sets "actions" to null.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ActionsResponse extends ErrorResponse {

    @SerializedName("modified")
    private String modified;

    @SerializedName("actions")
    private final List<Action> actions;

    public ActionsResponse() {
        actions = new ArrayList<>();
    }

    public final List<Action> getActions() {
        return actions;
    }
}
