/*
 * Inflates dialog_waiting and strips the window title; it holds no state and no callback, so the
 * caller shows and dismisses it.
 */
package app.client.main.home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.beltato.gamecloud.R;

import app.ui.dialog.BaseDialogFragment;

/**
 * 请稍候提示框，点击外部或返回键关闭。
 */
public class WaitingDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_waiting, container, false);
        // Removes the dialog window's title bar so only the inflated layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }
}
