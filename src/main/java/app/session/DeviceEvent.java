/*
 * Plain carrier for heartbeat answers; toString gives a one-line log form of all three fields.
 */
package app.session;

import com.beltato.gamecloud.bean.DeviceInfo;

/**
 * Heartbeat result posted by DeviceResultCallback. code is the server's tiptype, -2 when the
 * request failed; deviceInfo is null then.
 */
public class DeviceEvent {
    public int code;
    public String message;
    public DeviceInfo deviceInfo;

    @Override
    public String toString() {
        return "DeviceEvent{code=" + code + ", message='" + message + "', deviceInfo=" + deviceInfo + "}";
    }
}
