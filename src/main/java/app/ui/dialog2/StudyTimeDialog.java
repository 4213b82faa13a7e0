package app.ui.dialog2;

import android.content.DialogInterface;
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
 * Dialog for display a confirmation select
 */
public class StudyTimeDialog extends BaseDialogFragment {
    public Button okButton;

    /**
     * Reuses GameEndDialog's callback type. onDismissed is the only notice this dialog sends.
     */
    public GameEndDialog.GameEndCallback callback;

    /**
     * Create the view to display on the dialog
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the view and find the views on it
         */
        View v=  inflater.inflate(R.layout.dialog_studytime, container,false);
        okButton = v.findViewById(R.id.btn_next);

        /**
         * set the events handlers
         */
        okButton.setOnClickListener(new StudyTimeOkListener(this));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back press and outside taps do nothing. The OK button is the only way
        // to close it.
        this.setCancelable(false);
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, so the callback fires after the OK button closes the dialog.
        if(this.callback != null){
            this.callback.onDismissed();
        }
    }
}
