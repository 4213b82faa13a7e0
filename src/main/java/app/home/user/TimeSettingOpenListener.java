/*
 * Click handler that starts TimeSettingActivity with a plain Intent, with no extras, from the user
 * settings fragment.
 */
package app.home.user;

import android.content.Intent;
import android.view.View;

import com.beltato.gamecloud.view.user.TimeSettingActivity;

public class TimeSettingOpenListener implements View.OnClickListener {
    public final UserSettingFragment fragment;
    public TimeSettingOpenListener(UserSettingFragment fragment)
    {this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), TimeSettingActivity.class);
        fragment.startActivity(intent);
    }
}
