/*
 * Closes the queue dialog, then ends the whole session through the shared AppSession.
 */
package app.ui.dialog2;

import android.view.View;

import app.session.AppSession;

/**
 * Cancel-button handler of the queue dialog: dismisses it and leaves the queue.
 */
public class QueueCancelListener implements View.OnClickListener {
    public final QueueDialog dialog;

    public QueueCancelListener(QueueDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first lets onDismiss drop the static reference, so clear finds no dialog left
        // to close.
        this.dialog.dismiss();
        AppSession.getInstance().clear();
    }
}
