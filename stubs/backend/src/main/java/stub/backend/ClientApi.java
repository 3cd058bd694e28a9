/*
 * Stand-in for the app's backend servers (not reachable from here): the client's (director's)
 * side: confirming or adjusting executors' hours, rating them, shift lists.
 */
package stub.backend;

final class ClientApi {

    private final BackendStub stub;

    ClientApi(BackendStub stub) {
        this.stub = stub;
    }

    void register(Routes r) {
    }

    /** Confirmed hours become money the executor can withdraw. */
    static void payOut(Store store, Store.Activity a) {
        Store.Vacancy v = store.vacancies.get(a.vacancyId);
        int hours = a.confirmedHours != null ? a.confirmedHours : a.hoursWorked == null ? 0 : a.hoursWorked;
        a.confirmedHours = hours;
        double amount = v.hourlyCost * hours;
        Store.User executor = store.user(a.executorUuid);
        double pending = v.hourlyCost * (a.hoursWorked == null ? 0 : a.hoursWorked);
        executor.agreementAmount = Math.max(0, executor.agreementAmount - pending);
        executor.balance += amount;
        Store.Company company = store.companies.get(store.project(v.projectId).companyId);
        company.balance -= amount;
        a.status = "FUNDS_AVAILABLE";
        store.addTransaction(executor.uuid, amount, "INCOME", "SUCCESS", a.id, "Оплата смены");
    }
}
