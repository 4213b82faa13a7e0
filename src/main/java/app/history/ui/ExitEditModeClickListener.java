/*
 * Leaves edit mode when cancel is tapped, undoing EditModeClickListener: back returns, cancel
 * hides, and the adapter redraws every card without its remove button.
 */
package app.history.ui;

import android.view.View;

public class ExitEditModeClickListener implements View.OnClickListener {

    public final HistoryFragment fragment;

    public ExitEditModeClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cancelButton.setVisibility(View.GONE);
        fragment.backButton.setVisibility(View.VISIBLE);
        fragment.adapter.showRemoveButton = false;
        fragment.adapter.notifyDataSetChanged();
    }


}
