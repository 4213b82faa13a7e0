package app.ui.dialog2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.dialog.BaseDialogFragment;

import com.beltato.gamecloud.R;

/**
 * Dialog for display a confirmation or cancelation select
 */
public class ConfirmDialog extends BaseDialogFragment {
    public Button confirmButton,cancelButton;
    public TextView messageView;

    public ConfirmCallback callback;

    public String messageText;
    public String confirmText = null;
    public String cancelText = null;

    /**
     * Shortcut method for show a confirm dialog on screen
     * @param activity - the activity to host the dialog
     * @param cancelText - text of cancel button
     * @param confirmText - text of confirm button
     * @param message - message text
     * @param cb - the callback for capture the button event
     */
    public static void showConfirm(FragmentActivity activity, String cancelText,String confirmText,String message, ConfirmCallback cb){
        // The texts and callback go into fields rather than arguments, and onCreateView reads them
        // when it builds the view.
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.cancelText = cancelText;
        dialog.confirmText = confirmText;
        dialog.messageText = message;
        dialog.callback = cb;
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm,"queue");
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated with its activity, the dialog has lost its texts and callback, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Create the view to display on the dialog
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the view and find the views on it
         */
        View v=  inflater.inflate(R.layout.dialog_chose, container,false);
        confirmButton = v.findViewById(R.id.btn_next);
        messageView = v.findViewById(R.id.tv_msg);
        cancelButton = v.findViewById(R.id.btn_cancel);

        /**
         * Set the ui display contents
         */
        messageView.setText(messageText);
        // Concatenating with "" turns a null text into the string "null". A null or empty text
        // also hides the button below.
        confirmButton.setText(""+confirmText);
        cancelButton.setText(""+cancelText);
        // An empty cancel text hides the cancel button and makes the dialog non-cancelable. Back
        // press and outside taps then cannot close it, so a button choice is needed.
        if(TextUtils.isEmpty(this.cancelText)){
            cancelButton.setVisibility(View.GONE);
            this.setCancelable(false);
        }else{
            this.setCancelable(true);
        }
        // An empty confirm text only hides the confirm button. Cancelability depends on the cancel
        // text alone.
        if(TextUtils.isEmpty(this.confirmText)){
            confirmButton.setVisibility(View.GONE);
        }
        /**
         * set the events handlers
         */
        confirmButton.setOnClickListener(new ConfirmDialogOkListener(this));
        cancelButton.setOnClickListener(new ConfirmDialogCancelListener(this));

        // Removes the title bar. This happens while the view is built, before it goes into the
        // dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    /**
     * Callback interface when confirm or cancel button is clicked
     */
    public interface ConfirmCallback{
        /**
         * One of these runs per button click, always after the dialog is dismissed.
         */
        void onConfirm();
        void onCancel();
    }

}
