/*
 * Handles the OK button of a NoticeDialog: it dismisses the dialog, then calls onConfirm on its
 * callback when one is set.
 */
package app.ui.dialog2;

import android.view.View;

public class PromptOkListener implements View.OnClickListener {
    public final NoticeDialog dialog;

    public PromptOkListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if(this.dialog.callback != null){
            this.dialog.callback.onConfirm();
        }
    }
}
