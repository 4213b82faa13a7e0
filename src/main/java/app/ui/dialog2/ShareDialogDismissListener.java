/*
 * Handles the close button of a ShareDialog; it only dismisses the dialog and starts no share or
 * save.
 */
package app.ui.dialog2;

import android.view.View;

public class ShareDialogDismissListener implements View.OnClickListener {
    public final ShareDialog shareDialog;

    public ShareDialogDismissListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        this.shareDialog.dismiss();
    }
}
