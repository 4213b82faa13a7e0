/*
 * Click handler that opens the time-setting screen through TimeSettingActivity.launch, with the
 * fragment's context and type 1.
 */
package app.home.user;

import android.view.View;

import com.beltato.gamecloud.view.user.TimeSettingActivity;

public class TimeDialogListener implements View.OnClickListener{
    public final UserSettingFragment fragment;
    public TimeDialogListener(UserSettingFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        TimeSettingActivity.launch(fragment.getContext(),1);
    }
}
