// Stand-in for the Tencent QQ connect SDK's user profile request: answers the profile of the QQ
// user a test set with Tencent.setTestAuthorization when the token's openid and access token are
// theirs, else an invalid-token error.
package com.tencent.connect;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        JSONObject auth = Tencent.testAuthorization;
        if (auth == null || !TextUtils.equals(auth.optString("openid"), token.getOpenId())
                || !TextUtils.equals(auth.optString("access_token"), token.getAccessToken())) {
            listener.onError(new UiError(100030, "token无效", token.getOpenId()));
            return;
        }
        try {
            // The stub makes no request and answers only ret, nickname and empty avatar URLs,
            // whereas the SDK fetches the full profile from the QQ server.
            listener.onComplete(new JSONObject().put("ret", 0).put("nickname", auth.optString("nickname"))
                    .put("figureurl", "").put("figureurl_qq_2", ""));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "返回数据错误", e.getMessage()));
        }
    }
}
