/*
 * Empty class with no members; instances differ from others only by type.
 */
package briroza.xinglian.common.event;

public class ListContractDetailClosedEvent {
}
