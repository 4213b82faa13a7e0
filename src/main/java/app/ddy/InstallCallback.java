/*
 * Receives the result of installing a game on the cloud device and reports it to the session
 * listener held by its InstallStateCallback owner. On success it logs the time since the helper
 * started and schedules LaunchMediaRunnable to open the streaming screen.
 */
package app.ddy;

import android.os.Handler;
import android.os.Looper;

import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandContract;
import com.beltato.util.CLog;

import java.util.Date;

public class InstallCallback implements DdyDeviceCommandContract.Callback<Integer> {
    public final InstallStateCallback owner;

    public InstallCallback(InstallStateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void failuer(DdyDeviceErrorConstants code, String msg) {
        CLog.d("DDYHelper", "installApp false: " + msg);
        this.owner.listener.onInstallFailed();
    }

    @Override
    public void success(Integer num) {
        CLog.d("DDYHelper", "installApp->多多云安装app启动成功,耗时(毫秒):" + (new Date().getTime() - this.owner.helper.startTime));
        this.owner.listener.onInstallSuccess();
        // The screen opens on the main thread, one second after the install reports success.
        new Handler(Looper.getMainLooper()).postDelayed(new LaunchMediaRunnable(this), 1000L);
    }
}
