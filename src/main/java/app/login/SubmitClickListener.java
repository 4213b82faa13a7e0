/*
 * Submits phone-and-SMS-code login from LoginWayFragment. Both fields must be non-empty, or a
 * toast is shown and nothing is sent; the number's format is not checked here. The request uses
 * login type 1, with the phone and the code in the last two string positions. Success hides the
 * loading indicator, opens MainActivity and finishes the login activity, while failure only hides
 * the indicator on the UI thread.
 */
package app.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.network.api.ApiHolder;
import app.net.callback.UserLoginCallback;
import com.beltato.gamecloud.view.MainActivity;

import app.util.ToastUtil2;

public class SubmitClickListener implements View.OnClickListener {

    public SubmitClickListener(LoginWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String phone = fragment.binding.phoneInput.getText().toString();
        String smsCode = fragment.binding.authCodeInput.getText().toString();

        // TextUtils.isEmpty treats null and "" alike, so whitespace-only input counts as filled in
        // and is sent.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(smsCode)) {

            ToastUtil2.showLoading(fragment.getActivity());

            ApiHolder.getApiService().login(
                    1, "", "", "", "", "",
                    phone, smsCode,
                    new UserLoginCallback(fragment.getActivity()) {

                        @Override
                        public void onLogout() {
                            fragment.getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    ToastUtil2.hideLoading();
                                }
                            });
                        }

                        @Override
                        public void onLoginSuccess() {

                            ToastUtil2.hideLoading();

                            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
                            // The main screen is started through the fragment, and the activity is
                            // then finished so Back does not return to login.
                            fragment.startActivity(intent);
                            fragment.getActivity().finish();
                        }
                    }
            );

        } else {

            Toast.makeText(fragment.getActivity(), "账户验证码不能为空",
                    Toast.LENGTH_SHORT).show();

        }
    }

    public final LoginWayFragment fragment;
}
