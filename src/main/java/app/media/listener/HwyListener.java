/*
 * Receives callbacks from the streaming SDK for the media activity. Most of them only log under
 * the activity's tag, toExtendBuy does nothing, a rotation resets the movable view's position, and
 * a ping report updates the float menu on the UI thread.
 */
package app.media.listener;

import android.util.Log;

import com.zalrezo.ddy.media.media.listener.IHwySDKListener;
import com.zalrezo.ddysdk.order.base.bean.ExtendInfo;
import com.beltato.gamecloud.view.game.DDYMediaActivity;

public class HwyListener implements IHwySDKListener {


    public final DDYMediaActivity activity;

    public HwyListener(DDYMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void actionCodeCallback(int actionCode, String value) {
        Log.d(activity.tag, "actionCodeCallback()".concat(" code:" + actionCode).concat(" value:" + value));
    }

    @Override
    public void toExtendBuy(ExtendInfo extendInfo) {

    }

    @Override
    public void autoRotateScreen(int orientation) {
        activity.moveableView.resetLocation();
        Log.d(activity.tag, "autoRotateScreen()".concat(" rotate:" + orientation));
    }

    @Override
    public void upFps(String fps) {
        Log.d(activity.tag, "upFps()".concat(" fps:" + fps));
    }

    @Override
    public void upPing(String pingRtt) {
        Log.d(activity.tag, "upPing()".concat(" pingRtt:" + pingRtt));
        /** 计算ping */
        activity.labels = pingRtt.split("/");
        final int ping = (int) Float.parseFloat(activity.labels[0]);
        /* 画面ping */
        if (activity.pingView != null) {
            try {
                // runOnUiThread moves the setPing call onto the UI thread, and any exception from
                // posting it is ignored.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.floatMenu.setPing(ping);
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }
}
