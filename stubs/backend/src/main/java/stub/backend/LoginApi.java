/*
 * Stand-in for the app's backend servers (not reachable from here): phone sign-in with an SMS
 * code the stub issues, logs (instead of sending) and checks; lead, user and director
 * registration.
 */
package stub.backend;

import com.google.gson.JsonElement;
import java.util.Set;

/** PUT phone (v2/v4) issues a code, PUT login checks it; tokens go out in response headers. */
final class LoginApi {

    static final int MAX_ATTEMPTS = 5;
    /** Registration states of a registered executor; new and preregistered (a lead) may still register. */
    static final Set<String> REGISTERED = Set.of("passportless", "pending", "active");

    private final BackendStub stub;
    private final Store store;
    private final Views views;

    LoginApi(BackendStub stub) {
        this.stub = stub;
        this.store = stub.store;
        this.views = new Views(stub.store);
    }

    void register(Routes r) {
        r.get("/api/mobile/email/existence", this::checkEmail);
        r.put("/api/v2/mobile/phone", c -> sendCode(c, false));
        r.put("/api/v4/mobile/phone", c -> sendCode(c, true));
        r.put("/api/mobile/login", this::confirm);
        r.post("/api/mobile/leads", this::registerLead);
        r.put("/api/registration/user", this::registerUser);
        r.get("/api/activate/send/email/{token}", this::sendEmailAgain);
        r.post("/api/mobile/director/verify_code", this::verifyDirectorCode);
        r.post("/api/mobile/director/add", this::registerDirector);
    }

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    private Object checkEmail(Call c) {
        String email = c.query("email");
        if (email == null || !email.contains("@")) {
            throw new HttpFailure(400, "Некорректный e-mail");
        }
        for (Store.User u : store.usersByUuid.values()) {
            if (email.equalsIgnoreCase(u.email)) {
                throw new HttpFailure(409, "E-mail уже используется");
            }
        }
        return Json.ok();
    }

    private Object sendCode(Call c, boolean withRecaptcha) {
        JsonElement body = c.json();
        String phone = digits(Json.str(body, "phone", ""));
        String method = Json.str(body, "method", "sms");
        if (phone.length() != 11) {
            throw new HttpFailure(400, "Неверный номер телефона");
        }
        if (withRecaptcha && Json.str(body, "token", "").isBlank()) {
            throw new HttpFailure(400, "Не пройдена проверка reCAPTCHA");
        }
        long now = System.currentTimeMillis();
        Store.SmsCode previous = store.smsCodes.get(phone);
        if (previous != null) {
            long left = stub.smsRetrySeconds() - (now - previous.issuedAt) / 1000;
            if (left > 0) {
                throw new HttpFailure(429, "Повторно запросить код можно через " + left + " с",
                        Json.obj("retryTime", left));
            }
        }
        String code = stub.fixedSmsCode() != null ? stub.fixedSmsCode() : store.newSmsCode();
        store.smsCodes.put(phone, new Store.SmsCode(code, now));
        String text = ("call".equals(method) ? "CALL" : "SMS") + " to +" + phone + ": Код для входа: " + code;
        store.smsLog.add(text);
        stub.log(text);
        return Json.obj("success", true, "message", "", "retryTime", stub.smsRetrySeconds());
    }

    /**
     * Right code: 200 with the account (NetworkUserData) and tokens in headers. Unknown account
     * for the role: 404 with tokens of a new, not yet registered account. Wrong code: 400.
     */
    private Object confirm(Call c) {
        JsonElement body = c.json();
        String phone = digits(Json.str(body, "phone", ""));
        String code = Json.str(body, "code", "").trim();
        String role = Json.str(body, "loginUserType", "EXECUTOR");
        if (role.isBlank()) {
            role = "EXECUTOR";
        }
        Store.SmsCode issued = store.smsCodes.get(phone);
        if (issued == null) {
            throw new HttpFailure(400, "Запросите код ещё раз");
        }
        if (!issued.code.equals(code)) {
            issued.attempts++;
            if (issued.attempts >= MAX_ATTEMPTS) {
                store.smsCodes.remove(phone);
            }
            throw new HttpFailure(400, "Неверный код");
        }
        store.smsCodes.remove(phone);
        Store.User user = store.userByPhone(phone, role);
        boolean known = user != null && !"NOT_ACTIVATED".equals(user.status);
        if (user == null) {
            user = store.newUser(phone, role, "NOT_ACTIVATED");
        }
        if ("DELETED".equals(user.status) || "INACTIVE".equals(user.status)) {
            throw new HttpFailure(403, "Учётная запись заблокирована");
        }
        String[] tokens = store.issueTokens(user);
        Reply reply = known
                ? Reply.json(200, views.userData(user))
                : Reply.json(404, new HttpFailure(404, "Пользователь не найден").body(c.path));
        return reply.header("access_token", tokens[0]).header("refresh_token", tokens[1])
                .header("external_id", user.externalId);
    }

    private Object registerLead(Call c) {
        Store.User user = c.user();
        JsonElement body = c.json();
        String id = "lead-" + store.nextId();
        store.leads.put(id, user.uuid + ":" + Json.GSON.toJson(body));
        int categoryId = Json.integer(body, "categoryId", 0);
        if (store.categories.containsKey(categoryId)) {
            user.categories.add(categoryId);
        }
        int regionId = Json.integer(body, "regionId", 0);
        if (store.regions.containsKey(regionId)) {
            user.cityGroups.add(regionId);
        }
        if ("new".equals(user.registrationStatus)) {
            user.registrationStatus = "preregistered";
        }
        return Json.obj("id", id);
    }

    /** NetworkUserActivationData + new tokens in headers; an already registered phone keeps its account. */
    private Object registerUser(Call c) {
        JsonElement body = c.json();
        String phone = digits(Json.str(body, "phone", ""));
        if (phone.length() != 11) {
            throw new HttpFailure(400, "Неверный номер телефона");
        }
        // the app's quick registration sends no names (they come later with the passport)
        String first = Json.str(body, "firstName", "").trim();
        String last = Json.str(body, "lastName", "").trim();
        Store.User user = store.userByPhone(phone, "EXECUTOR");
        // a registered executor (the additional data asked again) keeps the account as it stands
        boolean registered = user != null && REGISTERED.contains(user.registrationStatus);
        if (registered) {
            String[] tokens = store.issueTokens(user);
            return Reply.json(200, Json.obj("phone", user.phone, "userRoles", user.role, "userStatus", user.status,
                    "uuid", user.uuid, "registrationOrder", user.id))
                    .header("access_token", tokens[0]).header("refresh_token", tokens[1]);
        }
        if (user == null) {
            user = store.newUser(phone, "EXECUTOR", "NOT_ACTIVATED");
        }
        user.firstName = first.isEmpty() ? user.firstName : first;
        user.lastName = last.isEmpty() ? user.lastName : last;
        user.middleName = Json.str(body, "middleName", "");
        user.email = Json.str(body, "email", "");
        user.latitude = Json.number(body, "latitude", user.latitude);
        user.longitude = Json.number(body, "longitude", user.longitude);
        user.status = "ACTIVE";
        user.registrationStatus = "passportless";
        // the work region this device saved just before (by its installation id) becomes the account's
        Set<Integer> chosen = store.guestRegions.remove(String.valueOf(c.header("installationId")));
        if (chosen != null && !chosen.isEmpty()) {
            user.cityGroups.clear();
            user.cityGroups.addAll(chosen);
        }
        store.dropTokensOf(user.uuid);
        String[] tokens = store.issueTokens(user);
        stub.log("registered executor +" + phone + " " + first + " " + last);
        return Reply.json(200, Json.obj("phone", user.phone, "userRoles", user.role, "userStatus", user.status,
                "uuid", user.uuid, "registrationOrder", user.id))
                .header("access_token", tokens[0]).header("refresh_token", tokens[1]);
    }

    private Object sendEmailAgain(Call c) {
        Store.User user = store.user(c.param("token"));
        if (user == null || user.email.isEmpty()) {
            throw new HttpFailure(404, "Пользователь не найден");
        }
        String text = "E-mail to " + user.email + ": подтвердите адрес";
        store.smsLog.add(text);
        stub.log(text);
        return Json.ok();
    }

    private Store.Company companyByCode(String code) {
        for (Store.Company company : store.companies.values()) {
            if (company.directorCode.equalsIgnoreCase(code.trim())) {
                return company;
            }
        }
        return null;
    }

    private Object verifyDirectorCode(Call c) {
        String code = Json.str(c.json(), "code", "");
        if (code.isBlank() || companyByCode(code) == null) {
            throw new HttpFailure(404, "Код компании не найден");
        }
        return Json.ok();
    }

    /** The signed-in client becomes a director of the code's company, pending approval. */
    private Object registerDirector(Call c) {
        Store.User user = c.user();
        JsonElement body = c.json();
        Store.Company company = companyByCode(Json.str(body, "code", ""));
        if (company == null) {
            throw new HttpFailure(404, "Код компании не найден");
        }
        user.role = "CLIENT";
        user.firstName = Json.str(body, "firstName", user.firstName);
        user.lastName = Json.str(body, "lastName", user.lastName);
        user.email = Json.str(body, "email", user.email);
        user.position = Json.str(body, "position", user.position);
        user.shopNumber = Json.str(body, "shopNumber", user.shopNumber);
        user.companyId = company.id;
        user.clientRole = "DIRECTOR";
        user.status = "PENDING";
        stub.log("director request from +" + user.phone + " for " + company.name + " (pending)");
        return Json.ok();
    }
}
