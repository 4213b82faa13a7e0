/*
 * Parses an advert response. On HTTP 200 with a JSON "code" of 1, the "data" string is decrypted
 * with DesUtil and mapped by Gson to an AdvertInfo, which is handed to the subclass's onAdvert.
 * Other statuses and other codes end without any call to the subclass.
 */
package app.net.callback;

import com.google.gson.Gson;
import com.beltato.gamecloud.bean.AdvertInfo;
import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import org.json.JSONObject;

import app.network.api.DesUtil;

public abstract class AdvertCallback implements NetUtil.HttpCallback {
    @Override
    public void onHttpResult(int status, String response) {
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.getInt("code");
                if (code == 1) {
                    CLog.d(response);
                    String data = obj.getString("data");
                    String json = DesUtil.decrypt(data);
                    Gson gson = new Gson();
                    AdvertInfo resultInfo = gson.fromJson(json, AdvertInfo.class);
                    onAdvert(resultInfo);
                } else {
                    obj.getString("msg");
                }
            } catch (Exception e) {
                // Any exception from parsing, decryption or Gson lands here, so a malformed body
                // also ends without onAdvert.
                CLog.e("getgroup", "");
            }
        }
    }

    public abstract void onAdvert(AdvertInfo info);
}
