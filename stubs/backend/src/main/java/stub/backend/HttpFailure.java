/*
 * Stand-in for the app's backend servers (not reachable from here): an error answer of the
 * in-memory backend stub.
 */
package stub.backend;

import com.google.gson.JsonObject;

/** Ends a request with an HTTP error and a body shaped like the app's NetworkErrorResponse. */
final class HttpFailure extends RuntimeException {

    final int status;
    final JsonObject extra;

    HttpFailure(int status, String message) {
        this(status, message, null);
    }

    HttpFailure(int status, String message, JsonObject extra) {
        super(message);
        this.status = status;
        this.extra = extra;
    }

    JsonObject body(String path) {
        JsonObject body = Json.obj(
                "message", getMessage(),
                "title", "",
                "errorMessage", getMessage(),
                "status", status,
                "error", reason(status),
                "path", path);
        if (extra != null) {
            extra.entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
        }
        return body;
    }

    static String reason(int status) {
        switch (status) {
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 402: return "Payment Required";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 409: return "Conflict";
            case 422: return "Unprocessable Entity";
            case 429: return "Too Many Requests";
            case 503: return "Service Unavailable";
            default: return status >= 500 ? "Internal Server Error" : "Error";
        }
    }
}
