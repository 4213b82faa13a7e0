/*
 * Confirmation dialog for removing a game from history. Through RemoveConfirmClickListener the
 * confirm button dismisses and then calls the callback; through DismissClickListener the cancel
 * button only dismisses. The callback must be set before the user confirms, as RemoveGameListener
 * does before showing it.
 */
package app.history.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltato.gamecloud.R;

import app.ui.dialog.BaseDialogFragment;

public class RemoveGameDialog extends BaseDialogFragment {

    public interface RemoveCallback {
        void onGameRemoved();
    }

    /**
     * When left null, confirming only closes the dialog.
     */
    public RemoveCallback callback;

    public Button nextButton;
    public Button cancelButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_removegame, container, false);
        nextButton = view.findViewById(R.id.btn_next);

        TextView text = view.findViewById(R.id.tv_msg);
        cancelButton = view.findViewById(R.id.btn_cancel);

        nextButton.setOnClickListener(new RemoveConfirmClickListener(this));
        cancelButton.setOnClickListener(new DismissClickListener(this));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }
}
