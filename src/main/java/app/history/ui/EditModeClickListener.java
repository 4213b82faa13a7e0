/*
 * Enters edit mode when the history screen's back button is tapped: cancel is shown, back is
 * hidden, and every card is redrawn with its remove button visible.
 */
package app.history.ui;

import android.view.View;

public class EditModeClickListener implements View.OnClickListener {

    public final HistoryFragment fragment;

    public EditModeClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cancelButton.setVisibility(View.VISIBLE);
        fragment.backButton.setVisibility(View.GONE);
        fragment.adapter.showRemoveButton = true;
        fragment.adapter.notifyDataSetChanged();
    }


}
