package app.history.ui;

import android.view.View;

/**
 * Closes the dialog without calling its remove callback.
 */
public class DismissClickListener implements View.OnClickListener {

    public final RemoveGameDialog dialog;

    public DismissClickListener(RemoveGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
