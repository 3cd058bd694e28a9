/*
 * Stand-in for the app's backend servers (not reachable from here): one incoming request of the
 * in-memory backend stub.
 */
package stub.backend;

import com.google.gson.JsonElement;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Method, path parameters, query, headers and body of a request, plus the caller's account. */
final class Call {

    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, List<String>> query;
    final Map<String, List<String>> headers;
    final byte[] body;
    final String contentType;
    private final Store store;

    Call(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body,
            Store store) {
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.body = body;
        this.store = store;
        String type = header("Content-Type");
        this.contentType = type == null ? "" : type;
    }

    String param(String name) {
        return params.get(name);
    }

    int intParam(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            throw new HttpFailure(404, "Не найдено: " + params.get(name));
        }
    }

    String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> queryAll(String name) {
        List<String> values = query.get(name);
        return values == null ? Collections.emptyList() : values;
    }

    int queryInt(String name, int fallback) {
        try {
            String v = query(name);
            return v == null || v.isBlank() ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    JsonElement json() {
        if (contentType.startsWith("multipart/")) {
            return Json.parse(null);
        }
        return Json.parse(text());
    }

    /** The bearer of the "Authorization: Google <token>" header, or null when none is sent. */
    String accessToken() {
        String auth = header("Authorization");
        if (auth == null || auth.isBlank()) {
            return null;
        }
        String token = auth.trim();
        if (token.regionMatches(true, 0, "Google ", 0, 7)) {
            token = token.substring(7).trim();
        }
        return token;
    }

    /** The signed-in account; a missing or unknown token answers 401. */
    Store.User user() {
        String token = accessToken();
        Store.User user = token == null ? null : store.userByAccessToken(token);
        if (user == null) {
            throw new HttpFailure(401, "Требуется авторизация");
        }
        return user;
    }

    /** The signed-in account, or null for a guest; an unknown token still answers 401. */
    Store.User userOrNull() {
        String token = accessToken();
        if (token == null) {
            return null;
        }
        return user();
    }

    /** Offset and page size of the list calls (offset/take or page/size). */
    int offset() {
        if (query("offset") != null) {
            return Math.max(0, queryInt("offset", 0));
        }
        return Math.max(0, queryInt("page", 0)) * take();
    }

    int take() {
        int take = queryInt("take", queryInt("size", 20));
        return take <= 0 ? 20 : take;
    }

    static <T> List<T> page(List<T> items, int offset, int take) {
        if (offset >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(offset, Math.min(items.size(), offset + take)));
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return map;
        }
        String q = rawQuery.startsWith("=") ? rawQuery.substring(1) : rawQuery;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
