/*
 * Stand-in for the app's backend servers (not reachable from here): the executor's marketplace,
 * offers, taking shifts and doing them (start, finish, cancel, confirm, rate), in memory.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Offers, vacancies, tasks and work-activity endpoints. */
final class WorkApi {

    /** "Nearby" on the home tab and in the quick filter: within 5 km. */
    private static final int NEARBY_METERS = 5000;
    private static final Set<String> ACTIVE = Set.of("WORK_PENDING", "WORK_ACTIVE");
    private static final Set<String> DONE = Set.of("WORK_COMPLETE", "CLIENT_ADJUSTED", "WORKER_DISPUTED",
            "FUNDS_AVAILABLE", "WORK_ACCEPTED", "PAID");

    private final BackendStub stub;
    private final Store store;
    private final Views views;

    WorkApi(BackendStub stub) {
        this.stub = stub;
        this.store = stub.store;
        this.views = new Views(stub.store);
    }

    void register(Routes r) {
        // marketplace and offers
        r.post("/api/executor/main", this::main);
        r.get("/api/activities/nearest", c -> activities(c, ACTIVE));
        r.get("/api/activities/cancelled", c -> activities(c, Set.of("WORK_CANCELED")));
        r.get("/api/v3/activities/completed", c -> activities(c, DONE));
        r.get("/api/v4/vacancies/{id}", c -> views.vacancy(store.vacancy(c.intParam("id")), c.userOrNull()));
        r.get("/api/v3/vacancies/{id}", c -> views.vacancy(store.vacancy(c.intParam("id")), c.userOrNull()));
        r.get("/api/v2/vacancies/{id}", c -> views.vacancy(store.vacancy(c.intParam("id")), c.userOrNull()));
        r.get("/api/vacancies/combo/{id}", this::combo);
        r.post("/api/marketplace/vacancies", this::offers);
        r.post("/api/v3/marketplace/vacancies", this::offers);
        r.post("/api/marketplace/vacancies/seen", this::seenOffers);
        r.get("/api/marketplace/time/filters", c -> timeFilters());
        r.post("/api/marketplace/combined-filters", this::combinedFilters);
        r.get("/api/v1/mall/available/by-region", this::malls);
        r.post("/api/marketplace/filter/deeplink", this::deeplinkOffers);
        r.post("/api/marketplace/favorite", c -> favorite(c, true));
        r.delete("/api/marketplace/favorite", c -> favorite(c, false));
        r.get("/api/v2/mobile/executor/vacancies/{vacancyId}", this::suggested);
        // categories of the executor
        r.get("/api/category/items", c -> categories());
        r.get("/api/category/executor", this::userCategories);
        r.post("/api/category/executor", this::addUserCategories);
        // invitations (legacy vacancy flow)
        r.put("/api/vacancies/select/{vacancyId}", c -> take(c.user(), c.intParam("vacancyId")));
        r.put("/api/vacancies/approve/{vacancyId}", c -> take(c.user(), c.intParam("vacancyId")));
        r.put("/api/vacancies/reject/{vacancyId}", this::reject);
        // taking shifts
        r.post("/api/mobile/executor/vacancies/{id}", c -> take(c.user(), c.intParam("id")));
        r.post("/api/mobile/executor/combo/accept", this::acceptShifts);
        r.post("/api/mobile/executor/combo/cancel", this::cancelShifts);
        // doing the work
        r.put("/api/activity/start/{workActivityId}", c -> start(c));
        r.put("/api/v2/activity/start/{workActivityId}", c -> start(c));
        r.put("/api/v2/activity/end/{workActivityId}", c -> end(c));
        r.put("/api/v3/activity/end/{workActivityId}", c -> end(c));
        r.put("/api/activity/cancel/{workActivityId}", this::cancel);
        r.put("/api/activity/continue/{activityId}", this::continueWork);
        r.post("/api/executor/cancel-reason", this::cancelReason);
        r.put("/api/v2/activity/deny/{workActivityId}", this::protest);
        r.put("/api/v3/activity/accept/{workActivityId}", this::acceptHours);
        r.post("/api/activity/{workflowId}/{step}", this::uploadPhoto);
        r.get("/api/admin/activities/links/{workActivityId}", this::images);
        r.get("/api/v3/activity/{activityId}", c -> views.activity(own(c, "activityId")));
        r.get("/api/v4/activity/{activityId}", c -> views.activity(own(c, "activityId")));
        r.get("/api/v3/activity/nearest", this::nearest);
        r.post("/api/rating/client/{dataId}", c -> rateClient(c, false));
        r.post("/api/v2/rating/client/{dataId}", c -> rateClient(c, true));
        r.get("/api/rating/check/activity/{activityId}", this::checkRating);
        r.post("/api/activity/{activityId}/scan-qr-mark", this::scanQr);
        r.post("/api/v2/address/city/group/by/address", this::regionByAddress);
        r.post("/api/marketplace/permanent-vacancies", this::permanentVacancies);
        r.post("/api/marketplace/permanent-vacancies/{vacancyId}", this::permanentVacancy);
        r.post("/api/marketplace/permanent-vacancies/{vacancyId}/respond", this::respond);
        r.post("/api/v1/qr/info", this::qrInfo);
        r.post("/api/v1/qr/activity/start", c -> qrStartStop(c, true));
        r.post("/api/v1/qr/activity/stop", c -> qrStartStop(c, false));
        r.post("/api/executor/overbooking", c -> Json.ok());
    }

    // ---- lists ----

    private List<Store.Vacancy> openVacancies(Store.User u) {
        List<Store.Vacancy> out = new ArrayList<>();
        for (Store.Vacancy v : store.vacancies.values()) {
            if (!v.deleted && v.start.isAfter(Json.now()) && store.takenPlaces(v.id) < v.places
                    && (u == null || store.activityOf(u.uuid, v.id) == null)) {
                out.add(v);
            }
        }
        out.sort((a, b) -> a.start.compareTo(b.start));
        return out;
    }

    private Object main(Call c) {
        Store.User u = c.userOrNull();
        JsonArray nearby = new JsonArray();
        JsonArray recommended = new JsonArray();
        JsonElement from = c.json().isJsonObject() ? c.json().getAsJsonObject().get("distanceFrom") : null;
        double lat = Json.number(from, "latitude", u == null ? 0 : u.latitude);
        double lon = Json.number(from, "longitude", u == null ? 0 : u.longitude);
        for (Store.Vacancy v : openVacancies(u)) {
            Store.Project p = store.project(v.projectId);
            JsonObject item = Json.obj("id", v.id, "timeStart", v.start, "timeEnd", v.end,
                    "brandName", store.companies.get(p.companyId).name, "brandImage", "", "address", p.address,
                    "categoryName", store.categories.get(p.categoryId).name, "cost", views.costForAllDay(v),
                    "allHours", (int) Math.round(views.hours(v)));
            if (views.distance(lat, lon, p.latitude, p.longitude) <= NEARBY_METERS) {
                nearby.add(item);
            }
            if (u != null && u.categories.contains(p.categoryId)) {
                recommended.add(item);
            }
        }
        JsonObject filters = filters(c.json().isJsonObject() ? Json.integer(c.json(), "cityGroupId", 0) : 0, true);
        // the promotions and bonuses the executor's own lists (/api/executor/actions, bonuses/active) hold
        List<JsonObject> actions = new ArrayList<>();
        for (Store.Promotion p : store.promotions.values()) {
            if ("active".equals(p.type)) {
                actions.add(InfoApi.promotion(p, stub.baseUrl()));
            }
        }
        return Json.obj("filters", filters, "recommenderOffers", recommended, "nearbyOffers", nearby,
                "actions", Json.list(actions),
                "bonuses", Json.list(u == null ? List.of() : InfoApi.bonusList(store, u, false)));
    }

    /** The filter lists of a region: categories, brands and malls that have open shifts there. */
    private JsonObject filters(int cityGroupId, boolean shortList) {
        Set<Integer> categories = new java.util.LinkedHashSet<>();
        Set<Integer> brands = new java.util.LinkedHashSet<>();
        Set<Integer> malls = new java.util.LinkedHashSet<>();
        for (Store.Vacancy v : openVacancies(null)) {
            Store.Project p = store.project(v.projectId);
            if (cityGroupId == 0 || p.regionId == cityGroupId) {
                categories.add(p.categoryId);
                brands.add(p.companyId);
                if (p.mallId != 0) {
                    malls.add(p.mallId);
                }
            }
        }
        JsonArray cats = new JsonArray();
        for (int id : categories) {
            Store.Category cat = store.categories.get(id);
            cats.add(Json.obj("id", cat.id, "name", cat.name, "description", cat.description, "icon", "",
                    "priority", cat.id, "showInShortList", shortList));
        }
        JsonArray brandList = new JsonArray();
        for (int id : brands) {
            Store.Company co = store.companies.get(id);
            brandList.add(Json.obj("id", co.id, "name", co.name, "icon", stub.baseUrl() + "files/placeholder.png?w=48&h=24", "mainIcon", "", "priority", co.id,
                    "showInShortList", shortList));
        }
        JsonArray mallList = new JsonArray();
        for (int id : malls) {
            mallList.add(mall(store.malls.get(id), shortList));
        }
        JsonObject time = timeFilters();
        return Json.obj("quickFilters", Json.arr(
                        Json.obj("id", "isForYou", "name", "Для вас", "mainName", "Для вас", "order", 1),
                        Json.obj("id", "isFavorite", "name", "Избранное", "mainName", "Избранное", "order", 2)),
                "metaBrandFilters", brandList, "metaCategoryFilters", cats, "mallFilters", mallList,
                "timeDurationFilters", time.get("timeDurationFilters"),
                "timeStartFilters", time.get("timeStartFilters"), "exclusionFilters", Json.arr());
    }

    private JsonObject mall(Store.Mall m, boolean shortList) {
        return Json.obj("id", m.id, "name", m.name, "mainIcon", stub.baseUrl() + "files/placeholder.png?w=48&h=24", "address", m.address, "priority", m.id,
                "showInShortList", shortList);
    }

    private Object combinedFilters(Call c) {
        c.userOrNull();
        return filters(Json.integer(c.json(), "cityGroupId", 0), true);
    }

    private Object malls(Call c) {
        c.userOrNull();
        int region = c.queryInt("cityGroupId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (Store.Mall m : store.malls.values()) {
            if (region == 0 || m.regionId == region) {
                out.add(mall(m, true));
            }
        }
        return Json.obj("content", Json.list(Call.page(out, c.offset(), c.take())));
    }

    /** Start windows (morning, day, evening) of today and durations in minutes. */
    private static JsonObject timeFilters() {
        OffsetDateTime day = Json.now().withHour(0).withMinute(0).withSecond(0).withNano(0);
        return Json.obj(
                "timeDurationFilters", Json.arr(Json.obj("from", 0, "to", 240), Json.obj("from", 240, "to", 480),
                        Json.obj("from", 480, "to", 1440)),
                "timeStartFilters", Json.arr(
                        Json.obj("from", Json.time(day.withHour(6)), "to", Json.time(day.withHour(12))),
                        Json.obj("from", Json.time(day.withHour(12)), "to", Json.time(day.withHour(17))),
                        Json.obj("from", Json.time(day.withHour(17)), "to", Json.time(day.withHour(23)))));
    }

    /** A shift with the other open shifts of its project to pick from (itself first), paged. */
    private Object combo(Call c) {
        Store.User u = c.userOrNull();
        Store.Vacancy v = store.vacancy(c.intParam("id"));
        List<Store.Vacancy> shifts = new ArrayList<>();
        shifts.add(v);
        for (Store.Vacancy other : openVacancies(u)) {
            if (other.projectId == v.projectId && other.id != v.id) {
                shifts.add(other);
            }
        }
        JsonArray page = new JsonArray();
        for (Store.Vacancy s : Call.page(shifts, pageStart(c), c.take())) {
            double all = views.costForAllDay(s);
            page.add(Json.obj("id", s.id, "timeStart", s.start, "timeEnd", s.end, "salaryOfExecutor", all,
                    "costForAllDay", all, "allHours", (int) Math.round(views.hours(s))));
        }
        JsonObject out = views.vacancy(v, u);
        out.add("shifts", page);
        return out;
    }

    private Object activities(Call c, Set<String> statuses) {
        Store.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Activity a : store.activitiesOf(u.uuid)) {
            if (statuses.contains(a.status)) {
                out.add(views.activity(a));
            }
        }
        return Json.list(Call.page(out, pageStart(c), c.take()));
    }

    private static Set<Integer> ints(JsonElement filters, String key) {
        Set<Integer> out = new HashSet<>();
        if (filters != null && filters.isJsonObject() && filters.getAsJsonObject().has(key)
                && filters.getAsJsonObject().get(key).isJsonArray()) {
            filters.getAsJsonObject().getAsJsonArray(key).forEach(e -> out.add(e.getAsInt()));
        }
        return out;
    }

    private static Set<String> strings(JsonElement filters, String key) {
        Set<String> out = new HashSet<>();
        if (filters != null && filters.isJsonObject() && filters.getAsJsonObject().has(key)
                && filters.getAsJsonObject().get(key).isJsonArray()) {
            filters.getAsJsonObject().getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    private static OffsetDateTime time(JsonElement e, String key) {
        String s = Json.str(e, key, null);
        try {
            return s == null ? null : java.time.ZonedDateTime.parse(s).toOffsetDateTime();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private static JsonArray array(JsonElement filters, String key) {
        return filters != null && filters.isJsonObject() && filters.getAsJsonObject().has(key)
                && filters.getAsJsonObject().get(key).isJsonArray()
                ? filters.getAsJsonObject().getAsJsonArray(key) : new JsonArray();
    }

    /** Whether the shift's start time of day lies in one of the windows (none sent: any). */
    private static boolean startsIn(Store.Vacancy v, JsonArray windows) {
        if (windows.size() == 0) {
            return true;
        }
        java.time.LocalTime start = v.start.atZoneSameInstant(Json.ZONE).toLocalTime();
        for (JsonElement w : windows) {
            OffsetDateTime from = time(w, "from");
            OffsetDateTime to = time(w, "to");
            if ((from == null || !start.isBefore(from.atZoneSameInstant(Json.ZONE).toLocalTime()))
                    && (to == null || start.isBefore(to.atZoneSameInstant(Json.ZONE).toLocalTime()))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the shift's length in minutes lies in one of the ranges (none sent: any). */
    private boolean lastsIn(Store.Vacancy v, JsonArray ranges) {
        if (ranges.size() == 0) {
            return true;
        }
        double hours = views.hours(v) * 60;
        for (JsonElement r : ranges) {
            if (hours > Json.integer(r, "from", 0) && hours <= Json.integer(r, "to", Integer.MAX_VALUE)) {
                return true;
            }
        }
        return false;
    }

    private List<Store.Vacancy> filtered(JsonElement body, Store.User u) {
        JsonElement filters = body != null && body.isJsonObject() && body.getAsJsonObject().has("filters")
                ? body.getAsJsonObject().get("filters") : body;
        // the executor's categories and the ones picked in the filters both narrow (likewise brands)
        Set<Integer> categories = ints(filters, "categories");
        Set<Integer> metaCategories = ints(filters, "metaCategories");
        Set<Integer> cityGroups = ints(filters, "cityGroups");
        Set<Integer> brands = ints(filters, "brands");
        Set<Integer> metaBrands = ints(filters, "metaBrands");
        Set<Integer> malls = ints(filters, "malls");
        Set<Integer> ids = ints(filters, "ids");
        Set<String> quick = strings(filters, "quickFilters");
        OffsetDateTime from = time(filters, "timeStart");
        OffsetDateTime to = time(filters, "timeEnd");
        JsonElement point = filters != null && filters.isJsonObject() ? filters.getAsJsonObject().get("distanceFrom") : null;
        int maxDistance = Json.integer(filters, "maxDistance", quick.contains("isNearby") ? NEARBY_METERS : 0);
        double lat = Json.number(point, "latitude", u == null ? 0 : u.latitude);
        double lon = Json.number(point, "longitude", u == null ? 0 : u.longitude);
        List<Store.Vacancy> out = new ArrayList<>();
        for (Store.Vacancy v : openVacancies(u)) {
            Store.Project p = store.project(v.projectId);
            if ((categories.isEmpty() || categories.contains(p.categoryId))
                    && (metaCategories.isEmpty() || metaCategories.contains(p.categoryId))
                    && (cityGroups.isEmpty() || cityGroups.contains(p.regionId))
                    && (brands.isEmpty() || brands.contains(p.companyId))
                    && (metaBrands.isEmpty() || metaBrands.contains(p.companyId))
                    && (malls.isEmpty() || malls.contains(p.mallId))
                    && (ids.isEmpty() || ids.contains(v.id))
                    && (!quick.contains("isFavorite") || (u != null && u.favoriteProjects.contains(p.id)))
                    && (!quick.contains("isForYou") || (u != null && u.categories.contains(p.categoryId)
                            && !cancelledBy(u, v)))
                    && (from == null || !v.start.isBefore(from)) && (to == null || v.start.isBefore(to))
                    && startsIn(v, array(filters, "timeStartFilters"))
                    && lastsIn(v, array(filters, "timeDurationFilters"))
                    && (maxDistance <= 0 || views.distance(lat, lon, p.latitude, p.longitude) <= maxDistance)) {
                out.add(v);
            }
        }
        return out;
    }

    /** Whether the executor took the shift and cancelled it: it is not recommended to them again. */
    private boolean cancelledBy(Store.User u, Store.Vacancy v) {
        for (Store.Activity a : store.activities.values()) {
            if (a.vacancyId == v.id && a.executorUuid.equals(u.uuid) && "WORK_CANCELED".equals(a.status)
                    && a.cancelledByExecutor) {
                return true;
            }
        }
        return false;
    }

    private Object offers(Call c) {
        Store.User u = c.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Vacancy v : filtered(c.json(), u)) {
            out.add(views.offers(v, u));
            if (u != null) {
                v.seenBy.add(u.uuid);
            }
        }
        return Json.list(Call.page(out, pageStart(c), c.take()));
    }

    private Object seenOffers(Call c) {
        Store.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Vacancy v : store.vacancies.values()) {
            if (v.seenBy.contains(u.uuid) && !v.deleted) {
                out.add(views.offersItem(v, u));
            }
        }
        return Json.list(Call.page(out, c.offset(), c.take()));
    }

    private Object deeplinkOffers(Call c) {
        Store.User u = c.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Vacancy v : filtered(c.json(), u)) {
            out.add(views.offers(v, u));
        }
        return Json.obj("deepLinkFilterRequestId", store.nextId(),
                "vacancies", Json.list(Call.page(out, pageStart(c), c.take())));
    }

    /** The lists the app pages (marketplace, shifts, tasks, projects, promotions, payments) take "offset" as a page number (the app sends offset / take). */
    static int pageStart(Call c) {
        return c.offset() * c.take();
    }

    private Object favorite(Call c, boolean add) {
        Store.User u = c.user();
        int projectId = c.queryInt("projectId", -1);
        if (store.project(projectId) == null) {
            throw new HttpFailure(404, "Проект не найден");
        }
        if (add) {
            u.favoriteProjects.add(projectId);
        } else {
            u.favoriteProjects.remove(projectId);
        }
        return Json.ok();
    }

    private Object suggested(Call c) {
        Store.User u = c.userOrNull();
        Store.Vacancy base = store.vacancy(c.intParam("vacancyId"));
        int category = store.project(base.projectId).categoryId;
        List<JsonObject> out = new ArrayList<>();
        for (Store.Vacancy v : openVacancies(u)) {
            if (v.id != base.id && store.project(v.projectId).categoryId == category) {
                out.add(Json.obj("vacancyId", v.id, "startTime", v.start, "endTime", v.end,
                        "timeZone", "+03:00", "cost", v.hourlyCost, "salaryType", "normal",
                        "costForAllDay", views.costForAllDay(v)));
            }
        }
        return Json.list(Call.page(out, c.offset(), c.take()));
    }

    private Object categories() {
        List<JsonObject> out = new ArrayList<>();
        for (Integer id : store.categories.keySet()) {
            out.add(views.category(id));
        }
        return Json.list(out);
    }

    private Object userCategories(Call c) {
        Store.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        // the executor's own categories only: the app marks a category as the executor's when it equals one listed here
        for (Store.Category cat : store.categories.values()) {
            if (u.categories.contains(cat.id)) {
                out.add(Json.obj("description", cat.description, "id", cat.id, "name", cat.name));
            }
        }
        return Json.obj("subscriptions", Json.obj("id", u.id, "pushSubscriptions", u.pushAllowed,
                "emailSubscription", false), "categories", Json.list(out));
    }

    private Object addUserCategories(Call c) {
        Store.User u = c.user();
        List<String> ids = c.queryAll("categoryIds");
        u.categories.clear();
        for (String id : ids) {
            for (String part : id.split(",")) {
                try {
                    int n = Integer.parseInt(part.trim());
                    if (store.categories.containsKey(n)) {
                        u.categories.add(n);
                    }
                } catch (NumberFormatException ignored) {
                    // not a category id
                }
            }
        }
        if (c.query("pushSubscription") != null) {
            u.pushAllowed = Boolean.parseBoolean(c.query("pushSubscription"));
        }
        return Json.ok();
    }

    // ---- taking shifts ----

    private Store.Activity takeShift(Store.User u, Store.Vacancy v) {
        if (!"EXECUTOR".equals(u.role) || !"ACTIVE".equals(u.status)) {
            throw new HttpFailure(403, "Завершите регистрацию, чтобы брать задания");
        }
        Store.Activity existing = store.activityOf(u.uuid, v.id);
        if (existing != null) {
            return existing;
        }
        if (v.deleted || !v.end.isAfter(Json.now()) || store.takenPlaces(v.id) >= v.places) {
            throw new HttpFailure(409, "Свободных мест на смене нет");
        }
        for (Store.Activity a : store.activitiesOf(u.uuid)) {
            Store.Vacancy other = store.vacancies.get(a.vacancyId);
            if (ACTIVE.contains(a.status) && other.start.isBefore(v.end) && v.start.isBefore(other.end)) {
                throw new HttpFailure(409, "У вас уже есть задание на это время");
            }
        }
        Store.Activity a = new Store.Activity();
        a.id = store.nextId();
        a.vacancyId = v.id;
        a.executorUuid = u.uuid;
        store.activities.put(a.id, a);
        stub.log("executor +" + u.phone + " took vacancy " + v.id + " (activity " + a.id + ")");
        return a;
    }

    private Object take(Store.User u, int vacancyId) {
        takeShift(u, store.vacancy(vacancyId));
        return Json.ok("Задание добавлено");
    }

    private Object reject(Call c) {
        Store.User u = c.user();
        Store.Vacancy v = store.vacancy(c.intParam("vacancyId"));
        Store.Activity a = store.activityOf(u.uuid, v.id);
        if (a != null && "WORK_PENDING".equals(a.status)) {
            cancelActivity(a, true);
        }
        u.rejectedInvitations.add(v.id);
        return Json.ok();
    }

    private List<Integer> ids(JsonElement body) {
        List<Integer> out = new ArrayList<>();
        if (body.isJsonObject() && body.getAsJsonObject().has("ids")) {
            body.getAsJsonObject().getAsJsonArray("ids").forEach(e -> out.add(e.getAsInt()));
        }
        return out;
    }

    private Object acceptShifts(Call c) {
        Store.User u = c.user();
        JsonArray result = new JsonArray();
        boolean all = true;
        for (int id : ids(c.json())) {
            try {
                Store.Activity a = takeShift(u, store.vacancy(id));
                result.add(Json.obj("available", true, "activityId", a.id, "vacancyId", id));
            } catch (HttpFailure f) {
                if (f.status == 403) {
                    throw f;
                }
                all = false;
                result.add(Json.obj("available", false, "activityId", null, "vacancyId", id));
            }
        }
        // the request is done: each shift says whether it was taken (the app lists the taken and the missed ones)
        return Json.obj("success", true, "message", all ? "" : "Часть смен уже занята", "activities", result);
    }

    private Object cancelShifts(Call c) {
        Store.User u = c.user();
        JsonArray result = new JsonArray();
        for (int id : ids(c.json())) {
            Store.Activity a = store.activities.get(id);
            if (a == null) {
                a = store.activityOf(u.uuid, id);
            }
            boolean ok = a != null && a.executorUuid.equals(u.uuid) && "WORK_PENDING".equals(a.status);
            if (ok) {
                cancelActivity(a, true);
            }
            result.add(Json.obj("cancelled", ok, "activityId", a == null ? null : a.id));
        }
        return Json.obj("success", true, "message", "", "activities", result);
    }

    // ---- doing the work ----

    private Store.Activity own(Call c, String param) {
        Store.User u = c.user();
        Store.Activity a = store.activity(c.intParam(param));
        Store.Project p = store.project(store.vacancies.get(a.vacancyId).projectId);
        boolean clientOfIt = "CLIENT".equals(u.role) && u.companyId == p.companyId;
        if (!a.executorUuid.equals(u.uuid) && !clientOfIt) {
            throw new HttpFailure(403, "Нет доступа к заданию");
        }
        return a;
    }

    private OffsetDateTime sentTime(Call c) {
        String date = Json.str(c.json(), "date", null);
        try {
            return date == null ? Json.now() : OffsetDateTime.parse(date);
        } catch (RuntimeException e) {
            return Json.now();
        }
    }

    private Object start(Call c) {
        Store.Activity a = own(c, "workActivityId");
        if ("WORK_ACTIVE".equals(a.status)) {
            return Json.ok("Смена уже начата");
        }
        if (!"WORK_PENDING".equals(a.status)) {
            throw new HttpFailure(409, "Смену нельзя начать");
        }
        Store.Vacancy v = store.vacancies.get(a.vacancyId);
        OffsetDateTime now = sentTime(c);
        if (now.isBefore(v.start.minusHours(2))) {
            throw new HttpFailure(400, "Смену можно начать не раньше чем за 2 часа до начала");
        }
        ActivityApi.checkDistance(c, store.project(v.projectId));
        a.status = "WORK_ACTIVE";
        a.startTimeWork = now;
        stub.log("activity " + a.id + " started at " + Json.time(now));
        return Json.ok();
    }

    private Object end(Call c) {
        Store.Activity a = own(c, "workActivityId");
        if (!"WORK_ACTIVE".equals(a.status)) {
            throw new HttpFailure(409, "Смена не начата");
        }
        ActivityApi.checkDistance(c, store.project(store.vacancies.get(a.vacancyId).projectId));
        OffsetDateTime now = sentTime(c);
        a.status = "WORK_COMPLETE";
        a.endTimeWork = now;
        long minutes = Math.max(0, Duration.between(a.startTimeWork, now).toMinutes());
        a.hoursWorked = (int) Math.max(1, Math.round(minutes / 60.0));
        Store.User u = store.user(a.executorUuid);
        u.workedDays++;
        stub.log("activity " + a.id + " finished at " + Json.time(now) + ", " + a.hoursWorked + " h");
        return Json.ok();
    }

    void cancelActivity(Store.Activity a, boolean byExecutor) {
        a.status = "WORK_CANCELED";
        a.cancelTimeWork = Json.now();
        a.cancelledByExecutor = byExecutor;
    }

    private Object cancel(Call c) {
        Store.Activity a = own(c, "workActivityId");
        if (!"WORK_PENDING".equals(a.status)) {
            throw new HttpFailure(409, "Отменить можно только не начатое задание");
        }
        cancelActivity(a, true);
        stub.log("activity " + a.id + " cancelled by executor");
        return Json.ok();
    }

    private Object continueWork(Call c) {
        Store.Activity a = own(c, "activityId");
        if (!"WORK_ACTIVE".equals(a.status)) {
            throw new HttpFailure(409, "Смена не начата");
        }
        // the executor's answer to the end-of-shift reminder: work on, or finish (the app then ends the shift)
        a.continued = c.json().isJsonObject() && c.json().getAsJsonObject().has("continueWork")
                && c.json().getAsJsonObject().get("continueWork").getAsBoolean();
        stub.log("activity " + a.id + (a.continued ? " continued" : " to be finished"));
        return Json.ok();
    }

    private Object cancelReason(Call c) {
        c.user();
        JsonElement body = c.json();
        Store.Activity a = store.activities.get(Json.integer(body, "activityId", -1));
        if (a != null) {
            a.executorComments = Json.str(body, "reason", "") + " " + Json.str(body, "comment", "");
        }
        return Json.ok();
    }

    private Object protest(Call c) {
        Store.Activity a = own(c, "workActivityId");
        if (!"CLIENT_ADJUSTED".equals(a.status)) {
            throw new HttpFailure(409, "Оспорить можно только изменённые часы");
        }
        a.status = "WORKER_DISPUTED";
        a.executorComments = Json.str(c.json(), "comment", "");
        return Json.ok();
    }

    /** The executor agrees with the hours the client set: the money becomes available. */
    private Object acceptHours(Call c) {
        Store.Activity a = own(c, "workActivityId");
        if (!"CLIENT_ADJUSTED".equals(a.status)) {
            throw new HttpFailure(409, "Нечего подтверждать");
        }
        ClientApi.payOut(store, a);
        return Json.ok();
    }

    private Object uploadPhoto(Call c) {
        Store.Activity a = store.activities.get(parseInt(c.param("workflowId")));
        if (a == null) {
            throw new HttpFailure(404, "Задание не найдено");
        }
        a.photos.add("step" + c.param("step") + "/" + Json.now().toEpochSecond() + ".jpeg");
        return Json.ok();
    }

    private Object images(Call c) {
        Store.Activity a = own(c, "workActivityId");
        List<JsonObject> out = new ArrayList<>();
        int n = 0;
        for (String photo : a.photos) {
            // a photo taken before the shift was started is a start photo, later ones finish it
            long at = Long.parseLong(photo.substring(photo.lastIndexOf('/') + 1, photo.lastIndexOf('.')));
            boolean start = a.startTimeWork == null || at <= a.startTimeWork.toEpochSecond();
            out.add(Json.obj("typeWork", start ? "start" : "finish", "step", n, "link", stub.baseUrl() + "files/" + photo,
                    "positionNumber", n++, "activityId", a.id, "updateDate", Json.now()));
        }
        return Json.list(out);
    }

    private Object nearest(Call c) {
        Store.User u = c.user();
        for (Store.Activity a : store.activitiesOf(u.uuid)) {
            if (ACTIVE.contains(a.status)) {
                return views.activity(a);
            }
        }
        throw new HttpFailure(404, "Нет ближайших заданий");
    }

    private Object rateClient(Call c, boolean v2) {
        Store.User u = c.user();
        JsonElement body = c.json();
        int activityId = Json.integer(body, "activityId", parseInt(c.param("dataId")));
        Store.Activity a = store.activity(activityId);
        if (!a.executorUuid.equals(u.uuid)) {
            throw new HttpFailure(403, "Нет доступа к заданию");
        }
        // the app sends the stars as a share of 100: 20 a star
        int rating = Json.integer(body, "rating", 0);
        if (rating < 20 || rating > 100) {
            throw new HttpFailure(400, "Оценка от 1 до 5");
        }
        a.clientRating = Math.round(rating / 20f);
        Store.Project p = store.project(store.vacancies.get(a.vacancyId).projectId);
        boolean auto = a.clientRating >= 5;
        if (auto) {
            u.favoriteProjects.add(p.id);
        }
        return v2 ? Json.obj("projectId", p.id, "auto", auto) : Json.ok();
    }

    private Object checkRating(Call c) {
        Store.Activity a = own(c, "activityId");
        return Json.obj("success", a.clientRating != null, "message", "");
    }

    private Object scanQr(Call c) {
        Store.Activity a = own(c, "activityId");
        String data = Json.str(c.json(), "qrCodeData", "").trim();
        Store.Vacancy v = store.vacancies.get(a.vacancyId);
        // the outlet's QR holds its code (the project's "P-<id>") or the shift's own code
        if (!data.equals("P-" + v.projectId) && !data.equals(v.uuidCode)) {
            return Json.obj("success", false, "message", "QR-код не относится к этой точке", "title", "Ошибка");
        }
        String mark = Json.str(c.json(), "markType", "start");
        boolean end = mark.toLowerCase().contains("end") || mark.toLowerCase().contains("stop");
        if (end && "WORK_ACTIVE".equals(a.status)) {
            a.status = "WORK_COMPLETE";
            a.endTimeWork = Json.now();
            a.hoursWorked = (int) Math.max(1, Duration.between(a.startTimeWork, a.endTimeWork).toHours());
        } else if (!end && "WORK_PENDING".equals(a.status)) {
            a.status = "WORK_ACTIVE";
            a.startTimeWork = Json.now();
        } else if (!(end ? "WORK_COMPLETE" : "WORK_ACTIVE").equals(a.status)) {
            // no finish before the start, no start of a cancelled or finished shift
            return Json.obj("success", false, "message", end ? "Смена не начата" : "Смену нельзя начать", "title", "Ошибка");
        }
        return Json.obj("success", true, "message", end ? "Смена завершена" : "Смена начата", "title", "Готово");
    }

    private Object regionByAddress(Call c) {
        c.userOrNull();
        String text = Json.GSON.toJson(c.json()).toLowerCase();
        for (Store.Region region : store.regions.values()) {
            if (text.contains(region.name.toLowerCase())) {
                return Json.obj("cityGroupId", region.id);
            }
        }
        return Json.obj("cityGroupId", 1);
    }

    // ---- QR shown by the executor, scanned by the client ----

    private Store.Activity byQr(Call c) {
        Store.User client = c.user();
        JsonElement body = c.json();
        String uuid = Json.str(body, "uuid", "");
        String code = Json.str(body, "code", "");
        // A scanned QR holds the uuid; a code typed by hand is the one the executor's screen shows.
        Store.Activity a = uuid.startsWith("qr-") ? store.activities.get(parseInt(uuid.substring(3))) : null;
        for (Store.Activity other : store.activities.values()) {
            if (uuid.isEmpty() && !code.isEmpty() && code.equals(other.qrCode)) {
                a = other;
            }
        }
        if (a == null || (!code.isEmpty() && !code.equals(a.qrCode))) {
            throw new HttpFailure(404, "QR-код не найден");
        }
        Store.Project p = store.project(store.vacancies.get(a.vacancyId).projectId);
        if (!"CLIENT".equals(client.role) || client.companyId != p.companyId) {
            throw new HttpFailure(403, "QR-код другой компании");
        }
        return a;
    }

    private Object qrInfo(Call c) {
        Store.Activity a = byQr(c);
        return Json.obj("id", "qr-" + a.id, "code", a.qrCode, "activityId", String.valueOf(a.id),
                "executorId", String.valueOf(store.user(a.executorUuid).id),
                "state", "WORK_PENDING".equals(a.status) ? "created" : "WORK_ACTIVE".equals(a.status) ? "started" : "stopped",
                "expiredAt", Json.time(Json.now().plusMinutes(10)));
    }

    private OffsetDateTime qrTime(JsonElement body, String key) {
        try {
            String s = Json.str(body, key, null);
            return s == null ? Json.now() : OffsetDateTime.parse(s);
        } catch (RuntimeException e) {
            return Json.now();
        }
    }

    private Object qrStartStop(Call c, boolean start) {
        Store.Activity a = byQr(c);
        JsonElement body = c.json();
        if (start) {
            if (!"WORK_PENDING".equals(a.status)) {
                throw new HttpFailure(409, "Смену нельзя начать");
            }
            a.status = "WORK_ACTIVE";
            a.startTimeWork = qrTime(body, "dateTime");
        } else {
            if (!"WORK_ACTIVE".equals(a.status)) {
                throw new HttpFailure(409, "Смена не начата");
            }
            if (body.isJsonObject() && body.getAsJsonObject().has("startDateTime")
                    && !body.getAsJsonObject().get("startDateTime").isJsonNull()) {
                a.startTimeWork = qrTime(body, "startDateTime");
            }
            a.endTimeWork = qrTime(body, "dateTime");
            long minutes = Duration.between(a.startTimeWork, a.endTimeWork).toMinutes()
                    - Math.max(0, Json.integer(body, "lunchMinutes", 0));
            a.hoursWorked = (int) Math.max(1, Math.round(minutes / 60.0));
            a.clientComments = Json.str(body, "comment", "");
            a.status = "WORK_COMPLETE";
            Store.User executor = store.user(a.executorUuid);
            executor.workedDays++;
        }
        a.qrCode = null;
        stub.log("activity " + a.id + (start ? " started" : " stopped") + " by the client's QR scan");
        return "OK";
    }

    // ---- permanent vacancies ----

    private Store.PermanentVacancy permanent(Call c) {
        Store.PermanentVacancy pv = store.permanentVacancies.get(c.intParam("vacancyId"));
        if (pv == null) {
            throw new HttpFailure(404, "Вакансия не найдена");
        }
        return pv;
    }

    private Object permanentVacancies(Call c) {
        Store.User u = c.userOrNull();
        JsonElement body = c.json();
        List<JsonObject> out = new ArrayList<>();
        for (Store.PermanentVacancy pv : store.permanentVacancies.values()) {
            out.add(Json.obj("id", pv.id, "brandName", store.companies.get(pv.companyId).name,
                    "distance", views.distance(u, pv.latitude, pv.longitude),
                    "categoryName", store.categories.get(pv.categoryId).name, "address", pv.address,
                    "costMonth", Json.obj("from", pv.salaryFrom, "to", pv.salaryTo), "scheduleName", "2/2",
                    "isResponded", u != null && u.respondedPermanent.contains(pv.id), "date", Json.time(Json.now())));
        }
        int size = Math.max(1, Json.integer(body, "size", 20));
        return Json.list(Call.page(out, Json.integer(body, "page", 0) * size, size));
    }

    private Object permanentVacancy(Call c) {
        Store.User u = c.userOrNull();
        Store.PermanentVacancy pv = permanent(c);
        return Json.obj("id", pv.id, "brandName", store.companies.get(pv.companyId).name,
                "categoryName", store.categories.get(pv.categoryId).name, "address", pv.address,
                "costMonth", Json.obj("from", pv.salaryFrom, "to", pv.salaryTo), "date", Json.time(Json.now()),
                "fields", Json.arr(), "descriptionFields", Json.arr(), "descriptionRaw", pv.description,
                "latitude", pv.latitude, "longitude", pv.longitude,
                "isResponded", u != null && u.respondedPermanent.contains(pv.id),
                "distance", views.distance(u, pv.latitude, pv.longitude), "keySkills", Json.arr());
    }

    private Object respond(Call c) {
        Store.User u = c.user();
        Store.PermanentVacancy pv = permanent(c);
        JsonElement responder = c.json().isJsonObject() ? c.json().getAsJsonObject().get("candidateInfo") : null;
        // no name sent (empty): the profile's
        String first = Json.str(responder, "firstName", "");
        String last = Json.str(responder, "lastName", "");
        String name = first.isBlank() && last.isBlank() ? u.firstName + " " + u.lastName : first + " " + last;
        if (name.isBlank()) {
            throw new HttpFailure(400, "Укажите имя");
        }
        u.respondedPermanent.add(pv.id);
        u.responseNames.put(pv.id, name.trim());
        stub.log("response to permanent vacancy " + pv.id + " from " + name.trim() + " +" + u.phone);
        return Json.ok();
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
