/*
 * Click handler that ends a CountdownDialog by its confirm path, then calls onConfirm on the
 * dialog's callback when one is set.
 */
package app.ui.dialog2;

import android.view.View;

public class CountdownOkListener implements View.OnClickListener {
    public final CountdownDialog dialog;

    public CountdownOkListener(CountdownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With isActive false, a countdown tick still queued returns at once, so onFinish does not
        // also fire.
        dialog.isActive = false;
        this.dialog.dismiss();
        if(this.dialog.callback != null){
            this.dialog.callback.onConfirm();
        }
    }
}
