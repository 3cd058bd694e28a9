/*
 * Stand-in for the app's backend servers (not reachable from here): the executor's profile
 * (personal data, address, agreement, self-employment, passport, avatar, referral), in memory.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/** Profile, passport and registration-status endpoints. */
final class ProfileApi {

    static final int REFERRAL_BONUS = 500;

    private final BackendStub stub;
    private final Store store;
    private final Map<String, JsonObject> performerData;

    ProfileApi(BackendStub stub) {
        this.stub = stub;
        this.store = stub.store;
        this.performerData = store.performers;
    }

    void register(Routes r) {
        r.put("/api/activate/agreement", this::acceptAgreement);
        r.put("/api/executor/v2/info", this::changeProfile);
        r.get("/api/executor/mobile/passport/{uuid}", this::passport);
        r.post("/api/v2/registration/passport", this::savePassport);
        r.post("/api/upload/{token}/fotos", c -> passportFiles(c, c.queryAll("fileTypes")));
        r.post("/api/upload/{token}/signature", c -> passportFiles(c, List.of("SIGNATURE")));
        r.post("/api/upload/{token}/check", c -> uploaded(c, "check"));
        r.get("/api/executor/check-fns-self-employment", c -> Json.obj("statusSelfEmployed", c.user().selfEmployed));
        r.put("/api/registration/self-employed", this::setSelfEmployed);
        r.get("/api/document/signature", c -> {
            Store.User u = c.user();
            return Json.obj("signatureOFFER", u.agreementAccepted ? 1 : 0, "lastOFFER", 1, "agree", u.agreementAccepted);
        });
        r.get("/api/executor/has-successful-payment", this::hasPayment);
        r.post("/api/upload/{uuid}/avatar", this::uploadAvatar);
        r.delete("/api/upload/avatar/{uuid}", c -> {
            Store.User u = self(c, c.param("uuid"));
            u.avatar = null;
            return Json.ok();
        });
        r.get("/files/avatar/{name}", c -> {
            byte[] bytes = store.avatarFiles.get(c.param("name"));
            if (bytes == null) {
                throw new HttpFailure(404, "Файл не найден");
            }
            return Reply.bytes(bytes, "image/jpeg");
        });
        r.get("/files/documents/{name}", c -> {
            byte[] bytes = store.documentFiles.get(c.param("name"));
            if (bytes == null) {
                throw new HttpFailure(404, "Файл не найден");
            }
            return Reply.bytes(bytes, "image/jpeg");
        });
        r.put("/api/executor/address", this::updateAddress);
        r.get("/api/v2/referral/info", this::promoCode);
        r.get("/api/v2/referral/own-link", this::promoCode);
        r.get("/api/v2/referral/list", this::referrals);
        r.put("/api/registration/executor/{token}", this::registerPerformer);
        r.post("/api/executor/registrationStatus", this::updateStatus);
        r.post("/api/executor/firstTimeShowTasks", c -> Json.ok());
        r.get("/api/admin/executor/info/{uuid}", this::creditData);
        r.get("/api/v3/executor/documents/{documentId}", c -> documentInfo(c.user(), c.intParam("documentId")));
        r.get("/api/executor/documents/{documentId}", this::documentFields);
        r.get("/api/executor/documents/{templateId}/description", this::documentDescription);
        r.post("/api/executor/documents/{id}/documentNumber", c -> documentNumber(c, c.intParam("id"), false));
        r.post("/api/executor/documents/{templateId}/documentNumberWithValidation",
                c -> documentNumber(c, c.intParam("templateId"), true));
        r.post("/api/executor/documents/{templateId}/images", this::documentPhoto);
        r.delete("/api/executor/documents/{documentId}/images/{imageId}", this::deleteDocumentPhoto);
        r.put("/api/executor/documents/executor/archive/{id}", c -> {
            Store.Document d = store.document(c.user().uuid, c.intParam("id"));
            d.status = "ARCHIVED";
            return Json.ok();
        });
        r.put("/api/v2/executor/documents/banner-shown/{documentId}", c -> {
            store.document(c.user().uuid, c.intParam("documentId")).bannerShown = true;
            return Json.ok();
        });
        r.post("/api/executor/categories", this::updateCategories);
        r.post("/api/executor/categories/single-category", this::updateCategories);
        r.get("/permanent-vacancies", this::permanentVacanciesPage);
    }

    /**
     * The permanent vacancies' web list the configuration links to, for the account whose session token and uuid the
     * app adds to the link (401 without a session of that account).
     */
    private Object permanentVacanciesPage(Call c) {
        String token = String.valueOf(c.query("token")).replaceFirst("^Google ", "");
        Store.User u = store.userByAccessToken(token);
        if (u == null || !u.uuid.equals(c.query("uuid"))) {
            throw new HttpFailure(401, "Требуется авторизация");
        }
        StringBuilder list = new StringBuilder();
        for (Store.PermanentVacancy pv : store.permanentVacancies.values()) {
            list.append("<li><h2>").append(pv.title).append("</h2><p>").append(pv.address).append("</p><p>")
                    .append(Math.round(pv.salaryFrom)).append(" – ").append(Math.round(pv.salaryTo)).append(" ₽</p><p>")
                    .append(pv.description).append("</p></li>");
        }
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>Постоянная работа</title></head><body>"
                + "<h1>Постоянная работа</h1><ul>" + list + "</ul></body></html>");
    }

    private Store.User self(Call c, String uuid) {
        Store.User u = c.user();
        if (uuid != null && !uuid.equals(u.uuid) && !uuid.isEmpty()) {
            throw new HttpFailure(403, "Нет доступа");
        }
        return u;
    }

    private Object acceptAgreement(Call c) {
        Store.User u = c.user();
        u.agreementAccepted = true;
        return Json.ok();
    }

    private Object changeProfile(Call c) {
        Store.User u = c.user();
        JsonElement body = c.json();
        u.firstName = Json.str(body, "firstName", u.firstName);
        u.lastName = Json.str(body, "lastName", u.lastName);
        u.middleName = Json.str(body, "middleName", u.middleName);
        String email = Json.str(body, "email", u.email);
        if (!email.equalsIgnoreCase(u.email)) {
            u.unconfirmedEmail = email;
        }
        u.email = email;
        u.address = Json.str(body, "address", u.address);
        u.latitude = Json.number(body, "latitude", u.latitude);
        u.longitude = Json.number(body, "longitude", u.longitude);
        return Json.ok();
    }

    private Object passport(Call c) {
        Store.User u = self(c, c.param("uuid"));
        JsonObject passport = u.passport;
        if (passport == null) {
            throw new HttpFailure(404, "Паспорт не добавлен");
        }
        return passport;
    }

    /**
     * The passport's data as recognised (or typed) in the app: kept as the profile's passport, whose fields the server
     * names otherwise; the names on the passport become the account's.
     */
    private Object savePassport(Call c) {
        Store.User u = c.user();
        JsonElement body = c.json();
        if (!body.isJsonObject() || Json.str(body, "series", "").isBlank()) {
            throw new HttpFailure(400, "Укажите серию и номер паспорта");
        }
        u.passport = Json.obj("id", u.id, "serialNumber", Json.str(body, "series", ""),
                "issuedBy", Json.str(body, "authority", ""), "dateOfIssue", Json.str(body, "issueDate", ""),
                "divisionCode", Json.str(body, "authorityCode", ""), "dateOfBirth", Json.str(body, "birthdate", ""),
                "ownerGender", Json.str(body, "gender", ""), "addressRegistration", "",
                "dateRegistration", Json.str(body, "dateRegistration", ""));
        u.lastName = Json.str(body, "surname", "").isBlank() ? u.lastName : Json.str(body, "surname", "");
        u.firstName = Json.str(body, "name", "").isBlank() ? u.firstName : Json.str(body, "name", "");
        u.middleName = Json.str(body, "patronymic", "").isBlank() ? u.middleName : Json.str(body, "patronymic", "");
        u.passportStatus = "PASSPORT_ADDED";
        if ("passportless".equals(u.registrationStatus) || "new".equals(u.registrationStatus)) {
            u.registrationStatus = "pending";
        }
        return Json.ok();
    }

    /**
     * Keeps the passport pictures (or the signature) the session's executor sent: the n-th file under the n-th file
     * type the request names (the first one when it names fewer).
     */
    private Object passportFiles(Call c, List<String> types) {
        Store.User u = c.user();
        List<byte[]> files = files(c);
        if (files.isEmpty() || types.isEmpty() || files.stream().anyMatch(f -> f.length == 0)) {
            throw new HttpFailure(400, "Файл не передан");
        }
        for (int i = 0; i < files.size(); i++) {
            u.passportFiles.add(types.get(i < types.size() ? i : 0));
        }
        stub.log("received " + files.size() + " passport file(s) " + types + " of +" + u.phone);
        return Json.ok();
    }

    /** The files of a multipart request, in the order sent: each part with a file name, its bytes after its headers. */
    private static List<byte[]> files(Call c) {
        int at = c.contentType.indexOf("boundary=");
        if (!c.contentType.startsWith("multipart/") || at < 0) {
            return List.of();
        }
        String boundary = "--" + c.contentType.substring(at + 9).replace("\"", "").trim();
        List<byte[]> out = new ArrayList<>();
        for (String part : new String(c.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start >= 0 && part.substring(0, start).contains("filename=")) {
                String data = part.substring(start + 4);
                out.add((data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return out;
    }

    private Object uploaded(Call c, String what) {
        if (c.body.length == 0) {
            throw new HttpFailure(400, "Файл не передан");
        }
        stub.log("received " + what + " for " + c.param("token") + " (" + c.body.length + " bytes)");
        return Json.ok();
    }

    private Object setSelfEmployed(Call c) {
        Store.User u = c.user();
        u.selfEmployed = Json.str(c.json(), "selfEmployed", u.selfEmployed);
        return Json.ok();
    }

    private Object hasPayment(Call c) {
        Store.User u = c.user();
        boolean paid = false;
        for (Store.Transaction t : store.transactions.values()) {
            paid |= t.executorUuid.equals(u.uuid) && t.amount > 0;
        }
        return Json.obj("hasSuccessfulPayment", paid);
    }

    private Object uploadAvatar(Call c) {
        Store.User u = self(c, c.param("uuid"));
        if (c.body.length == 0) {
            throw new HttpFailure(400, "Файл не передан");
        }
        List<byte[]> files = files(c);
        String name = u.uuid + "-" + store.nextId() + ".jpeg";
        store.avatarFiles.put(name, files.isEmpty() ? c.body : files.get(0));
        u.avatar = stub.baseUrl() + "files/avatar/" + name;
        return Json.obj("link", u.avatar);
    }

    private Object updateAddress(Call c) {
        Store.User u = store.user(c.query("uuid"));
        if (u == null) {
            u = c.user();
        }
        JsonElement body = c.json();
        u.address = Json.str(body, "address", u.address);
        u.latitude = Json.number(body, "latitude", u.latitude);
        u.longitude = Json.number(body, "longitude", u.longitude);
        return Json.ok();
    }

    /** The user's link and bonus; "my bonus" lists the referral bonus of each friend who has worked a shift. */
    private Object promoCode(Call c) {
        Store.User u = c.user();
        List<Object> items = new ArrayList<>();
        for (Store.User f : store.usersByUuid.values()) {
            if (f.referrerId == u.id && f.workedDays > 0) {
                items.add(Json.obj("title", REFERRAL_BONUS + " ₽", "content", f.firstName + " " + f.lastName
                        + ": смена отработана", "textHexColor", "#FFFFFF", "backgroundHexColor", "#4CAF50"));
            }
        }
        return Json.obj("referralLink", stub.baseUrl() + "r/" + u.id, "referralBonus", String.valueOf(REFERRAL_BONUS),
                "promoText", "Приглашайте друзей", "myBonus", Json.obj("items", Json.list(items)));
    }

    /**
     * Friends who came by the user's link; each who has worked a shift earns the referral bonus. The state is the
     * app's ReferralState: FirstState once registered, ThirdState once a shift is worked.
     */
    private Object referrals(Call c) {
        Store.User u = c.user();
        com.google.gson.JsonArray friends = new com.google.gson.JsonArray();
        int earned = 0;
        for (Store.User f : store.usersByUuid.values()) {
            if (f.referrerId == u.id) {
                friends.add(Json.obj("phone", f.phone, "firstName", f.firstName, "lastName", f.lastName,
                        "state", f.workedDays > 0 ? "ThirdState" : "FirstState"));
                earned += f.workedDays > 0 ? REFERRAL_BONUS : 0;
            }
        }
        return Json.obj("bonusesBalance", String.valueOf(earned), "referralList", friends);
    }

    private Object registerPerformer(Call c) {
        Store.User u = store.user(c.param("token"));
        if (u == null) {
            u = c.user();
        }
        JsonElement body = c.json();
        if (!body.isJsonObject()) {
            throw new HttpFailure(400, "Нет данных");
        }
        performerData.put(u.uuid, body.getAsJsonObject());
        u.codeInn = Json.str(body, "codeInn", u.codeInn);
        return Json.ok();
    }

    private Object updateStatus(Call c) {
        Store.User u = c.user();
        u.registrationStatus = Json.str(c.json(), "userRegistrationStatus", u.registrationStatus);
        return Json.ok();
    }

    private Object creditData(Call c) {
        Store.User u = self(c, c.param("uuid"));
        JsonObject data = performerData.getOrDefault(u.uuid, new JsonObject());
        Store.Card card = null;
        for (Store.Card candidate : store.cards.values()) {
            if (!candidate.deleted && candidate.executorUuid.equals(u.uuid)) {
                card = candidate;
            }
        }
        return Json.obj("codeSnils", Json.str(data, "codeSnils", null), "codeInn", Json.str(data, "codeInn", null),
                "codeOgrnip", Json.str(data, "codeOgrnip", null), "creditNumber", Json.str(data, "creditNumber", null),
                "executorType", Json.str(data, "executorType", null), "uuid", u.uuid,
                "creditCard", card == null ? null : Json.obj("id", card.id, "token", "card-" + card.id,
                        "number", card.number, "type", "MIR"),
                "taxPayment", null, "linkCheck", null);
    }

    // ---- documents ----

    private JsonObject documentInfo(Store.User u, int templateId) {
        Store.Document d = store.document(u.uuid, templateId);
        Store.DocumentTemplate t = store.documentTemplates.get(templateId);
        com.google.gson.JsonArray images = new com.google.gson.JsonArray();
        d.images.forEach((id, url) -> images.add(Json.obj("id", id, "url", url)));
        return Json.obj("id", t.id, "name", t.name, "instruction", t.instruction, "images", images,
                "status", d.status, "rejectionReason", d.rejectionReason, "type", t.type,
                "documentNumber", d.number);
    }

    private JsonObject templateField(Store.DocumentTemplate t) {
        return Json.obj("id", t.id, "name", "Номер", "type", "text", "filterVisible", true, "required", true,
                "defaultName", "documentNumber", "length", "Snils".equals(t.type) ? 11 : 20);
    }

    private Object documentFields(Call c) {
        Store.User u = c.user();
        int id = c.intParam("documentId");
        Store.Document d = store.document(u.uuid, id);
        Store.DocumentTemplate t = store.documentTemplates.get(id);
        return Json.obj("id", t.id, "name", t.name, "instruction", t.instruction,
                "fieldsDocuments", Json.arr(Json.obj("id", t.id, "value", d.number, "templateFieldsDocument", templateField(t))));
    }

    private Object documentDescription(Call c) {
        Store.DocumentTemplate t = store.documentTemplates.get(c.intParam("templateId"));
        if (t == null) {
            throw new HttpFailure(404, "Документ не найден");
        }
        return Json.obj("id", t.id, "name", t.name, "instruction", t.instruction,
                "templateFieldsDocuments", Json.arr(templateField(t)));
    }

    private Object documentNumber(Call c, int templateId, boolean validate) {
        Store.User u = c.user();
        Store.Document d = store.document(u.uuid, templateId);
        String number = Json.str(c.json(), "documentNumber", "").trim();
        if (number.isEmpty()) {
            throw new HttpFailure(400, "Укажите номер документа");
        }
        if (validate && "Snils".equals(store.documentTemplates.get(templateId).type)
                && number.replaceAll("\\D", "").length() != 11) {
            throw new HttpFailure(400, "Номер СНИЛС состоит из 11 цифр");
        }
        d.number = number;
        if ("ADD".equals(d.status) || "REJECT".equals(d.status)) {
            d.status = "CHECK";
        }
        return Json.ok();
    }

    private Object documentPhoto(Call c) {
        Store.User u = c.user();
        Store.Document d = store.document(u.uuid, c.intParam("templateId"));
        if (c.body.length == 0) {
            throw new HttpFailure(400, "Файл не передан");
        }
        int id = store.nextId();
        List<byte[]> files = files(c);
        store.documentFiles.put(id + ".jpeg", files.isEmpty() ? c.body : files.get(0));
        d.images.put(id, stub.baseUrl() + "files/documents/" + id + ".jpeg");
        if ("ADD".equals(d.status) || "REJECT".equals(d.status)) {
            d.status = "CHECK";
        }
        return Json.ok();
    }

    private Object deleteDocumentPhoto(Call c) {
        Store.Document d = store.document(c.user().uuid, c.intParam("documentId"));
        if (d.images.remove(c.intParam("imageId")) == null) {
            throw new HttpFailure(404, "Фото не найдено");
        }
        return Json.ok();
    }

    private Object updateCategories(Call c) {
        Store.User u = c.user();
        JsonElement body = c.json();
        if (body.isJsonObject()) {
            JsonObject o = body.getAsJsonObject();
            if (o.has("ids") && o.get("ids").isJsonArray()) {
                u.categories.clear();
                o.getAsJsonArray("ids").forEach(e -> u.categories.add(e.getAsInt()));
            }
            if (o.has("id") && store.categories.containsKey(o.get("id").getAsInt())) {
                u.categories.add(o.get("id").getAsInt());
            }
        }
        return Json.ok();
    }
}
