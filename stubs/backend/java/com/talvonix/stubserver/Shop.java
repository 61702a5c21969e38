// Stand-in replacement for the app's backend: the shop's state and rules. Users registered by phone with an SMS
// code, api keys, addresses, bonuses/cashback, cards, orders (priced from catalog.json, promocodes and gifts from
// actions.json/catalog.json), payments, cancel, pickup, courier position and feedback. Callers hold the lock.
package com.talvonix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static com.talvonix.stubserver.BackendServer.GSON;

final class Shop {
    static final class User {
        long id; String phone, name = "", pushId; JsonObject feedback; // feedback: {hash, order_id} waiting for a rating
        final List<JsonObject> transactions = new ArrayList<>(), addresses = new ArrayList<>(), cards = new ArrayList<>();
    }

    static final class Order {
        long id; User user; int cityId, payType; boolean pickup; String status, address, deliveryTime, hash;
        double sum, bonusesUsed, bonusesEarned; JsonArray lines; long created = System.currentTimeMillis(); Long streetId;
    }

    private final JsonObject config, catalog, actions;
    private final Geo geo;
    private final Map<Long, JsonObject> priced = new HashMap<>(); // id -> catalog position or modification
    private final Map<String, User> usersByPhone = new HashMap<>(), usersByKey = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<String>> sms = new HashMap<>();
    private final Map<Long, Order> orders = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    Shop(JsonObject config, JsonObject catalog, JsonObject actions, Geo geo) {
        this.config = config; this.catalog = catalog; this.actions = actions; this.geo = geo;
        geo.token = config.getAsJsonObject("common_settings").getAsJsonObject("streets").get("token").getAsString();
        JsonObject labels = new JsonObject();
        for (JsonElement l : catalog.getAsJsonArray("labels")) { l.getAsJsonObject().add("positions", new JsonArray()); labels.add(l.getAsJsonObject().get("id").getAsString(), l); }
        for (String group : new String[]{"sections", "promo_sections"})
            for (JsonElement s : catalog.getAsJsonArray(group))
                for (JsonElement p : s.getAsJsonObject().getAsJsonArray("positions")) prepare(p.getAsJsonObject(), s.getAsJsonObject().get("id").getAsLong(), labels);
        for (JsonElement p : catalog.getAsJsonArray("additions")) { prepare(p.getAsJsonObject(), 0, labels); p.getAsJsonObject().addProperty("isAddition", true); }
        catalog.addProperty("hash", Integer.toHexString(catalog.toString().hashCode()));
    }

    /** Fills the derived fields of a catalog position: sections, labels_data, has_mods, parent_id of its modifications. */
    private void prepare(JsonObject p, long sectionId, JsonObject labels) {
        long id = p.get("id").getAsLong();
        priced.put(id, p);
        p.add("section_id", sectionId == 0 ? arr() : arr(sectionId));
        p.add("sections", sectionId == 0 ? arr() : arr(sectionId));
        JsonArray labelsData = new JsonArray();
        for (JsonElement l : p.getAsJsonArray("labels")) {
            JsonObject label = labels.getAsJsonObject(l.getAsString());
            labelsData.add(obj("name", label.get("name"), "colors", label.get("colors")));
            label.getAsJsonArray("positions").add(obj("id", id, "name", p.get("name"), "price", p.get("price")));
        }
        p.add("labels_data", labelsData);
        JsonArray mods = p.getAsJsonArray("modifications");
        p.addProperty("has_mods", mods.size() > 0);
        for (JsonElement m : mods) { m.getAsJsonObject().addProperty("parent_id", id); priced.put(m.getAsJsonObject().get("id").getAsLong(), m.getAsJsonObject()); }
    }

    // ---- registration and user ----

    private static String digits(String phone) { return phone == null ? "" : phone.replaceAll("\\D", ""); }

    List<String> inbox(String phone) { synchronized (this) { return new ArrayList<>(sms.getOrDefault(digits(phone), List.of())); } }

    synchronized String pushIdOf(String phone) { User u = usersByPhone.get(digits(phone)); return u == null ? null : u.pushId; }

    synchronized User userByKey(String key) { return key == null ? null : usersByKey.get(key); }

    private static User requireUser(BackendServer.Call c) {
        if (c.user == null) throw new BackendServer.HttpError(403, "Сессия истекла, войдите снова");
        return c.user;
    }

    Object register(BackendServer.Call c) {
        String phone = digits(c.param("phone"));
        if (phone.length() < 10 || phone.length() > 15) return obj("is_sent", false, "error", "Неверный номер телефона");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        String text = "true".equals(c.param("call")) ? "Incoming call from +7900000" + code + ": the last 4 digits are your code " + code
                : "Your code: " + code;
        sms.computeIfAbsent(phone, k -> new ArrayList<>()).add(text);
        System.err.println("[sms] to +" + phone + ": " + text);
        return obj("is_sent", true, "error", null);
    }

    Object apiKey(BackendServer.Call c) {
        String phone = digits(c.param("phone"));
        if (c.param("code") == null || !c.param("code").equals(codes.get(phone))) return obj("apikey", null, "error", "Неверный код");
        codes.remove(phone);
        User user = usersByPhone.computeIfAbsent(phone, k -> {
            User u = new User(); u.id = ++nextId; u.phone = "+" + k;
            bonus(u, 100, "Приветственные бонусы");
            return u;
        });
        String key = UUID.randomUUID().toString().replace("-", "");
        usersByKey.put(key, user);
        return obj("apikey", key, "error", null);
    }

    Object logout(BackendServer.Call c) {
        requireUser(c);
        usersByKey.remove(c.param("apikey"));
        return obj("success", true);
    }

    Object pushId(BackendServer.Call c) { requireUser(c).pushId = c.param("push_id"); return obj("error", null); }

    private void bonus(User u, double sum, String comment) {
        if (sum != 0) u.transactions.add(0, obj("comment", comment, "sum", (sum > 0 ? "+" : "") + num(sum), "time", TIME.format(new Date())));
    }

    private static double balance(User u) {
        double b = 0;
        for (JsonObject t : u.transactions) b += Double.parseDouble(t.get("sum").getAsString());
        return b;
    }

    private double spent(User u, boolean thisMonth) {
        Calendar now = Calendar.getInstance(), at = Calendar.getInstance();
        double s = 0;
        for (Order o : orders.values()) {
            at.setTimeInMillis(o.created);
            boolean month = at.get(Calendar.MONTH) == now.get(Calendar.MONTH) && at.get(Calendar.YEAR) == now.get(Calendar.YEAR);
            if (o.user == u && !"canceled".equals(o.status) && !"unpaid".equals(o.status) && (!thisMonth || month)) s += o.sum;
        }
        return s;
    }

    private JsonObject cashbackSettings() { return config.getAsJsonObject("delivery_settings").getAsJsonObject("cashback"); }

    /** Percent of the highest cashback level (config) whose money_limit_from the user's paid orders reach. */
    private int cashbackPercent(User u) {
        int percent = 0; double best = -1, spent = spent(u, false);
        for (JsonElement l : cashbackSettings().getAsJsonArray("levels")) {
            double from = l.getAsJsonObject().get("money_limit_from").getAsDouble();
            if (from <= spent && from > best) { best = from; percent = l.getAsJsonObject().get("percent").getAsInt(); }
        }
        return percent;
    }

    Object userInfo(BackendServer.Call c) {
        User u = requireUser(c);
        JsonArray addresses = new JsonArray(), pickup = new JsonArray();
        for (JsonObject a : u.addresses) { a.add("delivery_conditions", conditions(a.get("street_id"), a.get("city_id").getAsInt())); addresses.add(a); }
        for (JsonElement city : config.getAsJsonArray("cities"))
            if (city.getAsJsonObject().get("id").getAsInt() == c.intParam("city_id", 0))
                for (JsonElement s : city.getAsJsonObject().getAsJsonArray("spots"))
                    pickup.add(obj("id", s.getAsJsonObject().get("id"), "address", s.getAsJsonObject().get("name")));
        boolean withFeedback = c.param("scope") == null || c.param("scope").contains("feedback");
        return obj("id", u.id, "name", u.name, "phone", u.phone, "bonuses", (long) balance(u), "bonus_balance", num(balance(u)),
                "cashback_percent", cashbackPercent(u), "feedback", withFeedback ? u.feedback : null,
                "addresses", addresses, "pickup_addresses", pickup, "error", null);
    }

    Object cashback(BackendServer.Call c) {
        User u = requireUser(c);
        return obj("month_sum", num(spent(u, true)), "transactions", GSON.toJsonTree(u.transactions));
    }

    Object cards(BackendServer.Call c) { return GSON.toJsonTree(requireUser(c).cards); }

    // ---- addresses ----

    /** Delivery terms for a street in a city (streets.json): denied when the street is not one of the city's. */
    private JsonObject conditions(JsonElement streetId, int cityId) {
        JsonObject street = streetId == null || streetId.isJsonNull() || streetId.getAsString().isEmpty() ? null : geo.street(streetId.getAsLong());
        JsonObject city = geo.city(cityId);
        if (street == null || city == null || street.get("locality_id").getAsInt() != cityId)
            return obj("denied", "Мы не доставляем по этому адресу", "delivery_sum", 0, "free_from_sum", 0, "message", "Адрес вне зоны доставки");
        double sum = city.get("delivery_sum").getAsDouble(), free = city.get("free_from_sum").getAsDouble();
        return obj("denied", null, "delivery_sum", num(sum), "free_from_sum", num(free), "message", null);
    }

    Object newAddress(BackendServer.Call c) {
        User u = requireUser(c);
        JsonObject a = c.body == null || !c.body.has("address") ? new JsonObject() : c.body.getAsJsonObject("address");
        int cityId = a.has("city_id") && !a.get("city_id").isJsonNull() ? a.get("city_id").getAsInt() : c.intParam("city_id", 0);
        JsonElement streetId = a.get("street_id");
        if ((streetId == null || streetId.isJsonNull() || streetId.getAsString().isEmpty()) && a.has("street") && !a.get("street").isJsonNull()) {
            JsonObject byName = geo.streetByName(a.get("street").getAsString());
            streetId = byName == null ? null : byName.get("id");
        }
        JsonObject street = streetId == null || streetId.isJsonNull() ? null : geo.street(streetId.getAsLong());
        String building = str(a, "building");
        JsonObject out = obj("id", ++nextId, "street", street != null ? street.get("street").getAsString() : str(a, "street"),
                "street_id", street == null ? null : street.get("id"), "building", building, "flat", str(a, "flat"),
                "entrance", str(a, "entrance"), "floor", str(a, "floor"), "comment", str(a, "comment"),
                "locality", street != null ? street.get("locality").getAsString() : str(a, "locality"), "city_id", cityId,
                "delivery_conditions", conditions(streetId, cityId), "error", building.isEmpty() ? "Укажите номер дома" : null);
        if (building.isEmpty()) return out;
        if (a.has("saving") && a.get("saving").getAsBoolean()) u.addresses.add(out);
        return out;
    }

    Object deleteAddress(BackendServer.Call c) {
        User u = requireUser(c);
        long id = Long.parseLong(c.tail());
        return obj("success", u.addresses.removeIf(a -> a.get("id").getAsLong() == id));
    }

    // ---- catalog, actions, promocodes ----

    Object config() { return config; }

    /** Whether a drawer section (delivery or pickup structure) of the config has this slug. */
    boolean isSection(String slug) {
        for (String mode : new String[]{"delivery_settings", "pickup_settings"})
            for (JsonElement s : config.getAsJsonObject(mode).getAsJsonArray("structure"))
                if (slug.equals(s.getAsJsonObject().get("slug").getAsString())) return true;
        return false;
    }

    Object catalog(BackendServer.Call c) {
        if (geo.city(c.intParam("city_id", 0)) == null) return obj("error", "Неизвестный город");
        JsonObject out = catalog.deepCopy();
        out.addProperty("id", c.intParam("city_id", 0));
        out.remove("_comment");
        out.add("error", JsonNull.INSTANCE);
        return out;
    }

    Object actions(BackendServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement a : actions.getAsJsonArray("actions"))
            if (a.getAsJsonObject().getAsJsonArray("city_ids").contains(GSON.toJsonTree(c.intParam("city_id", 0)))) out.add(a);
        return obj("modified", actions.get("modified"), "actions", out, "error", null);
    }

    private JsonObject findPromo(String code, int cityId) {
        for (JsonElement p : actions.getAsJsonArray("promocodes")) {
            JsonObject promo = p.getAsJsonObject();
            if (promo.get("promocode").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())
                    && promo.getAsJsonArray("city_ids").contains(GSON.toJsonTree(cityId))) return promo;
        }
        return null;
    }

    private static boolean expired(JsonObject promo) { return promo.get("expired_at").getAsString().compareTo(TIME.format(new Date())) < 0; }

    Object promocode(BackendServer.Call c) {
        JsonObject promo = findPromo(c.tail(), c.intParam("city_id", 0));
        if (promo == null) return obj("error", "Промокод не найден");
        if (expired(promo)) return obj("error", "Срок действия промокода истёк");
        return promo;
    }

    Object promocodes(BackendServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement p : actions.getAsJsonArray("promocodes")) {
            JsonObject promo = p.getAsJsonObject();
            if (promo.get("public").getAsBoolean() && !expired(promo) && promo.getAsJsonArray("city_ids").contains(GSON.toJsonTree(c.intParam("city_id", 0)))) out.add(promo);
        }
        return out;
    }

    Object paymentTypes(BackendServer.Call c) {
        boolean pickup = "pickup".equals(c.param("type"));
        JsonArray types = arr(obj("name", pickup ? "Наличными при получении" : "Наличными курьеру", "pay_type", 0, "pay_method", null),
                obj("name", pickup ? "Картой при получении" : "Картой курьеру", "pay_type", 1, "pay_method", null),
                obj("name", "Картой онлайн", "pay_type", 2, "pay_method", null));
        if ("true".equals(c.param("google_pay"))) types.add(obj("name", "Google Pay", "pay_type", 2, "pay_method", 2));
        return obj("payment_types", types);
    }

    // ---- orders ----

    /** Prices the positions from the catalog; checks the promocode and the gift against the items' sum. */
    private final class Pricing {
        final JsonArray lines = new JsonArray(); final List<String> errors = new ArrayList<>();
        double itemsSum, discountable; String promocode; Integer giftId;

        Pricing(JsonArray positions, String code, Integer gift, int cityId, boolean compareClientPrices) {
            JsonObject promo = code == null || code.isEmpty() ? null : findPromo(code, cityId);
            for (JsonElement e : positions == null ? new JsonArray() : positions) {
                JsonObject p = e.getAsJsonObject();
                long id = p.get("id").getAsLong(); int qty = p.get("quantity").getAsInt();
                if (promo != null && id == promo.get("id").getAsLong()) continue; // the promocode's own position, added below
                if (gift != null && id == gift) continue; // the chosen gift, added below
                JsonObject item = priced.get(id);
                if (item == null || qty <= 0) { errors.add("Позиция " + id + " недоступна"); continue; }
                double price = item.get("price").getAsDouble();
                if (compareClientPrices && p.has("price") && !p.get("price").isJsonNull() && p.get("price").getAsDouble() != price)
                    errors.add("Цена «" + item.get("name").getAsString() + "» изменилась: " + num(price));
                lines.add(obj("id", id, "quantity", qty, "price", num(price), "name", item.get("name")));
                itemsSum += price * qty;
                if (item.has("is_discount") && item.get("is_discount").getAsBoolean()) discountable += price * qty;
            }
            if (code != null && !code.isEmpty()) {
                if (promo == null || expired(promo)) { errors.add("Промокод недействителен"); promocode = ""; }
                else if (itemsSum < promo.get("value").getAsDouble()) { errors.add("Промокод действует при заказе от " + promo.get("value").getAsString()); promocode = ""; }
                else {
                    promocode = promo.get("promocode").getAsString();
                    lines.add(obj("id", promo.get("id"), "quantity", 1, "price", promo.get("price"), "name", promo.get("name")));
                    itemsSum += promo.get("price").getAsDouble();
                }
            }
            if (gift != null && gift != 0) {
                JsonObject g = null;
                for (JsonElement e : catalog.getAsJsonArray("gift_positions")) if (e.getAsJsonObject().get("id").getAsInt() == gift) g = e.getAsJsonObject();
                if (g == null) { errors.add("Подарок недоступен"); giftId = 0; }
                else if (itemsSum < g.get("value").getAsDouble()) { errors.add("Подарок «" + g.get("name").getAsString() + "» доступен при заказе от " + num(g.get("value").getAsDouble())); giftId = 0; }
                else { giftId = gift; lines.add(obj("id", g.get("id"), "quantity", 1, "price", 0, "name", g.get("name"))); }
            }
        }
    }

    Object validate(BackendServer.Call c) {
        JsonObject o = c.body == null || !c.body.has("order") ? new JsonObject() : c.body.getAsJsonObject("order");
        Pricing p = new Pricing(o.getAsJsonArray("positions"), str(o, "promocode"), intOrNull(o, "gift_id"), intOr(o, "city_id", 0), true);
        return obj("error_message", p.errors.isEmpty() ? null : String.join("\n", p.errors),
                "order", obj("city_id", intOr(o, "city_id", 0), "promocode", p.promocode, "gift_id", p.giftId, "positions", p.lines, "sum", num(p.itemsSum)));
    }

    private static JsonObject orderResponse(Order o, String url) {
        return obj("errors", false, "number", o.id, "bonuses", (long) o.bonusesEarned, "sum", num(o.sum), "url", url, "error", null);
    }

    private static JsonObject orderError(String message) { return obj("errors", true, "error", message); }

    private static String host(BackendServer.Call c) {
        List<String> h = c.headers.get("Host");
        return "http://" + (h == null ? "127.0.0.1" : h.get(0));
    }

    Object makeOrder(BackendServer.Call c) {
        User u = requireUser(c);
        JsonObject o = c.body == null || !c.body.has("order") ? new JsonObject() : c.body.getAsJsonObject("order");
        int cityId = intOr(o, "city_id", 0);
        JsonObject city = geo.city(cityId);
        if (city == null) return orderError("Неизвестный город");
        Pricing p = new Pricing(o.getAsJsonArray("positions"), str(o, "promocode"), intOrNull(o, "gift_id"), cityId, false);
        if (!p.errors.isEmpty()) return orderError(String.join("\n", p.errors));
        if (p.itemsSum <= 0) return orderError("Корзина пуста");
        Order order = new Order();
        order.pickup = o.has("is_pickup") && !o.get("is_pickup").isJsonNull() && o.get("is_pickup").getAsBoolean();
        double fee = 0, discount = 0;
        if (order.pickup) {
            order.address = null;
            for (JsonElement ct : config.getAsJsonArray("cities"))
                if (ct.getAsJsonObject().get("id").getAsInt() == cityId)
                    for (JsonElement s : ct.getAsJsonObject().getAsJsonArray("spots"))
                        if (order.address == null || s.getAsJsonObject().get("id").getAsString().equals(str(o, "workshop_id")))
                            order.address = s.getAsJsonObject().get("name").getAsString();
            if (order.address == null) return orderError("В этом городе нет самовывоза");
            discount = p.discountable * config.getAsJsonObject("pickup_settings").getAsJsonObject("pickup").get("percent").getAsDouble() / 100;
        } else {
            JsonObject address = null;
            for (JsonObject a : u.addresses) if (o.has("address_id") && !o.get("address_id").isJsonNull() && a.get("id").getAsLong() == o.get("address_id").getAsLong()) address = a;
            if (address == null) return orderError("Выберите адрес доставки");
            JsonObject terms = conditions(address.get("street_id"), cityId);
            if (!terms.get("denied").isJsonNull()) return orderError(terms.get("denied").getAsString());
            if (p.itemsSum < terms.get("free_from_sum").getAsDouble()) fee = terms.get("delivery_sum").getAsDouble();
            order.address = address.get("street").getAsString() + ", " + address.get("building").getAsString();
            order.streetId = address.get("street_id").getAsLong();
        }
        double limit = (p.itemsSum + fee - discount) * cashbackSettings().get("limit").getAsDouble() / 100;
        double wanted = o.has("bonuses") && !o.get("bonuses").isJsonNull() ? o.get("bonuses").getAsDouble() : 0;
        order.bonusesUsed = Math.floor(Math.max(0, Math.min(wanted, Math.min(balance(u), limit))));
        order.sum = Math.round((p.itemsSum + fee - discount - order.bonusesUsed) * 100) / 100.0;
        order.bonusesEarned = Math.floor(order.sum * cashbackPercent(u) / 100);
        order.id = ++nextId; order.user = u; order.cityId = cityId; order.lines = p.lines;
        if (fee > 0) order.lines.add(obj("id", 0, "quantity", 1, "price", num(fee), "name", "Доставка"));
        order.payType = intOr(o, "pay_type", 0);
        Integer cardId = intOrNull(o, "card_id"); // an online order paid with one of the user's saved cards needs no page
        boolean savedCard = cardId != null && u.cards.stream().anyMatch(card -> card.get("id").getAsInt() == cardId);
        order.status = order.payType == 2 && !savedCard ? "unpaid" : "accepted";
        order.deliveryTime = deliveryTime(o.getAsJsonObject("date"), order.pickup ? 30 : 60);
        order.hash = Integer.toHexString((order.id + u.phone).hashCode());
        if (o.has("contact") && o.get("contact").isJsonObject() && !str(o.getAsJsonObject("contact"), "name").isEmpty())
            u.name = str(o.getAsJsonObject("contact"), "name");
        orders.put(order.id, order);
        bonus(u, -order.bonusesUsed, "Оплата бонусами заказа №" + order.id);
        bonus(u, order.bonusesEarned, "Кешбэк за заказ №" + order.id);
        return orderResponse(order, order.status.equals("unpaid") ? host(c) + "/pay/" + order.id : null);
    }

    /** "yyyy-MM-dd HH:mm:ss" of the chosen day/hour/minute, or now plus the usual wait. */
    private static String deliveryTime(JsonObject date, int waitMinutes) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, waitMinutes);
        if (date != null && date.has("hour") && !date.get("hour").isJsonNull()) {
            try {
                if (!str(date, "day").isEmpty()) at.setTime(new SimpleDateFormat(str(date, "day").contains(".") ? "dd.MM.yyyy" : "yyyy-MM-dd", Locale.ROOT).parse(str(date, "day")));
            } catch (java.text.ParseException ignored) { /* keep today */ }
            at.set(Calendar.HOUR_OF_DAY, date.get("hour").getAsInt());
            at.set(Calendar.MINUTE, intOr(date, "minute", 0));
            at.set(Calendar.SECOND, 0);
        }
        return TIME.format(at.getTime());
    }

    private Order order(BackendServer.Call c) {
        Order o = orders.get((long) c.intParam("order_id", -1));
        if (o == null || o.user != requireUser(c)) throw new BackendServer.HttpError(404, "Заказ не найден");
        return o;
    }

    private static final Map<String, String> STATUS = Map.of("unpaid", "Ожидает оплаты", "accepted", "Принят", "production", "Готовится",
            "cooked", "Готов", "sent", "В пути", "done", "Выполнен", "canceled", "Отменён");

    Object activeOrders(BackendServer.Call c) {
        User u = requireUser(c);
        JsonArray out = new JsonArray();
        for (Order o : orders.values()) {
            if (o.user != u || o.status.equals("done") || o.status.equals("canceled")) continue;
            JsonObject courier = geo.city(o.cityId).getAsJsonObject("courier");
            boolean withCourier = !o.pickup && !o.status.equals("unpaid");
            out.add(obj("id", o.id, "code", String.format("%04d", o.id * 7919 % 10000), "sum", num(o.sum), "status", o.status,
                    "status_name", STATUS.get(o.status), "status_img", "/images/status_" + o.status + ".png", "address", o.address,
                    "courier_phone", withCourier ? courier.get("phone").getAsString() : null, "courier_name", withCourier ? courier.get("name").getAsString() : null,
                    "delivery_time", o.deliveryTime, "positions", o.lines, "is_pickup", o.pickup, "is_pickup_app", o.pickup));
        }
        return out;
    }

    Object cancel(BackendServer.Call c) {
        Order o = order(c);
        if (!o.status.equals("unpaid") && !o.status.equals("accepted")) return orderError("Заказ нельзя отменить");
        o.status = "canceled";
        bonus(o.user, o.bonusesUsed, "Возврат бонусов за заказ №" + o.id);
        bonus(o.user, -o.bonusesEarned, "Отмена кешбэка за заказ №" + o.id);
        return orderResponse(o, null);
    }

    Object payOnline(BackendServer.Call c) {
        Order o = order(c);
        if (!o.status.equals("unpaid")) return orderError("Заказ уже оплачен");
        return orderResponse(o, host(c) + "/pay/" + o.id);
    }

    /** Switches an unpaid order to payment on delivery (0 cash, 1 card). */
    Object payCourier(BackendServer.Call c, int payType) {
        Order o = order(c);
        if (!o.status.equals("unpaid")) return orderError("Заказ уже оплачен");
        o.payType = payType; o.status = "accepted";
        return orderResponse(o, null);
    }

    /** The online payment page the app opens from "url": paying accepts the order and keeps the card (?pan=). */
    Object payPage(BackendServer.Call c) {
        Order o = orders.get(Long.parseLong(c.tail()));
        if (o == null) throw new BackendServer.HttpError(404, "Заказ не найден");
        if (o.status.equals("unpaid")) {
            o.status = "accepted";
            String pan = digits(c.param("pan"));
            if (pan.length() >= 4) o.user.cards.add(obj("id", o.user.cards.size() + 1, "pan", "**** " + pan.substring(pan.length() - 4)));
        }
        return "<html><body><h1>Order " + o.id + ": " + STATUS.get(o.status) + "</h1></body></html>";
    }

    Object pickupReady(BackendServer.Call c) {
        Order o = order(c);
        if (!o.pickup || !o.status.equals("cooked")) return obj("success", false, "error", "Заказ ещё не готов к выдаче");
        handOver(o);
        return obj("success", true, "status", o.status, "error", null);
    }

    /** The order is handed to the customer: done, and its rating is asked for (user_info.feedback). */
    private static void handOver(Order o) {
        o.status = "done";
        o.user.feedback = obj("hash", o.hash, "order_id", o.id);
    }

    /**
     * The kitchen's terminal (/kitchen/{order_id}): moves an order to its next status as the kitchen works on it:
     * accepted, production, cooked; then a delivery order is sent and delivered, a pickup one handed over.
     */
    String kitchen(long id) {
        Order o = orders.get(id);
        if (o == null) throw new BackendServer.HttpError(404, "Заказ не найден");
        switch (o.status) {
            case "accepted": o.status = "production"; break;
            case "production": o.status = "cooked"; break;
            case "cooked": if (o.pickup) handOver(o); else o.status = "sent"; break;
            case "sent": handOver(o); break;
            default: throw new BackendServer.HttpError(409, "Заказ " + STATUS.get(o.status));
        }
        return o.status;
    }

    /** A delivery order's courier, half-way from the city centre to the address. */
    Object courier(BackendServer.Call c) {
        Order o = order(c);
        if (o.pickup || o.status.equals("unpaid")) return obj("lat", null, "lng", null, "error", "Курьер ещё не назначен");
        JsonObject from = geo.city(o.cityId), to = geo.street(o.streetId);
        return obj("lat", String.valueOf((from.get("lat").getAsDouble() + to.get("lat").getAsDouble()) / 2),
                "lng", String.valueOf((from.get("lng").getAsDouble() + to.get("lng").getAsDouble()) / 2), "error", null);
    }

    /** Rating of a finished order (its hash from user_info.feedback); cancel=1 dismisses it without a rating. */
    Object feedback(BackendServer.Call c) {
        User u = requireUser(c);
        if (u.feedback == null || !u.feedback.get("hash").getAsString().equals(c.tail())) throw new BackendServer.HttpError(404, "Отзыв не найден");
        u.feedback = null;
        if (c.intParam("cancel", 0) != 1 && c.body != null) System.err.println("[backend] feedback for " + c.tail() + ": " + c.body);
        return obj("success", true);
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement ? (JsonElement) i : GSON.toJsonTree(i));
        return a;
    }

    /** Whole sums as integers (Integer fields of the app's models), others with two decimals. */
    static Number num(double v) { return v == Math.rint(v) ? (Number) (long) v : Math.round(v * 100) / 100.0; }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static int intOr(JsonObject o, String k, int def) { return o.has(k) && !o.get(k).isJsonNull() && !o.get(k).getAsString().isEmpty() ? o.get(k).getAsInt() : def; }

    static Integer intOrNull(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : null; }
}
