/*
 * Hides the home search bar and shows the title bar again, the reverse of OpenSearchClickListener.
 */
package app.home.ui;

import android.view.View;

public class CloseSearchClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public CloseSearchClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        homeFragment.searchBar.setVisibility(View.GONE);
        homeFragment.titleBar.setVisibility(View.VISIBLE);
    }
}
