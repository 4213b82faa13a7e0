/*
 * Checks a server reply. On status 200 it logs the body, parses it as JSON and reads its "code"
 * field, returning early when that code is not 1. Malformed JSON, or any status other than 200, is
 * logged as an HTTP error with the status code.
 */
package app.net.callback;

import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import org.json.JSONObject;

import app.log.ErrorLogger;

/**
 * 结果校验回调
 */
public abstract class ResultCheckCallback implements NetUtil.HttpCallback {

    @Override
    public void onHttpResult(int statusCode, String content) {
        if (statusCode == 200) {
            try {
                JSONObject object = new JSONObject(content);
                CLog.d("" + content);
                int code = object.getInt("code");
                if (code != 1) {
                    object.getString("msg");
                    return;
                }
            } catch (Exception e) {
                ErrorLogger.logHttpError("", statusCode);
            }
        } else {
            ErrorLogger.logHttpError("", statusCode);
        }
    }
}
