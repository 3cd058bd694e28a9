/*
 * Stand-in for the app's backend servers (not reachable from here).
 */
package stub.backend;

final class InfoApi {

    private final BackendStub stub;

    InfoApi(BackendStub stub) {
        this.stub = stub;
    }

    void register(Routes r) {
    }
}
