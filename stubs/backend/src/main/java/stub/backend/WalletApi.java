/*
 * Stand-in for the app's backend servers (not reachable from here).
 */
package stub.backend;

final class WalletApi {

    private final BackendStub stub;

    WalletApi(BackendStub stub) {
        this.stub = stub;
    }

    void register(Routes r) {
    }
}
