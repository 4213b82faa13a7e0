/*
 * Back button handler that calls the activity's onBackPressed, so it behaves like the system back
 * key.
 */
package app.home.user;

import android.view.View;

import com.beltato.gamecloud.view.user.TimeSettingActivity;

public class TimeBackListener implements View.OnClickListener {
    public final TimeSettingActivity activity;
    public TimeBackListener(TimeSettingActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
