/*
 * No members are declared, so an instance holds nothing but its type.
 */
package briroza.xinglian.common.event;

public class TransitRefreshEvent {
}
