/*
 * Listener that the home grid installs, so the adapter's start and remove calls are accepted and
 * ignored.
 */
package app.home.ui;

import com.beltato.gamecloud.bean.GameInfo;

public class NoOpGameItemListener implements GameListAdapter.GameClickListener {
    public NoOpGameItemListener(HomeFragment fragment) {
    }

    @Override
    public void onGameStart(GameInfo gameInfo) {

    }

    @Override
    public void onGameRemove(GameInfo gameInfo) {

    }
}
