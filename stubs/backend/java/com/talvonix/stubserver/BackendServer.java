// Stand-in replacement for the app's backend (the real server cannot be had): a small HTTP server
// (JDK com.sun.net.httpserver + Gson) answering every call of network/api/AppService.java and the raw calls
// of order/RemoteDataSource.kt from in-memory state and the JSON files in its data folder.
//
// Paths: /mobile_api/** and /rapi/** (AppService), /mobile_api/v2/config (config),
//   /maps/api/geocode/json, /maps/api/place/details/json, /maps/api/place/autocomplete/json (Google stand-ins),
//   /suggestions/api/4_1/rs/suggest/address (DaData stand-in), /pay/{order_id} (online payment page),
//   /{slug} (an info-page section of the config: {slug}.html of the data folder),
//   /kitchen/{order_id} (the kitchen's terminal: the order's next status, see Shop.kitchen).
// Data folder: system property "backend.data", default "stubs/backend/data" (relative to the working directory).
// SMS codes are "delivered" to the log (stderr) and to smsInbox(phone), as an SMS gateway would.
// Run: javac -cp gson-2.8.9.jar -d out $(find stubs/backend/java -name '*.java') &&
//      java -cp out:gson-2.8.9.jar com.talvonix.stubserver.BackendServer [port]   (default 8080 or -Dbackend.port)
package com.talvonix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A handled request: path pieces, query parameters, JSON body (may be null), and the caller (null = no valid apikey). */
    static final class Call {
        final String path; final Map<String, String> query; final JsonObject body; final Shop.User user; final Map<String, List<String>> headers;
        Call(String path, Map<String, String> query, JsonObject body, Shop.User user, Map<String, List<String>> headers) {
            this.path = path; this.query = query; this.body = body; this.user = user; this.headers = headers;
        }
        String param(String name) { return query.get(name); }
        int intParam(String name, int def) { try { return Integer.parseInt(query.get(name)); } catch (RuntimeException e) { return def; } }
        String tail() { return path.substring(path.lastIndexOf('/') + 1); }
    }

    /** Thrown by handlers to answer with an HTTP status and {"error": message}. */
    static final class HttpError extends RuntimeException {
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    private final HttpServer http;
    private final Shop shop;
    private final Geo geo;
    private final Path data;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });

    private BackendServer(HttpServer http, Path data) throws IOException {
        this.http = http;
        this.data = data;
        this.geo = new Geo(read(data, "streets.json"));
        this.shop = new Shop(read(data, "config.json"), read(data, "catalog.json"), read(data, "actions.json"), geo);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    private static JsonObject read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port), reading the data folder. */
    public static BackendServer start(int port) {
        try {
            Path data = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
            BackendServer server = new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), data);
            server.http.start();
            System.err.println("[backend] stand-in server on http://127.0.0.1:" + server.port() + "/ (data " + data.toAbsolutePath() + ")");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend server could not start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Text of every SMS delivered to this phone (the SMS gateway's delivery), oldest first. */
    public List<String> smsInbox(String phone) { return shop.inbox(phone); }

    /** The kitchen moves the order to its next status (as GET /kitchen/{order_id}); returns the new status. */
    public String kitchen(long orderId) { synchronized (shop) { return shop.kitchen(orderId); } }

    /** The push id the app last registered for the user of this phone (set_push_id), or null. */
    public String pushIdOf(String phone) { return shop.pushIdOf(phone); }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        start(port);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        String path = ex.getRequestURI().getPath();
        try {
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            JsonElement body = raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            Call call = new Call(path, query, body != null && body.isJsonObject() ? body.getAsJsonObject() : null,
                    shop.userByKey(query.get("apikey")), ex.getRequestHeaders());
            synchronized (shop) { answer = route(call); }
            if (answer instanceof String) { // an HTML page
                send(ex, 200, "text/html; charset=utf-8", (String) answer);
                return;
            }
        } catch (HttpError e) {
            status = e.status;
            answer = Shop.obj("error", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = Shop.obj("error", String.valueOf(e));
        }
        System.err.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + status);
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer));
    }

    private Object route(Call c) {
        String path = c.path.replaceAll("/+$", "");
        if (path.startsWith("/maps/api/") || path.startsWith("/suggestions/")) return geo.route(c, path);
        if (path.startsWith("/pay/")) return shop.payPage(c);
        if (path.startsWith("/kitchen/")) return Shop.obj("status", shop.kitchen(Long.parseLong(c.tail())));
        if (path.startsWith("/mobile_api/v2/deleteAddress/")) return shop.deleteAddress(c);
        if (path.startsWith("/mobile_api/v2/newAddress/")) return shop.newAddress(c);
        if (path.startsWith("/mobile_api/v2/promocode/")) return shop.promocode(c);
        if (path.startsWith("/rapi/f/save/")) return shop.feedback(c);
        switch (path) {
            case "/mobile_api/v2/config": return shop.config();
            case "/mobile_api/register_mobile_user": return shop.register(c);
            case "/mobile_api/generate_mobile_api_key": return shop.apiKey(c);
            case "/mobile_api/logout_mobile_user": return shop.logout(c);
            case "/mobile_api/v2/user_info": return shop.userInfo(c);
            case "/mobile_api/v2/cashback": return shop.cashback(c);
            case "/mobile_api/set_push_id": return shop.pushId(c);
            case "/mobile_api/v2/catalog": return shop.catalog(c);
            case "/mobile_api/actions": return shop.actions(c);
            case "/mobile_api/v2/promocodes": return shop.promocodes(c);
            case "/mobile_api/v2/payment_types": return shop.paymentTypes(c);
            case "/rapi/getStreets": return geo.streets(c.intParam("city_id", 0));
            case "/mobile_api/v2/order_validate": return shop.validate(c);
            case "/mobile_api/v2/make_order": return shop.makeOrder(c);
            case "/mobile_api/v2/active_orders_list": return shop.activeOrders(c);
            case "/mobile_api/v2/cancel_order": return shop.cancel(c);
            case "/mobile_api/pay_online": return shop.payOnline(c);
            case "/mobile_api/v2/pay_courier": return shop.payCourier(c, 0);
            case "/mobile_api/v2/pay_courier_card": return shop.payCourier(c, 1);
            case "/mobile_api/v2/order_pickup_ready": return shop.pickupReady(c);
            case "/mobile_api/courier_coordinates": return shop.courier(c);
            case "/mobile_api/user_cards": return shop.cards(c);
            default: return infoPage(path.substring(1), c.path);
        }
    }

    /** The HTML page of an info section of the config (a drawer section with this slug), from the data folder. */
    private String infoPage(String slug, String path) {
        Path page = data.resolve(slug + ".html");
        if (!shop.isSection(slug) || !Files.exists(page)) throw new HttpError(404, "Unknown path " + path);
        try {
            return new String(Files.readAllBytes(page), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
