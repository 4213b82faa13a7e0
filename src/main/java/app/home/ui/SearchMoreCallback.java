package app.home.ui;

import com.beltato.gamecloud.bean.GameInfo;
import com.beltato.gamecloud.bean.PageInfo;
import com.beltato.util.CLog;

import java.util.List;

import app.net.callback.GameListCallback;
import app.util.ToastUtil2;

public class SearchMoreCallback extends GameListCallback {

    public final SearchFragment searchFragment;

    public SearchMoreCallback(SearchFragment fragment) {
        searchFragment = fragment;
    }

    @Override
    public void onSuccess(List<GameInfo> data, PageInfo page) {
        // A later search page is appended to the current results. The last page sets lastPage,
        // which stops further scroll loads.
        if (page.getIsLastPage() == 1) {
            searchFragment.lastPage = true;
        }
        searchFragment.adapter.games.addAll(data);
        searchFragment.adapter.notifyDataSetChanged();
        CLog.d("获取到游戏数据");
    }

    @Override
    public void onFailure(String msg) {
        // The failed page is asked for again on the next scroll.
        searchFragment.pageIndex--;
        ToastUtil2.showToast(searchFragment.getContext(), "获取游戏数据失败:" + msg);
    }

}
