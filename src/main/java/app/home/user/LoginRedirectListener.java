/*
 * Click handler that starts LoginActivity, using the settings fragment's activity as the Intent
 * context.
 */
package app.home.user;

import android.content.Intent;
import android.view.View;

import com.beltato.gamecloud.view.login.LoginActivity;

public class LoginRedirectListener implements View.OnClickListener{
    public final UserSettingFragment fragment;
    public LoginRedirectListener(UserSettingFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivity(intent);
    }
}
