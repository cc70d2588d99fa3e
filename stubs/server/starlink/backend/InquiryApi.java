// Part of the backend stand-in (BackendServer): §4 the inquiry, its plans and the order's confirmation.
package starlink.backend;

final class InquiryApi {
    private final BackendServer server;

    InquiryApi(BackendServer server) {
        this.server = server;
    }
}
