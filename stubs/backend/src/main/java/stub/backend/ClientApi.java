/*
 * Stand-in for the app's backend servers (not reachable from here): the client's (director's)
 * side: projects (outlets), shift requests, the executors' hours (confirm, adjust), rating
 * executors, in memory.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

/** Projects, vacancy requests, shift lists and hour confirmation of the client role. */
final class ClientApi {

    private final BackendStub stub;
    private final Store store;
    private final Views views;

    ClientApi(BackendStub stub) {
        this.stub = stub;
        this.store = stub.store;
        this.views = new Views(stub.store);
    }

    void register(Routes r) {
        for (String v : new String[] {"", "/v2", "/v3"}) {
            r.get("/api" + v + "/mobile/projects", this::projects);
            r.get("/api" + v + "/mobile/projects/{id}", c -> project(ownProject(c)));
            r.post("/api" + v + "/mobile/projects", this::createProject);
            r.put("/api" + v + "/mobile/projects/{id}", this::changeProject);
        }
        r.put("/api/v3/mobile/projects", this::changeProject);
        r.delete("/api/mobile/projects/{id}", c -> {
            ownProject(c).deleted = true;
            return Json.ok();
        });
        r.get("/api/organizations/{clientId}/brands", this::brands);
        r.get("/api/requirements/documents", this::requirementDocuments);
        r.get("/api/rates/address", this::rate);
        r.get("/api/v2/rates/address", this::rate);
        r.get("/api/positions/items", c -> positions());
        r.get("/api/positions/address", c -> positions());
        r.post("/api/v2/mobile/client/request/cost", this::cost);
        r.post("/api/v2/mobile/client/request", this::createRequest);
        r.post("/api/v3/mobile/client/request", this::createRequest);
        r.get("/api/v4/activity/request/{id}", c -> request(ownVacancy(c, c.intParam("id"))));
        r.get("/api/v2/mobile/client/shifts/active", c -> shifts(c, true));
        r.get("/api/v3/mobile/client/shifts/active", c -> shifts(c, true));
        r.get("/api/v2/mobile/client/shifts/complete", c -> shifts(c, false));
        r.delete("/api/vacancies/{vacancyId}", this::deleteVacancy);
        r.get("/api/vacancies/fine/{vacancyId}", this::fine);
        r.put("/api/v3/activity/employee/agree/{activityId}", this::confirmHours);
        r.put("/api/v3/activity/employee/adjust/{activityId}", this::adjustHours);
        r.post("/api/rating/executor", this::rateExecutor);
        r.get("/api/v2/locations/vacancy/{vacancyId}", this::locations);
        r.get("/api/v2/mobile/retail-outlet/typeahead", this::outlets);
        r.get("/api/v2/mobile/retail-outlet/template/normal/fields", this::outletTemplate);
        r.post("/api/v2/mobile/retail-outlet", this::createOutlet);
        r.get("/api/category/{categoryId}/description/{brandId}", this::descriptionWizard);
        r.get("/api/v1/mobile/client/executors/typeahead", c -> invitees(c, c.query("query"), c.query("type"),
                store.vacancies.get(c.queryInt("vacancyId", -1)), store.project(c.queryInt("projectId", -1)), null));
        r.post("/api/v2/mobile/client/executors/typeahead", c -> invitees(c, Json.str(c.json(), "query", null),
                Json.str(c.json(), "type", null), store.vacancies.get(Json.integer(c.json(), "vacancyId", -1)),
                store.project(Json.integer(c.json(), "projectId", -1)), c.json().getAsJsonObject().get("vacancySpecifications")));
        r.get("/api/client/request/check-executor/{id}", c -> checkExecutor(c, c.query("phone"),
                store.vacancies.get(WorkApi.parseInt(c.param("id")))));
        r.post("/api/v2/client/request/check-executor", c -> checkExecutor(c, phoneOf(c.json()),
                store.vacancies.get(Json.integer(c.json(), "vacancyId", -1))));
        r.post("/api/v2/client/request/check-executors", this::checkExecutors);
        r.post("/api/client/request/add-executor/{id}", this::addExecutor);
    }

    // ---- helpers ----

    private Store.User client(Call c) {
        Store.User u = c.user();
        if (!"CLIENT".equals(u.role) || u.companyId == 0) {
            throw new HttpFailure(403, "Доступно только заказчику");
        }
        return u;
    }

    private Store.Project ownProject(Call c) {
        Store.User u = client(c);
        Store.Project p = store.project(c.intParam("id"));
        if (p == null || p.companyId != u.companyId) {
            throw new HttpFailure(404, "Проект не найден");
        }
        return p;
    }

    private Store.Vacancy ownVacancy(Call c, int id) {
        Store.User u = client(c);
        Store.Vacancy v = store.vacancy(id);
        if (store.project(v.projectId).companyId != u.companyId) {
            throw new HttpFailure(404, "Заявка не найдена");
        }
        return v;
    }

    private Store.Activity ownActivity(Call c) {
        Store.User u = client(c);
        Store.Activity a = store.activity(c.intParam("activityId"));
        if (store.project(store.vacancies.get(a.vacancyId).projectId).companyId != u.companyId) {
            throw new HttpFailure(404, "Задание не найдено");
        }
        return a;
    }

    private boolean needsConfirm(Store.Vacancy v) {
        for (Store.Activity a : store.activities.values()) {
            if (a.vacancyId == v.id && "WORK_COMPLETE".equals(a.status)) {
                return true;
            }
        }
        return false;
    }

    // ---- projects ----

    JsonObject project(Store.Project p) {
        int vacancies = 0;
        int required = 0;
        int approved = 0;
        boolean confirm = false;
        for (Store.Vacancy v : store.vacancies.values()) {
            if (v.projectId == p.id && !v.deleted) {
                vacancies++;
                required += v.places;
                approved += store.takenPlaces(v.id);
                confirm |= needsConfirm(v);
            }
        }
        JsonObject out = Json.obj("id", p.id, "address", p.address, "tz", "Europe/Moscow", "uuidCode", "P-" + p.id,
                "position", views.position(p), "name", p.name, "numberShop", "", "description", p.description,
                "preScreening", false, "projectShiftConfigs", Json.arr(), "countOfActivityVacancies", vacancies,
                "amountVacancy", vacancies, "amountOfApproved", approved, "amountOfRequired", required, "logo", "",
                "archive", p.deleted, "latitude", p.latitude, "longitude", p.longitude,
                "idRequirementDocuments", Json.arr(), "anyActivitiesNeedConfirm", confirm,
                "brand", views.brand(store.companies.get(p.companyId)),
                "anyActivitiesNeedConfirmInCompletedVacancies", false, "requirementDocumentsProject", Json.arr());
        p.kept.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        if (p.kept.has("idRequirementDocuments") && p.kept.get("idRequirementDocuments").isJsonArray()) {
            com.google.gson.JsonArray docs = new com.google.gson.JsonArray();
            for (JsonElement id : p.kept.getAsJsonArray("idRequirementDocuments")) {
                Store.DocumentTemplate t = store.documentTemplates.get(id.getAsInt());
                if (t != null) {
                    docs.add(Json.obj("id", t.id, "name", t.name, "archive", false));
                }
            }
            out.add("requirementDocumentsProject", docs);
        }
        Store.Outlet outlet = store.outlets.get(p.outletId);
        if (outlet != null) {
            out.add("outlet", outlet(outlet));
        }
        return out;
    }

    /** The latest start of the project's shifts (null: none), for orderBy=LAST_ACTIVE_SHIFT_DATE. */
    private OffsetDateTime lastShift(Store.Project p) {
        OffsetDateTime last = null;
        for (Store.Vacancy v : store.vacancies.values()) {
            if (v.projectId == p.id && !v.deleted && (last == null || v.start.isAfter(last))) {
                last = v.start;
            }
        }
        return last;
    }

    /** filter: the search text (name or address); orderBy/direction sort; showWithNotShift keeps projects without shifts. */
    private Object projects(Call c) {
        Store.User u = client(c);
        String search = c.query("filter") == null ? "" : c.query("filter").trim().toLowerCase();
        boolean withoutShifts = Boolean.parseBoolean(c.query("showWithNotShift"));
        List<Store.Project> found = new ArrayList<>();
        for (Store.Project p : store.projects.values()) {
            if (p.companyId == u.companyId && !p.deleted && (p.name + " " + p.address).toLowerCase().contains(search)
                    && (withoutShifts || lastShift(p) != null)) {
                found.add(p);
            }
        }
        java.util.Comparator<Store.Project> order = "ALPHABET".equalsIgnoreCase(c.query("orderBy"))
                ? java.util.Comparator.comparing((Store.Project p) -> p.name.toLowerCase())
                : "createdDate".equalsIgnoreCase(c.query("orderBy")) ? java.util.Comparator.comparingInt(p -> p.id)
                : java.util.Comparator.comparing(this::lastShift,
                        java.util.Comparator.nullsFirst(java.util.Comparator.<OffsetDateTime>naturalOrder()));
        found.sort("desc".equalsIgnoreCase(c.query("direction")) ? order.reversed() : order);
        List<JsonObject> out = new ArrayList<>();
        for (Store.Project p : found) {
            out.add(project(p));
        }
        return Json.list(Call.page(out, WorkApi.pageStart(c), c.take()));
    }

    private void fill(Store.Project p, JsonElement body) {
        p.name = Json.str(body, "name", p.name);
        p.address = Json.str(body, "address", p.address);
        p.description = Json.str(body, "description", p.description);
        p.latitude = Json.number(body, "latitude", p.latitude);
        p.longitude = Json.number(body, "longitude", p.longitude);
        JsonElement position = body.isJsonObject() ? body.getAsJsonObject().get("position") : null;
        int categoryId = position == null || position.isJsonNull() ? p.categoryId
                : Json.integer(position.getAsJsonObject().get("category"), "id", Json.integer(position, "id", p.categoryId));
        if (store.categories.containsKey(categoryId)) {
            p.categoryId = categoryId;
        }
        if (body.isJsonObject()) {
            JsonElement outletId = body.getAsJsonObject().get("outletId");
            p.outletId = outletId == null || outletId.isJsonNull() ? p.outletId : outletId.getAsLong();
            for (String key : KEPT) {
                JsonElement value = body.getAsJsonObject().get(key);
                if (value != null && !value.isJsonNull()) {
                    p.kept.add(key, value);
                }
            }
        }
    }

    /** What the project editor sends that the server keeps as it is and sends back. */
    private static final String[] KEPT = {"numberShop", "preScreening", "projectShiftConfigs", "person", "brand",
            "idRequirementDocuments", "descriptionWizard", "employeeId", "qrFlowEnabled", "directorIds"};

    /** Required fields and, for an outlet-based project, an outlet of the client's company. */
    private void check(Store.User u, JsonElement body) {
        if (Json.str(body, "name", "").isBlank() || Json.str(body, "address", "").isBlank()) {
            throw new HttpFailure(400, "Укажите название и адрес");
        }
        JsonElement outletId = body.getAsJsonObject().get("outletId");
        if (outletId != null && !outletId.isJsonNull()) {
            Store.Outlet o = store.outlets.get(outletId.getAsLong());
            if (o == null || o.companyId != u.companyId) {
                throw new HttpFailure(404, "Торговая точка не найдена");
            }
        }
    }

    private Object createProject(Call c) {
        Store.User u = client(c);
        JsonElement body = c.json();
        check(u, body);
        Store.Project p = new Store.Project();
        p.id = store.nextId();
        p.companyId = u.companyId;
        p.categoryId = 1;
        p.regionId = 1;
        p.name = "";
        p.address = "";
        fill(p, body);
        store.projects.put(p.id, p);
        return Json.ok();
    }

    private Object changeProject(Call c) {
        Store.User u = client(c);
        JsonElement body = c.json();
        int id = c.param("id") != null ? c.intParam("id") : Json.integer(body, "id", -1);
        Store.Project p = store.project(id);
        if (p == null || p.companyId != u.companyId) {
            throw new HttpFailure(404, "Проект не найден");
        }
        check(u, body);
        fill(p, body);
        return Json.ok();
    }

    /** The documents a project may require of its executors (the executors' document templates). */
    private Object requirementDocuments(Call c) {
        client(c);
        List<JsonObject> out = new ArrayList<>();
        for (Store.DocumentTemplate t : store.documentTemplates.values()) {
            out.add(Json.obj("id", t.id, "name", t.name, "checked", false, "requirementFieldsDocument", Json.arr()));
        }
        return Json.list(out);
    }

    private Object brands(Call c) {
        client(c);
        Store.Company company = store.companies.get(WorkApi.parseInt(c.param("clientId")));
        JsonArray brands = new JsonArray();
        if (company != null) {
            brands.add(views.brand(company));
            company.brands.forEach((id, title) -> brands.add(Json.obj("id", id, "name", title, "title", title,
                    "archived", false, "brandByDefault", false, "logoByDefault", true,
                    "logo", Json.obj("size", 0, "url", "", "name", ""))));
        }
        return Json.obj("brands", brands, "canChooseBrand", true);
    }

    private double rateOf(int categoryId) {
        return 250 + 50 * categoryId;
    }

    private Object rate(Call c) {
        return Json.obj("rate", rateOf(c.queryInt("categoryId", 1)));
    }

    private Object positions() {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Category cat : store.categories.values()) {
            out.add(Json.obj("id", cat.id, "name", cat.name, "category", views.category(cat.id),
                    "requirementDocuments", Json.arr()));
        }
        return Json.list(out);
    }

    // ---- shift requests ----

    private static OffsetDateTime time(JsonElement body, String key) {
        String s = Json.str(body, key, null);
        if (s == null) {
            throw new HttpFailure(400, "Укажите время смены");
        }
        try {
            return OffsetDateTime.parse(s);
        } catch (RuntimeException e) {
            throw new HttpFailure(400, "Неверное время: " + s);
        }
    }

    private Object cost(Call c) {
        client(c);
        JsonElement body = c.json();
        OffsetDateTime start = time(body, "startTime");
        OffsetDateTime end = time(body, "endTime");
        // the shifts the request makes (createRequest), each as long as one of them
        List<OffsetDateTime> starts = new ArrayList<>();
        int id = Json.integer(body, "id", 0);
        double hours = Math.max(0, shifts(body, start, end, id == 0, starts) / 60.0) * starts.size();
        int count = Math.max(1, Json.integer(body, "countOfExecutor", 1));
        // a changed shift keeps its own rate, a new one takes its category's
        double rate = id == 0 ? rateOf(Json.integer(body, "categoryId", 1)) : ownVacancy(c, id).hourlyCost;
        return Json.obj("cost", rate * hours * count);
    }

    private Object createRequest(Call c) {
        Store.User u = client(c);
        JsonElement body = c.json();
        String uuidCode = Json.str(body, "uuidCode", "");
        Store.Project project = null;
        for (Store.Project p : store.projects.values()) {
            if (p.companyId == u.companyId && !p.deleted
                    && (("P-" + p.id).equals(uuidCode) || p.address.equals(Json.str(body, "address", "")))) {
                project = p;
            }
        }
        if (project == null) {
            throw new HttpFailure(404, "Проект не найден");
        }
        OffsetDateTime start = time(body, "startTime");
        OffsetDateTime end = time(body, "endTime");
        if (!end.isAfter(start)) {
            throw new HttpFailure(400, "Окончание смены раньше начала");
        }
        int id = Json.integer(body, "id", 0);
        List<OffsetDateTime> starts = new ArrayList<>();
        long length = shifts(body, start, end, id == 0, starts);
        JsonArray ids = new JsonArray();
        for (OffsetDateTime s : starts) {
            Store.Vacancy v = id == 0 ? new Store.Vacancy() : ownVacancy(c, id);
            if (id == 0) {
                v.id = store.nextId();
                v.uuidCode = "V-" + v.id;
                v.hourlyCost = rateOf(project.categoryId);
                store.vacancies.put(v.id, v);
            }
            v.projectId = project.id;
            v.start = s;
            v.end = s.plusMinutes(length);
            v.places = Math.max(1, Json.integer(body, "countOfExecutor", 1));
            // A lowered count: the executors who took the shift last lose their place (the fine pays them).
            List<Store.Activity> pending = new ArrayList<>();
            for (Store.Activity a : store.activities.values()) {
                if (a.vacancyId == v.id && "WORK_PENDING".equals(a.status)) {
                    pending.add(a);
                }
            }
            for (int i = pending.size() - 1; i >= 0 && store.takenPlaces(v.id) > v.places; i--) {
                pending.get(i).status = "WORK_CANCELED";
                pending.get(i).cancelTimeWork = Json.now();
                pending.get(i).cancelledByExecutor = false;
                v.cancellationReason = Json.str(body, "cancellationReason", null);
                stub.log("vacancy " + v.id + " lowered to " + v.places + ": activity " + pending.get(i).id
                        + " cancelled, " + v.cancellationReason);
            }
            v.notes = Json.str(body, "notes", "");
            JsonElement contacts = body.getAsJsonObject().get("contacts");
            v.contactName = Json.str(contacts, "name", v.contactName);
            v.contactPhone = Json.str(contacts, "phone", v.contactPhone);
            if (body.getAsJsonObject().has("executorPhonesToInvite")
                    && body.getAsJsonObject().get("executorPhonesToInvite").isJsonArray()) {
                for (JsonElement phone : body.getAsJsonObject().getAsJsonArray("executorPhonesToInvite")) {
                    store.invites.computeIfAbsent(v.id, k -> new java.util.LinkedHashSet<>())
                            .add(LoginApi.digits(phone.getAsString()));
                }
            }
            ids.add(v.id);
            stub.log("client +" + u.phone + (id == 0 ? " created" : " changed") + " vacancy " + v.id
                    + " for project " + project.id);
        }
        return Json.obj("maps", Json.obj("ids", ids));
    }

    /**
     * The starts of the shifts a request makes, into [starts], and the minutes each lasts. Days of week (a new request):
     * one shift on each chosen weekday from the start date to the end date, at the start's hours (the last one starts on
     * the day of the end's last shift start, also where the end falls past midnight); else the one from start to end.
     */
    private static long shifts(JsonElement body, OffsetDateTime start, OffsetDateTime end, boolean byDays, List<OffsetDateTime> starts) {
        java.util.Set<Integer> days = new java.util.HashSet<>();
        if (body.getAsJsonObject().has("daysOfWeek") && body.getAsJsonObject().get("daysOfWeek").isJsonArray()) {
            body.getAsJsonObject().getAsJsonArray("daysOfWeek").forEach(e -> days.add(e.getAsInt()));
        }
        long length = java.time.Duration.between(start, end).toMinutes() % (24 * 60);
        for (OffsetDateTime d = start; byDays && !days.isEmpty() && !d.toLocalDate().isAfter(end.minusMinutes(length).toLocalDate()); d = d.plusDays(1)) {
            if (days.contains(d.getDayOfWeek().getValue())) {
                starts.add(d);
            }
        }
        if (starts.isEmpty()) {
            starts.add(start);
            length = java.time.Duration.between(start, end).toMinutes();
        }
        return length;
    }

    JsonObject request(Store.Vacancy v) {
        Store.Project p = store.project(v.projectId);
        List<JsonObject> activities = new ArrayList<>();
        for (Store.Activity a : store.activities.values()) {
            if (a.vacancyId == v.id) {
                activities.add(views.activity(a));
            }
        }
        double hours = views.hours(v);
        List<JsonObject> invites = new ArrayList<>();
        for (String phone : store.invites.getOrDefault(v.id, java.util.Set.of())) {
            invites.add(invite(store.userByPhone(phone, "EXECUTOR"), phone, checkStatus(phone, v)));
        }
        return Json.obj("address", p.address, "timezone", 3, "positionId", p.categoryId, "id", v.id,
                "countOfExecutor", v.places, "endTime", v.end, "startTime", v.start, "latitude", p.latitude,
                "longitude", p.longitude, "notes", v.notes, "requirementsForExecutor", "", "template", false,
                "category", views.category(p.categoryId), "position", views.position(p),
                "client", views.company(p.companyId), "logo", "", "cost", v.hourlyCost,
                "status", views.vacancyStatus(v), "vacancyStatus", views.vacancyStatus(v),
                "workActivities", Json.list(activities), "makePhotoAfterWork", false, "makePhotoBeforeWork", false,
                "amountOfApproved", store.takenPlaces(v.id), "amountOfRequired", v.places,
                "orderCost", v.hourlyCost * hours * v.places, "salaryOfExecutor", v.hourlyCost * hours,
                "salary", v.hourlyCost * hours, "tz", "Europe/Moscow", "anyActivitiesNeedConfirm", needsConfirm(v),
                "contacts", Json.obj("name", v.contactName, "phone", v.contactPhone), "invites", Json.list(invites));
    }

    private Object shifts(Call c, boolean active) {
        Store.User u = client(c);
        String uuidCode = c.query("uuidCode");
        List<JsonObject> out = new ArrayList<>();
        OffsetDateTime now = Json.now();
        for (Store.Vacancy v : store.vacancies.values()) {
            Store.Project p = store.project(v.projectId);
            boolean current = !v.deleted && (v.end.isAfter(now) || needsConfirm(v));
            if (p.companyId == u.companyId && current == active
                    && (uuidCode == null || uuidCode.isEmpty() || uuidCode.equals("P-" + p.id))) {
                out.add(request(v));
            }
        }
        return Json.obj("length", out.size(), "vacancyList", Json.list(Call.page(out, WorkApi.pageStart(c), c.take())));
    }

    private Object deleteVacancy(Call c) {
        Store.Vacancy v = ownVacancy(c, c.intParam("vacancyId"));
        v.deleted = true;
        v.cancellationReason = Json.str(c.json(), "cancellationReason", null);
        v.cancellationComment = Json.str(c.json(), "cancellationComment", null);
        stub.log("vacancy " + v.id + " cancelled: " + v.cancellationReason + " " + v.cancellationComment);
        for (Store.Activity a : store.activities.values()) {
            if (a.vacancyId == v.id && "WORK_PENDING".equals(a.status)) {
                a.status = "WORK_CANCELED";
                a.cancelTimeWork = Json.now();
                a.cancelledByExecutor = false;
            }
        }
        return Json.ok();
    }

    private Object fine(Call c) {
        Store.Vacancy v = store.vacancy(c.intParam("vacancyId"));
        boolean soon = v.start.minusHours(24).isBefore(Json.now());
        // Executors who lose their place (taken beyond the new count) are paid a tenth of the shift.
        int losing = Math.max(0, store.takenPlaces(v.id) - Math.max(0, c.queryInt("newExecutors", 0)));
        return Json.obj("fine", soon ? views.costForAllDay(v) * 0.1 * losing : 0.0);
    }

    // ---- hours ----

    private void charge(Store.Activity a, int hours) {
        Store.Vacancy v = store.vacancies.get(a.vacancyId);
        Store.Company company = store.companies.get(store.project(v.projectId).companyId);
        if (company.balance < v.hourlyCost * hours) {
            throw new HttpFailure(402, "Недостаточно средств на балансе");
        }
    }

    private Object confirmHours(Call c) {
        Store.Activity a = ownActivity(c);
        if (!"WORK_COMPLETE".equals(a.status) && !"WORKER_DISPUTED".equals(a.status)) {
            throw new HttpFailure(409, "Смена ещё не завершена");
        }
        int hours = a.confirmedHours != null ? a.confirmedHours : a.hoursWorked == null ? 0 : a.hoursWorked;
        charge(a, hours);
        a.confirmedHours = hours;
        payOut(store, a);
        stub.log("activity " + a.id + " confirmed by client, " + hours + " h paid");
        return Json.ok();
    }

    private Object adjustHours(Call c) {
        Store.Activity a = ownActivity(c);
        if (!"WORK_COMPLETE".equals(a.status)) {
            throw new HttpFailure(409, "Смена ещё не завершена");
        }
        JsonElement body = c.json();
        // "hour" holds the minutes the client counted (break taken off); 0: the executor did not come.
        int minutes = Json.integer(body, "hour", -1);
        if (minutes < 0) {
            throw new HttpFailure(400, "Укажите часы");
        }
        int hours = (int) Math.round(minutes / 60.0);
        charge(a, hours);
        a.confirmedHours = hours;
        a.clientComments = Json.str(body, "comments", "");
        a.status = "CLIENT_ADJUSTED";
        stub.log("activity " + a.id + " adjusted by client to " + minutes + " min: " + a.clientComments);
        return Json.ok();
    }

    private Object rateExecutor(Call c) {
        client(c);
        JsonElement body = c.json();
        Store.Activity a = store.activity(Json.integer(body, "activityId", -1));
        // The app sends the stars times 20 (one star: 20, five: 100); the executor's rating is in stars.
        int rating = Json.integer(body, "rating", 0);
        if (rating < 1 || rating > 100) {
            throw new HttpFailure(400, "Оценка от 1 до 5");
        }
        a.executorRating = rating;
        Store.User executor = store.user(a.executorUuid);
        int count = 0;
        double sum = 0;
        for (Store.Activity other : store.activities.values()) {
            if (other.executorUuid.equals(executor.uuid) && other.executorRating != null) {
                count++;
                sum += other.executorRating;
            }
        }
        executor.rating = sum / count / 20;
        stub.log("activity " + a.id + " rated " + rating / 20 + " by the client");
        return Json.ok();
    }

    private Object locations(Call c) {
        Store.Vacancy v = ownVacancy(c, c.intParam("vacancyId"));
        List<JsonObject> out = new ArrayList<>();
        for (Store.Activity a : store.activities.values()) {
            Store.User e = store.user(a.executorUuid);
            if (a.vacancyId == v.id && !"WORK_CANCELED".equals(a.status) && e != null) {
                out.add(Json.obj("uuid", e.uuid, "firstName", e.firstName, "lastName", e.lastName,
                        "middleName", e.middleName, "latitude", e.latitude, "longitude", e.longitude,
                        "rating", e.rating * 20, "status", "WORK_ACTIVE".equals(a.status) ? "Available" : "Not available",
                        "updateTime", Json.time(Json.now()), "activityId", a.id, "vacancyId", v.id));
            }
        }
        return Json.list(out);
    }

    // ---- outlets, wizard, invitations ----

    private static JsonObject outlet(Store.Outlet o) {
        return Json.obj("id", o.id, "address", o.address, "name", o.name, "number", o.number);
    }

    private Object outlets(Call c) {
        Store.User u = client(c);
        String q = c.query("query") == null ? "" : c.query("query").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Outlet o : store.outlets.values()) {
            if (o.companyId == u.companyId && (o.address + " " + o.name).toLowerCase().contains(q)) {
                out.add(outlet(o));
            }
        }
        return Json.obj("content", Json.list(Call.page(out, c.offset(), c.take())));
    }

    private String suggestedAddress(String suggestId) {
        if (suggestId != null && suggestId.startsWith("p")) {
            Store.Project p = store.project(WorkApi.parseInt(suggestId.substring(1)));
            if (p != null) {
                return p.address;
            }
        }
        if (suggestId != null && suggestId.startsWith("r")) {
            Store.Region r = store.regions.get(WorkApi.parseInt(suggestId.substring(1)));
            if (r != null) {
                return r.name;
            }
        }
        if (suggestId != null && suggestId.startsWith("u")) {
            for (Store.User u : store.usersByUuid.values()) {
                if (suggestId.equals("u" + u.id) && !u.address.isEmpty()) {
                    return u.address;
                }
            }
        }
        throw new HttpFailure(404, "Адрес не найден");
    }

    private Object outletTemplate(Call c) {
        Store.User u = client(c);
        String address = suggestedAddress(c.query("addressSuggestId"));
        return Json.obj("name", store.companies.get(u.companyId).name + ", " + address, "address", address);
    }

    private Object createOutlet(Call c) {
        Store.User u = client(c);
        JsonElement body = c.json();
        Store.Outlet o = new Store.Outlet();
        o.id = store.nextId();
        o.companyId = u.companyId;
        o.address = suggestedAddress(Json.str(body, "addressSuggestId", ""));
        o.name = Json.str(body, "outletName", o.address);
        o.number = Json.str(body, "shopNumber", "");
        store.outlets.put(o.id, o);
        return outlet(o);
    }

    private Object descriptionWizard(Call c) {
        Store.Category category = store.categories.get(c.intParam("categoryId"));
        if (category == null) {
            throw new HttpFailure(404, "Категория не найдена");
        }
        return Json.obj("steps", Json.arr(
                Json.obj("position", 1, "type", "Project_DescWizard_1", "text", category.description),
                Json.obj("position", 2, "type", "Project_DescWizard_2", "text", "Возьмите паспорт")),
                "contacts", Json.obj("name", "", "phone", ""));
    }

    /** Phones go out as the app sends them back ("+7…"). */
    private JsonObject invite(Store.User e, String phone, String status) {
        return Json.obj("id", e == null ? null : (long) e.id, "executorStatus", status,
                "name", e == null ? "" : (e.firstName + " " + e.lastName).trim(), "phone", "+" + phone,
                "rating", e == null ? 0.0 : e.rating * 20, "image", e == null ? "" : e.avatar);
    }

    /**
     * Executors to invite; type "invited": only those already invited to the shift. Only executors of the project's
     * position are offered, and with the shift's times (spec) only those without another task at that time.
     */
    private Object invitees(Call c, String query, String type, Store.Vacancy v, Store.Project p, JsonElement spec) {
        client(c);
        String q = query == null ? "" : query.toLowerCase();
        java.util.Set<String> invited = v == null ? java.util.Set.of() : store.invites.getOrDefault(v.id, java.util.Set.of());
        OffsetDateTime from = specTime(spec, "startTime");
        OffsetDateTime to = specTime(spec, "endTime");
        List<JsonObject> out = new ArrayList<>();
        for (Store.User e : store.usersByUuid.values()) {
            if ("EXECUTOR".equals(e.role) && "ACTIVE".equals(e.status) && (!"invited".equals(type) || invited.contains(e.phone))
                    && (p == null || e.categories.contains(p.categoryId)) && (from == null || to == null || !busy(e, from, to))
                    && (e.phone.contains(q) || (e.firstName + " " + e.lastName).toLowerCase().contains(q))) {
                out.add(invite(e, e.phone, checkStatus(e.phone, v)));
            }
        }
        return Json.obj("content", Json.list(Call.page(out, c.offset(), c.take())));
    }

    private static OffsetDateTime specTime(JsonElement spec, String key) {
        String s = spec == null || !spec.isJsonObject() ? null : Json.str(spec, key, null);
        try {
            return s == null ? null : java.time.ZonedDateTime.parse(s).toOffsetDateTime();
        } catch (RuntimeException e) {
            throw new HttpFailure(400, "Неверное время: " + s);
        }
    }

    /** The executor has a task whose shift overlaps [from, to). */
    private boolean busy(Store.User e, OffsetDateTime from, OffsetDateTime to) {
        for (Store.Activity a : store.activities.values()) {
            Store.Vacancy v = store.vacancies.get(a.vacancyId);
            if (a.executorUuid.equals(e.uuid) && !"WORK_CANCELED".equals(a.status) && v.start.isBefore(to) && v.end.isAfter(from)) {
                return true;
            }
        }
        return false;
    }

    private String checkStatus(String phone, Store.Vacancy v) {
        Store.User e = store.userByPhone(LoginApi.digits(phone), "EXECUTOR");
        if (e == null || !"ACTIVE".equals(e.status)) {
            return "NotExist";
        }
        if (v != null && store.activityOf(e.uuid, v.id) != null) {
            return "TaskTaken";
        }
        if (v != null && store.invites.getOrDefault(v.id, java.util.Set.of()).contains(e.phone)) {
            return "InvitationSent";
        }
        return "Exist";
    }

    /** The phone the check asks for, or that of the executor whose id it gives (search by id). */
    private String phoneOf(JsonElement body) {
        int id = Json.integer(body, "executorId", 0);
        if (id == 0) {
            return Json.str(body, "phone", "");
        }
        for (Store.User e : store.usersByUuid.values()) {
            if (e.id == id && "EXECUTOR".equals(e.role)) {
                return e.phone;
            }
        }
        throw new HttpFailure(404, "Исполнитель с ID " + id + " не найден");
    }

    private Object checkExecutor(Call c, String phone, Store.Vacancy v) {
        client(c);
        String digits = LoginApi.digits(phone);
        if (digits.length() != 11) {
            throw new HttpFailure(400, "Неверный номер телефона");
        }
        Store.User e = store.userByPhone(digits, "EXECUTOR");
        String status = checkStatus(digits, v);
        return Json.obj("status", status, "name", e == null ? null : (e.firstName + " " + e.lastName).trim(),
                "rating", e == null ? null : e.rating * 20, "image", e == null ? null : e.avatar, "time", null,
                "message", null, "id", e == null ? null : (long) e.id, "phone", "+" + digits);
    }

    private Object checkExecutors(Call c) {
        client(c);
        JsonElement body = c.json();
        List<String> allowed = new ArrayList<>();
        if (body.isJsonObject() && body.getAsJsonObject().has("executorPhones")
                && body.getAsJsonObject().get("executorPhones").isJsonArray()) {
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray("executorPhones")) {
                if ("Exist".equals(checkStatus(e.getAsString(), null))) {
                    allowed.add(e.getAsString());
                }
            }
        }
        return Json.obj("allowedExecutorPhones", Json.list(allowed));
    }

    private Object addExecutor(Call c) {
        Store.Vacancy v = ownVacancy(c, c.intParam("id"));
        String phone = LoginApi.digits(c.query("phone"));
        String status = checkStatus(phone, v);
        if (!"Exist".equals(status)) {
            throw new HttpFailure("NotExist".equals(status) ? 404 : 409,
                    "NotExist".equals(status) ? "Исполнитель не найден" : "Исполнитель уже приглашён");
        }
        store.invites.computeIfAbsent(v.id, k -> new java.util.LinkedHashSet<>()).add(phone);
        String text = "SMS to +" + phone + ": Вас пригласили на смену " + v.id;
        store.smsLog.add(text);
        stub.log(text);
        return Json.ok();
    }

    /** Confirmed hours become money the executor can withdraw. */
    static void payOut(Store store, Store.Activity a) {
        Store.Vacancy v = store.vacancies.get(a.vacancyId);
        int hours = a.confirmedHours != null ? a.confirmedHours : a.hoursWorked == null ? 0 : a.hoursWorked;
        a.confirmedHours = hours;
        double amount = v.hourlyCost * hours;
        Store.User executor = store.user(a.executorUuid);
        executor.balance += amount;
        Store.Company company = store.companies.get(store.project(v.projectId).companyId);
        company.balance -= amount;
        a.status = "FUNDS_AVAILABLE";
        store.addTransaction(executor.uuid, amount, "INCOME", "SUCCESS", a.id, "Оплата смены");
    }
}
