/*
 * Wraps one entry of the suggestion list, pairing the display text under "value" with the detailed
 * record under "data", which Gson parses into a SuggestionData.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class SuggestionsItem {
    @SerializedName("data")
    private SuggestionData suggestionData;
    @SerializedName("unrestricted_value")
    private String unrestrictedValue;
    @SerializedName("value")
    private String value;

    public final SuggestionData getSuggestionData() {
        return suggestionData;
    }

    public final String getValue() {
        return value;
    }
}
