/*
 * Click handler that ends a CountdownDialog by its cancel path, then calls onCancel on the
 * dialog's callback when one is set.
 */
package app.ui.dialog2;

import android.view.View;

public class CountdownCancelListener implements View.OnClickListener {
    public final CountdownDialog dialog;

    public CountdownCancelListener(CountdownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With isActive false, a countdown tick still queued on the handler returns at once
        // instead of calling onFinish.
        dialog.isActive = false;
        this.dialog.dismiss();
        if(this.dialog.callback != null){
            this.dialog.callback.onCancel();
        }
    }
}
