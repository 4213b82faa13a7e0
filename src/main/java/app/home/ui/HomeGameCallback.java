/*
 * Handles the first page of a type's games: the reply replaces the adapter's list outright and can
 * set lastPage to stop scroll loading. On failure only a toast is shown and the old list stays.
 */
package app.home.ui;

import com.beltato.gamecloud.bean.GameInfo;
import com.beltato.gamecloud.bean.PageInfo;

import java.util.List;

import app.net.callback.GameListCallback;
import app.util.ToastUtil2;

public class HomeGameCallback extends GameListCallback{

    public final HomeFragment homeFragment;

    public HomeGameCallback(HomeFragment fragment) {
        homeFragment=fragment;
    }

    @Override
    public void onSuccess(List<GameInfo> data, PageInfo page) {
        if(page.getIsLastPage()==1){
            homeFragment.lastPage=true;
        }
        homeFragment.gameAdapter.games = data;
        homeFragment.gameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil2.showToast(homeFragment.getContext(),"获取游戏数据失败:"+msg);
    }

}
