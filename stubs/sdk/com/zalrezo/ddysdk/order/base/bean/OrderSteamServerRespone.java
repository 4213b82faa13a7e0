// Stand-in for the cloud-phone SDK's stream-server reply.
package com.zalrezo.ddysdk.order.base.bean;

public class OrderSteamServerRespone {
    public String AnboxStreamUrl;
    public int ServerType;
}
