// Part of the stand-in backend (stubs/server/backend/StubServer): the endpoints of one area of the app.
package backend;

/** Home, menus and information pages (issue 8): its endpoints, answered from the server's state. */
final class HomeApi {
    private final StubServer server;

    HomeApi(StubServer server) {
        this.server = server;
    }
}
