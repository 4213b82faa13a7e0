/*
 * Only afterTextChanged acts; the other two TextWatcher methods are empty. It reads the fragment's
 * binding on every change, so the binding must exist before any text is edited.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 手机号输入框的监听: 有文字时显示清除按钮, 清空后隐藏
 */
public class PhoneTextWatcher implements TextWatcher {

    public PhoneTextWatcher(LoginWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any length above zero, even a single space, shows clearView.
        if (s.length() > 0) {
            fragment.binding.clearView.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.clearView.setVisibility(View.GONE);
        }
    }

    public final LoginWayFragment fragment;
}
