package app.ui.dialog2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.dialog.BaseDialogFragment;

import com.beltato.gamecloud.R;

/**
 * Dialog for display a confirmation or cancelation select
 */
public class ExitDialog extends BaseDialogFragment {
    public Button okButton, cancelButton;

    public ExitCallback callback;

    /**
     * Create the view to display on the dialog
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the view and find the views on it
         */
        View v=  inflater.inflate(R.layout.dialog_exitgame, container,false);
        okButton = v.findViewById(R.id.btn_next);
        // The message view is looked up but not changed, so it shows the layout's text.
        TextView messageView = v.findViewById(R.id.tv_msg);
        cancelButton = v.findViewById(R.id.btn_cancel);

        /**
         * set the events handlers
         */
        okButton.setOnClickListener(new ExitOkListener(this));
        cancelButton.setOnClickListener(new ExitCancelListener(this));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so back press or an outside tap also dismisses the dialog and reaches
        // onKeepPlaying in onCancel.
        this.setCancelable(true);
        return v;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs on back press or an outside tap. The buttons dismiss and call their own callback
        // method.
        if(this.callback != null){
            this.callback.onKeepPlaying();
        }
    }

    /**
     * onExitGame comes only from the exit button. onKeepPlaying comes from the cancel button, back
     * press or an outside tap.
     */
    public interface ExitCallback{
        void onExitGame();
        void onKeepPlaying();
    }
}
