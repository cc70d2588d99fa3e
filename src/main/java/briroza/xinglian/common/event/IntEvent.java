/*
 * Wraps one int, fixed by the constructor and read back through getValue.
 */
package briroza.xinglian.common.event;

public class IntEvent {
    private int value;


    public int getValue() {
        return value;
    }

    public IntEvent(int value) {
        this.value = value;
    }
}
