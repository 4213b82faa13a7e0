/*
 * Shows the search bar and hides the title bar in its place; CloseSearchClickListener does the
 * opposite swap.
 */
package app.home.ui;

import android.view.View;

public class OpenSearchClickListener implements View.OnClickListener {

    public final HomeFragment homeFragment;

    public OpenSearchClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        homeFragment.searchBar.setVisibility(View.VISIBLE);
        homeFragment.titleBar.setVisibility(View.GONE);
    }
}
