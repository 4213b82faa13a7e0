package app.home.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.api.ApiHolder;

public class SearchScrollListener extends RecyclerView.OnScrollListener {

    public final SearchFragment searchFragment;

    public SearchScrollListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Same bottom-of-list paging as the home grid, but across all types (key 0) using the
        // keyword. lastPage turns true once the last page arrives, and loading continues only while
        // it is false.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 当屏幕停止滚动时
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (manager.findLastVisibleItemPosition() == (manager.getItemCount() - 1)) {
                //已经到达底部，检查是否为最后一页
                //不是最后一页的情况，获取下一页数据，并加载到列表中
                if (!searchFragment.lastPage) {
                    searchFragment.pageIndex++;
                    ApiHolder.getApiService().getGameList(
                            0,
                            searchFragment.keyword, searchFragment.pageIndex, 18,
                            new SearchMoreCallback(searchFragment)
                    );
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
