/*
 * Receives the QQ profile and logs the user in to the app with type 2. It passes the openid and
 * token captured at construction, together with the nickname and avatar URL.
 */
package com.beltato.gamecloud.view.login;

import app.network.api.ApiHolder;
import app.login.LoginResultCallback;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QqUserInfoListener implements IUiListener {

    public final QqLoginListener qqLoginListener;
    public final String openId;
    public final String accessToken;

    public QqUserInfoListener(QqLoginListener qqLoginListener, String openId, String accessToken) {
        this.qqLoginListener = qqLoginListener;
        this.openId = openId;
        this.accessToken = accessToken;
    }


    @Override
    public void onComplete(Object o) {
        JSONObject response = (JSONObject) o;
        String image = "";
        String nickname = "";
        Log.e("csl_test", "获取QQ用户信息:" + o);
        // Fields are read only when figureurl is present. If figureurl_qq_2 is missing, getString
        // throws before nickname is read, so both stay empty and login still runs.
        if (response.has("figureurl")) {
            try {
                image = response.getString("figureurl_qq_2");
                nickname = response.optString("nickname");
            } catch (JSONException e) {

            }
        }

        LoginActivity activity = qqLoginListener.loginActivity;
        ApiHolder.getApiService().login(2, openId, accessToken, nickname, "" + image, "", "", "",new LoginResultCallback(activity, activity));
    }

    /**
     * On error or cancel no app login call is made.
     */
    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }


}
