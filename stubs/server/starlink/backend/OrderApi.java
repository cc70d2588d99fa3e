// Part of the backend stand-in (BackendServer): §7 orders, transit, complaints, ratings, uploads, and the back office's admin path.
package starlink.backend;

final class OrderApi {
    private final BackendServer server;

    OrderApi(BackendServer server) {
        this.server = server;
    }
}
