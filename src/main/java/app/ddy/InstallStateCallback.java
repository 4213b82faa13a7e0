/*
 * Acts on the install state the cloud device reports for a game's package. State "6" starts an
 * install chosen by the game's install type, and InstallCallback handles its outcome. State "7"
 * means the game is already installed, so the AppInfoCallback is handed the helper's current app
 * info. Any other state is only logged, and a failed query is reported as a failed run.
 */
package app.ddy;

import android.content.Context;

import app.session.AppSession;
import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandContract;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandHelper;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.beltato.gamecloud.bean.DDYGameInfo;
import com.beltato.util.CLog;

import java.util.Date;

public class InstallStateCallback implements DdyDeviceCommandContract.Callback<String> {
    public final DdyHelper helper;
    public final DDYGameInfo gameInfo;
    public final AppSession.SessionCallback listener;
    public final Context context;
    public final DdyOrderInfo orderInfo;
    /**
     * Called only for state "7"; after an install in state "6", the game screen is reached through
     * InstallCallback instead.
     */
    public final DdyHelper.AppInfoCallback callback;


    public InstallStateCallback(DdyHelper helper, DDYGameInfo gameInfo, AppSession.SessionCallback listener, Context context, DdyOrderInfo orderInfo, DdyHelper.AppInfoCallback callback) {
        this.helper = helper;
        this.gameInfo = gameInfo;
        this.listener = listener;
        this.context = context;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    @Override
    public void failuer(DdyDeviceErrorConstants code, String msg) {
        // Without the state the game cannot be launched, so the listener hears of a failed run.
        CLog.d("DDYHelper", "getInstallState failuer: " + msg);
        listener.onRunAppFailed();
    }

    @Override
    public void success(String installState) {

        CLog.d("DDYHelper", "getInstallState:查询多多云包名(" + gameInfo.getPackagename() + ")成功!状态:" + installState + " 耗时:" + (new Date().getTime() - helper.startTime));
        // States arrive as strings, and installState must not be null because equals is called on
        // it.
        if (installState.equals("6")) {
            CLog.d("DDYHelper", "installApp->开始多多云安装app");
            // Fired before the install type is checked. An install type other than 0, 2, 3 or 4
            // begins no install and is reported as a failed install.
            listener.onInstallStart();
            InstallCallback installCallback = new InstallCallback(this);
            // Types 0 and 4 install from the game's URL, type 2 installs a tar archive with no
            // URL, and type 3 installs one from the special URL; each call passes the package name
            // and true as its fourth argument.
            switch (gameInfo.getInstallType()) {
                case 0:
                case 4:
                    CLog.d("DDYHelper", "run installApp type:" + gameInfo.getInstallType());
                    DdyDeviceCommandHelper.getInstance().installApp(orderInfo, gameInfo.getUrl(), gameInfo.getPackagename(), true, installCallback);
                    return;
                case 2:
                    CLog.d("DDYHelper", "run installAppTar type:" + gameInfo.getInstallType());
                    DdyDeviceCommandHelper.getInstance().installAppTar(orderInfo, null, gameInfo.getPackagename(), true, installCallback);
                    return;
                case 3:
                    CLog.d("DDYHelper", "run installAppTar type:" + gameInfo.getInstallType());
                    DdyDeviceCommandHelper.getInstance().installAppTar(orderInfo, gameInfo.getSpecialUrl(), gameInfo.getPackagename(), true, installCallback);
                    return;
                default:
                    listener.onInstallFailed();
            }
        } else if (installState.equals("7")) {
            CLog.d("DDYHelper", "已安装直接启动app状态:" + installState);
            // helper.appInfo is read as it is set on the helper at this moment; this callback
            // never sets it.
            callback.onAppInfo(helper.appInfo);
        } else {
            CLog.d("DDYHelper", "不处理这种状态:" + installState);
        }
    }
}
