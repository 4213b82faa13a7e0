package app.cloud.client.view.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Only closes its dialog.
 */
public class DismissClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    public DismissClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
