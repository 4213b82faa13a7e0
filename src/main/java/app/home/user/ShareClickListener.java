/*
 * Starts ShareContentActivity when the invite menu row is clicked. It builds the intent from the
 * fragment's activity and launches it through the fragment itself.
 */
package app.home.user;

import android.content.Intent;
import android.view.View;

import com.beltato.gamecloud.view.user.ShareContentActivity;

public class ShareClickListener implements View.OnClickListener
{
    private final UserSettingFragment fragment;

    public ShareClickListener(UserSettingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), ShareContentActivity.class);
        fragment.startActivity(intent);
    }
}
