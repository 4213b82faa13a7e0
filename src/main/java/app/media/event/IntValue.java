/*
 * Holds one mutable int, set by the constructor.
 */
package app.media.event;

public class IntValue {

    public int value = -1;

    public IntValue(int value) {
        this.value = value;
    }
}
