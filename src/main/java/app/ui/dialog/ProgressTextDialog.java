/*
 * Non-cancelable progress dialog whose text follows StatusInfo events from the default EventBus.
 * Each event replaces the text and, when its count is zero or more, schedules a dismiss on the
 * main thread after that many milliseconds. show logs instead of throwing when the dialog cannot
 * be displayed.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.gamecloud.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.media.event.StatusInfo;

public class ProgressTextDialog extends Dialog {
    /**
     * The constructor passes this to the text view before any caller can assign it.
     */
    public String message;
    public TextView messageView;

    public ProgressTextDialog(Context context) {
        super(context, R.style.transparent_dialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_text, null);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(view,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

        messageView = findViewById(R.id.tv_msg);
        messageView.setText(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventText(final StatusInfo eventBusEvent) {
        // Appending an empty string shows "null" for a null text.
        messageView.setText(eventBusEvent.text + "");
        // A negative count leaves the dialog open. For example, a count of 1500 closes it 1.5
        // seconds after this event. Each qualifying event posts its own dismiss.
        if (eventBusEvent.count >= 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, eventBusEvent.count);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events reach the dialog only
        // between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            Log.e("", "启动对话框失败");
        }
    }
}
