/*
 * Holds a list under "results", a single object under "result", or a list under "predictions".
 * Both lists start empty, so they stay empty when their key is absent, while result stays null.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GoogleSearchResponse {

    @SerializedName("results")
    private List<GoogleResultModel> results = new ArrayList<>();

    @SerializedName("result")
    private GoogleResultModel result;

    @SerializedName("predictions")
    private List<GoogleResultModel> predictions = new ArrayList<>();

    public final GoogleResultModel getResult() {
        return result;
    }

    public final List<GoogleResultModel> getResults() {
        return results;
    }
}
