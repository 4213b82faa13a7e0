/*
 * Handles a click on the help menu row by first logging the click_help analytics event and then
 * opening HelpWebActivity with the help title and page from the fragment's activity.
 */
package app.home.user;

import android.view.View;

import com.beltato.gamecloud.view.user.HelpWebActivity;
import com.umeng.analytics.MobclickAgent;

public class HelpClickListener implements View.OnClickListener
{
    private final UserSettingFragment fragment;

    public HelpClickListener(UserSettingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        MobclickAgent.onEvent(fragment.getContext(),"click_help");
        HelpWebActivity.launch(fragment.getActivity(),"帮助与反馈","http://api.game-service.example/help/index");
    }
}
