/*
 * Carries one int, fixed at construction and read back through getValue.
 */
package briroza.xinglian.common.event;

public class OrderRefreshEvent {
    private int value;


    public int getValue() {
        return value;
    }

    public OrderRefreshEvent(int value) {
        this.value = value;
    }
}
