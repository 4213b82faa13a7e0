/*
 * Handles adapter clicks on the history grid. Starting a game is ignored; removal opens
 * RemoveGameDialog and, once confirmed, drops the game from the adapter's list and redraws.
 */
package app.history.ui;

import com.beltato.gamecloud.bean.GameInfo;

import app.home.ui.GameListAdapter;

public class RemoveGameListener implements GameListAdapter.GameClickListener {

    public final HistoryFragment fragment;

    public RemoveGameListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGameStart(GameInfo game) {
    }

    @Override
    public void onGameRemove(GameInfo game) {
        RemoveGameDialog dialog = new RemoveGameDialog();
        dialog.callback = new RemoveGameDialog.RemoveCallback() {
            @Override
            public void onGameRemoved() {
                // Only the in-memory list changes; no request is sent. If the game is no longer in
                // the list, remove finds nothing and the list is unchanged.
                fragment.adapter.games.remove(game);
                fragment.adapter.notifyDataSetChanged();
            }
        };
        dialog.show(fragment.getFragmentManager(), "removegame");

    }

}
