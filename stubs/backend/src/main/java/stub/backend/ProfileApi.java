/*
 * Stand-in for the app's backend servers (not reachable from here).
 */
package stub.backend;

final class ProfileApi {

    private final BackendStub stub;

    ProfileApi(BackendStub stub) {
        this.stub = stub;
    }

    void register(Routes r) {
    }
}
