/*
 * Show button handler: it resets the throttle so the first screenshot request always goes out,
 * then reveals the list and refresh button and hides itself.
 */
package app.home.recommend;

import android.view.View;

public class ShowRecClickListener implements View.OnClickListener {
    public final RecFragment fragment;
    public ShowRecClickListener(RecFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.lastCaptureTime = 0;
        RecFragment.startScreenCap(fragment);

        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.refreshButton.setVisibility(View.VISIBLE);
        fragment.showRecButton.setVisibility(View.GONE);
    }
}
