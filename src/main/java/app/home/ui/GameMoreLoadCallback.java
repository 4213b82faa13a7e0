package app.home.ui;

import com.beltato.gamecloud.bean.GameInfo;
import com.beltato.gamecloud.bean.GameType;
import com.beltato.gamecloud.bean.PageInfo;
import com.beltato.util.CLog;

import java.util.List;

import app.net.callback.GameListCallback;
import app.util.ToastUtil2;

public class GameMoreLoadCallback extends GameListCallback {

    public final HomeFragment homeFragment;
    /** The type whose page was asked for; a reply that arrives after a switch to another tab is dropped. */
    public final GameType type;

    public GameMoreLoadCallback(HomeFragment fragment) {
        homeFragment=fragment;
        type=fragment.selectedType;
    }

    @Override
    public void onSuccess(List<GameInfo> data, PageInfo page) {
        // A later page is appended to the current list, so it must follow a first-page load of the
        // same type. The last page stops further scroll loads.
        if(type!=homeFragment.selectedType){
            return;
        }
        if(page.getIsLastPage()==1){
            homeFragment.lastPage=true;
        }
        homeFragment.gameAdapter.games.addAll(data);
        homeFragment.gameAdapter.notifyDataSetChanged();
        CLog.d("获取到游戏数据");
    }

    @Override
    public void onFailure(String msg) {
        // The failed page is asked for again on the next scroll.
        if(type==homeFragment.selectedType){
            homeFragment.page--;
        }
        ToastUtil2.showToast(homeFragment.getContext(),"获取游戏数据失败:"+msg);
    }

}
