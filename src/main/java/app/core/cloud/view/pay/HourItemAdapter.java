/*
 * A PayItemAdapter subtype with no changes, letting BuyVIPActivity keep two lists with separate
 * choices.
 */
package app.core.cloud.view.pay;

import android.content.Context;

/**
 * 时长卡列表: the same list as PayItemAdapter, its listener is a HourItemListener.
 */
public class HourItemAdapter extends PayItemAdapter {
    public HourItemAdapter(Context context) {
        super(context);
    }
}
