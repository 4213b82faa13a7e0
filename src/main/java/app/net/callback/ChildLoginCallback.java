package app.net.callback;

import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import org.json.JSONObject;

import app.log.ErrorLogger;
import app.network.api.DesUtil;

public abstract class ChildLoginCallback implements NetUtil.HttpCallback {
    @Override
    public void onHttpResult(int status, String response) {
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                CLog.d("" + response);
                int code = obj.getInt("code");
                if (code == 1) {
                    String data = obj.getString("data");
                    String json = DesUtil.decrypt(data);
                    JSONObject dataObj = new JSONObject(json);
                    // optString without a default yields "" for a missing key, so onSuccess can
                    // receive empty IDs.
                    String childid = dataObj.optString("childid");
                    dataObj.optString("name");
                    String deviceId = dataObj.optString("deviceid");
                    String appKey = dataObj.optString("appkey");

                    onSuccess(childid, deviceId, appKey);
                    return;
                } else {
                    String msg = obj.getString("msg");
                    onFailure(msg);
                    return;
                }
            } catch (Exception e) {
                // Also reached if onSuccess throws, which then leads to onFailure("") below.
                ErrorLogger.logHttpError("", status);
            }
        } else {
            ErrorLogger.logHttpError("", status);
        }
        onFailure("");
    }

    public abstract void onSuccess(String childId, String deviceId, String appKey);

    public abstract void onFailure(String msg);
}
