// Stand-in for the cloud-phone SDK's reply to an order start: where the device and its stream are.
package com.zalrezo.ddysdk.order.base.bean;

public class DdyOrderStatusAlterRespone extends DdyOrderInfo {
    public String PullStreamTcpUrl;
    public String DeviceTcpHost;
    public int YunDeviceType;
    public String PullStreamParam;
    public String HDIPArg;
    public String SDIPArg;
    public boolean isH265;

    public DdyOrderStatusAlterRespone() {
    }

    public DdyOrderStatusAlterRespone(DdyOrderStatusAlterRespone other) {
        OrderId = other.OrderId;
        UCID = other.UCID;
        PullStreamTcpUrl = other.PullStreamTcpUrl;
        DeviceTcpHost = other.DeviceTcpHost;
        YunDeviceType = other.YunDeviceType;
        PullStreamParam = other.PullStreamParam;
        HDIPArg = other.HDIPArg;
        SDIPArg = other.SDIPArg;
        isH265 = other.isH265;
    }
}
