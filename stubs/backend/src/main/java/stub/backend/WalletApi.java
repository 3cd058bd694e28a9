/*
 * Stand-in for the app's backend servers (not reachable from here): the executor's wallet
 * (balance, payment history, cards, withdrawals, tax-service partnership), in memory.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** Cards (SDR and DAP paths), transfers, payment history and FNS partnership. */
final class WalletApi {

    private static final String PARTNERSHIP_ON = "APPROVE";
    private static final String PARTNERSHIP_PENDING = "PENDING";
    private static final String PARTNERSHIP_NO_ACCESS = "NO_ACCESS";
    /** An income not yet withdrawn; a withdrawal marks the incomes it takes WITHDRAWN. */
    private static final String AVAILABLE = "SUCCESS";
    private static final String WITHDRAWN = "WITHDRAWN";

    private final BackendStub stub;
    private final Store store;

    WalletApi(BackendStub stub) {
        this.stub = stub;
        this.store = stub.store;
    }

    void register(Routes r) {
        r.get("/credit-cards/search/by-executor-id", this::cards);
        for (String path : new String[] {"/v2/credit-card", "/credit-card", "/v3/credit-card", "/v4/credit-card"}) {
            r.post(path, this::addCard);
        }
        r.put("/v2/credit-card/{id}", this::deleteCard);
        r.put("/credit-card/{id}", this::deleteCard);
        r.delete("/v2/credit-card/{id}", this::deleteCard);
        r.delete("/v3/credit-card/{id}", this::deleteCard);
        r.post("/bank-cards", this::addBankCard);
        r.post("/v2/bank-cards", this::addBankCard);
        r.post("/v2/payment-transactions/transfer", this::transfer);
        r.post("/payment-transactions/transfer", this::transfer);
        r.post("/v3/payment-transactions/transfer", this::transfer);
        r.post("/v1/payments/transfer/async", c -> Json.obj("id", withdraw(c).id));
        r.get("/v1/payments/transfer/status", this::transferStatus);
        r.get("/v1/payments/transfer/requests", this::transferRequests);
        r.get("/api/v2/executor/payment-transactions", c -> Json.obj("payment-transactions",
                Json.list(Call.page(history(c.user()), c.offset(), c.take()))));
        r.get("/api/executor/payments/quant", this::quantized);
        r.get("/api/executor/payments/agree", this::agreements);
        r.get("/payment-transactions/search/by-entity-type-and-entity-id-and-type", this::sdrHistory);
        r.get("/payment-transactions/search/by-entity-type-and-entity-id-and-type-and-executor-withdrawable",
                this::pendingHistory);
        r.get("/payment-transactions/search/by-entity-type-and-entity-id-and-type-and-payment-external-status",
                this::sdrHistory);
        r.post("/payment-transactions/generate-check", c -> {
            c.userOrNull();
            return Json.ok();
        });
        r.get("/receipts/{fiscalId}/print", this::receiptPage);
        r.get("/api/my-tax/partnership", c -> Json.obj("status", taxApp(c.user()).partnership));
        r.post("/api/my-tax/partnership", this::setupPartnership);
    }

    private Store.User executorById(String id) {
        for (Store.User u : store.usersByUuid.values()) {
            if (String.valueOf(u.id).equals(id) || u.uuid.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject sdrCard(Store.Card card, Store.User u) {
        return Json.obj("token", "card-" + card.id, "number", card.number, "expiresOn", card.expiresOn,
                "typePay", "MIR", "user", u.uuid, "id", card.id, "owner", card.holder);
    }

    private Object cards(Call c) {
        Store.User u = executorById(c.query("executorId"));
        List<JsonObject> out = new ArrayList<>();
        if (u != null) {
            for (Store.Card card : store.cards.values()) {
                if (!card.deleted && card.linked && card.executorUuid.equals(u.uuid)) {
                    out.add(sdrCard(card, u));
                }
            }
        }
        return Json.obj("_embedded", Json.obj("credit-cards", Json.list(out)));
    }

    private Store.User cardOwner(Call c, JsonElement body) {
        Store.User u = c.userOrNull();
        if (u == null) {
            u = executorById(String.valueOf(Json.integer(body, "userId", -1)));
        }
        if (u == null) {
            throw new HttpFailure(401, "Требуется авторизация");
        }
        return u;
    }

    private Store.Card newCard(Store.User u, String number, String owner, String expiresOn) {
        String digits = number.replaceAll("\\D", "");
        if (digits.length() < 12 && !number.contains("*")) {
            throw new HttpFailure(400, "Неверный номер карты");
        }
        Store.Card card = new Store.Card();
        card.id = store.nextId();
        card.executorUuid = u.uuid;
        card.number = number.contains("*") ? number
                : digits.substring(0, 6) + "******" + digits.substring(digits.length() - 4);
        card.holder = owner == null ? "" : owner;
        if (expiresOn.matches("\\d{2}/\\d{2}")) {
            card.expiresOn = "20" + expiresOn.substring(3) + "-" + expiresOn.substring(0, 2);
        } else if (expiresOn.matches("\\d{4}-\\d{2}")) {
            card.expiresOn = expiresOn;
        }
        store.cards.put(card.id, card);
        return card;
    }

    /** Joins a tokenized card (its token from bank-cards) to the executor's cards, or registers a new one. */
    private Object addCard(Call c) {
        JsonElement body = c.json();
        Store.User u = cardOwner(c, body);
        Store.Card tokenized = store.cards.get(WorkApi.parseInt(Json.str(body, "token", "").replace("card-", "")));
        if (tokenized != null && !tokenized.linked && tokenized.executorUuid.equals(u.uuid)) {
            tokenized.linked = true;
            tokenized.holder = Json.str(body, "owner", tokenized.holder);
            stub.log("card " + tokenized.number + " added for +" + u.phone);
            return Json.ok();
        }
        newCard(u, Json.str(body, "number", ""), Json.str(body, "owner", ""), Json.str(body, "expiresOn", ""));
        return Json.ok();
    }

    private Object addBankCard(Call c) {
        Store.User u = c.user();
        JsonElement body = c.json();
        Store.Card card = newCard(u, Json.str(body, "number", ""), Json.str(body, "owner", ""),
                Json.str(body, "expiresOn", ""));
        card.linked = false;
        return Json.obj("id", "card-" + card.id, "openNumber", card.number,
                "expiresOn", card.expiresOn, "type", "MIR", "owner", card.holder);
    }

    private Object deleteCard(Call c) {
        String id = c.param("id").replace("card-", "");
        Store.Card card = store.cards.get(WorkApi.parseInt(id));
        if (card == null || card.deleted) {
            throw new HttpFailure(404, "Карта не найдена");
        }
        card.deleted = true;
        return Json.ok();
    }

    /** The tax app answers for the executor unless it refuses the platform access (403). */
    private Store.User taxApp(Store.User u) {
        if (PARTNERSHIP_NO_ACCESS.equals(u.partnership)) {
            throw new HttpFailure(403, "Нет доступа к «Мой налог»");
        }
        return u;
    }

    /** A partnership request goes to the executor's tax app, where it waits for approval. */
    private Object setupPartnership(Call c) {
        Store.User u = taxApp(c.user());
        if (!"APPROVE".equals(u.selfEmployed)) {
            throw new HttpFailure(400, "Исполнитель не самозанятый");
        }
        if (!PARTNERSHIP_ON.equals(u.partnership)) {
            u.partnership = PARTNERSHIP_PENDING;
        }
        stub.log("FNS partnership request for +" + u.phone);
        return Json.ok();
    }

    private static boolean available(Store.Transaction t) {
        return t.amount > 0 && AVAILABLE.equals(t.status);
    }

    /** The incomes a transfer names by id ("ids"); each must be the caller's and not yet withdrawn. */
    private List<Store.Transaction> chosen(Store.User u, JsonElement body) {
        List<Store.Transaction> out = new ArrayList<>();
        JsonElement ids = body.isJsonObject() ? body.getAsJsonObject().get("ids") : null;
        if (ids == null || !ids.isJsonArray()) {
            return out;
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            Store.Transaction t = store.transactions.get(id.getAsInt());
            if (t == null || !t.executorUuid.equals(u.uuid) || !available(t)) {
                throw new HttpFailure(400, "Начисление уже выведено или не найдено");
            }
            out.add(t);
        }
        return out;
    }

    private Store.Transaction withdraw(Call c) {
        Store.User u = c.user();
        JsonElement body = c.json();
        List<Store.Transaction> chosen = chosen(u, body);
        double amount = chosen.isEmpty() ? Json.number(body, "amount", u.balance)
                : chosen.stream().mapToDouble(t -> t.amount).sum();
        if (u.balance <= 0 || amount <= 0) {
            throw new HttpFailure(422, "Нет средств для вывода", Json.obj("available", (int) u.balance));
        }
        if (amount > u.balance) {
            throw new HttpFailure(422, "Сумма больше доступной", Json.obj("available", (int) u.balance));
        }
        String cardId = Json.str(body, "executorCardId", "");
        boolean hasCard = false;
        for (Store.Card card : store.cards.values()) {
            if (!card.deleted && card.linked && card.executorUuid.equals(u.uuid)
                    && (cardId.isEmpty() || cardId.equals("card-" + card.id) || cardId.equals(String.valueOf(card.id)))) {
                hasCard = true;
            }
        }
        if (!hasCard) {
            throw new HttpFailure(400, "Добавьте карту для вывода");
        }
        u.balance -= amount;
        for (Store.Transaction t : chosen) {
            t.status = WITHDRAWN;
        }
        Store.Transaction transfer = store.addTransaction(u.uuid, -amount, "WITHDRAW", "APPROVED", null, "Вывод на карту");
        stub.log("transfer of " + amount + " to the card of +" + u.phone);
        return transfer;
    }

    private Object transfer(Call c) {
        withdraw(c);
        return Json.ok();
    }

    /** The caller's latest withdrawal. */
    private Object transferStatus(Call c) {
        Store.User u = c.user();
        Store.Transaction last = null;
        for (Store.Transaction t : store.transactions.values()) {
            if (t.executorUuid.equals(u.uuid) && "WITHDRAW".equals(t.type)) {
                last = t;
            }
        }
        return Json.obj("id", last == null ? null : last.id, "status", last == null ? null : "SUCCESS");
    }

    private Object transferRequests(Call c) {
        Store.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Transaction t : store.transactions.values()) {
            if (t.executorUuid.equals(u.uuid) && "WITHDRAW".equals(t.type)) {
                out.add(Json.obj("id", t.id, "uuid", "tr-" + t.id, "status", "SUCCESS", "executorCardId", "",
                        "createdAt", t.date, "amount", (int) -t.amount, "entityId", u.id,
                        "card", Json.obj("expiresOn", "2029-12", "number", "", "typePay", "MIR")));
            }
        }
        return Json.obj("content", Json.list(Call.page(out, c.offset(), c.take())));
    }

    private List<JsonObject> history(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        List<Store.Transaction> items = new ArrayList<>();
        for (Store.Transaction t : store.transactions.values()) {
            if (t.executorUuid.equals(u.uuid)) {
                items.add(t);
            }
        }
        items.sort((a, b) -> b.date.compareTo(a.date));
        for (Store.Transaction t : items) {
            out.add(Json.obj("id", t.id, "uuid", "tr-" + t.id, "status", "PENDING".equals(t.status) ? "PENDING" : "APPROVED", "createdAt", t.date,
                    "amount", (int) Math.round(t.amount), "paymentAvailabilityTime", t.date,
                    "card", Json.obj("expiresOn", "", "number", "", "typePay", ""), "type", t.type,
                    "title", t.description, "text", t.description, "checks", receipts(t),
                    "paymentExecutorInformation", Json.obj()));
        }
        return out;
    }

    /**
     * The tax app's receipts for an income the executor was paid (none for a withdrawal), each with the link to its
     * page: one for the whole, or one a part ("20{id}-{n}") when the income came in parts.
     */
    private com.google.gson.JsonArray receipts(Store.Transaction t) {
        if (t.amount <= 0) {
            return Json.arr();
        }
        double[] parts = t.receiptParts == null ? new double[] {t.amount} : t.receiptParts;
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (int i = 0; i < parts.length; i++) {
            String fiscalId = "20" + t.id + (t.receiptParts == null ? "" : "-" + (i + 1));
            out.add(Json.obj("id", t.id * 10 + i, "amount", (int) Math.round(parts[i]), "currency", "RUB",
                    "image", stub.baseUrl() + "receipts/" + fiscalId + "/print", "fiscalId", fiscalId));
        }
        return out;
    }

    /** The receipt's page, as the tax app prints it. */
    private Object receiptPage(Call c) {
        String fiscalId = c.param("fiscalId");
        String[] idAndPart = fiscalId.replaceFirst("^20", "").split("-", 2);
        Store.Transaction t = store.transactions.get(WorkApi.parseInt(idAndPart[0]));
        int part = idAndPart.length == 1 ? 0 : WorkApi.parseInt(idAndPart[1]) - 1;
        if (t == null || t.amount <= 0 || (idAndPart.length == 1) != (t.receiptParts == null)
                || part < 0 || t.receiptParts != null && part >= t.receiptParts.length) {
            throw new HttpFailure(404, "Чек не найден");
        }
        double amount = t.receiptParts == null ? t.amount : t.receiptParts[part];
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>Чек №" + fiscalId + "</title></head><body><h1>Чек №"
                + fiscalId + "</h1><p>" + t.description + "</p><p>" + t.date + "</p><p>Итого: " + Math.round(amount)
                + " ₽</p></body></html>");
    }

    private Object sdrHistory(Call c) {
        Store.User u = executorById(c.query("entityId"));
        if (u == null) {
            u = c.user();
        }
        return Json.obj("_embedded", Json.obj("payment-transactions",
                Json.list(Call.page(history(u), c.offset(), c.take()))));
    }

    /** The incomes the executor may not withdraw yet (executorWithdrawable=false), or those they may. */
    private Object pendingHistory(Call c) {
        Store.User u = executorById(c.query("entityId"));
        if (u == null) {
            u = c.user();
        }
        boolean withdrawable = "true".equals(c.query("executorWithdrawable"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : history(u)) {
            Store.Transaction item = store.transactions.get(t.get("id").getAsInt());
            if (item.amount > 0 && (withdrawable ? available(item) : "PENDING".equals(item.status))) {
                out.add(t);
            }
        }
        return Json.obj("_embedded", Json.obj("payment-transactions", Json.list(out)));
    }

    private Object quantized(Call c) {
        Store.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Transaction t : store.transactions.values()) {
            if (t.executorUuid.equals(u.uuid) && available(t)) {
                out.add(Json.obj("id", t.id, "date", t.date, "amount", t.amount, "title", t.description,
                        "text", t.description));
            }
        }
        return Json.obj("payment-transactions", Json.list(out));
    }

    private Object agreements(Call c) {
        Store.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        Views views = new Views(store);
        for (Store.Activity a : store.activitiesOf(u.uuid)) {
            if (Store.awaitingApproval(a)) {
                Store.Vacancy v = store.vacancies.get(a.vacancyId);
                Store.Project p = store.project(v.projectId);
                Store.Company company = store.companies.get(p.companyId);
                int hours = a.hoursWorked == null ? 0 : a.hoursWorked;
                out.add(Json.obj("uuid", "act-" + a.id, "clientName", company.name,
                        "position", store.categories.get(p.categoryId).name,
                        "category", store.categories.get(p.categoryId).name, "amount", v.hourlyCost * hours,
                        "updateDate", a.endTimeWork, "status", "WORKER_DISPUTED".equals(a.status) ? "conflict" : "approval",
                        "brand", views.brand(company)));
            }
        }
        return Json.list(Call.page(out, WorkApi.pageStart(c), c.take()));
    }
}
