/*
 * Tracks one cloud-device order across asynchronous SDK calls. start and execute each stamp
 * startTime and pass the resulting DdyOrderInfo to an OrderCallback such as ScreenCapRequest,
 * which may store it back in orderInfo. queryAppInfo then reads the game's app info into appInfo
 * and always goes on to the install-state check, whose InstallStateCallback receives the helper,
 * the game, the order and both callbacks.
 */
package app.ddy;

import android.content.Context;

import app.session.AppSession;
import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.bean.AppInfo;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandContract;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandHelper;
import com.zalrezo.ddysdk.order.DdyOrderContract;
import com.zalrezo.ddysdk.order.DdyOrderHelper;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.zalrezo.ddysdk.order.base.constants.DdyOrderErrorConstants;
import com.beltato.gamecloud.bean.DDYGameInfo;
import com.beltato.util.CLog;

import java.util.Date;

/**
 * One cloud-phone order (ucid + order id): start() starts the order, execute() only fetches it;
 * both hand the order info to the OrderCallback. A failure is only logged.
 */
public class DdyHelper {
    public final String ucid;
    public final long orderId;
    /**
     * Milliseconds since the epoch at the last start or execute call, set before the request is
     * sent.
     */
    public long startTime;
    /**
     * Null until queryAppInfo succeeds; left unchanged when the lookup fails.
     */
    public AppInfo appInfo;
    /**
     * Filled by callbacks such as ScreenCapRequest, not by this class.
     */
    public DdyOrderInfo orderInfo;

    public DdyHelper(String ucid, long orderId) {
        this.ucid = ucid;
        this.orderId = orderId;
    }

    public void start(final OrderCallback callback) {
        startTime = new Date().getTime();
        DdyOrderHelper.getInstance().requestOrderStart(orderId, ucid, "", new DdyOrderContract.Callback() {
            @Override
            public void onSuccess(Object o) {
                // The start callback is untyped, so the result is cast here; a result of any other
                // type would throw at this point.
                callback.onOrderSuccess((DdyOrderInfo) o);
            }

            @Override
            public void onFail(DdyOrderErrorConstants code, String msg) {
                CLog.d("DDYHelper", "requestOrderStart failuer: " + code + "," + msg);
            }
        });
    }

    public void execute(final OrderCallback callback) {
        startTime = new Date().getTime();
        DdyOrderHelper.getInstance().requestOrderDetail(orderId, ucid, new DdyOrderContract.TCallback<DdyOrderInfo>() {
            @Override
            public void onSuccess(DdyOrderInfo info) {
                callback.onOrderSuccess(info);
            }

            @Override
            public void onFail(DdyOrderErrorConstants code, String msg) {
                CLog.d("DDYHelper", "requestOrderDetail failuer: " + code + "," + msg);
            }
        });
    }

    /**
     * Reads the game's app info into helper.appInfo, then lets InstallStateCallback install, run
     * or drop the game by its install state.
     */
    public static void queryAppInfo(final DdyHelper helper, Context context, final DDYGameInfo gameInfo, final DdyOrderInfo orderInfo,
                                    AppInfoCallback callback, AppSession.SessionCallback listener) {
        // Built once so that the success and failure paths hand the same callback to
        // getInstallState.
        final InstallStateCallback stateCallback = new InstallStateCallback(helper, gameInfo, listener, context, orderInfo, callback);
        DdyDeviceCommandHelper.getInstance().getAppInfo(orderInfo, gameInfo.getPackagename(), new DdyDeviceCommandContract.Callback<AppInfo>() {
            @Override
            public void success(AppInfo info) {
                helper.appInfo = info;
                DdyDeviceCommandHelper.getInstance().getInstallState(orderInfo, gameInfo.getPackagename(), stateCallback);
            }

            @Override
            public void failuer(DdyDeviceErrorConstants code, String msg) {
                // An app-info failure is only logged; the install state is still queried, with
                // appInfo left as it was.
                CLog.d("DDYHelper", "getAppInfo failuer: " + msg);
                DdyDeviceCommandHelper.getInstance().getInstallState(orderInfo, gameInfo.getPackagename(), stateCallback);
            }
        });
    }

    public interface OrderCallback {
        void onOrderSuccess(DdyOrderInfo orderInfo);
    }

    public interface AppInfoCallback {
        void onAppInfo(AppInfo appInfo);
    }
}
