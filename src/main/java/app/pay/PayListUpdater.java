/*
 * Copies newly loaded pay types and both item lists onto the purchase activity that the listener
 * holds. It is a Runnable for the main thread because it touches views. The lists are handed over
 * by reference, and a section whose list is empty is hidden.
 */
package app.pay;

import android.view.View;

import com.beltato.gamecloud.bean.PayItem;
import com.beltato.gamecloud.bean.PayType;
import com.beltato.gamecloud.view.pay.BuyVIPActivity;
import com.beltato.gamecloud.view.pay.BuyVipListener;

import java.util.List;

/**
 * Puts the server's pay types and items on the purchase screen (main thread).
 */
public class PayListUpdater implements Runnable {
    public final BuyVipListener listener;
    public final List<PayType> pays;
    public final List<PayItem> items;
    public final List<PayItem> houritems;

    public PayListUpdater(BuyVipListener listener, List<PayType> pays, List<PayItem> items, List<PayItem> houritems) {
        this.listener = listener;
        this.pays = pays;
        this.items = items;
        this.houritems = houritems;
    }

    @Override
    public void run() {
        BuyVIPActivity activity = listener.activity;
        activity.payTypes = pays;
        activity.payItemAdapter.items = items;
        // The old choice is cleared right after its list is swapped, so a choice made on the
        // previous list cannot point into the new one.
        activity.payItemAdapter.clearChoice();
        activity.hourItemAdapter.items = houritems;
        activity.hourItemAdapter.clearChoice();
        // All three lists must be non-null, since isEmpty is called on two of them and pays is
        // handed on as is.
        activity.vipZone.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        activity.hoursZone.setVisibility(houritems.isEmpty() ? View.GONE : View.VISIBLE);
        activity.updatePayChoices(null);
    }
}
