/*
 * Stand-in for the app's backend servers (not reachable from here): what the app calls on start
 * (configuration, profile, confirm-time period, chat token, push data, token refresh).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.UUID;

/** Configuration, combined profiles, push registration and the OAuth refresh. */
final class StartApi {

    private final BackendStub stub;
    private final Store store;
    private final Views views;

    StartApi(BackendStub stub) {
        this.stub = stub;
        this.store = stub.store;
        this.views = new Views(stub.store);
    }

    void register(Routes r) {
        r.get("/api/v1/mobile/combined-config", this::configuration);
        r.get("/env/urls", c -> Json.arr(environment("local", stub.baseUrl()),
                environment("localhost", stub.baseUrl().replace("127.0.0.1", "localhost"))));
        r.get("/api/v2/executor/combined/{uuid}", this::executorProfile);
        r.get("/api/v2/client/combined/{uuid}", this::clientProfile);
        r.get("/api/mobile/confirm-time-refresh", c -> {
            c.user();
            return Json.obj("hours", 24);
        });
        r.get("/api/eltebex/token", c -> Json.obj("token", "chat-" + c.user().uuid));
        r.post("/api/push", this::updatePush);
        r.delete("/api/notification/unsubscribe/{token}", this::unsubscribe);
        r.post("/api/mobile/token", this::refreshToken);
        r.get("/api/check-connection", c -> Json.ok());
        r.post("/v1/metrics", c -> Reply.text(200, ""));
    }

    /** An environment of the developer view: the same stand-in, reached under another host name. */
    private static JsonObject environment(String name, String url) {
        return Json.obj("name", name, "dap", url, "sdr", url, "payment", url + "payment/", "docs", url + "docs",
                "zendesk", Json.obj("clientid", "", "appid", ""));
    }

    private Object configuration(Call c) {
        JsonObject forceUpdate = Json.obj("minimumVersion", Json.arr(), "recommendedVersion", Json.arr(),
                "newVersion", Json.arr());
        JsonObject store = Json.obj("name", "Google Play", "url", "market://details?id=com.seldevex.dap.mobile");
        if (stub.forceUpdate()) {
            forceUpdate.add("minimumVersion", Json.arr(store));
        }
        if (stub.recommendedUpdate()) {
            forceUpdate.add("recommendedVersion", Json.arr(store));
        }
        Store.User user = c.userOrNull();
        String installationId = c.query("installationId");
        if (installationId == null || installationId.isBlank() || "null".equals(installationId)) {
            installationId = UUID.randomUUID().toString();
        }
        return Json.obj(
                "features", Json.list(stub.features()),
                "force_update", forceUpdate,
                // the app sends its push data (permission, token) again at each start
                "galvenor", Json.obj("ForceGalvenorInitialization", true),
                "screens", Json.arr(),
                "installationId", installationId,
                "activationShowBannerHours", 24,
                "contactPhoneHours", 24,
                "MOB_89_call_attempts", 0,
                "longTempo", "true".equals(c.query("longTempo")),
                "infoSheets", Json.arr(),
                "MOB_81_info_messages", Json.obj("texts", infoMessages(user)),
                "MOB_61_referrals_info", referralSheets(user),
                "MOB_83_permanent_vacancies", Json.obj("link", user == null || user.permanentVacanciesLink == null ? "" : user.permanentVacanciesLink),
                "quickFilters", Json.arr(),
                "categories", categories(user),
                // address search goes through this backend's geocoding (Google's Places server can't be reached)
                "DAP_11625_Geocoding", Json.obj("system", "dadata"),
                "DAP_23367_lk_banner", Json.arr(Json.obj("id", 1, "text", Store.CLIENT_BANNER_TEXT,
                        "backgroundColor", "#EEE8FF", "textColor", "#000000", "closeColor", "#000000", "inApp", true)),
                "MOB_94_stories", Json.arr(Json.obj("id", 1, "name", "first-shift", "title", "Как взять смену",
                        "image", "", "isFeatured", true, "type", "REGULAR_STORY", "pages", Json.arr(
                                Json.obj("id", 1, "title", "Выберите смену", "description", "Откройте каталог",
                                        "image", "", "duration", 5000),
                                Json.obj("id", 2, "title", "Нажмите «Взять»", "description", "Смена появится в заданиях",
                                        "image", "", "duration", 5000)))));
    }

    /** The info messages an account has not read yet (a guest gets them all). */
    private JsonArray infoMessages(Store.User user) {
        JsonArray out = new JsonArray();
        for (Store.InfoMessage m : store.infoMessages.values()) {
            if ((user == null || !user.readInfoMessages.contains(m.id)) && (m.phone == null || user != null && m.phone.equals(user.phone))) {
                out.add(Json.obj("id", m.id, "name", m.name, "title", m.title, "description", m.description,
                        "buttonText", m.buttonText, "link", m.link));
            }
        }
        return out;
    }

    /**
     * The referral sheets an executor has not been shown: the invitation after the phone is confirmed
     * (sheet id = 2 * account id) and, once a shift is worked, the one after the first finished shift (+1).
     */
    private JsonObject referralSheets(Store.User user) {
        JsonObject out = new JsonObject();
        if (user == null || !"EXECUTOR".equals(user.role) || user.referralDisabled || !user.referralSheets) {
            return out;
        }
        int confirmed = user.id * 2;
        if (!user.shownInfoSheets.contains(confirmed)) {
            out.add("referral_phone_confirmed", Json.obj("id", confirmed, "referralSumm", ProfileApi.REFERRAL_BONUS));
        }
        if (user.workedDays > 0 && !user.shownInfoSheets.contains(confirmed + 1)) {
            out.add("referral_finish_first_vacancy", Json.obj("id", confirmed + 1, "referralSumm", ProfileApi.REFERRAL_BONUS));
        }
        return out;
    }

    /** The work categories, with the signed-in executor's own marked as selected. */
    private JsonArray categories(Store.User user) {
        JsonArray out = new JsonArray();
        for (Store.Category cat : store.categories.values()) {
            boolean mine = user != null && user.categories.contains(cat.id);
            out.add(Json.obj("id", cat.id, "category", views.category(cat.id), "approved", mine,
                    "wasViewed", mine, "selected", mine, "userSelected", mine));
        }
        return out;
    }

    private Store.User ownProfile(Call c, String role) {
        Store.User caller = c.user();
        Store.User user = store.user(c.param("uuid"));
        if (user == null || !role.equals(user.role)) {
            throw new HttpFailure(404, "Пользователь не найден");
        }
        if (!user.uuid.equals(caller.uuid)) {
            throw new HttpFailure(403, "Нет доступа");
        }
        return user;
    }

    private Object executorProfile(Call c) {
        Store.User user = ownProfile(c, "EXECUTOR");
        return views.executor(user, true);
    }

    private Object clientProfile(Call c) {
        Store.User user = ownProfile(c, "CLIENT");
        return views.client(user);
    }

    private Object updatePush(Call c) {
        Store.User user = c.userOrNull();
        if (user == null && c.header("uuid") != null) {
            user = store.user(c.header("uuid"));
        }
        JsonElement body = c.json();
        if (user != null) {
            user.pushAllowed = !body.isJsonObject() || !body.getAsJsonObject().has("pushAllowed")
                    || body.getAsJsonObject().get("pushAllowed").getAsBoolean();
            user.pushToken = Json.str(body, "pushToken", user.pushToken);
            stub.log("push data of +" + user.phone + ": pushAllowed " + user.pushAllowed + ", token " + user.pushToken);
        }
        return Json.ok();
    }

    private Object unsubscribe(Call c) {
        String token = c.param("token");
        for (Store.User u : store.usersByUuid.values()) {
            if (token.equals(u.pushToken)) {
                u.pushToken = null;
            }
        }
        return Json.ok();
    }

    /** New tokens go out in the headers access_token / refresh_token; a spent or unknown one is 400. */
    private Object refreshToken(Call c) {
        String refresh = c.query("refresh_token");
        String[] tokens = refresh == null ? null : store.refresh(refresh);
        if (tokens == null) {
            throw new HttpFailure(400, "Сессия истекла, войдите снова");
        }
        return Reply.json(200, Json.ok()).header("access_token", tokens[0]).header("refresh_token", tokens[1]);
    }
}
