/*
 * Wraps one int from the constructor; getValue returns it unchanged.
 */
package briroza.xinglian.common.event;

public class PageEvent {
    private int value;


    public int getValue() {
        return value;
    }

    public PageEvent(int value) {
        this.value = value;
    }
}
