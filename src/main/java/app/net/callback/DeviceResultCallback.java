package app.net.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltato.gamecloud.bean.DeviceInfo;
import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.session.AppSession;
import app.session.DeviceEvent;
import app.log.ErrorLogger;
import app.network.api.DesUtil;

public class DeviceResultCallback implements NetUtil.HttpCallback {

    @Override
    public void onHttpResult(int status, String response) {
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                // A missing code defaults to 0 and takes the failure branch, which clears the
                // session.
                int resultCode = obj.optInt("code", 0);
                DeviceEvent event = new DeviceEvent();
                // The server message is copied for both branches, defaulting to "".
                event.message = obj.optString("msg", "");
                if (resultCode == 1) {
                    String data = obj.getString("data");
                    String json = DesUtil.decrypt(data);
                    DeviceInfo info = new Gson().fromJson(json, DeviceInfo.class);
                    event.code = info.getTiptype();
                    event.deviceInfo = info;
                    CLog.d("device:" + info.toString());
                    if (event.deviceInfo != null && !TextUtils.isEmpty("" + event.deviceInfo.getUnixstamp())) {
                        AppSession.getInstance().setUnixStamp("" + event.deviceInfo.getUnixstamp());
                    }
                } else {
                    event.code = -2;
                    AppSession.getInstance().clear();
                }
                // Posted after the session has been updated, so subscribers already see the new
                // stamp or the cleared session.
                EventBus.getDefault().post(event);
            } catch (Exception e) {
                ErrorLogger.logHttpError("", status);
            }
        } else {
            ErrorLogger.logHttpError("", status);
        }
    }
}
