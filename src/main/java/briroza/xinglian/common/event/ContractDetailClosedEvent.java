/*
 * No fields or methods are declared, so only the type itself distinguishes instances.
 */
package briroza.xinglian.common.event;

public class ContractDetailClosedEvent {
}
