/*
 * Checks the purchase screen before sending anything: it needs a chosen item from either list and
 * a visible, checked payment radio, and each missing piece ends in a toast. It then shows the
 * loading indicator and asks the API to create the order; the PayOrderFlow callback carries the
 * activity, item and pay type on to payment.
 */
package app.core.cloud.view.pay;

import android.view.View;

import com.beltato.gamecloud.bean.PayItem;
import com.beltato.gamecloud.view.pay.BuyVIPActivity;

import app.network.api.ApiHolder;
import app.pay.PayOrderFlow;
import app.util.ToastUtil2;

/**
 * 立即支付: creates the order of the chosen item with the checked pay type (2 支付宝, 3 微信);
 * PayOrderFlow runs the payment.
 */
public class BuyClickListener implements View.OnClickListener {
    public final BuyVIPActivity activity;
    public BuyClickListener(BuyVIPActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // The VIP list wins, and the hour list is read only when no VIP item is chosen. The item
        // listeners clear the other list on each choice, so normally at most one list has a
        // choice.
        PayItem item = activity.payItemAdapter.getChosenItem();
        if (item == null) {
            item = activity.hourItemAdapter.getChosenItem();
        }
        if (item == null) {
            ToastUtil2.showToast(activity, "请选择充值项目");
            return;
        }
        int payType;
        if (activity.alipayRadio.getVisibility() == View.VISIBLE && activity.alipayRadio.isChecked()) {
            payType = 2;
        } else if (activity.wechatRadio.getVisibility() == View.VISIBLE && activity.wechatRadio.isChecked()) {
            payType = 3;
        } else {
            ToastUtil2.showToast(activity, "请选择支付方式");
            return;
        }
        // 自动续费项目(itemtype 2)的订单带续费标记.
        int renewal = item.getItemtype() == 2 ? 1 : 0;
        ToastUtil2.showLoading(activity);
        ApiHolder.getApiService().createRecharge(payType, String.valueOf(item.getItemid()), renewal,
                new PayOrderFlow(activity, item, payType));
    }
}
