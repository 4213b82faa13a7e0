package app.home.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.api.ApiHolder;

public class GameListScrollListener extends RecyclerView.OnScrollListener{

    public final HomeFragment homeFragment;

    public GameListScrollListener(HomeFragment fragment){
        this.homeFragment=fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Runs only when scrolling stops with the last item visible, and only while lastPage is
        // false. It requests the next page of 18 for the selected type. page is incremented before
        // the request, and a failed request takes it back.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 当屏幕停止滚动时
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (manager.findLastVisibleItemPosition() == (manager.getItemCount() - 1)) {
                //已经到达底部，检查是否为最后一页
                //不是最后一页的情况，获取下一页数据，并加载到列表中
                if (!homeFragment.lastPage) {
                    if (homeFragment.selectedType == null) return;
                    homeFragment.page++;
                    ApiHolder.getApiService().getGameList(
                            homeFragment.selectedType.getKeyid(),
                            "", homeFragment.page, 18,
                            new GameMoreLoadCallback( homeFragment)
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
