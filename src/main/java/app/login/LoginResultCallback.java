/*
 * Login result handler for LoginActivity. A failure shows an error toast and hides the loading
 * indicator on the UI thread. Success hides the indicator, opens MainActivity and finishes the
 * login activity.
 */
package app.login;

import android.content.Context;
import android.content.Intent;

import app.net.callback.UserLoginCallback;
import com.beltato.gamecloud.view.MainActivity;
import com.beltato.gamecloud.view.login.LoginActivity;

import app.util.ToastUtil2;

public class LoginResultCallback extends UserLoginCallback {

    public LoginResultCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onLogout() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil2.showToast(activity, "登录错误");
                ToastUtil2.hideLoading();
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        ToastUtil2.hideLoading();

        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing after startActivity removes the login screen from the back stack, so Back from
        // MainActivity does not return to it.
        activity.finish();
    }

    public final LoginActivity activity;
}
