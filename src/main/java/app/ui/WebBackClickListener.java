/*
 * Click listener that forwards a tap to the web activity's onBackPressed.
 */
package app.ui;

import android.view.View;

import com.beltato.gamecloud.view.WebActivity;

public class WebBackClickListener implements View.OnClickListener {
    public final WebActivity activity;

    public WebBackClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
