/*
 * Shows the first page of search results. An empty or null list shows the no-game layout and hides
 * the result list; otherwise the list replaces the adapter's games and is shown. A last-page reply
 * sets lastPage so SearchScrollListener stops paging.
 */
package app.home.ui;

import android.view.View;

import com.beltato.gamecloud.bean.GameInfo;
import com.beltato.gamecloud.bean.PageInfo;

import java.util.List;

import app.net.callback.GameListCallback;
import app.util.ToastUtil2;

public class SearchResultCallback extends GameListCallback {
    public final SearchFragment searchFragment;
    public SearchResultCallback(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onSuccess(List<GameInfo> data, PageInfo page) {
        if (page.getIsLastPage() == 1) {
            searchFragment.lastPage = true;
        }
        // With an empty reply the adapter keeps its previous games, hidden behind the no-game
        // layout.
        if (data == null || data.size() == 0) {
            searchFragment.noGameLayout.setVisibility(View.VISIBLE);
            searchFragment.resultList.setVisibility(View.GONE);
        } else {
            searchFragment.adapter.games = data;
            searchFragment.adapter.notifyDataSetChanged();
            searchFragment.noGameLayout.setVisibility(View.GONE);
            searchFragment.resultList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil2.showToast(searchFragment.getContext(), "获取游戏数据失败:" + msg);
    }
}
