/*
 * Stand-in for the app's backend servers (not reachable from here): the route table of the
 * in-memory backend stub.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Method + path template ("/api/v4/vacancies/{id}") to handler. Paths are compared without the
 * trailing slash, doubled slashes collapsed; literal segments win over placeholders.
 */
final class Routes {

    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final String template;
        final String[] segments;
        final int placeholders;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.template = normalize(template);
            this.segments = split(this.template);
            int count = 0;
            for (String s : segments) {
                if (s.startsWith("{")) {
                    count++;
                }
            }
            this.placeholders = count;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String template, Handler handler) {
        add("GET", template, handler);
    }

    void post(String template, Handler handler) {
        add("POST", template, handler);
    }

    void put(String template, Handler handler) {
        add("PUT", template, handler);
    }

    void delete(String template, Handler handler) {
        add("DELETE", template, handler);
    }

    void patch(String template, Handler handler) {
        add("PATCH", template, handler);
    }

    void add(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
        routes.sort(Comparator.comparingInt(r -> r.placeholders));
    }

    /** Finds the handler and fills the call's path parameters; 404/405 when there is none. */
    Handler find(Call call) {
        String[] path = split(normalize(call.path));
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!matches(route, path, null)) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(call.method)) {
                matches(route, path, call.params);
                return route.handler;
            }
        }
        throw new HttpFailure(pathKnown ? 405 : 404, "Нет такого адреса: " + call.method + " " + call.path);
    }

    List<String> list() {
        List<String> out = new ArrayList<>();
        for (Route r : routes) {
            out.add(r.method + " " + r.template);
        }
        out.sort(Comparator.comparing((String s) -> s.substring(s.indexOf(' ') + 1)).thenComparing(s -> s));
        return out;
    }

    private static boolean matches(Route route, String[] path, Map<String, String> params) {
        if (route.segments.length != path.length) {
            return false;
        }
        for (int i = 0; i < path.length; i++) {
            String seg = route.segments[i];
            if (seg.startsWith("{") && seg.endsWith("}")) {
                if (path[i].isEmpty()) {
                    return false;
                }
                if (params != null) {
                    params.put(seg.substring(1, seg.length() - 1), path[i]);
                }
            } else if (!seg.equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static String[] split(String normalized) {
        return normalized.equals("/") ? new String[0] : normalized.substring(1).split("/");
    }
}
