// Stand-in for the app's back-end servers (not the real server): JSON helpers (answer wrapper, pages, field access).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** {"status":200,"message":"success","data":data} (data left out when null). */
    static JsonObject ok(Object data) {
        return wrap(200, "success", data);
    }

    static JsonObject fail(int status, String message) {
        return wrap(status, message, null);
    }

    static JsonObject wrap(int status, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** Serialized answer, with every "{base}" replaced by the address the client used. */
    static String text(JsonElement answer, String base) {
        return GSON.toJson(answer).replace("{base}", base);
    }

    /** One page (1-based) as {records, total, size, current, pages}; pages is at least 1. */
    static JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        int size = Math.max(pageSize, 1);
        int current = Math.max(pageNum, 1);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", Math.max(1, (all.size() + size - 1) / size));
        return page;
    }

    /** String value of a field, "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Copy of o with only the given keys that o has. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject copy = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) copy.add(k, o.get(k).deepCopy());
        }
        return copy;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) a.add(e);
        return a;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (!e.isJsonNull() && e.getAsString().equals(value)) return true;
        }
        return false;
    }

    static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
