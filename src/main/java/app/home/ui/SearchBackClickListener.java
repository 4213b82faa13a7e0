/*
 * Passes the search screen's back tap to the host activity's back handling; the cast needs the
 * fragment to be hosted in MainActivity.
 */
package app.home.ui;

import android.view.View;

import com.beltato.gamecloud.view.MainActivity;

public class SearchBackClickListener implements View.OnClickListener {

    public final SearchFragment searchFragment;

    public SearchBackClickListener(SearchFragment searchFragment) {

        this.searchFragment = searchFragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity)searchFragment.getActivity()).onBackPressed();
    }
}
