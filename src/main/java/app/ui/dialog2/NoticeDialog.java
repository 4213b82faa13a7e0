/*
 * Message dialog. When the view is built, it takes the text from messageText and wires the OK
 * button to PromptOkListener, which receives this dialog. It can be closed with back or an outside
 * touch.
 */
package app.ui.dialog2;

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
 * Dialog for display a message with an OK button
 */
public class NoticeDialog extends BaseDialogFragment {
    public Button okButton;
    public TextView messageView;

    public String messageText;
    public NoticeCallback callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_warning, container, false);
        okButton = v.findViewById(R.id.btn_next);
        messageView = v.findViewById(R.id.tv_msg);
        // messageText must be set before the dialog is shown, because later changes do not reach
        // the view.
        messageView.setText(messageText);
        okButton.setOnClickListener(new PromptOkListener(this));

        // The title bar is removed here, before the dialog's content is set, which
        // requestWindowFeature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(true);
        return v;
    }

    public interface NoticeCallback {
        void onConfirm();
    }
}
