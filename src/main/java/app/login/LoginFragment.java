/*
 * Inflates fragment_login and wires its two entry buttons. Each click listener receives this
 * fragment rather than the activity, so listener must be set before either button is clicked.
 */
package app.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beltato.gamecloud.R;

/**
 * 登录界面的第一屏: 用户登录入口和儿童模式入口
 * (LoginActivity把LoginActivityListener放进listener, 两个入口的点击监听器通过它找到LoginActivity)
 */
public class LoginFragment extends Fragment {

    /**
     * 登录界面的监听器接口 (接口里面没有任何方法)
     */
    public interface LoginListener {
    }

    /**
     * 外部Activity设置的监听器
     */
    public LoginListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // A new listener object is created on each inflate, so a recreated view gets fresh
        // listeners bound to the same fragment.
        rootView.findViewById(R.id.btn_user_login).setOnClickListener(new PrimaryLoginClickListener(this));
        rootView.findViewById(R.id.btn_child_login).setOnClickListener(new SecondaryLoginClickListener(this));
        return rootView;
    }
}
