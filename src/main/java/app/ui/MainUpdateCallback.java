/*
 * Reacts to update information on the main screen. When the server's display version is newer than
 * 1.2.5, it shows an update dialog unless the update model is 3, and it reveals the update badge
 * in either case.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.net.callback.UpdateCheckCallback;
import app.ui.dialog2.UpdateDialogFragment;
import com.beltato.gamecloud.bean.UpdateInfo;
import com.beltato.gamecloud.view.MainActivity;

public class MainUpdateCallback extends UpdateCheckCallback {
    public final MainActivity activity;

    public MainUpdateCallback(MainActivity mainActivity, Context context) {
        super(context);
        this.activity = mainActivity;
    }

    @Override
    public void onUpdate(UpdateInfo info) {
        // For example, "1.2.10" compares greater than "1.2.5" and counts as newer, while "1.2.5"
        // itself does not.
        if (compareVersion(info.getDisplayver(), "1.2.5") > 0) {
            if (info.getUpmodel() != 3) {
                UpdateDialogFragment dialog = new UpdateDialogFragment();
                dialog.show(activity.getSupportFragmentManager(), "update");
            }
            activity.updateBadge.setVisibility(View.VISIBLE);
        }
    }
}
