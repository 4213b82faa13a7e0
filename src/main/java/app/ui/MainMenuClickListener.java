/*
 * Click listener that reopens the activity's current menuItem.
 */
package app.ui;

import android.view.View;

public class MainMenuClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainMenuClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    public void onClick(View v) {
        // A null navigation listener does nothing; otherwise the cast requires a MainNavListener,
        // whose activity opens the item.
        if (fragment.navListener != null) {
            ((MainNavListener) fragment.navListener).activity.openItem(((MainNavListener) fragment.navListener).activity.menuItem);
        }
    }
}
