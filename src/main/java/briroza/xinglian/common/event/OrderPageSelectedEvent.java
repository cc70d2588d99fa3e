/*
 * Holds a single int given at construction; getValue returns it, and no setter exists.
 */
package briroza.xinglian.common.event;

public class OrderPageSelectedEvent {
    private int value;


    public int getValue() {
        return value;
    }

    public OrderPageSelectedEvent(int value) {
        this.value = value;
    }
}
