package app.login;

import android.view.View;

/**
 * 视图的点击监听器
 * 对话框点击事件监听器 - 取消对话框
 */
public class DismissListener implements View.OnClickListener {

    /**
     * 构造方法
     *
     * @param dialog 当前的对话框
     */
    public DismissListener(AuthCodeDialog dialog) { this.dialog = dialog; }

    /**
     * 视图的点击事件
     *
     * @param view 被点击的按钮
     */
    @Override
    public void onClick(View view) {
        // Closes the dialog passed in. AuthCodeDialog uses this for its next button.
        dialog.dismiss();
    }

    /**
     * 当前的对话框的对象成员
     */
    public final AuthCodeDialog dialog;
}
