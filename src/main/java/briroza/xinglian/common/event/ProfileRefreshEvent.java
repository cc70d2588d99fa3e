/*
 * Memberless class, so an instance holds no data beyond what its type indicates.
 */
package briroza.xinglian.common.event;

public class ProfileRefreshEvent {
}
