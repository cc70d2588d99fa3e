/*
 * Carries one constructor-given int, readable through getValue and never reassigned.
 */
package briroza.xinglian.common.event;

public class TabSelectedEvent {
    private int value;


    public int getValue() {
        return value;
    }

    public TabSelectedEvent(int value) {
        this.value = value;
    }
}
