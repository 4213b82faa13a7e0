/*
 * Handles the OK button of a GameEndDialog; it only dismisses, and the dialog's onDismiss then
 * notifies the callback.
 */
package app.ui.dialog2;

import android.view.View;

public class GameEndOkListener implements View.OnClickListener {
    public final GameEndDialog dialog;

    public GameEndOkListener(GameEndDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
