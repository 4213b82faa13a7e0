/*
 * Handles the OK button of a StudyTimeDialog; it only dismisses, and the dialog's onDismiss then
 * calls onDismissed on its callback.
 */
package app.ui.dialog2;

import android.view.View;

public class StudyTimeOkListener implements View.OnClickListener {
    public final StudyTimeDialog dialog;

    public StudyTimeOkListener(StudyTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
