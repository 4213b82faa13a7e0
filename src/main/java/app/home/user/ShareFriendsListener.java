/*
 * Click handler that records a click_friends analytics event and shows a share dialog given the
 * activity's current invite code, using the activity's support fragment manager.
 */
package app.home.user;

import android.view.View;

import app.ui.dialog2.ShareDialog;

import com.beltato.gamecloud.view.user.ShareContentActivity;
import com.umeng.analytics.MobclickAgent;

public  class ShareFriendsListener implements View.OnClickListener {
    public final ShareContentActivity activity;
    public ShareFriendsListener(ShareContentActivity activity)
    {this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(activity,"click_friends");
        ShareDialog dialog = new ShareDialog();
        dialog.inviteInfo = activity.inviteCode;
        dialog.show(activity.getSupportFragmentManager(),"share");
    }
}
