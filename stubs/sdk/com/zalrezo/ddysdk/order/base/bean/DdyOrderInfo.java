// Stand-in for the cloud-phone SDK's order bean: the order a cloud device is rented under.
package com.zalrezo.ddysdk.order.base.bean;

public class DdyOrderInfo {
    public long OrderId;
    public String UCID;
}
