// Stand-in for the app's backend, for local runs and tests: JSON and JSON:API document helpers.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    static JsonElement of(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), of(e.getValue()));
            return o;
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(of(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** obj("k1", v1, "k2", v2, ...) */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], of(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) of(items);
    }

    static String str(JsonObject o, String path) {
        JsonElement e = at(o, path);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String path, int def) {
        JsonElement e = at(o, path);
        try {
            return e == null || e.isJsonNull() ? def : e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String path, boolean def) {
        JsonElement e = at(o, path);
        return e == null || e.isJsonNull() ? def : e.getAsBoolean();
    }

    /** Dotted path lookup: "stage.payload.shipment". */
    static JsonElement at(JsonObject o, String path) {
        JsonElement cur = o;
        for (String p : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(p);
        }
        return cur;
    }

    static String date(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        f.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
        return f.format(d);
    }

    static String now() {
        return date(new Date());
    }

    static String plusDays(int days) {
        return date(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    // ---------- JSON:API ----------

    /**
     * A JSON:API resource: {"type","id","attributes","relationships"}. Relationship targets are
     * given as whole resources; {@link #document} moves them into "included".
     */
    static JsonObject res(String type, Object id, JsonObject attributes) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        String text = id instanceof JsonElement && ((JsonElement) id).isJsonPrimitive() ? ((JsonElement) id).getAsString() : String.valueOf(id);
        r.add("id", id == null ? JsonNull.INSTANCE : new JsonPrimitive(text));
        r.add("attributes", attributes == null ? new JsonObject() : attributes);
        return r;
    }

    static JsonObject one(JsonObject resource, String name, JsonObject target) {
        rels(resource).add(name, obj("data", target));
        return resource;
    }

    static JsonObject many(JsonObject resource, String name, List<JsonObject> targets) {
        rels(resource).add(name, obj("data", arr(targets)));
        return resource;
    }

    private static JsonObject rels(JsonObject resource) {
        if (!resource.has("relationships")) resource.add("relationships", new JsonObject());
        return resource.getAsJsonObject("relationships");
    }

    /** {"data": data, "included": [...], "meta": meta} with related resources flattened into included. */
    static JsonObject document(Object data, JsonObject meta) {
        Map<String, JsonObject> included = new LinkedHashMap<>();
        JsonElement d = of(data);
        if (d.isJsonArray()) for (JsonElement e : d.getAsJsonArray()) flatten(e.getAsJsonObject(), included, true);
        else if (d.isJsonObject()) flatten(d.getAsJsonObject(), included, true);
        JsonObject doc = new JsonObject();
        doc.add("data", d);
        if (!included.isEmpty()) doc.add("included", arr(included.values()));
        if (meta != null) doc.add("meta", meta);
        return doc;
    }

    private static void flatten(JsonObject r, Map<String, JsonObject> included, boolean primary) {
        JsonObject rels = r.getAsJsonObject("relationships");
        if (rels == null) return;
        for (Map.Entry<String, JsonElement> e : rels.entrySet()) {
            JsonObject rel = e.getValue().getAsJsonObject();
            JsonElement data = rel.get("data");
            if (data == null || data.isJsonNull()) continue;
            if (data.isJsonArray()) {
                JsonArray ids = new JsonArray();
                for (JsonElement t : data.getAsJsonArray()) ids.add(include(t.getAsJsonObject(), included));
                rel.add("data", ids);
            } else {
                rel.add("data", include(data.getAsJsonObject(), included));
            }
        }
    }

    private static JsonObject include(JsonObject target, Map<String, JsonObject> included) {
        String key = target.get("type").getAsString() + "/" + target.get("id").getAsString();
        if (!included.containsKey(key)) {
            included.put(key, target);
            flatten(target, included, false);
        }
        return obj("type", target.get("type"), "id", target.get("id"));
    }

    static JsonObject pagination(int total, int page, int perPage, int count) {
        int pages = perPage <= 0 ? 1 : Math.max(1, (total + perPage - 1) / perPage);
        return obj("pagination", obj("total", total, "count", count, "per_page", perPage, "perPage", perPage,
                "current_page", page, "currentPage", page, "total_pages", pages, "totalPages", pages));
    }

    static JsonObject errors(int status, String title, String detail) {
        return obj("errors", arr(List.of(obj("status", String.valueOf(status), "code", String.valueOf(status),
                "title", title, "detail", detail))));
    }
}
