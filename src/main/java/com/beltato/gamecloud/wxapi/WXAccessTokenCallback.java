/*
 * Handles the answer to the code-for-access_token request. The body is parsed as JSON whatever the
 * status, and access_token and openid are copied into a WXLoginEvent. Any parse failure or missing
 * field marks the event -1. The event is always posted on the default EventBus, so a subscriber
 * gets exactly one event per answer.
 */
package com.beltato.gamecloud.wxapi;

import com.beltato.gamecloud.bean.WXLoginEvent;
import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 微信用code换取access_token的回调: 取得access_token和openid后发送WXLoginEvent,
 * 失败时发送type为-1的WXLoginEvent
 */
public class WXAccessTokenCallback implements NetUtil.HttpCallback {

    @Override
    public void onHttpResult(int status, String response) {
        // Logs the whole response body, token included, at debug level.
        CLog.d("微信获取access_token:" + response);
        WXLoginEvent event = new WXLoginEvent();
        try {
            JSONObject resp = new JSONObject(response);
            event.setAccessToken(resp.getString("access_token"));
            // access_token is set before openid is read, so an answer without openid leaves a
            // token in the event but still marks it -1.
            event.setOpenid(resp.getString("openid"));
        } catch (Exception e) {
            // Also covers failed requests, whose body is error text and not JSON.
            event.setType(-1);
        }
        EventBus.getDefault().post(event);
    }
}
