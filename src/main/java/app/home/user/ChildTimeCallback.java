/*
 * Result callback for a time-setting request: on success it lets TimeSettingActivity confirm the
 * setting; on failure it shows the server message and closes the activity.
 */
package app.home.user;

import app.util.ToastUtil2;
import app.net.callback.ResultCallback;

import com.beltato.gamecloud.view.user.TimeSettingActivity;

  public  class ChildTimeCallback extends ResultCallback {
        public final TimeSettingActivity activity;
        public ChildTimeCallback(TimeSettingActivity activity){this.activity=activity;}
        @Override
        public void onSuccess() {
           TimeSettingActivity.confirmTimeSetting(activity);
        }

        @Override
        public void onFailure(String message) {
            ToastUtil2.showToast(activity,message);
            activity.finish();
        }


    }
