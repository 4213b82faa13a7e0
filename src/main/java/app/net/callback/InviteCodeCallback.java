/*
 * Handles the invite code reply. On status 200 it reads the "data" string from the JSON body,
 * decrypts it with DesUtil, and parses it into InviteCodeInfo. It then stores the result on the
 * owning activity and shows the code in that activity's invite code view. Any other status, or any
 * failure while parsing or updating the view, is logged with the status code.
 */
package app.net.callback;

import android.content.Context;

import app.log.ErrorLogger;
import app.network.api.DesUtil;
import app.home.user.ShareContentCallback;
import com.google.gson.Gson;
import com.beltato.gamecloud.bean.InviteCodeInfo;
import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import org.json.JSONObject;

/**
 * 邀请码回调
 */
public abstract class InviteCodeCallback implements NetUtil.HttpCallback {

    public InviteCodeCallback(Context context) {

    }

    @Override
    public void onHttpResult(int statusCode, String content) {
        if (statusCode == 200) {
            try {
                JSONObject object = new JSONObject(content);
                String data = object.getString("data");
                String str = DesUtil.decrypt(data);
                Gson gson = new Gson();
                // The casts below assume this object is a ShareContentCallback; any other subclass
                // throws ClassCastException, which the catch logs as an HTTP error.
                InviteCodeInfo info = gson.fromJson(str, InviteCodeInfo.class);
                ((ShareContentCallback) this).activity.inviteCode = info;
                ((ShareContentCallback) this).activity.inviteCodeView.setText(info.getCode());
                CLog.d("auth", "");
            } catch (Exception e) {
                ErrorLogger.logHttpError("", statusCode);
            }
        } else {
            ErrorLogger.logHttpError("", statusCode);
        }
    }
}
