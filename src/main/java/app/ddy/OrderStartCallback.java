/*
 * Restarts a game on a newly granted order without reporting to any session listener. It saves the
 * order on the helper, checks the app through DdyHelper.queryAppInfo, and when the app info
 * arrives runs the game with its start parameter; the result of that run is only logged. Unlike
 * LaunchGameCallback, it opens no streaming screen and records no analytics event.
 */
package app.ddy;

import android.content.Context;

import app.session.AppSession;
import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.bean.AppInfo;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandContract;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandHelper;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.beltato.gamecloud.bean.DDYGameInfo;
import com.beltato.util.CLog;

import java.util.Date;

public class OrderStartCallback implements DdyHelper.OrderCallback {
    public final DdyHelper helper;
    public final Context context;
    public final DDYGameInfo gameInfo;

    public OrderStartCallback(DdyHelper helper, Context context, DDYGameInfo gameInfo) {
        this.helper = helper;
        this.context = context;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onOrderSuccess(DdyOrderInfo orderInfo) {
        this.helper.orderInfo = orderInfo;
        DdyHelper.queryAppInfo(this.helper, this.context, this.gameInfo, orderInfo,
                new DdyHelper.AppInfoCallback() {
                    @Override
                    public void onAppInfo(AppInfo appInfo) {
                        CLog.d("DDYHelper", "获取启动APP信息成功 耗时:" + (new Date().getTime() - helper.startTime));
                        // runApp reads the order from helper.orderInfo, which was set at the top
                        // of onOrderSuccess, so it uses whatever order the helper holds when the
                        // app info arrives.
                        DdyDeviceCommandHelper.getInstance().runApp(helper.orderInfo, gameInfo.getPackagename(), "", gameInfo.getStartParam(), new DdyDeviceCommandContract.Callback<Integer>() {
                            @Override
                            public void failuer(DdyDeviceErrorConstants code, String msg) {
                                CLog.d("ddy", "多多云 runApp->启动APP失败: " + msg);
                            }

                            @Override
                            public void success(Integer num) {
                                // Success is only logged; nothing further starts.
                                CLog.d("重启调用成功");
                            }
                        });
                    }
                }, new AppSession.SessionCallback() {
                    @Override
                    public void onInstallStart() {

                    }

                    @Override
                    public void onAppInfo(AppInfo appInfo) {

                    }

                    @Override
                    public void onOrderInfo(DdyOrderInfo orderInfo) {

                    }

                    @Override
                    public void onGameStart() {

                    }

                    @Override
                    public void onRunAppFailed() {

                    }

                    @Override
                    public void onInstallFailed() {

                    }

                    @Override
                    public void onInstallSuccess() {

                    }
                });
    }
}
