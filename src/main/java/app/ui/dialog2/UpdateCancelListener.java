package app.ui.dialog2;

import android.view.View;

public class UpdateCancelListener implements View.OnClickListener {
    public final UpdateDialogFragment dialog;

    public UpdateCancelListener(UpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
