/*
 * Reacts to a chosen item in BuyVIPActivity: onItemChose clears the hour list, then showChoice
 * fills in the total and the tip and calls updatePayChoices. showChoice is static so that
 * HourItemListener can share it after clearing the other list.
 */
package app.core.cloud.view.pay;

import android.text.TextUtils;
import android.view.View;

import com.beltato.gamecloud.bean.PayItem;
import com.beltato.gamecloud.view.pay.BuyVIPActivity;

/**
 * 会员项目选中: clears the hour choice, shows the amount and tip, updates the pay choices.
 */
public class PayItemListener {
    public final BuyVIPActivity activity;
    public PayItemListener(BuyVIPActivity activity)
    {
        this.activity=activity;
    }

    public void onItemChose(PayItem item) {
        activity.hourItemAdapter.clearChoice();
        showChoice(activity, item);
    }

    public static void showChoice(BuyVIPActivity activity, PayItem item) {
        activity.amountView.setText("总计: " + item.getPrice());
        // An empty or null remark hides the tip instead of showing a blank line.
        if (TextUtils.isEmpty(item.getRemark())) {
            activity.itemTipView.setVisibility(View.GONE);
        } else {
            activity.itemTipView.setText(item.getRemark());
            activity.itemTipView.setVisibility(View.VISIBLE);
        }
        activity.updatePayChoices(item);
    }
}
