package app.net.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltato.gamecloud.bean.DeviceInfo;
import com.beltato.util.net.NetUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.session.AppSession;
import app.session.DeviceStatusEvent;
import app.log.ErrorLogger;
import app.network.api.DesUtil;

public class DeviceStatusCallback implements NetUtil.HttpCallback {
    @Override
    public void onHttpResult(int status, String response) {
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                // A missing code becomes 0 and is handled as a failure.
                int code = obj.optInt("code", 0);
                if (code == 1) {
                    String data = obj.getString("data");
                    String json = DesUtil.decrypt(data);
                    Gson gson = new Gson();
                    DeviceInfo info = gson.fromJson(json, DeviceInfo.class);
                    DeviceStatusEvent event = new DeviceStatusEvent();
                    event.tipType = info.getTiptype();
                    event.message = obj.optString("msg", "");
                    event.info = info;
                    if (!TextUtils.isEmpty("" + event.info.getUnixstamp())) {
                        AppSession.getInstance().setUnixStamp("" + event.info.getUnixstamp());
                    }
                    // The stamp is stored before posting, so subscribers can read it from
                    // AppSession right away.
                    EventBus.getDefault().post(event);
                } else {
                    DeviceStatusEvent event = new DeviceStatusEvent();
                    event.tipType = -2;
                    event.message = obj.optString("msg", "");
                    // Subscribers must check for tipType -2 before reading info, which is null
                    // here.
                    event.info = null;
                    EventBus.getDefault().post(event);
                }
            } catch (Exception e) {
                ErrorLogger.logHttpError("", status);
            }
        } else {
            ErrorLogger.logHttpError("", status);
        }
    }
}
