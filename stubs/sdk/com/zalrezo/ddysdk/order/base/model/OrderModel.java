// Stand-in for the cloud-phone SDK's order server (it cannot be had). Each call answers through
// the callback a BaseResultWrapper built from its arguments: code 0 for an order id below 1 or an
// empty UCID, else code 1 with the order's data. Its devices are stream-server devices (type 2),
// named after the order; their stream addresses name the in-memory device, not a host to dial.
package com.zalrezo.ddysdk.order.base.model;

import android.text.TextUtils;

import com.zalrezo.ddy.net.bean.base.BaseResultWrapper;
import com.zalrezo.ddy.net.callback.UiDataCallback;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderStatusAlterRespone;
import com.zalrezo.ddysdk.order.base.bean.OrderInfoRespone;
import com.zalrezo.ddysdk.order.base.bean.OrderSteamServerRespone;

public class OrderModel {

    private static BaseResultWrapper answer(long orderId, String ucid, DdyOrderInfo data) {
        if (orderId < 1 || TextUtils.isEmpty(ucid)) {
            return new BaseResultWrapper(0, "订单号或UCID无效: " + orderId + "," + ucid, null);
        }
        data.OrderId = orderId;
        data.UCID = ucid;
        return new BaseResultWrapper(1, "ok", data);
    }

    private static BaseResultWrapper status(long orderId, String ucid) {
        DdyOrderStatusAlterRespone status = new DdyOrderStatusAlterRespone();
        String device = "ddy-device-" + orderId;
        status.DeviceTcpHost = device;
        status.PullStreamTcpUrl = "ddy://" + device + "/stream";
        status.YunDeviceType = 2;
        status.HDIPArg = device + "|" + (9000 + orderId % 1000) + "|hd";
        status.SDIPArg = device + "|" + (9000 + orderId % 1000) + "|sd";
        return answer(orderId, ucid, status);
    }

    public void orderStart(long orderId, String ucid, String openType, UiDataCallback callback) {
        callback.uiDataSuccess(status(orderId, ucid));
    }

    public void orderReplace(long orderId, String ucid, UiDataCallback callback) {
        callback.uiDataSuccess(status(orderId, ucid));
    }

    public void orderReboot(long orderId, String ucid, UiDataCallback callback) {
        callback.uiDataSuccess(answer(orderId, ucid, new OrderInfoRespone()));
    }

    public void orderReset(long orderId, String ucid, UiDataCallback callback) {
        callback.uiDataSuccess(answer(orderId, ucid, new OrderInfoRespone()));
    }

    public void attemptRepair(long orderId, String ucid, UiDataCallback callback) {
        callback.uiDataSuccess(answer(orderId, ucid, new OrderInfoRespone()));
    }

    public void retryDataRecovery(long orderId, String ucid, UiDataCallback callback) {
        callback.uiDataSuccess(answer(orderId, ucid, new OrderInfoRespone()));
    }

    public void manualOrderReplace(long orderId, String ucid, UiDataCallback callback) {
        callback.uiDataSuccess(answer(orderId, ucid, new OrderInfoRespone()));
    }

    public void orderDetail(long orderId, String ucid, UiDataCallback callback) {
        callback.uiDataSuccess(answer(orderId, ucid, new OrderInfoRespone()));
    }

    /** ServerType 1 (HD stream) at the device's stream address plus the Anbox path. */
    public void streamServer(UiDataCallback callback, DdyOrderStatusAlterRespone status) {
        OrderSteamServerRespone server = new OrderSteamServerRespone();
        server.AnboxStreamUrl = status.PullStreamTcpUrl + "/anbox";
        server.ServerType = 1;
        callback.uiDataSuccess(new BaseResultWrapper(1, "ok", server));
    }
}
