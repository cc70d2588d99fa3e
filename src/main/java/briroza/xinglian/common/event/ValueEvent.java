package briroza.xinglian.common.event;

/**
 * Wraps a single int set in the constructor, never changed.
 */
public class ValueEvent {
    private int value;


    public int getValue() {
        return value;
    }

    public ValueEvent(int value) {
        this.value = value;
    }
}
