// Stand-in for the app's backend, for local runs and tests: a small HTTP server on 127.0.0.1 that answers the
// endpoints of the app's Retrofit interfaces from seed.json and in-memory state. Routes match on the path's end, so
// any base-URL prefix reaches them. Pictures are named https://img.local/<path> (seed.json, the code); the answers give
// them at the server's own /img/<path>, where a PNG of one colour made from the path is drawn.
package stubs.backend;

import static stubs.backend.Json.arr;
import static stubs.backend.Json.document;
import static stubs.backend.Json.many;
import static stubs.backend.Json.obj;
import static stubs.backend.Json.one;
import static stubs.backend.Json.res;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class BackendServer {
    /** The address pictures are named under; each answer gives them at this server's /img/. */
    private static final String PICTURES = "https://img.local/";
    private final HttpServer server;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    /** The lowest app version (the app's Version header) still served; null serves every version. */
    private volatile String minAppVersion;

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile("^(?:.*/)?" + path.replaceAll("/$", "") + "$");
            this.handler = handler;
        }
    }

    /** A non-2xx answer. */
    private static final class Fail extends RuntimeException {
        final int status;
        /** The backend's own error code, where the app tells errors apart by it; else the status. */
        String code;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Req {
        String method, path, auth, version, type;
        Matcher m;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;

        String g(int i) {
            return m.group(i);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int qi(String name, int def) {
            String v = q(name);
            try {
                return v == null || v.isBlank() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        routes();
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port, Store.load());
            s.server.start();
            System.out.println("[backend] listening on http://127.0.0.1:" + s.port() + "/");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Registers a user for the phone through the same issue, code and registration steps the auth endpoints take and
     * returns the session's {access, refresh} tokens, for runs that start signed in.
     */
    public String[] signIn(String phone, String firstName, String lastName) {
        Store.Issue i = store.newIssue(phone, null);
        store.verify(i, i.code);
        if (i.userId == null) store.register(i, firstName, lastName, null, "", false);
        return store.session(i);
    }

    /**
     * From now on a request from an app older than {@code version} is answered 426 with the backend's force-update code,
     * the marker the app's ForceUpdateInterceptor looks for in an error body; null serves every version again.
     */
    public void requireAppVersion(String version) {
        minAppVersion = version;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        Thread.currentThread().join();
    }

    // ---------- HTTP ----------

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        r.version = ex.getRequestHeaders().getFirst("Version");
        String rq = ex.getRequestURI().getRawQuery();
        if (rq != null) {
            for (String kv : rq.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
                r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        r.raw = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        r.type = ct;
        if (r.raw.length > 0 && (ct == null || !ct.startsWith("multipart"))) {
            try {
                JsonElement b = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                if (b.isJsonObject()) r.body = b.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: the handler reads raw bytes if it needs them
            }
        }
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object result = dispatch(r);
            if (result instanceof Raw) {
                status = ((Raw) result).status;
                type = ((Raw) result).type;
                out = ((Raw) result).body;
            } else {
                out = Json.GSON.toJson(result == null ? new JsonObject() : Json.of(result))
                        .replace(PICTURES, "http://127.0.0.1:" + port() + "/img/").getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            JsonObject errors = Json.errors(f.status, f.status == 401 ? "Unauthorized" : "Error", f.getMessage());
            if (f.code != null) errors.getAsJsonArray("errors").get(0).getAsJsonObject().addProperty("code", f.code);
            out = Json.GSON.toJson(errors).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            out = Json.GSON.toJson(Json.errors(400, "Bad request", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + r.method + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        if (status == 204) {
            ex.sendResponseHeaders(204, -1);
        } else {
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Object dispatch(Req r) throws Exception {
        String min = minAppVersion;
        if (min != null && r.version != null && compareVersions(r.version, min) < 0) {
            Fail outdated = new Fail(426, "App version " + r.version + " is no longer supported, update to " + min);
            outdated.code = "853088b0-12c9-4135-9700-1b7ca46adf23";
            throw outdated;
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.m = m;
            synchronized (store) {
                return route.handler.handle(r);
            }
        }
        throw new Fail(pathKnown ? 405 : 404, "No route for " + r.method + " " + r.path);
    }

    /** Dotted versions compared part by part as numbers ("2.9" < "2.13"); a missing part counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int num(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, h));
    }

    private Store.User user(Req r) {
        Store.User u = store.userByAuthorization(r.auth);
        if (u == null) throw new Fail(401, "Authorization required");
        return u;
    }

    private Store.User userOrNull(Req r) {
        return store.userByAuthorization(r.auth);
    }

    private static <T> List<T> page(List<T> all, int page, int perPage) {
        if (perPage <= 0) return all;
        int from = Math.min(all.size(), Math.max(0, (page - 1) * perPage));
        return all.subList(from, Math.min(all.size(), from + perPage));
    }

    private static JsonObject paged(List<JsonObject> all, int page, int perPage) {
        List<JsonObject> p = page(all, page, perPage);
        return document(p, Json.pagination(all.size(), page, perPage, p.size()));
    }

    // ---------- resources ----------

    private JsonObject picture(int productId) {
        return obj("id", String.valueOf(productId), "cdnType", "chg", "url", "https://img.local/product/" + productId + ".jpg");
    }

    private JsonObject authorRes(JsonObject a) {
        int books = 0;
        for (JsonObject p : store.products.values()) if (p.getAsJsonArray("authorIds").contains(a.get("id"))) books++;
        return res("author", a.get("id"), obj("code", a.get("code"), "name", a.get("name"), "fullName", a.get("name"), "xmlId", a.get("code"),
                "imageUrl", null, "booksCount", books, "letter", a.get("name").getAsString().substring(0, 1), "description", a.get("biography"),
                "biography", a.get("biography"), "orsefAuthor", "", "pictures", 0, "sortName", a.get("name").getAsString().substring(0, 1),
                "isAuthor", true));
    }

    private JsonObject publisherRes(JsonObject p) {
        return res("publishingHouse", p.get("id"), obj("id", p.get("id").getAsString(), "name", p.get("name"), "code", p.get("code"), "xmlId", p.get("code")));
    }

    private JsonObject seriesRes(JsonObject s) {
        int n = 0;
        for (JsonObject p : store.products.values()) if (!p.get("seriesId").isJsonNull() && p.get("seriesId").getAsInt() == s.get("id").getAsInt()) n++;
        return res("series", s.get("id"), obj("id", s.get("id").getAsString(), "name", s.get("name"), "code", s.get("code"), "xmlId", s.get("code"), "numBooks", n));
    }

    private JsonObject categoryRes(JsonObject c) {
        int count = 0;
        List<Integer> d = store.descendants(c.get("id").getAsInt());
        for (JsonObject p : store.products.values()) if (d.contains(p.get("categoryId").getAsInt())) count++;
        return res("category", c.get("id"), obj("name", c.get("name"), "code", c.get("code"),
                "parentId", c.get("parentId").isJsonNull() ? null : c.get("parentId").getAsString(), "depthLevel", store.depth(c),
                "productsInCategory", count, "tbkCode", c.get("id")));
    }

    private JsonObject productRes(JsonObject p, Store.User u) {
        int id = p.get("id").getAsInt();
        double old = p.get("oldPrice").getAsDouble(), price = store.price(p);
        double[] rating = store.rating(id);
        JsonObject r = res("product", id, obj("code", String.valueOf(id), "name", p.get("name"), "weight", p.get("weight"),
                "isPreOrder", p.get("isPreOrder"), "isAvailable", store.available(p),
                "isRetailOnlyAvailable", !store.available(p) && store.stockInShops(id) > 0,
                "isBestseller", p.get("isBestseller"), "isNovelty", p.get("isNovelty"), "isPromoDisabled", false,
                "isBestPrice", price < old, "isCertificate", false, "isDemandPrint", false, "isBuyOnlyPrePaid", p.get("isPreOrder"),
                "isRrc", false, "amount", obj("total", old, "discounted", price), "picture", picture(id), "quantity", p.get("quantity"),
                "discountPercent", String.valueOf(Math.round((old - price) * 100 / old)), "lastReleaseDate", p.get("year").getAsInt() + "-01-01T00:00:00+0300",
                "preOrderReleaseDate", p.get("isPreOrder").getAsBoolean() ? Json.plusDays(30) : null,
                "preOrderDate", p.get("isPreOrder").getAsBoolean() ? Json.plusDays(30) : null,
                "guid", "guid-" + id, "nomcode", String.valueOf(id), "isbn", p.get("isbn"), "ageLimit", 0,
                "type", p.get("isbn").isJsonNull() ? "goods" : "book", "isAdult", false, "isOnSale", price < old));
        List<JsonObject> au = new ArrayList<>();
        for (JsonElement a : p.getAsJsonArray("authorIds")) au.add(authorRes(store.authors.get(a.getAsInt())));
        many(r, "author", au);
        if (!p.get("seriesId").isJsonNull()) many(r, "series", List.of(seriesRes(store.series.get(p.get("seriesId").getAsInt()))));
        one(r, "description", res("description", id, obj("description", p.get("description"))));
        if (!p.get("publisherId").isJsonNull()) one(r, "publishingHouse", publisherRes(store.publishers.get(p.get("publisherId").getAsInt())));
        one(r, "productAddition", res("productAddition", id, obj("chapters", null, "numberOfPages", p.get("pages"), "last_circulation", 3000,
                "firstReleaseDate", p.get("year").getAsInt() + "-01-01T00:00:00+0300", "excerptPdfLink", null, "orsBookId", null)));
        one(r, "category", categoryRes(store.categories.get(p.get("categoryId").getAsInt())));
        JsonObject pic = picture(id);
        many(r, "productImage", List.of(res("productImage", id, obj("cdnType", pic.get("cdnType"), "url", pic.get("url")))));
        one(r, "ratingStats", ratingRes("ratingStats", id, rating));
        Integer rate = u == null ? null : u.ratings.get(id);
        one(r, "customerProductAttraction", res("customerProductAttraction", id, obj("productId", id, "rate", rate, "reviewCount", (int) rating[1])));
        return r;
    }

    private JsonObject ratingRes(String type, int productId, double[] rating) {
        List<JsonObject> map = new ArrayList<>();
        for (int star = 5; star >= 1; star--) {
            int n = 0;
            for (JsonObject rv : store.reviews) if (rv.get("productId").getAsInt() == productId && rv.get("rate").getAsInt() == star) n++;
            map.add(obj("rating", star, "average", rating[1] == 0 ? 0 : n / rating[1]));
        }
        return res(type, productId, obj("average", rating[0], "total", (int) rating[1], "map", map));
    }

    private List<JsonObject> productResList(List<JsonObject> ps, Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ps) out.add(productRes(p, u));
        return out;
    }

    /** The platform's product shape (SearchProductDTO / other editions). */
    private JsonObject platformProduct(JsonObject p, String type) {
        int id = p.get("id").getAsInt();
        double[] rating = store.rating(id);
        List<JsonObject> au = new ArrayList<>();
        for (JsonElement a : p.getAsJsonArray("authorIds")) {
            JsonObject x = store.authors.get(a.getAsInt());
            String[] parts = x.get("name").getAsString().split(" ");
            au.add(obj("id", x.get("id").getAsInt(), "slug", x.get("code"), "firstName", parts.length > 1 ? parts[1] : "", "lastName", parts[0],
                    "middleName", parts.length > 2 ? parts[2] : "", "title", x.get("name"), "url", "/author/" + x.get("code").getAsString()));
        }
        JsonObject c = store.categories.get(p.get("categoryId").getAsInt());
        JsonObject pub = p.get("publisherId").isJsonNull() ? null : store.publishers.get(p.get("publisherId").getAsInt());
        double old = p.get("oldPrice").getAsDouble(), price = store.price(p);
        JsonObject r = res(type, id, obj("status", store.available(p) ? "buy" : p.get("isPreOrder").getAsBoolean() ? "preorder" : store.stockInShops(id) > 0 ? "where_to_buy" : "unavailable",
                "title", p.get("name"), "code", String.valueOf(id), "oldPrice", (int) old, "price", (int) price,
                "discount", String.valueOf(Math.round((old - price) * 100 / old)), "quantity", p.get("quantity"), "description", p.get("description"),
                "authors", au, "pages", p.get("pages").getAsString(),
                "category", obj("id", c.get("id"), "slug", c.get("code"), "title", c.get("name"), "url", "/catalog/" + c.get("code").getAsString()),
                "rating", obj("count", String.valueOf(rating[0]), "votes", (int) rating[1], "reviews", (int) rating[1], "customerProductAttractionRate", null),
                "picture", picture(id).get("url"), "originalPicture", picture(id).get("url"), "categoryChain", List.of(c.get("name").getAsString()),
                "url", "/product/" + id, "binding", "Твёрдый переплёт",
                "publisher", pub == null ? null : obj("id", pub.get("id").getAsString(), "slug", pub.get("code"), "title", pub.get("name")),
                "startSale", null, "preorderDate", p.get("isPreOrder").getAsBoolean() ? Json.plusDays(30) : null, "startSaleDesc", null,
                "sale", price < old, "isPurchased", false, "bestseller", p.get("isBestseller"), "new", p.get("isNovelty"),
                "isbn", p.get("isbn"), "year", p.get("year"), "yearPublishing", p.get("year"), "weight", p.get("weight"),
                "galtanoInfo", obj("bitrixID", id, "code", String.valueOf(id))));
        one(r, "bkInfo", res("galtanoInfo", id, obj("bitrixID", id, "code", String.valueOf(id))));
        return r;
    }

    private JsonObject userRes(Store.User u) {
        return res("user", u.id, obj("authenticationTicketGalvenor", null, "birthAt", u.birthday, "canFullChangeProfile", true,
                "email", u.email, "firstName", u.firstName, "gender", u.gender, "hasRecommendations", false, "isAdmin", false,
                "isAdultConfirmed", false, "isCheckoutBlocked", false, "isCookiePoliceAgree", true, "isLoyaltyMismatches", false,
                "lastName", u.lastName, "middleName", u.middleName, "mnogoruCardNumber", null, "personalPhoto", null, "phone", u.phone,
                "readerActivity", u.readed.size(), "readerActivityStatus", "reader", "registeredAt", u.registeredAt));
    }

    private JsonObject issueRes(Store.Issue i) {
        return res("authIssue", i.id, obj("status", i.status, "transitions", i.transitions, "phone", i.phone));
    }

    private JsonObject platformIssueRes(Store.Issue i) {
        List<JsonObject> tr = new ArrayList<>();
        for (JsonObject t : i.transitions) tr.add(res("auth_issue_transition", i.id + "-" + t.get("serialNumber").getAsString(),
                obj("status", t.get("status"), "createdAt", Json.now(), "nonce", i.nonce, "codeChallenge", i.codeChallenge, "state", i.state)));
        return res("auth_issue", i.id, obj("phone", i.phone, "status", i.status, "leftSeconds", 60, "createdAt", i.createdAt,
                "updatedAt", Json.now(), "nonce", i.nonce, "codeChallenge", i.codeChallenge, "state", i.state, "transitions", tr));
    }

    private JsonObject basketRes(Store.Basket b) {
        double[] t = store.totals(b);
        int qty = 0;
        List<JsonObject> items = new ArrayList<>();
        for (Store.Item i : b.items) {
            JsonObject p = store.products.get(i.productId);
            if (i.selected) qty += i.quantity;
            JsonObject it = res("basketItem", i.pos, obj("name", p.get("name"), "quantity", i.quantity, "productId", i.productId,
                    "amount", obj("total", Json.money(p.get("oldPrice").getAsDouble() * i.quantity), "discounted", Json.money(store.price(p) * i.quantity)),
                    "weight", p.get("weight").getAsInt() * i.quantity, "isGift", i.gift, "shopBrandSource", "galtano", "isSelected", i.selected));
            one(it, "product", productRes(p, null));
            items.add(it);
        }
        JsonObject r = res("basket", b.id, obj("quantity", qty, "amount", obj("total", Json.money(t[0]), "discounted", Json.money(t[1])),
                "discountAmount", obj("total", Json.money(t[0] - t[1]), "percent", t[0] == 0 ? "0" : String.valueOf(Math.round((t[0] - t[1]) * 100 / t[0]))),
                "weight", store.weight(b)));
        many(r, "basketItem", items);
        if (b.promoCode != null) {
            JsonObject promo = store.promo(b.promoCode);
            one(r, "basketPromoCode", res("basketPromoCode", b.promoCode, obj("code", b.promoCode, "isApplied", promo != null,
                    "description", promo == null ? "Промокод не найден" : promo.get("description").getAsString())));
        }
        one(r, "basketBonus", res("basketBonus", b.id, obj("earnedBonus", Json.money(t[1] * 0.03), "spendedBonus", "0.00")));
        return r;
    }

    private Store.Basket basket(Req r) {
        Store.Basket b = store.basket(r.g(1));
        if (b == null) throw new Fail(404, "Basket not found");
        return b;
    }

    private JsonObject product(String id) {
        try {
            JsonObject p = store.products.get(Integer.parseInt(id.trim()));
            if (p != null) return p;
        } catch (NumberFormatException ignored) {
            // looked up below by code
        }
        throw new Fail(404, "Product not found: " + id);
    }

    private JsonObject shopRes(JsonObject s) {
        JsonObject city = store.city(s.get("cityId").getAsString());
        String[] hours = s.get("schedule").getAsString().split("-");
        List<JsonObject> week = new ArrayList<>();
        for (int day = 1; day <= 7; day++) week.add(obj("day", day, "atTime", hours[0], "toTime", hours[1]));
        JsonObject r = res("store", s.get("id"), obj("name", s.get("name"), "address", s.get("address"), "schedule", s.get("schedule"),
                "brand", "galtano", "isReserveUsage", true,
                "location", obj("address", s.get("address"), "coordinates", obj("latitude", s.get("latitude"), "longitude", s.get("longitude")),
                        "city", city == null ? null : city.get("cityName"), "id", s.get("cityId")),
                "openingHours", week,
                "pinImage", obj("cdnType", "chg", "url", "https://img.local/pin.png"), "phone", "+70000000000"));
        return one(r, "metro", res("metro", "m" + s.get("id").getAsString(), obj("name", s.get("metro"), "color", "#d32f2f", "type", "metro")));
    }

    private JsonObject pointRes(String type, JsonObject s, JsonObject tariff, double sum) {
        return res(type, tariff.get("code").getAsString() + "-" + s.get("id").getAsString(), obj("address", s.get("address"),
                "addressDescription", s.get("name"), "coordinates", obj("latitude", s.get("latitude"), "longitude", s.get("longitude")),
                "deliveryDate", Json.plusDays(tariff.get("days").getAsInt()), "deliveryDays", tariff.get("days"),
                "deliveryPrice", store.deliveryCost(tariff, sum), "deliveryTariffCode", tariff.get("code"), "deliveryTariffName", tariff.get("title"),
                "isCardPaymentAvailable", true, "isCashPaymentAvailable", true, "isOnlinePaymentAvailable", true, "paymentMessage", null,
                "pointId", tariff.get("code").getAsString() + "-" + s.get("id").getAsString(), "schedule", s.get("schedule")));
    }

    private List<JsonObject> points(String type, String cityCode, List<String> tariffCodes, double sum, String onlyPoint) {
        JsonObject city = cityCode == null ? null : store.city(cityCode);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : store.list("deliveryTariffs")) {
            JsonObject tariff = t.getAsJsonObject();
            if (!"pickup".equals(tariff.get("group").getAsString())) continue;
            if (tariffCodes != null && !tariffCodes.isEmpty() && !tariffCodes.contains(tariff.get("code").getAsString())) continue;
            for (JsonObject s : store.shops.values()) {
                if (city != null && !city.get("id").getAsString().equals(s.get("cityId").getAsString())) continue;
                if (onlyPoint != null && !onlyPoint.equals(s.get("id").getAsString()) && !onlyPoint.equals(tariff.get("code").getAsString() + "-" + s.get("id").getAsString())) continue;
                out.add(pointRes(type, s, tariff, sum));
            }
        }
        return out;
    }

    private JsonObject orderRes(Store.Order o) {
        JsonObject r = res("order", o.id, obj("userId", o.userId, "createdAt", o.createdAt, "statusChangedAt", o.statusChangedAt,
                "status", Map.of("new", "N", "paid", "P", "canceled", "CA", "completed", "F").getOrDefault(o.status, o.status), "locationCode", o.locationCode,
                "amount", obj("total", Json.money(o.discounted + o.delivery), "discounted", Json.money(o.discounted + o.delivery), "delivery", Json.money(o.delivery),
                        "paid", Json.money(o.paid), "bonusPaid", "0.00", "certificatePaid", Json.money(o.certificatePaid),
                        "leftToPay", Json.money(Math.max(0, o.discounted + o.delivery - o.paid - o.certificatePaid))),
                "isLegalOrder", false, "hasEshopCertificate", "certificate".equals(o.kind), "userDescription", o.comment, "isRocket", "rocket".equals(o.kind),
                "isPartiallyCompiled", false));
        JsonObject tariff = o.tariffCode == null ? null : store.tariff(o.tariffCode);
        JsonObject ship = res("orderShipment", o.id, obj("deliveryId", o.id, "code", o.tariffCode, "name", tariff == null ? o.deliveryGroup : tariff.get("title"),
                "amount", o.delivery, "trackingNumber", null));
        if (tariff != null) one(ship, "deliveryTariff", res("deliveryTariff", tariff.get("code"), obj("code", tariff.get("code"), "name", tariff.get("title"), "group", tariff.get("group"),
                "deliveryServiceType", "mail".equals(tariff.get("group").getAsString()) ? "post" : tariff.get("group"))));
        one(r, "orderShipment", ship);
        many(r, "orderPayment", List.of(res("orderPayment", o.id, obj("paymentSystemId", o.paySystemId, "code", o.payCode, "name", o.payName,
                "amount", Json.money(o.discounted + o.delivery), "isPaid", o.paid >= o.discounted + o.delivery))));
        List<JsonObject> actions = new ArrayList<>();
        if (!o.status.equals("canceled") && o.paid < o.discounted + o.delivery) {
            actions.add(res("orderAvailableAction", o.id + "-pay", obj("code", "pay")));
            actions.add(res("orderAvailableAction", o.id + "-cancel", obj("code", "cancel")));
        }
        many(r, "availableActions", actions);
        List<JsonObject> props = new ArrayList<>(List.of(res("orderPropertyValue", o.id + "-comment", obj("code", "comment", "name", "Комментарий", "value", o.comment))));
        // Under the codes the app reads: the chosen shop's address (pickup) or the delivery address, the delivery date and the receiver, as the order was placed.
        JsonObject shop = store.shops.get(o.shopId);
        String[][] values = {{"ADDRESS", "Адрес", shop != null ? Json.str(shop, "address") : o.address}, {"APARTMENT", "Квартира", o.apartment},
                {"DELIVERY_DATE", "Дата доставки", o.deliveryDate}, {"DELIVERY_INTERVAL", "Интервал доставки", o.deliveryInterval},
                {"NAME", "Имя", o.name}, {"LAST_NAME", "Фамилия", o.lastName}, {"SECOND_NAME", "Отчество", o.secondName},
                {"EMAIL", "E-mail", o.email}, {"PERSONAL_PHONE", "Телефон", o.phone}};
        for (String[] v : values) if (v[2] != null && !v[2].isEmpty()) props.add(res("orderPropertyValue", o.id + "-" + v[0], obj("code", v[0], "name", v[1], "value", v[2])));
        many(r, "properties", props);
        one(r, "orderLocation", res("orderLocation", o.id, obj("code", o.locationCode)));
        Store.Basket b = new Store.Basket();
        b.id = "order-" + o.id;
        b.items.addAll(o.items);
        if (!o.items.isEmpty()) one(r, "basket", basketRes(b));
        if ("certificate".equals(o.kind)) many(r, "certificateOrderItem", o.certificates);
        return r;
    }

    private Store.Order order(Req r, String id) {
        Store.User u = user(r);
        Store.Order o;
        try {
            o = store.orders.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null || o.userId != u.id) throw new Fail(404, "Order not found");
        return o;
    }

    private JsonObject reservationRes(Store.Reservation v) {
        double total = 0;
        int weight = 0;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject i : v.items) {
            total += Double.parseDouble(Json.str(i, "price")) * Json.num(i, "quantity", 1);
            weight += Json.num(i, "weight", 0) * Json.num(i, "quantity", 1);
            double catalog = Double.parseDouble(Json.str(i, "catalogPrice") == null ? Json.str(i, "price") : Json.str(i, "catalogPrice"));
            double discounted = Double.parseDouble(Json.str(i, "price"));
            JsonObject it = res("reservedOrderItem", v.id + "-" + Json.str(i, "productId"), obj("discount", obj("amount", (catalog - discounted) * Json.num(i, "quantity", 1)),
                    "externalId", Json.num(i, "productId", 0), "price", obj("catalog", catalog, "discounted", discounted), "quantity", Json.num(i, "quantity", 1),
                    "title", Json.str(i, "productName"), "weight", Json.num(i, "weight", 0)));
            one(it, "product", productRes(product(Json.str(i, "productId")), null));
            items.add(it);
        }
        JsonObject r = res("reservedOrder", v.id, obj("cost", obj("total", total), "customer", obj("userId", v.userId),
                "delivery", obj("pickPointId", String.valueOf(v.shopId)), "number", v.number,
                "recipient", obj("email", v.email, "fullName", v.fullName, "phone", v.phone), "status", v.status,
                "statusAt", v.updatedAt, "storageTo", Json.plusDays(3), "updatedAt", v.updatedAt, "createdAt", v.createdAt, "weight", weight));
        many(r, "reservedItems", items);
        one(r, "shop", shopRes(store.shops.get(v.shopId)));
        return r;
    }

    private JsonObject reviewRes(JsonObject rv, Store.User u) {
        List<JsonObject> images = new ArrayList<>();
        int n = 0;
        for (JsonElement p : rv.getAsJsonArray("photos")) images.add(obj("id", rv.get("id").getAsInt() * 10 + n++, "src", p));
        JsonObject r = res("productReview", rv.get("id"), obj("comment", rv.get("comment"), "createdAt", rv.get("createdAt"),
                "dislikeCount", rv.get("dislikeCount"), "likeCount", rv.get("likeCount"), "imagesList", images, "rate", rv.get("rate"),
                "status", rv.has("status") ? rv.get("status") : "published",
                "user", obj("id", rv.has("userId") ? rv.get("userId") : 0, "lastName", "", "name", rv.get("userName"), "secondName", "")));
        String vote = null;
        if (u != null) for (String v : u.votes) if (v.startsWith(rv.get("id").getAsString() + ":")) vote = v.substring(v.indexOf(':') + 1);
        one(r, "reviewState", res("productReviewCurrentCustomerStats", rv.get("id"), obj("vote", vote)));
        one(r, "product", productRes(product(rv.get("productId").getAsString()), null));
        return r;
    }

    private JsonObject locationRes(JsonObject c) {
        return res("location", c.get("id"), obj("type", "city", "fullWithType", "г " + c.get("cityName").getAsString(),
                "latitude", c.get("latitude"), "longitude", c.get("longitude"), "cityName", c.get("cityName"),
                "cityNameWithType", "г " + c.get("cityName").getAsString(), "cityCode", c.get("cityCode"), "regionName", c.get("regionName"),
                "regionNameWithType", c.get("regionName"), "regionCode", c.get("cityCode"), "countryName", "Россия", "countryCode", "RU",
                "countryIsoCode", "RU", "eshopId", c.get("eshopId")));
    }

    private JsonObject promoRes(JsonObject p) {
        JsonObject pic = obj("cdnType", "chg", "url", p.get("picture"), "src", p.get("picture"));
        return res("pageSale", p.get("id"), obj("name", p.get("name"), "previewText", p.get("previewText"), "detailText", p.get("detailText"),
                "previewPicture", pic, "detailPicture", pic, "dateActiveFrom", p.get("dateActiveFrom"), "dateActiveTo", p.get("dateActiveTo"),
                "properties", obj("productIds", p.get("productIds"))));
    }

    private boolean activeNow(JsonObject p) {
        String now = Json.now();
        return Json.str(p, "dateActiveFrom").compareTo(now) <= 0 && Json.str(p, "dateActiveTo").compareTo(now) >= 0;
    }

    private JsonObject byId(String list, String id) {
        for (JsonElement e : store.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(Json.str(o, "id")) || id.equals(Json.str(o, "code"))) return o;
        }
        throw new Fail(404, "Not found: " + id);
    }

    private List<JsonObject> productsOf(JsonObject holder) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : holder.getAsJsonArray("productIds")) out.add(store.products.get(e.getAsInt()));
        return out;
    }

    private JsonObject summaryAttrs(Store.Basket b, String tariffCode, Store.User u, String certificate) {
        double[] t = b == null ? new double[] {0, 0} : store.totals(b);
        JsonObject tariff = tariffCode == null ? null : store.tariff(tariffCode);
        double delivery = store.deliveryCost(tariff, t[1]);
        double cert = 0;
        if (certificate != null) for (JsonElement c : store.list("certificates")) if (certificate.equals(Json.str(c.getAsJsonObject(), "code"))) cert = c.getAsJsonObject().get("value").getAsDouble();
        cert = Math.min(cert, t[1] + delivery);
        return obj("loyaltyAccount", obj("isAvailable", u != null, "balance", u == null ? 0 : u.bonus),
                "loyaltyForCheckout", obj("isAvailable", u != null, "availableBonuses", u == null ? 0 : Math.min(u.bonus, t[1] / 2)),
                "basket", obj("quantity", b == null ? 0 : b.items.size(), "weight", b == null ? 0 : store.weight(b)),
                "amount", obj("basketTotal", Json.money(t[0]), "basketDiscounted", Json.money(t[1]), "basketDiscountAmount", Json.money(t[0] - t[1]),
                        "basketDiscountPercent", t[0] == 0 ? "0" : String.valueOf(Math.round((t[0] - t[1]) * 100 / t[0])),
                        "delivery", Json.money(delivery), "paid", "0.00", "bonusPaid", "0.00", "certificatePaid", Json.money(cert),
                        "leftToPay", Json.money(t[1] + delivery - cert), "earnedBonus", Json.money(t[1] * 0.03)),
                "discount", obj("forDeliveryWhenPayingOnline", 0.0),
                "dimensions", obj("weight", b == null ? 0 : store.weight(b), "height", 10, "length", 30, "width", 20));
    }

    /** Basket from a checkout body's from.payload (basket strategy) or a one-product basket (product strategy). */
    private Store.Basket checkoutBasket(JsonObject body) {
        String basketId = Json.str(body, "from.payload.basketId");
        if (basketId != null && store.basket(basketId) != null) return store.basket(basketId);
        String productId = Json.str(body, "from.payload.productId");
        if (productId == null) return null;
        Store.Basket b = new Store.Basket();
        b.id = "product-" + productId;
        store.add(b, Integer.parseInt(productId), Json.num(body, "from.payload.quantity", 1), true, false);
        b.promoCode = Json.str(body, "from.payload.coupon");
        return b;
    }

    /** Tariff code of a shipment: the pickup point's code ("tariff-shop", as the points call gives it) or the courier delivery id. */
    private String shipmentTariff(JsonElement shipment) {
        if (shipment == null || !shipment.isJsonObject()) return null;
        JsonObject s = shipment.getAsJsonObject();
        String point = Json.str(s, "payload.point.code");
        if (point != null && point.contains("-")) {
            String code = point.substring(0, point.lastIndexOf('-'));
            if (store.tariff(code) != null) return code;
        }
        String delivery = Json.str(s, "payload.delivery.id");
        if (delivery != null && store.tariff(delivery) != null) return delivery;
        String group = Json.str(s, "deliveryGroup");
        return "courier".equals(group) ? "courier" : "mail".equals(group) || "post".equals(group) ? "mail" : "pickup-shop";
    }

    private static JsonObject shipmentOf(JsonObject body) {
        JsonElement s = Json.at(body, "shipment");
        if (s == null) s = Json.at(body, "stage.payload.shipment");
        return s != null && s.isJsonObject() ? s.getAsJsonObject() : null;
    }

    /** A delivery date as the app sends it (yyyy-MM-dd'T'HH:mm:ssZ) in the form of the order's property (dd.MM.yyyy HH:mm:ss, Moscow time). */
    private static String propertyDate(String sent) {
        if (sent == null) return null;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        f.setTimeZone(java.util.TimeZone.getTimeZone("Europe/Moscow"));
        try {
            return f.format(new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(sent));
        } catch (java.text.ParseException e) {
            throw new Fail(422, "Wrong delivery date: " + sent);
        }
    }

    private JsonObject createOrder(Req r, String kind) {
        Store.User u = user(r);
        Store.Basket b = checkoutBasket(r.body);
        if (b == null || b.items.stream().noneMatch(i -> i.selected)) throw new Fail(422, "Basket is empty");
        JsonObject shipment = shipmentOf(r.body);
        String tariffCode = shipmentTariff(shipment);
        double[] t = store.totals(b);
        Store.Order o = new Store.Order();
        o.id = store.ids.incrementAndGet();
        o.userId = u.id;
        o.kind = kind;
        o.deliveryGroup = shipment == null ? null : Json.str(shipment, "deliveryGroup");
        o.tariffCode = tariffCode;
        o.locationCode = shipment == null ? null : Json.str(shipment, "payload.location.code");
        o.total = t[0];
        o.discounted = t[1];
        o.delivery = store.deliveryCost(store.tariff(tariffCode), t[1]);
        o.paySystemId = Json.str(r.body, "payment.paySystemId");
        if (o.paySystemId == null) o.paySystemId = Json.str(r.body, "payment.payload.paySystemId");
        JsonObject pm = null;
        for (JsonElement e : store.list("paymentMethods")) if (Json.str(e.getAsJsonObject(), "id").equals(o.paySystemId) || Json.str(e.getAsJsonObject(), "code").equals(o.paySystemId)) pm = e.getAsJsonObject();
        o.payCode = pm == null ? "card_online" : Json.str(pm, "code");
        o.payName = pm == null ? "Картой онлайн" : Json.str(pm, "name");
        o.comment = shipment == null ? null : Json.str(shipment, "payload.note");
        String point = Json.str(shipment, "payload.point.code");
        for (JsonObject s : store.shops.values()) if ((tariffCode + "-" + s.get("id").getAsString()).equals(point)) o.shopId = s.get("id").getAsInt();
        o.address = Json.str(shipment, "payload.address.full");
        o.apartment = Json.str(shipment, "payload.address.apartment");
        o.deliveryDate = propertyDate(Json.str(shipment, "payload.delivery.date"));
        o.deliveryInterval = Json.str(shipment, "payload.delivery.interval");
        o.name = Json.str(r.body, "customer.attributes.name");
        o.lastName = Json.str(r.body, "customer.attributes.lastName");
        o.secondName = Json.str(r.body, "customer.attributes.secondName");
        o.email = Json.str(r.body, "customer.attributes.email");
        o.phone = Json.str(r.body, "customer.attributes.phone");
        String cert = Json.bool(r.body, "payment.certificate.pay", true) ? Json.str(r.body, "payment.certificate.code") : null;
        // A certificate pays one order: it is used from then on.
        if (cert != null) for (JsonElement c : store.list("certificates")) if (cert.equals(Json.str(c.getAsJsonObject(), "code"))) {
            if (c.getAsJsonObject().has("usedInOrder")) throw new Fail(422, "Certificate is used");
            o.certificatePaid = Math.min(c.getAsJsonObject().get("value").getAsDouble(), o.discounted + o.delivery);
            c.getAsJsonObject().addProperty("usedInOrder", o.id);
        }
        for (Store.Item i : b.items) {
            if (!i.selected) continue;
            Store.Item copy = new Store.Item();
            copy.pos = i.pos;
            copy.productId = i.productId;
            copy.quantity = i.quantity;
            copy.gift = i.gift;
            o.items.add(copy);
            JsonObject p = store.products.get(i.productId);
            p.addProperty("quantity", Math.max(0, p.get("quantity").getAsInt() - i.quantity));
        }
        if (store.baskets.containsKey(b.id)) {
            b.items.removeIf(i -> i.selected);
            b.promoCode = null;
        }
        store.orders.put(o.id, o);
        u.bonus += Math.round(o.discounted * 0.03);
        u.transactions.add(obj("id", String.valueOf(store.ids.incrementAndGet()), "note", "Начисление за заказ №" + o.id,
                "amount", Json.money(Math.round(o.discounted * 0.03)), "date", Json.now(), "activationDate", Json.plusDays(14), "expirationDate", Json.plusDays(365)));
        u.notifications.add(obj("id", String.valueOf(store.ids.incrementAndGet()), "group", "orders", "header", "Заказ №" + o.id + " оформлен",
                "body", "Сумма " + Json.money(o.discounted + o.delivery), "datetime", Json.now(), "read", false, "orderId", o.id));
        System.out.println("[backend] order " + o.id + " created for user " + u.id + ", " + o.items.size() + " lines, " + Json.money(o.discounted + o.delivery));
        return document(orderRes(o), null);
    }

    private static void paid(Store.Order o) {
        o.paid = o.discounted + o.delivery;
        o.status = "paid";
        o.statusChangedAt = Json.now();
    }

    private List<JsonObject> ordersOf(Req r) {
        Store.User u = user(r);
        String contains = r.q("contains"), just = r.q("just");
        List<JsonObject> out = new ArrayList<>();
        List<Store.Order> list = new ArrayList<>(store.orders.values());
        java.util.Collections.reverse(list);
        for (Store.Order o : list) {
            if (o.userId != u.id) continue;
            if (just != null && !just.isBlank()) {
                boolean active = !o.status.equals("canceled") && !o.status.equals("completed");
                if (just.contains("active") && !active) continue;
                if ((just.contains("complete") || just.contains("archive")) && active) continue;
                if (just.contains("cancel") && !o.status.equals("canceled")) continue;
            }
            // contains=eshopCertificate is how the app asks for the certificate orders only.
            if ("eshopCertificate".equals(contains)) {
                if (!"certificate".equals(o.kind)) continue;
            } else if (contains != null && !contains.isBlank()) {
                StringBuilder text = new StringBuilder(String.valueOf(o.id));
                for (Store.Item i : o.items) text.append(' ').append(store.products.get(i.productId).get("name").getAsString());
                if (!Store.matches(text.toString(), contains)) continue;
            }
            out.add(orderRes(o));
        }
        return out;
    }

    private JsonObject facets(List<JsonObject> found, Map<String, List<String>> active, String settingsBase) {
        Map<String, Integer> authorsCount = new LinkedHashMap<>(), pubCount = new LinkedHashMap<>(), seriesCount = new LinkedHashMap<>(), catCount = new LinkedHashMap<>();
        double min = Double.MAX_VALUE, max = 0;
        int avail = 0;
        for (JsonObject p : found) {
            for (JsonElement a : p.getAsJsonArray("authorIds")) authorsCount.merge(a.getAsString(), 1, Integer::sum);
            if (!p.get("publisherId").isJsonNull()) pubCount.merge(p.get("publisherId").getAsString(), 1, Integer::sum);
            if (!p.get("seriesId").isJsonNull()) seriesCount.merge(p.get("seriesId").getAsString(), 1, Integer::sum);
            catCount.merge(p.get("categoryId").getAsString(), 1, Integer::sum);
            min = Math.min(min, store.price(p));
            max = Math.max(max, store.price(p));
            if (store.available(p)) avail++;
        }
        List<JsonObject> list = new ArrayList<>();
        list.add(facet("category", "Категория", "list", catCount, store.categories, active, null));
        list.add(facet("author", "Автор", "list", authorsCount, store.authors, active, settingsBase + "author"));
        list.add(facet("publisher", "Издательство", "list", pubCount, store.publishers, active, settingsBase + "publisher"));
        list.add(facet("series", "Серия", "list", seriesCount, store.series, active, settingsBase + "series"));
        String[] price = active.containsKey("price") ? active.get("price").get(0).split("-") : new String[0];
        list.add(res("facet", "price", obj("name", "Цена", "type", "range", "settings", obj("showLimit", 1),
                "values", List.of(obj("name", "price", "min", found.isEmpty() ? 0 : (int) min, "max", found.isEmpty() ? 0 : (int) Math.ceil(max),
                        "currentMin", price.length > 0 && !price[0].isBlank() ? Integer.valueOf(price[0]) : null,
                        "currentMax", price.length > 1 ? Integer.valueOf(price[1]) : null, "count", found.size())))));
        list.add(res("facet", "available", obj("name", "В наличии", "type", "switch", "settings", obj("showLimit", 1),
                "values", List.of(obj("name", "В наличии", "value", "1", "count", avail, "active", avail > 0, "checked", active.containsKey("available"))))));
        return document(list, null);
    }

    private JsonObject facet(String id, String name, String type, Map<String, Integer> counts, Map<Integer, JsonObject> refs,
            Map<String, List<String>> active, String suggestionUrl) {
        List<JsonObject> values = new ArrayList<>();
        List<String> checked = active.getOrDefault(id, List.of());
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject ref = refs.get(Integer.parseInt(e.getKey()));
            values.add(obj("name", ref.get("name"), "value", e.getKey(), "count", e.getValue(), "active", true,
                    "checked", checked.contains(e.getKey()) || checked.contains(ref.get("code").getAsString())));
        }
        return res("facet", id, obj("name", name, "type", type, "settings", obj("showLimit", 5, "suggestionUrl", suggestionUrl,
                "suggestionPlaceholder", suggestionUrl == null ? null : "Поиск"), "values", values));
    }

    /** Filters in either "filter=key:v1,v2;key:v" or "filters[key]=v1,v2" (platform) form. */
    private static Map<String, List<String>> filters(Req r) {
        Map<String, List<String>> f = Store.parseFilter(r.q("filter"));
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            Matcher m = Pattern.compile("^filters?\\[([^\\]]+)\\].*").matcher(e.getKey());
            if (m.matches()) {
                List<String> v = new ArrayList<>();
                for (String s : e.getValue()) v.addAll(List.of(s.split(",")));
                f.put(m.group(1), v);
            }
        }
        return f;
    }

    private static String filterString(Map<String, List<String>> f) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> e : f.entrySet()) sb.append(e.getKey()).append(':').append(String.join(",", e.getValue())).append(';');
        return sb.toString();
    }

    private List<JsonObject> platformList(List<JsonObject> ps) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ps) out.add(platformProduct(p, "product"));
        return out;
    }

    private List<JsonObject> notificationGroups(Store.User u, String group, int page) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (int i = u.notifications.size() - 1; i >= 0; i--) {
            JsonObject n = u.notifications.get(i);
            if (group != null && !group.equals(Json.str(n, "group"))) continue;
            groups.computeIfAbsent(Json.str(n, "group"), k -> new ArrayList<>()).add(n);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) {
            List<JsonObject> items = new ArrayList<>();
            int unread = 0;
            for (JsonObject n : page(e.getValue(), page, 20)) {
                if (!n.get("read").getAsBoolean()) unread++;
                items.add(obj("id", n.get("id"), "contentId", n.has("orderId") ? n.get("orderId") : null, "datetime", n.get("datetime"),
                        "header", n.get("header"), "body", n.get("body"), "notificationType", e.getKey(), "read", n.get("read"),
                        "order", n.has("orderId") ? obj("id", n.get("orderId")) : null));
            }
            out.add(res("notificationGroup", e.getKey(), obj("sendDate", e.getValue().get(0).get("datetime"), "group", e.getKey(), "title", e.getKey(), "unreadCount", unread, "total", e.getValue().size(), "notifications", items, "data", items)));
        }
        return out;
    }

    private int unread(Store.User u) {
        int n = 0;
        for (JsonObject x : u.notifications) if (!x.get("read").getAsBoolean()) n++;
        return n;
    }

    /**
     * A constructor page with its blocks (each a resource of its own block type, its fields as attributes), files,
     * product sets, the promotion or article it belongs to (withOwner) and its sub pages down to levels (0: none,
     * -1: all) that pass the publication filter.
     */
    private JsonObject constructorPage(JsonObject pg, int levels, boolean withOwner, boolean onlyPublished) {
        JsonObject r = res("page", pg.get("id"), obj("title", pg.get("title"), "path", pg.get("path"), "status", pg.get("status"),
                "publishedFrom", "2025-01-01T00:00:00+0300", "publishedTo", null, "createdAt", "2025-01-01T00:00:00+0300",
                "updatedAt", "2025-01-01T00:00:00+0300", "type", pg.get("type")));
        List<JsonObject> blocks = new ArrayList<>(), files = new ArrayList<>(), sets = new ArrayList<>();
        for (JsonElement be : pg.getAsJsonArray("blocks")) {
            JsonObject attrs = be.getAsJsonObject().deepCopy();
            JsonElement id = attrs.remove("id"), type = attrs.remove("type");
            blocks.add(res(type.getAsString(), id, attrs));
        }
        if (pg.has("files")) for (JsonElement f : pg.getAsJsonArray("files")) files.add(res("pageFile", f.getAsJsonObject().get("id"), obj("path", f.getAsJsonObject().get("path"), "createdAt", "2025-01-01T00:00:00+0300")));
        if (pg.has("productSets")) for (JsonElement se : pg.getAsJsonArray("productSets")) {
            JsonObject s = se.getAsJsonObject();
            sets.add(res("productSet", s.get("id"), obj("externalId", s.get("externalId"), "loadStatus", "loaded", "name", s.get("name"),
                    "productCount", s.getAsJsonArray("productIds").size(), "sourceFile", s.get("sourceFile"))));
        }
        many(r, "blocks", blocks);
        many(r, "files", files);
        many(r, "productSet", sets);
        if (withOwner && pg.has("promoId")) one(r, "promotion", platformPromotion(byId("promos", pg.get("promoId").getAsString()), false));
        if (withOwner) for (JsonElement e : store.list("articles")) if (Json.str(e.getAsJsonObject(), "pageId").equals(pg.get("id").getAsString())) one(r, "article", articleRes(e.getAsJsonObject(), false));
        if (levels != 0) {
            List<JsonObject> kids = new ArrayList<>();
            for (JsonElement e : store.list("constructorPages")) {
                JsonObject c = e.getAsJsonObject();
                if (pg.get("id").getAsString().equals(Json.str(c, "parentId")) && published(c, onlyPublished)) kids.add(constructorPage(c, levels - 1, withOwner, onlyPublished));
            }
            many(r, "pages", kids);
        }
        return r;
    }

    private static boolean published(JsonObject pg, boolean onlyPublished) {
        return !onlyPublished || "published".equals(Json.str(pg, "status"));
    }

    private JsonObject pageOf(String key, String value) {
        for (JsonElement e : store.list("constructorPages")) if (value.equals(Json.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static String trimSlashes(String path) {
        return path == null ? null : path.replaceAll("^/+|/+$", "");
    }

    /** The products a block shows: its product ids, its items' product ids, or the products its filters find. */
    private List<JsonObject> blockProducts(JsonObject b) {
        List<JsonObject> out = new ArrayList<>();
        if (b.has("productId")) for (JsonElement e : b.getAsJsonArray("productId")) out.add(store.products.get(e.getAsInt()));
        if (b.has("items")) for (JsonElement e : b.getAsJsonArray("items")) if (e.getAsJsonObject().has("productId")) out.add(store.products.get(e.getAsJsonObject().get("productId").getAsInt()));
        if (b.has("appliedFilters")) {
            Map<String, List<String>> f = new LinkedHashMap<>();
            for (JsonElement e : b.getAsJsonArray("appliedFilters")) {
                JsonElement v = e.getAsJsonObject().get("value");
                List<String> values = new ArrayList<>();
                if (v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) values.add(x.getAsString());
                else values.add(v.getAsString());
                f.put(Json.str(e.getAsJsonObject(), "id"), values);
            }
            out.addAll(store.findProducts(null, filterString(f), Json.str(b, "sort"), null));
        }
        return out;
    }

    private JsonObject articleRes(JsonObject a, boolean withPage) {
        JsonObject img = res("file", "a" + a.get("id").getAsString(), obj("path", a.get("image")));
        JsonObject r = res("article", a.get("id"), obj("description", a.get("description"), "priority", a.get("priority"), "title", a.get("title")));
        one(r, "bannerImageMobile", img);
        one(r, "bannerImageAdaptive", img);
        one(r, "mainImageAdaptive", img);
        JsonObject pg = pageOf("id", a.get("pageId").getAsString());
        if (withPage && pg != null) one(r, "page", constructorPage(pg, 0, false, true));
        return r;
    }

    private JsonObject platformPromotion(JsonObject p, boolean withPage) {
        JsonObject img = res("file", "p" + p.get("id").getAsString(), obj("path", p.get("picture")));
        JsonObject r = res("promotion", p.get("id"), obj("title", p.get("name"), "description", p.get("previewText"),
                "activeFrom", p.get("dateActiveFrom"), "activeTo", p.get("dateActiveTo"), "direction", p.get("direction"),
                "foreignId", p.get("id").getAsString(), "priority", p.get("priority"), "targetAuditory", p.get("targetAuditory"),
                "advertisementMarker", p.get("advertisementMarker")));
        one(r, "mainImageAdaptive", img);
        one(r, "bannerImageMobile", img);
        JsonObject pg = pageOf("promoId", p.get("id").getAsString());
        if (withPage && pg != null) one(r, "page", constructorPage(pg, 0, false, true));
        return r;
    }

    private List<JsonObject> suggestions(String kind, String match, Map<String, List<String>> f) {
        List<JsonObject> found = store.findProducts(null, filterString(f), null, null);
        Map<Integer, JsonObject> refs = kind.equals("author") ? store.authors : kind.equals("publisher") ? store.publishers : store.series;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ref : refs.values()) {
            if (!Store.matches(ref.get("name").getAsString(), match)) continue;
            boolean used = false;
            for (JsonObject p : found) {
                if (kind.equals("author")) for (JsonElement a : p.getAsJsonArray("authorIds")) used |= a.getAsInt() == ref.get("id").getAsInt();
                else {
                    JsonElement k = p.get(kind.equals("publisher") ? "publisherId" : "seriesId");
                    used |= !k.isJsonNull() && k.getAsInt() == ref.get("id").getAsInt();
                }
            }
            if (!used) continue;
            if (kind.equals("author")) {
                out.add(res("searchFoundAuthor", ref.get("id"), obj("fullName", ref.get("name"), "code", ref.get("code"))));
            } else if (kind.equals("publisher")) {
                out.add(one(res("suggestionPublishingHouse", ref.get("id"), obj()), "publishingHouse", publisherRes(ref)));
            } else {
                out.add(one(res("suggestionSeries", ref.get("id"), obj()), "series", seriesRes(ref)));
            }
        }
        return out;
    }

    // ---------- routes ----------

    private void routes() {
        // --- pictures: one colour a path, whatever size or picture format the address names ---
        on("GET", "img/(.+\\.(?:jpg|png|webp))", r -> {
            BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
            // The path's hash spread over the hues, so that neighbouring paths (101.jpg, 102.jpg) differ.
            int rgb = Color.HSBtoRGB((r.g(1).hashCode() * 0x9E3779B9 >>> 8) / (float) (1 << 24), 0.45f, 0.85f);
            for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Raw(200, "image/png", png.toByteArray());
        });
        // --- auth (AuthApiService, GaltanoAuthorizationApiService, BrSignApiService) ---
        on("POST", "v1/csrf/", r -> document(res("csrf", store.token(), obj("token", obj("code", store.token()))), null));
        on("POST", "v1/auth-issues/", r -> {
            String phone = Json.str(r.body, "strategy.payload.phone");
            if (phone == null || phone.replaceAll("[^0-9]", "").length() < 10) throw new Fail(422, "Invalid phone");
            return document(issueRes(store.newIssue(phone, Json.str(r.body, "strategy.payload.visitorId"))), null);
        });
        on("GET", "v1/auth-issues/([^/]+)/", r -> {
            Store.Issue i = store.issues.get(r.g(1));
            if (i == null) throw new Fail(404, "Auth issue not found");
            return document(issueRes(i), null);
        });
        on("POST", "v1/auth-issues/([^/]+)/verify/", r -> {
            Store.Issue i = store.issues.get(r.g(1));
            if (i == null) throw new Fail(404, "Auth issue not found");
            if (!store.verify(i, Json.str(r.body, "code"))) throw new Fail(422, "Wrong code");
            return document(issueRes(i), null);
        });
        on("POST", "v1/white-label/members-galtano/", r -> {
            Store.Issue i = store.issues.get(Json.str(r.body, "authIssueId"));
            if (i == null || !"registration".equals(i.status)) throw new Fail(422, "Auth issue is not waiting for registration");
            Store.User u = store.register(i, Json.str(r.body, "customer.name"), Json.str(r.body, "customer.lastName"),
                    Json.str(r.body, "customer.secondName"), Json.str(r.body, "customer.email"), Json.bool(r.body, "customer.subscribed", false));
            return document(res("whitelabelMember", u.id, obj("registeredAt", u.registeredAt)), null);
        });
        on("POST", "v1/white-label/oauth/auth/", r -> {
            String[] t;
            if ("refresh_token".equals(Json.str(r.body, "grant_type"))) t = store.refresh(Json.str(r.body, "refresh_token"));
            else t = store.session(store.issues.get(Json.str(r.body, "authIssueId")));
            if (t == null) throw new Fail(401, "Invalid grant");
            return obj("token_type", "Bearer", "expires_in", 3600, "access_token", t[0], "refresh_token", t[1]);
        });
        on("POST", "v1/user-session-by-auth-issue/", r -> {
            Store.Issue i = store.issues.get(Json.str(r.body, "authIssueId"));
            if (i == null || i.userId == null) throw new Fail(422, "Auth issue is not verified");
            return obj();
        });
        on("GET", "v1/internal/user-session/", r -> {
            Store.User u = user(r);
            JsonObject loyalty = null;
            for (JsonObject l : levels(u, "level")) if (l.getAsJsonObject("attributes").get("isCurrent").getAsBoolean()) loyalty = l.getAsJsonObject("attributes");
            double spent = 0;
            for (Store.Order o : store.orders.values()) if (o.userId == u.id && !"canceled".equals(o.status)) spent += o.discounted;
            JsonObject user = one(userRes(u), "userLoyalty", res("userLoyalty", u.id, obj("balance", u.bonus, "percentCashback", loyalty.get("cashBackPercent"),
                    "discountCard", "BC" + u.id, "closestUpcomingExpiration", null, "hold", 0, "turnover", spent)));
            return document(one(res("userSession", u.id, obj()), "user", user), null);
        });
        on("PUT", "v1/users/([^/]+)/", r -> {
            Store.User u = user(r);
            if (!r.g(1).equals(String.valueOf(u.id))) throw new Fail(403, "Not your profile");
            u.email = Json.str(r.body, "customer.email");
            u.firstName = Json.str(r.body, "customer.name");
            u.lastName = Json.str(r.body, "customer.lastName");
            u.middleName = Json.str(r.body, "customer.secondName");
            if (Json.str(r.body, "customer.birthday") != null) u.birthday = Json.str(r.body, "customer.birthday");
            return obj();
        });
        on("DELETE", "v1/users/([^/]+)/", r -> {
            Store.User u = user(r);
            if (!r.g(1).equals(String.valueOf(u.id))) throw new Fail(403, "Not your profile");
            store.delete(u);
            return obj();
        });
        on("DELETE", "v1/user-session/", r -> {
            store.logout(r.auth);
            return obj();
        });
        on("POST", "v1/user/suggest-profile/", r -> {
            Store.User u = user(r);
            return document(res("userSuggest", u.id, obj("birthAt", u.birthday, "email", u.email, "firstName", u.firstName,
                    "middleName", u.middleName, "gender", u.gender, "lastName", u.lastName)), null);
        });
        on("POST", "v1/user/suggest-sign-up-data/", r -> {
            Store.Issue i = store.issues.get(Json.str(r.body, "authIssueId"));
            if (i == null) throw new Fail(404, "Auth issue not found");
            Store.User u = store.usersByPhone.get(i.phone);
            return document(res("userSuggest", i.id, obj("birthAt", null, "email", u == null ? null : u.email, "firstName", u == null ? null : u.firstName,
                    "middleName", null, "gender", null, "lastName", u == null ? null : u.lastName)), null);
        });

        // --- platform auth (PlatformAuthApiService) ---
        on("POST", "web/api/v3/auth-issues", r -> {
            String phone = Json.str(r.body, "phone");
            if (phone == null || phone.replaceAll("[^0-9]", "").length() < 10) throw new Fail(422, "Invalid phone");
            Store.Issue i = store.newIssue(phone, Json.str(r.body, "visitorId"));
            // Sber ID: the issue holds the state, nonce and PKCE challenge that the app's login link carries.
            if ("sberOidc".equals(Json.str(r.body, "strategy"))) { i.state = store.token(); i.nonce = store.token(); i.codeChallenge = store.token(); }
            return document(platformIssueRes(i), null);
        });
        on("POST", "web/api/v2/auth-issues/([^/]+)/verify", r -> {
            Store.Issue i = store.issues.get(r.g(1));
            if (i == null) throw new Fail(404, "Auth issue not found");
            String code = Json.str(r.body, "token") != null ? Json.str(r.body, "token") : Json.str(r.body, "code");
            // Sber ID (not rebuilt here) hands out the code; the stand-in takes one that comes back with the issue's state.
            if ("sberOidc".equals(Json.str(r.body, "strategy"))) code = i.state != null && i.state.equals(Json.str(r.body, "state")) && code != null ? i.code : null;
            if (!store.verify(i, code)) throw new Fail(422, "Wrong code");
            return document(platformIssueRes(i), null);
        });
        on("POST", "web/api/v3/signup/suggestion", r -> {
            Store.Issue i = store.issues.get(Json.str(r.body, "issueId"));
            if (i == null) throw new Fail(404, "Auth issue not found");
            Store.User u = store.usersByPhone.get(i.phone);
            return document(res("user", i.id, obj("email", u == null ? null : u.email, "firstName", u == null ? null : u.firstName,
                    "lastName", u == null ? null : u.lastName, "isAvailableStatus", u == null || !u.registered)), null);
        });
        on("POST", "web/api/v2/signup", r -> {
            Store.Issue i = store.issues.get(Json.str(r.body, "issueId"));
            if (i == null || !"registration".equals(i.status)) throw new Fail(422, "Auth issue is not waiting for registration");
            Store.User u = store.register(i, Json.str(r.body, "firstName"), Json.str(r.body, "lastName"), null, Json.str(r.body, "email"),
                    Json.bool(r.body, "isSubscribed", false));
            return document(res("user", u.id, obj("email", u.email, "firstName", u.firstName, "lastName", u.lastName, "isAvailableStatus", false)), null);
        });
        on("POST", "web/api/v2/auth-issues/auth", r -> {
            Store.Issue i = store.issues.get(Json.str(r.body, "authIssueId"));
            String[] t = store.session(i);
            if (t == null) throw new Fail(401, "Auth issue is not verified for a registered user");
            return document(res("auth", i.id, obj("token", obj("accessToken", t[0], "expiresIn", 3600, "refreshToken", t[1], "tokenType", "Bearer"),
                    "user", obj("isActiveBonusProfile", true))), null);
        });
        on("POST", "web/api/v2/auth/refresh", r -> {
            String[] t = store.refresh(Json.str(r.body, "refreshToken"));
            if (t == null) throw new Fail(401, "Invalid refresh token");
            return document(res("auth", t[0], obj("token", obj("accessToken", t[0], "expiresIn", 3600, "refreshToken", t[1], "tokenType", "Bearer"),
                    "user", obj("isActiveBonusProfile", true))), null);
        });
        on("PUT", "web/api/v1/auth/logout", r -> {
            store.logout(r.auth);
            store.refreshTokens.remove(r.q("refreshToken"));
            return obj("accessToken", null, "refreshToken", null);
        });

        // --- catalogue ---
        on("GET", "v1/catalog-menu/", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.children(null)) out.add(res("catalogMenuCategory", c.get("id"), obj("code", c.get("code"), "name", c.get("name"), "items", subTree(c))));
            return document(out, null);
        });
        on("GET", "v1/internal/catalog/category/", r -> {
            Integer parent = r.q("id") == null ? null : r.qi("id", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.children(parent)) out.add(categoryRes(c));
            return document(out, null);
        });
        on("GET", "v1/internal/catalog/category/([^/]+)/", r -> {
            Integer id = store.categoryId(r.g(1));
            if (id == null) throw new Fail(404, "Category not found");
            return document(categoryRes(store.categories.get(id)), null);
        });
        on("GET", "v1/internal/catalog/facet/", r -> {
            Map<String, List<String>> f = filters(r);
            Integer cat = "category".equals(r.q("pageType")) ? store.categoryId(r.q("objectId")) : null;
            if ("author".equals(r.q("pageType"))) f.put("author", List.of(r.q("objectId")));
            if ("series".equals(r.q("pageType"))) f.put("series", List.of(r.q("objectId")));
            if ("publisher".equals(r.q("pageType")) || "brand".equals(r.q("pageType"))) f.put("publisher", List.of(r.q("objectId")));
            return facets(store.findProducts(r.q("match"), filterString(f), null, cat), f, "v1/internal/catalog/facet-suggest/");
        });
        on("GET", "v1/internal/catalog/facet-suggest/(author|publisher|series)/?", r -> document(suggestions(r.g(1), r.q("match"), filters(r)), null));
        on("GET", "v1/products/", r -> {
            Map<String, List<String>> f = filters(r);
            List<JsonObject> found = store.findProducts(r.q("match"), filterString(f), r.q("sortPreset"), null);
            return paged(productResList(found, userOrNull(r)), r.qi("page", 1), r.qi("per-page", 30));
        });
        on("GET", "v1/highlight/([^/]+)/product/", r -> {
            JsonObject h = byId("highlights", r.g(1));
            List<JsonObject> ps = new ArrayList<>();
            for (JsonObject p : productsOf(h)) if (Store.matches(p.get("name").getAsString() + " " + store.authorNames(p), r.q("match"))) ps.add(p);
            store.sortProducts(ps, r.q("sortPreset"));
            return paged(productResList(ps, userOrNull(r)), r.qi("page", 1), r.qi("per-page", 30));
        });
        on("GET", "v1/reco-product/recommendation/", r -> {
            Store.User u = userOrNull(r);
            List<JsonObject> ps = store.findProducts(null, r.q("filter"), r.q("sortPreset"), null);
            if (u != null) ps.removeIf(p -> u.favourites.contains(p.get("id").getAsInt()));
            return paged(productResList(ps, u), 1, r.qi("per-page", 10));
        });
        on("GET", "v1/user-library/readed/", r -> {
            Store.User u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : u.readed.entrySet()) {
                String opinion = e.getValue() >= 4 ? "like" : e.getValue() > 0 ? "dislike" : "none";
                if (r.q("opinionOfReaded") != null && !r.q("opinionOfReaded").isBlank() && !r.q("opinionOfReaded").equals(opinion)) continue;
                out.add(one(res("readedItem", e.getKey(), obj("customerId", String.valueOf(u.id), "productId", e.getKey(), "rate", e.getValue())),
                        "product", productRes(store.products.get(e.getKey()), u)));
            }
            return paged(out, r.qi("page", 1), r.qi("per-page", 30));
        });
        on("GET", "v1/internal/author/([^/]+)/", r -> {
            for (JsonObject a : store.authors.values()) if (a.get("id").getAsString().equals(r.g(1)) || a.get("code").getAsString().equals(r.g(1))) return document(authorRes(a), null);
            throw new Fail(404, "Author not found");
        });
        on("GET", "v1/brand-page/([^/]+)/", r -> {
            for (JsonObject p : store.publishers.values()) {
                if (!p.get("id").getAsString().equals(r.g(1)) && !p.get("code").getAsString().equals(r.g(1))) continue;
                JsonObject b = res("brandPage", p.get("code"), obj("name", p.get("name"), "publishingId", p.get("id").getAsString(),
                        "publisherBrandId", p.get("id").getAsString(), "editionId", null, "departmentId", null));
                return document(one(b, "seoMeta", res("seoMeta", p.get("code"), obj("title", p.get("name"), "description", p.get("name")))), null);
            }
            throw new Fail(404, "Brand not found");
        });
        on("GET", "v1/series/([^/]+)/", r -> {
            for (JsonObject s : store.series.values()) if (s.get("id").getAsString().equals(r.g(1)) || s.get("code").getAsString().equals(r.g(1))) return document(seriesRes(s), null);
            throw new Fail(404, "Series not found");
        });

        // --- product card ---
        on("GET", "v1/products/([^/]+)/personal/", r -> {
            JsonObject p = product(r.g(1));
            // The offer is for the sum the app asks about (a preorder of several), else for one at the product's price.
            double price = r.q("priceWithDiscount") != null ? Double.parseDouble(r.q("priceWithDiscount")) : store.price(p);
            Store.User u = userOrNull(r);
            return document(res("productPersonal", p.get("id"), obj("earnedBonus", Math.round(price * 0.03) * 1.0,
                    "priceWithBonuses", u == null ? price : Math.max(price / 2, price - u.bonus))), null);
        });
        on("GET", "v1/products/([^/]+)/retail-availability/", r -> {
            JsonObject p = product(r.g(1));
            JsonObject city = r.q("location") == null ? null : store.city(r.q("location"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : store.shops.values()) {
                int q = Json.num(s.getAsJsonObject("stock"), p.get("id").getAsString(), 0);
                if (q <= 0 || city != null && !city.get("id").getAsString().equals(s.get("cityId").getAsString())) continue;
                out.add(one(res("productStoreAvailability", p.get("id").getAsString() + "-" + s.get("id").getAsString(),
                        obj("amount", store.price(p), "externalId", s.get("id"), "quantity", q)), "store", shopRes(s)));
            }
            return document(out, null);
        });
        on("GET", "v1/products/([^/]+)/retail-stat/", r -> {
            JsonObject p = product(r.g(1));
            JsonObject city = r.q("location") == null ? null : store.city(r.q("location"));
            int n = 0;
            for (JsonObject s : store.shops.values()) {
                if (city != null && !city.get("id").getAsString().equals(s.get("cityId").getAsString())) continue;
                if (Json.num(s.getAsJsonObject("stock"), p.get("id").getAsString(), 0) > 0) n++;
            }
            return document(res("productRetailStat", p.get("id"), obj("retailShopCount", n, "minRetailPrice", store.price(p),
                    "maxRetailPrice", p.get("oldPrice").getAsDouble(), "retailLocation", city == null ? null : city.get("cityName"))), null);
        });
        on("POST", "v1/customer-product-attraction/", r -> {
            Store.User u = user(r);
            int pid = Json.num(r.body, "productId", -1);
            product(String.valueOf(pid));
            u.ratings.put(pid, Json.num(r.body, "rate", 0));
            u.readed.put(pid, Json.num(r.body, "rate", 0));
            return document(res("customerProductAttraction", pid, obj("productId", pid, "rate", u.ratings.get(pid))), null);
        });
        on("GET", "v1/product/([^/]+)/availability/", r -> {
            JsonObject p = product(r.g(1));
            int want = r.qi("quantity", 1);
            double price = store.price(p), old = p.get("oldPrice").getAsDouble();
            String availability = p.get("isPreOrder").getAsBoolean() ? "preorder" : p.get("quantity").getAsInt() >= want ? "available"
                    : store.stockInShops(p.get("id").getAsInt()) > 0 ? "retailOnly" : "notAvailable";
            return document(res("productAvailability", p.get("id"), obj("availability", availability, "amount", obj("discountPercent",
                    String.valueOf(Math.round((old - price) * 100 / old)), "discounted", Json.money(price * want),
                    "discountedForAuthorized", Json.money(price * want * 0.97), "total", Json.money(old * want)))), null);
        });
        on("GET", "v1/product/([^/]+)/rating-stats/", r -> {
            JsonObject p = product(r.g(1));
            return document(ratingRes("productRatingStats", p.get("id").getAsInt(), store.rating(p.get("id").getAsInt())), null);
        });
        on("POST", "v1/delivery-info/", r -> {
            JsonObject p = product(r.q("productId"));
            JsonObject city = r.q("locationId") == null ? null : store.city(r.q("locationId"));
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement t : store.list("deliveryTariffs")) {
                JsonObject tariff = t.getAsJsonObject();
                String g = tariff.get("group").getAsString();
                JsonObject cur = groups.get(g);
                double cost = store.deliveryCost(tariff, store.price(p));
                int points = 0;
                if (g.equals("pickup")) for (JsonObject s : store.shops.values()) if (city == null || city.get("id").getAsString().equals(s.get("cityId").getAsString())) points++;
                if (cur == null || cost < cur.getAsJsonObject("attributes").get("cost").getAsDouble()) {
                    groups.put(g, res("deliveryInfoTariffByGroup", g, obj("cost", cost, "deliveryDate", Json.plusDays(tariff.get("days").getAsInt()),
                            "freeFrom", tariff.get("freeFrom"), "pointsCount", points, "title", tariff.get("title"))));
                }
            }
            return document(new ArrayList<>(groups.values()), null);
        });

        // --- search ---
        on("GET", "v1/internal/search/", r -> {
            List<JsonObject> found = store.findProducts(r.q("match"), filterString(filters(r)), r.q("sortPreset"), null);
            int page = r.qi("page", 1), per = r.qi("per-page", 30);
            List<JsonObject> p = page(found, page, per);
            JsonObject pag = Json.pagination(found.size(), page, per, p.size()).getAsJsonObject("pagination");
            JsonObject s = res("search", r.q("match"), obj("isTransformed", false, "original", r.q("match"), "pagination", pag,
                    "transformed", null, "type", "product"));
            many(s, "products", productResList(p, userOrNull(r)));
            return document(s, null);
        });
        on("GET", "v1/catalog/search/popular-phrase/", r -> {
            List<JsonObject> out = new ArrayList<>();
            int i = 1;
            for (JsonElement e : store.list("popularPhrases")) out.add(res("popular-phrase", i++, obj("phrase", e.getAsString())));
            return document(out, null);
        });
        on("GET", "v1/search/search-phrase-suggests/", r -> {
            String phrase = r.q("phrase");
            JsonObject s = res("searchPhraseSuggestResult", phrase, obj());
            List<JsonObject> texts = new ArrayList<>(), authorsOut = new ArrayList<>(), cats = new ArrayList<>();
            for (JsonElement e : store.list("popularPhrases")) if (Store.matches(e.getAsString(), phrase) && texts.size() < r.qi("limitSuggest", 5)) texts.add(res("searchPhraseSuggest", e.getAsString(), obj("text", e.getAsString())));
            for (JsonObject a : store.authors.values()) if (Store.matches(a.get("name").getAsString(), phrase)) authorsOut.add(res("searchFoundAuthor", a.get("id"), obj("fullName", a.get("name"))));
            for (JsonObject c : store.categories.values()) if (Store.matches(c.get("name").getAsString(), phrase) && cats.size() < r.qi("limitSection", 5)) cats.add(res("searchFoundCategory", c.get("id"), obj("name", c.get("name"), "breadcrumbs", List.of(obj("id", c.get("id").getAsString(), "code", c.get("code"), "name", c.get("name"))))));
            List<JsonObject> ps = page(store.findProducts(phrase, null, null, null), 1, r.qi("limitProduct", 5));
            many(s, "searchPhraseSuggest", texts);
            many(s, "searchFoundAuthor", authorsOut);
            many(s, "searchFoundCategory", cats);
            many(s, "searchGaltanoFoundCategory", cats);
            many(s, "product", productResList(ps, null));
            return document(s, null);
        });

        // --- basket ---
        on("POST", "v1/customers/", r -> {
            String visitor = Json.str(r.body, "visitorId");
            return document(res("customer", visitor == null ? store.token() : "cust-" + visitor, obj()), null);
        });
        on("POST", "v1/baskets/", r -> {
            String customer = r.q("customerId");
            if (customer == null || customer.isBlank()) throw new Fail(422, "customerId is required");
            return document(basketRes(store.createBasket(customer)), null);
        });
        on("GET", "v1/baskets/([^/]+)/", r -> document(basketRes(basket(r)), null));
        on("POST", "v1/baskets/([^/]+)/item/", r -> {
            Store.Basket b = basket(r);
            JsonObject p = product(Json.str(r.body, "productId"));
            if (!store.available(p) && !p.get("isPreOrder").getAsBoolean()) throw new Fail(422, "Product is not available");
            store.add(b, p.get("id").getAsInt(), Json.num(r.body, "quantity", 1), Json.bool(r.body, "asPreOrder", false), Json.bool(r.body, "asGift", false));
            return document(basketRes(b), null);
        });
        on("POST", "v1/baskets/([^/]+)/items/", r -> {
            Store.Basket b = basket(r);
            for (JsonElement e : r.body.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject p = product(Json.str(it, "productId"));
                if (store.available(p) || p.get("isPreOrder").getAsBoolean()) store.add(b, p.get("id").getAsInt(), Json.num(it, "quantity", 1), Json.bool(it, "asPreOrder", false), Json.bool(it, "asGift", false));
            }
            return document(basketRes(b), null);
        });
        on("PUT", "v1/baskets/([^/]+)/item/([^/]+)/", r -> {
            Store.Basket b = basket(r);
            for (Store.Item i : b.items) {
                if (!String.valueOf(i.pos).equals(r.g(2))) continue;
                int q = Json.num(r.body, "quantity", i.quantity);
                if (q <= 0) b.items.remove(i);
                else {
                    i.quantity = Math.min(q, Math.max(1, store.products.get(i.productId).get("quantity").getAsInt()));
                    i.selected = Json.bool(r.body, "isSelected", true);
                }
                return document(basketRes(b), null);
            }
            throw new Fail(404, "Basket item not found");
        });
        on("DELETE", "v1/baskets/([^/]+)/item/([^/]+)/", r -> {
            Store.Basket b = basket(r);
            if (!b.items.removeIf(i -> String.valueOf(i.pos).equals(r.g(2)))) throw new Fail(404, "Basket item not found");
            return document(basketRes(b), null);
        });
        on("DELETE", "v1/baskets/([^/]+)/items/", r -> {
            Store.Basket b = basket(r);
            List<String> ids = r.query.getOrDefault("ids[]", List.of());
            b.items.removeIf(i -> ids.contains(String.valueOf(i.pos)));
            return document(basketRes(b), null);
        });
        on("PUT", "v1/baskets/([^/]+)/toggle-items/", r -> {
            Store.Basket b = basket(r);
            List<String> ids = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonArray("ids")) ids.add(e.getAsString());
            for (Store.Item i : b.items) if (ids.contains(String.valueOf(i.pos))) i.selected = Json.bool(r.body, "isSelected", true);
            return document(basketRes(b), null);
        });
        on("POST", "v1/baskets/([^/]+)/promo-code/", r -> {
            Store.Basket b = basket(r);
            String code = Json.str(r.body, "promoCode");
            if (store.promo(code) == null) {
                Fail notFound = new Fail(422, "Promo code not found");
                notFound.code = "82ec2974-77bc-4bc2-836b-0294e43d8342";
                throw notFound;
            }
            b.promoCode = code.trim().toUpperCase();
            return document(basketRes(b), null);
        });
        on("DELETE", "v1/baskets/([^/]+)/promo-code/", r -> {
            Store.Basket b = basket(r);
            if (b.promoCode != null && b.promoCode.equalsIgnoreCase(String.valueOf(r.q("promoCode")))) b.promoCode = null;
            return document(basketRes(b), null);
        });
        on("POST", "v1/baskets/([^/]+)/sync/", r -> {
            Store.Basket b = basket(r);
            for (Store.Item i : b.items) {
                int stock = store.products.get(i.productId).get("quantity").getAsInt();
                if (stock > 0 && i.quantity > stock) i.quantity = stock;
            }
            b.items.removeIf(i -> !store.available(store.products.get(i.productId)) && !store.products.get(i.productId).get("isPreOrder").getAsBoolean());
            return document(basketRes(b), null);
        });

        // --- favourites ---
        on("GET", "v1/wishlist/", r -> {
            Store.User u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (int pid : u.favourites) out.add(one(res("wishlistItem", pid, obj()), "product", productRes(store.products.get(pid), u)));
            return paged(out, r.qi("page", 1), r.qi("per-page", 30));
        });
        on("POST", "v1/wishlist/", r -> {
            Store.User u = user(r);
            u.favourites.add(product(r.q("productId")).get("id").getAsInt());
            return obj();
        });
        on("DELETE", "v1/wishlist/([^/]+)/", r -> {
            Store.User u = user(r);
            u.favourites.remove(product(r.g(1)).get("id").getAsInt());
            return obj();
        });

        // --- checkout ---
        on("POST", "v1/checkout/payment-methods/", r -> {
            JsonObject shipment = shipmentOf(r.body);
            String group = shipment == null ? null : Json.str(shipment, "deliveryGroup");
            String mode = "courier".equals(group) ? "courier" : "point".equals(group) || "pickup".equals(group) ? "pickup" : "mail";
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("paymentMethods")) {
                JsonObject m = e.getAsJsonObject();
                boolean ok = false;
                for (JsonElement x : m.getAsJsonArray("modes")) ok |= x.getAsString().equals(mode);
                if (ok) out.add(res("checkoutPotentialPaymentMethod", m.get("id"), obj("code", m.get("code"), "name", m.get("name"), "description", m.get("description"))));
            }
            return document(out, null);
        });
        on("POST", "v1/certificate-check-availability/", r -> {
            String code = Json.str(r.body, "certificate");
            for (JsonElement e : store.list("certificates")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("code").getAsString().equalsIgnoreCase(String.valueOf(code).trim())) continue;
                if (!c.get("pin").getAsString().equals(String.valueOf(Json.str(r.body, "pincode")).trim())) throw new Fail(422, "Wrong PIN");
                if (c.has("usedInOrder")) throw new Fail(422, "Certificate is used");
                return document(res("certificate", c.get("code"), obj("value", c.get("value"))), null);
            }
            throw new Fail(422, "Certificate not found");
        });
        on("POST", "v1/checkout/summary/", r -> {
            Store.Basket b = checkoutBasket(r.body);
            return document(res("checkoutSummary", b == null ? "empty" : b.id, summaryAttrs(b, shipmentTariff(shipmentOf(r.body)), userOrNull(r),
                    Json.str(r.body, "stage.payload.payment.certificate.code"))), null);
        });
        on("POST", "v1/checkout/delivery-tariff-by-groups/", r -> {
            Store.Basket b = checkoutBasket(r.body);
            double sum = b == null ? 0 : store.totals(b)[1];
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonElement t : store.list("deliveryTariffs")) {
                JsonObject tariff = t.getAsJsonObject();
                List<String> dates = List.of(Json.plusDays(tariff.get("days").getAsInt()), Json.plusDays(tariff.get("days").getAsInt() + 1));
                groups.computeIfAbsent(tariff.get("group").getAsString(), k -> new ArrayList<>()).add(res("checkoutPotentialDeliveryTariff", tariff.get("code"),
                        obj("code", tariff.get("code"), "name", tariff.get("title"), "description", tariff.get("title"),
                                "cost", Json.money(store.deliveryCost(tariff, sum)), "date", dates.get(0), "availableDates", dates,
                                "availableTimeIntervals", List.of(obj("day", tariff.get("days"), "interval", "10:00-14:00", "isDefault", true),
                                        obj("day", tariff.get("days"), "interval", "14:00-18:00", "isDefault", false)))));
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) {
                double min = Double.MAX_VALUE;
                for (JsonObject t : e.getValue()) min = Math.min(min, Double.parseDouble(t.getAsJsonObject("attributes").get("cost").getAsString()));
                // The API names the seed's pickup and mail groups "point" and "post".
                String group = "pickup".equals(e.getKey()) ? "point" : "mail".equals(e.getKey()) ? "post" : e.getKey();
                out.add(many(res("checkoutPotentialDeliveryTariffByGroup", group, obj("title", group, "minCost", Json.money(min))), "tariffs", e.getValue()));
            }
            return document(out, null);
        });
        on("POST", "v1/checkout/points/", r -> {
            JsonArray codes = Json.at(r.body, "shipment.delivery.tariffCodes") instanceof JsonArray ? (JsonArray) Json.at(r.body, "shipment.delivery.tariffCodes") : new JsonArray();
            List<String> tc = new ArrayList<>();
            for (JsonElement e : codes) tc.add(e.getAsString());
            double sum = Double.parseDouble(Json.str(r.body, "shipment.basket.discountedAmount") == null ? "0" : Json.str(r.body, "shipment.basket.discountedAmount"));
            return document(points("checkoutPoint", Json.str(r.body, "shipment.location.code"), tc, sum, Json.str(r.body, "shipment.filter.id.pointId")), null);
        });
        on("POST", "web/api/v1/bk/checkout/pickpoints", r -> {
            JsonArray codes = Json.at(r.body, "shipment.delivery.tariffCodes") instanceof JsonArray ? (JsonArray) Json.at(r.body, "shipment.delivery.tariffCodes") : new JsonArray();
            List<String> tc = new ArrayList<>();
            for (JsonElement e : codes) tc.add(e.getAsString());
            double sum = Double.parseDouble(Json.str(r.body, "shipment.basket.discountedAmount") == null ? "0" : Json.str(r.body, "shipment.basket.discountedAmount"));
            return document(points("checkoutPoint", Json.str(r.body, "shipment.location.code"), tc, sum, Json.str(r.body, "shipment.filter.id.pointId")), null);
        });
        on("POST", "v1/checkout/order/", r -> createOrder(r, "order"));
        on("POST", "v1/checkout/rocket-order/", r -> createOrder(r, "rocket"));
        on("POST", "v1/sale/certificate/", r -> {
            Store.User u = user(r);
            Store.Order o = new Store.Order();
            o.id = store.ids.incrementAndGet();
            o.userId = u.id;
            o.kind = "certificate";
            double value = Json.num(r.body, "amount", 0);
            if (value <= 0) throw new Fail(422, "Amount is required");
            int qty = Json.num(r.body, "quantity", 1);
            o.total = o.discounted = value * qty;
            o.payCode = "card_online";
            o.payName = "Картой онлайн";
            for (int i = 0; i < qty; i++) o.certificates.add(res("orderEshopCertificate", o.id + "-" + i, obj("amount", Json.money(value), "code", "EC-" + o.id + "-" + i, "design", Json.num(r.body, "design", 0), "congratulation", Json.str(r.body, "congratulation"),
                    "link", "http://127.0.0.1:" + port() + "/certificates/" + o.id + "-" + i, "pdfLink", "http://127.0.0.1:" + port() + "/v1/eshop-certificates/pdf/" + o.id + "-" + i + "/")));
            o.locationCode = Json.str(r.body, "location.code");
            store.orders.put(o.id, o);
            return document(orderRes(o), null);
        });
        on("POST", "v1/checkout/by-last-order/", r -> {
            Store.User u = user(r);
            Store.Order last = null;
            for (Store.Order o : store.orders.values()) if (o.userId == u.id && !"certificate".equals(o.kind)) last = o;
            JsonObject l = res("checkoutByLastOrderResult", last == null ? "none" : String.valueOf(last.id), obj("isPossible", last != null,
                    "orderId", last == null ? null : last.id, "loyaltyAccount", obj("isAvailable", true, "balance", u.bonus),
                    "loyaltyForCheckout", obj("availableBonuses", u.bonus)));
            if (last != null) one(l, "order", orderRes(last));
            return document(l, null);
        });
        on("POST", "v1/payment-sbp-qr-code-for-order/", r -> {
            Store.Order o = order(r, r.q("orderId"));
            String pid = "sbp-" + o.id + "-" + store.ids.incrementAndGet();
            JsonObject p = res("paymentSbpOrder", pid, obj("amount", o.discounted + o.delivery - o.paid, "expiredAt", Json.plusDays(1), "orderId", o.id,
                    "paymentId", pid, "paymentUrl", "http://127.0.0.1:" + port() + "/sbp/" + pid, "qrImageUrl", "http://127.0.0.1:" + port() + "/sbp/" + pid + ".png",
                    "status", "created"));
            store.sbpPayments.put(pid, p);
            return document(p, null);
        });
        // The SBP payment page: opening it pays the order (stands in for the bank's side).
        on("GET", "sbp/([^/.]+)", r -> {
            JsonObject p = store.sbpPayments.get(r.g(1));
            if (p == null) throw new Fail(404, "Payment not found");
            Store.Order o = store.orders.get(p.getAsJsonObject("attributes").get("orderId").getAsInt());
            o.paid = o.discounted + o.delivery;
            o.status = "paid";
            p.getAsJsonObject("attributes").addProperty("status", "paid");
            return document(p, null);
        });

        // --- payment ---
        on("POST", "v1/sale/order/([^/]+)/pay/", r -> {
            Store.User u = user(r);
            Store.Order o = order(r, r.g(1));
            if ("canceled".equals(o.status)) throw new Fail(422, "Order is canceled");
            String token = Json.str(r.body, "token") != null ? Json.str(r.body, "token") : Json.str(r.body, "paymentToken");
            // The app's token payment: strategy "token", the saved card's id in "cryptogram".
            if (token == null && "token".equals(Json.str(r.body, "strategy"))) token = Json.str(r.body, "cryptogram");
            if (token != null && !u.cards.containsKey(token)) throw new Fail(422, "Saved card not found");
            if (token == null && Json.bool(r.body, "saveCard", true)) {
                String id = String.valueOf(store.ids.incrementAndGet());
                u.cards.put(id, res("paymentToken", id, obj("cardBin", "220000", "cardExpire", obj("month", "12", "year", "30"),
                        "cardLastFour", String.valueOf(1000 + u.cards.size()), "cardType", "MIR")));
            }
            if (token == null) {
                // A new card goes through the bank's 3-D Secure form, which posts back to the result page below.
                String md = store.token();
                store.secureForms.put(md, o.id);
                return obj("success", true, "acvForm", "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"http://127.0.0.1:"
                        + port() + "/services/sale-ps-result/\"><input type=\"hidden\" name=\"MD\" value=\"" + md + "\"></form></body></html>");
            }
            paid(o);
            return obj("success", true, "acvForm", null);
        });
        // The bank's 3-D Secure result page (the backend stands in for the bank): a form sent back pays its order once.
        on("POST", "services/sale-ps-result/", r -> {
            String md = null;
            for (String kv : new String(r.raw, StandardCharsets.UTF_8).split("&")) if (kv.startsWith("MD=")) md = dec(kv.substring(3));
            Integer id = md == null ? null : store.secureForms.remove(md);
            Store.Order o = id == null ? null : store.orders.get(id);
            boolean success = o != null && !"canceled".equals(o.status);
            if (success) paid(o);
            String result = success ? "{\"success\": true}" : "{\"success\": false, \"errorCode\": 404, \"message\": \"Payment not found\"}";
            return new Raw(200, "text/html; charset=utf-8", ("<html><body>" + result + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
        on("GET", "v1/sale/order/payment/token/", r -> document(new ArrayList<>(user(r).cards.values()), null));
        on("DELETE", "v1/sale/order/payment/token/([^/]+)/", r -> {
            if (user(r).cards.remove(r.g(1)) == null) throw new Fail(404, "Card not found");
            return obj();
        });

        // --- orders ---
        on("GET", "v1/order/", r -> paged(ordersOf(r), r.qi("page", 1), r.qi("per-page", 20)));
        on("GET", "v2/order/", r -> paged(ordersOf(r), r.qi("page", 1), r.qi("per-page", 20)));
        on("GET", "v1/order/([^/]+)/", r -> document(orderRes(order(r, r.g(1))), null));
        on("GET", "v2/order/([^/]+)/", r -> document(orderRes(order(r, r.g(1))), null));
        on("GET", "v1/pl/user/reward/order/([^/]+)/", r -> {
            Store.Order o = order(r, r.g(1));
            return obj("amount", "canceled".equals(o.status) ? 0.0 : (double) Math.round(o.discounted * 0.03));
        });
        on("PUT", "v1/sale/order/([^/]+)/cancel/", r -> {
            Store.Order o = order(r, r.g(1));
            if ("canceled".equals(o.status)) throw new Fail(422, "Order is already canceled");
            o.status = "canceled";
            o.statusChangedAt = Json.now();
            o.comment = r.q("reason");
            for (Store.Item i : o.items) {
                JsonObject p = store.products.get(i.productId);
                p.addProperty("quantity", p.get("quantity").getAsInt() + i.quantity);
            }
            return new Raw(204, "application/json", new byte[0]);
        });

        // --- reservations ---
        on("POST", "v1/reserved-orders/", r -> {
            Store.User u = user(r);
            Store.Reservation v = new Store.Reservation();
            v.id = store.ids.incrementAndGet();
            v.number = 100000 + v.id;
            v.userId = u.id;
            v.shopId = Integer.parseInt(Json.str(r.body, "delivery.pickPointId"));
            JsonObject shop = store.shops.get(v.shopId);
            if (shop == null) throw new Fail(422, "Shop not found");
            v.email = Json.str(r.body, "recipient.email");
            v.fullName = Json.str(r.body, "recipient.fullName");
            v.phone = Json.str(r.body, "recipient.phone");
            for (JsonElement e : r.body.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                String pid = Json.str(it, "productId");
                int have = Json.num(shop.getAsJsonObject("stock"), pid, 0), want = Json.num(it, "quantity", 1);
                if (have < want) throw new Fail(422, "Not enough stock in the shop for product " + pid);
            }
            for (JsonElement e : r.body.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                String pid = Json.str(it, "productId");
                shop.getAsJsonObject("stock").addProperty(pid, Json.num(shop.getAsJsonObject("stock"), pid, 0) - Json.num(it, "quantity", 1));
                v.items.add(it.deepCopy());
            }
            store.reservations.put(v.id, v);
            return document(reservationRes(v), null);
        });
        on("GET", "v1/reserved-orders/", r -> {
            Store.User u = user(r);
            List<JsonObject> out = new ArrayList<>();
            List<Store.Reservation> list = new ArrayList<>(store.reservations.values());
            if (!"createdAt".equals(r.q("sort"))) java.util.Collections.reverse(list);
            for (Store.Reservation v : list) {
                if (v.userId != u.id) continue;
                String st = r.q("status");
                List<String> wanted = "active".equals(st) ? List.of("new", "delivered") : st == null ? List.of() : List.of(st.split(","));
                if (st != null && !st.isBlank() && !"all".equals(st) && !wanted.contains(v.status)) continue;
                out.add(reservationRes(v));
            }
            return paged(out, r.qi("page", 1), r.qi("per-page", 20));
        });
        on("GET", "v1/reserved-orders/([^/]+)/", r -> {
            Store.User u = user(r);
            Store.Reservation v = store.reservations.get(Integer.parseInt(r.g(1)));
            if (v == null || v.userId != u.id) throw new Fail(404, "Reservation not found");
            return document(reservationRes(v), null);
        });
        on("POST", "v1/reserved-orders/([^/]+)/cancel/", r -> {
            Store.User u = user(r);
            Store.Reservation v = store.reservations.get(Integer.parseInt(r.g(1)));
            if (v == null || v.userId != u.id) throw new Fail(404, "Reservation not found");
            if (!"canceled".equals(v.status)) {
                v.status = "canceled";
                v.updatedAt = Json.now();
                JsonObject stock = store.shops.get(v.shopId).getAsJsonObject("stock");
                for (JsonObject it : v.items) stock.addProperty(Json.str(it, "productId"), Json.num(stock, Json.str(it, "productId"), 0) + Json.num(it, "quantity", 1));
            }
            return obj();
        });

        // --- reviews ---
        on("GET", "v1/reviews/", r -> {
            Store.User u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rv : store.reviews) {
                if (!rv.has("userId") || rv.get("userId").getAsInt() != u.id) continue;
                if (r.q("status") != null && !r.q("status").isBlank() && !r.q("status").equals(Json.str(rv, "status"))) continue;
                out.add(reviewRes(rv, u));
            }
            return paged(out, r.qi("page", 1), r.qi("per-page", 20));
        });
        on("GET", "v1/product/([^/]+)/review/", r -> {
            JsonObject p = product(r.g(1));
            Store.User u = userOrNull(r);
            boolean self = "true".equals(r.q("self"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rv : store.reviews) {
                if (rv.get("productId").getAsInt() != p.get("id").getAsInt()) continue;
                boolean mine = u != null && rv.has("userId") && rv.get("userId").getAsInt() == u.id;
                if (self ? !mine : "moderation".equals(Json.str(rv, "status"))) continue;
                list.add(rv);
            }
            String sorting = String.valueOf(r.q("sorting"));
            if (sorting.contains("rate")) list.sort((a, b) -> Integer.compare(b.get("rate").getAsInt(), a.get("rate").getAsInt()));
            else if (sorting.contains("like")) list.sort((a, b) -> Integer.compare(b.get("likeCount").getAsInt(), a.get("likeCount").getAsInt()));
            else list.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rv : list) out.add(reviewRes(rv, u));
            return self ? document(out, null) : paged(out, r.qi("page", 1), r.qi("per-page", 20));
        });
        on("POST", "v1/review/", r -> {
            Store.User u = user(r);
            JsonObject p = product(Json.str(r.body, "configuration.productId"));
            JsonArray photos = new JsonArray();
            if (r.body.get("pictures") instanceof JsonArray) for (JsonElement e : r.body.getAsJsonArray("pictures")) if (store.files.containsKey(e.getAsString())) photos.add("http://127.0.0.1:" + port() + "/files/" + e.getAsString());
            int rate = Integer.parseInt(Json.str(r.body, "configuration.rate") == null ? "0" : Json.str(r.body, "configuration.rate"));
            store.reviews.add(obj("id", store.ids.incrementAndGet(), "productId", p.get("id"), "userId", u.id, "userName", u.firstName,
                    "rate", rate, "comment", Json.str(r.body, "text"), "createdAt", Json.now(), "likeCount", 0, "dislikeCount", 0,
                    "photos", photos, "status", "published"));
            if (rate > 0) u.ratings.put(p.get("id").getAsInt(), rate);
            return document(null, null);
        });
        on("POST", "v1/file/", r -> {
            // multipart/form-data: the first part's bytes and type are kept and served at the address returned.
            String body = new String(r.raw, StandardCharsets.ISO_8859_1);
            String boundary = "\r\n--" + String.valueOf(r.type).replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            int start = body.indexOf("\r\n\r\n"), end = body.indexOf(boundary, start);
            if (!String.valueOf(r.type).startsWith("multipart") || start < 0 || end < 0) throw new Fail(422, "File is required");
            Matcher type = Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(body.substring(0, start));
            String id = String.valueOf(store.ids.incrementAndGet());
            store.files.put(id, Map.entry(type.find() ? type.group(1) : "application/octet-stream", java.util.Arrays.copyOfRange(r.raw, start + 4, end)));
            return obj("id", Integer.parseInt(id), "src", "http://127.0.0.1:" + port() + "/files/" + id);
        });
        on("GET", "video/([^/]+)\\.mp4", r -> {
            for (JsonObject p : store.products.values()) {
                JsonObject video = p.getAsJsonObject("video");
                if (video != null && video.get("name").getAsString().equals(r.g(1))) return new Raw(200, "video/mp4", Mp4.video(video.get("seconds").getAsInt()));
            }
            throw new Fail(404, "Video not found");
        });
        on("GET", "files/([^/]+)", r -> {
            Map.Entry<String, byte[]> file = store.files.get(r.g(1));
            if (file == null) throw new Fail(404, "File not found");
            return new Raw(200, file.getKey(), file.getValue());
        });
        on("POST", "v1/review/([^/]+)/vote/", r -> {
            Store.User u = user(r);
            JsonObject rv = null;
            for (JsonObject x : store.reviews) if (x.get("id").getAsString().equals(r.g(1))) rv = x;
            if (rv == null) throw new Fail(404, "Review not found");
            String mode = String.valueOf(r.q("mode"));
            String prev = null;
            for (String v : u.votes) if (v.startsWith(r.g(1) + ":")) prev = v;
            if (prev != null) {
                u.votes.remove(prev);
                String k = prev.endsWith("like") && !prev.endsWith("dislike") ? "likeCount" : "dislikeCount";
                rv.addProperty(k, rv.get(k).getAsInt() - 1);
            }
            if (!mode.equals("reset") && !(prev != null && prev.equals(r.g(1) + ":" + mode))) {
                u.votes.add(r.g(1) + ":" + mode);
                String k = mode.equals("like") ? "likeCount" : "dislikeCount";
                rv.addProperty(k, rv.get(k).getAsInt() + 1);
            }
            return document(res("reviewVote", rv.get("id"), obj("likeCount", rv.get("likeCount"), "dislikeCount", rv.get("dislikeCount"))), null);
        });
        on("GET", "v1/product/([^/]+)/review-photo/", r -> {
            JsonObject p = product(r.g(1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rv : store.reviews) {
                if (rv.get("productId").getAsInt() != p.get("id").getAsInt()) continue;
                int n = 0;
                for (JsonElement e : rv.getAsJsonArray("photos")) out.add(res("productReviewPhoto", rv.get("id").getAsString() + "-" + n++, obj("cdnType", "chg", "url", e)));
            }
            return document(out, null);
        });

        // --- promos, banners, selections, events, files ---
        on("GET", "v1/banners/", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("banners")) {
                JsonObject b = e.getAsJsonObject();
                out.add(obj("id", b.get("id"), "name", b.get("name"), "url", b.get("url"), "images", List.of(obj("type", "mobile", "url", b.get("image"), "src", b.get("image")))));
            }
            return arr(out);
        });
        on("GET", "v1/page-sale/", r -> {
            boolean activeOnly = !"false".equals(r.q("activeDate"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("promos")) if (!activeOnly || activeNow(e.getAsJsonObject())) out.add(promoRes(e.getAsJsonObject()));
            return paged(out, r.qi("page", 1), r.qi("per-page", 20));
        });
        on("GET", "v1/page-sale/([^/]+)/", r -> document(promoRes(byId("promos", r.g(1))), null));
        on("GET", "v1/page-content/", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> sel = new ArrayList<>();
            for (JsonElement e : store.list("pageSelections")) sel.add(e.getAsJsonObject());
            if (String.valueOf(r.q("sort")).contains("name")) sel.sort((a, b) -> Json.str(a, "name").compareTo(Json.str(b, "name")));
            else sel.sort((a, b) -> Json.str(b, "createdAt").compareTo(Json.str(a, "createdAt")));
            for (JsonObject s : sel) {
                if (r.q("type") != null && !r.q("type").isBlank() && !r.q("type").equals(Json.str(s, "type"))) continue;
                if ("true".equals(r.q("showOnMainOnly")) && !s.get("showOnMain").getAsBoolean()) continue;
                out.add(res("pageContent", s.get("id"), obj("code", s.get("code"), "createdAt", s.get("createdAt"), "dateActiveFrom", s.get("createdAt"),
                        "name", s.get("name"), "previewPicture", obj("cdnType", "chg", "src", s.get("picture")), "previewText", s.get("previewText"), "type", s.get("type"))));
            }
            return paged(out, r.qi("page", 1), r.qi("per-page", 20));
        });
        on("GET", "v1/page-selection/([^/]+)/", r -> {
            JsonObject s = byId("pageSelections", r.g(1));
            JsonObject pic = obj("cdnType", "chg", "url", s.get("picture"), "src", s.get("picture"));
            return document(res("pageSelection", s.get("id"), obj("code", s.get("code"), "dateActiveFrom", s.get("createdAt"), "dateActiveTo", null,
                    "detailPicture", pic, "detailText", s.get("previewText"), "name", s.get("name"), "previewPicture", pic, "previewText", s.get("previewText"),
                    "properties", obj("isCycle", false, "isPageConstructor", false, "isService", false))), null);
        });
        on("GET", "v1/page-selection/([^/]+)/product/", r -> paged(productResList(productsOf(byId("pageSelections", r.g(1))), userOrNull(r)), r.qi("page", 1), r.qi("per-page", 20)));
        on("GET", "v1/page-constructor/([^/]+)/block/([^/]+)/product/", r -> {
            JsonObject pg = byId("constructorPages", r.g(1));
            for (JsonElement b : pg.getAsJsonArray("blocks")) if (Json.str(b.getAsJsonObject(), "id").equals(r.g(2))) return document(productResList(blockProducts(b.getAsJsonObject()), userOrNull(r)), null);
            throw new Fail(404, "Block not found");
        });
        on("GET", "v1/meetings/", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("events")) {
                JsonObject ev = e.getAsJsonObject();
                if (r.q("type") != null && !r.q("type").isBlank() && !r.q("type").equals(Json.str(ev, "type"))) continue;
                out.add(eventRes(ev));
            }
            return document(out, null);
        });
        on("GET", "v1/meetings/([^/]+)/", r -> document(eventRes(byId("events", r.g(1))), null));
        on("GET", "v1/eshop-certificates/pdf/([^/]+)/", r -> {
            Store.User u = user(r);
            for (Store.Order o : store.orders.values()) {
                if (o.userId != u.id) continue;
                for (JsonObject c : o.certificates) {
                    if (!c.get("id").getAsString().equals(r.g(1)) && !String.valueOf(o.id).equals(r.g(1))) continue;
                    String text = "Certificate " + c.getAsJsonObject("attributes").get("code").getAsString() + " nominal " + c.getAsJsonObject("attributes").get("amount").getAsString();
                    return new Raw(200, "application/pdf", pdf(text));
                }
            }
            throw new Fail(404, "Certificate not found");
        });

        // --- city ---
        on("GET", "v1/popular-location/", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("cities")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("popular").getAsBoolean()) continue;
                out.add(one(res("popularLocation", c.get("id"), obj("level", "city", "firstLetter", c.get("cityName").getAsString().substring(0, 1))), "location", locationRes(c)));
            }
            return document(out, null);
        });
        on("GET", "v1/locations/", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("cities")) if (Store.matches(Json.str(e.getAsJsonObject(), "cityName"), r.q("query"))) out.add(locationRes(e.getAsJsonObject()));
            return document(out, null);
        });

        // --- notifications settings, bonus ---
        on("GET", "v1/user-subscriptions/", r -> {
            Store.User u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, Boolean> e : u.subscriptions.entrySet()) out.add(res("subscription", e.getKey(), obj("name", e.getKey(), "isSubscribed", e.getValue())));
            return document(out, null);
        });
        on("PUT", "v1/user-subscriptions/", r -> {
            Store.User u = user(r);
            String channel = Json.str(r.body, "subscription.channel");
            if (channel == null || !u.subscriptions.containsKey(channel)) throw new Fail(422, "Unknown channel");
            u.subscriptions.put(channel, Json.bool(r.body, "subscription.isSubscribed", false));
            return obj("success", true);
        });
        on("GET", "v1/pl/transaction/", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> tx = user(r).transactions;
            for (int i = tx.size() - 1; i >= 0; i--) out.add(res("transaction", tx.get(i).get("id"), tx.get(i)));
            return document(out, null);
        });
        on("GET", "v1/pl/member-level-structure/", r -> document(levels(user(r), "memberLevel"), null));

        // --- platform (PlatformApiService) ---
        on("GET", "web/api/v2/products/facet", r -> {
            Map<String, List<String>> f = filters(r);
            List<JsonObject> found = store.findProducts(null, filterString(f), null, null);
            List<JsonObject> out = platformFacets(found, f, false);
            JsonObject shops = cityShopsFacet(f, r.q("customerCityId"));
            if (shops != null) out.add(shops);
            return document(out, null);
        });
        on("GET", "web/api/v2/search/facet-search", r -> {
            Map<String, List<String>> f = filters(r);
            List<JsonObject> found = store.findProducts(r.q("phrase"), filterString(f), null, null);
            return obj("data", platformFacets(found, f, true));
        });
        on("GET", "web/api/v2/search/product", r -> {
            List<JsonObject> found = store.findProducts(r.q("phrase"), filterString(filters(r)), r.q("sortPreset"), null);
            int page = r.qi("products[page]", 1), per = r.qi("products[per-page]", 30);
            List<JsonObject> p = page(found, page, per);
            JsonObject s = res("searchProductResult", r.q("phrase"), obj());
            one(s, "pagination", res("pagination", page, Json.pagination(found.size(), page, per, p.size()).getAsJsonObject("pagination")));
            many(s, "products", platformList(p));
            return document(s, null);
        });
        on("GET", "web/api/v2/products", r -> {
            List<JsonObject> found = store.findProducts(null, filterString(filters(r)), r.q("sortPreset"), null);
            // The discounted preset: products sold below their old price.
            if ("discounted".equals(r.q("filterPreset"))) found.removeIf(p -> store.price(p) >= p.get("oldPrice").getAsDouble());
            int page = r.qi("products[page]", 1), per = r.qi("products[per-page]", 30);
            List<JsonObject> p = page(found, page, per);
            return document(platformList(p), Json.pagination(found.size(), page, per, p.size()));
        });
        on("GET", "web/api/v2/products-top", r -> {
            List<JsonObject> found = store.findProducts(null, filterString(filters(r)), "popular", null);
            found.removeIf(p -> !p.get("isBestseller").getAsBoolean() && !p.get("isNovelty").getAsBoolean());
            int per = r.qi("products[per-page]", 10);
            return document(platformList(page(found, 1, per)), Json.pagination(found.size(), 1, per, Math.min(per, found.size())));
        });
        on("GET", "web/api/v2/(products/facet|search/facet)-?/?suggest", r -> {
            String kind = String.valueOf(r.q("suggest[facet]") != null ? r.q("suggest[facet]") : r.q("facet") != null ? r.q("facet") : "author");
            String k = kind.contains("publish") ? "publisher" : kind.contains("series") ? "series" : "author";
            String q = r.q("suggest[query]");
            List<JsonObject> out = new ArrayList<>();
            Map<String, List<String>> f = filters(r);
            List<JsonObject> found = store.findProducts(r.q("phrase"), filterString(f), null, null);
            Map<Integer, JsonObject> refs = k.equals("author") ? store.authors : k.equals("publisher") ? store.publishers : store.series;
            for (JsonObject ref : refs.values()) {
                if (!Store.matches(ref.get("name").getAsString(), q)) continue;
                int count = 0;
                for (JsonObject p : found) {
                    if (k.equals("author")) for (JsonElement a : p.getAsJsonArray("authorIds")) count += a.getAsInt() == ref.get("id").getAsInt() ? 1 : 0;
                    else {
                        JsonElement x = p.get(k.equals("publisher") ? "publisherId" : "seriesId");
                        count += !x.isJsonNull() && x.getAsInt() == ref.get("id").getAsInt() ? 1 : 0;
                    }
                }
                if (count > 0) out.add(res("facetSuggest", ref.get("id"), obj("title", ref.get("name"), "value", ref.get("id").getAsString(), "slug", ref.get("code"), "count", count, "facet", k)));
            }
            return document(out, null);
        });
        on("GET", "web/api/v1/products/sort", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("sorts")) out.add(res("productSort", Json.str(e.getAsJsonObject(), "id"), obj("sort", Json.str(e.getAsJsonObject(), "id"), "title", Json.str(e.getAsJsonObject(), "title"))));
            return document(out, null);
        });
        on("GET", "web/api/v2/search/sort", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("sorts")) out.add(res("searchSort", Json.str(e.getAsJsonObject(), "id"), obj("sort", Json.str(e.getAsJsonObject(), "id"), "title", Json.str(e.getAsJsonObject(), "title"), "order", Json.str(e.getAsJsonObject(), "order"))));
            return document(out, null);
        });
        on("GET", "web/api/v1/profile/personal-data", r -> {
            Store.User u = user(r);
            return obj("data", obj("id", u.id, "loyaltyData", obj("birthday", u.birthday, "email", u.email, "firstName", u.firstName,
                            "lastName", u.lastName, "middleName", u.middleName, "phone", u.phone, "isAvailableStatus", true, "isExistsStatus", true, "hasMismatch", false),
                    "personalData", obj("createdAt", u.registeredAt, "firstName", u.firstName, "lastName", u.lastName, "middleName", u.middleName, "email", u.email,
                            "phone", u.phone, "phoneCountry", "RU", "birthday", u.birthday, "subscription", u.subscribed)));
        });
        on("PATCH", "web/api/v1/profile/personal-data", r -> {
            Store.User u = user(r);
            u.firstName = Json.str(r.body, "firstName");
            u.lastName = Json.str(r.body, "lastName");
            u.middleName = Json.str(r.body, "middleName");
            u.email = Json.str(r.body, "email");
            if (Json.str(r.body, "birthday") != null) u.birthday = Json.str(r.body, "birthday");
            if (r.body.has("isSubscribed")) u.subscribed = Json.bool(r.body, "isSubscribed", u.subscribed);
            return new Raw(204, "application/json", new byte[0]);
        });
        on("GET", "web/api/v1/bonus/card", r -> {
            Store.User u = user(r);
            List<JsonObject> lv = new ArrayList<>();
            int percent = 0, remains = 0;
            for (JsonObject l : levels(u, "level")) {
                JsonObject a = l.getAsJsonObject("attributes");
                int to = (int) Double.parseDouble(a.get("totalToLevel").getAsString()), left = (int) Double.parseDouble(a.get("leftToLevel").getAsString());
                if (a.get("isCurrent").getAsBoolean()) percent = a.get("cashBackPercent").getAsInt();
                if (remains == 0 && left > 0) remains = left;
                lv.add(obj("cashbackValue", a.get("cashBackPercent").getAsInt(), "serialNumber", a.get("level"), "turnover", to));
            }
            double spent = 0;
            for (Store.Order o : store.orders.values()) if (o.userId == u.id && !"canceled".equals(o.status)) spent += o.discounted;
            return obj("data", obj("card", obj("number", "BC" + u.id, "balance", (int) u.bonus, "burningAmount", 0, "burningDate", null,
                    "discountProgress", spent + remains == 0 ? 100 : (int) (spent * 100 / (spent + remains)), "percent", percent, "remains", remains,
                    "sumCost", (int) spent, "hold", 0), "levels", lv));
        });
        on("GET", "web/api/v3/profile/qr-code", r -> {
            Store.User u = user(r);
            return document(res("seldeNexQRCode", u.id, obj("qrData", "BC" + u.id + ":" + store.token().substring(0, 12), "ttl", 60)), null);
        });
        on("PUT", "web/api/v1/rating/([^/]+)", r -> {
            Store.User u = user(r);
            JsonObject p = product(r.g(1));
            int rate = Json.num(r.body, "rating", Json.num(r.body, "rate", Json.num(r.body, "value", 0)));
            u.ratings.put(p.get("id").getAsInt(), rate);
            u.readed.put(p.get("id").getAsInt(), rate);
            return new Raw(204, "application/json", new byte[0]);
        });
        on("DELETE", "web/api/v1/ratings", r -> {
            Store.User u = user(r);
            JsonElement ids = r.body.get("ids") != null ? r.body.get("ids") : r.body.get("productIds");
            if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) {
                u.ratings.remove(e.getAsInt());
                u.readed.remove(e.getAsInt());
            }
            String one = Json.str(r.body, "productId") != null ? Json.str(r.body, "productId") : Json.str(r.body, "id");
            if (one != null) {
                u.ratings.remove(Integer.parseInt(one));
                u.readed.remove(Integer.parseInt(one));
            }
            return new Raw(204, "application/json", new byte[0]);
        });
        on("GET", "web/api/v2/categories", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.categories.values()) {
                if (!"true".equals(String.valueOf(r.q("fullCatalog"))) && r.q("fullCatalog") != null && store.depth(c) > 1) continue;
                out.add(res("category", c.get("id"), obj("ancestorID", c.get("parentId").isJsonNull() ? 0 : c.get("parentId").getAsInt(), "level", store.depth(c),
                        "position", c.get("id"), "slug", c.get("code"), "title", c.get("name"))));
            }
            return document(out, null);
        });
        on("GET", "web/api/v1/products/info/([^/]+)", r -> productCard(product(r.g(1)), r.qi("cityID", 1)));
        on("GET", "web/api/v1/bk/products/info/([^/]+)", r -> productCard(product(r.g(1)), r.qi("cityID", 1)));
        on("GET", "web/api/v2/recommend/user", r -> {
            List<String> viewed = r.query.getOrDefault("viewedProductIds", List.of());
            Store.User u = userOrNull(r);
            List<JsonObject> ps = store.findProducts(null, null, "popular", null);
            ps.removeIf(p -> viewed.contains(p.get("id").getAsString()) || u != null && u.readed.containsKey(p.get("id").getAsInt()));
            return document(platformList(page(ps, 1, r.qi("products[per-page]", 25))), null);
        });
        on("GET", "web/api/v2/recommend/product/([^/]+)", r -> {
            JsonObject p = product(r.g(1));
            List<JsonObject> ps = new ArrayList<>();
            for (JsonObject x : store.products.values()) {
                if (x == p) continue;
                boolean sameAuthor = false;
                for (JsonElement a : x.getAsJsonArray("authorIds")) for (JsonElement b : p.getAsJsonArray("authorIds")) sameAuthor |= a.getAsInt() == b.getAsInt();
                if (sameAuthor || x.get("categoryId").getAsInt() == p.get("categoryId").getAsInt()) ps.add(x);
            }
            return document(platformList(page(ps, 1, r.qi("products[per-page]", 25))), null);
        });
        on("GET", "web/api/v2/auth/user/notifications", r -> document(notificationGroups(user(r), r.q("group"), r.qi("data[page]", 1)), null));
        on("GET", "web/api/v2/auth/user/notifications/count", r -> {
            Store.User u = user(r);
            return document(res("unreadNotificationCount", u.id, obj("count", unread(u), "unreadCount", unread(u))), null);
        });
        on("PATCH", "web/api/v2/auth/user/notifications/list", r -> {
            Store.User u = user(r);
            List<String> ids = new ArrayList<>();
            JsonElement d = Json.at(r.body, "data.notifications_ids");
            if (d != null && d.isJsonArray()) for (JsonElement e : d.getAsJsonArray()) ids.add(e.getAsString());
            String status = Json.str(r.body, "data.status");
            for (JsonObject n : u.notifications) if (ids.contains(n.get("id").getAsString())) n.addProperty("read", status == null || !status.contains("unread"));
            return document(obj("value", true), null);
        });
        on("PATCH", "v2/auth/user/notifications", r -> {
            Store.User u = user(r);
            String group = Json.str(r.body, "group") != null ? Json.str(r.body, "group") : r.q("group");
            for (JsonObject n : u.notifications) if (group == null || group.equals(Json.str(n, "group"))) n.addProperty("read", true);
            return document(obj("value", true), null);
        });
        on("GET", "web/api/v2/search/popular-search-phrases", r -> {
            List<JsonObject> ph = new ArrayList<>();
            int i = 1;
            for (JsonElement e : store.list("popularPhrases")) ph.add(res("popularSearchPhrase", i++, obj("phraseText", e.getAsString())));
            return document(many(res("popularSearchPhraseResult", "popular", obj()), "phrases", ph), null);
        });
        on("GET", "web/api/v2/search/search-phrase-suggests", r -> {
            String phrase = r.q("phrase");
            JsonObject s = res("searchPhraseSuggestResult", phrase, obj());
            List<JsonObject> texts = new ArrayList<>(), authorsOut = new ArrayList<>(), pubs = new ArrayList<>(), ser = new ArrayList<>();
            for (JsonElement e : store.list("popularPhrases")) if (Store.matches(e.getAsString(), phrase)) texts.add(res("searchPhraseSuggest", e.getAsString(), obj("plainPhrase", e.getAsString(), "template", e.getAsString())));
            for (JsonObject a : store.authors.values()) if (Store.matches(a.get("name").getAsString(), phrase)) authorsOut.add(res("searchFoundAuthor", a.get("id"), obj("title", a.get("name"), "fullName", a.get("name"), "url", "/author/" + a.get("code").getAsString(), "slug", a.get("code"))));
            for (JsonObject p : store.publishers.values()) if (Store.matches(p.get("name").getAsString(), phrase)) pubs.add(res("searchFoundPublisher", p.get("id"), obj("title", p.get("name"), "url", "/publisher/" + p.get("code").getAsString(), "slug", p.get("code"))));
            for (JsonObject x : store.series.values()) if (Store.matches(x.get("name").getAsString(), phrase)) ser.add(res("searchFoundPublisherSeries", x.get("id"), obj("title", x.get("name"), "url", "/series/" + x.get("code").getAsString(), "slug", x.get("code"))));
            many(s, "suggests", texts);
            many(s, "authors", authorsOut);
            many(s, "publishers", pubs);
            many(s, "publisherSeries", ser);
            many(s, "bookCycles", List.of());
            many(s, "categories", List.of());
            many(s, "products", platformList(page(store.findProducts(phrase, null, null, null), 1, r.qi("products[per-page]", 5))));
            return document(s, null);
        });
        on("GET", "web/api/v1/page-constructor/page", r -> {
            // Without a path: the top pages of the project; levelLimit counts the levels of pages answered (null: all).
            boolean onlyPublished = !"withNonPublished".equals(r.q("publicationStrategy"));
            int limit = r.qi("levelLimit", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("constructorPages")) {
                JsonObject pg = e.getAsJsonObject();
                if (pg.get("project").getAsInt() != r.qi("project", 0) || !published(pg, onlyPublished)) continue;
                if (r.q("path") == null ? pg.has("parentId") : !trimSlashes(r.q("path")).equals(trimSlashes(Json.str(pg, "path")))) continue;
                out.add(constructorPage(pg, limit > 0 ? limit - 1 : -1, true, onlyPublished));
            }
            return paged(out, r.qi("page", 1), r.qi("per-page", 0));
        });
        on("GET", "web/api/v1/page-constructor/articles", r -> {
            List<JsonObject> as = new ArrayList<>();
            for (JsonElement e : store.list("articles")) if (e.getAsJsonObject().get("project").getAsInt() == r.qi("project", 0)) as.add(e.getAsJsonObject());
            as.sort((a, b) -> Integer.compare(a.get("priority").getAsInt(), b.get("priority").getAsInt()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : as) out.add(articleRes(a, true));
            return paged(out, r.qi("page", 1), r.qi("per-page", 0));
        });
        on("GET", "web/api/v1/page-constructor/promotions", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("promos")) {
                JsonObject p = e.getAsJsonObject();
                if (activeNow(p) && Json.num(p, "project", 0) == r.qi("project", 0)) out.add(platformPromotion(p, true));
            }
            if ("asc".equals(r.q("direction"))) java.util.Collections.reverse(out);
            return paged(out, r.qi("page", 1), r.qi("per-page", 10));
        });
        on("GET", "web/api/v1/products/other-editions/([^/]+)", r -> {
            JsonObject p = product(r.g(1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : store.products.values()) {
                if (x == p) continue;
                if (x.get("name").getAsString().equalsIgnoreCase(p.get("name").getAsString()) || x.getAsJsonArray("authorIds").equals(p.getAsJsonArray("authorIds")) && p.getAsJsonArray("authorIds").size() > 0) out.add(platformProduct(x, "otherEditionsProduct"));
            }
            return document(out, null);
        });
        on("GET", "web/api/v1/products/publisher/([^/]+)", r -> {
            for (JsonObject p : store.publishers.values()) if (p.get("code").getAsString().equals(r.g(1)) || p.get("id").getAsString().equals(r.g(1))) return obj("title", p.get("name"), "url", "/publisher/" + p.get("code").getAsString());
            throw new Fail(404, "Publisher not found");
        });
        on("GET", "web/api/v1/products/series/([^/]+)", r -> {
            for (JsonObject s : store.series.values()) if (s.get("code").getAsString().equals(r.g(1)) || s.get("id").getAsString().equals(r.g(1))) return obj("title", s.get("name"), "url", "/series/" + s.get("code").getAsString());
            throw new Fail(404, "Series not found");
        });
        on("GET", "web/api/v1/products/author/([^/]+)", r -> {
            for (JsonObject a : store.authors.values()) {
                if (!a.get("code").getAsString().equals(r.g(1)) && !a.get("id").getAsString().equals(r.g(1))) continue;
                return obj("title", a.get("name"), "url", "/author/" + a.get("code").getAsString(), "id", a.get("id"), "description", a.get("biography"),
                        "data", obj("id", a.get("id"), "title", a.get("name"), "description", a.get("biography")));
            }
            throw new Fail(404, "Author not found");
        });
        on("GET", "web/api/v1/categories/tree", r -> {
            JsonObject c = r.q("id") != null ? store.categories.get(r.qi("id", -1)) : r.q("slug") != null ? store.categories.get(store.categoryId(r.q("slug"))) : null;
            List<JsonObject> crumbs = new ArrayList<>();
            for (JsonObject x = c; x != null; x = x.get("parentId").isJsonNull() ? null : store.categories.get(x.get("parentId").getAsInt())) {
                crumbs.add(0, obj("id", x.get("id"), "slug", x.get("code"), "title", x.get("name")));
            }
            return obj("data", obj("children", platformTree(c == null ? null : c.get("id").getAsInt()),
                    "info", c == null ? null : obj("breadcrumbs", crumbs, "id", c.get("id"), "needFilters", true, "seoData", obj("title", c.get("name")),
                            "slug", c.get("code"), "title", c.get("name"), "type", "category", "url", "/catalog/" + c.get("code").getAsString())));
        });

        // --- address suggestions (AddressApiService) ---
        on("POST", "suggestions/api/4_1/rs/suggest/address", r -> {
            String q = Json.str(r.body, "query");
            int count = Json.num(r.body, "count", 10);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("addresses")) {
                String a = e.getAsString();
                if (!Store.matches(a.replace(",", " "), q) || out.size() >= count) continue;
                String[] parts = a.split(", ");
                out.add(obj("value", a, "unrestricted_value", "Россия, " + a, "data", obj("city", parts[0].replaceFirst("^г ", ""),
                        "street_with_type", parts.length > 1 ? parts[1] : null, "house", parts.length > 2 ? parts[2].replaceFirst("^д ", "") : null,
                        "geo_lat", null, "geo_lon", null)));
            }
            return obj("suggestions", out);
        });
    }

    private JsonArray subTree(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : store.children(c.get("id").getAsInt())) out.add(obj("id", k.get("id"), "code", k.get("code"), "name", k.get("name"), "items", subTree(k)));
        return arr(out);
    }

    private List<JsonObject> platformTree(Integer parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : store.children(parent)) out.add(obj("active", true, "children", platformTree(k.get("id").getAsInt()), "id", k.get("id"), "slug", k.get("code"), "title", k.get("name")));
        return out;
    }

    /**
     * Platform facets. Catalog ones carry "values" with a "valueType" of facetListValues or facetRangeValues;
     * search ones carry attributes typed listValues, suggestionListValues, range, bool or categories.
     */
    private List<JsonObject> platformFacets(List<JsonObject> found, Map<String, List<String>> active, boolean search) {
        JsonObject doc = facets(found, active, "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : doc.getAsJsonArray("data")) {
            JsonObject f = e.getAsJsonObject(), a = f.getAsJsonObject("attributes");
            String id = f.get("id").getAsString();
            boolean suggest = a.getAsJsonObject("settings").has("suggestionUrl") && !a.getAsJsonObject("settings").get("suggestionUrl").isJsonNull();
            JsonElement values;
            String type;
            if ("range".equals(a.get("type").getAsString())) {
                JsonObject v = a.getAsJsonArray("values").get(0).getAsJsonObject();
                values = obj("minValue", v.get("min"), "maxValue", v.get("max"), "appliedMinValue", v.get("currentMin"), "appliedMaxValue", v.get("currentMax"));
                type = "range";
            } else {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement v : a.getAsJsonArray("values")) {
                    JsonObject x = v.getAsJsonObject();
                    String slug = x.get("value").getAsString();
                    long numeric = slug.matches("\\d+") ? Long.parseLong(slug) : 1L;
                    // Catalog facets carry active/checked as 1/0, search facets as booleans.
                    list.add(obj("active", search ? x.get("active") : x.get("active").getAsBoolean() ? 1 : 0, "checked", search ? x.get("checked") : x.get("checked").getAsBoolean() ? 1 : 0,
                            "count", x.get("count"), "slug", slug, "title", x.get("name"), "value", numeric));
                }
                values = arr(list);
                type = "available".equals(id) ? "bool" : "category".equals(id) ? "categories" : suggest ? "suggestionListValues" : "listValues";
            }
            if (search) {
                out.add(obj("id", id, "type", "searchFacet", "attributes", obj("type", type, "title", a.get("name"),
                        "suggestionPlaceholder", suggest ? "Поиск" : null, "values", values)));
            } else {
                JsonObject v = values.isJsonObject() ? obj("value", values) : obj("values", values);
                v.addProperty("valueType", values.isJsonObject() ? "facetRangeValues" : "facetListValues");
                out.add(res("facetProduct", id, obj("title", a.get("name"), "type", type, "values", v, "suggestionPlaceholder", suggest ? "Поиск" : null)));
            }
        }
        return out;
    }

    /**
     * The catalog's facet of the customer city's shops (type "customerCityShops", chosen as
     * filters[customerCityShops]=shopId): a shop is active while it stocks a product the other filters find.
     * Null for a city without shops.
     */
    private JsonObject cityShopsFacet(Map<String, List<String>> active, String customerCityId) {
        JsonObject city = customerCityId == null ? null : store.city(customerCityId);
        if (city == null) return null;
        Map<String, List<String>> others = new LinkedHashMap<>(active);
        List<String> chosen = others.remove("customerCityShops");
        List<JsonObject> found = store.findProducts(null, filterString(others), null, null);
        List<JsonObject> values = new ArrayList<>();
        for (JsonObject s : store.shops.values()) {
            if (!city.get("id").getAsString().equals(s.get("cityId").getAsString())) continue;
            boolean stocks = false;
            for (JsonObject p : found) stocks |= Json.num(s.getAsJsonObject("stock"), p.get("id").getAsString(), 0) > 0;
            values.add(obj("id", s.get("id"), "title", s.get("name"), "address", s.get("address"), "latitude", s.get("latitude"),
                    "longitude", s.get("longitude"), "providerPickpointId", s.get("id"), "iconPin", null, "active", stocks ? 1 : 0,
                    "checked", chosen != null && chosen.contains(s.get("id").getAsString()) ? 1 : 0));
        }
        if (values.isEmpty()) return null;
        JsonObject v = obj("values", values, "valueType", "facetListValues");
        return res("facetProduct", "customerCityShops", obj("title", "Магазины", "type", "customerCityShops", "values", v, "suggestionPlaceholder", null));
    }

    private int level(Store.User u) {
        double spent = 0;
        for (Store.Order o : store.orders.values()) if (o.userId == u.id && !"canceled".equals(o.status)) spent += o.discounted;
        int level = 1;
        for (JsonElement e : store.list("bonusLevels")) if (spent >= e.getAsJsonObject().get("totalToLevel").getAsDouble()) level = e.getAsJsonObject().get("level").getAsInt();
        return level;
    }

    private List<JsonObject> levels(Store.User u, String type) {
        double spent = 0;
        for (Store.Order o : store.orders.values()) if (o.userId == u.id && !"canceled".equals(o.status)) spent += o.discounted;
        int current = level(u);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("bonusLevels")) {
            JsonObject l = e.getAsJsonObject();
            double to = l.get("totalToLevel").getAsDouble();
            out.add(res(type, l.get("level"), obj("level", l.get("level"), "name", l.get("name"), "totalToLevel", Json.money(to),
                    "cashBackPercent", l.get("cashBackPercent").getAsString(), "isCurrent", l.get("level").getAsInt() == current,
                    "leftToLevel", Json.money(Math.max(0, to - spent)))));
        }
        return out;
    }

    private JsonObject eventRes(JsonObject ev) {
        JsonObject r = res("meeting", ev.get("id"), obj("code", ev.get("code"), "type", ev.get("type"), "name", ev.get("name"),
                "description", ev.get("description"), "date", ev.get("date"), "dateFrom", ev.get("date"), "cityId", ev.get("cityId")));
        one(r, "shop", shopRes(store.shops.get(ev.get("shopId").getAsInt())));
        return r;
    }

    private JsonObject productCard(JsonObject p, int cityId) {
        JsonObject card = platformProduct(p, "product").getAsJsonObject("attributes");
        int id = p.get("id").getAsInt();
        card.addProperty("id", id);
        card.addProperty("availability", store.available(p) ? 1 : 0);
        card.addProperty("bonusPoints", String.valueOf(Math.round(store.price(p) * 0.03)));
        card.addProperty("bonusPrice", (int) store.price(p));
        card.addProperty("ageRestrictions", "0+");
        card.addProperty("appreciated", false);
        if (!p.get("seriesId").isJsonNull()) {
            JsonObject s = store.series.get(p.get("seriesId").getAsInt());
            card.add("series", arr(List.of(obj("slug", s.get("code"), "title", s.get("name")))));
        }
        card.add("attendedForeignAgents", new JsonArray());
        JsonObject c = store.categories.get(p.get("categoryId").getAsInt());
        List<JsonObject> crumbs = new ArrayList<>();
        for (JsonObject x = c; x != null; x = x.get("parentId").isJsonNull() ? null : store.categories.get(x.get("parentId").getAsInt())) crumbs.add(0, obj("categoryId", x.get("id"), "slug", x.get("code"), "title", x.get("name")));
        card.add("breadcrumbs", arr(crumbs));
        card.add("isbn", p.get("isbn").isJsonNull() ? new JsonArray() : arr(List.of(p.get("isbn"))));
        card.add("images", arr(List.of(picture(id).get("url"))));
        if (p.has("video")) {
            // The video is served by this backend (Mp4), its cover like the pictures (/img/).
            String name = p.getAsJsonObject("video").get("name").getAsString();
            String link = "http://127.0.0.1:" + port() + "/video/" + name + ".mp4", cover = "https://img.local/video/" + name + ".jpg";
            card.add("video", arr(List.of(obj("linkMid", link, "linkMax", link, "coverLinkMid", cover, "coverLinkMax", cover))));
        }
        card.addProperty("circulation", 3000);
        return obj("data", card);
    }

    /** A one-page PDF holding one line of text. */
    private static byte[] pdf(String text) {
        String content = "BT /F1 14 Tf 50 780 Td (" + text.replace("(", "").replace(")", "") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
