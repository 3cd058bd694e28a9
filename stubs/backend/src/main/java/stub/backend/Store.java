/*
 * Stand-in for the app's backend servers (not reachable from here): the in-memory state of the
 * backend stub, with its seed data.
 */
package stub.backend;

import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** Accounts, sessions, SMS codes, companies, vacancies, shifts taken, money. One lock: the store. */
final class Store {

    static final String SEED_EXECUTOR_PHONE = "79990000001";
    static final String SEED_CLIENT_PHONE = "79990000002";
    static final String SEED_DIRECTOR_CODE = "DIR2024";
    /** The wallet's executor: money, a card and a tax status, and no shift that day. */
    static final String SEED_PAYEE_PHONE = "79990000045";
    /** Onboarding's account states, one phone each (an unknown phone is a new account). */
    static final String SEED_LEAD_PHONE = "79990000003";
    static final String SEED_CLIENT_WITHOUT_COMPANY_PHONE = "79990000004";
    static final String SEED_PENDING_DIRECTOR_PHONE = "79990000005";
    /** The client banner the configuration carries (shown over the projects list). */
    static final String CLIENT_BANNER_TEXT = "Добавьте торговые точки в проекты";

    static final class User {
        int id;
        String uuid;
        String phone;
        String role;
        String status;
        String registrationStatus;
        String firstName = "";
        String lastName = "";
        String middleName = "";
        String email = "";
        /** An e-mail the account changed to and has not confirmed yet by the server's mailed link; null when confirmed. */
        String unconfirmedEmail;
        String address = "";
        double latitude;
        double longitude;
        double balance;
        double pendingAmount;
        int companyId;
        String clientRole;
        String position = "";
        String shopNumber = "";
        String externalId;
        String passportStatus = "PASSPORT_NOT_ADDED";
        /** NetworkPassportData as the executor sent it (recognised or typed), null before any */
        com.google.gson.JsonObject passport;
        /** The passport pictures and the signature uploaded, each by the file type it came under, in the order received. */
        final List<String> passportFiles = new ArrayList<>();
        String selfEmployed = "UNDEFINED";
        /** The taxpayer number (INN), null when the account gave none. */
        String codeInn;
        /** The tax app's partnership with the platform: NOT_APPROVE, PENDING, APPROVE, or NO_ACCESS (the tax app refuses). */
        String partnership = "NOT_APPROVE";
        Integer appRating;
        String appComment;
        /** A bank outage that holds withdrawals back (ISO start and end), null when withdrawals go at once. */
        String withdrawalDelayFrom;
        String withdrawalDelayTo;
        String avatar;
        boolean agreementAccepted;
        boolean pushAllowed = true;
        boolean geoEnabled;
        /** A client who may start and stop shifts by the executor's QR code. */
        boolean qrCodeFlowAvailable = true;
        String pushToken;
        final Set<Integer> categories = new LinkedHashSet<>();
        final Set<Integer> cityGroups = new LinkedHashSet<>();
        final Set<Integer> favoriteProjects = new LinkedHashSet<>();
        final Set<Integer> respondedPermanent = new LinkedHashSet<>();
        /** The name each response to a permanent vacancy was sent with, by vacancy id. */
        final Map<Integer, String> responseNames = new LinkedHashMap<>();
        /** The vacancies whose invitation the executor turned down. */
        final Set<Integer> rejectedInvitations = new LinkedHashSet<>();
        int workedDays;
        double rating = 5.0;
        /** id of the user whose referral link brought this one, 0 when none */
        int referrerId;
        boolean referralDisabled;
        /** The info messages (configuration's MOB_81_info_messages) the app marked read for this account. */
        final Set<Long> readInfoMessages = new LinkedHashSet<>();
        /** Whether the referral campaign's info sheets are offered to this account (the configuration's MOB_61_referrals_info). */
        boolean referralSheets;
        /** The permanent vacancies' web list the configuration links this account to (MOB_83_permanent_vacancies); none in the seed. */
        String permanentVacanciesLink;
        /** The info sheets (referral sheets) the app reported shown for this account. */
        final Set<Integer> shownInfoSheets = new LinkedHashSet<>();
    }

    static final class SmsCode {
        final String code;
        final long issuedAt;
        int attempts;

        SmsCode(String code, long issuedAt) {
            this.code = code;
            this.issuedAt = issuedAt;
        }
    }

    static final class Company {
        int id;
        String name;
        String orgId;
        String directorCode;
        double balance;
        /** The company's other brands (the company's own name is its default brand), by id. */
        final Map<Integer, String> brands = new LinkedHashMap<>();
    }

    static final class Category {
        final int id;
        final String name;
        final String description;

        Category(int id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }
    }

    static final class Region {
        final int id;
        final String name;
        final double latitude;
        final double longitude;

        Region(int id, String name, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    static final class Project {
        int id;
        int companyId;
        int categoryId;
        int regionId;
        String name;
        String address;
        double latitude;
        double longitude;
        String description = "";
        boolean deleted;
        long outletId;
        /** What the project editor sent that the server keeps (requirements, photos, directors, brand). */
        final com.google.gson.JsonObject kept = new com.google.gson.JsonObject();
        int mallId;
    }

    static final class Mall {
        final int id;
        final int regionId;
        final String name;
        final String address;

        Mall(int id, int regionId, String name, String address) {
            this.id = id;
            this.regionId = regionId;
            this.name = name;
            this.address = address;
        }
    }

    static final class Vacancy {
        int id;
        int projectId;
        String uuidCode;
        OffsetDateTime start;
        OffsetDateTime end;
        double hourlyCost;
        int places;
        String notes = "";
        String status = "CREATED";
        boolean deleted;
        final Set<String> seenBy = new LinkedHashSet<>();
        String contactName = "";
        String contactPhone = "";
        String cancellationReason;
        String cancellationComment;
        /** Piece rate: the pay for one item, its text and the coefficients {from, to, coefficient} by item count. */
        Double itemCost;
        String itemsText = "";
        double[][] coefficients = {};
    }

    static final class Activity {
        int id;
        int vacancyId;
        String executorUuid;
        String status = "WORK_PENDING";
        OffsetDateTime startTimeWork;
        OffsetDateTime endTimeWork;
        OffsetDateTime cancelTimeWork;
        Integer hoursWorked;
        Integer confirmedHours;
        String executorComments = "";
        String clientComments = "";
        boolean cancelledByExecutor;
        Integer clientRating;
        Integer executorRating;
        final List<String> photos = new ArrayList<>();
        String qrCode;
        Boolean continued;
        /** The document template of the time sheet the shift's QR flow asks for (0: none). */
        int timeBookTemplateId;
        /** The photo the shift's start asks for (its report step's projectShiftConfig, e.g. PHOTO_EXECUTOR; "": none). */
        String startPhoto = "";
        /** The photo the shift's finish asks for, as [startPhoto] ("": none). */
        String endPhoto = "";
    }

    static final class DocumentTemplate {
        final int id;
        final String name;
        final String type;
        final String instruction;

        DocumentTemplate(int id, String name, String type, String instruction) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.instruction = instruction;
        }
    }

    static final class Document {
        int templateId;
        String status = "ADD";
        String number = "";
        String rejectionReason = "";
        boolean bannerShown;
        final Map<Integer, String> images = new LinkedHashMap<>();
    }

    static final class Outlet {
        long id;
        int companyId;
        String address;
        String name;
        String number;
    }

    static final class Transaction {
        int id;
        String executorUuid;
        double amount;
        String type;
        String status;
        OffsetDateTime date;
        Integer activityId;
        String description;
        /** The amounts of the tax app's receipts for the income when it came in parts; null: one receipt of the whole. */
        double[] receiptParts;
    }

    /** A message of the tax service in an executor's inbox (the app's fiscal notification). */
    static final class FiscalMessage {
        final int id;
        final String executorUuid;
        final String title;
        final String text;
        final OffsetDateTime date;

        FiscalMessage(int id, String executorUuid, String title, String text, OffsetDateTime date) {
            this.id = id;
            this.executorUuid = executorUuid;
            this.title = title;
            this.text = text;
            this.date = date;
        }
    }

    static final class Card {
        int id;
        String executorUuid;
        String number;
        String holder = "";
        /** yyyy-MM, as the app parses it */
        String expiresOn = "2029-12";
        boolean deleted;
        /** False while the card is only tokenized (bank-cards), until it joins the executor's cards (credit-card). */
        boolean linked = true;
    }

    /** A promotion ("action"): type is active, finished or archive. */
    static final class Promotion {
        int id;
        String type;
        String title;
        String detailText;
        String button;
        String buttonLink;
    }

    /** A bonus paid once the executor has finished [shifts] shifts. */
    static final class Bonus {
        int id;
        String title;
        String text;
        int sum;
        int shifts;
    }

    /** A help question (FAQ) shown to a role, with its pages. */
    static final class Question {
        final String role;
        final String title;
        final String type;
        final String[] pages;

        Question(String role, String title, String type, String... pages) {
            this.role = role;
            this.title = title;
            this.type = type;
            this.pages = pages;
        }
    }

    /** A news item for a role, shown once per app version at start. */
    static final class News {
        final String role;
        final String version;
        final String title;
        final String description;

        News(String role, String version, String title, String description) {
            this.role = role;
            this.version = version;
            this.title = title;
            this.description = description;
        }
    }

    /** An info message the configuration carries to executors (or to the account of one phone) until they read it. */
    static final class InfoMessage {
        final long id;
        final String phone;
        final String name;
        final String title;
        final String description;
        final String buttonText;
        final String link;

        InfoMessage(long id, String name, String title, String description, String buttonText, String link, String phone) {
            this.id = id;
            this.phone = phone;
            this.name = name;
            this.title = title;
            this.description = description;
            this.buttonText = buttonText;
            this.link = link;
        }
    }

    static final class PermanentVacancy {
        int id;
        int companyId;
        int categoryId;
        String title;
        String address;
        double latitude;
        double longitude;
        double salaryFrom;
        double salaryTo;
        String description;
    }

    final Map<String, User> usersByUuid = new LinkedHashMap<>();
    final Map<String, String> accessTokens = new LinkedHashMap<>();
    final Map<String, String> refreshTokens = new LinkedHashMap<>();
    final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    final List<String> smsLog = Collections.synchronizedList(new ArrayList<>());
    final Map<Integer, Company> companies = new LinkedHashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Integer, Region> regions = new LinkedHashMap<>();
    /** Work regions saved for a device not yet registered: installation id to region ids. */
    final Map<String, Set<Integer>> guestRegions = new LinkedHashMap<>();
    final Map<Integer, Project> projects = new LinkedHashMap<>();
    final Map<Integer, Vacancy> vacancies = new LinkedHashMap<>();
    final Map<Integer, Activity> activities = new LinkedHashMap<>();
    final Map<Integer, Transaction> transactions = new LinkedHashMap<>();
    final Map<Integer, Card> cards = new LinkedHashMap<>();
    final Map<Integer, PermanentVacancy> permanentVacancies = new LinkedHashMap<>();
    final Map<Integer, Mall> malls = new LinkedHashMap<>();
    final Map<String, List<String>> historyAddresses = new LinkedHashMap<>();
    final Set<String> readMessages = new LinkedHashSet<>();
    final List<FiscalMessage> fiscalMessages = new ArrayList<>();
    final Map<String, String> leads = new LinkedHashMap<>();
    final Map<Integer, DocumentTemplate> documentTemplates = new LinkedHashMap<>();
    final Map<String, Map<Integer, Document>> documents = new LinkedHashMap<>();
    final Map<Long, Outlet> outlets = new LinkedHashMap<>();
    /** Invitations: vacancy id to invited phones. */
    final Map<Integer, Set<String>> invites = new LinkedHashMap<>();
    final Map<Integer, Promotion> promotions = new LinkedHashMap<>();
    final Map<Integer, Bonus> bonuses = new LinkedHashMap<>();
    final List<Question> questions = new ArrayList<>();
    /** News and info messages published (BackendStub.publishNews / publishInfoMessage); none in the seed. */
    final List<News> news = new ArrayList<>();
    final Map<Long, InfoMessage> infoMessages = new LinkedHashMap<>();
    /** The "about the app" links: label to address. */
    final Map<String, String> links = new LinkedHashMap<>();
    /** Support chats (ChatApi): chat client to its messages, oldest first; sent files by "id/name". */
    final Map<String, List<com.google.gson.JsonObject>> supportChats = new LinkedHashMap<>();
    final Map<String, byte[]> chatFiles = new LinkedHashMap<>();
    /** The support agent on duty, who signs an agent's message that names no other ("Last First"). */
    final String supportAgent = "Лебедева Екатерина";
    /** The avatars uploaded (ProfileApi), by file name. */
    final Map<String, byte[]> avatarFiles = new LinkedHashMap<>();
    /** The document photos uploaded (ProfileApi), by file name. */
    final Map<String, byte[]> documentFiles = new LinkedHashMap<>();
    /** The legacy payout details an executor registered (ProfileApi), by uuid, as sent. */
    final Map<String, com.google.gson.JsonObject> performers = new LinkedHashMap<>();

    private final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();
    /** The next start/stop QR code to issue (BackendStub.setFixedQrCode; null: a random one). */
    String fixedQrCode;

    Store() {
        seed();
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    String newSmsCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    // ---- accounts and sessions ----

    synchronized User userByAccessToken(String token) {
        String uuid = accessTokens.get(token);
        return uuid == null ? null : usersByUuid.get(uuid);
    }

    synchronized User userByPhone(String phone, String role) {
        for (User u : usersByUuid.values()) {
            if (u.phone.equals(phone) && (role == null || role.equals(u.role))) {
                return u;
            }
        }
        return null;
    }

    synchronized User user(String uuid) {
        return uuid == null ? null : usersByUuid.get(uuid);
    }

    synchronized User newUser(String phone, String role, String status) {
        return newUser(phone, role, status, UUID.randomUUID().toString());
    }

    synchronized User newUser(String phone, String role, String status, String uuid) {
        User u = new User();
        u.id = nextId();
        u.uuid = uuid;
        u.phone = phone;
        u.role = role;
        u.status = status;
        u.registrationStatus = "new";
        u.externalId = "ext-" + u.id;
        usersByUuid.put(u.uuid, u);
        return u;
    }

    /** Issues a fresh token pair for the account: [access, refresh]. */
    synchronized String[] issueTokens(User user) {
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, user.uuid);
        refreshTokens.put(refresh, user.uuid);
        return new String[] {access, refresh};
    }

    /** Trades a refresh token for a new pair; the old refresh token is spent. Null when unknown. */
    synchronized String[] refresh(String refreshToken) {
        String uuid = refreshTokens.remove(refreshToken);
        User user = user(uuid);
        return user == null ? null : issueTokens(user);
    }

    /** Forgets every access token (refresh tokens stay valid): the next call answers 401. */
    synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    synchronized void dropTokensOf(String uuid) {
        accessTokens.values().removeIf(uuid::equals);
        refreshTokens.values().removeIf(uuid::equals);
    }

    // ---- lookups ----

    synchronized Project project(int id) {
        return projects.get(id);
    }

    synchronized Vacancy vacancy(int id) {
        Vacancy v = vacancies.get(id);
        if (v == null || v.deleted) {
            throw new HttpFailure(404, "Смена не найдена");
        }
        return v;
    }

    synchronized Activity activity(int id) {
        Activity a = activities.get(id);
        if (a == null) {
            throw new HttpFailure(404, "Задание не найдено");
        }
        return a;
    }

    synchronized List<Activity> activitiesOf(String uuid) {
        List<Activity> out = new ArrayList<>();
        for (Activity a : activities.values()) {
            if (a.executorUuid.equals(uuid)) {
                out.add(a);
            }
        }
        out.sort((a, b) -> vacancies.get(a.vacancyId).start.compareTo(vacancies.get(b.vacancyId).start));
        return out;
    }

    /** Whether the shift's hours await the client's approval (done, adjusted by the client or disputed). */
    static boolean awaitingApproval(Activity a) {
        return "WORK_COMPLETE".equals(a.status) || "CLIENT_ADJUSTED".equals(a.status) || "WORKER_DISPUTED".equals(a.status);
    }

    /** The executor's money awaiting approval (the profile's agrAmount): the hours worked at each such shift's rate. */
    synchronized double agreementAmount(String uuid) {
        double sum = 0;
        for (Activity a : activitiesOf(uuid)) {
            if (awaitingApproval(a)) {
                sum += vacancies.get(a.vacancyId).hourlyCost * (a.hoursWorked == null ? 0 : a.hoursWorked);
            }
        }
        return sum;
    }

    /** The executor's inbox (GET /api/v3/messages): a shift paid, or one whose hours the client adjusted. */
    synchronized List<Activity> inbox(String uuid) {
        List<Activity> out = new ArrayList<>();
        for (Activity a : activitiesOf(uuid)) {
            if ("FUNDS_AVAILABLE".equals(a.status) || "CLIENT_ADJUSTED".equals(a.status)) {
                out.add(a);
            }
        }
        return out;
    }

    /** The shifts the executor of this phone is invited to (the inbox's invitations, message id 7000 + the shift's). */
    synchronized List<Vacancy> invitations(String phone) {
        List<Vacancy> out = new ArrayList<>();
        for (Map.Entry<Integer, Set<String>> e : invites.entrySet()) {
            if (e.getValue().contains(phone)) {
                out.add(vacancies.get(e.getKey()));
            }
        }
        return out;
    }

    /** How many of the inbox messages the account has not marked read (the profile's messagesUnreadCount). */
    synchronized int unreadMessages(String uuid) {
        int n = 0;
        for (Activity a : inbox(uuid)) {
            if (!readMessages.contains(uuid + ":" + a.id)) {
                n++;
            }
        }
        for (Vacancy v : invitations(usersByUuid.get(uuid).phone)) {
            if (!readMessages.contains(uuid + ":" + (7000 + v.id))) {
                n++;
            }
        }
        return n + unreadFiscalMessages(uuid);
    }

    /** How many of the tax service's messages to the account it has not marked read. */
    synchronized int unreadFiscalMessages(String uuid) {
        int n = 0;
        for (FiscalMessage m : fiscalMessages) {
            if (m.executorUuid.equals(uuid) && !readMessages.contains(uuid + ":" + m.id)) {
                n++;
            }
        }
        return n;
    }

    synchronized int takenPlaces(int vacancyId) {
        int n = 0;
        for (Activity a : activities.values()) {
            if (a.vacancyId == vacancyId && !"WORK_CANCELED".equals(a.status)) {
                n++;
            }
        }
        return n;
    }

    synchronized Activity activityOf(String uuid, int vacancyId) {
        for (Activity a : activities.values()) {
            if (a.vacancyId == vacancyId && a.executorUuid.equals(uuid) && !"WORK_CANCELED".equals(a.status)) {
                return a;
            }
        }
        return null;
    }

    synchronized Transaction addTransaction(String uuid, double amount, String type, String status,
            Integer activityId, String description) {
        Transaction t = new Transaction();
        t.id = nextId();
        t.executorUuid = uuid;
        t.amount = amount;
        t.type = type;
        t.status = status;
        t.date = Json.now();
        t.activityId = activityId;
        t.description = description;
        transactions.put(t.id, t);
        return t;
    }

    synchronized Document document(String uuid, int templateId) {
        if (!documentTemplates.containsKey(templateId)) {
            throw new HttpFailure(404, "Документ не найден");
        }
        return documents.computeIfAbsent(uuid, k -> new LinkedHashMap<>()).computeIfAbsent(templateId, id -> {
            Document d = new Document();
            d.templateId = id;
            return d;
        });
    }

    synchronized String qrCode(Activity a) {
        if (a.qrCode == null) {
            a.qrCode = fixedQrCode != null ? fixedQrCode : newSmsCode();
            fixedQrCode = null;
        }
        return a.qrCode;
    }

    /** Back to the seed data: every account, session and change made since is forgotten. */
    synchronized void reset() {
        for (java.lang.reflect.Field field : Store.class.getDeclaredFields()) {
            try {
                Object value = java.lang.reflect.Modifier.isStatic(field.getModifiers()) ? null : field.get(this);
                if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (value instanceof java.util.Collection) {
                    ((java.util.Collection<?>) value).clear();
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        seed();
    }

    // ---- seed data ----

    private void seed() {
        documentTemplates.put(1, new DocumentTemplate(1, "СНИЛС", "Snils", "Сфотографируйте лицевую сторону СНИЛС"));
        documentTemplates.put(2, new DocumentTemplate(2, "Медицинская книжка", "MedBook",
                "Сфотографируйте разворот с фото и последней отметкой"));
        documentTemplates.put(3, new DocumentTemplate(3, "Пропуск", "EntryPass", "Сфотографируйте пропуск"));
        documentTemplates.put(4, new DocumentTemplate(4, "Табель учёта времени", "Default",
                "Сфотографируйте заполненный табель"));

        categories.put(1, new Category(1, "Мерчандайзер", "Выкладка товара на полки"));
        categories.put(2, new Category(2, "Кассир", "Работа на кассе"));
        categories.put(3, new Category(3, "Грузчик", "Разгрузка и перенос товара"));

        regions.put(1, new Region(1, "Москва", 55.7558, 37.6173));
        regions.put(2, new Region(2, "Санкт-Петербург", 59.9343, 30.3351));

        Company company = new Company();
        company.id = 1;
        company.name = "ООО Ромашка";
        company.orgId = "7700000001";
        company.directorCode = SEED_DIRECTOR_CODE;
        company.balance = 100_000;
        company.brands.put(101, "Ромашка Экспресс");
        companies.put(company.id, company);

        Project p1 = project(11, 1, 1, 1, "Магазин на Тверской", "Москва, ул. Тверская, 1", 55.7575, 37.6130);
        Project p2 = project(12, 1, 2, 1, "Магазин на Арбате", "Москва, ул. Арбат, 10", 55.7520, 37.5920);
        malls.put(21, new Mall(21, 1, "ТЦ Арбатский", p2.address));
        p2.mallId = 21;
        project(13, 1, 3, 2, "Склад на Невском", "Санкт-Петербург, Невский пр., 20", 59.9357, 30.3260);
        project(14, 1, 3, 2, "Склад на Лиговском", "Санкт-Петербург, Лиговский пр., 50", 59.9200, 30.3550);

        OffsetDateTime today = Json.now().withHour(9).withMinute(0).withSecond(0);
        vacancy(101, 11, today.plusDays(1), 8, 350, 3);
        vacancy(102, 12, today.plusDays(1).withHour(12), 6, 300, 2);
        Vacancy pieceRate = vacancy(103, 13, today.plusDays(2), 10, 400, 5);
        pieceRate.itemCost = 12.0;
        pieceRate.itemsText = "Оплата за каждую разгруженную коробку";
        pieceRate.coefficients = new double[][] {{1, 100, 1.0}, {101, 300, 1.5}};
        vacancy(104, 11, today.plusDays(3), 8, 350, 3);
        for (int i = 0; i < 20; i++) { // more open shifts than one marketplace page (20) holds
            vacancy(105 + i, 12, today.plusDays(4 + i).withHour(18), 4, 300, 2);
        }
        Vacancy current = vacancy(100, p1.id, Json.now().withSecond(0).withNano(0).plusMinutes(10), 8, 350, 2);
        current.notes = "Возьмите паспорт и медкнижку";
        current.contactName = "Ольга, администратор";
        current.contactPhone = "79990001122";
        Vacancy past = vacancy(99, p2.id, today.minusDays(2), 6, 300, 1);
        // paid more an hour than the shift starting soon at the same outlet, so their rows differ
        Vacancy adjustedShift = vacancy(98, p1.id, today.minusDays(3), 8, 400, 1);

        User executor = newUser(SEED_EXECUTOR_PHONE, "EXECUTOR", "ACTIVE", "00000000-0000-0000-0000-000000000001");
        executor.registrationStatus = "active";
        executor.firstName = "Иван";
        executor.lastName = "Петров";
        executor.middleName = "Сергеевич";
        executor.email = "ivan@example.org";
        executor.address = "Москва, ул. Тверская, 5";
        executor.latitude = 55.7570;
        executor.longitude = 37.6140;
        executor.passportStatus = "PASSPORT_APPROVED";
        executor.passport = Json.obj("id", executor.id, "serialNumber", "4510 123456", "issuedBy", "ОВД Тверского района г. Москвы",
                "dateOfIssue", "2015-06-01", "divisionCode", "770-001", "dateOfBirth", "1990-03-15", "ownerGender", "MALE",
                "addressRegistration", "Москва, ул. Тверская, 5", "dateRegistration", "2015-07-01");
        executor.selfEmployed = "APPROVE";
        executor.partnership = "APPROVE";
        executor.codeInn = "770123456789";
        executor.agreementAccepted = true;
        executor.balance = 2800;
        executor.workedDays = 1;
        executor.categories.add(1);
        executor.categories.add(2);
        executor.cityGroups.add(1);

        User client = newUser(SEED_CLIENT_PHONE, "CLIENT", "ACTIVE", "00000000-0000-0000-0000-000000000002");
        client.registrationStatus = "active";
        client.firstName = "Мария";
        client.lastName = "Иванова";
        client.email = "director@example.org";
        client.companyId = company.id;
        client.clientRole = "OWNER";
        client.position = "Владелец";
        client.agreementAccepted = true;

        Company shop = new Company();
        shop.id = 2;
        shop.name = "ООО Василёк";
        shop.orgId = "7700000002";
        shop.directorCode = "SHOP2024";
        companies.put(shop.id, shop);
        // a second brand in Moscow (the marketplace's brand filter), far from the executor, after the other shifts
        project(15, shop.id, 3, 1, "Склад на Профсоюзной", "Москва, ул. Профсоюзная, 100", 55.6390, 37.5290);
        vacancy(125, 15, today.plusDays(25), 8, 300, 2);

        User lead = newUser(SEED_LEAD_PHONE, "EXECUTOR", "ACTIVATED", "00000000-0000-0000-0000-000000000003");
        lead.registrationStatus = "preregistered";
        lead.firstName = "Олег";
        lead.cityGroups.add(1);

        User clientWithoutCompany = newUser(SEED_CLIENT_WITHOUT_COMPANY_PHONE, "CLIENT", "ACTIVE",
                "00000000-0000-0000-0000-000000000004");
        clientWithoutCompany.registrationStatus = "active";

        User pendingDirector = newUser(SEED_PENDING_DIRECTOR_PHONE, "CLIENT", "PENDING",
                "00000000-0000-0000-0000-000000000005");
        pendingDirector.registrationStatus = "active";
        pendingDirector.firstName = "Анна";
        pendingDirector.lastName = "Смирнова";
        pendingDirector.email = "anna@example.org";
        pendingDirector.companyId = shop.id;
        pendingDirector.clientRole = "DIRECTOR";
        pendingDirector.position = "Директор магазина";

        User director = newUser("79995550003", "CLIENT", "ACTIVE", "00000000-0000-0000-0000-000000000013");
        director.registrationStatus = "active";
        director.firstName = "Олег";
        director.lastName = "Смирнов";
        director.companyId = company.id;
        director.clientRole = "DIRECTOR";
        director.position = "Директор магазина";
        director.agreementAccepted = true;

        Activity taken = new Activity();
        taken.id = 501;
        taken.vacancyId = current.id;
        taken.executorUuid = executor.uuid;
        activities.put(taken.id, taken);

        Activity done = new Activity();
        done.id = 500;
        done.vacancyId = past.id;
        done.executorUuid = executor.uuid;
        done.status = "FUNDS_AVAILABLE";
        done.startTimeWork = past.start;
        done.endTimeWork = past.end;
        done.hoursWorked = 6;
        done.confirmedHours = 6;
        activities.put(done.id, done);

        Activity adjusted = new Activity();
        adjusted.id = 502;
        adjusted.vacancyId = adjustedShift.id;
        adjusted.executorUuid = executor.uuid;
        adjusted.status = "CLIENT_ADJUSTED";
        adjusted.startTimeWork = adjustedShift.start;
        adjusted.endTimeWork = adjustedShift.end;
        adjusted.hoursWorked = 8;
        adjusted.confirmedHours = 6;
        adjusted.clientComments = "Ушёл на 2 часа раньше";
        activities.put(adjusted.id, adjusted);

        Transaction earned = addTransaction(executor.uuid, 1800, "INCOME", "SUCCESS", done.id, "Оплата смены");
        earned.date = past.end;
        Transaction bonus = addTransaction(executor.uuid, 1000, "BONUS", "SUCCESS", null, "Бонус");
        bonus.date = past.end;

        Card card = new Card();
        card.id = 301;
        card.executorUuid = executor.uuid;
        card.number = "220000******1234";
        card.holder = "IVAN PETROV";
        cards.put(card.id, card);

        User payee = newUser(SEED_PAYEE_PHONE, "EXECUTOR", "ACTIVE", "00000000-0000-0000-0000-000000000045");
        payee.registrationStatus = "active";
        payee.firstName = "Анна";
        payee.lastName = "Смирнова";
        payee.email = "anna@example.org";
        payee.address = executor.address;
        payee.latitude = executor.latitude;
        payee.longitude = executor.longitude;
        payee.passportStatus = "PASSPORT_APPROVED";
        payee.selfEmployed = "APPROVE";
        payee.partnership = "APPROVE";
        payee.agreementAccepted = true;
        payee.balance = 4500;
        payee.workedDays = 3;
        payee.categories.add(1);
        payee.cityGroups.add(1);
        addTransaction(payee.uuid, 2500, "INCOME", "SUCCESS", null, "Оплата смены 12 декабря").date = past.end;
        Transaction inParts = addTransaction(payee.uuid, 2000, "INCOME", "SUCCESS", null, "Оплата смены 14 декабря");
        inParts.date = past.end;
        inParts.receiptParts = new double[] {1200, 800};
        // paid by the client, not yet withdrawable
        payee.pendingAmount = 1500;
        addTransaction(payee.uuid, 1500, "INCOME", "PENDING", null, "Оплата смены 16 декабря").date = past.end;
        Card payeeCard = new Card();
        payeeCard.id = 302;
        payeeCard.executorUuid = payee.uuid;
        payeeCard.number = "220000******5678";
        payeeCard.holder = "ANNA SMIRNOVA";
        cards.put(payeeCard.id, payeeCard);
        // a shift done yesterday whose hours await the client's approval
        Vacancy loading = vacancy(97, 15, today.minusDays(1), 6, 300, 1);
        Activity awaiting = new Activity();
        awaiting.id = 503;
        awaiting.vacancyId = loading.id;
        awaiting.executorUuid = payee.uuid;
        awaiting.status = "WORK_COMPLETE";
        awaiting.startTimeWork = loading.start;
        awaiting.endTimeWork = loading.end;
        awaiting.hoursWorked = 6;
        activities.put(awaiting.id, awaiting);
        // a shift at the client's outlet done two days ago whose hours await the client, with the executor's start photo
        Vacancy counted = vacancy(96, p2.id, today.minusDays(2).withHour(12), 6, 300, 1);
        Activity toConfirm = new Activity();
        toConfirm.id = 504;
        toConfirm.vacancyId = counted.id;
        toConfirm.executorUuid = payee.uuid;
        toConfirm.status = "WORK_COMPLETE";
        toConfirm.startTimeWork = counted.start;
        toConfirm.endTimeWork = counted.end;
        toConfirm.hoursWorked = 6;
        toConfirm.photos.add("step1/" + counted.start.minusMinutes(5).toEpochSecond() + ".jpeg");
        activities.put(toConfirm.id, toConfirm);
        fiscalMessages.add(new FiscalMessage(601, payee.uuid, "Налог за ноябрь",
                "Оплатите налог на профессиональный доход за ноябрь до 28 декабря", past.end));

        for (Project p : projects.values()) {
            Outlet outlet = new Outlet();
            outlet.id = p.id;
            outlet.companyId = p.companyId;
            outlet.address = p.address;
            outlet.name = p.name;
            outlet.number = String.valueOf(p.id);
            outlets.put(outlet.id, outlet);
            p.outletId = outlet.id;
        }

        PermanentVacancy pv = new PermanentVacancy();
        pv.id = 701;
        pv.companyId = company.id;
        pv.categoryId = 2;
        pv.title = "Кассир в постоянный штат";
        pv.address = p2.address;
        pv.latitude = p2.latitude;
        pv.longitude = p2.longitude;
        pv.salaryFrom = 55_000;
        pv.salaryTo = 70_000;
        pv.description = "График 2/2, оформление по ТК";
        permanentVacancies.put(pv.id, pv);

        User friend = newUser("79990000077", "EXECUTOR", "ACTIVE", "00000000-0000-0000-0000-000000000077");
        friend.registrationStatus = "active";
        friend.firstName = "Олег";
        friend.lastName = "Смирнов";
        friend.referrerId = executor.id;
        // a friend who has worked a shift: the executor's referral bonus
        User workedFriend = newUser("79990000078", "EXECUTOR", "ACTIVE", "00000000-0000-0000-0000-000000000078");
        workedFriend.registrationStatus = "active";
        workedFriend.firstName = "Ирина";
        workedFriend.lastName = "Кузнецова";
        workedFriend.workedDays = 1;
        workedFriend.referrerId = executor.id;

        promotion(801, "active", "Приведи друга", "Получите 500 ₽ за каждого друга, отработавшего смену",
                "Пригласить", "appgo://supply/referral-link");
        promotion(802, "finished", "Летний марафон", "Акция завершена", "", "");
        promotion(803, "active", "Школа кассира", "Пройдите обучение в личном кабинете", "Начать обучение",
                "https://example.org/school?inApp=true&authEnable=true");
        bonus(901, "Первая смена", "Отработайте одну смену", 300, 1);
        bonus(902, "Пять смен", "Отработайте пять смен", 1500, 5);
        questions.add(new Question("EXECUTOR", "Как взять смену", "offers", "Выберите смену в каталоге",
                "Нажмите «Откликнуться»"));
        questions.add(new Question("EXECUTOR", "Когда придут деньги", "payments", "Деньги приходят после подтверждения часов"));
        questions.add(new Question("CLIENT", "Как создать заявку", "requests", "Откройте проект и нажмите «Создать заявку»"));
        links.put("Сайт", "https://example.org/");
        links.put("Политика конфиденциальности", "https://example.org/privacy");
        links.put("Оценить приложение", "appgo://general/review");
    }

    private void promotion(int id, String type, String title, String detailText, String button, String link) {
        Promotion p = new Promotion();
        p.id = id;
        p.type = type;
        p.title = title;
        p.detailText = detailText;
        p.button = button;
        p.buttonLink = link;
        promotions.put(id, p);
    }

    private void bonus(int id, String title, String text, int sum, int shifts) {
        Bonus b = new Bonus();
        b.id = id;
        b.title = title;
        b.text = text;
        b.sum = sum;
        b.shifts = shifts;
        bonuses.put(id, b);
    }

    private Project project(int id, int companyId, int categoryId, int regionId, String name, String address,
            double lat, double lon) {
        Project p = new Project();
        p.id = id;
        p.companyId = companyId;
        p.categoryId = categoryId;
        p.regionId = regionId;
        p.name = name;
        p.address = address;
        p.latitude = lat;
        p.longitude = lon;
        p.description = name + ": " + categories.get(categoryId).description;
        projects.put(id, p);
        return p;
    }

    private Vacancy vacancy(int id, int projectId, OffsetDateTime start, int hours, double hourlyCost, int places) {
        Vacancy v = new Vacancy();
        v.id = id;
        v.projectId = projectId;
        v.uuidCode = "V-" + id;
        v.start = start;
        v.end = start.plusHours(hours);
        v.hourlyCost = hourlyCost;
        v.places = places;
        vacancies.put(id, v);
        return v;
    }
}
