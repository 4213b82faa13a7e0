/*
 * Hosts the main screen, with a title bar fragment in fl_title and one content page at a time in
 * fl_content. The four bottom tab pages go into menuItems in the same order as
 * tabController.tabButtons, so openItem can turn a page into a tab index with indexOf. openItem
 * marks the tab and then calls showFragment, which hides the page in currentItem and shows or adds
 * the new one. Pages are only hidden, never removed, so each keeps its state after it is first
 * added. Back from the search page returns to the home page.
 */
package com.beltato.gamecloud.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.beltato.gamecloud.R;

import java.util.ArrayList;
import java.util.List;

import app.history.ui.HistoryFragment;
import app.home.recommend.RecFragment;
import app.home.ui.HomeFragment;
import app.home.ui.SearchFragment;
import app.home.user.UserSettingFragment;
import app.net.callback.MainHandler;
import app.network.api.ApiHolder;
import app.ui.MainFragment;
import app.ui.MainItemClickListener;
import app.ui.MainNavListener;
import app.ui.dialog.TabPagerController;

/**
 * 主界面：顶部导航栏，内容区，底部4个标签(首页、历史、监控、我的)。
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Kept as fields so onBackPressed and openItem can compare currentItem with these exact
     * instances.
     */
    public HomeFragment homeFragment = new HomeFragment();
    public SearchFragment searchFragment = new SearchFragment();
    //底部标签对应的页面，顺序与标签按钮一致
    public List<Fragment> menuItems = new ArrayList<>();
    //导航栏菜单按钮打开的页面(我的)
    public Fragment menuItem = new UserSettingFragment();
    //当前显示的页面
    public Fragment currentItem;
    //版本更新标识
    public View updateBadge;
    /**
     * Gets its buttons, icons and click listener in onCreate, and must have them before any tab is
     * selected.
     */
    public TabPagerController tabController = new TabPagerController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Looked up once, so code holding the activity can show or hide it without another search.
        updateBadge = findViewById(R.id.v_badge);

        // Order matters: position i here must be the page of tabButtons[i], because openItem
        // selects the tab at menuItems.indexOf(page).
        menuItems.add(homeFragment);
        menuItems.add(new HistoryFragment());
        menuItems.add(new RecFragment());
        menuItems.add(menuItem);

        // The four icon arrays below share these indexes, so all arrays must keep the same length
        // and order.
        tabController.tabButtons = new Button[]{findViewById(R.id.btn_tab_home), findViewById(R.id.btn_tab_history),
                findViewById(R.id.btn_tab_rec), findViewById(R.id.btn_tab_user)};
        tabController.unselectedIcons = new int[]{R.drawable.tab_normal, R.drawable.tab_normal, R.drawable.tab_normal, R.drawable.tab_normal};
        tabController.selectedIcons = new int[]{R.drawable.tab_selected, R.drawable.tab_selected, R.drawable.tab_selected, R.drawable.tab_selected};
        tabController.itemClickListener = new MainItemClickListener(this);
        for (Button button : tabController.tabButtons) {
            // One listener, the controller, serves every tab button.
            button.setOnClickListener(tabController);
        }

        MainFragment mainFragment = new MainFragment();
        mainFragment.navListener = new MainNavListener(this);
        // The title bar is added once and stays, apart from the pages that showFragment swaps in
        // fl_content.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_title, mainFragment).commit();
        // Opened after the tab controller is set up, because openItem selects tab 0 through it.
        openItem(homeFragment);

        //获取服务器地址列表
        ApiHolder.getApiService().getUrl(new MainAuthListener(new MainHandler(this)));
    }

    /**
     * A page outside menuItems, such as searchFragment, gives indexOf -1, and that -1 is passed to
     * selectTab.
     */
    public void openItem(Fragment item) {
        tabController.selectTab(menuItems.indexOf(item));
        showFragment(item);
    }

    public void showFragment(Fragment fragment) {
        // commit only schedules a transaction, so running the pending ones first makes isAdded
        // true for a page added by an earlier call; otherwise it could be added a second time.
        getSupportFragmentManager().executePendingTransactions();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding instead of removing keeps the old page's views and state for when it is shown
        // again.
        if (currentItem != null) {
            transaction.hide(currentItem);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commit();
        // Set right after commit is scheduled, so the next call hides this page even if the
        // transaction has not run yet.
        currentItem = fragment;
    }

    @Override
    public void onBackPressed() {
        //搜索页返回首页
        if (currentItem == searchFragment) {
            // Handled here so that back from search shows home and marks its tab instead of
            // closing the activity.
            openItem(homeFragment);
            return;
        }
        super.onBackPressed();
    }
}
