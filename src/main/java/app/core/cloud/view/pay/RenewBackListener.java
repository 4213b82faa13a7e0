/*
 * Forwards a click to RenewVipAtivity's onBackPressed, so the clicked view acts exactly like that
 * activity's system back key.
 */
package app.core.cloud.view.pay;

import android.view.View;

import com.beltato.gamecloud.view.pay.RenewVipAtivity;

public class RenewBackListener implements View.OnClickListener {
    public final RenewVipAtivity activity;
    public RenewBackListener(RenewVipAtivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
