/*
 * Declares a memberless class; an instance conveys nothing except its type.
 */
package briroza.xinglian.common.event;

public class HomeRefreshEvent {
}
