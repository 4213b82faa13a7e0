/*
 * Continues a game launch once a cloud-device order is granted. It stores the order on the helper,
 * tells the session listener, and asks DdyHelper.queryAppInfo about the game. When the app info
 * arrives, it runs the game with its start parameter. After a one-second delay on the main thread,
 * it opens DDYMediaActivity with the helper's order ID and ucid and the game's login method. The
 * listener hears of the order, the app info, a failed run and the game start, and each step logs
 * the milliseconds since helper.startTime.
 */
package app.ddy;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.session.AppSession;
import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.bean.AppInfo;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandContract;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandHelper;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.beltato.gamecloud.bean.DDYGameInfo;
import com.beltato.gamecloud.view.game.DDYMediaActivity;
import com.beltato.util.CLog;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class LaunchGameCallback implements DdyHelper.OrderCallback {
    public final DdyHelper helper;
    public final AppSession.SessionCallback listener;
    public final DDYGameInfo gameInfo;
    public final Context context;

    public LaunchGameCallback(DdyHelper ddyHelper, AppSession.SessionCallback listener,
                              DDYGameInfo gameInfo, Context context) {
        this.helper = ddyHelper;
        this.listener = listener;
        this.gameInfo = gameInfo;
        this.context = context;
    }

    @Override
    public void onOrderSuccess(DdyOrderInfo orderInfo) {
        this.listener.onOrderInfo(orderInfo);
        CLog.d("ddy", "请求多多云订单成功");
        CLog.d("DDYHelper", "请求订单成功耗时:" + (new Date().getTime() - this.helper.startTime));
        // Kept on the shared helper as the current order before the app query starts.
        this.helper.orderInfo = orderInfo;
        // For this one game package, an install of a second package also starts on the same order;
        // its result is only logged, and the launch does not wait for it, because queryAppInfo is
        // called straight after.
        if (this.gameInfo.getPackagename().equals("com.tencent.KiHan")) {
            DdyDeviceCommandHelper.getInstance().installAppTar(orderInfo, null, "com.tencent.mobileqq", false, new DdyDeviceCommandContract.Callback<Integer>() {
                @Override
                public void failuer(DdyDeviceErrorConstants code, String msg) {
                    CLog.d("DDYHelper", "com.tencent.mobileqq安装失败 耗时:" + (new Date().getTime() - LaunchGameCallback.this.helper.startTime));
                }

                @Override
                public void success(Integer num) {
                    CLog.d("DDYHelper", "com.tencent.mobileqq安装成功 耗时:" + (new Date().getTime() - LaunchGameCallback.this.helper.startTime));
                }
            });
        }
        // The listener is passed on as well, so queryAppInfo can report through it.
        DdyHelper.queryAppInfo(this.helper, this.context, this.gameInfo, orderInfo, new DdyHelper.AppInfoCallback() {
            @Override
            public void onAppInfo(AppInfo appInfo) {
                LaunchGameCallback.this.listener.onAppInfo(appInfo);
                CLog.d("DDYHelper", "查询APP信息为已安装,开始启动app 耗时:" + (new Date().getTime() - LaunchGameCallback.this.helper.startTime));
                // runApp uses the order from onOrderSuccess, an empty third argument and the
                // game's start parameter.
                DdyDeviceCommandHelper.getInstance().runApp(orderInfo, LaunchGameCallback.this.gameInfo.getPackagename(), "", LaunchGameCallback.this.gameInfo.getStartParam(), new DdyDeviceCommandContract.Callback<Integer>() {
                    @Override
                    public void failuer(DdyDeviceErrorConstants code, String msg) {
                        CLog.d("ddy", "多多云 runApp->启动APP失败: " + msg);
                        CLog.d("DDYHelper", "多多云 runApp->启动APP失败 耗时:" + (new Date().getTime() - LaunchGameCallback.this.helper.startTime));
                        // A failed run only reports onRunAppFailed; nothing is retried here.
                        LaunchGameCallback.this.listener.onRunAppFailed();
                    }

                    @Override
                    public void success(Integer num) {
                        CLog.d("ddy", "多多云 runApp->启动APP成功");
                        CLog.d("DDYHelper", "多多云 runApp->启动APP成功 耗时:" + (new Date().getTime() - LaunchGameCallback.this.helper.startTime));
                        // With a context, the game screen opens after 1000 ms. Without one there
                        // is nothing to start an activity from, so onGameStart fires at once and
                        // no screen opens.
                        if (LaunchGameCallback.this.context != null) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(LaunchGameCallback.this.context, DDYMediaActivity.class);
                                    intent.putExtra("transfer_orderid_key", LaunchGameCallback.this.helper.orderId);
                                    intent.putExtra("transfer_ucid_key", LaunchGameCallback.this.helper.ucid);
                                    intent.putExtra("game_login_method", LaunchGameCallback.this.gameInfo.getLoginmethod());
                                    LaunchGameCallback.this.context.startActivity(intent);
                                    // onGameStart fires only after startActivity has been called.
                                    LaunchGameCallback.this.listener.onGameStart();
                                    CLog.d("DDYHelper", "启动视频流成功 耗时:" + (new Date().getTime() - LaunchGameCallback.this.helper.startTime));
                                    MobclickAgent.onEvent(LaunchGameCallback.this.context, "game_start");
                                }
                            }, 1000L);
                        } else {
                            LaunchGameCallback.this.listener.onGameStart();
                            MobclickAgent.onEvent(LaunchGameCallback.this.context, "game_start");
                        }
                    }
                });
            }
        }, this.listener);
    }
}
