// Part of the stand-in backend (stubs/server/backend/StubServer): the endpoints of one area of the app.
package backend;

/** Support chat and uploads (issue 12): its endpoints, answered from the server's state. */
final class ChatApi {
    private final StubServer server;

    ChatApi(StubServer server) {
        this.server = server;
    }
}
