/*
 * Screen that edits a user's play time for workdays (timeType 1) or holidays (any other value).
 * onCreate fills the switch and the begin and end times from UserLoginCallback.userInfo, then
 * loads the duration options from a dictionary for that day type; populateTimeOptions turns them
 * into radio buttons. The listeners set the change flags and beginTime and endTime, and
 * onBackPressed reads them. A changed range is saved with setTime first. Other changes only reload
 * the user through confirmTimeSetting before the screen closes.
 */
package com.beltato.gamecloud.view.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.home.user.ChildTimeCallback;
import app.home.user.ChildTimeErrorCallback;
import app.home.user.SwitchCheckListener;
import app.home.user.TimeBackListener;
import app.home.user.TimeCheckedListener;
import app.home.user.TimeConfigComparator;
import app.home.user.TimeConfigFetchCallback;
import app.home.user.TimeConfigLoadCallback;
import app.home.user.TimePickEndListener;
import app.home.user.TimePickStartListener;
import app.net.callback.UserLoginCallback;
import app.network.api.ApiHolder;
import app.util.ToastUtil2;

import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.TimeConfig;
import com.beltato.gamecloud.bean.UserInfo;

import java.util.Collections;
import java.util.List;

/**
 * 可玩时间设置。timeType 1 工作日，2 节假日。settype: 1/2 可玩时长，3/4 可玩时段 "h:m-h:m"，5/6 时段开关。
 */
public class TimeSettingActivity extends FragmentActivity {
    /**
     * Defaults to 1, the same as the default onCreate uses when the intent has no time_type.
     */
    public int timeType = 1;
    /**
     * Read by onBackPressed to decide whether leaving should reload the user first.
     */
    public boolean settingChanged = false;
    public boolean timeRangeChanged = false;
    /**
     * Used when no user is logged in or the stored period has no "-".
     */
    public String beginTime = "8:0";
    public String endTime = "22:0";

    public ImageButton backButton;
    public TextView titleView, beginTimeView, endTimeView;
    public RadioGroup timeGroup;
    public Switch activeSwitch;

    public static void launch(Context context, int timeType) {
        Intent intent = new Intent(context, TimeSettingActivity.class);
        intent.putExtra("time_type", timeType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timesetting);
        timeType = getIntent().getIntExtra("time_type", 1);
        backButton = findViewById(R.id.btn_back);
        titleView = findViewById(R.id.tv_title);
        timeGroup = findViewById(R.id.rg_time);
        activeSwitch = findViewById(R.id.sw_active);
        beginTimeView = findViewById(R.id.tv_begintime);
        endTimeView = findViewById(R.id.tv_endtime);
        // Any timeType other than 1 gets the holiday title, and the holiday fields below.
        titleView.setText(timeType == 1 ? "工作日可玩时间" : "节假日可玩时间");

        UserInfo user = UserLoginCallback.userInfo;
        if (user != null) {
            // The switch is on only when the stored value is exactly 1.
            activeSwitch.setChecked((timeType == 1 ? user.getWorkswitch() : user.getHoliswitch()) == 1);
            String period = timeType == 1 ? user.getWorktime() : user.getHolitime();
            if (period != null && period.contains("-")) {
                // Splits "h:m-h:m" at the dash, for example "8:30-21:0" gives begin "8:30" and end
                // "21:0".
                beginTime = period.split("-")[0];
                endTime = period.split("-")[1];
            }
        }
        beginTimeView.setText(beginTime);
        endTimeView.setText(endTime);

        // Listeners are set only after the switch and times are filled, so setting the stored
        // values does not count as a change.
        backButton.setOnClickListener(new TimeBackListener(this));
        activeSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this));
        beginTimeView.setOnClickListener(new TimePickStartListener(this));
        endTimeView.setOnClickListener(new TimePickEndListener(this));
        if (timeType == 1) {
            // Each day type has its own dictionary request and callback class, so both paths must
            // be kept in step.
            ApiHolder.getApiService().getD1001Dict(new TimeConfigFetchCallback(this));
        } else {
            ApiHolder.getApiService().getD1002Dict(new TimeConfigLoadCallback(this));
        }
    }

    /**
     * Shows the options sorted by keyid and checks the one the user has (its keyid is the seconds).
     */
    public static void populateTimeOptions(TimeSettingActivity activity, List<TimeConfig> configs) {
        // Sorts the caller's list in place.
        Collections.sort(configs, new TimeConfigComparator(activity));
        UserInfo user = UserLoginCallback.userInfo;
        // -1 when no user is logged in, so then no option is checked unless some keyid is -1.
        long current = user == null ? -1 : (activity.timeType == 1 ? user.getWorksecond() : user.getHolisecond());
        // Detached while rebuilding, so clearing the buttons and checking the stored option do not
        // reach TimeCheckedListener as a user pick.
        activity.timeGroup.setOnCheckedChangeListener(null);
        activity.timeGroup.removeAllViews();
        for (TimeConfig config : configs) {
            RadioButton button = new RadioButton(activity);
            button.setText(config.getName());
            // The tag carries the TimeConfig, so a listener can find the option from the checked
            // button.
            button.setTag(config);
            activity.timeGroup.addView(button);
            // Checked after addView, so the group knows the button and keeps only one checked.
            button.setChecked(config.getKeyid() == current);
        }
        activity.timeGroup.setOnCheckedChangeListener(new TimeCheckedListener(activity));
    }

    /**
     * Reloads the user so the new settings show, then closes.
     */
    public static void confirmTimeSetting(TimeSettingActivity activity) {
        ToastUtil2.showLoading(activity);
        // Shows a loading toast, then logs in again with the stored credentials, and
        // ChildTimeErrorCallback receives the result.
        UserLoginCallback.loginWithStoredCredentials(activity, new ChildTimeErrorCallback(activity, activity));
    }

    @Override
    public void onBackPressed() {
        if (timeRangeChanged) {
            // A changed range is sent as settype 3 for workdays or 4 for holidays, for example
            // timeType 2 with 8:0 and 22:0 gives setTime(4, "8:0-22:0"). The screen does not close
            // here.
            ApiHolder.getApiService().setTime(timeType == 1 ? 3 : 4, beginTime + "-" + endTime, new ChildTimeCallback(this));
        } else if (settingChanged) {
            confirmTimeSetting(this);
        } else {
            // Only when nothing changed does back close the screen at once.
            super.onBackPressed();
        }
    }
}
