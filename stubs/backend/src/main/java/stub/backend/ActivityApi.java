/*
 * Stand-in for the app's backend servers (not reachable from here): the state of the executor's
 * shifts as the work is done (start, finish, cancel, photos, rating, hours accepted or protested),
 * read and reset for the tests that drive the app through it.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * The shift endpoints themselves are served by {@link WorkApi}; here the server's distance check
 * on a start and what a test reads back from the shifts.
 */
public final class ActivityApi {

    /** Metres from the outlet within which a shift may be started or finished. */
    static final double MAX_DISTANCE_METERS = 500;
    /** The server's answer to a start far from the outlet (the app's taskCard_workStart_server_wrongDistance). */
    static final String WRONG_DISTANCE = "Card work start server wrong distance (taskCard_workStart_server_wrongDistance)";

    private ActivityApi() {
    }

    /**
     * 400 when the request's latitude/longitude headers put the executor farther than
     * {@link #MAX_DISTANCE_METERS} from the outlet; a request without them is not checked.
     */
    static void checkDistance(Call c, Store.Project p) {
        String lat = c.header("latitude");
        String lon = c.header("longitude");
        if (lat == null || lon == null) {
            return;
        }
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(lat);
            longitude = Double.parseDouble(lon);
        } catch (NumberFormatException e) {
            throw new HttpFailure(400, "Неверные координаты");
        }
        double dLat = Math.toRadians(p.latitude - latitude);
        double dLon = Math.toRadians(p.longitude - longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(p.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        if (6_371_000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) > MAX_DISTANCE_METERS) {
            throw new HttpFailure(400, WRONG_DISTANCE);
        }
    }

    /** The shift's state ("WORK_PENDING", "WORK_ACTIVE", "WORK_COMPLETE", ...). */
    public static String status(BackendStub stub, int activityId) {
        synchronized (stub.store) {
            return stub.store.activity(activityId).status;
        }
    }

    /** The photos uploaded for the shift, oldest first. */
    public static List<String> photos(BackendStub stub, int activityId) {
        synchronized (stub.store) {
            return new ArrayList<>(stub.store.activity(activityId).photos);
        }
    }

    /** The executor's comments on the shift (a cancel reason, a protest). */
    public static String executorComments(BackendStub stub, int activityId) {
        synchronized (stub.store) {
            return stub.store.activity(activityId).executorComments;
        }
    }

    /** The rating the executor gave the company for the shift, or null. */
    public static Integer clientRating(BackendStub stub, int activityId) {
        synchronized (stub.store) {
            return stub.store.activity(activityId).clientRating;
        }
    }

    /** Whether the shift's outlet (project) is among the executor's favourites. */
    public static boolean favorite(BackendStub stub, int activityId) {
        synchronized (stub.store) {
            Store.Activity a = stub.store.activity(activityId);
            return stub.store.user(a.executorUuid).favoriteProjects
                    .contains(stub.store.vacancies.get(a.vacancyId).projectId);
        }
    }

    /** The one-time code of the QR the executor shows the client for the shift. */
    public static String qrCode(BackendStub stub, int activityId) {
        synchronized (stub.store) {
            return stub.store.qrCode(stub.store.activity(activityId));
        }
    }

    /** The executor's answer to the end-of-shift reminder (true: works on), or null while none came. */
    public static Boolean continued(BackendStub stub, int activityId) {
        synchronized (stub.store) {
            return stub.store.activity(activityId).continued;
        }
    }

    /** Marks the shift started [minutes] ago, as a start the executor made earlier. */
    public static void started(BackendStub stub, int activityId, int minutes) {
        synchronized (stub.store) {
            Store.Activity a = stub.store.activity(activityId);
            a.status = "WORK_ACTIVE";
            a.startTimeWork = Json.now().minusMinutes(minutes);
        }
    }

    /** Gives the shift a QR flow that asks for the time sheet of document template [templateId]. */
    public static void timeBook(BackendStub stub, int activityId, int templateId) {
        synchronized (stub.store) {
            stub.store.activity(activityId).timeBookTemplateId = templateId;
        }
    }

    /** Makes the shift's start ask for one photo of [config] (PHOTO_EXECUTOR: a selfie; PHOTO_WITH_NAME: a named document). */
    public static void startPhoto(BackendStub stub, int activityId, String config) {
        synchronized (stub.store) {
            stub.store.activity(activityId).startPhoto = config;
        }
    }

    /** Makes the shift's finish ask for one photo of [config], as [startPhoto] does for the start. */
    public static void endPhoto(BackendStub stub, int activityId, String config) {
        synchronized (stub.store) {
            stub.store.activity(activityId).endPhoto = config;
        }
    }

    /** Puts the seeded shifts back as the seed made them and drops the ones taken since. */
    public static void reset(BackendStub stub) {
        Store fresh = new Store();
        synchronized (stub.store) {
            stub.store.activities.clear();
            stub.store.activities.putAll(fresh.activities);
            stub.store.transactions.clear();
            stub.store.transactions.putAll(fresh.transactions);
            for (Store.Company seeded : fresh.companies.values()) {
                stub.store.companies.get(seeded.id).balance = seeded.balance;
            }
            for (Store.User seeded : fresh.usersByUuid.values()) {
                Store.User u = stub.store.user(seeded.uuid);
                if (u != null) {
                    u.favoriteProjects.clear();
                    u.favoriteProjects.addAll(seeded.favoriteProjects);
                    u.workedDays = seeded.workedDays;
                    u.balance = seeded.balance;
                    u.pushAllowed = seeded.pushAllowed;
                }
            }
        }
    }
}
