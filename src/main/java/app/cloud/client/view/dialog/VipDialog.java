/*
 * Shows dialog_vip with three buttons that all share one VipClickListener, which closes the dialog
 * and reports buy, close or cancel to callback. Because the dialog is not cancelable, the back key
 * and outside touches do not close it. So when callback is set, exactly one callback method runs
 * for each button press that ends the dialog.
 */
package app.cloud.client.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.ui.dialog.BaseDialogFragment;

import com.beltato.gamecloud.R;

/**
 * Tells a player without membership to buy it: buy, cancel or close, each ends in the callback.
 */
public class VipDialog extends BaseDialogFragment {
    public Button buyButton, cancelButton, closeButton;

    /**
     * Set this before the dialog is shown; if it is null, the buttons still close the dialog but
     * nothing is reported.
     */
    public VipCallback callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_vip, container, false);
        buyButton = v.findViewById(R.id.btn_next);
        cancelButton = v.findViewById(R.id.btn_cancel);
        closeButton = v.findViewById(R.id.btn_close);
        VipClickListener listener = new VipClickListener(this);
        buyButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
        closeButton.setOnClickListener(listener);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so one of the buttons decides.
        this.setCancelable(false);
        return v;
    }

    public interface VipCallback {
        void onBuy();

        void onClose();

        void onCancel();
    }
}
