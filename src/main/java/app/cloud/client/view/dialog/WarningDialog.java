/*
 * Inflates dialog_warning, puts message into its text view and wires the button to
 * DismissClickListener. Subclasses such as QqLoginDialog set message in their constructor, before
 * the view is built.
 */
package app.cloud.client.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.history.ui.DismissClickListener;
import app.ui.dialog.BaseDialogFragment;

import com.beltato.gamecloud.R;

/**
 * Shows the server's warning message; its button only closes it.
 */
public class WarningDialog extends BaseDialogFragment {
    public Button okButton;
    public TextView messageView;

    /**
     * Read only once, in onCreateView, so it must be set before the dialog is shown; later changes
     * do not update the view.
     */
    public String message;
    public WarningCallback callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_warning, container, false);
        okButton = v.findViewById(R.id.btn_next);
        messageView = v.findViewById(R.id.tv_msg);
        messageView.setText("" + message);
        // DismissClickListener receives this fragment, so the click closes this dialog.
        okButton.setOnClickListener(new DismissClickListener(this));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    /**
     * Has no methods, like the other marker callbacks of the app.
     */
    public interface WarningCallback {
    }
}
