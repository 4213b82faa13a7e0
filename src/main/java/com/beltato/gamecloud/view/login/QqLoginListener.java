/*
 * Handles the QQ login reply. It copies the token, expiry and openid into the activity's Tencent
 * instance when all three are present and non-empty. It then requests the user's QQ profile and
 * passes the openid and token on to a QqUserInfoListener.
 */
package com.beltato.gamecloud.view.login;

import android.text.TextUtils;

import com.beltato.util.CLog;
import com.tencent.connect.UserInfo;

import org.json.JSONObject;

public class QqLoginListener extends LoginActivity.BaseUiListener {
    public final LoginActivity loginActivity;

    public QqLoginListener(LoginActivity loginActivity) {
        // A qualified superclass call is needed because BaseUiListener is an inner class of
        // LoginActivity.
        loginActivity.super();
        this.loginActivity = loginActivity;
    }



    @Override
        public void onLoginResult(JSONObject jsonResponse) {
        CLog.d("qqlogin", "QQ登录回调:" + jsonResponse);
            // optString falls back to an empty string. getString below throws instead, and any
            // such exception silently skips storing the token while the profile request still goes
            // ahead.
            String openId = jsonResponse.optString("openid", "");
            String accessToken = jsonResponse.optString("access_token", "");
            try {
                String token = jsonResponse.getString("access_token");
                String expires = jsonResponse.getString("expires_in");
                String openId1 = jsonResponse.getString("openid");
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                        && !TextUtils.isEmpty(openId1)) {
                    loginActivity.tencent.setAccessToken(token, expires);
                    loginActivity.tencent.setOpenId(openId1);
                }
            } catch (Exception e) {
            }
            QqUserInfoListener userInfoListener = new QqUserInfoListener(this, openId, accessToken);

            // getQQToken reflects the token and openid stored above, when they were stored.
            UserInfo userInfo = new UserInfo(loginActivity, loginActivity.tencent.getQQToken());
            userInfo.getUserInfo(userInfoListener);
    }
}
