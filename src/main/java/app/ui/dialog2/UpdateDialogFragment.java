/*
 * Update prompt. It reads the info held in UpdateCheckCallback.updateInfo, shows its version and
 * remark, and sets up both buttons. That static field must be set before the dialog is shown.
 */
package app.ui.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.history.ui.DismissClickListener;
import app.net.callback.UpdateCheckCallback;
import app.ui.dialog.BaseDialogFragment;

import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.UpdateInfo;

/**
 * Shows the version and remark of UpdateCheckCallback.updateInfo. Update opens its downurl; a
 * forced update (upmodel 2) has no cancel.
 */
public class UpdateDialogFragment extends BaseDialogFragment {
    public Button updateButton, cancelButton;
    public TextView versionView, remarkView;
    /**
     * Kept so UpdateOkListener can read the download address.
     */
    public UpdateInfo updateInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_update, container, false);
        versionView = v.findViewById(R.id.tv_version);
        remarkView = v.findViewById(R.id.tv_msg);
        updateButton = v.findViewById(R.id.btn_next);
        cancelButton = v.findViewById(R.id.btn_cancel);

        updateInfo = UpdateCheckCallback.updateInfo;
        versionView.setText("发现新版本 V" + updateInfo.getDisplayver());
        remarkView.setText(updateInfo.getRemark());
        // Example: upmodel 2 hides cancel and blocks dismissal by back or outside touch; any other
        // value shows cancel and allows both.
        boolean forced = updateInfo.getUpmodel() == 2;
        cancelButton.setVisibility(forced ? View.GONE : View.VISIBLE);
        this.setCancelable(!forced);

        updateButton.setOnClickListener(new UpdateOkListener(this));
        cancelButton.setOnClickListener(new DismissClickListener(this));

        // The title bar is removed before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return v;
    }
}
