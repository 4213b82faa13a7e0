/*
 * Carrier for queue answers, read by both AppSession.onDeviceStatus and QueueDialog.onQueueStatus.
 */
package app.session;

import com.beltato.gamecloud.bean.DeviceInfo;

/**
 * Queue result posted by DeviceStatusCallback. info is null (tipType -2) when the request failed;
 * an info with a deviceid means a cloud device has been assigned.
 */
public class DeviceStatusEvent {
    public int tipType;
    public String message;
    public DeviceInfo info;
}
