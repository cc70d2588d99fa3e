// Part of the backend stand-in (BackendServer): §2.1 home and §8.1–§8.4 messages and notices.
package starlink.backend;

final class MessagesApi {
    private final BackendServer server;

    MessagesApi(BackendServer server) {
        this.server = server;
    }
}
