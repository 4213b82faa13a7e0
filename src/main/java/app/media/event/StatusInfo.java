/*
 * Pairs a text label with a count, both set by the constructor.
 */
package app.media.event;

public class StatusInfo {

    public int count = -1;
    public String text;

    public StatusInfo(String text, int value) {
        this.text = text;
        this.count = value;
    }

}
