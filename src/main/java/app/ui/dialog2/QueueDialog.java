/*
 * Queue-progress dialog. While it is started, it is registered on the EventBus and writes each
 * queue answer's number and waiting count into its two text views. AppSession shows it through the
 * static queueDialog field and closes it when a device is assigned or the session ends. onDismiss
 * resets the static state either way.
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

import app.session.DeviceStatusEvent;
import app.ui.dialog.BaseDialogFragment;

import com.beltato.gamecloud.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the queue number and progress while AppSession queues for a cloud device. Cancel leaves
 * the queue; closing it otherwise keeps queueing in the background.
 */
public class QueueDialog extends BaseDialogFragment {
    /**
     * The dialog on screen, null when none is.
     */
    public static QueueDialog queueDialog = null;
    /**
     * Set by a tile click that wants the dialog shown; cleared when the dialog closes.
     */
    public static boolean queueRequested = false;

    public TextView numberView, progressView;
    public Button cancelButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_queue, container, false);
        numberView = v.findViewById(R.id.tv_msg);
        progressView = v.findViewById(R.id.tv_progress);
        cancelButton = v.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new QueueCancelListener(this));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(true);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // It is registered only between onStart and onStop, so answers that arrive while it is
        // stopped are not shown; the next answer overwrites the text anyway.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The check against this means that dismissing an older dialog does not forget a newer one
        // already stored.
        if (queueDialog == this) {
            queueDialog = null;
        }
        // Reset on every close, so a later startGame shows no dialog unless a click asks for it
        // again.
        queueRequested = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueueStatus(DeviceStatusEvent event) {
        // Failed answers (info null) leave the texts as they were.
        if (event.info != null) {
            numberView.setText("您的排队号: " + event.info.getTakeno());
            progressView.setText("前面还有 " + event.info.getProgressin() + " 人");
        }
    }
}
