/*
 * Opens the feedback page when a user is logged in; otherwise it starts LoginActivity and sets
 * pendingReload on the help activity.
 */
package app.home.user;

import android.content.Intent;
import android.view.View;

import app.net.callback.UserLoginCallback;

import com.beltato.gamecloud.view.login.LoginActivity;
import com.beltato.gamecloud.view.user.HelpWebActivity;

public class HelpWebClickListener implements View.OnClickListener {
    public final HelpWebActivity activity;
    public HelpWebClickListener(HelpWebActivity activity)
    {this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        // userInfo is a static field; LogoutClickListener sets it to null on logout.
        if(UserLoginCallback.userInfo != null) {
            activity.openFeedbackPage();
        }else{

            activity.startActivity(new Intent(activity,LoginActivity.class));
            activity.pendingReload=true;
        }
    }
}
