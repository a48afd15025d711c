// Stand-in for the app's backend, for local runs and tests: seeded catalogue and per-user state held in memory.
package stubs.backend;

import static stubs.backend.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {
    final JsonObject seed;
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> authors = new LinkedHashMap<>();
    final Map<Integer, JsonObject> publishers = new LinkedHashMap<>();
    final Map<Integer, JsonObject> series = new LinkedHashMap<>();
    final Map<Integer, JsonObject> shops = new LinkedHashMap<>();
    final List<JsonObject> reviews = new ArrayList<>();

    final Map<String, Issue> issues = new LinkedHashMap<>();
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<Integer, User> users = new HashMap<>();
    final Map<String, Integer> accessTokens = new HashMap<>();
    final Map<String, Integer> refreshTokens = new HashMap<>();
    final Map<String, String> customerBaskets = new HashMap<>();
    final Map<String, Basket> baskets = new HashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Reservation> reservations = new LinkedHashMap<>();
    final Map<String, JsonObject> sbpPayments = new HashMap<>();
    /** Card payments waiting for their 3-D Secure form to come back: the form's MD to the order id. */
    final Map<String, Integer> secureForms = new HashMap<>();
    /** Uploaded files by id: content type and bytes. */
    final Map<String, Map.Entry<String, byte[]>> files = new HashMap<>();
    final AtomicInteger ids = new AtomicInteger(5000);
    private final SecureRandom random = new SecureRandom();

    static final class Issue {
        String id, phone, code, status, customerId;
        String state, nonce, codeChallenge; // Sber ID sign-in (strategy sberOidc): what the login link carries
        final String createdAt = Json.now();
        final List<JsonObject> transitions = new ArrayList<>();
        Integer userId;
    }

    static final class User {
        int id;
        String phone, firstName = "", lastName = "", middleName, email = "", birthday, gender, cityId = "c-msk";
        boolean subscribed, registered;
        String registeredAt = Json.now();
        double bonus = 0;
        final Set<Integer> favourites = new LinkedHashSet<>();
        final List<JsonObject> transactions = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final Map<String, Boolean> subscriptions = new LinkedHashMap<>();
        final Map<String, JsonObject> cards = new LinkedHashMap<>();
        final Map<Integer, Integer> ratings = new HashMap<>();
        final Map<Integer, Integer> readed = new LinkedHashMap<>();
        final Set<String> votes = new LinkedHashSet<>();
    }

    static final class Item {
        int pos, productId, quantity;
        boolean selected = true, gift, preorder;
    }

    static final class Basket {
        String id, customerId, promoCode;
        final List<Item> items = new ArrayList<>();
    }

    static final class Order {
        int id, userId, shopId;
        String status = "new", createdAt = Json.now(), statusChangedAt = createdAt, deliveryGroup, tariffCode,
                locationCode, paySystemId, payCode, payName, comment, kind = "order",
                address, apartment, deliveryDate, deliveryInterval, name, lastName, secondName, email, phone;
        double total, discounted, delivery, paid, certificatePaid;
        List<Item> items = new ArrayList<>();
        List<JsonObject> certificates = new ArrayList<>();
    }

    static final class Reservation {
        int id, number, userId;
        int shopId;
        String status = "new", createdAt = Json.now(), updatedAt = createdAt, email, fullName, phone;
        List<JsonObject> items = new ArrayList<>();
    }

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("products")) products.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("categories")) categories.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("authors")) authors.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("publishers")) publishers.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("series")) series.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("shops")) shops.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("reviews")) reviews.add(e.getAsJsonObject().deepCopy());
    }

    private static int id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsInt();
    }

    static Store load() {
        try {
            String prop = System.getProperty("backend.seed");
            Path file = Path.of(prop != null ? prop : "stubs/backend/seed.json");
            if (Files.exists(file)) return new Store(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
            try (InputStream in = Store.class.getResourceAsStream("/stubs/backend/seed.json")) {
                if (in == null) throw new IllegalStateException("seed.json not found: " + file.toAbsolutePath());
                return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String code() {
        return String.format("%04d", random.nextInt(10000));
    }

    // ---------- auth ----------

    Issue newIssue(String phone, String customerId) {
        Issue i = new Issue();
        i.id = UUID.randomUUID().toString();
        i.phone = phone == null ? "" : phone.replaceAll("[^0-9+]", "");
        i.code = code();
        i.status = "verification";
        i.customerId = customerId;
        transition(i, "verification");
        issues.put(i.id, i);
        System.out.println("[backend] auth issue " + i.id + " for phone " + i.phone + ": one-time code " + i.code);
        return i;
    }

    void transition(Issue i, String status) {
        i.status = status;
        i.transitions.add(obj("serialNumber", String.valueOf(i.transitions.size() + 1), "status", status,
                "registeredAt", "registered".equals(status) ? Json.now() : null,
                "verifiedAt", "verified".equals(status) ? Json.now() : null,
                "authorizedAt", "authenticated".equals(status) ? Json.now() : null,
                "expiredAt", Json.plusDays(1), "tokenExpiredAt", Json.plusDays(1)));
    }

    /** Checks the code; on success the issue moves on to authentication (known phone) or registration. */
    boolean verify(Issue i, String code) {
        if (i == null || code == null || !i.code.equals(code.trim())) return false;
        transition(i, "verified");
        User u = usersByPhone.get(i.phone);
        if (u != null && u.registered) {
            i.userId = u.id;
            transition(i, "authentication");
        } else {
            transition(i, "registration");
        }
        return true;
    }

    User register(Issue i, String firstName, String lastName, String middleName, String email, boolean subscribed) {
        User u = usersByPhone.get(i.phone);
        if (u == null) {
            u = new User();
            u.id = ids.incrementAndGet();
            u.phone = i.phone;
            for (JsonElement s : list("subscriptions")) u.subscriptions.put(s.getAsString(), true);
            for (JsonElement t : list("notificationTemplates")) {
                JsonObject n = t.getAsJsonObject();
                u.notifications.add(obj("id", String.valueOf(ids.incrementAndGet()), "group", Json.str(n, "group"),
                        "header", Json.str(n, "title"), "body", Json.str(n, "text"), "datetime", Json.now(), "read", false));
            }
            usersByPhone.put(u.phone, u);
            users.put(u.id, u);
        }
        u.firstName = firstName == null ? "" : firstName;
        u.lastName = lastName == null ? "" : lastName;
        u.middleName = middleName;
        u.email = email == null ? "" : email;
        u.subscribed = subscribed;
        u.registered = true;
        u.registeredAt = Json.now();
        i.userId = u.id;
        transition(i, "registered");
        return u;
    }

    /** Issues a token pair for the issue's user; null when the issue is not verified for a known user. */
    String[] session(Issue i) {
        if (i == null || i.userId == null) return null;
        User u = users.get(i.userId);
        if (u == null || !u.registered) return null;
        String access = token(), refresh = token();
        accessTokens.put(access, u.id);
        refreshTokens.put(refresh, u.id);
        transition(i, "authenticated");
        return new String[] {access, refresh};
    }

    String[] refresh(String refreshToken) {
        Integer uid = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (uid == null) return null;
        String access = token(), refresh = token();
        accessTokens.put(access, uid);
        refreshTokens.put(refresh, uid);
        return new String[] {access, refresh};
    }

    User userByAuthorization(String header) {
        if (header == null) return null;
        String t = header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
        Integer uid = accessTokens.get(t);
        return uid == null ? null : users.get(uid);
    }

    void logout(String header) {
        if (header == null) return;
        String t = header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
        Integer uid = accessTokens.remove(t);
        if (uid != null) refreshTokens.values().removeIf(uid::equals);
    }

    /** Removes the user and its sessions; a later sign-up with its phone makes a new user. */
    void delete(User u) {
        usersByPhone.remove(u.phone);
        users.remove(u.id);
        accessTokens.values().removeIf(uid -> uid == u.id);
        refreshTokens.values().removeIf(uid -> uid == u.id);
    }

    // ---------- catalogue ----------

    double price(JsonObject p) {
        return p.get("price").getAsDouble();
    }

    boolean available(JsonObject p) {
        return p.get("quantity").getAsInt() > 0 && !p.get("isPreOrder").getAsBoolean();
    }

    int stockInShops(int productId) {
        int n = 0;
        for (JsonObject s : shops.values()) n += Json.num(s.getAsJsonObject("stock"), String.valueOf(productId), 0);
        return n;
    }

    List<Integer> descendants(int categoryId) {
        List<Integer> out = new ArrayList<>();
        out.add(categoryId);
        for (int i = 0; i < out.size(); i++) {
            for (JsonObject c : categories.values()) {
                if (c.get("parentId").isJsonNull()) continue;
                if (c.get("parentId").getAsInt() == out.get(i)) out.add(c.get("id").getAsInt());
            }
        }
        return out;
    }

    List<JsonObject> children(Integer parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            boolean root = c.get("parentId").isJsonNull();
            if (parentId == null ? root : !root && c.get("parentId").getAsInt() == parentId) out.add(c);
        }
        return out;
    }

    int depth(JsonObject c) {
        int d = 1;
        while (!c.get("parentId").isJsonNull()) {
            c = categories.get(c.get("parentId").getAsInt());
            d++;
        }
        return d;
    }

    String authorNames(JsonObject p) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement a : p.getAsJsonArray("authorIds")) sb.append(authors.get(a.getAsInt()).get("name").getAsString()).append(' ');
        return sb.toString();
    }

    static boolean matches(String text, String query) {
        if (query == null || query.isBlank()) return true;
        String t = text.toLowerCase(Locale.ROOT);
        for (String w : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!t.contains(w)) return false;
        return true;
    }

    /**
     * Products filtered by a match phrase and a filter string. The filter string holds
     * "key:value,value;key:value" pairs (category, author, publisher, series, available, price as
     * "min-max", preorder, novelty, bestseller); sort is one of the seed sorts.
     */
    List<JsonObject> findProducts(String match, String filter, String sort, Integer categoryId) {
        Map<String, List<String>> f = parseFilter(filter);
        List<Integer> cats = categoryId == null ? null : descendants(categoryId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) {
            String text = p.get("name").getAsString() + " " + authorNames(p) + " " + Json.str(p, "description");
            if (!matches(text, match)) continue;
            if (cats != null && !cats.contains(p.get("categoryId").getAsInt())) continue;
            if (!passes(p, f)) continue;
            out.add(p);
        }
        sortProducts(out, sort);
        return out;
    }

    static Map<String, List<String>> parseFilter(String filter) {
        Map<String, List<String>> f = new HashMap<>();
        if (filter == null) return f;
        for (String part : filter.split(";")) {
            int c = part.indexOf(':');
            if (c <= 0) continue;
            f.put(part.substring(0, c).trim(), List.of(part.substring(c + 1).split(",")));
        }
        return f;
    }

    private boolean passes(JsonObject p, Map<String, List<String>> f) {
        for (Map.Entry<String, List<String>> e : f.entrySet()) {
            List<String> v = e.getValue();
            switch (e.getKey()) {
                case "category":
                case "categories": {
                    boolean ok = false;
                    for (String c : v) {
                        Integer cid = categoryId(c);
                        if (cid != null && descendants(cid).contains(p.get("categoryId").getAsInt())) ok = true;
                    }
                    if (!ok) return false;
                    break;
                }
                case "author":
                case "authors": {
                    boolean ok = false;
                    for (JsonElement a : p.getAsJsonArray("authorIds")) {
                        JsonObject au = authors.get(a.getAsInt());
                        if (v.contains(au.get("id").getAsString()) || v.contains(au.get("code").getAsString())) ok = true;
                    }
                    if (!ok) return false;
                    break;
                }
                case "publisher":
                case "publishers":
                case "publishingHouse":
                    if (p.get("publisherId").isJsonNull()) return false;
                    if (!refMatches(publishers.get(p.get("publisherId").getAsInt()), v)) return false;
                    break;
                case "series":
                    if (p.get("seriesId").isJsonNull()) return false;
                    if (!refMatches(series.get(p.get("seriesId").getAsInt()), v)) return false;
                    break;
                case "available":
                case "isAvailable":
                    if (v.contains("1") || v.contains("true")) if (!available(p)) return false;
                    break;
                case "preorder":
                case "isPreOrder":
                    if (v.contains("1") || v.contains("true")) if (!p.get("isPreOrder").getAsBoolean()) return false;
                    break;
                case "novelty":
                case "isNovelty":
                    if (v.contains("1") || v.contains("true")) if (!p.get("isNovelty").getAsBoolean()) return false;
                    break;
                case "bestseller":
                case "isBestseller":
                    if (v.contains("1") || v.contains("true")) if (!p.get("isBestseller").getAsBoolean()) return false;
                    break;
                case "ids":
                    if (!v.contains(p.get("id").getAsString())) return false;
                    break;
                case "customerCityShops": {
                    // Products in stock in the chosen shop.
                    boolean ok = false;
                    for (JsonObject s : shops.values()) {
                        if (v.contains(s.get("id").getAsString()) && Json.num(s.getAsJsonObject("stock"), p.get("id").getAsString(), 0) > 0) ok = true;
                    }
                    if (!ok) return false;
                    break;
                }
                case "price": {
                    String[] r = v.get(0).split("-");
                    double min = r.length > 0 && !r[0].isBlank() ? Double.parseDouble(r[0]) : 0;
                    double max = r.length > 1 && !r[1].isBlank() ? Double.parseDouble(r[1]) : Double.MAX_VALUE;
                    if (price(p) < min || price(p) > max) return false;
                    break;
                }
                default:
                    break;
            }
        }
        return true;
    }

    private static boolean refMatches(JsonObject ref, List<String> v) {
        return ref != null && (v.contains(ref.get("id").getAsString()) || v.contains(ref.get("code").getAsString()));
    }

    Integer categoryId(String idOrCode) {
        if (idOrCode == null || idOrCode.isBlank()) return null;
        for (JsonObject c : categories.values()) {
            if (c.get("id").getAsString().equals(idOrCode) || c.get("code").getAsString().equals(idOrCode)) return c.get("id").getAsInt();
        }
        return null;
    }

    void sortProducts(List<JsonObject> list, String sort) {
        if (sort == null || sort.isBlank() || sort.equals("popular")) {
            list.sort((a, b) -> Integer.compare(popularity(b), popularity(a)));
        } else if (sort.contains("price-asc") || sort.equals("price") || sort.equals("priceAsc")) {
            list.sort((a, b) -> Double.compare(price(a), price(b)));
        } else if (sort.contains("price-desc") || sort.equals("-price") || sort.equals("priceDesc")) {
            list.sort((a, b) -> Double.compare(price(b), price(a)));
        } else if (sort.contains("new")) {
            list.sort((a, b) -> Integer.compare(b.get("year").getAsInt(), a.get("year").getAsInt()));
        } else if (sort.contains("name")) {
            list.sort((a, b) -> a.get("name").getAsString().compareTo(b.get("name").getAsString()));
        }
    }

    int popularity(JsonObject p) {
        int n = p.get("isBestseller").getAsBoolean() ? 100 : 0;
        for (JsonObject r : reviews) if (r.get("productId").getAsInt() == p.get("id").getAsInt()) n += 10;
        return n;
    }

    double[] rating(int productId) {
        double sum = 0;
        int n = 0;
        for (JsonObject r : reviews) {
            if (r.get("productId").getAsInt() == productId && !"moderation".equals(Json.str(r, "status"))) {
                sum += r.get("rate").getAsInt();
                n++;
            }
        }
        return new double[] {n == 0 ? 0 : sum / n, n};
    }

    // ---------- basket ----------

    Basket basket(String id) {
        return baskets.get(id);
    }

    Basket createBasket(String customerId) {
        String existing = customerBaskets.get(customerId);
        if (existing != null && baskets.containsKey(existing)) return baskets.get(existing);
        Basket b = new Basket();
        b.id = String.valueOf(ids.incrementAndGet());
        b.customerId = customerId;
        baskets.put(b.id, b);
        customerBaskets.put(customerId, b.id);
        return b;
    }

    void add(Basket b, int productId, int quantity, boolean preorder, boolean gift) {
        for (Item i : b.items) {
            if (i.productId == productId && i.gift == gift) {
                i.quantity += Math.max(1, quantity);
                return;
            }
        }
        Item i = new Item();
        i.pos = ids.incrementAndGet();
        i.productId = productId;
        i.quantity = Math.max(1, quantity);
        i.preorder = preorder;
        i.gift = gift;
        b.items.add(i);
    }

    JsonObject promo(String code) {
        if (code == null) return null;
        for (JsonElement e : list("promoCodes")) if (Json.str(e.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        return null;
    }

    /** {total, discounted} of the selected lines, the promo code's percent applied. */
    double[] totals(Basket b) {
        double total = 0, discounted = 0;
        JsonObject promo = promo(b.promoCode);
        int percent = promo == null ? 0 : promo.get("percent").getAsInt();
        for (Item i : b.items) {
            if (!i.selected) continue;
            JsonObject p = products.get(i.productId);
            total += p.get("oldPrice").getAsDouble() * i.quantity;
            discounted += price(p) * i.quantity * (100 - percent) / 100.0;
        }
        return new double[] {total, Math.round(discounted * 100) / 100.0};
    }

    int weight(Basket b) {
        int w = 0;
        for (Item i : b.items) if (i.selected) w += products.get(i.productId).get("weight").getAsInt() * i.quantity;
        return w;
    }

    JsonObject tariff(String code) {
        for (JsonElement e : list("deliveryTariffs")) if (Json.str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    double deliveryCost(JsonObject tariff, double sum) {
        if (tariff == null) return 0;
        double freeFrom = tariff.get("freeFrom").getAsDouble();
        return freeFrom > 0 && sum >= freeFrom ? 0 : tariff.get("cost").getAsDouble();
    }

    JsonObject city(String idOrCode) {
        for (JsonElement e : list("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.str(c, "id").equals(idOrCode) || Json.str(c, "cityCode").equals(idOrCode) || String.valueOf(Json.num(c, "eshopId", -1)).equals(idOrCode)) return c;
        }
        return null;
    }
}
