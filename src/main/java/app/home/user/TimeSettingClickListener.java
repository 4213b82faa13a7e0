/*
 * Opens TimeSettingActivity when the holiday time row is clicked, passing the fragment's context
 * and the fixed argument 2 to its launch helper.
 */
package app.home.user;

import android.view.View;

import com.beltato.gamecloud.view.user.TimeSettingActivity;

public class TimeSettingClickListener implements View.OnClickListener
{
    private final UserSettingFragment fragment;

    public TimeSettingClickListener(UserSettingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        TimeSettingActivity.launch(fragment.getContext(),2);
    }
}
