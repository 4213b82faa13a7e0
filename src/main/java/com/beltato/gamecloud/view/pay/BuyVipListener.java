/*
 * Callback for the recharge item request, keeping the BuyVIPActivity it was made for.
 */
package com.beltato.gamecloud.view.pay;

import app.net.callback.PayListCallback;

/**
 * 充值项目请求的回调, holding the purchase screen that PayListUpdater fills.
 */
public class BuyVipListener extends PayListCallback {
    public final BuyVIPActivity activity;

    public BuyVipListener(BuyVIPActivity activity) {
        this.activity = activity;
    }
}
