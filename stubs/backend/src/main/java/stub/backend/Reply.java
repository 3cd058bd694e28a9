/*
 * Stand-in for the app's backend servers (not reachable from here): an answer of the in-memory
 * backend stub.
 */
package stub.backend;

import com.google.gson.JsonElement;
import java.util.LinkedHashMap;
import java.util.Map;

/** Status, JSON (or plain text) body and extra headers of an answer. */
final class Reply {

    final int status;
    final String body;
    final String contentType;
    final Map<String, String> headers = new LinkedHashMap<>();
    /** A binary body (a file), sent instead of body when set. */
    byte[] bytes;

    private Reply(int status, String body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, Json.GSON.toJson(body), "application/json; charset=utf-8");
    }

    static Reply text(int status, String body) {
        return new Reply(status, body, "text/plain; charset=utf-8");
    }

    static Reply bytes(byte[] bytes, String contentType) {
        Reply reply = new Reply(200, "", contentType);
        reply.bytes = bytes;
        return reply;
    }

    static Reply html(String body) {
        return new Reply(200, body, "text/html; charset=utf-8");
    }

    Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Handlers return a Reply, a JsonElement (200) or a String (200, plain text). */
    static Reply of(Object result) {
        if (result instanceof Reply) {
            return (Reply) result;
        }
        if (result instanceof String) {
            return text(200, (String) result);
        }
        return json(200, Json.el(result));
    }
}
