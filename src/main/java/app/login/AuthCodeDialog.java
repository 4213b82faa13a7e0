/*
 * Dialog that shows formatted help text on getting the parent authorization code, with one button
 * that closes it. onCreateView inflates the layout, renders the string resource as HTML into
 * messageView, wires nextButton to a DismissListener and removes the dialog title.
 */
package app.login;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.dialog.BaseDialogFragment;
import com.beltato.gamecloud.R;

/**
 * UI组件
 * 登录时获取家长认证码的提示对话框
 *
 * @method onCreateView - 生成视图
 */
public class AuthCodeDialog extends BaseDialogFragment {

    /**
     * View视图生成时机
     *
     * @param inflater LayoutInflater视图生成器
     * @param container 父容器
     * @param savedInstanceState 恢复参数
     * @return 视图对象
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //获取根视图的对象
        final View root = inflater.inflate(R.layout.dialog_login_getauthcode, container, false);
        //实例化视图
        this.nextButton = root.findViewById(R.id.btn_next);
        this.messageView = root.findViewById(R.id.tv_msg);
        //设置说明文字并绑定点击事件监听
        this.messageView.setText(Html.fromHtml(getString(R.string.str_getcodehelp)));
        // DismissListener keeps this dialog and calls dismiss() on click, so this button closes
        // the dialog from inside its own layout.
        this.nextButton.setOnClickListener(new DismissListener(this));
        //去除对话框的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //返回视图
        return root;
    }

    /**
     * 关闭对话框的按钮
     */
    public Button nextButton;

    /**
     * 显示得到家长登录码的方法的文字说明
     * (指TextView)
     */
    public TextView messageView;
}
