/*
 * Stand-in for the app's backend servers (not reachable from here): reference data and small
 * services (work regions, categories, geocoding, filters, messages, links, app rating, chat
 * info), in memory.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Everything else the jobs read: regions, categories, addresses, filters, messages, links. */
final class InfoApi {

    private final BackendStub stub;
    private final Store store;
    private final Views views;

    InfoApi(BackendStub stub) {
        this.stub = stub;
        this.store = stub.store;
        this.views = new Views(stub.store);
    }

    void register(Routes r) {
        r.get("/city-groups/available", c -> regions(c, selected(c, null)));
        r.get("/city-groups/search/by-current-user", c -> regions(c, selected(c, null)));
        r.get("/city-groups/search/by-location-with-selected", this::regionByLocation);
        r.put("/executors/ops/update-city-groups/{id}", this::saveRegions);
        r.get("/api/category/paging", this::categoriesPage);
        r.get("/api/v1/mobile/geocode-by-address", c -> addresses(c.query("address"), c.queryInt("limit", 10)));
        r.get("/api/v1/mobile/typeahead", c -> addresses(c.query("address"), c.queryInt("limit", 10)));
        r.get("/api/v1/mobile/geocode-by-id", this::addressById);
        r.get("/api/v1/mobile/geocode-by-coordinate", this::addressByCoordinate);
        r.get("/api/mobile/history/addresses", this::historyAddresses);
        r.post("/api/mobile/history/addresses", this::addHistoryAddress);
        r.get("/api/executor/actions", this::promotions);
        r.get("/api/executor/action/{id}", c -> {
            c.user();
            Store.Promotion p = store.promotions.get(c.intParam("id"));
            if (p == null) {
                throw new HttpFailure(404, "Акция не найдена");
            }
            return promotion(p, stub.baseUrl());
        });
        r.get("/api/executor/bonuses/active", c -> bonuses(c.user(), false));
        r.get("/api/executor/bonuses/completed", c -> bonuses(c.user(), true));
        r.get("/files/placeholder.png", c -> Reply.bytes(placeholder(c.queryInt("w", 48), c.queryInt("h", 48)), "image/png"));
        r.get("/api/client/directors", this::directors);
        r.get("/api/mobile/links", this::links);
        r.get("/tutorial", c -> questions("EXECUTOR"));
        r.get("/api/v2/tutorial", c -> questions(c.query("role")));
        r.post("/api/mobile/info_messages", this::readInfoMessages);
        r.post("/api/mobile/infoSheetShown", this::infoSheetShown);
        r.get("/api/callcenter", c -> Json.obj("phone", "88000000000"));
        r.get("/news", this::news);
        r.get("/api/v2/messages", c -> messages(c));
        r.get("/api/v3/messages", c -> messages(c));
        r.put("/api/messages/view", this::readMessages);
        r.get("/api/chat/user/info", this::chatInfo);
        r.get("/api/mobile-app-rating/ask-rating", c -> {
            Store.User u = c.user();
            return Json.obj("askRating", u.workedDays > 0 && u.appRating == null);
        });
        r.post("/api/mobile-app-rating/rating", c -> {
            int rating = c.queryInt("rating", 0);
            if (rating < 1 || rating > 5) {
                throw new HttpFailure(400, "Оценка от 1 до 5");
            }
            c.user().appRating = rating;
            return Json.ok();
        });
        r.patch("/api/mobile-app-rating/comment", c -> {
            Store.User u = c.user();
            u.appComment = Json.str(c.json(), "comment", "");
            stub.log("app comment from +" + u.phone + ": " + u.appComment);
            return Json.ok();
        });
        r.post("/api/v1/user-device/info", this::deviceInfo);
        r.get("/docs/offer", c -> Reply.html("<html><head><meta charset=\"utf-8\"><title>Оферта</title></head>"
                + "<body><h1>Публичная оферта</h1><p>Условия оказания услуг исполнителями.</p></body></html>"));
        r.post("/api/v1/courses/status", c -> Json.ok());
    }

    /** Whether the device lets the app use its location; the "uuid" header carries the access token. */
    private Object deviceInfo(Call c) {
        Store.User user = c.userOrNull();
        if (user == null && c.header("uuid") != null) {
            user = store.userByAccessToken(c.header("uuid"));
        }
        if (user == null) {
            throw new HttpFailure(401, "Требуется авторизация");
        }
        user.geoEnabled = Boolean.parseBoolean(Json.str(c.json(), "isGeoEnabled", "false"));
        return Json.ok();
    }

    /** The signed-in account, else the one the "uuid" header names (the app sends the account's uuid there). */
    private Store.User uuidUser(Call c) {
        Store.User user = c.userOrNull();
        if (user == null && c.header("uuid") != null) {
            user = store.user(c.header("uuid"));
        }
        if (user == null) {
            throw new HttpFailure(401, "Требуется авторизация");
        }
        return user;
    }

    // ---- news, info messages, info sheets ----

    /** The news for the role and app version the request names. */
    private Object news(Call c) {
        String role = c.query("role");
        if (role == null || role.isEmpty()) {
            throw new HttpFailure(400, "Не указана роль");
        }
        List<JsonObject> out = new ArrayList<>();
        for (Store.News n : store.news) {
            if (n.role.equalsIgnoreCase(role) && n.version.equals(c.query("version"))) {
                out.add(Json.obj("title", n.title, "description", n.description, "imageLink", "", "version", n.version));
            }
        }
        return Json.list(out);
    }

    /** Marks the info messages the body's "ids" name as read: the configuration no longer carries them to this account. */
    private Object readInfoMessages(Call c) {
        Store.User user = uuidUser(c);
        JsonElement body = c.json();
        if (!body.isJsonObject() || !body.getAsJsonObject().has("ids")) {
            throw new HttpFailure(400, "Не указаны сообщения");
        }
        for (JsonElement e : body.getAsJsonObject().getAsJsonArray("ids")) {
            if (!store.infoMessages.containsKey(e.getAsLong())) {
                throw new HttpFailure(404, "Сообщение не найдено");
            }
            user.readInfoMessages.add(e.getAsLong());
        }
        return Json.ok();
    }

    /** Records the info (referral) sheet the body's "id" names as shown to this account. */
    private Object infoSheetShown(Call c) {
        Store.User user = uuidUser(c);
        int id = Json.integer(c.json(), "id", 0);
        if (id / 2 != user.id) {
            throw new HttpFailure(404, "Сообщение не найдено");
        }
        user.shownInfoSheets.add(id);
        return Json.ok();
    }

    // ---- work regions ----

    private Set<Integer> selected(Call c, String key) {
        Store.User u = c.userOrNull();
        if (u != null) {
            return u.cityGroups;
        }
        String guest = key != null ? key : c.header("installationId");
        return guest == null ? new LinkedHashSet<>() : store.guestRegions.computeIfAbsent(guest, k -> new LinkedHashSet<>());
    }

    private Object regions(Call c, Set<Integer> selected) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Region region : store.regions.values()) {
            out.add(Json.obj("id", region.id, "name", region.name, "deleted", false,
                    "selected", selected.contains(region.id)));
        }
        return Json.obj("_embedded", Json.obj("city-groups", Json.list(out)),
                "page", Json.obj("size", out.size(), "totalElements", out.size(), "totalPages", 1, "number", 0));
    }

    private Object regionByLocation(Call c) {
        double lat = Double.parseDouble(c.query("latitude") == null ? "0" : c.query("latitude"));
        double lon = Double.parseDouble(c.query("longitude") == null ? "0" : c.query("longitude"));
        Store.Region nearest = null;
        double best = Double.MAX_VALUE;
        for (Store.Region region : store.regions.values()) {
            double d = Math.pow(region.latitude - lat, 2) + Math.pow(region.longitude - lon, 2);
            if (d < best) {
                best = d;
                nearest = region;
            }
        }
        Set<Integer> selected = new LinkedHashSet<>(selected(c, null));
        if (selected.isEmpty() && nearest != null) {
            selected.add(nearest.id);
        }
        return regions(c, selected);
    }

    private Object saveRegions(Call c) {
        String id = c.param("id");
        Store.User target = null;
        for (Store.User u : store.usersByUuid.values()) {
            if (String.valueOf(u.id).equals(id) || u.uuid.equals(id)) {
                target = u;
            }
        }
        Set<Integer> selected = target != null ? target.cityGroups
                : store.guestRegions.computeIfAbsent(id, k -> new LinkedHashSet<>());
        selected.clear();
        JsonElement body = c.json();
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                int regionId = Json.integer(e, "id", -1);
                boolean on = !e.getAsJsonObject().has("selected") || e.getAsJsonObject().get("selected").getAsBoolean();
                if (on && store.regions.containsKey(regionId)) {
                    selected.add(regionId);
                }
            }
        }
        return "OK";
    }

    private Object categoriesPage(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (Integer id : store.categories.keySet()) {
            out.add(views.category(id));
        }
        return Json.obj("results", Json.list(Call.page(out, c.offset(), c.take())));
    }

    // ---- addresses ----

    private List<JsonObject> knownAddresses() {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Project p : store.projects.values()) {
            out.add(address("p" + p.id, p.address, p.latitude, p.longitude));
        }
        for (Store.Region region : store.regions.values()) {
            out.add(address("r" + region.id, region.name, region.latitude, region.longitude));
        }
        for (Store.User u : store.usersByUuid.values()) {
            if (!u.address.isEmpty()) {
                out.add(address("u" + u.id, u.address, u.latitude, u.longitude));
            }
        }
        return out;
    }

    private static JsonObject address(String id, String text, double lat, double lon) {
        String city = text.contains(",") ? text.substring(0, text.indexOf(',')) : text;
        return Json.obj("id", id, "address", text, "systemId", id, "country", "Россия", "countryIsoCode", "RU",
                "region", city, "city", city, "latitude", lat, "longitude", lon, "isFinalAddress", text.contains(","),
                "qcGeo", 0);
    }

    private Object addresses(String query, int limit) {
        String q = query == null ? "" : query.toLowerCase().trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : knownAddresses()) {
            if (a.get("address").getAsString().toLowerCase().contains(q) && out.size() < Math.max(1, limit)) {
                out.add(a);
            }
        }
        return Json.obj("results", Json.list(out));
    }

    private Object addressById(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : knownAddresses()) {
            if (a.get("id").getAsString().equals(c.query("id"))) {
                out.add(a);
            }
        }
        return Json.obj("results", Json.list(out));
    }

    private Object addressByCoordinate(Call c) {
        double lat = Double.parseDouble(c.query("latitude") == null ? "0" : c.query("latitude"));
        double lon = Double.parseDouble(c.query("longitude") == null ? "0" : c.query("longitude"));
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject a : knownAddresses()) {
            double d = Math.pow(a.get("latitude").getAsDouble() - lat, 2) + Math.pow(a.get("longitude").getAsDouble() - lon, 2);
            if (d < bestDistance) {
                bestDistance = d;
                best = a;
            }
        }
        return Json.obj("results", best == null ? Json.arr() : Json.arr(best));
    }

    private Object historyAddresses(Call c) {
        Store.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        int id = 0;
        for (String entry : store.historyAddresses.getOrDefault(u.uuid, new ArrayList<>())) {
            JsonObject o = Json.parse(entry).getAsJsonObject();
            o.addProperty("id", ++id);
            out.add(o);
        }
        return Json.list(out);
    }

    private Object addHistoryAddress(Call c) {
        Store.User u = c.user();
        JsonElement body = c.json();
        if (!body.isJsonObject() || Json.str(body, "location", "").isBlank()) {
            throw new HttpFailure(400, "Адрес не указан");
        }
        store.historyAddresses.computeIfAbsent(u.uuid, k -> new ArrayList<>()).add(0, Json.GSON.toJson(body));
        return Json.ok();
    }

    // ---- promotions, bonuses, help ----

    private Object promotions(Call c) {
        c.user();
        String type = c.query("type");
        List<JsonObject> out = new ArrayList<>();
        for (Store.Promotion p : store.promotions.values()) {
            if (type == null || type.isEmpty() || type.equals(p.type)) {
                out.add(promotion(p, stub.baseUrl()));
            }
        }
        return Json.list(Call.page(out, WorkApi.pageStart(c), c.take()));
    }

    static JsonObject promotion(Store.Promotion p, String baseUrl) {
        return Json.obj("id", String.valueOf(p.id), "type", p.type, "title", p.title, "titleBold", p.title,
                "detailTitle", p.title, "detailText", p.detailText, "detailButton", p.button,
                "detailButtonLink", p.buttonLink, "backgroundColor", "#5B3CC4",
                "mobileImage", baseUrl + "files/placeholder.png?w=24&h=112");
    }

    /** A plain PNG of that size: the picture of a promotion, a brand or a mall, as the stand-in holds no artwork. */
    static byte[] placeholder(int width, int height) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < width * height; i++) {
            image.setRGB(i % width, i / width, 0x9C8CE6);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A bonus is completed once the executor has worked as many shifts as it asks for. */
    private Object bonuses(Store.User u, boolean completed) {
        return Json.obj("content", Json.list(bonusList(store, u, completed)));
    }

    static List<JsonObject> bonusList(Store store, Store.User u, boolean completed) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Bonus b : store.bonuses.values()) {
            int done = Math.min(u.workedDays, b.shifts);
            if ((done >= b.shifts) == completed) {
                out.add(Json.obj("id", b.id, "title", b.title, "text", b.text, "sum", b.sum,
                        "allCondition", b.shifts, "doneCondition", done, "detailTitle", b.title,
                        "detailText", b.text, "status", Json.obj("text", completed ? "Выполнен" : "Активен"),
                        "tasks", Json.arr()));
            }
        }
        return out;
    }

    private Object links(Call c) {
        List<JsonObject> block = new ArrayList<>();
        store.links.forEach((label, link) -> block.add(Json.obj("label", label, "name", label, "link", link,
                "webview", link.startsWith("https://"))));
        return Json.obj("links", Json.arr(Json.obj("block", Json.list(block))));
    }

    private Object questions(String role) {
        if (role == null || role.isEmpty()) {
            throw new HttpFailure(400, "Не указана роль");
        }
        List<JsonObject> out = new ArrayList<>();
        for (Store.Question q : store.questions) {
            if (q.role.equalsIgnoreCase(role)) {
                List<JsonObject> pages = new ArrayList<>();
                for (String page : q.pages) {
                    pages.add(Json.obj("title", q.title, "text", page, "image", ""));
                }
                out.add(Json.obj("title", q.title, "type", q.type, "event", q.type, "pages", Json.list(pages)));
            }
        }
        return Json.list(out);
    }

    // ---- people and messages ----

    private Object directors(Call c) {
        Store.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (Store.User other : store.usersByUuid.values()) {
            if ("CLIENT".equals(other.role) && other.companyId == u.companyId && u.companyId != 0) {
                out.add(Json.obj("id", other.id, "name", (other.firstName + " " + other.lastName).trim(),
                        "role", other.clientRole, "phone", other.phone));
            }
        }
        return Json.list(out);
    }

    private Object messages(Call c) {
        Store.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Activity a : store.inbox(u.uuid)) {
            String key = u.uuid + ":" + a.id;
            boolean adjusted = "CLIENT_ADJUSTED".equals(a.status);
            out.add(Json.obj("id", a.id, "dataId", a.id,
                    "title", adjusted ? "Заказчик изменил часы" : "Смена оплачена",
                    "description", adjusted ? "Проверьте часы по заданию " + a.id : "Деньги за задание " + a.id
                            + " доступны для вывода",
                    "source", "activity", "updateDate", a.endTimeWork, "messageType", "ACTIVITY_COMPLETE",
                    "reading", store.readMessages.contains(key), "data", null));
        }
        for (Store.Vacancy v : store.invitations(u.phone)) {
            Store.Project p = store.projects.get(v.projectId);
            out.add(Json.obj("id", 7000 + v.id, "dataId", v.id, "title", "Приглашение на смену",
                    "description", "Заказчик приглашает вас на смену " + v.id, "source", "vacancy", "updateDate", Json.now(),
                    "messageType", "VACANCY_SELECT", "reading", store.readMessages.contains(u.uuid + ":" + (7000 + v.id)),
                    "data", Json.obj("vacancy", Json.obj("title", p.name, "address", p.address, "startTime", v.start,
                            "endTime", v.end))));
        }
        for (Store.FiscalMessage m : store.fiscalMessages) {
            if (m.executorUuid.equals(u.uuid)) {
                out.add(Json.obj("id", m.id, "dataId", m.id, "title", m.title, "description", m.text, "source", "fns",
                        "updateDate", m.date, "messageType", "FISCAL_NOTIFICATION",
                        "reading", store.readMessages.contains(u.uuid + ":" + m.id), "data", null));
            }
        }
        return Json.list(out);
    }

    private Object readMessages(Call c) {
        Store.User u = c.user();
        JsonElement body = c.json();
        if (body.isJsonObject() && body.getAsJsonObject().has("messageIds")) {
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray("messageIds")) {
                store.readMessages.add(u.uuid + ":" + e.getAsInt());
            }
        }
        return Json.ok();
    }

    private Object chatInfo(Call c) {
        Store.User u = c.user();
        return Json.obj("server.jabber.connection.host", "127.0.0.1", "server.jabber.http.port", 0,
                "server.jabber.rpc.port", 0, "server.jabber.host", "127.0.0.1",
                "user", Json.obj("uuid", u.uuid, "firstName", u.firstName, "lastName", u.lastName,
                        "jabberName", "u" + u.id, "phone", u.phone, "email", u.email, "avatar", u.avatar,
                        "password", "", "roomName", "support-" + u.id, "status", "online",
                        "updatedDate", Json.time(Json.now()), "amountUnreadMessage", 0));
    }
}
