/*
 * Receives a later page of history for the scroll listener. It appends the games to the fragment's
 * adapter and marks the last page when the server says so. On failure it steps the page counter
 * back and shows a toast.
 */
package app.history.ui;

import com.beltato.gamecloud.bean.GameInfo;
import com.beltato.gamecloud.bean.PageInfo;
import com.beltato.util.CLog;

import java.util.List;

import app.net.callback.GameListCallback;
import app.util.ToastUtil2;

public class HistoryGameCallback extends GameListCallback {
    public final HistoryFragment fragment;

    public HistoryGameCallback(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<GameInfo> games, PageInfo page) {
        if (page.getIsLastPage() == 1) {
            //到达最后一页了
            fragment.lastPageReached = true;
        }
        // Appends rather than replaces, so items stay in the order the pages arrived.
        fragment.adapter.games.addAll(games);
        fragment.adapter.notifyDataSetChanged();
        CLog.d("获取到游戏数据");
    }

    @Override
    public void onFailure(String error) {
        // The failed page is asked for again on the next scroll.
        fragment.page--;
        ToastUtil2.showToast(fragment.getContext(), "获取游戏数据失败:" + error);
    }

}
