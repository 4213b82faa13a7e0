/*
 * Makes the keyboard's search key behave like the search button by clicking it, so both go through
 * SearchClickListener.
 */
package app.home.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final HomeFragment homeFragment;

    public SearchEditorActionListener(HomeFragment homeFragment){
        this.homeFragment=homeFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if(actionId== EditorInfo.IME_ACTION_SEARCH){
            homeFragment.beginSearchButton.performClick();
        }
        // Returns true for every action, so the editor treats all of them as handled.
        return true;
    }
}
