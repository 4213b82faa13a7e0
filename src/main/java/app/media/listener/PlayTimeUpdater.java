/*
 * Runnable that, only while the activity's tip is showing, writes the given seconds as minutes and
 * zero-padded seconds and shows the end-time layout.
 */
package app.media.listener;

import android.view.View;

import com.beltato.gamecloud.view.game.DDYMediaActivity;

public class PlayTimeUpdater implements Runnable {

    public final DDYMediaActivity activity;
    public final long totalSeconds;

    public PlayTimeUpdater(DDYMediaActivity activity, long totalSeconds) {
        this.activity = activity;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void run() {
        if (activity.showingTip) {
            // For example, 125 seconds gives 2 and 5, shown as "2 : 05".
            int minutes = (int) (totalSeconds / 60);
            int seconds = (int) (totalSeconds % 60);

            activity.endTimeView.setText(String.format("%d : %02d", minutes, seconds));
            activity.endTimeLayout.setVisibility(View.VISIBLE);
        }
    }
}
