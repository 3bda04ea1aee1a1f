// Part of the stand-in backend (stubs/server/backend/StubServer): the endpoints of one area of the app.
package backend;

/** Markets, starline, jackpot, results and charts (issue 10): its endpoints, answered from the server's state. */
final class MarketApi {
    private final StubServer server;

    MarketApi(StubServer server) {
        this.server = server;
    }
}
