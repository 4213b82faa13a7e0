/*
 * One listener serves all three VipDialog buttons. It dismisses first, even with no callback set,
 * then compares the clicked view by identity; anything other than buyButton or closeButton, such
 * as cancelButton, counts as cancel.
 */
package app.cloud.client.view.dialog;

import android.view.View;

/**
 * Dismisses the VIP dialog, then tells its callback which button was clicked.
 */
public class VipClickListener implements View.OnClickListener {
    public final VipDialog dialog;

    public VipClickListener(VipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.callback == null) {
            return;
        }
        if (v == dialog.buyButton) {
            dialog.callback.onBuy();
        } else if (v == dialog.closeButton) {
            dialog.callback.onClose();
        } else {
            dialog.callback.onCancel();
        }
    }
}
