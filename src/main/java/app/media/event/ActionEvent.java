/*
 * Event class with no fields; only its type carries meaning.
 */
package app.media.event;

public class ActionEvent {

}
