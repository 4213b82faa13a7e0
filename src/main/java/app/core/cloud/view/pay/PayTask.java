/*
 * Wraps the blocking SDK pay call in a Runnable meant for a worker thread. The raw result string
 * is not parsed here; interpreting it is left to messageHandler.
 */
package app.core.cloud.view.pay;

import android.os.Message;

import com.beltato.gamecloud.bean.PayOrder;
import com.beltato.gamecloud.view.pay.BuyVIPActivity;

/**
 * 支付宝支付: runs off the main thread, hands the SDK's result string to activity.messageHandler
 * (what 1).
 */
public class PayTask implements Runnable {
    public final BuyVIPActivity activity;
    public final PayOrder payOrder;

    public PayTask(BuyVIPActivity activity, PayOrder payOrder) {
        this.activity = activity;
        this.payOrder = payOrder;
    }

    @Override
    public void run() {
        // The second argument, true, asks the Alipay SDK to show its own loading indicator while
        // paying.
        String result = new com.alipay.sdk.app.PayTask(activity).pay(payOrder.getPayparm(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.messageHandler.sendMessage(msg);
    }
}
