/*
 * Back button handler that calls the activity's onBackPressed, so it behaves like the system back
 * key.
 */
package app.home.user;

import android.view.View;

import com.beltato.gamecloud.view.user.HelpWebActivity;

public class HelpWebBackListener implements View.OnClickListener {
    public final HelpWebActivity activity;
    public HelpWebBackListener(HelpWebActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
