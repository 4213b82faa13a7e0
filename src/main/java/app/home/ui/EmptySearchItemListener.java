/*
 * Game list listener whose start and remove handlers do nothing; the passed fragment is not kept.
 */
package app.home.ui;

import com.beltato.gamecloud.bean.GameInfo;

public class EmptySearchItemListener implements GameListAdapter.GameClickListener {
    public EmptySearchItemListener(SearchFragment searchFragment) {
    }

    @Override
    public void onGameStart(GameInfo gameInfo) {

    }

    @Override
    public void onGameRemove(GameInfo gameInfo) {

    }
}
