/*
 * Reloads the home game grid when a type tab is selected. It stores the tab's GameType, resets
 * paging to page 1 and not-last, and asks for 18 games; HomeGameCallback then replaces the list
 * with that page.
 */
package app.home.ui;

import com.google.android.material.tabs.TabLayout;
import com.beltato.gamecloud.bean.GameType;

import app.network.api.ApiHolder;

public class GameTypeTabListener implements TabLayout.OnTabSelectedListener {

    public final HomeFragment homeFragment;
    public GameTypeTabListener(HomeFragment homeFragment){
        this.homeFragment=homeFragment;
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        homeFragment.selectedType = (GameType) tab.getTag();
        // A tab without a GameType tag stops here and leaves selectedType null, which also stops
        // scroll paging.
        if (homeFragment.selectedType == null) return;
        //刷新数据
        homeFragment.lastPage=false;
        homeFragment.page=1;
        ApiHolder.getApiService().getGameList(homeFragment.selectedType.getKeyid(), "", homeFragment.page, 18,
                new HomeGameCallback(homeFragment));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does not reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
