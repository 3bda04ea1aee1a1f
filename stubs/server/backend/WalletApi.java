// Part of the stand-in backend (stubs/server/backend/StubServer): the endpoints of one area of the app.
package backend;

/** Wallet, deposits, withdrawals, transfers and histories (issue 11): its endpoints, answered from the server's state. */
final class WalletApi {
    private final StubServer server;

    WalletApi(StubServer server) {
        this.server = server;
    }
}
