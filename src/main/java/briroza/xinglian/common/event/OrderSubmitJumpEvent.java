/*
 * Declares a class with no fields or methods; instances carry only type.
 */
package briroza.xinglian.common.event;

public class OrderSubmitJumpEvent {
}
