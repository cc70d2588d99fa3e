// Part of the backend stand-in (BackendServer): §6 contracts, §8.5–§8.6 ratings, §9 settlements, complaints list, version and help page.
package starlink.backend;

final class ProfileApi {
    private final BackendServer server;

    ProfileApi(BackendServer server) {
        this.server = server;
    }

    /** Whether the user holds a framework contract in force (§4.6 hasContract). */
    boolean hasEffectiveContract(BackendServer.User u) {
        return false;
    }
}
