package app.net.callback;

import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import org.json.JSONObject;

import app.log.ErrorLogger;

public abstract class ResultCallback implements NetUtil.HttpCallback {
    @Override
    public void onHttpResult(int status, String response) {
        String msg = "";
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                CLog.d("" + response);
                int code = obj.getInt("code");
                if (code == 1) {
                    // If onSuccess throws, the catch branch logs and onFailure("") still runs.
                    onSuccess();
                    return;
                } else {
                    msg = obj.getString("msg");
                    onFailure(msg);
                    return;
                }
            } catch (Exception e) {
                ErrorLogger.logHttpError("", status);
            }
        } else {
            ErrorLogger.logHttpError("", status);
        }
        onFailure("");
    }

    public abstract void onSuccess();

    public abstract void onFailure(String msg);
}
