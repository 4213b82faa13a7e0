package app.ui;

import android.view.View;

public class MainMenuClickListener implements View.OnClickListener {
    public final MainFragment activity;

    public MainMenuClickListener(MainFragment mainFragment) {
        this.activity = mainFragment;
    }

    public void onClick(View v) {
        if (activity.navListener != null) {
            ((MainNavListener) activity.navListener).activity.openItem(((MainNavListener) activity.navListener).activity.menuItem);
        }
    }
}
