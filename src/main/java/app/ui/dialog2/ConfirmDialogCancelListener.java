/*
 * Handles the cancel button of a ConfirmDialog: it dismisses the dialog first, then calls onCancel
 * on its callback when one is set.
 */
package app.ui.dialog2;

import android.view.View;

public class ConfirmDialogCancelListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmDialogCancelListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if(this.dialog.callback != null){
            this.dialog.callback.onCancel();
        }
    }
}
