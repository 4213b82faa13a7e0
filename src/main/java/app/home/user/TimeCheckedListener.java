/*
 * Radio-group handler on the time-setting screen: it marks the settings as changed and sends the
 * chosen option's key id to the server with setTime.
 */
package app.home.user;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.network.api.ApiHolder;
import app.net.callback.ResultCheckCallback;

import com.beltato.gamecloud.bean.TimeConfig;
import com.beltato.gamecloud.view.user.TimeSettingActivity;

public class TimeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final TimeSettingActivity activity;
    public TimeCheckedListener(TimeSettingActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        activity.settingChanged = true;
        RadioButton checked = radioGroup.findViewById(checkedId);
        // Each radio button carries its TimeConfig as its tag, and that tag supplies the key id.
        TimeConfig config = (TimeConfig) checked.getTag();
        // The code is 1 when timeType is 1 and 2 for any other type; the key id is sent as a
        // string.
        ApiHolder.getApiService().setTime(activity.timeType == 1 ? 1 : 2, config.getKeyid()+"", new ResultCheckCallback() {

        });
    }
}
