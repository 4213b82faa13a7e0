/*
 * Runnable that shows a network-error toast on the media activity and ignores any exception thrown
 * while showing it.
 */
package app.media.listener;

import app.util.ToastUtil2;

import com.beltato.gamecloud.view.game.DDYMediaActivity;

public class NetworkErrorToast implements Runnable {


    public final DDYMediaActivity activity;

    public NetworkErrorToast(DDYMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ToastUtil2.showToast(activity, "网络异常, 请请确认当前可用网络");
        } catch (Exception ignored) {
        }
    }
}
