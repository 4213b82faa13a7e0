/*
 * Activity that plays a cloud device's video stream and reacts to device events. It adds a
 * floating menu, a draggable button and remaining-time banners over the stream. onCreate takes the
 * order id and UCID from the intent, stores them as JSON in SpHelper, starts a fresh session
 * timer, and registers with EventBus and the network receiver. onResume starts playback from that
 * stored JSON and onPause releases it, so the stream is rebuilt on each resume. Device events
 * either end the session through a dialog or, for code 3, start a one-second CountdownThread.
 * While the network is down, an OfflineWatcher thread shows a toast every 5 seconds and posts an
 * exit dialog after 3 minutes.
 */
package com.beltato.gamecloud.view.game;

import app.base.core.util.SpHelper;
import app.base.core.util.ToastUtils;
import app.network.api.ApiHolder;
import app.net.callback.ResultCallback;
import app.net.callback.UserLoginCallback;
import app.session.AppSession;
import app.session.DeviceEvent;
import app.analytics.StatisticsManager;
import app.ui.dialog2.ConfirmDialog;
import app.ui.dialog2.CountdownDialog;
import app.ui.dialog2.ExitDialog;
import app.ui.dialog2.GameEndDialog;
import app.cloud.client.view.dialog.QqLoginDialog;
import app.ui.dialog2.StudyTimeDialog;
import app.cloud.client.view.dialog.VipDialog;
import app.cloud.client.view.dialog.WarningDialog;
import app.media.listener.DrawerListener;
import app.media.listener.ExitDialogTask;
import app.media.listener.FloatMenuListener;
import app.media.listener.HwyListener;
import app.media.listener.MediaMoveListener;
import app.media.listener.NetworkErrorToast;
import app.media.listener.PlayTimeUpdater;
import app.media.listener.TipUpdater;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.LogUtils;
import com.zalrezo.ddy.media.bean.DdyUserInfo;
import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.media.DdyDeviceMediaContract;
import com.zalrezo.ddysdk.device.media.DdyDeviceMediaHelper;
import com.google.gson.Gson;
import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.GameInfo;
import com.beltato.gamecloud.view.pay.BuyVIPActivity;
import com.beltato.util.CLog;
import com.beltato.util.net.NetReceiver;
import com.beltato.util.view.MoveableView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Many helper objects here, such as the listeners, tip updaters and dialogs' tasks, are
 * constructed with this activity. The static wrappers near the end let anonymous inner classes
 * call back into it.
 */
public class DDYMediaActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout videoContainer;
    public View bottomView;
    public ImageView opButton;
    public LinearLayout opView;
    public TextView changeGameView, exitGameView,pingView;
    public FrameLayout rootLayout;
    public FloatMenu floatMenu;
    public MoveableView moveableView;
    public ImageButton moveButton;
    public LinearLayout opContainer;
    public LinearLayout floatLayout;
    public LinearLayout endTimeLayout;
    public LinearLayout timeTipLayout;
    public TextView endTimeView,timeTipView;

    public String[] labels;

    /**
     * onActivityResult compares against this value. A match sets onResult, which makes the next
     * device event with a terminal code finish the activity without a dialog.
     */
    public int requestCode = 1000;
    /**
     * showMid and showLow let each remaining-time tip window fire once. Showing the 5-minute tip
     * also clears showLow, so the 15-minute tip can no longer appear after it.
     */
    public boolean onResult = false, showingTip = true,showLow = true,showMid=true;


    public VipDialog vipDialog;
    public GameEndDialog timeEndDialog;
    public WarningDialog warningDialog;
    public StudyTimeDialog studyDialog;
    /**
     * A new helper is created on every startMediaPlayback call, and releaseMedia calls uninit on
     * whichever helper is current.
     */
    public DdyDeviceMediaHelper mediaHelper;

    public String ucid;
    /**
     * onCreate overwrites this with the intent extra, which is 0 when absent, and stopPlayback
     * sets it to -1. onResume finishes only when it is 0 and ucid is empty.
     */
    public long orderId = 951038L;
    public String tag = DDYMediaActivity.class.getSimpleName();

    /**
     * On status -1, an OfflineWatcher is started only if none exists. On any other status, an
     * existing thread is told to stop and dropped, and the stream is released and started again;
     * this touches views, so it is posted to the UI thread.
     */
    public NetReceiver netReceiver = new NetReceiver() {
        @Override
        public void onNetChange(int status) {
            if(status==-1){
                if(offlineWatcher == null) {
                    offlineWatcher = new OfflineWatcher();
                    offlineWatcher.start();
                }
            }else{
                if(offlineWatcher!=null){
                    offlineWatcher.running = false;
                    offlineWatcher = null;
                    DDYMediaActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            releaseMediaOf(DDYMediaActivity.this);
                            startPlaybackOf(DDYMediaActivity.this);
                        }
                    });

                }
            }
        }
    };

    /**
     * Null means no watcher is running. netReceiver creates and clears it, and onDestroy clears it
     * too.
     */
    public OfflineWatcher offlineWatcher = null;


    @Override
    public void onPause() {
        super.onPause();
        //关闭播放
        releaseMedia();
        //暂停有效时间监听
        AppSession.SessionTimer timer = AppSession.getInstance().timer;
        // Only an enabled timer is touched; onResume sets the same flag back to true.
        if (timer != null && timer.enabled) {
            timer.active = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open float menu, and only offers the exit dialog when the menu is
        // closed.
        if(floatMenu.pendingShow){
            floatMenu.dismiss();
        }else {
            showExitDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity finishes only when the intent carried neither an order id nor a UCID. After
        // stopPlayback, orderId is -1, so this check does not finish it.
        if (orderId == 0 && TextUtils.isEmpty(ucid)) {
            finish();
            return;
        }
        //正常播放时隐藏虚拟按键，一般情况下隐藏StatusBar即可
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // onPause released the stream, so playback is rebuilt from the stored user info on every
        // resume.
        startMediaPlayback();
        AppSession.SessionTimer timer = AppSession.getInstance().timer;
        if (timer != null && timer.enabled) {
            timer.active = true;
        }
        AppSession.getInstance().refresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown and offline threads stop by flag and exit after their current sleep.
        // EventBus and netReceiver are unregistered here to pair with their registration in
        // onCreate.
        AppSession.getInstance().clear();
        if(countdownThread!=null){
            countdownThread.running = false;
            countdownThread = null;
        }
        if(offlineWatcher!=null){
            offlineWatcher.running = false;
            offlineWatcher = null;
        }
        EventBus.getDefault().unregister(this);
        unregisterReceiver(netReceiver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this runs before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddy_media);
        videoContainer = (LinearLayout) findViewById(R.id.videoContainer);
        bottomView = findViewById(R.id.bottomView);
        pingView = (TextView)findViewById(R.id.tv_ping);
        opButton = (ImageView) findViewById(R.id.ddy_op_btn);
        opView = (LinearLayout) findViewById(R.id.ddy_op_view);
        changeGameView = (TextView) findViewById(R.id.tv_change_game);
        exitGameView = (TextView) findViewById(R.id.tv_exit_game);
        rootLayout = (FrameLayout) findViewById(R.id.fl_root);
        floatMenu = (FloatMenu) findViewById(R.id.fm_menu);
        // moveButton and opContainer look up the same ids as opButton and opView, so each pair
        // refers to one view.
        moveButton = (ImageButton) findViewById(R.id.ddy_op_btn);
        opContainer = (LinearLayout) findViewById(R.id.ddy_op_view);
        changeGameView = (TextView) findViewById(R.id.tv_change_game);
        exitGameView = (TextView) findViewById(R.id.tv_exit_game);
        endTimeLayout = (LinearLayout) findViewById(R.id.ll_endtime);
        endTimeView = (TextView) findViewById(R.id.tv_endtime);
        floatLayout = (LinearLayout) findViewById(R.id.ll_float);
        // The button is wrapped in MoveableView together with floatLayout, and MediaMoveListener
        // receives its move events; resetLocation sets the starting position.
        moveableView = new MoveableView(moveButton, floatLayout);
        moveableView.setMoveableListener(new MediaMoveListener(this));
        moveableView.resetLocation();
        timeTipLayout = (LinearLayout)findViewById(R.id.ll_timetip);
        timeTipView = (TextView)findViewById(R.id.tv_timetip);

        floatMenu.setSwitchListener(new DrawerListener(this));
        floatMenu.setMenuClickListener(new FloatMenuListener(this));
        changeGameView.setOnClickListener(this);
        exitGameView.setOnClickListener(this);
        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTimeLayout.setVisibility(View.GONE);
                // Clearing showingTip records that the user dismissed the end-time banner.
                showingTip = false;
            }
        });

        timeTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeTipLayout.setVisibility(View.GONE);
            }
        });

        // While the menu is open, a touch anywhere on the root closes it and is consumed.
        // Otherwise false lets the touch reach the views below.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(floatMenu.pendingShow){
                    floatMenu.dismiss();
                    return true;
                }
                return false;
            }
        });
        //订单信息，通过intent传递
        orderId = getIntent().getLongExtra("transfer_orderid_key", 0);
        ucid = getIntent().getStringExtra("transfer_ucid_key");
        DdyUserInfo info = new DdyUserInfo();
        info.UCID = ucid;
        info.OrderId = orderId;
        SpHelper.getInstance().putString("save_user_info_string", new Gson().toJson(info));
        // startMediaPlayback reads this key with a "1500" fallback, so after onCreate it gets
        // "1200".
        SpHelper.getInstance().putString("StreamRate", "1200");

        // This pairs with the unregister call in onDestroy, and event() only receives events
        // between the two.
        EventBus.getDefault().register(this);//注册EventBus

        //开启有效时间计时
        AppSession session = AppSession.getInstance();
        // An enabled timer left from an earlier session is disabled and dropped before a new one
        // starts. A disabled one is simply replaced.
        if (session.timer != null && session.timer.enabled) {
            session.timer.enabled = false;
            session.timer = null;
        }
        session.timer = session.new SessionTimer();
        session.timer.start();
        netReceiver.registReceiver(this);
        //QQ登录授权
        int loginMethod = getIntent().getIntExtra("game_login_method",0);
        if(loginMethod==1 || loginMethod==3){
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    QqLoginDialog dialog = new QqLoginDialog();
                    dialog.callback = null;
                    dialog.show(DDYMediaActivity.this.getSupportFragmentManager(), "qq");
                }
            }, 3000);
        }
    }

    /**
     * The loop shows a toast every 5 seconds until the flag is cleared or 3 minutes pass. The exit
     * check after it uses elapsed time, not the flag. For example, when the network returns at 40
     * s, the elapsed time is under 180000 ms, so no dialog appears.
     */
    public class OfflineWatcher extends Thread{
        public volatile boolean running = true;
        public long startTime;
        @Override
        public void run() {
            startTime = System.currentTimeMillis();
            // do-while shows the first toast at once, and an interrupted sleep just continues the
            // loop.
            do {
                DDYMediaActivity.this.runOnUiThread(new NetworkErrorToast(DDYMediaActivity.this));
                try {
                    Thread.sleep(5 * 1000);
                } catch (InterruptedException e) {}
            } while (running && System.currentTimeMillis() - startTime < 3 * 60 * 1000);
            //找到没网太久超时的状态了
            if(System.currentTimeMillis() - startTime >= 3 * 60 * 1000){
                //弹框提示，然后退出
                if(countdownThread!=null)
                    countdownThread.running = false;
                DDYMediaActivity.this.runOnUiThread(new ExitDialogTask(DDYMediaActivity.this));
            }
        }
    }

    /**
     * The icon tracks the new state: icon_show once the bottom view is hidden, and icon_hide once
     * it is visible.
     */
    public void controlShowView(View view) {
        ImageView imageView = (ImageView) view;
        if (bottomView.getVisibility() == View.VISIBLE) {
            bottomView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.icon_show);
        } else {
            bottomView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_hide);
        }
    }

    public void keyEventBack(View view) {
        // The order id comes from the SpHelper JSON, which stopPlayback leaves unchanged, not from
        // the orderId field.
        long orderId = getUserInfo().OrderId;
        mediaHelper.doKeyEvent(orderId, KeyEvent.KEYCODE_BACK);
    }

    public void keyEventHome(View view) {
        long orderId = getUserInfo().OrderId;
        mediaHelper.doKeyEvent(orderId, KeyEvent.KEYCODE_HOME);
    }

    public void keyEventMenu(View view) {
        long orderId = getUserInfo().OrderId;
        // The menu action sends the app-switch (recent apps) key code.
        mediaHelper.doKeyEvent(orderId, KeyEvent.KEYCODE_APP_SWITCH);
    }

    /**
     * EventBus delivers these on the main thread, so views and dialogs can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeviceEvent info) {
        CLog.d("获取到启动游戏事件:" + info);
        if (info != null && info.deviceInfo != null) {
            FloatMenu menu = floatMenu;
            if (menu != null) {
                // One second is taken off before display, and setPlayTime floors to whole minutes.
                // For example, 3661 s gives 3660 s, which is 61 minutes, shown as 1 hour 01
                // minutes.
                menu.setPlayTime(info.deviceInfo.getTotalremaining() - 1);
            }
        }

        // Integer division means 960 s (16 min) hides the banners and stops the countdown, while
        // 959 s (15 min) does not.
        if(info.deviceInfo != null && info.deviceInfo.getTotalremaining() / 60 > 15){
            endTimeLayout.setVisibility(View.GONE);
            timeTipLayout.setVisibility(View.GONE);
            if(countdownThread!=null)
                countdownThread.running = false;
            showingTip = false;
        }

        try {
            // onResult is consumed by the first event after the request returns. Codes -2, 11, 1,
            // 2, 8 and 9 then finish silently instead of showing their dialog.
            if (onResult) {
                onResult = false;
                if (info.code == -2
                        || info.code == 11
                        || info.code == 1
                        || info.code == 2
                        || info.code == 8
                        || info.code == 9) {
                    finish();
                    return;
                }
            }
            switch (info.code) {
                case -2:
                    // stopPlayback(false) logs the device out and releases the stream but leaves
                    // closing to the dialog's buttons.
                    stopPlayback(false);
                    ConfirmDialog.showConfirm(DDYMediaActivity.this, "", "确定", "" + info.message, new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onCancel() {
                            finish();
                        }

                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case 2:
                    // A cached dialog is dismissed and shown again with a fresh callback, so
                    // repeated events do not stack dialogs. The same pattern is used for the end,
                    // warning and study dialogs.
                    if (vipDialog == null) {
                        vipDialog = new VipDialog();
                    } else {
                        vipDialog.dismiss();
                    }
                    vipDialog.callback = new VipDialog.VipCallback() {
                        @Override
                        public void onBuy() {
                            Intent intent = new Intent(DDYMediaActivity.this, BuyVIPActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onClose() {
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    };
                    vipDialog.show(getSupportFragmentManager(), "vip");
                    break;
                case 11:
                    stopPlayback(false);
                    StatisticsManager.getInstance().onEvent(this, "failed_nonmember");
                    showNonMemberDialog(info);
                    break;
                case 9:
                    stopPlayback(false);
                    if (timeEndDialog == null) {
                        timeEndDialog = new GameEndDialog();
                    } else {
                        timeEndDialog.dismiss();
                    }
                    timeEndDialog.info = info;
                    timeEndDialog.callback = new GameEndDialog.GameEndCallback() {
                        @Override
                        public void onDismissed() {
                            DDYMediaActivity.this.finish();
                        }
                    };
                    timeEndDialog.show(getSupportFragmentManager(), "timeend");
                    break;
                case 1:
                    // Code 1 releases the stream and clears the session without the logout call.
                    // The warning callback is empty, so the activity stays open.
                    releaseMedia();
                    AppSession.getInstance().clear();

                    if (warningDialog == null) {
                        warningDialog = new WarningDialog();
                    } else {
                        warningDialog.dismiss();
                    }
                    warningDialog.message = info.message;
                    warningDialog.callback = new WarningDialog.WarningCallback() {
                    };
                    warningDialog.show(getSupportFragmentManager(), "warning");
                    break;
                case 8:
                    stopPlayback(false);
                    if (studyDialog == null) {
                        studyDialog = new StudyTimeDialog();
                    } else {
                        studyDialog.dismiss();
                    }
                    studyDialog.callback = new GameEndDialog.GameEndCallback() {
                        @Override
                        public void onDismissed() {
                            DDYMediaActivity.this.finish();
                        }
                    };
                    studyDialog.show(getSupportFragmentManager(), "study");
                    break;
                case 3:
                    // A new countdown starts only when none is running, from the reported
                    // remaining seconds minus 1.
                    if(countdownThread==null || !countdownThread.running) {
                        countdownThread = new CountdownThread(info.deviceInfo.getRemaining()-1);
                        countdownThread.start();
                    }
                    long remainingSeconds = info.deviceInfo.getRemaining();
                    // The 5-minute tip fires for 241 to 300 s and the 15-minute tip for 841 to 900
                    // s. For example, 290 s shows the tip text and sets showMid, showLow and
                    // showingTip.
                    if(showMid && remainingSeconds>4 * 60 && remainingSeconds<=5 * 60){//接口返回文字tipmsg
                        runOnUiThread(new TipUpdater(this,info.deviceInfo.getTipmsg()));
                        showMid=false;
                        showLow=false;
                        showingTip=true;
                    }else if(showLow && remainingSeconds>14 * 60 && remainingSeconds<=15 * 60){
                        showLow=false;
                        runOnUiThread(new TipUpdater(this,info.deviceInfo.getTipmsg()));
                        showingTip=true;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    public void showNonMemberDialog(DeviceEvent info) {
        // For user type 1, the user gets a 30-second, non-cancelable countdown with a buy button,
        // and every outcome finishes the activity. Other users get the static countdown, where
        // only cancel finishes.
        if (UserLoginCallback.userInfo.getUsertype() == 1) {
            String message = info.message;
            CountdownDialog.CountdownCallback callback = new CountdownDialog.CountdownCallback() {
                @Override
                public void onFinish(boolean isAuto) {
                    DDYMediaActivity.this.finish();
                }

                @Override
                public void onCancel() {
                    DDYMediaActivity.this.finish();
                }

                @Override
                public void onConfirm() {
                    Intent intent = new Intent(DDYMediaActivity.this, BuyVIPActivity.class);
                    DDYMediaActivity.this.startActivity(intent);
                    DDYMediaActivity.this.finish();
                }
            };
            //关闭正在显示的倒计时弹框
            DialogFragment current = CountdownDialog.current;
            if (current != null && current.getDialog() != null && CountdownDialog.current.getDialog().isShowing()) {
                CountdownDialog.current.dismiss();
            }
            CountdownDialog dialog = new CountdownDialog();
            // The new dialog is recorded as current so the next call can dismiss it.
            CountdownDialog.current = dialog;
            dialog.iconRes = R.mipmap.icon_dialog_star;
            dialog.cancelText = "取消";
            dialog.confirmText = "立即购买";
            dialog.messageText = message;
            dialog.setCancelable(false);
            dialog.secondsLeft = 30;
            dialog.isActive = true;
            dialog.callback = callback;
            dialog.show(getSupportFragmentManager(), "countdown");
        } else {
            CountdownDialog.showCountdown(this, R.mipmap.icon_dialog_star, "确定", null, info.message, new CountdownDialog.CountdownCallback() {
                @Override
                public void onCancel() {
                    DDYMediaActivity.this.finish();
                }

                @Override
                public void onConfirm() {
                }

                @Override
                public void onFinish(boolean isAuto) {
                }
            });
        }
    }

    /**
     * Null or a stopped thread lets the next code 3 event start a new countdown.
     */
    public CountdownThread countdownThread = null;



    /****************************************
     * 每秒递减剩余时长并刷新显示
     ****************************************/
    public class CountdownThread extends Thread {
        /**
         * The count is decremented before each display. For example, a thread built with 59 shows
         * 58 first and reaches 0 after 59 seconds.
         */
        public long remainingSeconds = 0;
        public volatile boolean running = true;
        public CountdownThread(long remaining) {
            this.remainingSeconds = remaining;
        }

        @Override
        public void run() {
            while (running && this.remainingSeconds > 0) {
                if (!running) return;
                this.remainingSeconds -= 1;
                showRemainingTime(DDYMediaActivity.this, this.remainingSeconds);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            // The session is refreshed only when the count ran out. A thread stopped by clearing
            // running exits with seconds left and skips the refresh.
            if (this.remainingSeconds <= 0) {
                //游戏时间用完
                AppSession.getInstance().refresh();
            }
        }
    }

    /**
     * Removing the container's views after uninit clears the stream views from the layout before a
     * later restart adds new ones.
     */
    public final void releaseMedia() {
        CLog.d("ddy", "调用uninit");
        mediaHelper.uninit();
        videoContainer.removeAllViews();
    }

    public void showExitDialog() {
        ExitDialog dialog = new ExitDialog();
        dialog.callback = new ExitDialog.ExitCallback() {
            @Override
            public void onExitGame() {
                // Choosing exit logs out, releases the stream and then finishes; keep playing does
                // nothing.
                stopPlayback(true);
            }

            @Override
            public void onKeepPlaying() {
            }
        };
        dialog.show(getSupportFragmentManager(), "exit");
    }


    public final void startMediaPlayback() {
        CLog.d("ddy", "初始化视频流");
        mediaHelper = new DdyDeviceMediaHelper(this);
        DdyUserInfo userInfo = getUserInfo();
        CLog.d("initHwyManager:"+userInfo.UCID+":"+userInfo.OrderId);
        // Init failure only shows a toast, and the code still goes on to set the rate and call
        // playMedia.
        boolean isSuccess = mediaHelper.init(userInfo,new HwyListener(this),videoContainer,false);
        if(!isSuccess){
            ToastUtils.show("初始化失败，详见logcat");
        }
        long orderId = getUserInfo().OrderId;
        String rate = SpHelper.getInstance().getString("StreamRate", "1500");
        String ucid = getUserInfo().UCID;
        // The stored rate is passed first, with a fixed "1000" as the second rate argument.
        mediaHelper.setPullStreamRate(rate,"1000");
        // Playback failures are logged and shown as a toast with the message and error code;
        // success does nothing.
        mediaHelper.playMedia(orderId, ucid, "", new DdyDeviceMediaContract.Callback() {
            @Override
            public void failuer(DdyDeviceErrorConstants code, String message) {
                LogUtils.e("playMedia", code + "," + message);
                ToastUtils.show(message + code);
            }

            @Override
            public void success(Object o) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            onResult = true;
        }
    }

    @Override
    public void onClick(View v) {
        // The three checks are independent ifs, but each compares against a different view, so one
        // click matches at most one.
        if (v.getId() == opButton.getId()) {
            if (opView.getVisibility() == View.GONE) {
                opView.setVisibility(View.VISIBLE);
            } else {
                opView.setVisibility(View.GONE);
            }

        }
        if (v.getId() == changeGameView.getId()) {
            // Switching games clears the session and finishes without stopPlayback, so no logout
            // call is made here.
            AppSession.getInstance().clear();
            finish();
            //切换游戏统计
            MobclickAgent.onEvent(this,"click_gamechange");
        }
        if (v.getId() == exitGameView.getId()) {
            showExitDialog();
            //退出游戏统计
            MobclickAgent.onEvent(this,"click_gamelogout");
        }
    }

    /**
     * Each call parses a new DdyUserInfo from the JSON stored in onCreate. It returns null with a
     * toast when nothing is stored.
     */
    public DdyUserInfo getUserInfo() {
        SpHelper spHelper = SpHelper.getInstance();
        String userInfo = spHelper.getString("save_user_info_string", "");
        if (TextUtils.isEmpty(userInfo)) {
            ToastUtils.show("设备订单信息异常");
            return null;
        }

        DdyUserInfo info = new Gson().fromJson(userInfo, DdyUserInfo.class);
        return info;
    }

   /**
    * CountdownThread calls this from its background thread, so the display update is posted to the
    * UI thread.
    */
   public static void showRemainingTime(DDYMediaActivity activity, long seconds) {
       activity.runOnUiThread(new PlayTimeUpdater(activity,seconds));
    }

    public static void startPlaybackOf(DDYMediaActivity activity) {
        activity.startMediaPlayback();
    }

    public static void releaseMediaOf(DDYMediaActivity activity) {
        activity.releaseMedia();
    }

    public static void stopPlaybackOf(DDYMediaActivity activity, boolean finish) {
        activity.stopPlayback(finish);
    }


    /****************************************
     *停止游戏-释放流
     ****************************************/
    public final void stopPlayback(final boolean finish) {
        // Setting orderId to -1 rather than 0 keeps onResume's missing-order check from finishing
        // the activity.
        orderId = -1;
        ucid = "";
        AppSession.getInstance().clear();
        AppSession session = AppSession.getInstance();
        // Both outcomes release the stream, so a failed logout still frees playback, and both
        // close the activity when finish is true.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                releaseMediaOf(DDYMediaActivity.this);
                if (finish)
                    finish();
            }

            @Override
            public void onSuccess() {
                releaseMediaOf(DDYMediaActivity.this);
                if (finish)
                    finish();
            }
        };
        GameInfo gameInfo = session.getGameInfo();
        // The logout request and its release run only when a logged-in user exists. It sends the
        // game id, the session's device id and a fixed 1.
        if (UserLoginCallback.userInfo != null) {
            ApiHolder.getApiService().logoutWithCallback("" + gameInfo.getGameid(), session.deviceId, 1, callback);
        }
    }





}
