/*
 * Holds a row's display string, which is set once and never changes.
 */
package wheel;

/** One row of a WheelView. */
public class WheelItem {
    private final String text;

    public WheelItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
