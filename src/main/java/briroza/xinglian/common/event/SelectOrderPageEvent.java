/*
 * Stores one int passed to the constructor; getValue is the only way to read it back.
 */
package briroza.xinglian.common.event;

public class SelectOrderPageEvent {
    private int value;


    public int getValue() {
        return value;
    }

    public SelectOrderPageEvent(int value) {
        this.value = value;
    }
}
