/*
 * Handles the OK button of a PickerDialog: it reports both pickers' selections to
 * onTimeSetListener when one is set, then dismisses.
 */
package app.ui.dialog2;

import android.view.View;

public class PickerOkListener implements View.OnClickListener {
    public final PickerDialog dialog;

    public PickerOkListener(PickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.onTimeSetListener != null) {
            // Each selected item is turned to text and parsed as an int, so "07" gives 7. A value
            // that is not a number throws NumberFormatException before dismiss runs.
            this.dialog.onTimeSetListener.onTimeSet(Integer.parseInt("" + this.dialog.firstPicker.getSelectedItemData()), Integer.parseInt("" + this.dialog.secondPicker.getSelectedItemData()));
        }
        this.dialog.dismiss();
    }
}
