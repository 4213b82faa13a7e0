/*
 * Runs once the server has created a pay order. Depending on the pay type chosen on the purchase
 * screen, it hands the item and the order to the activity's paytype 2 or paytype 3 start method.
 */
package app.pay;

import com.beltato.gamecloud.bean.PayItem;
import com.beltato.gamecloud.bean.PayOrder;
import com.beltato.gamecloud.view.pay.BuyVIPActivity;

import app.net.callback.PayOrderCallback;

/**
 * 订单创建后支付: 支付宝 (paytype 2) or 微信 (paytype 3).
 */
public class PayOrderFlow extends PayOrderCallback {
    public final BuyVIPActivity context;
    public final PayItem payItem;
    public final int payType;

    public PayOrderFlow(BuyVIPActivity context, PayItem payItem, int payType) {
        this.context = context;
        this.payItem = payItem;
        this.payType = payType;
    }

    @Override
    public void onPayOrder(PayOrder order) {
        // Any other pay type starts nothing.
        if (payType == 2) {
            BuyVIPActivity.startPayTask(context, payItem, order);
        } else if (payType == 3) {
            BuyVIPActivity.startWechatPay(context, payItem, order);
        }
    }
}
