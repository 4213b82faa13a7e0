/*
 * Drives MainActivity and Main2Activity under Robolectric against the server at host, covering the
 * home type tabs and their paging, notices and banner clicks, search, the history tab, the
 * parent's view of a playing child's screen, a confirm dialog across recreation, the floating menu
 * icon and the bottom tabs. Most tests start with launch(), which keeps the ActivityController in
 * a field so a test can later recreate or destroy that same activity. The server address is read
 * from PrefsHelper key "1". Tests that point it at a dead or silent port write host back before
 * the next request that must succeed. The private helpers act like a user would and then let the
 * main looper run.
 */
package com.beltato.gamecloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.history.ui.HistoryFragment;
import app.history.ui.RemoveGameDialog;
import app.home.recommend.RecFragment;
import app.home.ui.GameListAdapter;
import app.home.ui.HomeFragment;
import app.home.ui.SearchFragment;
import app.net.callback.UserLoginCallback;
import app.network.api.ApiHolder;
import app.network.api.PrefsHelper;
import app.ui.dialog2.ConfirmDialog;
import backend.BackendServer;
import com.beltato.gamecloud.bean.GameInfo;
import com.beltato.gamecloud.bean.UserInfo;
import com.beltato.gamecloud.view.Main2Activity;
import com.beltato.gamecloud.view.MainActivity;
import com.beltato.gamecloud.view.login.LoginActivity;
import com.beltato.gamecloud.view.pay.BuyVIPActivity;

public class MainScreenTest extends AppTestBase {

    /**
     * Phone number the parent logs in with in the tests that need a parent account.
     */
    static final String PHONE = "13800138000";

    @Test
    public void typeTabShowsItsGamesAndScrollLoadsTheNextPage() throws Exception {
        MainActivity a = launch();
        HomeFragment home = a.homeFragment;
        // The home screen has four type tabs. Tab 1 is expected to hold seven games, all with
        // gametype "1".
        assertEquals(4, home.tabLayout.getTabCount());
        home.tabLayout.getTabAt(1).select();
        settle();
        assertEquals("角色扮演", home.selectedType.getName());
        assertEquals(7, home.gameAdapter.getItemCount());
        assertTrue(home.gameAdapter.games.stream().allMatch(g -> "1".equals(g.getGametype())));
        assertTrue(texts(home.gameList).contains("星海远征"));

        home.tabLayout.getTabAt(0).select();
        settle();
        // Back on tab 0 the first page holds 18 games and lastPage is still false, so the scroll
        // below asks for page 2.
        assertEquals(18, home.gameAdapter.getItemCount());
        assertFalse(home.lastPage);
        // a server that takes the request and never answers: the read times out and the page is asked for again
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
            // connection. The app reads its server from key "1" on each request, so this redirect
            // takes effect at once.
            PrefsHelper.instance.editor.putString("1", "http://127.0.0.1:" + stalled.getLocalPort()).commit();
            scrollToEnd(home.gameList);
            // The failed page shows the error toast and keeps the 18 games already shown, so the
            // same page is asked for again on the next scroll.
            assertEquals("获取游戏数据失败:", ShadowToast.getTextOfLatestToast());
            assertEquals(18, home.gameAdapter.getItemCount());
        }
        PrefsHelper.instance.editor.putString("1", host).commit();
        scrollToEnd(home.gameList);
        // Page 2 adds the last 2 games (18 + 2 = 20) and marks the list as finished.
        assertEquals(20, home.gameAdapter.getItemCount());
        assertEquals(2, home.page);
        assertTrue(home.lastPage);
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        MainActivity a = launch();
        HomeFragment home = a.homeFragment;
        // The second scroll comes after the last page was reached, so page stays 2 and no item is
        // added.
        scrollToEnd(home.gameList);
        scrollToEnd(home.gameList);
        assertEquals(2, home.page);
        assertEquals(20, home.gameAdapter.getItemCount());

        // Tab 2 fits on one page of 7, so scrolling past its end leaves page at 1.
        home.tabLayout.getTabAt(2).select();
        settle();
        scrollToEnd(home.gameList);
        assertEquals(1, home.page);
        assertEquals(7, home.gameAdapter.getItemCount());

        // Three search results fit on one page, so pageIndex is not advanced.
        search(a, "星");
        scrollToEnd(a.searchFragment.resultList);
        assertEquals(1, a.searchFragment.pageIndex);
        assertEquals(3, a.searchFragment.adapter.getItemCount());
    }

    @Test
    public void noticesShowAndBannerClickOpensWhatItsModeSays() {
        MainActivity a = launch();
        HomeFragment home = a.homeFragment;
        String notice = home.titleView.getText().toString();
        assertTrue(notice.contains("欢迎使用云游戏, 新用户登录即送30分钟试玩时长"));
        assertTrue(notice.contains("家长可在\"我的\"中设置孩子每天的游戏时长"));
        // The banner adapter holds two entries, which clickBanner finds by the position tag.
        assertEquals(2, home.banner.getAdapter().getCount());

        // While logged out, banner 0 opens the login screen.
        clickBanner(home, 0);
        assertStarted(a, LoginActivity.class);
        clickBanner(home, 1); // mode 0 without a URL
        assertNull(shadowOf(a).getNextStartedActivity());

        // After a parent logs in, the same banner opens the VIP shop.
        UserInfo parent = loginParent(PHONE);
        clickBanner(home, 0);
        assertStarted(a, BuyVIPActivity.class);

        // A child account gets no screen, only a toast saying the action needs the parent account.
        loginChild(parent);
        clickBanner(home, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
        awaitToast("请用家长号操作该功能");
    }

    @Test
    public void searchShowsResultsOrTheEmptyLayout() {
        MainActivity a = launch();
        HomeFragment home = a.homeFragment;
        // The search button swaps the title bar for the search bar.
        home.searchButton.performClick();
        assertEquals(View.VISIBLE, home.searchBar.getVisibility());
        assertEquals(View.GONE, home.titleBar.getVisibility());
        search(a, "星");
        SearchFragment s = a.searchFragment;
        // Searching makes the SearchFragment the current item, with the three matching names in
        // server order.
        assertSame(s, a.currentItem);
        assertEquals(Arrays.asList("星海远征", "星际射手", "足球之星"), names(s.adapter));
        assertEquals(View.VISIBLE, s.resultList.getVisibility());
        assertEquals(View.GONE, s.noGameLayout.getVisibility());

        s.backButton.performClick();
        idle();
        assertSame(home, a.currentItem);
        // The keyboard's search action takes the same path as the search button. An unmatched
        // keyword shows the empty layout instead of the list.
        home.searchInput.setText("不存在的游戏");
        home.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertSame(s, a.currentItem);
        assertEquals(View.VISIBLE, s.noGameLayout.getVisibility());
        assertEquals(View.GONE, s.resultList.getVisibility());
    }

    @Test
    public void historyShowsStartedGamesPagesAndRemovesOne() {
        loginParent(PHONE);
        // Nineteen games are started, one more than the 18 a history page holds, so the history
        // spans two pages: 18 and then 1.
        String[] ids = {"101", "102", "103", "104", "105", "106", "107", "201", "202", "203", "204", "205", "206", "207",
                "301", "302", "303", "304", "305"};
        for (String id : ids) {
            boolean[] taken = {false};
            // Each getTakeNo is awaited before the next, so the server records the starts in array
            // order.
            ApiHolder.getApiService().getTakeNo(id, (status, body) -> taken[0] = true);
            await(() -> taken[0]);
        }
        MainActivity a = launch();
        a.findViewById(R.id.btn_tab_history).performClick();
        settle();
        HistoryFragment h = (HistoryFragment) a.currentItem;
        assertEquals(18, h.adapter.getItemCount());
        assertEquals("坦克大战", h.adapter.games.get(0).getGamename());
        // The connection is refused, so page 2 fails and the list keeps 18 items.
        PrefsHelper.instance.editor.putString("1", "http://127.0.0.1:1").commit(); // no server there: the next page fails
        scrollToEnd(h.recyclerView);
        assertEquals(18, h.adapter.getItemCount());
        PrefsHelper.instance.editor.putString("1", host).commit();
        scrollToEnd(h.recyclerView);
        assertEquals(19, h.adapter.getItemCount());
        assertEquals("星海远征", h.adapter.games.get(18).getGamename());
        assertTrue(h.lastPageReached);
        // lastPageReached stops further loading, so page stays at 2.
        scrollToEnd(h.recyclerView);
        assertEquals(2, h.page);

        h.backButton.performClick();
        // Scrolling back to the top binds the holder at position 0, which removeFirst needs.
        h.recyclerView.scrollToPosition(0);
        idle();
        // Cancelling the remove dialog leaves all 19 entries. Confirming it with nextButton
        // removes the first one.
        removeFirst(a, h).cancelButton.performClick();
        idle();
        assertEquals(19, h.adapter.getItemCount());
        removeFirst(a, h).nextButton.performClick();
        idle();
        assertEquals(18, h.adapter.getItemCount());
        assertFalse(names(h.adapter).contains("坦克大战"));
    }

    @Test
    public void historyAsksALoggedOutUserToLogIn() {
        MainActivity a = launch();
        a.findViewById(R.id.btn_tab_history).performClick();
        settle();
        HistoryFragment h = (HistoryFragment) a.currentItem;
        // The logged-out prompt comes from an HTML string resource, so it is compared as the text
        // Html.fromHtml gives.
        assertEquals(Html.fromHtml(a.getString(R.string.str_his_login)).toString(), h.noGameText.getText().toString());
        assertEquals(View.VISIBLE, h.noGameLayout.getVisibility());
        assertEquals(View.GONE, h.recyclerView.getVisibility());
        h.noGameText.performClick();
        assertStarted(a, LoginActivity.class);
    }

    @Test
    public void monitorShowsTheScreenOfThePlayingChild() {
        UserInfo parent = loginParent(PHONE);
        MainActivity a = launch();
        a.findViewById(R.id.btn_tab_rec).performClick();
        idle();
        RecFragment rec = (RecFragment) a.currentItem;
        // With no child playing, the request ends in a toast, an empty list and a visible refresh
        // button.
        rec.showRecButton.performClick();
        awaitToast("孩子当前没有在玩游戏");
        assertEquals(0, rec.adapter.getItemCount());
        assertEquals(View.VISIBLE, rec.refreshButton.getVisibility());

        loginChild(parent);
        // Set before the child's getTakeNo below.
        BackendServer.queueSteps = 0;
        boolean[] taken = {false};
        // The child takes a number for game 101 while logged in as the child, so the server sees
        // the child playing.
        ApiHolder.getApiService().getTakeNo("101", (status, body) -> taken[0] = true);
        await(() -> taken[0]);
        UserLoginCallback.userInfo = parent; // back on the parent's phone

        await(() -> System.currentTimeMillis() - rec.lastCaptureTime >= 5000); // the app's limit runs on the wall clock
        rec.refreshButton.performClick();
        await(() -> rec.adapter.getItemCount() == 1);
        await(() -> rec.gamerState); // the refresh's IntValue 1: the child plays
        byte[] png = rec.adapter.items.get(0).image;
        // The first four bytes of the screenshot must be the PNG signature 0x89 'P' 'N' 'G'.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        assertEquals(View.VISIBLE, rec.recyclerView.getVisibility());

        // Until now no "waiting" fragment exists, so its presence after the next click is caused
        // by that click alone.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("waiting"));
        rec.refreshButton.performClick(); // within 5 s of the last one
        idle();
        // A refresh within five seconds of the last capture shows the "waiting" fragment. Once
        // settled, the list still holds one screenshot.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("waiting"));
        settle();
        assertEquals(1, rec.adapter.getItemCount());

        // the screen closes before the next screenshot arrives
        await(() -> System.currentTimeMillis() - rec.lastCaptureTime >= 5000);
        rec.refreshButton.performClick();
        // The activity is destroyed while the capture is pending. The test expects the late
        // screenshot still to be added to the adapter, giving two items.
        controller.pause().stop().destroy();
        settle();
        assertEquals(2, rec.adapter.items.size());
    }

    @Test
    public void aConfirmDialogRecreatedWithItsScreenCloses() {
        launch();
        // The dialog is shown and then the activity is recreated. The new activity must hold no
        // ConfirmDialog, so the restored dialog closes itself.
        ConfirmDialog.showConfirm(controller.get(), "取消", "确定更换", "正在排队中, 确定要更换游戏?", null);
        idle();
        MainActivity again = controller.recreate().get();
        idle();
        assertTrue(again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ConfirmDialog));
    }

    @Test
    public void main2IconTapTogglesTheMenuAndADragMovesTheIcon() {
        Main2Activity a = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View icon = a.findViewById(R.id.iv_menu);
        View menu = a.menuLayer.menuView;
        assertEquals(View.GONE, menu.getVisibility());
        // A move of 0 px is a tap and toggles the menu. A move of 100 px is a drag: it shifts the
        // icon's translationY by 100 and leaves the menu closed.
        touch(icon, 0);
        assertEquals(View.VISIBLE, menu.getVisibility());
        touch(icon, 0);
        assertEquals(View.GONE, menu.getVisibility());
        touch(icon, 100);
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(100, icon.getTranslationY(), 0);
        View toastIcon = a.findViewById(R.id.iv_toast);
        // The toast icon moves along x only: a drag of -100 gives translationX -100 and shows no
        // toast, while a tap shows exactly one.
        touch(toastIcon, -100);
        assertEquals(-100, toastIcon.getTranslationX(), 0);
        assertEquals(0, ShadowToast.shownToastCount());
        touch(toastIcon, 0);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void fourTabsSwitchTheContent() {
        MainActivity a = launch();
        int[] tabs = {R.id.btn_tab_history, R.id.btn_tab_rec, R.id.btn_tab_user, R.id.btn_tab_home};
        // Paired index by index with tabs: history shows menu item 1, rec item 2, user item 3 and
        // home item 0.
        int[] items = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            Button tab = a.findViewById(tabs[i]);
            tab.performClick();
            idle();
            Fragment shown = a.menuItems.get(items[i]);
            assertSame(shown, a.currentItem);
            assertTrue(shown.isVisible());
            // The selected tab's text takes the app_main colour, and every other menu fragment
            // must be hidden.
            assertEquals(a.getResources().getColor(R.color.app_main), tab.getCurrentTextColor());
            for (Fragment f : a.menuItems) {
                assertTrue(f == shown || !f.isVisible());
            }
        }
        a.findViewById(R.id.btn_menu).performClick();
        idle();
        // The menu button makes menuItem the current item.
        assertSame(a.menuItem, a.currentItem);
    }

    /**
     * Set by launch() so a test can later pause, recreate or destroy the same activity.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Waits until the home adapter exists and holds games, then settles. Every test that calls it
     * starts with the first page of tab 0 loaded.
     */
    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        await(() -> a.homeFragment.gameAdapter != null && a.homeFragment.gameAdapter.getItemCount() > 0);
        settle();
        return a;
    }

    private static void scrollToEnd(RecyclerView list) {
        // Jumping to the last item first puts the list at its end, so the small smooth scroll that
        // follows is one that scroll listeners see at the bottom.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.smoothScrollBy(0, 100);
        // Advances the main looper by a second so the smooth scroll's animation runs to its end
        // before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /**
     * Types the keyword into the home search box and presses the begin button, which switches to
     * the SearchFragment.
     */
    private static void search(MainActivity a, String keyword) {
        a.homeFragment.searchInput.setText(keyword);
        a.homeFragment.beginSearchButton.performClick();
        settle();
    }

    private static List<String> names(GameListAdapter adapter) {
        return adapter.games.stream().map(GameInfo::getGamename).collect(Collectors.toList());
    }

    /**
     * Banner pages carry their position as an Integer tag. A page with any other tag never
     * matches, and an unknown position fails the test with an AssertionError.
     */
    private static void clickBanner(HomeFragment home, int position) {
        for (int i = 0; i < home.banner.getChildCount(); i++) {
            if (Integer.valueOf(position).equals(home.banner.getChildAt(i).getTag())) {
                home.banner.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no banner " + position);
    }

    /**
     * Needs the holder at adapter position 0 to be bound, so the list must be scrolled to the top.
     * Returns the dialog found under the "removegame" tag, or null if none was shown.
     */
    private static RemoveGameDialog removeFirst(MainActivity a, HistoryFragment h) {
        GameListAdapter.GameViewHolder holder = (GameListAdapter.GameViewHolder) h.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, holder.removeButton.getVisibility());
        holder.removeButton.performClick();
        idle();
        return (RemoveGameDialog) a.getSupportFragmentManager().findFragmentByTag("removegame");
    }

    /** A finger down on the centre of the view's visible part, moved by the given px and lifted, delivered through the activity's window. */
    private static void touch(View view, float by) {
        Rect shown = new Rect();
        // The global visible rect is in window coordinates, which is what the root view expects
        // when events are dispatched to it.
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        View window = view.getRootView();
        // All three events share one down time, so the view sees one gesture. Move and up follow
        // at 50 and 100 ms, and both carry the same offset.
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + by, y + by, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + by, y + by, 0));
        idle();
    }

    /** The parent's child account signs in with the code the parent got, as on the child's own phone. */
    private UserInfo loginChild(UserInfo parent) {
        String[] code = {null};
        // Asked while the parent is logged in. The code is the authcode field of the reply's data.
        ApiHolder.getApiService().getChildrenCode("", (status, body) -> code[0] = data(body).optString("authcode"));
        await(() -> code[0] != null);
        // Cleared first so the await below ends only when the child's login sets a new user.
        UserLoginCallback.userInfo = null;
        ApiHolder.getApiService().login(4, "", code[0], "", "", "", "", "", new Login());
        await(() -> UserLoginCallback.userInfo != null);
        // Usertype 2 is the child account. The returned user replaces the parent as
        // UserLoginCallback.userInfo.
        assertEquals(2, UserLoginCallback.userInfo.getUsertype());
        return UserLoginCallback.userInfo;
    }

    /**
     * Empty overrides: the tests read the outcome from UserLoginCallback.userInfo rather than from
     * these callbacks.
     */
    private class Login extends UserLoginCallback {
        Login() {
            super(app);
        }

        @Override
        public void onLoginSuccess() {
        }

        @Override
        public void onLogout() {
        }
    }
}
