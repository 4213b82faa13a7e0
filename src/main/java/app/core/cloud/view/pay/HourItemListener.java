/*
 * Mirrors PayItemListener but clears payItemAdapter instead, so choosing an hour card drops any
 * VIP choice before the shared display code runs.
 */
package app.core.cloud.view.pay;

import com.beltato.gamecloud.bean.PayItem;
import com.beltato.gamecloud.view.pay.BuyVIPActivity;

/**
 * 时长卡选中: clears the VIP choice, then the same as PayItemListener.
 */
public class HourItemListener extends PayItemListener {
    public HourItemListener(BuyVIPActivity activity)
    {
        super(activity);
    }

    @Override
    public void onItemChose(PayItem item) {
        activity.payItemAdapter.clearChoice();
        showChoice(activity, item);
    }
}
