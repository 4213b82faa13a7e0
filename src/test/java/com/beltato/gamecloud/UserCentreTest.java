/*
 * Tests the user tab of MainActivity and the screens it opens: account details and
 * pull-to-refresh, the agreement, privacy and help pages, the update check, work-day and holiday
 * play-time settings, the child code, invite sharing, and the formatting of times and account
 * kinds. openUserTab stores main and controller in fields. clicked() checks started activities
 * against main, so it only works after openUserTab. Tests that need an account log a parent in
 * first, then set server data through BackendServer and await the tab's reload.
 */
package com.beltato.gamecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.config.LoginStore;
import app.home.user.UserSettingFragment;
import app.net.callback.UpdateCheckCallback;
import app.network.api.PrefsHelper;
import app.net.callback.UserLoginCallback;
import app.ui.dialog2.PickerDialog;
import app.ui.dialog2.ShareDialog;
import app.ui.dialog2.UpdateDialogFragment;
import backend.BackendServer;
import com.beltato.gamecloud.bean.UserInfo;
import com.beltato.gamecloud.view.MainActivity;
import com.beltato.gamecloud.view.WebActivity;
import com.beltato.gamecloud.view.login.LoginActivity;
import com.beltato.gamecloud.view.user.ChildCodeActivity;
import com.beltato.gamecloud.view.user.HelpWebActivity;
import com.beltato.gamecloud.view.user.ShareContentActivity;
import com.beltato.gamecloud.view.user.TimeSettingActivity;

public class UserCentreTest extends AppTestBase {

    private MainActivity main;
    private ActivityController<MainActivity> controller;

    /**
     * Builds MainActivity, clicks the user tab and runs the main looper so the switch has happened
     * before menuItem is cast to UserSettingFragment.
     */
    private UserSettingFragment openUserTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.btn_tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (UserSettingFragment) main.menuItem;
    }

    private Intent clicked(View view, Class<?> expected) {
        view.performClick();
        return assertStarted(main, expected);
    }

    @Test
    public void userTabShowsTheParentAndPullToRefreshReloads() throws Exception {
        // 2 * 3600 + 3 * 60 = 7380 s of play time, shown as hours and unpadded minutes: "2:3".
        UserInfo user = loginParent("13812345678");
        BackendServer.setUserTime(user.getUserid(), 2 * 3600 + 3 * 60, 0);
        UserSettingFragment tab = openUserTab();
        // The 11-digit phone number is shown with its middle four digits masked.
        await(() -> "138****5678".contentEquals(tab.usernameView.getText()));
        assertEquals("家长控制", tab.titleView.getText().toString());
        assertEquals("非会员", tab.vipTimeView.getText().toString());
        assertEquals("剩余时间 2:3", tab.usetimeView.getText().toString());
        assertEquals(View.GONE, tab.loginButton.getVisibility());
        assertEquals(View.VISIBLE, tab.timeSettingLayout.getVisibility());

        // 60 s left is shown as "0:1" after the reload.
        BackendServer.setUserTime(user.getUserid(), 60, 0);
        // the pull gesture: the layout calls the listener the fragment registered
        tab.refreshLayout.setRefreshing(true);
        // setRefreshing(true) does not call the refresh listener, so the registered listener is
        // read from the private mListener field and called directly, as the pull gesture would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.refreshLayout)).onRefresh();
        await(() -> "剩余时间 0:1".contentEquals(tab.usetimeView.getText()));
        // The fragment clears the refreshing state once the reload has arrived.
        assertFalse(tab.refreshLayout.isRefreshing());

        // the screen closes before the reload that its resume asked for arrives: the user stays logged in
        PrefsHelper.instance.editor.putBoolean("hasauth", false).commit(); // the home tab reloads no user then
        // The resume asks for a reload, and the screen is destroyed before the answer arrives.
        controller.pause().resume().pause().stop().destroy();
        settle();
        // Both the in-memory user and the stored user id still name the logged-in parent.
        assertEquals(user.getUserid(), UserLoginCallback.userInfo.getUserid());
        assertEquals(user.getUserid(), LoginStore.getInstance(app).getUserId());
    }

    @Test
    public void agreementPrivacyAndHelpOpenTheirPages() {
        UserSettingFragment tab = openUserTab();
        // The agreement menu opens WebActivity. Building WebActivity from that intent shows its
        // title and loads the agreement URL.
        Intent agreement = clicked(tab.userMenu, WebActivity.class);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
        assertEquals("用户协议", web.titleView.getText().toString());
        assertEquals("http://api.game-service.example/home/agreement", shadowOf(web.webView).getLastLoadedUrl());
        // a link to WeChat, which is not installed, leaves the page open
        shadowOf(app).checkActivities(true);
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "weixin://dl/chat");
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isFinishing());
        Intent privacy = clicked(tab.privacyMenu, WebActivity.class);
        // The privacy menu passes its title and URL as the web_title and web_url extras.
        assertEquals("隐私政策", privacy.getStringExtra("web_title"));
        assertEquals("http://api.game-service.example/home/protocol", privacy.getStringExtra("web_url"));

        // help's feedback button asks a logged-out user to log in and opens the feedback page on return
        Intent help = clicked(tab.helpMenu, HelpWebActivity.class);
        ActivityController<HelpWebActivity> controller = Robolectric.buildActivity(HelpWebActivity.class, help).setup();
        HelpWebActivity helpPage = controller.get();
        assertEquals("帮助与反馈", helpPage.titleView.getText().toString());
        assertEquals("http://api.game-service.example/help/index", shadowOf(helpPage.webView).getLastLoadedUrl());
        helpPage.feedbackButton.performClick();
        // While logged out, feedback opens the login screen instead.
        assertStarted(helpPage, LoginActivity.class);
        UserInfo user = loginParent("13812345678");
        // On resume after the login, the help page switches to feedback and loads a URL carrying
        // the user's id and token.
        controller.pause().resume();
        assertEquals("意见反馈", helpPage.titleView.getText().toString());
        assertEquals("http://api.game-service.example/help/feedback?userid=" + user.getUserid() + "&token=" + user.getToken(),
                shadowOf(helpPage.webView).getLastLoadedUrl());
    }

    @Test
    public void updateCheckShowsTheDialogForANewerVersionAndUpToDateOtherwise() {
        BackendServer.displayver = "1.2.10"; // newer than 1.2.5 by number, not as text
        UserSettingFragment tab = openUserTab();
        // the launch shows its own update dialog: close it first
        await(() -> tab.updateTag.getVisibility() == View.VISIBLE && updateDialog() != null);
        // The update dialog opened at launch is cancelled and gone before the menu opens its own
        // dialog.
        updateDialog().cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(updateDialog());
        tab.updateMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UpdateDialogFragment dialog = updateDialog();
        assertEquals("发现新版本 V1.2.10", dialog.versionView.getText().toString());
        assertEquals("版本 1.2.10", dialog.remarkView.getText().toString());
        dialog.updateButton.performClick();
        // The update button starts an ACTION_VIEW intent for the versioned APK on the server.
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(host + "/apk/gamecloud-1.2.10.apk", download.getDataString());

        // the answer is kept for a day: drop it so the next click asks the server again
        UpdateCheckCallback.updateInfo = null;
        BackendServer.displayver = "1.2.5";
        tab.updateMenu.performClick();
        // With equal versions no dialog opens, and the version line reports that the app is up to
        // date.
        await(() -> "当前已是最新版本".contentEquals(tab.versionView.getText()));
    }

    /**
     * Returns the dialog under the "update" tag, or null when none is shown.
     */
    private UpdateDialogFragment updateDialog() {
        return (UpdateDialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
    }

    @Test
    public void workDayTimeSettingsAreSavedAndReadBack() {
        loginParent("13812345678");
        UserSettingFragment tab = openUserTab();
        // The stored work-day limit, 3600 s, is shown as one hour.
        await(() -> "1.0小时".contentEquals(tab.workTimeView.getText()));
        Intent open = clicked(tab.workTimeMenu, TimeSettingActivity.class);
        // Work days offer 30 minutes up to 2 hours.
        TimeSettingActivity page = openTimeSetting(open, "工作日可玩时间", "30分钟\n1小时\n1.5小时\n2小时\n");

        // Option 3 is 2 hours, which is stored as 7200 s.
        page.timeGroup.getChildAt(3).performClick();
        page.activeSwitch.performClick();
        pickTime(page, page.beginTimeView, 9, 30);
        pickTime(page, page.endTimeView, 21, 15);
        assertEquals("9:30", page.beginTimeView.getText().toString());
        assertEquals("21:15", page.endTimeView.getText().toString());
        page.backButton.performClick();
        await(page::isFinishing);

        UserInfo read = UserLoginCallback.userInfo;
        assertEquals(7200, read.getWorksecond());
        assertEquals(1, read.getWorkswitch());
        // Begin and end are stored as one string, unpadded hours and minutes joined by a dash.
        assertEquals("9:30-21:15", read.getWorktime());
        assertEquals("2.0小时", tab.workTimeView.getText().toString());
        // the page opened again shows what was saved
        TimeSettingActivity again = Robolectric.buildActivity(TimeSettingActivity.class, open).setup().get();
        assertTrue(again.activeSwitch.isChecked());
        assertEquals("9:30", again.beginTimeView.getText().toString());
    }

    @Test
    public void holidaySettingsUseTheirOwnOptionsAndSwitch() {
        loginParent("13812345678");
        UserSettingFragment tab = openUserTab();
        await(() -> UserLoginCallback.userInfo != null && tab.usernameView.getVisibility() == View.VISIBLE);
        Intent open = clicked(tab.holidayTimeMenu, TimeSettingActivity.class);
        // Holidays have their own options, 1 to 4 hours.
        TimeSettingActivity page = openTimeSetting(open, "节假日可玩时间", "1小时\n2小时\n3小时\n4小时\n");
        // Option 3 is 4 hours, stored as 14400 s. The work-day values must keep their 3600 s and
        // switch 0.
        page.timeGroup.getChildAt(3).performClick();
        page.activeSwitch.performClick();
        page.backButton.performClick();
        await(page::isFinishing);
        // the page reloads the user at once, maybe before both settings arrived: reload until they did
        UserInfo read = reloadUntil(u -> u.getHolisecond() == 14400 && u.getHoliswitch() == 1);
        assertEquals(14400, read.getHolisecond());
        assertEquals(1, read.getHoliswitch());
        assertEquals(3600, read.getWorksecond());
        assertEquals(0, read.getWorkswitch());
        assertEquals("4.0小时", tab.holidayTimeView.getText().toString());
    }

    /** The time page opened with its title and four options, the stored second one checked. */
    private static TimeSettingActivity openTimeSetting(Intent open, String title, String options) {
        TimeSettingActivity page = Robolectric.buildActivity(TimeSettingActivity.class, open).setup().get();
        assertEquals(title, page.titleView.getText().toString());
        // Options arrive from the server, so the test waits for all four before checking them.
        // Option 1 starts checked.
        await(() -> page.timeGroup.getChildCount() == 4);
        assertEquals(options, texts(page.timeGroup));
        assertTrue(((RadioButton) page.timeGroup.getChildAt(1)).isChecked());
        return page;
    }

    /**
     * Reloads the user through autoLogin at most 20 times until the predicate holds. Each await
     * compares references, so it ends only when a new UserInfo object replaces the old one.
     * Returns the last user even if the predicate never held, and the caller's asserts then fail.
     */
    private UserInfo reloadUntil(java.util.function.Predicate<UserInfo> saved) {
        for (int i = 0; i < 20 && !saved.test(UserLoginCallback.userInfo); i++) {
            UserInfo before = UserLoginCallback.userInfo;
            UserLoginCallback.autoLogin(app);
            await(() -> UserLoginCallback.userInfo != before);
        }
        return UserLoginCallback.userInfo;
    }

    /**
     * Opens the "timepick" PickerDialog from the given view, sets hours on the first picker and
     * minutes on the second, then confirms with the ok button.
     */
    private void pickTime(TimeSettingActivity page, View timeView, int h, int m) {
        timeView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PickerDialog picker = (PickerDialog) page.getSupportFragmentManager().findFragmentByTag("timepick");
        picker.firstPicker.setValue(h);
        picker.secondPicker.setValue(m);
        picker.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void childCodeScreenShowsTheServersCodeAndReloads() {
        loginParent("13812345678");
        UserSettingFragment tab = openUserTab();
        Intent open = clicked(tab.childCodeMenu, ChildCodeActivity.class);
        ChildCodeActivity page = Robolectric.buildActivity(ChildCodeActivity.class, open).setup().get();
        // The code must be four digits and its image must be loaded.
        await(() -> page.codeView.getText().toString().matches("\\d{4}") && page.codeImageView.getDrawable() != null);
        // The code is cleared first, so the second await passes only when the reload writes a code
        // again.
        page.codeView.setText("");
        page.reloadButton.performClick();
        await(() -> page.codeView.getText().toString().matches("\\d{4}"));
    }

    @Test
    public void inviteCodeShowsAndShareOpensTheDialogWithIt() {
        loginParent("13812345678");
        UserSettingFragment tab = openUserTab();
        Intent open = clicked(tab.inviteMenu, ShareContentActivity.class);
        ShareContentActivity page = Robolectric.buildActivity(ShareContentActivity.class, open).setup().get();
        await(() -> page.inviteCode != null);
        String code = page.inviteCode.getCode();
        assertTrue(code.matches("[0-9A-Z]+"));
        assertEquals(code, page.inviteCodeView.getText().toString());
        page.shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog dialog = (ShareDialog) page.getSupportFragmentManager().findFragmentByTag("share");
        // The dialog gets the page's own invite object, not a copy made from it.
        assertSame(page.inviteCode, dialog.inviteInfo);
        assertEquals(code, dialog.codeText.getText().toString());
        // The content must be at least 300 dp wide, converted to px with the display density. The
        // code view must be wide enough to fit the measured code.
        assertTrue(dialog.contentLayout.getWidth() >= 300 * page.getResources().getDisplayMetrics().density);
        assertTrue(dialog.codeText.getWidth() >= dialog.codeText.getPaint().measureText(code));
    }

    @Test
    public void userTabFormatsTimesAndAccountKinds() {
        UserSettingFragment tab = openUserTab();
        UserInfo user = new UserInfo();
        user.setUsertype(1);
        user.setNickname("家长A");
        user.setWorksecond(3600);
        user.setHolisecond(3599);
        UserInfo.VipBean vip = new UserInfo.VipBean();
        vip.setIsvip(2);
        vip.setExpiration("2030-01-01");
        vip.setRemaining(59);
        user.setVip(vip);
        // The user is set directly in memory, and updateUserInfo formats it without any server
        // call.
        UserLoginCallback.userInfo = user;
        tab.updateUserInfo();
        // Whole hours show as hours with one decimal. 3599 s, under an hour, shows as whole
        // minutes: 59.
        assertEquals("1.0小时", tab.workTimeView.getText().toString());
        assertEquals("59分钟", tab.holidayTimeView.getText().toString());
        // The remaining time drops seconds, so 59 s shows as "0:0".
        assertEquals("剩余时间 0:0", tab.usetimeView.getText().toString());
        // isvip 2 shows the expiry date and a renew button. isvip 0 shows the button to open
        // membership.
        assertEquals("会员到期时间2030-01-01", tab.vipTimeView.getText().toString());
        assertEquals("续费", tab.buyVipButton.getText().toString());
        assertEquals("家长A", tab.usernameView.getText().toString());

        user.setWorksecond(5400);
        user.setHolisecond(1800);
        vip.setIsvip(0);
        // 36 * 3600 + 59 * 60 + 59 s shows as "36:59": hours are not wrapped at 24, and the 59
        // seconds are dropped.
        vip.setRemaining(36 * 3600 + 59 * 60 + 59);
        tab.updateUserInfo();
        assertEquals("1.5小时", tab.workTimeView.getText().toString());
        assertEquals("30分钟", tab.holidayTimeView.getText().toString());
        assertEquals("剩余时间 36:59", tab.usetimeView.getText().toString());
        assertEquals("立即开通", tab.buyVipButton.getText().toString());

        // a child account sees the personal centre without parental controls
        user.setUsertype(2);
        // An 11-digit nickname is masked like a phone number.
        user.setNickname("13912345678");
        tab.updateUserInfo();
        // A child account gets the personal-centre title and no time settings or VIP button.
        assertEquals("个人中心", tab.titleView.getText().toString());
        assertEquals("139****5678", tab.usernameView.getText().toString());
        assertEquals(View.GONE, tab.timeSettingLayout.getVisibility());
        assertEquals(View.GONE, tab.buyVipButton.getVisibility());

        // With no user, the tab asks to log in and shows the login button.
        UserLoginCallback.userInfo = null;
        tab.updateUserInfo();
        assertEquals("请登录后查看更多功能", tab.vipTimeView.getText().toString());
        assertEquals(View.VISIBLE, tab.loginButton.getVisibility());
    }
}
