/*
 * Handles the cancel button of an ExitDialog: it dismisses the dialog, then calls onKeepPlaying on
 * its callback when one is set.
 */
package app.ui.dialog2;

import android.view.View;

public class ExitCancelListener implements View.OnClickListener {
    public final ExitDialog dialog;

    public ExitCancelListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.dialog.callback != null) {
            this.dialog.callback.onKeepPlaying();
        }
    }
}
