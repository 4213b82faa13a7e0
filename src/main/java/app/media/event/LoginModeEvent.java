/*
 * Event with no fields; HistoryFragment reloads its list whenever one is posted.
 */
package app.media.event;

public class LoginModeEvent {
}
