/*
 * Opens a new AuthCodeDialog on each tap, using the hosting activity's support fragment manager
 * with the tag "dialog". Repeated taps each show another instance.
 */
package app.login;

import android.view.View;

/**
 * 获取家长登录码的按钮监听器
 */
public class OpenAuthDialogListener implements View.OnClickListener {

    /**
     * 构造方法
     *
     * @param fragment 外部ChildLoginFragment类的引用
     */
    public OpenAuthDialogListener(ChildLoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 视图的点击监听器接口的实现方法
     *
     * @param v 监听器的input入口视图组件
     */
    @Override
    public void onClick(View v) {
        new AuthCodeDialog().show(fragment.getActivity().getSupportFragmentManager(), "dialog");
    }

    public final ChildLoginFragment fragment;
}
