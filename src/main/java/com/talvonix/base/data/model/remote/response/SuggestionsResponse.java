/*
 * Top-level reply holding the suggestion list. A missing key keeps the preset empty list, but an
 * explicit JSON null replaces it with null.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionsResponse {

    @SerializedName("suggestions")
    private List<SuggestionsItem> suggestions = new ArrayList<>();

    public final List<SuggestionsItem> getSuggestions() {
        return suggestions;
    }

}
