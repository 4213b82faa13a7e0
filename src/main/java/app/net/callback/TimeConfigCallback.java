/*
 * Turns the time configuration reply into a list of TimeConfig for subclasses. A 200 reply whose
 * "code" is 1 has its "data" string decrypted with DesUtil, parsed by Gson and passed to
 * onSuccess. A code other than 1 reports the server's "msg" through onError, while a non-200
 * status or any parsing failure reports an empty message.
 */
package app.net.callback;

import app.network.api.DesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltato.gamecloud.bean.TimeConfig;
import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * 时间配置数据回调
 */
public abstract class TimeConfigCallback implements NetUtil.HttpCallback {

    public abstract void onError(String error);

    public abstract void onSuccess(List<TimeConfig> timeConfigs);

    @Override
    public void onHttpResult(int statusCode, String content) {
        if (statusCode == 200) {
            try {
                JSONObject object = new JSONObject(content);
                int code = object.getInt("code");
                if (code != 1) {
                    onError(object.getString("msg"));
                    return;
                }
                String data = object.getString("data");
                String str = DesUtil.decrypt(data);
                Gson gson = new Gson();
                // An anonymous TypeToken subclass keeps the generic List<TimeConfig> type, which a
                // plain class literal would lose to erasure.
                Type userType = new TypeToken<List<TimeConfig>>() {
                }.getType();
                List<TimeConfig> list = gson.fromJson(str, userType);
                onSuccess(list);
            } catch (Exception e) {
                // This also catches exceptions thrown by onSuccess itself, so onError can run
                // after onSuccess has already been called.
                onError("");
                CLog.e("getgroup", "");
            }

        } else {
            onError("");
        }
    }
}
