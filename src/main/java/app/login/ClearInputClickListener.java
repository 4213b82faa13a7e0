/*
 * Empties the phone number field of LoginWayFragment. That field also carries the fragment's
 * PhoneTextWatcher, so clearing it notifies that watcher as well.
 */
package app.login;

import android.view.View;

/**
 * 清空输入的按钮监听类
 *
 */
public class ClearInputClickListener implements View.OnClickListener {

    public ClearInputClickListener(LoginWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.phoneInput.setText("");
    }

    public final LoginWayFragment fragment;
}
