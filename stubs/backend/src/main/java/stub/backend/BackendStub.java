/*
 * Stand-in for the app's backend servers (DAP and SDR APIs), which cannot be reached from here.
 * A small HTTP server on this machine (loopback only), in-memory, serving the endpoints the
 * app's Retrofit interfaces (com.seldevex.dap.mobile.network.controller.*) call, with answers
 * shaped like the app's network DTOs. What a real server would send elsewhere (SMS texts) is
 * logged. Tests start it in-process; `main` runs it standalone for the start command.
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-process: {@code BackendStub stub = BackendStub.start(0); ... stub.stop();} — the bound
 * port is {@link #port()}, the base URL {@link #baseUrl()}, and starting sets the system property
 * {@value #URL_PROPERTY} that the app's NetworkApiConfiguration reads. Standalone:
 * {@code java -cp gson.jar:classes stub.backend.BackendStub [port]} (or env DAP_BACKEND_PORT;
 * default {@value #DEFAULT_PORT}); the environment presets the switches ({@link #preset}), and every
 * switch is also reachable over HTTP under {@code /__stub/}.
 */
public final class BackendStub {

    public static final int DEFAULT_PORT = 8089;
    public static final String URL_PROPERTY = "dap.backend.url";
    static final String ADMIN_PREFIX = "/__stub/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Routes routes = new Routes();
    final Store store = new Store();
    final PrintStream log;

    private volatile boolean down;
    private volatile int failureStatus;
    private volatile boolean forceUpdate;
    private volatile boolean recommendedUpdate;
    private volatile String fixedSmsCode;
    private volatile int smsRetrySeconds = 30;
    private final Set<String> features = Collections.synchronizedSet(new LinkedHashSet<>());

    private BackendStub(int port, PrintStream log) throws IOException {
        this.log = log;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        new StartApi(this).register(routes);
        new LoginApi(this).register(routes);
        new ProfileApi(this).register(routes);
        new WorkApi(this).register(routes);
        new WalletApi(this).register(routes);
        new ClientApi(this).register(routes);
        new InfoApi(this).register(routes);
        new ChatApi(this).register(routes);
    }

    /** Starts on the loopback address; port 0 picks a free port. */
    public static BackendStub start(int port) {
        return start(port, System.out);
    }

    public static BackendStub start(int port, PrintStream log) {
        try {
            BackendStub stub = new BackendStub(port, log);
            stub.server.start();
            System.setProperty(URL_PROPERTY, stub.baseUrl());
            stub.log("listening on " + stub.baseUrl() + " (" + stub.routes.list().size() + " routes)");
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("backend stub cannot listen on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (baseUrl().equals(System.getProperty(URL_PROPERTY))) {
            System.clearProperty(URL_PROPERTY);
        }
        log("stopped");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- switches for tests ----

    /** Down: every connection is dropped without an answer (the app sees a connection failure). */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** Answers every call with this HTTP status (e.g. 500, 503) and an error body; 0 turns it off. */
    public void setFailureStatus(int status) {
        this.failureStatus = status;
    }

    /** The configuration demands an update (force_update.minimumVersion is filled). */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /** The configuration recommends an update (force_update.recommendedVersion is filled). */
    public void setRecommendedUpdate(boolean recommendedUpdate) {
        this.recommendedUpdate = recommendedUpdate;
    }

    /** Feature-toggle keys listed in the configuration's "features". */
    public void enableFeature(String key) {
        features.add(key);
    }

    public void disableFeature(String key) {
        features.remove(key);
    }

    /** Every SMS code issued from now on is this one (null: random codes again). */
    public void setFixedSmsCode(String code) {
        this.fixedSmsCode = code;
    }

    /** The next start/stop QR code a shift is given is this one (null: random codes again), as the SMS code is fixed. */
    public void setFixedQrCode(String code) {
        synchronized (store) {
            store.fixedQrCode = code;
        }
    }

    /** Seconds before a new code may be asked for the same phone (30 unless set). */
    public void setSmsRetrySeconds(int seconds) {
        this.smsRetrySeconds = seconds;
    }

    /** Publishes a news item for a role (EXECUTOR, CLIENT) and app version: the app shows it at start. */
    public void publishNews(String role, String version, String title, String description) {
        synchronized (store) {
            store.news.add(new Store.News(role, version, title, description));
        }
    }

    /** Publishes an info message the configuration carries to executors until they read it; its id. */
    public long publishInfoMessage(String title, String description, String buttonText, String link) {
        return publishInfoMessage(null, title, description, buttonText, link);
    }

    /** Publishes an info message for the account of this phone only (null: for every executor); its id. */
    public long publishInfoMessage(String phone, String title, String description, String buttonText, String link) {
        synchronized (store) {
            long id = store.nextId();
            store.infoMessages.put(id, new Store.InfoMessage(id, "message-" + id, title, description, buttonText, link,
                    phone == null ? null : LoginApi.digits(phone)));
            return id;
        }
    }

    /** Back to the seed data (accounts, codes, shifts, money); the switches stay as they are. */
    public void reset() {
        store.reset();
    }

    /**
     * What the stub holds for a project: name, address, description, categoryId, outletId, deleted and
     * each field the editor sent that the server keeps (JSON text). Null when unknown.
     */
    public java.util.Map<String, Object> project(int id) {
        synchronized (store) {
            Store.Project p = store.project(id);
            if (p == null) {
                return null;
            }
            java.util.Map<String, Object> out = new java.util.LinkedHashMap<>();
            out.put("name", p.name);
            out.put("address", p.address);
            out.put("description", p.description);
            out.put("categoryId", p.categoryId);
            out.put("outletId", p.outletId);
            out.put("deleted", p.deleted);
            p.kept.entrySet().forEach(e -> out.put(e.getKey(), e.getValue().toString()));
            return out;
        }
    }

    /** The projects of a company the stub holds, by name (deleted ones too): name to id. */
    public java.util.Map<String, Integer> projectsOf(int companyId) {
        synchronized (store) {
            java.util.Map<String, Integer> out = new java.util.LinkedHashMap<>();
            store.projects.values().stream().filter(p -> p.companyId == companyId).forEach(p -> out.put(p.name, p.id));
            return out;
        }
    }

    /** The money of a client company (0: the client's balance dialog shows). */
    public void setCompanyBalance(int companyId, double balance) {
        synchronized (store) {
            store.companies.get(companyId).balance = balance;
        }
    }

    /** The client cancelled this shift: it leaves the project's active shifts for its completed ones. */
    public void cancelShift(int vacancyId) {
        synchronized (store) {
            store.vacancy(vacancyId).deleted = true;
        }
    }

    /** The executor finished this shift with these hours: it waits for the client's confirmation. */
    public void finishShift(int activityId, int hours) {
        synchronized (store) {
            Store.Activity a = store.activity(activityId);
            a.status = "WORK_COMPLETE";
            a.hoursWorked = hours;
        }
    }

    /** Forgets all access tokens; the next authorised call answers 401 and the app refreshes. */
    public void expireAccessTokens() {
        store.expireAccessTokens();
    }

    /** Refuses every refresh token issued so far: the app's next refresh fails. */
    public void refuseRefreshTokens() {
        synchronized (store) {
            store.refreshTokens.clear();
        }
    }

    /**
     * Sets a field of the account of this phone to a JSON value, or clears it (null): a field the account holds as
     * JSON (passport) or one of the executor's performer data (codeInn, codeSnils...).
     */
    public void setAccountJson(String phone, String field, String json) {
        synchronized (store) {
            Store.User user = store.userByPhone(LoginApi.digits(phone), null);
            com.google.gson.JsonElement value = json == null ? null : com.google.gson.JsonParser.parseString(json);
            try {
                java.lang.reflect.Field f = Store.User.class.getDeclaredField(field);
                f.set(user, value == null ? null : f.getType() == String.class ? value.getAsString() : value);
            } catch (NoSuchFieldException e) {
                com.google.gson.JsonObject data = store.performers.computeIfAbsent(user.uuid, k -> new com.google.gson.JsonObject());
                if (value == null) {
                    data.remove(field);
                } else {
                    data.add(field, value);
                }
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                throw new IllegalArgumentException("no account field " + field + " = " + json, e);
            }
        }
    }

    /** An administrator approves a pending client (director) account of this phone. */
    public void approveClient(String phone) {
        synchronized (store) {
            Store.User user = store.userByPhone(LoginApi.digits(phone), "CLIENT");
            if (user != null && "PENDING".equals(user.status)) {
                user.status = "ACTIVE";
                log("client +" + user.phone + " approved");
            }
        }
    }

    /**
     * Sets one field of the accounts of this phone (any role), e.g. status, registrationStatus, passportStatus,
     * selfEmployed, agreementAccepted, balance: the account's state a job starts from.
     */
    public void setAccount(String phone, String field, String value) {
        synchronized (store) {
            try {
                java.lang.reflect.Field f = Store.User.class.getDeclaredField(field);
                for (Store.User user : store.usersByUuid.values()) {
                    if (user.phone.equals(LoginApi.digits(phone))) {
                        Class<?> t = f.getType();
                        f.set(user, t == boolean.class ? (Object) Boolean.parseBoolean(value)
                                : t == double.class ? (Object) Double.parseDouble(value)
                                : t == int.class ? (Object) Integer.parseInt(value) : value);
                        log("account +" + user.phone + " (" + user.role + "): " + field + " = " + value);
                    }
                }
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                throw new IllegalArgumentException("no account field " + field + " = " + value, e);
            }
        }
    }

    /** One field of the account of this phone and role (e.g. pushToken, pushAllowed, geoEnabled), as the stand-in holds it. */
    public String account(String phone, String role, String field) {
        synchronized (store) {
            Store.User user = store.userByPhone(LoginApi.digits(phone), role);
            try {
                return user == null ? null : String.valueOf(Store.User.class.getDeclaredField(field).get(user));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no account field " + field, e);
            }
        }
    }

    /**
     * Presets the switches from the environment, before a run: DAP_BACKEND_SMS_CODE=123456,
     * DAP_BACKEND_FORCE_UPDATE=true, DAP_BACKEND_RECOMMENDED_UPDATE=true, DAP_BACKEND_FEATURES=key,key,
     * DAP_BACKEND_FAILURE=503, DAP_BACKEND_DOWN=true, DAP_BACKEND_ACCOUNT=phone:field=value,field=value;phone:...
     */
    public BackendStub preset(java.util.Map<String, String> env) {
        setForceUpdate(Boolean.parseBoolean(env.get("DAP_BACKEND_FORCE_UPDATE")));
        setRecommendedUpdate(Boolean.parseBoolean(env.get("DAP_BACKEND_RECOMMENDED_UPDATE")));
        setDown(Boolean.parseBoolean(env.get("DAP_BACKEND_DOWN")));
        String value = env.get("DAP_BACKEND_SMS_CODE");
        if (value != null && !value.isBlank()) {
            setFixedSmsCode(value.trim());
        }
        value = env.get("DAP_BACKEND_FAILURE");
        if (value != null && !value.isBlank()) {
            setFailureStatus(Integer.parseInt(value.trim()));
        }
        for (String key : env.getOrDefault("DAP_BACKEND_FEATURES", "").split(",")) {
            if (!key.isBlank()) {
                enableFeature(key.trim());
            }
        }
        for (String account : env.getOrDefault("DAP_BACKEND_ACCOUNT", "").split(";")) {
            if (account.contains(":")) {
                for (String pair : account.substring(account.indexOf(':') + 1).split(",")) {
                    setAccount(account.substring(0, account.indexOf(':')).trim(), pair.split("=", 2)[0].trim(),
                            pair.contains("=") ? pair.split("=", 2)[1].trim() : "");
                }
            }
        }
        return this;
    }

    /** The last SMS code sent to the phone (digits only, e.g. "79990000001"), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.SmsCode code = store.smsCodes.get(LoginApi.digits(phone));
            return code == null ? null : code.code;
        }
    }

    /**
     * What the stub holds for the account of this phone and role (EXECUTOR, CLIENT): status,
     * registrationStatus, agreementAccepted, categories, cityGroups, address, pushAllowed, companyId,
     * clientRole, names, e-mail, position, shopNumber and leads (lead requests sent). Null when unknown.
     */
    public java.util.Map<String, Object> account(String phone, String role) {
        synchronized (store) {
            Store.User u = store.userByPhone(LoginApi.digits(phone), role);
            if (u == null) {
                return null;
            }
            java.util.Map<String, Object> out = new java.util.LinkedHashMap<>();
            out.put("status", u.status);
            out.put("registrationStatus", u.registrationStatus);
            out.put("agreementAccepted", u.agreementAccepted);
            out.put("categories", new ArrayList<>(u.categories));
            out.put("cityGroups", new ArrayList<>(u.cityGroups));
            out.put("address", u.address);
            out.put("pushAllowed", u.pushAllowed);
            out.put("companyId", u.companyId);
            out.put("clientRole", u.clientRole);
            out.put("firstName", u.firstName);
            out.put("lastName", u.lastName);
            out.put("email", u.email);
            out.put("position", u.position);
            out.put("shopNumber", u.shopNumber);
            out.put("leads", store.leads.values().stream().filter(v -> v.startsWith(u.uuid + ":")).count());
            return out;
        }
    }

    /**
     * The executor's money as the stub holds it: balance, incomes (ids not yet withdrawn), withdrawn (sum),
     * cards (masked numbers), selfEmployed, partnership, appRating, appComment and performer (the payout
     * details registered, as sent). Null when unknown.
     */
    public java.util.Map<String, Object> money(String phone) {
        synchronized (store) {
            Store.User u = store.userByPhone(LoginApi.digits(phone), "EXECUTOR");
            if (u == null) {
                return null;
            }
            java.util.Map<String, Object> out = new java.util.LinkedHashMap<>();
            List<Integer> incomes = new ArrayList<>();
            double withdrawn = 0;
            for (Store.Transaction t : store.transactions.values()) {
                if (t.executorUuid.equals(u.uuid) && t.amount > 0 && "SUCCESS".equals(t.status)) {
                    incomes.add(t.id);
                } else if (t.executorUuid.equals(u.uuid) && "WITHDRAW".equals(t.type)) {
                    withdrawn -= t.amount;
                }
            }
            List<String> cards = new ArrayList<>();
            for (Store.Card card : store.cards.values()) {
                if (!card.deleted && card.linked && card.executorUuid.equals(u.uuid)) {
                    cards.add(card.number);
                }
            }
            out.put("balance", u.balance);
            out.put("incomes", incomes);
            out.put("withdrawn", withdrawn);
            out.put("cards", cards);
            out.put("selfEmployed", u.selfEmployed);
            out.put("partnership", u.partnership);
            out.put("appRating", u.appRating);
            out.put("appComment", u.appComment);
            com.google.gson.JsonObject performer = store.performers.get(u.uuid);
            out.put("performer", performer == null ? null : new com.google.gson.Gson().fromJson(performer, java.util.Map.class));
            return out;
        }
    }

    /**
     * The executor's tax status: self-employment (UNDEFINED, PENDING, APPROVE) and the tax app's
     * partnership (NOT_APPROVE, PENDING, APPROVE, NO_ACCESS); a null leaves that one as it is.
     */
    public void setTaxStatus(String phone, String selfEmployed, String partnership) {
        synchronized (store) {
            Store.User u = store.userByPhone(LoginApi.digits(phone), "EXECUTOR");
            u.selfEmployed = selfEmployed == null ? u.selfEmployed : selfEmployed;
            u.partnership = partnership == null ? u.partnership : partnership;
        }
    }

    /** The texts of all SMS the stub "sent", oldest first. */
    public List<String> sentSms() {
        synchronized (store.smsLog) {
            return new ArrayList<>(store.smsLog);
        }
    }

    /** Every served "METHOD /path" template. */
    public List<String> routes() {
        return routes.list();
    }

    /** A field of the account of this phone (digits only) as text, e.g. "email" or "avatar"; null when unset. */
    public String userField(String phone, String field) {
        synchronized (store) {
            try {
                Object value = Store.User.class.getDeclaredField(field).get(store.userByPhone(phone, null));
                return value == null ? null : String.valueOf(value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(field, e);
            }
        }
    }

    /** Sets a text field of the account of this phone (tests put back what they changed). */
    public void setUserField(String phone, String field, String value) {
        synchronized (store) {
            try {
                Store.User.class.getDeclaredField(field).set(store.userByPhone(phone, null), value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(field, e);
            }
        }
    }

    /** The client invites the executor of this phone to the shift (as its invite in the app does). */
    public void invite(int vacancy, String phone) {
        synchronized (store) {
            store.invites.computeIfAbsent(vacancy, k -> new java.util.LinkedHashSet<>()).add(phone);
        }
    }

    /** Whether the account of this phone has marked the inbox message of this id read. */
    public boolean messageRead(String phone, int id) {
        synchronized (store) {
            return store.readMessages.contains(store.userByPhone(phone, null).uuid + ":" + id);
        }
    }

    /** The executor's document of this template as the stub holds it: status, number and images (their ids). */
    public java.util.Map<String, Object> document(String phone, int templateId) {
        synchronized (store) {
            Store.Document d = store.document(store.userByPhone(phone, null).uuid, templateId);
            java.util.Map<String, Object> out = new java.util.LinkedHashMap<>();
            out.put("status", d.status);
            out.put("number", d.number);
            out.put("images", new ArrayList<>(d.images.keySet()));
            return out;
        }
    }

    boolean forceUpdate() {
        return forceUpdate;
    }

    boolean recommendedUpdate() {
        return recommendedUpdate;
    }

    List<String> features() {
        synchronized (features) {
            return new ArrayList<>(features);
        }
    }

    String fixedSmsCode() {
        return fixedSmsCode;
    }

    int smsRetrySeconds() {
        return smsRetrySeconds;
    }

    void log(String line) {
        log.println("[backend-stub] " + line);
    }

    // ---- serving ----

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            if (path.startsWith(ADMIN_PREFIX)) {
                Reply reply = admin(path.substring(ADMIN_PREFIX.length()), new Call(method, path, rawQuery,
                        exchange.getRequestHeaders(), body, store));
                send(exchange, reply);
                log(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery) + " -> " + reply.status);
                return;
            }
            if (down) {
                log(method + " " + path + " -> dropped (down)");
                exchange.close();
                return;
            }
            Reply reply;
            Call call = new Call(method, decodePath(path), rawQuery, exchange.getRequestHeaders(), body, store);
            if (failureStatus > 0) {
                reply = Reply.json(failureStatus,
                        new HttpFailure(failureStatus, "Сервер временно недоступен").body(path));
            } else {
                reply = handle(call);
            }
            send(exchange, reply);
            // the host the app sent the request to (the developer view's environments differ in it)
            log(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery) + " -> " + reply.status
                    + " (" + exchange.getRequestHeaders().getFirst("Host") + ")");
        } catch (RuntimeException e) {
            log(method + " " + path + " -> 500 " + e);
            e.printStackTrace(log);
            send(exchange, Reply.json(500, new HttpFailure(500, String.valueOf(e.getMessage())).body(path)));
        }
    }

    /**
     * The switches over HTTP, for a run in another process (the start command): down, failure,
     * force-update, recommended-update, feature, sms (last code of a phone), expire-tokens,
     * approve-client, account (phone, field, value), routes.
     */
    private Reply admin(String name, Call call) {
        String on = call.query("on");
        boolean flag = on == null || Boolean.parseBoolean(on);
        switch (name) {
            case "down":
                setDown(flag);
                break;
            case "failure":
                setFailureStatus(call.queryInt("status", 0));
                break;
            case "force-update":
                setForceUpdate(flag);
                break;
            case "recommended-update":
                setRecommendedUpdate(flag);
                break;
            case "feature":
                if (flag) {
                    enableFeature(call.query("key"));
                } else {
                    disableFeature(call.query("key"));
                }
                break;
            case "approve-client":
                approveClient(call.query("phone"));
                break;
            case "account":
                setAccount(call.query("phone"), call.query("field"), call.query("value"));
                break;
            case "expire-tokens":
                expireAccessTokens();
                break;
            case "sms":
                return Reply.json(200, Json.obj("phone", call.query("phone"), "code", lastSmsCode(call.query("phone"))));
            case "routes":
                return Reply.json(200, Json.list(routes()));
            default:
                return Reply.json(404, new HttpFailure(404, "unknown switch " + name).body(call.path));
        }
        return Reply.json(200, Json.ok());
    }

    private Reply handle(Call call) {
        try {
            Routes.Handler handler = routes.find(call);
            synchronized (store) {
                return Reply.of(handler.handle(call));
            }
        } catch (HttpFailure failure) {
            return Reply.json(failure.status, failure.body(call.path));
        }
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static String decodePath(String raw) {
        try {
            return java.net.URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return raw;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = DEFAULT_PORT;
        String fromEnv = System.getenv("DAP_BACKEND_PORT");
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else if (fromEnv != null && !fromEnv.isBlank()) {
            port = Integer.parseInt(fromEnv.trim());
        }
        BackendStub stub = start(port).preset(System.getenv());
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        Thread.currentThread().join();
    }
}
