// Stand-in for the cloud-phone SDK's order detail reply.
package com.zalrezo.ddysdk.order.base.bean;

public class OrderInfoRespone extends DdyOrderInfo {
}
