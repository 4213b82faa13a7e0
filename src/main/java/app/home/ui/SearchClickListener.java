/*
 * Starts a search from the home search bar: it switches the activity to its search fragment, hands
 * over the typed keyword and runs the search.
 */
package app.home.ui;

import android.view.View;

import com.beltato.gamecloud.view.MainActivity;

public class SearchClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public SearchClickListener(HomeFragment homeFragment) {
        this.homeFragment=homeFragment;
    }

    @Override
    public void onClick(View view) {
        //执行游戏列表查询操作，进入游戏搜索界面
        if(homeFragment.getActivity()!=null){
            MainActivity activity= (MainActivity) homeFragment.getActivity();
            String keyword = homeFragment.searchInput.getText().toString();
            activity.showFragment(activity.searchFragment);
            activity.searchFragment.keyword=keyword;
            activity.searchFragment.search();
        }
    }
}
