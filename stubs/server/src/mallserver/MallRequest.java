/*
 * Stand-in for the backend's reading of a request (part of the mall server stand-in, see MallServer).
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One posted request bean, {name, id, token, timestamp, nonce, paramters:[...]}, read without regard to the
 * case of its keys (the notice beans send "Paramters").
 */
public class MallRequest {
    private final JsonObject body;

    public MallRequest(JsonObject body) {
        this.body = body;
    }

    /** The operation, e.g. "LOGIN"; "" when missing. */
    public String name() {
        return string(body, "name");
    }

    /** The user id, 0 when missing. */
    public long id() {
        JsonElement id = get(body, "id");
        try {
            return id == null ? 0 : id.getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public String token() {
        return string(body, "token");
    }

    /** The paramters list, empty when missing. */
    public JsonArray params() {
        JsonElement params = get(body, "paramters");
        return params != null && params.isJsonArray() ? params.getAsJsonArray() : new JsonArray();
    }

    /** The i-th parameter as text ("" when missing or null). */
    public String param(int i) {
        JsonArray params = params();
        if (i >= params.size() || !params.get(i).isJsonPrimitive()) {
            return "";
        }
        return params.get(i).getAsString();
    }

    /** The i-th parameter as an object (empty when missing), read with {@link #string(JsonObject, String)}. */
    public JsonObject item(int i) {
        JsonArray params = params();
        if (i >= params.size() || !params.get(i).isJsonObject()) {
            return new JsonObject();
        }
        return params.get(i).getAsJsonObject();
    }

    /** The member of the object whose key equals the given key in any case, or null. */
    public static JsonElement get(JsonObject object, String key) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key) && !entry.getValue().isJsonNull()) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** The member as trimmed text, "" when missing or null. */
    public static String string(JsonObject object, String key) {
        JsonElement value = get(object, key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString().trim();
    }
}
