/*
 * Switches LoginActivity to its accountFragment when the user login entry is tapped. The
 * fragment's listener is cast to LoginActivityListener to reach the activity, so it must be that
 * class. A null listener makes the tap do nothing.
 */
package app.login;

import android.view.View;

/**
 * 视图的点击监听类
 *
 * 登录界面的用户登录入口按钮的点击监听器类
 */
public class PrimaryLoginClickListener implements View.OnClickListener {

    /**
     * 构造方法
     *
     * @param loginView LoginFragment类的对象引用
     */
    public PrimaryLoginClickListener(LoginFragment loginView) {
        this.loginView = loginView;
    }

    /**
     * 点击事件
     *
     * @param v 触发事件的目标视图对象
     */
    @Override
    public void onClick(View v) {
        //当内部的监听器接口不为空时，让外部的Activity显示accountFragment
        if (loginView.listener != null) {
            ((LoginActivityListener) loginView.listener)
                    .activity.showFragment(((LoginActivityListener)
                    loginView.listener).activity.accountFragment);
        }
    }

    /**
     * LoginFragment类的对象引用
     */
    public final LoginFragment loginView;
}
