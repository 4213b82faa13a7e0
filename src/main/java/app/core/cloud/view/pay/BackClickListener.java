/*
 * Routes a click to BuyVIPActivity's onBackPressed, so the view behaves exactly like the system
 * back key, including any override the activity has.
 */
package app.core.cloud.view.pay;

import android.view.View;

import com.beltato.gamecloud.view.pay.BuyVIPActivity;

public class BackClickListener implements View.OnClickListener {
    public final BuyVIPActivity activity;
    public BackClickListener(BuyVIPActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
