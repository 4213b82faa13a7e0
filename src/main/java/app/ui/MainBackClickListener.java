/*
 * Click listener that asks the fragment's host activity, cast to MainActivity, to perform its back
 * action.
 */
package app.ui;

import android.view.View;

import com.beltato.gamecloud.view.MainActivity;

public class MainBackClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainBackClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).onBackPressed();
    }
}
