/*
 * Stand-in for the app's backend servers (not reachable from here): renders the stub's state as
 * JSON shaped like the app's network DTOs (field names from their @SerializedName).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** One place that turns accounts, vacancies and shifts into the DTO shapes the app reads. */
final class Views {

    private final Store store;

    Views(Store store) {
        this.store = store;
    }

    // ---- accounts ----

    JsonObject company(int id) {
        Store.Company c = store.companies.get(id);
        if (c == null) {
            return null;
        }
        boolean outlets = store.outlets.values().stream().anyMatch(o -> o.companyId == c.id);
        return Json.obj("name", c.name, "id", c.id, "orgId", c.orgId, "prescreeningAvailable", true,
                "isRetailOutletEnabled", outlets, "qrFlowEnabled", true);
    }

    /** NetworkUserData (login answer, executor/employee inside vacancies). */
    JsonObject userData(Store.User u) {
        return Json.obj(
                "id", u.id, "paymentStatus", "VALID", "firstName", u.firstName, "lastName", u.lastName,
                "middleName", u.middleName, "latitude", u.latitude, "longitude", u.longitude, "password", "",
                "phone", u.phone, "email", u.email, "userRoles", u.role, "userStatus", u.status, "uuid", u.uuid,
                "token", "", "client", company(u.companyId), "position", u.position, "rating", (int) Math.round(u.rating * 20),
                "amountOfWorkedDays", u.workedDays, "daysOfDap", u.workedDays, "selfEmployed", u.selfEmployed,
                "goldTicket", false, "address", u.address, "emailActivated", emailActivated(u),
                "avatar", u.avatar, "amount", u.balance + store.agreementAmount(u.uuid), "availAmount", u.balance,
                "agrAmount", store.agreementAmount(u.uuid), "depositPendingAmount", u.pendingAmount,
                "passportStatus", u.passportStatus, "codeInn", u.codeInn);
    }

    /** An e-mail counts as activated once set and confirmed (the one the account changed to last, until its link is followed). */
    private static boolean emailActivated(Store.User u) {
        return !u.email.isEmpty() && !u.email.equalsIgnoreCase(u.unconfirmedEmail);
    }

    /** NetworkDocumentItem of every document template, with the executor's status of it. */
    private com.google.gson.JsonArray documents(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.DocumentTemplate t : store.documentTemplates.values()) {
            Store.Document d = store.document(u.uuid, t.id);
            out.add(Json.obj("documentId", t.id, "templateId", t.id, "name", t.name, "status", d.status,
                    "rejectReason", d.rejectionReason, "bannerShown", d.bannerShown, "type", t.type,
                    "instruction", t.instruction));
        }
        return Json.list(out);
    }

    /** NetworkExecutor: GET /api/v2/executor/combined/{uuid}. Ratings go out on the app's scale of 20 a star. */
    JsonObject executor(Store.User u, boolean withActivities) {
        JsonObject o = Json.obj(
                "id", u.id, "email", u.email, "address", u.address, "firstName", u.firstName,
                "lastName", u.lastName, "middleName", u.middleName, "latitude", u.latitude,
                "longitude", u.longitude, "phone", u.phone, "rating", (int) Math.round(u.rating * 20),
                "position", u.position, "avatar", u.avatar, "emailActivated", emailActivated(u),
                "statusSelfEmployed", u.selfEmployed, "codeInn", u.codeInn, "amountOfWorkedDays", u.workedDays,
                "daysOfDap", u.workedDays, "isGph", false, "userStatus", u.status, "userRoles", u.role,
                "paymentStatus", "VALID", "availAmount", u.balance, "agrAmount", store.agreementAmount(u.uuid),
                "amount", u.balance + store.agreementAmount(u.uuid), "depositPendingAmount", u.pendingAmount,
                "passportStatus", u.passportStatus, "externalId", u.externalId,
                "userRegistrationStatus", u.registrationStatus, "uuid", u.uuid, "isLowScoring", false,
                "messagesUnreadCount", messagesUnread(u),
                "needArbitration", needArbitration(u), "fnsInfoScreenType", "Nothing", "documentsAvailable", documents(u),
                "isReferralDisabled", u.referralDisabled, "passport", u.passport,
                "showWithdrawalDelaySheet", u.withdrawalDelayFrom == null ? null
                        : Json.obj("startTime", u.withdrawalDelayFrom, "endTime", u.withdrawalDelayTo));
        // the payout details the executor registered (PUT /api/registration/executor)
        JsonObject payout = store.performers.getOrDefault(u.uuid, new JsonObject());
        for (String key : new String[] {"executorType", "codeSnils", "codeOgrnip"}) {
            o.add(key, payout.get(key));
        }
        if (withActivities) {
            Store.Activity nearest = null;
            List<Object> cancelled = new ArrayList<>();
            for (Store.Activity a : store.activitiesOf(u.uuid)) {
                if (nearest == null && ("WORK_PENDING".equals(a.status) || "WORK_ACTIVE".equals(a.status))) {
                    nearest = a;
                }
                if ("WORK_CANCELED".equals(a.status) && !a.cancelledByExecutor) {
                    cancelled.add(activity(a));
                }
            }
            o.add("nearestActivity", nearest == null ? null : activity(nearest));
            o.add("cancelledActivity", Json.list(cancelled));
        }
        return o;
    }

    /** NetworkMessageUnreadData: the account's unread inbox messages, the app's own and the tax service's. */
    private JsonObject messagesUnread(Store.User u) {
        int unread = store.unreadMessages(u.uuid);
        int fns = store.unreadFiscalMessages(u.uuid);
        return Json.obj("total", unread, "ventra", unread - fns, "fns", fns);
    }

    /** The executor's shifts whose hours the client adjusted and that wait for the executor's answer. */
    private com.google.gson.JsonArray needArbitration(Store.User u) {
        List<Object> ids = new ArrayList<>();
        for (Store.Activity a : store.activitiesOf(u.uuid)) {
            if ("CLIENT_ADJUSTED".equals(a.status)) {
                ids.add(a.id);
            }
        }
        return Json.list(ids);
    }

    /** NetworkClient: GET /api/v2/client/combined/{uuid}. */
    JsonObject client(Store.User u) {
        Store.Company c = store.companies.get(u.companyId);
        Integer toConfirm = null;
        for (Store.Activity a : store.activities.values()) {
            Store.Project p = store.project(store.vacancies.get(a.vacancyId).projectId);
            if (c != null && p.companyId == c.id && "WORK_COMPLETE".equals(a.status)) {
                toConfirm = p.id;
            }
        }
        long balance = c == null ? 0 : Math.round(c.balance);
        return Json.obj(
                "id", u.id, "email", u.email, "address", u.address, "firstName", u.firstName,
                "lastName", u.lastName, "middleName", u.middleName, "latitude", u.latitude,
                "longitude", u.longitude, "phone", u.phone, "position", u.position, "avatar", u.avatar,
                "emailActivated", emailActivated(u), "daysOfDap", u.workedDays, "userStatus", u.status,
                "userRoles", u.role, "externalId", u.externalId, "uuid", u.uuid,
                "messagesUnreadCount", messagesUnread(u),
                "client", c == null ? null : company(c.id), "factAmountEmployee", 0, "creditAmountEmployee", 0,
                "factReservedAmountEmployee", 0, "projectsNeedConfirm", toConfirm, "clientRole", u.clientRole,
                "directorBalance", c == null ? null : Json.obj("amount", c.balance, "isUnlimited", false),
                "availableBalance", balance, "qrCodeFlowAvailable", u.qrCodeFlowAvailable);
    }

    // ---- catalogue ----

    JsonObject category(int id) {
        Store.Category c = store.categories.get(id);
        if (c == null) {
            return null;
        }
        return Json.obj("description", c.description, "id", c.id, "name", c.name, "timeToClose", 24,
                "isProcessingCategory", false);
    }

    JsonObject brand(Store.Company c) {
        return Json.obj("id", c.id, "name", c.name, "title", c.name, "archived", false, "brandByDefault", true,
                "logoByDefault", true, "logo", Json.obj("size", 0, "url", "", "name", ""));
    }

    JsonObject position(Store.Project p) {
        return Json.obj("id", p.categoryId, "name", store.categories.get(p.categoryId).name,
                "category", category(p.categoryId), "requirementDocuments", Json.arr());
    }

    double hours(Store.Vacancy v) {
        return Duration.between(v.start, v.end).toMinutes() / 60.0;
    }

    double costForAllDay(Store.Vacancy v) {
        return v.hourlyCost * hours(v);
    }

    double distance(Store.User u, double lat, double lon) {
        return u == null ? 0 : distance(u.latitude, u.longitude, lat, lon);
    }

    /** Metres between two points; 0 when the first is unknown (0, 0). */
    double distance(double fromLat, double fromLon, double lat, double lon) {
        if (fromLat == 0 && fromLon == 0) {
            return 0;
        }
        double dLat = Math.toRadians(lat - fromLat);
        double dLon = Math.toRadians(lon - fromLon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(fromLat))
                * Math.cos(Math.toRadians(lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    boolean available(Store.Vacancy v, Store.User u) {
        boolean open = !v.deleted && v.end.isAfter(Json.now()) && store.takenPlaces(v.id) < v.places;
        return open && (u == null || store.activityOf(u.uuid, v.id) == null);
    }

    /** NetworkOffersItem: one card of the marketplace lists. */
    JsonObject offersItem(Store.Vacancy v, Store.User u) {
        Store.Project p = store.project(v.projectId);
        Store.Company c = store.companies.get(p.companyId);
        double all = costForAllDay(v);
        return Json.obj(
                "logo", "", "clientId", c.id, "vacancyId", v.id, "projectId", p.id, "clientName", c.name,
                "categoryName", store.categories.get(p.categoryId).name, "address", p.address,
                "distance", distance(u, p.latitude, p.longitude), "categoryId", p.categoryId,
                "positionName", store.categories.get(p.categoryId).name,
                "countRequest", Math.max(0, v.places - store.takenPlaces(v.id)), "uuidCode", v.uuidCode,
                "access", true, "tags", Json.arr(), "quickFilters", Json.arr(), "stations", Json.arr(),
                "cost", v.hourlyCost, "costMax", v.hourlyCost, "costMin", v.hourlyCost, "latitude", p.latitude,
                "longitude", p.longitude, "brand", brand(c), "costForAllDay", all, "timeStart", v.start,
                "timeEnd", v.end, "allHours", (int) Math.round(hours(v)), "isAvailable", available(v, u),
                "salaryType", "normal");
    }

    /** NetworkOffers: {type, vacancy}. */
    JsonObject offers(Store.Vacancy v, Store.User u) {
        return Json.obj("type", "VACANCY", "vacancy", offersItem(v, u));
    }

    /**
     * One vacancy (shift) in full: the fields of NetworkOfferItem, NetworkDetailedVacancyItem and
     * NetworkJobVacancy together (the app reads the same paths into each of them).
     */
    JsonObject vacancy(Store.Vacancy v, Store.User u) {
        Store.Project p = store.project(v.projectId);
        Store.Company c = store.companies.get(p.companyId);
        Store.Activity mine = u == null ? null : store.activityOf(u.uuid, v.id);
        double all = costForAllDay(v);
        int hours = (int) Math.round(hours(v));
        JsonObject shift = Json.obj("id", v.id, "timeStart", v.start, "timeEnd", v.end,
                "salaryOfExecutor", all, "costForAllDay", all, "allHours", hours);
        return Json.obj(
                "id", v.id, "projectId", p.id, "client", company(c.id), "clientCompany", company(c.id),
                "category", category(p.categoryId),
                "categoryName", store.categories.get(p.categoryId).name, "categoryId", p.categoryId,
                "clientName", c.name, "brand", brand(c), "startTime", v.start, "endTime", v.end,
                "timeStart", v.start, "timeEnd", v.end, "createdDate", Json.time(v.start.minusDays(3)),
                "endDate", Json.time(v.end), "place", p.address, "uuidCode", v.uuidCode, "position", position(p),
                "salaryOfExecutor", (int) Math.round(v.hourlyCost), "notes", v.notes, "projectDescription", p.description,
                "favorite", u != null && u.favoriteProjects.contains(p.id), "existLogo", false,
                "salaryType", "normal", "latitude", p.latitude, "longitude", p.longitude, "title", p.name,
                "distance", distance(u, p.latitude, p.longitude), "logo", "", "access", true,
                "workedBefore", false, "statusTypeForExecutors", mine == null ? "" : "ACCEPT",
                "approveStatus", mine != null ? "ACCEPT" : u != null && u.rejectedInvitations.contains(v.id) ? "REJECT" : "",
                "vacancyStatus", vacancyStatus(v),
                "costForAllDay", all, "allHours", hours, "isAvailable", available(v, u),
                "alreadyAssignedOnVacancy", mine != null, "quickFilters", Json.arr(), "stations", Json.arr(),
                "features", Json.arr(), "banner", Json.arr(), "tags", Json.arr(), "shifts", Json.arr(shift),
                "currentUserActivityId", mine == null ? null : mine.id, "isProcessingCategory", false,
                "jobStatus", mine == null ? "WORK_PENDING" : mine.status, "activityWorkflowId", mine == null ? 0 : mine.id,
                "imageUrl", "", "showInstructionButton", false, "descriptionWizard", descriptionWizard(p, v),
                "itemCost", v.itemCost, "taskInfoItemsText", v.itemsText, "increasingCoefficients", coefficients(v));
    }

    /** A piece rate's coefficients by item count, with the pay for one item each gives. */
    private JsonArray coefficients(Store.Vacancy v) {
        JsonArray out = new JsonArray();
        for (double[] c : v.coefficients) {
            out.add(Json.obj("range", Json.obj("from", (int) c[0], "to", (int) c[1]), "coefficient", c[2],
                    "paymentPerHour", v.itemCost * c[2]));
        }
        return out;
    }

    /** The shift's instructions (what the project editor sent, else the project's description and the shift's notes) and its contact. */
    private com.google.gson.JsonElement descriptionWizard(Store.Project p, Store.Vacancy v) {
        if (p.kept.has("descriptionWizard") && p.kept.get("descriptionWizard").isJsonObject()) {
            JsonObject kept = p.kept.getAsJsonObject("descriptionWizard").deepCopy();
            if (!v.contactPhone.isEmpty()) {
                kept.add("contacts", Json.obj("name", v.contactName, "phone", v.contactPhone));
            }
            return kept;
        }
        List<Object> steps = new ArrayList<>();
        for (String text : new String[] {p.description, v.notes}) {
            if (!text.isEmpty()) {
                steps.add(Json.obj("position", steps.size() + 1, "type", "text", "text", text));
            }
        }
        return Json.obj("steps", Json.list(steps), "contacts", Json.obj("name", v.contactName, "phone", v.contactPhone));
    }

    String vacancyStatus(Store.Vacancy v) {
        if (v.deleted) {
            return "ARCHIVED";
        }
        if (v.end.isBefore(Json.now())) {
            return "COMPLETED";
        }
        int taken = store.takenPlaces(v.id);
        return taken == 0 ? "APPROVED" : taken < v.places ? "PARTIALLY_FILLED" : "FILLED";
    }

    JsonObject configParameter(Store.Activity a) {
        JsonArray steps = a.startPhoto.isEmpty() ? Json.arr() : Json.arr(Json.obj("id", 1, "title", "Фото на точке",
                "countPhoto", 1, "start", true, "finish", false, "numOrder", 1, "typeWork", "start",
                "projectShiftConfig", a.startPhoto));
        if (!a.endPhoto.isEmpty()) {
            steps.add(Json.obj("id", 2, "title", "Фото по окончании", "countPhoto", 1, "start", false, "finish", true,
                    "numOrder", 2, "typeWork", "finish", "projectShiftConfig", a.endPhoto));
        }
        return Json.obj("id", a.id, "reportSteps", steps, "allowBreak", false, "commentsWork", false,
                "photoWork", !a.startPhoto.isEmpty(), "endPhotoWork", !a.endPhoto.isEmpty(),
                "qrCodeFlow", a.timeBookTemplateId == 0 ? null : Json.obj("documentTemplateId", a.timeBookTemplateId),
                "qrCodeFlowType", a.timeBookTemplateId == 0 ? "" : "time_book");
    }

    /** Where the hours of a finished shift stand between executor and client. */
    static String arbitrationState(Store.Activity a) {
        switch (a.status) {
            case "WORK_COMPLETE":
                return "executorFinished";
            case "CLIENT_ADJUSTED":
                return a.confirmedHours != null && a.hoursWorked != null && a.confirmedHours > a.hoursWorked
                        ? "directorIncreased" : "directorDecreased";
            case "WORKER_DISPUTED":
                return "executorProtested";
            case "FUNDS_AVAILABLE":
            case "WORK_ACCEPTED":
            case "PAID":
                return "directorAccepted";
            default:
                return "";
        }
    }

    private static Integer minutes(Integer hours) {
        return hours == null ? null : hours * 60;
    }

    /** A taken shift: the fields of NetworkJobExtended and NetworkWorkItem together. */
    JsonObject activity(Store.Activity a) {
        Store.Vacancy v = store.vacancies.get(a.vacancyId);
        Store.User executor = store.user(a.executorUuid);
        double all = costForAllDay(v);
        Double paid = a.confirmedHours == null ? null : v.hourlyCost * a.confirmedHours;
        // until the client's hours are accepted (or while they are disputed) the executor's sum is what the hours they worked come to
        boolean disputed = "CLIENT_ADJUSTED".equals(a.status) || "WORKER_DISPUTED".equals(a.status);
        // the task screens read the shift's planned hours as minutes (the offer lists and card as hours)
        JsonObject vacancy = vacancy(v, executor);
        vacancy.addProperty("allHours", Duration.between(v.start, v.end).toMinutes());
        return Json.obj(
                "id", a.id, "executor", executor == null ? null : userData(executor), "vacancy", vacancy,
                "vacancyConfigParameter", configParameter(a), "executorWorkActivity", a.status,
                "startTimeWork", a.startTimeWork, "endTimeWork", a.endTimeWork, "cancelTimeWork", a.cancelTimeWork,
                // the hours go out as the minutes the app reads
                "hoursWorked", minutes(a.hoursWorked), "confirmedHours", minutes(a.confirmedHours),
                "confirmedDapHours", minutes(a.confirmedHours),
                "calculateForExecutor", (disputed || paid == null) && a.hoursWorked != null ? v.hourlyCost * a.hoursWorked
                        : paid == null ? all : paid, "calculateForDap", paid == null ? all : paid,
                "calculateForEmployee", paid == null ? all : paid, "employeComments", a.clientComments,
                "employeeComments", a.clientComments, "executorComments", a.executorComments, "dapComments", "",
                "roomName", "", "amountMessages", 0, "salaryOfExecutor", all, "companyDistance", "",
                "offlineState", "", "isAway", false, "selected", true, "salaryType", "normal",
                "needToConfirm", "WORK_COMPLETE".equals(a.status), "salaryIsCompensation", false,
                "cancelledByExecutor", a.cancelledByExecutor, "activityType", "Regular",
                "arbitrationState", arbitrationState(a),
                "qrCode", "WORK_PENDING".equals(a.status) || "WORK_ACTIVE".equals(a.status)
                        ? Json.obj("uuid", "qr-" + a.id, "code", store.qrCode(a)) : null);
    }
}
