/*
 * Child login screen with four one-character code boxes, a link to help on getting the code, and a
 * login button. onCreateView stores the boxes in codeInputs in order and tags each one with its
 * position 0–3. CodeInputWatcher reads that tag to move focus forward or back, and
 * ChildLoginClickListener reads codeInputs in the same order to build the code. The button and the
 * help link get listeners that hold this fragment.
 */
package app.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltato.gamecloud.R;

/**
 * 儿童登录界面的Fragment组件
 *
 * @method onAttach - 组件与Activity绑定的接口方法
 * @method onCreate - 组件创建的接口方法
 * @method onCreateView - 组件的视图生成的接口方法
 * @method onDetach - 组件与Activity解绑的接口方法
 * @method onResume - 组件处于可视化状态时的回调接口方法
 */
public class ChildLoginFragment extends Fragment {

    /**
     * Fragment视图组件与Activity绑定的组件接口回调
     *
     * @param context 有效的Activity组件对象
     */
    @Override
    public void onAttach(Context context) { super.onAttach(context); }

    /**
     * Fragment组件创建
     *
     * @param savedInstanceState 恢复参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    /**
     * Fragment视图对象生成时机
     *
     * @param inflater 视图生成器
     * @param container 当前Fragment的父容器
     * @param savedInstanceState 恢复参数
     * @return 视图对象
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //获取根视图对象
        rootView = inflater.inflate(R.layout.fragment_loginchild, container, false);
        //实例化大部分视图组件
        codeInputs[0] = rootView.findViewById(R.id.et_auth_code0);
        // Array order is the code's character order: index 0 becomes the first character sent to
        // login.
        codeInputs[1] = rootView.findViewById(R.id.et_auth_code1);
        codeInputs[2] = rootView.findViewById(R.id.et_auth_code2);
        codeInputs[3] = rootView.findViewById(R.id.et_auth_code3);
        //当前输入框的TAG标签值的赋值 (根据输入框的顺序从0-3赋值)
        codeInputs[0].setTag(0);
        codeInputs[1].setTag(1);
        codeInputs[2].setTag(2);
        codeInputs[3].setTag(3);
        //实例化大部分视图组件
        getCodeView = rootView.findViewById(R.id.tv_getauth);
        nextButton = rootView.findViewById(R.id.btn_next);
        //绑定视图组件的主要点击监听器
        //登录按钮的点击事件监听器
        nextButton.setOnClickListener(new ChildLoginClickListener(this));
        //获取登陆码的按钮事件监听器
        getCodeView.setOnClickListener(new OpenAuthDialogListener(this));
        //设置4个子输入框每个都绑定一个事件监听
        for (int i = 0; i < codeInputs.length; i++) {
            // Each box gets its own watcher bound to that box, so the watcher knows which tag to
            // step from.
            final EditText editText = codeInputs[i];
            // The tag must equal the array index, because CodeInputWatcher adds or subtracts 1
            // from it to index codeInputs. For example, typing in box 1 moves focus to
            // codeInputs[2].
            editText.setTag(i);
            editText.addTextChangedListener(new CodeInputWatcher(this, editText));
        }
        //返回视图对象
        return rootView;
    }

    /**
     * Fragment视图组件与Activity解绑的接口方法
     */
    @Override
    public void onDetach() { super.onDetach(); }

    /**
     * Fragment处于可视化时的回调方法
     */
    @Override
    public void onResume() { super.onResume(); }

    /**
     * 当前Fragment的视图对象
     */
    public View rootView;

    /**
     * 当前Fragment的一批输入框
     */
    public EditText[] codeInputs = new EditText[4];

    /**
     * 获取家长登陆码的按钮
     */
    public TextView getCodeView;

    /**
     * 登录按钮
     */
    public Button nextButton;
}
