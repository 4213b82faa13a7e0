package app.login;

import com.beltato.gamecloud.view.login.LoginActivity;

/**
 * 内部辅助成员组件
 * 将登录界面的监听器接口与LoginActivity绑定起来的类
 * (监听器接口里面没有任何实现)
 */
public class LoginActivityListener implements LoginFragment.LoginListener {

    /**
     * 构造方法
     *
     * @param activity 外部类的引用
     */
    public LoginActivityListener(LoginActivity activity) {
        // PrimaryLoginClickListener and SecondaryLoginClickListener reach the activity by casting
        // LoginFragment.listener to this class.
        this.activity = activity;
    }

    /**
     * 外部类
     */
    public final LoginActivity activity;
}
