/*
 * Marks the time range as changed and opens a time picker seeded with the current end time; the
 * chosen hour and minute become the new end time and its label text.
 */
package app.home.user;

import android.view.View;

import app.ui.dialog2.PickerDialog;

import com.beltato.gamecloud.view.user.TimeSettingActivity;

public class TimePickEndListener implements View.OnClickListener {
    public final TimeSettingActivity activity;
    public TimePickEndListener(TimeSettingActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.timeRangeChanged = true;
        PickerDialog dialog =  PickerDialog.newInstance(activity.endTime);
        dialog.onTimeSetListener = new PickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(int h, int m) {
                // Built without zero padding: hour 9 and minute 5 give "9:5", not "09:05".
                activity.endTime = h +":" +m;
                activity.endTimeView.setText(activity.endTime);
            }
        };

        dialog.show(activity.getSupportFragmentManager(),"timepick");
    }
}
