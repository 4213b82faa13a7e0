/*
 * Login callback used by the time-setting screen: whether the user ends up logged out or logged in
 * again, it hides the loading indicator and finishes the activity.
 */
package app.home.user;

import android.content.Context;

import app.util.ToastUtil2;
import app.net.callback.UserLoginCallback;

import com.beltato.gamecloud.view.user.TimeSettingActivity;

  public  class ChildTimeErrorCallback extends UserLoginCallback {
        public final TimeSettingActivity activity;
        public ChildTimeErrorCallback(TimeSettingActivity activity, Context context) {
            // The context goes to UserLoginCallback; the activity is kept separately so it can be
            // finished.
            super(context);
            this.activity=activity;
        }

        @Override
        public void onLogout() {
            ToastUtil2.hideLoading();
            activity.finish();
        }

        @Override
        public void onLoginSuccess() {
            ToastUtil2.hideLoading();
            activity.finish();
        }
    }
