// Part of the stand-in backend (stubs/server/backend/StubServer): the endpoints of one area of the app.
package backend;

/** Start and account (issue 7): its endpoints, answered from the server's state. */
final class AccountApi {
    private final StubServer server;

    AccountApi(StubServer server) {
        this.server = server;
    }
}
