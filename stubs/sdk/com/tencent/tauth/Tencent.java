// Stand-in for the Tencent QQ connect SDK (sign-in and share). QQ is not installed here, so login
// and share answer onError as the SDK does without the QQ app, unless a test has set the
// authorisation QQ answers with (setTestAuthorization, for tests only).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class Tencent {
    /** openid, access_token, expires_in and nickname of the signed-in QQ user; null: no QQ. */
    public static JSONObject testAuthorization;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    /** For tests only: QQ is present and signed in with these values; null openId removes it. */
    public static void setTestAuthorization(String openId, String accessToken, String expiresIn, String nickname) {
        try {
            testAuthorization = openId == null ? null : new JSONObject().put("openid", openId)
                    .put("access_token", accessToken).put("expires_in", expiresIn).put("nickname", nickname);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * The listener is called before login returns and no QQ page is opened, whereas with the SDK
     * the answer comes later through the activity result.
     */
    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        if (testAuthorization == null) {
            listener.onError(new UiError(-6, "没有安装手机QQ", "scope=" + scope));
            return -1;
        }
        try {
            JSONObject response = new JSONObject().put("ret", 0)
                    .put("openid", testAuthorization.getString("openid"))
                    .put("access_token", testAuthorization.getString("access_token"))
                    .put("expires_in", testAuthorization.getString("expires_in"));
            listener.onComplete(response);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "授权数据错误", e.getMessage()));
        }
        return 0;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** An authorisation page's result: the JSON under "key_response", or a cancel. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        String response = data == null ? null : data.getStringExtra("key_response");
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return false;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "返回数据错误", response));
        }
        return true;
    }

    /**
     * Only imageLocalUrl is read and the listener answers before this returns with no QQ page
     * opened, whereas the SDK hands the share to QQ.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String image = params.getString("imageLocalUrl");
        if (testAuthorization == null) {
            listener.onError(new UiError(-6, "没有安装手机QQ", image));
        } else if (image == null || !new File(image).isFile()) {
            listener.onError(new UiError(-5, "分享的图片不存在", image));
        } else {
            try {
                listener.onComplete(new JSONObject().put("ret", 0).put("imageLocalUrl", image));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "返回数据错误", e.getMessage()));
            }
        }
    }
}
