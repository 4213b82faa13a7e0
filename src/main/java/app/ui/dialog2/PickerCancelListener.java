/*
 * Handles the cancel button of a PickerDialog: it dismisses the dialog without calling
 * onTimeSetListener, so no selection is reported.
 */
package app.ui.dialog2;

import android.view.View;

public class PickerCancelListener implements View.OnClickListener {
    public final PickerDialog dialog;

    public PickerCancelListener(PickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
