/*
 * Holds the MainActivity that MainMenuClickListener reaches through the fragment's navigation
 * listener.
 */
package app.ui;

import com.beltato.gamecloud.view.MainActivity;

public class MainNavListener implements MainFragment.NavListener {
    public final MainActivity activity;

    public MainNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
