/*
 * Inflates the main top bar and wires its back and menu buttons to click listeners that each
 * receive this fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beltato.gamecloud.R;

/**
 * 主界面顶部导航栏：返回按钮与菜单按钮。
 */
public class MainFragment extends Fragment {

    public NavListener navListener;

    public interface NavListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        rootView.findViewById(R.id.btn_back).setOnClickListener(new MainBackClickListener(this));
        rootView.findViewById(R.id.btn_menu).setOnClickListener(new MainMenuClickListener(this));
        return rootView;
    }
}
