package app.cloud.client.view.dialog;

import android.os.Bundle;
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
 * Reminds the player to authorise the game's QQ login on the cloud device; its button closes it.
 */
public class QqLoginDialog extends BaseDialogFragment {
    public Button okButton;
    public TextView messageView;

    public QqLoginCallback callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_warning, container, false);
        okButton = v.findViewById(R.id.btn_next);
        messageView = v.findViewById(R.id.tv_msg);
        messageView.setText("本游戏使用QQ登录, 请在游戏中点击QQ登录完成授权");
        okButton.setOnClickListener(new DismissClickListener(this));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    /**
     * Has no methods, like the other marker callbacks of the app.
     */
    public interface QqLoginCallback {
    }
}
