/*
 * Stand-in for the app's backend servers (not reachable from here): JSON helpers of the
 * in-memory backend stub. Plain JDK + Gson.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Collection;

/** Small builders for the JSON bodies, shaped like the app's network DTOs. */
final class Json {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Offset of the stub's clock in answers (the app shows times in the outlet's zone). */
    static final ZoneOffset ZONE = ZoneOffset.ofHours(3);

    private Json() {
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.add((String) keyValues[i], el(keyValues[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(el(v));
        }
        return a;
    }

    static JsonArray list(Collection<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(el(v));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Enum<?>) {
            return new JsonPrimitive(((Enum<?>) v).name());
        }
        if (v instanceof OffsetDateTime) {
            return new JsonPrimitive(time((OffsetDateTime) v));
        }
        if (v instanceof Collection<?>) {
            return list((Collection<?>) v);
        }
        return GSON.toJsonTree(v);
    }

    static JsonElement parse(String text) {
        if (text == null || text.isBlank()) {
            return JsonNull.INSTANCE;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return new JsonPrimitive(text);
        }
    }

    static String time(OffsetDateTime t) {
        return t.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static OffsetDateTime now() {
        return OffsetDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS);
    }

    static String str(JsonElement e, String key, String fallback) {
        if (e == null || !e.isJsonObject()) {
            return fallback;
        }
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? fallback : v.getAsString();
    }

    static int integer(JsonElement e, String key, int fallback) {
        if (e == null || !e.isJsonObject()) {
            return fallback;
        }
        JsonElement v = e.getAsJsonObject().get(key);
        try {
            return v == null || v.isJsonNull() ? fallback : v.getAsInt();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    static double number(JsonElement e, String key, double fallback) {
        if (e == null || !e.isJsonObject()) {
            return fallback;
        }
        JsonElement v = e.getAsJsonObject().get(key);
        try {
            return v == null || v.isJsonNull() ? fallback : v.getAsDouble();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    /** The generic OK body of the app: NetworkSimpleData. */
    static JsonObject ok(String message) {
        return obj("success", true, "message", message);
    }

    static JsonObject ok() {
        return ok("");
    }
}
