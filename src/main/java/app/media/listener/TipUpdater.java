/*
 * Runnable that sets the activity's time-tip text and makes its layout visible.
 */
package app.media.listener;

import android.view.View;

import com.beltato.gamecloud.view.game.DDYMediaActivity;

public class TipUpdater implements Runnable {

    public final DDYMediaActivity activity;
    public final String text;

    public TipUpdater(DDYMediaActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // Appending an empty string turns a null text into "null" instead of passing null to
        // setText.
        activity.timeTipView.setText(text + "");
        activity.timeTipLayout.setVisibility(View.VISIBLE);

    }
}
