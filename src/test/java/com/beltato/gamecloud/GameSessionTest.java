/*
 * End-to-end tests of a cloud-game session against the local backend. A logged-in parent starts a
 * game from the home grid, waits through the queue dialog and lands on the media screen, whose
 * float menu, heartbeats, network handling and time limits are then checked. play logs in and sets
 * the server's time budgets before startFromTile drives the tile click, the optional new-user
 * confirm and the queue polling. Other tests call the order SDK's reply handling directly by
 * reflection, use the SDK's Retrofit helpers, and check the float menu's ping levels.
 */
package com.beltato.gamecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;
import retrofit2.Call;
import retrofit2.http.GET;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.home.ui.GameListAdapter;
import app.network.api.ApiHolder;
import app.session.AppSession;
import app.ui.dialog2.ConfirmDialog;
import app.ui.dialog2.CountdownDialog;
import app.ui.dialog2.ExitDialog;
import app.ui.dialog2.GameEndDialog;
import app.ui.dialog2.NewUserDialog;
import app.ui.dialog2.QueueDialog;
import backend.BackendServer;
import com.beltato.gamecloud.bean.UserInfo;
import com.beltato.gamecloud.view.MainActivity;
import com.beltato.gamecloud.view.game.DDYMediaActivity;
import com.beltato.gamecloud.view.game.FloatMenu;
import com.beltato.gamecloud.view.pay.BuyVIPActivity;
import com.zalrezo.ddy.net.bean.base.BaseHttpResult;
import com.zalrezo.ddy.net.bean.base.BaseResultWrapper;
import com.zalrezo.ddy.net.helper.RxResultHelper;
import com.zalrezo.ddy.net.utils.RetrofitUtils;
import com.zalrezo.ddy.net.callback.UiDataCallback;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandHelper;
import com.zalrezo.ddysdk.order.DdyOrderContract;
import com.zalrezo.ddysdk.order.DdyOrderHelper;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderStatusAlterRespone;
import com.zalrezo.ddysdk.order.base.bean.OrderSteamServerRespone;
import com.zalrezo.ddysdk.order.base.cache.OrderCache;
import com.zalrezo.ddysdk.order.base.constants.DdyOrderErrorConstants;

public class GameSessionTest extends AppTestBase {
    UserInfo user;
    MainActivity home;
    /**
     * Kept so closeMedia can tear the screen down; tests that destroy it themselves set it to null
     * first.
     */
    ActivityController<DDYMediaActivity> media;
    /** The queue dialog's texts at each poll, and the tile's label while queued. */
    List<String> queueSeen = new ArrayList<>();

    @After
    public void closeMedia() {
        // Reset because the grid's static marker of the queued game would otherwise carry into the
        // next test.
        GameListAdapter.queuedGameId = -1;
        if (media != null) {
            media.pause().stop().destroy();
        }
    }

    /** A new parent (trial time, no VIP) on the home grid, with the given play time left on the server. */
    DDYMediaActivity play(String phone, long remaining, long trial) {
        user = loginParent(phone);
        // Sets both budgets before MainActivity is built; the float menu test expects a trial of
        // 1800 with no paid time to show as 0 hours 29 minutes.
        BackendServer.setUserTime(user.getUserid(), remaining, trial);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid is filled asynchronously, so the first tile exists only after this wait.
        await(() -> home.homeFragment.gameAdapter.getItemCount() > 0);
        return startFromTile();
    }

    /** Clicks the first tile's start, confirms the new-user dialog (shown while trial time is left) and waits in the queue until the game screen opens. */
    DDYMediaActivity startFromTile() {
        tile().actionButton.performClick();
        confirmNewUser();
        Intent started;
        // Loops until the home screen has started the game screen; each round records at most one
        // queue poll.
        while ((started = shadowOf(home).getNextStartedActivity()) == null) {
            // Ends on a fresh progress text from a poll, or on the dialog closing once the queue
            // is passed.
            await(() -> QueueDialog.queueDialog == null
                    || QueueDialog.queueDialog.progressView != null && QueueDialog.queueDialog.progressView.getText().length() > 0);
            if (QueueDialog.queueDialog != null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // lets the grid rebind the tile
                queueSeen.add(texts(QueueDialog.queueDialog.getView()) + tile().actionButton.getText());
                // Cleared so the next round waits for a new poll instead of matching this one
                // again.
                QueueDialog.queueDialog.progressView.setText("");
            }
            // Moves the fake clock two seconds so delayed work such as the next poll can fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // Built from the intent the home screen started, so the game screen gets the same extras.
        media = Robolectric.buildActivity(DDYMediaActivity.class, started).setup();
        DDYMediaActivity activity = media.get();
        // The screen counts as ready only once both the play time and ping texts are non-empty.
        await(() -> activity.floatMenu.playTimeView.getText().length() > 0 && activity.floatMenu.pingView.getText().length() > 0);
        return activity;
    }

    void confirmNewUser() {
        // Lets a pending dialog show before the lookup by tag; when none was shown the lookup
        // gives null and nothing is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        NewUserDialog newUser = (NewUserDialog) home.getSupportFragmentManager().findFragmentByTag("newUser");
        if (newUser != null) {
            newUser.okButton.performClick();
        }
    }

    /** A user's pause (the grid drops a click within 500 ms of the last), in which the queue poll that shows the given number of players ahead answers. */
    static void awaitAhead(int ahead) throws InterruptedException {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Matches the exact count, so a poll still showing a larger number keeps the wait going.
        await(() -> QueueDialog.queueDialog.progressView.getText().toString().equals("前面还有 " + ahead + " 人"));
    }

    GameListAdapter.GameViewHolder tile() {
        // Only position 0; a holder that is not laid out would come back null.
        return (GameListAdapter.GameViewHolder) home.homeFragment.gameList.findViewHolderForAdapterPosition(0);
    }

    /** The 30 s heartbeat: its sleeping timer thread is woken at once. */
    static void heartbeat() {
        AppSession.getInstance().timer.interrupt();
    }

    static boolean serverHasGame(String gameId, String deviceId) {
        String[] body = new String[1];
        // Sends a heartbeat for that game and device and keeps the raw reply; the empty string and
        // 0 fill the other arguments.
        ApiHolder.getApiService().sendHeartbeat(gameId, deviceId, "", 0, (status, text) -> body[0] = text);
        await(() -> body[0] != null);
        // A body with "code":1 is read as the server still holding the game on that device; any
        // other body as not.
        return body[0].contains("\"code\":1");
    }

    @Test
    public void tileStartsGameThroughQueueOrderInstallRunAndMediaScreen() {
        // No paid time but 1800 of trial, so the new-user dialog is confirmed on the way in.
        DDYMediaActivity activity = play("13800000001", 0, 1800);
        // The first recorded poll shows a queue number, 2 players ahead and the cancel button,
        // then the tile's queued label; the second shows 1 ahead.
        assertTrue(queueSeen.get(0), queueSeen.get(0).matches("您的排队号: \\d+\n前面还有 2 人\n取消排队\n排队中"));
        assertTrue(queueSeen.get(1), queueSeen.get(1).contains("前面还有 1 人"));
        assertNull(QueueDialog.queueDialog);
        AppSession session = AppSession.getInstance();
        assertEquals(101, session.getGameInfo().getGameid());
        // The screen's order id is the session's device id read as a number.
        assertEquals(Long.parseLong(session.deviceId), activity.orderId);
        // The SDK's record of the device has the game's package in front, so it was installed and
        // run.
        assertEquals("com.example.cloudgame.starsea", DdyDeviceCommandHelper.getInstance().device(activity.orderId).foreground);
        // Exactly one child, an ImageView, in the video container: one stream is playing.
        assertEquals(1, activity.videoContainer.getChildCount());
        assertTrue(activity.videoContainer.getChildAt(0) instanceof ImageView);
        assertTrue(serverHasGame("101", session.deviceId));

        // the network drops and comes back, twice: each drop starts a watcher, each return plays one stream again
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager net = shadowOf(manager);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        for (int i = 0; i < 2; i++) {
            // A null active network plus the connectivity broadcast acts as a lost connection.
            netChange(net, null);
            DDYMediaActivity.OfflineWatcher watcher = activity.offlineWatcher;
            assertTrue(watcher.running);
            netChange(net, connected);
            assertFalse(watcher.running);
            // Still one child after each return, so reconnecting replaces the stream instead of
            // adding a second.
            assertEquals(1, activity.videoContainer.getChildCount());
        }
        // closing the screen while offline stops the watcher
        netChange(net, null);
        DDYMediaActivity.OfflineWatcher watcher = activity.offlineWatcher;
        // Destroyed while the watcher runs; media is then nulled so closeMedia does not destroy it
        // twice.
        media.pause().stop().destroy();
        media = null;
        assertFalse(watcher.running);
    }

    void netChange(ShadowConnectivityManager net, NetworkInfo active) {
        net.setActiveNetworkInfo(active);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Delivers the broadcast on the main looper before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sdkNetHelpersReadTypedRepliesAndDeliverTheirData() throws Exception {
        BaseHttpResult<String> reply = RetrofitUtils.getInstance().createRetrofit(host + "/").create(UrlApi.class).url().execute().body();
        assertEquals(1, reply.code);
        // The transformer passes on a successful result's data; idle runs any main-thread
        // scheduling before the subscriber is checked.
        TestSubscriber<String> data = Flowable.just(reply).compose(RxResultHelper.<String>dataTransformer()).test();
        shadowOf(Looper.getMainLooper()).idle();
        data.assertValue(reply.data).assertComplete();
    }

    interface UrlApi {
        @GET("api/url")
        Call<BaseHttpResult<String>> url();
    }

    @Test
    public void switchingTheQueuedGameQueuesTheChosenOne() throws Exception {
        loginParent("13800000005");
        // A longer queue, so the test can switch games while still waiting: 4 ahead at the first
        // awaited poll, 3 at the next.
        BackendServer.queueSteps = 5;
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At least two games, because the second tile is the one switched to.
        await(() -> home.homeFragment.gameAdapter.getItemCount() > 1);
        tile().actionButton.performClick();
        confirmNewUser();
        awaitAhead(4);
        ((GameListAdapter.GameViewHolder) home.homeFragment.gameList.findViewHolderForAdapterPosition(1)).actionButton.performClick();
        // Clicking the second tile while queued asks to confirm the change; waiting out another
        // poll also gets past the click guard.
        awaitAhead(3);
        ConfirmDialog confirm = (ConfirmDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmDialog).findFirst().get();
        assertEquals("正在排队中, 确定要更换游戏?", confirm.messageView.getText().toString());
        confirm.confirmButton.performClick();
        confirmNewUser();
        // Waits until the session holds a take id again after the switch.
        await(() -> !TextUtils.isEmpty(AppSession.getInstance().takeId));
        long[] queued = {0};
        // The first history entry names the game the server now has queued for this user, which
        // must be the second tile's game.
        ApiHolder.getApiService().getHistoryList(0, "", 1, 10,
                (status, body) -> queued[0] = data(body).optJSONArray("rdata").optJSONObject(0).optLong("gameid"));
        await(() -> queued[0] != 0);
        assertEquals(home.homeFragment.gameAdapter.games.get(1).getGameid(), queued[0]);
    }

    @Test
    public void floatMenuShowsPingAndTimeAndRestartsExitsAndSwitchesGame() {
        DDYMediaActivity activity = play("13800000002", 0, 1800);
        // The 1800 of trial shows as 0 hours 29 minutes.
        assertEquals("剩余0小时29分钟", activity.floatMenu.playTimeView.getText().toString());
        assertTrue(activity.floatMenu.pingView.getText().toString().matches("延时:  \\d+ms"));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point with no move count as a tap, which opens the menu and
        // hides the float button.
        activity.moveButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        activity.moveButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, activity.floatMenu.menuView.getVisibility());
        assertEquals(View.GONE, activity.floatLayout.getVisibility());

        // The device record is kept to check its foreground app after going home and after
        // restart.
        DdyDeviceCommandHelper.Device device = DdyDeviceCommandHelper.getInstance().device(activity.orderId);
        // Going home leaves no app in front; restart puts the game back.
        activity.keyEventHome(null);
        assertNull(device.foreground);
        activity.floatMenu.restartButton.performClick();
        assertEquals("com.example.cloudgame.starsea", device.foreground);

        String deviceId = AppSession.getInstance().deviceId;
        activity.floatMenu.exitButton.performClick();
        // Lets the exit dialog show before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((ExitDialog) activity.getSupportFragmentManager().findFragmentByTag("exit")).okButton.performClick();
        await(activity::isFinishing);
        // After exit the server no longer holds the game on the old device.
        assertFalse(serverHasGame("101", deviceId));

        // The first screen is destroyed by hand before a second session starts from the same tile,
        // which replaces media.
        media.pause().stop().destroy();
        DDYMediaActivity second = startFromTile();
        String secondDevice = AppSession.getInstance().deviceId;
        // The screen finishes at once, while the server's release is awaited because it goes
        // through a request.
        second.floatMenu.switchGameButton.performClick();
        assertTrue(second.isFinishing());
        await(() -> !serverHasGame("101", secondDevice));
        assertNull(AppSession.getInstance().deviceStatus);
    }

    @Test
    public void heartbeatsDriveTheTimeTipAndTimeUpEndsTheGame() {
        DDYMediaActivity activity = play("13800000003", 0, 1800);
        assertEquals(View.GONE, activity.timeTipLayout.getVisibility());
        // 300 left with no trial, so the next heartbeat brings up the five-minute tip and a play
        // time of 0 hours 04 minutes.
        BackendServer.setUserTime(user.getUserid(), 300, 0);
        heartbeat();
        await(() -> activity.timeTipLayout.getVisibility() == View.VISIBLE);
        assertEquals("游戏时间剩余5分钟", activity.timeTipView.getText().toString());
        assertEquals("剩余0小时04分钟", activity.floatMenu.playTimeView.getText().toString());
        // The countdown appears after the tip, as minutes and two-digit seconds.
        await(() -> activity.endTimeLayout.getVisibility() == View.VISIBLE);
        assertTrue(activity.endTimeView.getText().toString().matches("\\d+ : \\d\\d"));

        // With no time left, the next heartbeat ends the game: the stream view is removed and the
        // time-end dialog shows.
        BackendServer.setUserTime(user.getUserid(), 0, 0);
        heartbeat();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("timeend") != null);
        GameEndDialog end = activity.timeEndDialog;
        assertEquals("游戏时间已用完", end.messageView.getText().toString());
        assertEquals(0, activity.videoContainer.getChildCount());
        end.okButton.performClick();
        await(activity::isFinishing);
    }

    @Test
    public void userWithoutVipOrTrialTimeGetsTheBuyDialog() {
        // No paid and no trial time, so instead of play the countdown dialog offers to buy.
        DDYMediaActivity activity = play("13800000004", 0, 0);
        await(() -> CountdownDialog.current != null && CountdownDialog.current.views != null);
        CountdownDialog dialog = CountdownDialog.current;
        assertEquals("您还不是会员, 开通会员后继续游戏", dialog.views.messageText.getText().toString());
        // cancelButton carries the buy label; clicking it opens the VIP purchase screen and
        // finishes the game screen.
        assertEquals("立即购买", dialog.views.cancelButton.getText().toString());
        dialog.views.cancelButton.performClick();
        assertStarted(activity, BuyVIPActivity.class);
        assertTrue(activity.isFinishing());
    }

    /** requestOrderStart's reply handling, fed the given order-server reply. */
    static String orderStart(BaseResultWrapper reply) throws Exception {
        String[] out = new String[1];
        DdyOrderContract.Callback callback = new DdyOrderContract.Callback() {
            @Override
            public void onSuccess(Object o) {
                DdyOrderStatusAlterRespone r = (DdyOrderStatusAlterRespone) o;
                out[0] = r.PullStreamParam + " " + r.PullStreamTcpUrl + " " + r.isH265;
            }

            @Override
            public void onFail(DdyOrderErrorConstants code, String msg) {
                out[0] = code + " " + msg;
            }
        };
        // The helper's anonymous classes are named $1, $2 and so on; the loop walks them until one
        // was declared in requestOrderStart, so the test reaches that reply handler without a real
        // request, and Class.forName throws if none matches.
        for (int i = 1; ; i++) {
            Class<?> c = Class.forName(DdyOrderHelper.class.getName() + "$" + i);
            if (c.getEnclosingMethod().getName().equals("requestOrderStart")) {
                // Created with the helper instance and the test's callback; out[0] is returned
                // right after uiDataSuccess, so the test expects the callback to run within that
                // call.
                java.lang.reflect.Constructor<?> k = c.getDeclaredConstructors()[0];
                k.setAccessible(true);
                ((UiDataCallback) k.newInstance(DdyOrderHelper.getInstance(), callback)).uiDataSuccess(reply);
                return out[0];
            }
        }
    }

    static BaseResultWrapper order(long id, String host, int type, String hd, String sd) {
        DdyOrderStatusAlterRespone s = new DdyOrderStatusAlterRespone();
        s.OrderId = id;
        s.DeviceTcpHost = host;
        s.PullStreamTcpUrl = "tcp://" + host;
        s.YunDeviceType = type;
        s.HDIPArg = hd;
        s.SDIPArg = sd;
        return new BaseResultWrapper(1, "ok", s);
    }

    /**
     * Puts a stream server for the order id into the SDK's cache, where the reply handling looks
     * it up.
     */
    static void cacheServer(long id, int type) {
        OrderSteamServerRespone server = new OrderSteamServerRespone();
        server.AnboxStreamUrl = "anbox://" + id;
        server.ServerType = type;
        OrderCache.getInstance().put(id, server);
    }

    @Test
    public void orderChecksAndStreamServerArgs() throws Exception {
        // A null wrapper and a non-1 code fail at once, and an empty device host is rejected as a
        // bad order; type 1 uses the host and TCP URL as given.
        assertEquals("DOE_NET_WRAPPER_CODE_NULL wrapper == null", orderStart(null));
        assertEquals("DOE_SERVER_CODE 设备不足", orderStart(new BaseResultWrapper(5, "设备不足", null)));
        assertEquals("DOE_SERVER_CODE 订单信息错误", orderStart(order(1, "", 1, "", "")));
        assertEquals("h1 tcp://h1 false", orderStart(order(1, "h1", 1, "", "")));
        // Type 2 takes the cached server: ServerType 1 picks the HD args, 4 the SD args with H265
        // on, and the first two |-parts join as host:port while the third is kept.
        cacheServer(2, 1);
        assertEquals("10.0.0.2:9002|hd anbox://2 false", orderStart(order(2, "h2", 2, "10.0.0.2|9002|hd", "10.0.0.2|9003|sd")));
        cacheServer(3, 4);
        assertEquals("10.0.0.3:9003|sd anbox://3 true", orderStart(order(3, "h3", 2, "10.0.0.3|9002|hd", "10.0.0.3|9003|sd")));
        cacheServer(4, 1);
        // Args without three parts are rejected with the ServerType and the args in the message,
        // as is ServerType 3 with empty SD args.
        assertEquals("DOE_ORDER_SERVERTYPE ServerType ==1 IPArg ==10.0.0.4|9002", orderStart(order(4, "h4", 2, "10.0.0.4|9002", "a|b|c")));
        cacheServer(5, 3);
        assertEquals("DOE_ORDER_SERVERTYPE ServerType ==3 IPArg ==", orderStart(order(5, "h5", 2, "a|b|c", "")));
        // With no cached server for order 6, the HD args are used and /anbox is appended to the
        // pull URL.
        assertEquals("h6:9006|hd tcp://h6/anbox false", orderStart(order(6, "h6", 2, "h6|9006|hd", "")));
    }

    @Test
    public void pingLevelsAndTheirBoundaries() {
        FloatMenu menu = new FloatMenu(app);
        // Up to 100 is level 1, 101 to 200 level 2 and above 200 level 3; 0 counts as level 1.
        int[][] levels = {{100, R.mipmap.icon_ping_1, R.color.ping_1}, {101, R.mipmap.icon_ping_2, R.color.ping_2},
                {200, R.mipmap.icon_ping_2, R.color.ping_2}, {201, R.mipmap.icon_ping_3, R.color.ping_3}, {0, R.mipmap.icon_ping_1, R.color.ping_1}};
        for (int[] level : levels) {
            menu.setPing(level[0]);
            assertEquals(level[1], menu.pingIconRes);
            assertEquals(app.getColor(level[2]), menu.pingView.getCurrentTextColor());
            assertEquals("延时:  " + level[0] + "ms", menu.pingView.getText().toString());
        }
    }
}
