/*
 * Opens the user agreement page in WebActivity with a title and a fixed address on the API host.
 * LoginWayFragment attaches this listener to its agreement button.
 */
package app.login;

import android.view.View;

import com.beltato.gamecloud.view.WebActivity;

public class UserAgreementClickListener implements View.OnClickListener {

    public UserAgreementClickListener(LoginWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WebActivity.start(fragment.getActivity(), "用户协议",
                "http://api.service.example/home/agreement");
    }

    public final LoginWayFragment fragment;
}
