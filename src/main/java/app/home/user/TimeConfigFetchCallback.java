/*
 * Time-option callback: when the server returns a list of TimeConfig entries, it hands them, along
 * with the activity it was built for, to the static TimeSettingActivity.populateTimeOptions.
 */
package app.home.user;

import app.net.callback.TimeConfigCallback;

import com.beltato.gamecloud.bean.TimeConfig;
import com.beltato.gamecloud.view.user.TimeSettingActivity;

import java.util.List;

public class TimeConfigFetchCallback extends TimeConfigCallback {
        public final TimeSettingActivity activity;
        public TimeConfigFetchCallback(TimeSettingActivity activity)
        {this.activity=activity;
        }
        @Override
        public void onSuccess(List<TimeConfig> configs) {
            TimeSettingActivity.populateTimeOptions(activity,configs);
        }

        @Override
        public void onError(String msg) {
        }
    }
