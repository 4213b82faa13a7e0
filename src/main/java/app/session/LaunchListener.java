/*
 * Turns the launch stages of the session's game into log lines. On an install or run failure it
 * shows a toast and calls the session's clear.
 */
package app.session;

import com.zalrezo.ddysdk.device.bean.AppInfo;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.beltato.util.CLog;

import app.util.ToastUtil2;

/**
 * Hears the launch stages of the session's game; a failed install or run ends the session.
 */
public class LaunchListener implements AppSession.SessionCallback {
    public final AppSession session;

    public LaunchListener(AppSession session) {
        this.session = session;
    }

    @Override
    public void onInstallStart() {
        CLog.d("AppSession", "开始安装游戏");
    }

    @Override
    public void onInstallSuccess() {
        CLog.d("AppSession", "游戏安装成功");
    }

    @Override
    public void onInstallFailed() {
        ToastUtil2.showToast(session.context, "游戏安装失败, 请稍后再试");
        // A device is assigned by this point, so clear logs out of it on the server rather than
        // cancelling a queue.
        session.clear();
    }

    @Override
    public void onAppInfo(AppInfo appInfo) {
        CLog.d("AppSession", "游戏已安装");
    }

    @Override
    public void onOrderInfo(DdyOrderInfo orderInfo) {
        // Logs the session's orderId, not the order info that was passed in.
        CLog.d("AppSession", "云手机订单: " + session.orderId);
    }

    @Override
    public void onGameStart() {
        CLog.d("AppSession", "游戏已启动");
    }

    @Override
    public void onRunAppFailed() {
        ToastUtil2.showToast(session.context, "游戏启动失败, 请稍后再试");
        session.clear();
    }
}
