// Part of the backend stand-in (BackendServer): §3.1–§3.6 booking and quotes, §5 the address book and history addresses, the §10 catalogues.
package starlink.backend;

final class BookingApi {
    private final BackendServer server;

    BookingApi(BackendServer server) {
        this.server = server;
    }
}
