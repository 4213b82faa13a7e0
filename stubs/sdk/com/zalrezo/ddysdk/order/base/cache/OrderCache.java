// Stand-in for the cloud-phone SDK's cache of the last order's stream-server reply.
package com.zalrezo.ddysdk.order.base.cache;

import com.zalrezo.ddysdk.order.base.bean.OrderSteamServerRespone;

public class OrderCache {
    private static OrderCache instance;
    private long orderId;
    private OrderSteamServerRespone serverInfo;

    public static synchronized OrderCache getInstance() {
        if (instance == null) {
            instance = new OrderCache();
        }
        return instance;
    }

    public synchronized boolean contains(long orderId) {
        return serverInfo != null && this.orderId == orderId;
    }

    public synchronized OrderSteamServerRespone getServerInfo() {
        return serverInfo;
    }

    public synchronized void put(long orderId, OrderSteamServerRespone serverInfo) {
        this.orderId = orderId;
        this.serverInfo = serverInfo;
    }
}
