// Part of the Places SDK stand-in (not a class of the real SDK): the PlacesClient that Places.createClient returns.
// findAutocompletePredictions asks GET <base>maps/api/place/autocomplete/json?input=... (Google's web service
// shape: {"status":..,"predictions":[{"place_id":..,"description":..}]}) on a background thread, where <base> is
// the system property google.maps.url (default: server.url, else http://127.0.0.1:8080/, the replacement server). A failed call or a
// status other than OK / ZERO_RESULTS fails the task with an ApiException.
package com.google.android.libraries.places.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class HttpPlacesClient implements PlacesClient {
    static final String BASE_URL_PROPERTY = "google.maps.url";
    static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    private static final int INTERNAL_ERROR = 13;
    private static final int NETWORK_ERROR = 7;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "places-autocomplete");
        t.setDaemon(true);
        return t;
    });

    private final String apiKey;

    HttpPlacesClient(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        String url = buildUrl(request);
        EXECUTOR.execute(() -> {
            try {
                source.setResult(FindAutocompletePredictionsResponse.newInstance(parse(get(url))));
            } catch (ApiException e) {
                source.setException(e);
            } catch (Exception e) {
                source.setException(new ApiException(new Status(NETWORK_ERROR, String.valueOf(e))));
            }
        });
        return source.getTask();
    }

    private String buildUrl(FindAutocompletePredictionsRequest request) {
        // Requests go to this configurable base, by default a local address, whereas the real
        // Places SDK sends them to Google's own servers and has no such setting.
        String base = System.getProperty(BASE_URL_PROPERTY, System.getProperty("server.url", DEFAULT_BASE_URL));
        if (!base.endsWith("/")) base = base + "/";
        StringBuilder url = new StringBuilder(base).append("maps/api/place/autocomplete/json?input=")
                .append(encode(request.getQuery() == null ? "" : request.getQuery()))
                .append("&key=").append(encode(apiKey));
        if (request.getSessionToken() != null) {
            url.append("&sessiontoken=").append(encode(request.getSessionToken().toString()));
        }
        if (request.getCountry() != null) {
            url.append("&components=").append(encode("country:" + request.getCountry().toLowerCase(Locale.ROOT)));
        }
        if (request.getTypeFilter() == TypeFilter.ADDRESS) {
            url.append("&types=address");
        }
        if (request.getLocationRestriction() instanceof RectangularBounds) {
            RectangularBounds b = (RectangularBounds) request.getLocationRestriction();
            LatLng sw = b.getSouthwest();
            LatLng ne = b.getNortheast();
            url.append("&locationrestriction=").append(encode("rectangle:" + sw.latitude + "," + sw.longitude
                    + "|" + ne.latitude + "," + ne.longitude));
        }
        return url.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try {
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = in == null ? "" : readAll(in);
            if (code >= 400) throw new ApiException(new Status(NETWORK_ERROR, "HTTP " + code + " " + body));
            return body;
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static List<AutocompletePrediction> parse(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        String status = json.optString("status", "OK");
        if (!"OK".equals(status) && !"ZERO_RESULTS".equals(status)) {
            throw new ApiException(new Status(INTERNAL_ERROR, status + " " + json.optString("error_message", "")));
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        JSONArray array = json.optJSONArray("predictions");
        if (array == null) return predictions;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // Only the place id and full text are set here, while predictions from the SDK also
            // carry primary and secondary text and place types.
            predictions.add(AutocompletePrediction.builder(item.getString("place_id"))
                    .setFullText(item.optString("description", "")).build());
        }
        return predictions;
    }
}
