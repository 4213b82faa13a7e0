/*
 * Confirm-button handler for RemoveGameDialog: it closes the dialog first, then calls the removal
 * callback if one was set.
 */
package app.history.ui;

import android.view.View;

public class RemoveConfirmClickListener implements View.OnClickListener {

    public final RemoveGameDialog dialog;

    public RemoveConfirmClickListener(RemoveGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.dialog.callback != null) {
            this.dialog.callback.onGameRemoved();
        }
    }
}
