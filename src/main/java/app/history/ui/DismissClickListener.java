/*
 * Click handler that only dismisses the dialog it holds; RemoveGameDialog uses it on its cancel
 * button, so the removal callback is never called.
 */
package app.history.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Closes the dialog without calling its callback.
 */
public class DismissClickListener implements View.OnClickListener {

    public final DialogFragment dialog;

    public DismissClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
