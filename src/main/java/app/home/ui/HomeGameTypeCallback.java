/*
 * Rebuilds the type tabs from the reply, inserting into the reply list a made-up type "全部" with
 * key 0 at the front and making it the selected type. Each tab carries its GameType as its tag for
 * GameTypeTabListener. Adding the first tab to the emptied TabLayout selects it, which starts the
 * first page load.
 */
package app.home.ui;

import com.google.android.material.tabs.TabLayout;
import com.beltato.gamecloud.bean.GameType;

import java.util.List;

import app.util.ToastUtil2;

public class HomeGameTypeCallback extends GameTypeListener {

    public final HomeFragment homeFragment;
    public HomeGameTypeCallback(HomeFragment homeFragment){
        super(homeFragment);
        this.homeFragment=homeFragment;
    }

    @Override
    public void onSuccess(List<GameType> data) {
        homeFragment.tabLayout.removeAllTabs();
        //先组装全部类型的游戏
        GameType all=new GameType();
        all.setKeyid(0);
        all.setName("全部");
        data.add(0,all);
        homeFragment.selectedType=all;
        for(GameType gameType:data){
            TabLayout.Tab tab=homeFragment.tabLayout.newTab().setText(gameType.getName());
            tab.setTag(gameType);
            homeFragment.tabLayout.addTab(tab);
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil2.showToast(homeFragment.getContext(),msg);
    }
}
