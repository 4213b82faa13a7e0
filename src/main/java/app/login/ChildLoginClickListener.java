/*
 * Handles the child login button. It shows a loading indicator, joins the four code boxes of
 * ChildLoginFragment into one code string, and sends it to the login API as login type 4 with the
 * other credential fields empty. A failed login shows an error toast and hides the indicator, and
 * success finishes the hosting activity.
 */
package app.login;

import android.view.View;

import app.network.api.ApiHolder;
import app.net.callback.UserLoginCallback;
import com.umeng.analytics.MobclickAgent;

import app.util.ToastUtil2;

/**
 * 视图的点击监听类
 * 儿童登录界面的登录按钮的监听器类
 *
 * @method onClick - 监听器接口的方法实现
 */
public class ChildLoginClickListener implements View.OnClickListener {

    /**
     * 构造方法
     *
     * @param fragment ChildLoginFragment组件的引用
     */
    public ChildLoginClickListener(ChildLoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 监听器接口的方法实现类
     *
     * @param v 事件入口视图
     */
    @Override
    public void onClick(View v) {

        // An exception from showing the loading indicator is swallowed, so the login request is
        // still sent.
        try { ToastUtil2.showLoading(fragment.getActivity()); } catch (Exception ignored) { }

        // The + "" joins turn each Editable into text. Boxes holding "1", "2", "3", "4" give
        // "1234", and an empty box just makes the code shorter.
        String code = fragment.codeInputs[0].getText() + ""
                + fragment.codeInputs[1].getText() + ""
                + fragment.codeInputs[2].getText() + ""
                + fragment.codeInputs[3].getText();

        ApiHolder.getApiService().login(
                4, "", code, "", "", "", "", "",
                new UserLoginCallback(fragment.getActivity()) {

                    @Override
                    public void onLogout() {
                        // The toast and the hide go through runOnUiThread, so they reach the main
                        // thread whichever thread calls onLogout.
                        fragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil2.showToast(fragment.getActivity(), "登录错误");
                                ToastUtil2.hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onLoginSuccess() {
                        // Success only finishes the hosting activity.
                        fragment.getActivity().finish();
                    }
                }
        );

        // Logged right after the request is issued rather than inside the callbacks, so it counts
        // every attempt whatever the result.
        MobclickAgent.onEvent(fragment.getContext(), "children_login");
    }

    public final ChildLoginFragment fragment;
}
