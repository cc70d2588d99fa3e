/*
 * Empty class whose instances carry no state, only their class identity.
 */
package briroza.xinglian.common.event;

public class FinishEvent {
}
