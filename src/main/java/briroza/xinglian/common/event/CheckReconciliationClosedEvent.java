/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package briroza.xinglian.common.event;

public class CheckReconciliationClosedEvent {
}
