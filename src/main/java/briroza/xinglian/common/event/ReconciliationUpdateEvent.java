/*
 * Empty class whose instances carry no values, only their class identity.
 */
package briroza.xinglian.common.event;

public class ReconciliationUpdateEvent {
}
