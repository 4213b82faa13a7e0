/*
 * Keeps a single game session as a process-wide object fed by EventBus answers. startGame ends any
 * earlier session and asks for a queue number. Each queue answer reaches onDeviceStatus, which
 * polls again every two seconds until a device id arrives, then builds the game info and starts
 * the cloud-phone order. refresh sends heartbeats, paced by SessionTimer. clear tells the server
 * the session is over and resets the queue and device state. takeId and deviceStatus together mark
 * the phase: no session, taking a number, queued, or playing.
 */
package app.session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.zalrezo.ddysdk.device.bean.AppInfo;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.beltato.gamecloud.bean.DDYGameInfo;
import com.beltato.gamecloud.bean.DeviceInfo;
import com.beltato.gamecloud.bean.GameInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ddy.DdyHelper;
import app.ddy.LaunchGameCallback;
import app.media.event.GameQueueEvent;
import app.net.callback.DeviceResultCallback;
import app.net.callback.DeviceStatusCallback;
import app.network.api.ApiHolder;
import app.ui.dialog2.QueueDialog;
import app.util.ToastUtil2;

/**
 * The one game session: takes a queue number, polls the queue until a cloud device is assigned,
 * starts the cloud-phone order (LaunchGameCallback opens DDYMediaActivity), and while playing
 * sends heartbeats whose answers reach DDYMediaActivity as DeviceEvents.
 */
public class AppSession {
    /**
     * Delay in milliseconds between an answer that names no device and the next progress request.
     */
    public static final long QUEUE_POLL_INTERVAL = 2000;
    /**
     * Heartbeat period in milliseconds, slept by SessionTimer between sends.
     */
    public static final long HEARTBEAT_INTERVAL = 30 * 1000;

    /**
     * Created lazily by getInstance, so reading this field directly before the first call gives
     * null.
     */
    public static AppSession instance;

    /**
     * Used for toasts and, when it is a FragmentActivity, to host the queue dialog; each startGame
     * replaces it.
     */
    public Context context;
    //最近一次启动的游戏, 会话结束后仍保留
    public GameInfo gameInfo;
    //排队号ID: null 为没有会话, "" 为正在取号
    public String takeId;
    public String deviceId;
    /**
     * Set to the same device id as deviceId on assignment; clear resets it to null.
     */
    public String orderId;
    //分配到的云设备, 排队中为 null
    public DeviceStatusEvent deviceStatus;
    /**
     * Sent with every progress request and heartbeat, and stays "" until setUnixStamp is called.
     */
    public String unixStamp = "";
    /**
     * A value of 1 marks the first heartbeat after an assignment; refresh sends it and then
     * switches it to 0.
     */
    public int first = 1;
    /**
     * Heartbeat thread of the playing session; clear disables it and drops the reference.
     */
    public SessionTimer timer;
    /**
     * Main-looper handler, so polls and posted heartbeats run on the same thread as
     * onDeviceStatus.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A delayed progress request that checks the state again when it fires, so a poll left over
     * from a session that ended or got a device sends nothing.
     */
    public Runnable queuePoll = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(takeId) && deviceStatus == null) {
                ApiHolder.getApiService().getQueueProgress(takeId, unixStamp, new DeviceStatusCallback());
            }
        }
    };

    public static AppSession getInstance() {
        // Registering once, at creation, is what routes DeviceStatusEvent answers to
        // onDeviceStatus.
        if (instance == null) {
            instance = new AppSession();
            EventBus.getDefault().register(instance);
        }
        return instance;
    }

    /**
     * Leaves any earlier queue or game, shows the queue dialog when asked for and takes a number.
     */
    public void startGame(Context context, GameInfo gameInfo) {
        // Ending the earlier session first lets clear log out or cancel the queue with the earlier
        // gameInfo before it is replaced.
        clear();
        this.context = context;
        this.gameInfo = gameInfo;
        // Empty rather than null marks the phase of taking a number, so clear sends no cancel for
        // it and onDeviceStatus treats the next answer as the first.
        this.takeId = "";
        // The dialog is shown only when a click asked for it, no dialog is already showing, and
        // the context can host a fragment.
        if (QueueDialog.queueRequested && QueueDialog.queueDialog == null && context instanceof FragmentActivity) {
            QueueDialog.queueDialog = new QueueDialog();
            QueueDialog.queueDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "queue");
        }
        ApiHolder.getApiService().getTakeNo("" + gameInfo.getGameid(), new DeviceStatusCallback());
    }

    /**
     * Answers of takeno and progressin: keep polling until the answer names a device, then order it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStatus(DeviceStatusEvent event) {
        // Answers that arrive after clear (takeId null) or after an assignment are ignored,
        // including polls still in flight.
        if (takeId == null || deviceStatus != null) {
            return;
        }
        // A failed request ends the whole session, and the server's message is shown as a toast; a
        // null message shows as the text null.
        if (event.info == null) {
            ToastUtil2.showToast(context, "" + event.message);
            clear();
            return;
        }
        DeviceInfo info = event.info;
        // Example: the takeno answer has takeid 42 and no device. takeId is still "", so
        // queued=true is posted, takeId becomes "42" and a poll is scheduled. Later polls see "42"
        // and skip this step.
        if (TextUtils.isEmpty(takeId) && TextUtils.isEmpty(info.getDeviceid())) {
            postQueued(true); // once, when the number is taken; the polls after it change nothing
        }
        // A zero takeid leaves the current number unchanged.
        if (info.getTakeid() != 0) {
            takeId = "" + info.getTakeid();
        }
        if (TextUtils.isEmpty(info.getDeviceid())) {
            handler.postDelayed(queuePoll, QUEUE_POLL_INTERVAL);
            return;
        }
        // From here on the session is playing, and a set deviceStatus blocks any further answers
        // and polls.
        deviceStatus = event;
        deviceId = info.getDeviceid();
        orderId = info.getDeviceid();
        first = 1;
        postQueued(false);
        closeQueueDialog();
        // This must come after deviceStatus and orderId are set, because getDdyGameInfo reads
        // both.
        DDYGameInfo ddyInfo = getDdyGameInfo();
        // orderId goes through Long.parseLong, so the device id must be a decimal number here.
        DdyHelper helper = new DdyHelper(ddyInfo.getUcid(), Long.parseLong(orderId));
        helper.start(new LaunchGameCallback(helper, new LaunchListener(this), ddyInfo, context));
    }

    /**
     * The game as the cloud-phone order runs it: the session's game on its assigned device.
     */
    public DDYGameInfo getDdyGameInfo() {
        // Needs gameInfo and deviceStatus to be set, as they are once onDeviceStatus has recorded
        // an assignment.
        DDYGameInfo info = new DDYGameInfo();
        info.setInstallType(gameInfo.getInstalltype());
        info.setSpecialUrl(gameInfo.getInstallurl());
        info.setOrderid(orderId);
        info.setPackagename(gameInfo.getGamepack());
        info.setUrl(gameInfo.getYunurl());
        // Start parameter is ucname and token joined by "|".
        info.setStartParam(deviceStatus.info.getUcname() + "|" + deviceStatus.info.getToken());
        // The answer's appkey becomes the ucid, which is also what DdyHelper is built with.
        info.setUcid(deviceStatus.info.getAppkey());
        info.setLoginmethod(gameInfo.getLoginmethod());
        return info;
    }

    /**
     * Sends one heartbeat at once while a device is assigned.
     */
    public void refresh() {
        // With no game or no assigned device there is nothing to keep alive, so heartbeats posted
        // by a stopped timer do nothing.
        if (gameInfo == null || deviceStatus == null) {
            return;
        }
        ApiHolder.getApiService().sendHeartbeat("" + gameInfo.getGameid(), deviceId, unixStamp, first, new DeviceResultCallback());
        // Reset after sending, so only the first heartbeat of an assignment carries 1.
        first = 0;
    }

    /**
     * Leaves the queue or logs out of the game and ends the session; gameInfo and deviceId stay
     * readable for the caller.
     */
    public void clear() {
        // Pending polls and the timer are stopped before the state they check is reset.
        handler.removeCallbacks(queuePoll);
        if (timer != null) {
            timer.enabled = false;
            timer = null;
        }
        // takeId null means no session. "" means no number was given yet, so in that case only
        // postQueued(false) runs and no server call is made.
        if (takeId != null && gameInfo != null) {
            if (deviceStatus != null) {
                ApiHolder.getApiService().logout("" + gameInfo.getGameid(), deviceId, 1);
            } else if (!TextUtils.isEmpty(takeId)) {
                ApiHolder.getApiService().cancelQueue("" + gameInfo.getGameid(), takeId);
            }
            postQueued(false);
        }
        takeId = null;
        orderId = null;
        deviceStatus = null;
        closeQueueDialog();
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setUnixStamp(String unixStamp) {
        this.unixStamp = unixStamp;
    }

    /**
     * Needs a non-null gameInfo; tells bus listeners whether this game's queue is active.
     */
    public void postQueued(boolean queued) {
        GameQueueEvent event = new GameQueueEvent();
        event.gameId = "" + gameInfo.getGameid();
        event.queued = queued;
        EventBus.getDefault().post(event);
    }

    /**
     * Dismissing with state loss allowed lets this run after the host has saved its state, and
     * dropping the static reference lets startGame show a new dialog.
     */
    public void closeQueueDialog() {
        if (QueueDialog.queueDialog != null) {
            QueueDialog.queueDialog.dismissAllowingStateLoss();
            QueueDialog.queueDialog = null;
        }
    }

    /**
     * Sends a heartbeat every HEARTBEAT_INTERVAL while enabled and active (DDYMediaActivity pauses
     * it in onPause); ends once disabled.
     */
    public class SessionTimer extends Thread {
        public boolean enabled = true;
        public boolean active = true;

        @Override
        public void run() {
            // Sleeps on its own thread but posts each heartbeat to the main handler. Once enabled
            // turns false, the loop exits at its next wake-up, up to 30 s later, without sending.
            // active only skips the sends while the loop keeps running.
            while (enabled) {
                try {
                    Thread.sleep(HEARTBEAT_INTERVAL);
                } catch (InterruptedException e) {
                }
                if (enabled && active) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                }
            }
        }
    }

    /**
     * Stages of starting the game on the cloud device.
     */
    public interface SessionCallback {
        /**
         * Implemented by LaunchListener, which ends the session on the two failure callbacks.
         */
        void onInstallStart();

        void onInstallSuccess();

        void onInstallFailed();

        void onAppInfo(AppInfo appInfo);

        void onOrderInfo(DdyOrderInfo orderInfo);

        void onGameStart();

        void onRunAppFailed();
    }
}
