/*
 * Loads the next history page when scrolling stops with the final item visible, unless the
 * fragment has reached the last page. It increments fragment.page before requesting, and
 * HistoryGameCallback undoes that on failure.
 */
package app.history.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.api.ApiHolder;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final HistoryFragment fragment;

    public LoadMoreScrollListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 判断RecyclerView的状态是 空闲时 ，同时，是最后一个可见的ITEM时才加载
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Example: with 18 items loaded, this passes only when position 17 is the last visible
            // one.
            if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                if (!fragment.lastPageReached) {
                    // 加载更多
                    fragment.page++;
                    ApiHolder.getApiService().getHistoryList(0L, null, fragment.page, 18, new HistoryGameCallback(fragment));
                }
            }
        }
    }


}
