/*
 * Shows a non-cancelable end-of-game message with a single OK button. The message text comes from
 * the info event's message field, which must be set before the view is created. The OK listener
 * only dismisses, and onDismiss then calls onDismissed on the callback, so a dismissal from any
 * source reaches the callback the same way.
 */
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

import app.session.DeviceEvent;

/**
 * Dialog for display a confirmation select
 */
public class GameEndDialog extends BaseDialogFragment {
    public Button okButton;
    public TextView messageView;

    public GameEndCallback callback;
    /**
     * Read once in onCreateView; when it is null, messageView keeps the text it was inflated with.
     */
    public DeviceEvent info;

    /**
     * Create the view to display on the dialog
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the view and find the views on it
         */
        View v=  inflater.inflate(R.layout.dialog_gameend, container,false);
        okButton = v.findViewById(R.id.btn_next);
        messageView = v.findViewById(R.id.tv_msg);

        /**
         * set the events handlers
         */
        okButton.setOnClickListener(new GameEndOkListener(this));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(info != null) {
            // The empty-string prefix turns a null message into the text "null" instead of passing
            // null to setText.
            messageView.setText("" + info.message);
        }
        // Back press and outside taps do not close it, which leaves the OK button as the user's
        // way out.
        this.setCancelable(false);
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(this.callback != null){
            this.callback.onDismissed();
        }
    }

    /**
     * StudyTimeDialog also uses this interface for its own callback.
     */
    public interface GameEndCallback{
        void onDismissed();
    }
}
