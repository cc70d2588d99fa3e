package briroza.xinglian.common.event;

/**
 * Carries one int, assigned once in the constructor only.
 */
public class NumberEvent {
    private int value;


    public int getValue() {
        return value;
    }

    public NumberEvent(int value) {
        this.value = value;
    }
}
