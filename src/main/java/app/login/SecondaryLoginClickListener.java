/*
 * Switches LoginActivity to its registerFragment for the children's login entry and records an
 * analytics event. As in PrimaryLoginClickListener, the fragment's listener is cast to
 * LoginActivityListener to reach the activity, so a listener of any other type would throw
 * ClassCastException.
 */
package app.login;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 视图的点击监听器
 * 登录界面中的儿童模式入口按钮的点击监听器接口的实现类
 */
public class SecondaryLoginClickListener implements View.OnClickListener {

    /**
     * 构造方法
     * (需要一个外部LoginFragment类的引用)
     * @param loginView 外部LoginFragment类的引用
     */
    public SecondaryLoginClickListener(LoginFragment loginView) {
        this.loginView = loginView;
    }

    /**
     * 点击事件的接口实现方法
     * @param v 监听事件的入口的视图对象
     */
    @Override
    public void onClick(View v) {
        //验证一下内部的监听器接口是否为空
        if (loginView.listener != null) {
            //让外部的Activity显示registerFragment
            ((LoginActivityListener) loginView.listener)
                    .activity.showFragment(((LoginActivityListener) loginView.listener).activity.registerFragment);

            // Logged only when the switch happened, that is, when listener was non-null.
            MobclickAgent.onEvent(loginView.getContext(), "children_login");
        }
    }

    /**
     * 外部的LoginFragment类的对象的对象引用
     */
    public final LoginFragment loginView;
}
