/*
 * Prepares each ApiService request before it is sent. beforeRequest picks a base host by the
 * annotation's type and appends the path. signRequest then adds device and login fields, encrypts
 * all signed parameters as one JSON string, and replaces them with unsigned data and sign fields.
 */
package app.network.api;

import app.net.callback.UserLoginCallback;

import android.text.TextUtils;

import com.beltato.util.CLog;
import com.beltato.util.log.MD5Util;
import com.beltato.util.net.model.HttpRequestModel;
import com.beltato.util.net.typer.callback.ParamHandlerCallback;
import com.beltato.util.net.typer.tag.Request;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

import app.config.DeviceInfo2;

public class SignParamHandler implements ParamHandlerCallback {

    public static HttpRequestModel signRequest(HttpRequestModel model) {

        // random salt index, kept under an empty key
        model.getNoSignParams().put("", new Random().nextInt(SignSalts.salts.length));
        model.getSignParams().put("random", UUID.randomUUID().toString());
        model.getSignParams().put("devicetype", 1);
        model.getSignParams().put("imei", DeviceInfo2.imei);
        model.getSignParams().put("devicename", DeviceInfo2.deviceName);
        model.getSignParams().put("version", "1.2.5");
        model.getSignParams().put("channelid", DeviceInfo2.channelId);
        model.getSignParams().put("softid", DeviceInfo2.softId);
        model.getSignParams().put("appversion", 55);

        //userid &&& token
        if (UserLoginCallback.userInfo != null) {
            // When a user is logged in, these overwrite any userid or token the method passed
            // itself.
            model.getSignParams().put("userid", UserLoginCallback.userInfo.getUserid());
            model.getSignParams().put("token", UserLoginCallback.userInfo.getToken());
        }

        // Reads back the index chosen at the start, so the salt below matches it.
        int saltIndex = (Integer) model.getNoSignParams().get("");
        Map<String, Object> nameWithValue = model.getSignParams();
        JSONObject jsonObject = new JSONObject(nameWithValue);
        String des = "";
        try {
            des = DesUtil.encrypt(jsonObject.toString());
        } catch (Exception e) {
            // on failure the empty payload is sent
        }
        // Signs the ciphertext, the index and the salt at that index, upper-cased. For example,
        // index 2 hashes des + "2" + salts[2].
        String sign = MD5Util.MD5(des + saltIndex + SignSalts.salts[saltIndex]).toUpperCase();
        // Clearing the signed map only after the sign is computed means the fields travel only
        // inside the encrypted data.
        model.getSignParams().clear();
        model.getNoSignParams().put("data", des + "");
        model.getNoSignParams().put("sign", sign + "");

        return model;
    }

    @Override
    public HttpRequestModel beforeRequest(Request requestAnn, HttpRequestModel requestModel) {
        // Type 0 uses the stored API host. Any other type reads its base URL from preferences
        // under the type number as text, so type 3 reads key "3". A missing key leaves only the
        // relative path.
        if (requestAnn.type() == 0){
            requestModel.setUrl(PrefsHelper.instance.getApiHost() + requestAnn.url());
        }else {
            PrefsHelper prefsHelper = PrefsHelper.instance;
            String key = "" + requestAnn.type();
            TextUtils.isEmpty(prefsHelper.preferences.getString(key,""));
            requestModel.setUrl(prefsHelper.preferences.getString(key,"") + requestAnn.url());
        }
        // Signing runs after the URL is chosen, and the log line shows the request after signing.
        signRequest(requestModel);
        CLog.d("" + requestModel.doGetUrl());

        return requestModel;
    }

}
