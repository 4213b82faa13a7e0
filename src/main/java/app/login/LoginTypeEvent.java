/*
 * EventBus message carrying a login type: the QQ button posts 0 and the WeChat button posts 1.
 */
package app.login;

public class LoginTypeEvent {
    public int type;
}
