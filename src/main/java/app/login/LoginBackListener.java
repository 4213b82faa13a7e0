package app.login;

import android.view.View;

import com.beltato.gamecloud.view.login.LoginActivity;

/**
 * 视图的点击监听器
 * 点击时交给LoginActivity处理
 */
public class LoginBackListener implements View.OnClickListener {

    /**
     * 构造方法
     *
     * @param activity 外部Activity的引用
     */
    public LoginBackListener(LoginActivity activity) {
        // A click runs activity.handleBack(). This listener sends no login request itself.
        this.activity = activity;
    }

    /**
     * 实现监听器接口的方法
     *
     * @param v
     * 被点击的视图
     */
    @Override
    public void onClick(View v) {
        //执行外部Activity的方法
        activity.handleBack();
    }

    /**
     * 外部的Activity的引用
     */
    public final LoginActivity activity;
}
