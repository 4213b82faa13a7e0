/*
 * Opens the privacy policy page in WebActivity when its settings row is clicked, launching from
 * the hosting fragment's activity with a fixed title and address.
 */
package app.home.user;

import android.view.View;

import com.beltato.gamecloud.view.WebActivity;

public class PrivacyClickListener implements View.OnClickListener
{
    private final UserSettingFragment fragment;

    public PrivacyClickListener(UserSettingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        WebActivity.start(fragment.getActivity(),"隐私政策","http://api.game-service.example/home/protocol");
    }
}
