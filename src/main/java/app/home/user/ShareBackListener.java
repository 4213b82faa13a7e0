/*
 * Back button handler that calls the activity's onBackPressed, so it behaves like the system back
 * key.
 */
package app.home.user;

import android.view.View;

import com.beltato.gamecloud.view.user.ShareContentActivity;

public class ShareBackListener implements View.OnClickListener {
    public final ShareContentActivity activity;
    public ShareBackListener(ShareContentActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
