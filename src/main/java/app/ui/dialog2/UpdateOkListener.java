/*
 * Hands the download address to any app that can view it, through an ACTION_VIEW intent started
 * from the dialog.
 */
package app.ui.dialog2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the download address of the new version.
 */
public class UpdateOkListener implements View.OnClickListener {
    public final UpdateDialogFragment dialog;

    public UpdateOkListener(UpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is not dismissed, so a forced prompt is still there when the user returns.
        dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.updateInfo.getDownurl())));
    }
}
