// Stand-in for com.google.android.libraries.places.api.Places (Places SDK, not served here).
// initialize() keeps the API key; createClient() returns a client that asks the Places autocomplete
// web service at the replacement server (see HttpPlacesClient) instead of Google.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        apiKey = key;
    }

    public static PlacesClient createClient(Context context) {
        String key = apiKey;
        if (key == null) throw new IllegalStateException("Places must be initialized first.");
        return new HttpPlacesClient(key);
    }
}
