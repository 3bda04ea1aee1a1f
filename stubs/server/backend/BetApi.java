// Part of the stand-in backend (stubs/server/backend/StubServer): the endpoints of one area of the app.
package backend;

/** Betting (issue 9): its endpoints, answered from the server's state. */
final class BetApi {
    private final StubServer server;

    BetApi(StubServer server) {
        this.server = server;
    }
}
