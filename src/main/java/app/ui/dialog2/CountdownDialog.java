package app.ui.dialog2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.ActionBinding;
import app.ui.dialog.BaseDialogFragment;

import com.beltato.gamecloud.R;

/**
 * Dialog for display a confirmation or cancelation select
 *  with a counter to auto finish
 */
public class CountdownDialog extends BaseDialogFragment {
    public ActionBinding views;
    public Handler handler;

    /**
     * Tracks the last dialog made by showCountdown. dismiss clears it.
     */
    public static CountdownDialog current = null;

    public CountdownCallback callback;
    public int iconRes = 0;

    public CharSequence messageText;
    public String confirmText = null;
    public String cancelText = null;

    /**
     * Shortcut method for show a confirm dialog on screen
     * @param activity - the activity to host the dialog
     * @param iconres - the icon resource id
     * @param cancelText - text of cancel button
     * @param confirmText - text of confirm button
     * @param message - message text
     * @param cb - the callback for capture the button event
     */
    public static CountdownDialog showCountdown(FragmentActivity activity, int iconres,String cancelText,String confirmText,CharSequence message, CountdownCallback cb){
        // Only a dialog with a visible window is dismissed. A tracked instance with no showing
        // window is simply replaced.
        if(current != null && current.getDialog() != null && current.getDialog().isShowing()){
            current.dismiss();
        }
        CountdownDialog dialog = new CountdownDialog();
        current = dialog;
        dialog.iconRes = iconres;
        dialog.cancelText = cancelText;
        dialog.confirmText = confirmText;
        dialog.messageText = message;
        dialog.callback = cb;
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm,"countdown");
        return current;
    }

    /**
     * Stop the countdown and clear the current instance
     */
    @Override
    public void dismiss(){
        isActive = false;
        current = null;
        super.dismiss();
    }

    /**
     * Create the view to display on the dialog
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the view and bind the views on it
         */
        View v=  inflater.inflate(R.layout.dialog_chose_noicon, null,false);
        views = ActionBinding.bind(v);
        handler = new Handler(Looper.getMainLooper());
        if(iconRes != 0) {
            views.iconView.setImageResource(iconRes);
            views.iconView.setVisibility(View.VISIBLE);
        }else{
            views.iconView.setVisibility(View.GONE);
        }

        /**
         * Set the ui display contents
         */
        views.messageText.setText(messageText);
        // The view named cancelButton shows confirmText and gets the OK listener. The view named
        // confirmButton shows cancelText and gets the cancel listener.
        views.cancelButton.setText(""+confirmText);
        views.confirmButton.setText(""+cancelText);
        // An empty cancelText hides the view that would show it.
        if(TextUtils.isEmpty(this.cancelText)){
            views.confirmButton.setVisibility(View.GONE);
            this.setCancelable(false);
        }else{
            this.setCancelable(true);
        }
        if(TextUtils.isEmpty(this.confirmText)){
            views.cancelButton.setVisibility(View.GONE);
        }
        /**
         * set the events handlers
         */
        views.cancelButton.setOnClickListener(new CountdownOkListener(this));
        views.confirmButton.setOnClickListener(new CountdownCancelListener(this));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This overrides both setCancelable calls above, so back press and outside taps never
        // close this dialog.
        this.setCancelable(false);
        return views.rootView;
    }

    // set once the countdown has run, so onStart does not post it again
    public boolean tickStarted = false;
    @Override
    public void onStart(){
        super.onStart();
        // secondsLeft and countdownOnConfirm must be set before the dialog starts. With
        // secondsLeft at 0, no tick is ever posted. The first tick comes one second after start.
        if(secondsLeft > 0 && !tickStarted){
            handler.postDelayed(countdownRunnable,1000);
        }
    }

    /**
    the countdown runnable
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            tickStarted = true;
            // Nothing in this class sets isActive to true. Unless a caller does, every tick
            // returns here without effect.
            if(!isActive){
                return;
            }
            try {
                if (secondsLeft <= 1) {
                    // countdownOnConfirm tells the caller which choice the countdown picked when
                    // time ran out.
                    if (callback != null) {
                        callback.onFinish(countdownOnConfirm);
                    }
                    dismiss();
                } else {
                    // Only the button for the pending choice shows the remaining seconds.
                    if (countdownOnConfirm) {
                        views.cancelButton.setText(confirmText + "(" + secondsLeft + ")");
                    } else {
                        views.confirmButton.setText(cancelText + "(" + secondsLeft + ")");
                    }
                    secondsLeft--;
                    handler.postDelayed(countdownRunnable, 1000);
                }
            }catch (Exception ignored){
            }
        }
    };
    public int secondsLeft = 0;
    public boolean countdownOnConfirm = false;
    public boolean isActive = false;

    /**
     * Callback interface when confirm or cancel button is clicked,
     * or the dialog is finished
     */
    public interface CountdownCallback{
        void onConfirm();
        void onCancel();
        void onFinish(boolean confirmed);
    }

}
