/*
 * Handles taps on the main menu list. It opens the menu item at the tapped position in the
 * activity, then logs an analytics event for positions 1 and 2.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.beltato.gamecloud.view.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class MainItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public MainItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openItem(activity.menuItems.get(position));
        // Other positions open their item without logging an event.
        switch (position) {
            case 1:
                MobclickAgent.onEvent(activity, "click_history");
                break;
            case 2:
                MobclickAgent.onEvent(activity, "click_monitor");
                break;
        }
    }
}
