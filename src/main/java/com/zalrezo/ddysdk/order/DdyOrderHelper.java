/*
 * Turns the order network calls of OrderModel into success or failure reports on a caller-supplied
 * callback, through one shared helper that is created the first time it is asked for. Each public
 * request builds its own OrderModel and passes it an anonymous UiDataCallback. A BaseResultWrapper
 * with code 1 counts as success. A null wrapper, any other code, or an exception from the model
 * becomes onFail with a DdyOrderErrorConstants value. Start and replace also check the stream
 * addresses and, when YunDeviceType is 2, go on to requestStreamServer. That step reuses or
 * fetches stream server info through OrderCache, keyed by OrderId, and then applyServerInfo builds
 * the pull parameter before onSuccess.
 */
package com.zalrezo.ddysdk.order;

import android.text.TextUtils;

import com.zalrezo.ddy.base.helper.IDdyHelper;
import com.zalrezo.ddy.base.utils.LogUtils;
import com.zalrezo.ddy.net.bean.base.BaseResultWrapper;
import com.zalrezo.ddy.net.callback.UiDataCallback;
import com.zalrezo.ddysdk.order.base.cache.OrderCache;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderStatusAlterRespone;
import com.zalrezo.ddysdk.order.base.bean.OrderInfoRespone;
import com.zalrezo.ddysdk.order.base.bean.OrderSteamServerRespone;
import com.zalrezo.ddysdk.order.base.constants.DdyOrderErrorConstants;
import com.zalrezo.ddysdk.order.base.model.OrderModel;

/**
 * Has no instance fields, so nothing is kept from one request to the next; every request has its
 * own model and callback objects.
 */
public class DdyOrderHelper implements IDdyHelper {
    /**
     * A public field that getInstance fills on first use, so code that reads the field directly
     * sees null until then.
     */
    public static DdyOrderHelper instance;

    /**
     * Creates the helper on the first call and returns that same object on every later call.
     */
    public static DdyOrderHelper getInstance() {
        if (instance == null) {
            instance = new DdyOrderHelper();
        }
        return instance;
    }


    /**
     * 启动订单
     *
     * @param orderId  订单id
     * @param callback 返回视频的url等信息
     */
    public void requestOrderStart(long orderId, String ucid, String openType, final DdyOrderContract.Callback callback)
    {
        LogUtils.d("sdk-order", "requestOrderStart orderId=" + orderId + ",ucid=" + ucid);
        // A fresh model per call; the helper does not keep or reuse it after this method returns.
        OrderModel orderModel = new OrderModel();
        // openType is passed through as given; among these requests, only start takes it.
        orderModel.orderStart(orderId, ucid,openType, new UiDataCallback() {
            @Override
            public void uiDataError(Exception e)
            {
                LogUtils.e("sdk-order", "requestOrderStart uiDataError=" + e);
                // A null exception still reaches onFail, with an empty message, instead of raising
                // a NullPointerException here.
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }

            @Override
            public void uiDataSuccess(Object o) {
                // Unchecked cast: the model is expected to hand back a BaseResultWrapper, and any
                // other type would throw ClassCastException at this line.
                BaseResultWrapper baseWrapper = (BaseResultWrapper) o;
                if (baseWrapper == null) {
                    LogUtils.e("sdk-order", "requestOrderStart wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL, "wrapper == null");
                    return;
                }
                // Only code 1 counts as success. Every other code is mapped through valueOf and
                // sent to onFail together with the server's msg.
                if (baseWrapper.code == 1) {
                    DdyOrderStatusAlterRespone serverInfo = (DdyOrderStatusAlterRespone) baseWrapper.data;
                    // Even with code 1, start fails with 订单信息错误 when either PullStreamTcpUrl or
                    // DeviceTcpHost is null or empty, because TextUtils.isEmpty treats both cases
                    // as empty.
                    if (TextUtils.isEmpty(serverInfo.PullStreamTcpUrl) || TextUtils.isEmpty(serverInfo.DeviceTcpHost)) {
                        callback.onFail(DdyOrderErrorConstants.valueOf(baseWrapper.code), "订单信息错误");
                    } else {
                        // YunDeviceType 为 2 时需先申请流服务信息
                        if (serverInfo.YunDeviceType == 2) {
                            // In this branch, onSuccess or onFail is called later from the stream
                            // server step, not from this callback.
                            requestStreamServer(serverInfo, callback);
                        } else {
                            // For any YunDeviceType other than 2, the device host is used as the
                            // pull parameter, and the server's own object goes to onSuccess
                            // without the copy step that applyServerInfo performs.
                            serverInfo.PullStreamParam = serverInfo.DeviceTcpHost;
                            callback.onSuccess(serverInfo);
                        }
                    }
                } else {
                    // The caller receives the server's msg as the failure text, and it can be
                    // null.
                    callback.onFail(DdyOrderErrorConstants.valueOf(baseWrapper.code), baseWrapper.msg);
                }
            }
        });
    }

    /**
     * 重启订单
     *
     * @param orderId  订单id
     */
    public void requestOrderReboot(long orderId, String ucid, final DdyOrderContract.Callback callback) {
        LogUtils.d("sdk-order", "requestOrderReboot orderId=" + orderId + ",ucid=" + ucid);
        OrderModel orderModel = new OrderModel();
        // Reboot takes no openType. Its result handling matches reset, repair, data recovery and
        // manual replace.
        orderModel.orderReboot(orderId, ucid, new UiDataCallback() {
            @Override
            public void uiDataError(Exception e) {
                LogUtils.e("sdk-order", "requestOrderReboot uiDataError=" + e);
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }

            @Override
            public void uiDataSuccess(Object o) {
                BaseResultWrapper baseWrapper = (BaseResultWrapper) o;
                if (baseWrapper == null) {
                    LogUtils.e("sdk-order", "requestOrderReboot wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL, "wrapper == null");
                    return;
                }
                if (baseWrapper.code == 1) {
                    // The data object is passed on untyped and unchecked, so the caller decides
                    // how to cast it.
                    callback.onSuccess(baseWrapper.data);
                } else {
                    LogUtils.e("sdk-order", "requestOrderReboot onFail  code=" + baseWrapper.code);
                    callback.onFail(DdyOrderErrorConstants.valueOf(baseWrapper.code), baseWrapper.msg);
                }
            }
        });
    }

    /**
     * 重置订单
     *
     * @param orderId  订单id
     */
    public void requestOrderReset(long orderId, String ucid, final DdyOrderContract.Callback callback) {
        // Unlike the other public requests, reset writes no debug log before it sends.
        OrderModel orderModel = new OrderModel();
        orderModel.orderReset(orderId, ucid, new UiDataCallback() {
            @Override
            public void uiDataError(Exception e) {
                LogUtils.e("sdk-order", "requestOrderReset uiDataError=" + e);
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }

            @Override
            public void uiDataSuccess(Object o) {
                BaseResultWrapper baseWrapper = (BaseResultWrapper) o;
                if (baseWrapper == null) {
                    LogUtils.e("sdk-order", "requestOrderReset wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL, "wrapper == null");
                    return;
                }
                if (baseWrapper.code == 1) {
                    // Same success path as reboot: the raw data goes straight to onSuccess.
                    callback.onSuccess(baseWrapper.data);
                } else {
                    LogUtils.e("sdk-order", "requestOrderReset onFail  code=" + baseWrapper.code);
                    callback.onFail(DdyOrderErrorConstants.valueOf(baseWrapper.code), baseWrapper.msg);
                }
            }
        });
    }

    /**
     * 更换设备
     *
     * @param orderId  订单id
     */
    public void requestOrderReplace(final long orderId, String ucid, final DdyOrderContract.Callback callback) {
        LogUtils.d("sdk-order", "requestOrderReplace orderId=" + orderId + ",ucid=" + ucid);
        OrderModel orderModel = new OrderModel();
        // Replace runs the same address check and the same YunDeviceType 2 branch as start, so the
        // device it returns gets its pull parameter built in the same way.
        orderModel.orderReplace(orderId, ucid, new UiDataCallback() {
            @Override
            public void uiDataError(Exception e) {
                LogUtils.e("sdk-order", "requestOrderStart uiDataError=" + e);
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }

            @Override
            public void uiDataSuccess(Object o) {
                BaseResultWrapper baseWrapper = (BaseResultWrapper) o;
                if (baseWrapper == null) {
                    LogUtils.e("sdk-order", "requestOrderStart wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL, "wrapper == null");
                    return;
                }
                if (baseWrapper.code == 1) {
                    DdyOrderStatusAlterRespone rawData = (DdyOrderStatusAlterRespone) baseWrapper.data;
                    // An empty stream URL or device host fails the replace even though the server
                    // returned code 1.
                    if (TextUtils.isEmpty(rawData.PullStreamTcpUrl) || TextUtils.isEmpty(rawData.DeviceTcpHost)) {
                        callback.onFail(DdyOrderErrorConstants.valueOf(baseWrapper.code), "订单信息错误");
                    } else {
                        if (rawData.YunDeviceType == 2) {
                            requestStreamServer(rawData, callback);
                        } else {
                            // The device host becomes the pull parameter when no stream server
                            // step is needed.
                            rawData.PullStreamParam = rawData.DeviceTcpHost;
                            callback.onSuccess(rawData);
                        }
                    }
                } else {
                    callback.onFail(DdyOrderErrorConstants.valueOf(baseWrapper.code), baseWrapper.msg);
                }
            }
        });
    }

    /**
     * 尝试修复
     *
     * @param orderId  订单id
     */
    public void requestAttemptRepair(long orderId, String ucid, final DdyOrderContract.Callback callback) {
        LogUtils.d("sdk-order", "requestAttemptRepair orderId=" + orderId + ",ucid=" + ucid);
        OrderModel orderModel = new OrderModel();
        // Repair follows the same null, code 1 and failure handling as the other simple requests.
        orderModel.attemptRepair(orderId, ucid, new UiDataCallback() {
            @Override
            public void uiDataError(Exception e) {
                LogUtils.e("sdk-order", "requestAttemptRepair uiDataError=" + e);
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }

            @Override
            public void uiDataSuccess(Object o) {
                BaseResultWrapper baseWrapper = (BaseResultWrapper) o;
                if (baseWrapper == null) {
                    LogUtils.e("sdk-order", "requestAttemptRepair wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL, "wrapper == null");
                    return;
                }
                if (baseWrapper.code == 1) {
                    // On success the raw data is forwarded without any field checks.
                    callback.onSuccess(baseWrapper.data);
                } else {
                    LogUtils.e("sdk-order", "requestAttemptRepair onFail  code=" + baseWrapper.code);
                    callback.onFail(DdyOrderErrorConstants.valueOf(baseWrapper.code), baseWrapper.msg);
                }
            }
        });
    }

    /**
     * 重试数据恢复
     *
     * @param orderId  订单id
     */
    public void requestRetryDataRecovery(long orderId, String ucid, final DdyOrderContract.Callback callback) {
        LogUtils.d("sdk-order", "requestRetryDataRecovery orderId=" + orderId + ",ucid=" + ucid);
        OrderModel orderModel = new OrderModel();
        // Data recovery retry uses the same pattern. Its result is forwarded untyped on success.
        orderModel.retryDataRecovery(orderId, ucid, new UiDataCallback() {
            @Override
            public void uiDataError(Exception e) {
                LogUtils.e("sdk-order", "requestRetryDataRecovery uiDataError=" + e);
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }

            @Override
            public void uiDataSuccess(Object o) {
                BaseResultWrapper baseWrapper = (BaseResultWrapper) o;
                if (baseWrapper == null) {
                    LogUtils.e("sdk-order", "requestRetryDataRecovery wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL, "wrapper == null");
                    return;
                }
                if (baseWrapper.code == 1) {
                    // Any non-null data is passed on as is, and a null data field is passed on as
                    // null.
                    callback.onSuccess(baseWrapper.data);
                } else {
                    LogUtils.e("sdk-order", "requestRetryDataRecovery onFail  code=" + baseWrapper.code);
                    callback.onFail(DdyOrderErrorConstants.valueOf(baseWrapper.code), baseWrapper.msg);
                }
            }
        });
    }


    /**
     * 人工替换
     *
     * @param orderId  订单id
     */
    public void requestManualOrderReplace(long orderId, String ucid, final DdyOrderContract.Callback callback) {
        LogUtils.d("sdk-order", "requestManualOrderReplace orderId=" + orderId + ",ucid=" + ucid);
        OrderModel orderModel = new OrderModel();
        // Manual replace, unlike replace, does no address check and does not go to the stream
        // server step.
        orderModel.manualOrderReplace(orderId, ucid, new UiDataCallback() {
            @Override
            public void uiDataError(Exception e) {
                LogUtils.e("sdk-order", "requestManualOrderReplace uiDataError=" + e);
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }

            @Override
            public void uiDataSuccess(Object o) {
                BaseResultWrapper baseWrapper = (BaseResultWrapper) o;
                if (baseWrapper == null) {
                    LogUtils.e("sdk-order", "requestManualOrderReplace wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL, "wrapper == null");
                    return;
                }
                if (baseWrapper.code == 1) {
                    // Forwards the raw data, so no pull parameter is prepared for the caller here.
                    callback.onSuccess(baseWrapper.data);
                } else {
                    LogUtils.e("sdk-order", "requestManualOrderReplace onFail  code=" + baseWrapper.code);
                    callback.onFail(DdyOrderErrorConstants.valueOf(baseWrapper.code), baseWrapper.msg);
                }
            }
        });
    }

    /**
     * 获取订单详情
     *
     * @param orderId  订单id
     */
    public void requestOrderDetail(long orderId, String ucid, final DdyOrderContract.TCallback<DdyOrderInfo> callback) {
        LogUtils.d("sdk-order", "requestOrderDetail orderId=" + orderId + ",ucid=" + ucid);
        OrderModel orderModel = new OrderModel();
        // Detail reports through a typed TCallback rather than the plain Callback used elsewhere.
        orderModel.orderDetail(orderId, ucid, new UiDataCallback() {
            @Override
            public void uiDataError(Exception e) {
                // Only this error log leaves out the exception text; the message still reaches
                // onFail.
                LogUtils.e("sdk-order", "requestOrderDetail uiDataError ");
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }

            @Override
            public void uiDataSuccess(Object o) {
                BaseResultWrapper baseWrapper = (BaseResultWrapper) o;
                if (baseWrapper == null) {
                    LogUtils.e("sdk-order", "requestOrderDetail wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL, "wrapper == null");
                    return;
                }
                if (baseWrapper.code == 1) {
                    // data is cast to OrderInfoRespone, so a different payload type would throw
                    // ClassCastException inside this callback.
                    OrderInfoRespone data = (OrderInfoRespone) baseWrapper.data;
                    callback.onSuccess(data);
                } else {
                    LogUtils.e("sdk-order", "requestOrderDetail onFail  code=" + baseWrapper.code);
                    callback.onFail(DdyOrderErrorConstants.valueOf(baseWrapper.code), baseWrapper.msg);
                }
            }
        });
    }

    /**
     * 流服务信息申请
     *
     * @param statusAlterRespone   订单状态信息
     */
    private void requestStreamServer(final DdyOrderStatusAlterRespone statusAlterRespone, final DdyOrderContract.Callback callback) {
        // The lookup checks for an entry by OrderId. A hit then reads getServerInfo(), which takes
        // no key, so it uses whatever server info the cache returns instead of looking up this
        // order again.
        if (OrderCache.getInstance().contains(statusAlterRespone.OrderId)) {
            applyServerInfo(OrderCache.getInstance().getServerInfo(), statusAlterRespone, callback);
        } else {
            OrderModel orderModel = new OrderModel();
            // The status response goes in as the last argument, after the callback.
            orderModel.streamServer(new UiDataCallback() {
                @Override
                public void uiDataError(Exception e) {
                    LogUtils.e("sdk-order", "requestOrderAnboxStart uiDataError=" + e);
                    callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
                }

                @Override
                public void uiDataSuccess(Object o) {
                    BaseResultWrapper baseWrapper = (BaseResultWrapper) o;
                    // A null wrapper here fails with DOE_EXCEPTION and an empty message, not with
                    // DOE_NET_WRAPPER_CODE_NULL as in the public requests.
                    if (baseWrapper == null || baseWrapper.code != 1) {
                        if (baseWrapper != null) {
                            callback.onFail(DdyOrderErrorConstants.valueOf(baseWrapper.code), baseWrapper.msg);
                        } else {
                            callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, "");
                        }
                    } else {
                        OrderSteamServerRespone serverInfoRespone = (OrderSteamServerRespone) baseWrapper.data;
                        // The entry is stored before applyServerInfo runs, so it stays even if
                        // building the pull parameter then fails. A later start or replace for the
                        // same OrderId takes the cache path and makes no network call.
                        OrderCache.getInstance().put(statusAlterRespone.OrderId, serverInfoRespone);
                        applyServerInfo(serverInfoRespone, statusAlterRespone, callback);
                    }
                }
            }, statusAlterRespone);
        }
    }

    /**
     * Combines the stream server info with the order status. The result is a new
     * DdyOrderStatusAlterRespone built from respone, and its fields are set there.
     */
    private void applyServerInfo(OrderSteamServerRespone serverInfoRespone, DdyOrderStatusAlterRespone respone, DdyOrderContract.Callback callback) {
        DdyOrderStatusAlterRespone result = new DdyOrderStatusAlterRespone(respone);
        result.PullStreamTcpUrl = serverInfoRespone.AnboxStreamUrl;
        // isH265 is true only when ServerType is 4.
        result.isH265 = serverInfoRespone.ServerType == 4;
        String conn = "";
        // ServerType 1 picks HDIPArg; any other value, 4 included, picks SDIPArg.
        String arg = serverInfoRespone.ServerType == 1 ? result.HDIPArg : result.SDIPArg;

        if (!TextUtils.isEmpty(arg)) {
            String[] info = arg.split("\\|");
            if (info.length > 2) {
                conn = info[0] + ":" + info[1] + "|" + info[2];
            }
        }

        // An empty, null or too-short arg fails with DOE_ORDER_SERVERTYPE. The message carries the
        // ServerType and the raw arg; a null arg is written as "null" by StringBuilder.append.
        if (TextUtils.isEmpty(conn)) {
            callback.onFail(DdyOrderErrorConstants.DOE_ORDER_SERVERTYPE, new StringBuilder("ServerType ==")
                    .append(serverInfoRespone.ServerType)
                    .append(" IPArg ==")
                    .append(arg).toString());
        } else {
            // The built host:port|third-part string replaces any PullStreamParam that came from
            // the server.
            result.PullStreamParam = conn;
            // onSuccess receives the new object, with the stream URL, isH265 and pull parameter
            // set on it.
            callback.onSuccess(result);
        }
    }
}
