// Stand-in for the ipaynow WeChat pay plug-in (billing). No payment can be made here: pay answers
// the receiver, on the main thread, with respCode 02 (the user cancelled), unless a test has set
// another answer with setTestResult (for tests only).
package com.ipaynow.wechatpay.plugin.api;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;

public class WechatPayPlugin {
    private static WechatPayPlugin instance;
    private static String testRespCode;
    private Activity activity;
    private ReceivePayResult receiver;

    public static synchronized WechatPayPlugin getInstance() {
        if (instance == null) {
            instance = new WechatPayPlugin();
        }
        return instance;
    }

    /** For tests only: the respCode the next payments answer with; null answers cancelled again. */
    public static void setTestResult(String respCode) {
        testRespCode = respCode;
    }

    public WechatPayPlugin init(Activity activity) {
        this.activity = activity;
        return this;
    }

    public WechatPayPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    /** payParams is the order's query string; its mhtOrderNo names the order in the answer. */
    public void pay(String payParams) {
        final ResponseParams params = new ResponseParams();
        String orderNo = payParams == null ? null : Uri.parse("?" + payParams).getQueryParameter("mhtOrderNo");
        if (activity == null) {
            params.respCode = "01";
            params.errorCode = "PE001";
            params.respMsg = "插件未初始化";
        } else if (payParams == null || payParams.isEmpty()) {
            params.respCode = "01";
            params.errorCode = "PE002";
            params.respMsg = "支付参数为空";
        } else {
            params.respCode = testRespCode == null ? "02" : testRespCode;
            params.errorCode = "";
            params.respMsg = ("00".equals(params.respCode) ? "支付成功 " : "用户取消支付 ") + (orderNo == null ? "" : orderNo);
        }
        final ReceivePayResult target = receiver;
        // No WeChat page is opened here and the answer follows at once, whereas the plug-in hands
        // the order to WeChat and answers after the user returns from it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onIpaynowTransResult(params);
                }
            }
        });
    }

    public void onActivityDestroy() {
        activity = null;
        receiver = null;
    }
}
