/*
 * Hides BuyVIPActivity's inviteZone with GONE, so the area also gives up its layout space; nothing
 * here shows it again.
 */
package app.core.cloud.view.pay;

import android.view.View;

import com.beltato.gamecloud.view.pay.BuyVIPActivity;

/**
 * 关闭邀请区域.
 */
public class CloseClickListener implements View.OnClickListener {
    public final BuyVIPActivity activity;
    public CloseClickListener(BuyVIPActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.inviteZone.setVisibility(View.GONE);
    }
}
