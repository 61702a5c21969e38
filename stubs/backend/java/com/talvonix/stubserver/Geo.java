// Stand-in replacement for the app's backend: streets of each city (streets.json), and the Google geocode /
// place details / places autocomplete and DaData address-suggestion calls answered from them.
package com.talvonix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import static com.talvonix.stubserver.Shop.arr;
import static com.talvonix.stubserver.Shop.obj;

final class Geo {
    final JsonObject cities;
    String token; // DaData token the config hands out (common_settings.streets.token)
    private final JsonArray streets;

    Geo(JsonObject data) {
        cities = data.getAsJsonObject("cities");
        streets = data.getAsJsonArray("streets");
    }

    JsonObject city(int id) { return cities.getAsJsonObject(String.valueOf(id)); }

    JsonObject street(long id) {
        for (JsonElement s : streets) if (s.getAsJsonObject().get("id").getAsLong() == id) return s.getAsJsonObject();
        return null;
    }

    /** Street whose name (or the name plus its city) the text mentions, or whose name starts with the text's words. */
    JsonObject streetByName(String text) {
        List<JsonObject> found = search(text, 0);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Streets (of one city, 0 = all) whose name contains every word of the text that is not a number, a city name or the street's type. */
    List<JsonObject> search(String text, int cityId) {
        List<JsonObject> found = new java.util.ArrayList<>();
        String[] words = text == null ? new String[0] : text.toLowerCase(Locale.ROOT).split("[\\s,]+");
        for (JsonElement e : streets) {
            JsonObject s = e.getAsJsonObject();
            if (cityId != 0 && s.get("locality_id").getAsInt() != cityId) continue;
            String name = s.get("street").getAsString().toLowerCase(Locale.ROOT);
            String locality = s.get("locality").getAsString().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words)
                if (!w.isEmpty() && !w.matches("\\d.*") && !name.contains(w) && !locality.contains(w)
                        && !w.equalsIgnoreCase(s.get("type").getAsString())) all = false; // "ul Tverskaya street" as DaData names it
            if (all) found.add(s);
        }
        return found;
    }

    Object streets(int cityId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : streets) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("locality_id").getAsInt() == cityId || cityId == 0)
                out.add(obj("id", s.get("id"), "street", s.get("street"), "locality_id", s.get("locality_id"), "locality", s.get("locality")));
        }
        return obj("streets", out);
    }

    /**
     * This stub ignores any Google key parameter and answers every request, whereas Google's web
     * services reply REQUEST_DENIED when the key is missing or invalid.
     */
    Object route(BackendServer.Call c, String path) {
        switch (path) {
            case "/maps/api/geocode/json": return geocode(c);
            case "/maps/api/place/details/json": {
                JsonObject s = c.param("place_id") != null && c.param("place_id").startsWith("street:")
                        ? street(Long.parseLong(c.param("place_id").substring(7).split(":")[0])) : null;
                return s == null ? obj("status", "NOT_FOUND", "results", arr(), "predictions", arr())
                        : obj("status", "OK", "result", google(s, placeHouse(c.param("place_id"))), "results", arr(), "predictions", arr());
            }
            case "/maps/api/place/autocomplete/json": {
                JsonArray predictions = new JsonArray();
                String house = house(c.param("input"));
                for (JsonObject s : search(c.param("input"), 0)) predictions.add(google(s, house));
                return obj("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK", "predictions", predictions, "results", arr());
            }
            case "/suggestions/api/4_1/rs/suggest/address": return dadata(c);
            default: throw new BackendServer.HttpError(404, "Unknown path " + path);
        }
    }

    /** Geocode by address text (streets matching it) or by "lat,lng" (the nearest street). */
    private Object geocode(BackendServer.Call c) {
        JsonArray results = new JsonArray();
        if (c.param("address") != null) {
            for (JsonObject s : search(c.param("address"), 0)) results.add(google(s, house(c.param("address"))));
        } else if (c.param("latlng") != null) {
            String[] ll = c.param("latlng").split(",");
            double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim()), best = Double.MAX_VALUE;
            JsonObject nearest = null;
            for (JsonElement e : streets) {
                JsonObject s = e.getAsJsonObject();
                double d = Math.pow(s.get("lat").getAsDouble() - lat, 2) + Math.pow(s.get("lng").getAsDouble() - lng, 2);
                if (d < best) { best = d; nearest = s; }
            }
            // Reverse geocoding here returns only the one stored street within squared distance
            // 0.01 of the point, else ZERO_RESULTS; Google's geocoder returns addresses for points
            // wherever it has map data.
            if (nearest != null && best < 0.01) results.add(google(nearest, null));
        }
        return obj("status", results.size() == 0 ? "ZERO_RESULTS" : "OK", "results", results, "predictions", arr());
    }

    private static String house(String text) {
        if (text == null) return null;
        for (String w : text.split("[\\s,]+")) if (w.matches("\\d+\\w*")) return w;
        return null;
    }

    private static String placeHouse(String placeId) {
        String[] parts = placeId.split(":");
        return parts.length > 2 ? parts[2] : null;
    }

    /** A Google result (geocode result / place details / autocomplete prediction) for a street and an optional house. */
    private JsonObject google(JsonObject s, String house) {
        String name = s.get("street").getAsString(), locality = s.get("locality").getAsString();
        String line = house == null ? name : name + ", " + house;
        JsonArray components = new JsonArray();
        if (house != null) components.add(obj("long_name", house, "short_name", house, "types", arr("street_number")));
        components.add(obj("long_name", name, "short_name", name, "types", arr("route")));
        components.add(obj("long_name", locality, "short_name", locality, "types", arr("locality", "political")));
        return obj("place_id", "street:" + s.get("id").getAsLong() + (house == null ? "" : ":" + house),
                "formatted_address", line + ", " + locality, "description", line + ", " + locality,
                "primary_text", line, "city", locality, "address_components", components,
                "geometry", obj("location", obj("lat", s.get("lat"), "lng", s.get("lng"))),
                "types", arr(house == null ? "route" : "street_address"));
    }

    /** DaData suggestions: streets of the cities named by locations[].kladr_id that contain the query; Token must match config. */
    private Object dadata(BackendServer.Call c) {
        List<String> auth = c.headers.get("Authorization");
        if (auth == null || !auth.get(0).equals("Token " + token))
            throw new BackendServer.HttpError(401, "Invalid token");
        JsonObject body = c.body == null ? new JsonObject() : c.body;
        String query = body.has("query") && !body.get("query").isJsonNull() ? body.get("query").getAsString() : "";
        int count = body.has("count") ? body.get("count").getAsInt() : 10;
        JsonArray out = new JsonArray();
        for (String cityKey : cities.keySet()) {
            JsonObject city = cities.getAsJsonObject(cityKey);
            boolean wanted = !body.has("locations");
            if (body.has("locations")) for (JsonElement l : body.getAsJsonArray("locations"))
                if (city.get("kladr_id").getAsString().equals(l.getAsJsonObject().get("kladr_id").getAsString())) wanted = true;
            if (!wanted) continue;
            String house = house(query);
            for (JsonObject s : search(query, Integer.parseInt(cityKey))) {
                if (out.size() >= count) break;
                String value = s.get("type").getAsString() + " " + s.get("street").getAsString() + (house == null ? "" : ", d " + house);
                out.add(obj("value", value, "unrestricted_value", "g " + city.get("name").getAsString() + ", " + value,
                        "data", obj("city", city.get("name"), "city_with_type", "g " + city.get("name").getAsString(),
                                "city_kladr_id", city.get("kladr_id"), "kladr_id", city.get("kladr_id"),
                                "region", city.get("region"), "region_with_type", city.get("region"),
                                "street", s.get("street"), "street_type", s.get("type"),
                                "street_with_type", s.get("type").getAsString() + " " + s.get("street").getAsString(),
                                "house", house, "country", "Russia", "geo_lat", s.get("lat").getAsString(), "geo_lon", s.get("lng").getAsString())));
            }
        }
        return obj("suggestions", out);
    }
}
