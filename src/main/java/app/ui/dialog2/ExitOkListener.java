/*
 * Handles the exit button of an ExitDialog: it dismisses the dialog, then calls onExitGame on its
 * callback when one is set.
 */
package app.ui.dialog2;

import android.view.View;

public class ExitOkListener implements View.OnClickListener {
    public final ExitDialog dialog;

    public ExitOkListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if(this.dialog.callback != null){
            this.dialog.callback.onExitGame();
        }
    }
}
