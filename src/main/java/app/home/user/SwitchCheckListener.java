/*
 * Switch handler on the time-setting screen: it marks the settings as changed and sends the new on
 * or off state to the server with setTime.
 */
package app.home.user;

import android.widget.CompoundButton;

import app.util.ToastUtil2;
import app.network.api.ApiHolder;
import app.net.callback.ResultCallback;

import com.beltato.gamecloud.view.user.TimeSettingActivity;

public class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TimeSettingActivity activity;
    public SwitchCheckListener(TimeSettingActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.settingChanged = true;
        // The code is 5 when timeType is 1 and 6 for any other type. The value is "1" when
        // activeSwitch is checked and "0" otherwise, read from activeSwitch itself.
        ApiHolder.getApiService().setTime(activity.timeType == 1 ? 5 : 6, activity.activeSwitch.isChecked() ? "1" : "0", new ResultCallback() {
            @Override
            public void onSuccess() {
                // Both outcomes hide the loading indicator; only a failure shows the message.
                ToastUtil2.hideLoading();
            }

            @Override
            public void onFailure(String message) {
                ToastUtil2.hideLoading();
                ToastUtil2.showToast(activity,message);
            }
        });
    }
}
