/*
 * Requests an SMS login code for the phone number in LoginWayFragment. The number must pass
 * isValidPhone; only then is getPhoneCode called and the countdown on the send control started. An
 * invalid number shows a toast and sends nothing.
 */
package app.login;

import android.view.View;
import android.widget.Toast;

import app.network.api.ApiHolder;
import com.beltato.util.CLog;

public class SendCodeClickListener implements View.OnClickListener {

    public SendCodeClickListener(LoginWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CLog.d("code..........");

        boolean isValid = LoginWayFragment.isValidPhone(fragment.binding.phoneInput.getText().toString());

        if (isValid) {

            ApiHolder.getApiService().getPhoneCode(fragment.binding.phoneInput.getText().toString(),
                    new SendCodeListener(this) {

                        @Override
                        public void onFailure(String errorMsg) {
                            // Only failure is handled here. SmsCodeCallback shows the success message.
                            Toast.makeText(fragment.getActivity(), "验证码发送失败，请稍后再试",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
            );

            // The countdown starts as soon as the request is issued, without waiting for its
            // result, so it also runs when sending fails.
            fragment.binding.endTimeView.startTime(30, "s", "重新获取");

        } else {

            Toast.makeText(fragment.getActivity(), "手机号输入有误",
                    Toast.LENGTH_SHORT).show();

        }
    }

    public final LoginWayFragment fragment;
}
