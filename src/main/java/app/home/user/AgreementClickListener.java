/*
 * Opens the user agreement page in WebActivity when its settings row is clicked, launching from
 * the hosting fragment's activity with a fixed title and page address.
 */
package app.home.user;

import android.view.View;

import com.beltato.gamecloud.view.WebActivity;

public class AgreementClickListener implements View.OnClickListener
{
    private final UserSettingFragment fragment;

    public AgreementClickListener(UserSettingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        WebActivity.start(fragment.getActivity(),"用户协议","http://api.game-service.example/home/agreement");
    }
}
