/*
 * Empty class; an instance carries no state beyond being of this type.
 */
package briroza.xinglian.common.event;

public class TriggerEvent {
}
