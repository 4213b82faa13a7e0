/*
 * Opens the privacy policy page in WebActivity with a title and a fixed address on the API host.
 * LoginWayFragment attaches this listener to its privacy button.
 */
package app.login;

import android.view.View;

import com.beltato.gamecloud.view.WebActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {

    public PrivacyPolicyClickListener(LoginWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WebActivity.start(fragment.getActivity(), "隐私政策",
                "http://api.service.example/home/protocol");
    }

    public final LoginWayFragment fragment;
}
