package app.net.callback;

import com.google.gson.Gson;
import com.beltato.gamecloud.bean.AutoPayInfo;
import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import org.json.JSONObject;

import app.network.api.DesUtil;

public abstract class AutoPayCallback implements NetUtil.HttpCallback {

    @Override
    public void onHttpResult(int status, String response) {
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.getInt("code");
                if (code == 1) {
                    // Data that reads as the text "null" carries no payload, so it is reported as
                    // a failure instead of being decrypted.
                    if (obj.getString("data").equals("null")) {
                        onFailure(obj.getString("msg"));
                        return;
                    }
                    CLog.d(response);
                    String data = obj.getString("data");
                    Gson gson = new Gson();
                    CLog.d(DesUtil.decrypt(data));
                    onAutoPayInfo(gson.fromJson(DesUtil.decrypt(data), AutoPayInfo.class));
                } else {
                    String msg = obj.getString("msg");
                    onFailure(msg);
                }
            } catch (Exception e) {
                // An exception thrown inside onAutoPayInfo also ends here, so a subclass can
                // receive onFailure after its success hook.
                onFailure("");
                CLog.e("getgroup", "");
            }
        } else {
            onFailure("");
        }
    }

    public abstract void onAutoPayInfo(AutoPayInfo info);

    public abstract void onFailure(String msg);
}
