/*
 * Gets the results that the WeChat app sends back for this app through the SDK. onCreate and
 * onNewIntent pass each intent to IWXAPI.handleIntent, which calls onReq or onResp. A successful
 * auth response starts the token exchange. Any other response posts a failed WXLoginEvent. The
 * activity always finishes after handling, so it shows no screen of its own.
 */
package com.beltato.gamecloud.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.network.api.ApiHolder;
import com.beltato.gamecloud.bean.WXLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信App把授权登录的结果送到这个页面 (<包名>.wxapi.WXEntryActivity)
 * 授权成功时用code换取access_token, 由WXAccessTokenCallback把WXLoginEvent交给LoginActivity;
 * 授权失败时直接发送type为-1的WXLoginEvent
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument asks the SDK to check the calling app's signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so a later getIntent returns this intent and not the one the activity was created
        // with.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent by the WeChat app are not handled, and the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses that are not an auth response, or auth responses with any error code, take the
        // failure branch.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The exchange runs on a worker thread, and its result reaches WXAccessTokenCallback
            // on the main thread after this activity has finished.
            ApiHolder.getWeChatApi().getAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET",
                    ((SendAuth.Resp) resp).code, "authorization_code", new WXAccessTokenCallback());
        } else {
            WXLoginEvent event = new WXLoginEvent();
            event.setType(-1);
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
