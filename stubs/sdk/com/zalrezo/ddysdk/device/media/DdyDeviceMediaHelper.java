// Stand-in for the cloud-phone SDK's media helper (the video stream of a cloud device). playMedia
// puts a plain view showing the order's device screen (see DdyDeviceCommandHelper) in the
// container and reports the ping, measured from the play call to the first frame, to the listener.
package com.zalrezo.ddysdk.device.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrezo.ddy.base.utils.LogUtils;
import com.zalrezo.ddy.media.bean.DdyUserInfo;
import com.zalrezo.ddy.media.media.listener.IHwySDKListener;
import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandHelper;

public class DdyDeviceMediaHelper {
    private final Context context;
    private DdyUserInfo userInfo;
    private IHwySDKListener listener;
    private ViewGroup container;
    private ImageView screenView;
    public String pullStreamRate;

    public DdyDeviceMediaHelper(Context context) {
        this.context = context;
    }

    public boolean init(DdyUserInfo userInfo, IHwySDKListener listener, ViewGroup container, boolean landscape) {
        if (userInfo == null || listener == null || container == null || TextUtils.isEmpty(userInfo.UCID)) {
            LogUtils.e("sdk-media", "init: userInfo, listener, container and UCID are required");
            return false;
        }
        this.userInfo = userInfo;
        this.listener = listener;
        this.container = container;
        return true;
    }

    public void setPullStreamRate(String rate, String minRate) {
        this.pullStreamRate = rate;
    }

    public void playMedia(long orderId, String ucid, String extra, DdyDeviceMediaContract.Callback callback) {
        if (container == null || userInfo.OrderId != orderId || !TextUtils.equals(userInfo.UCID, ucid)) {
            callback.failuer(DdyDeviceErrorConstants.DDE_MEDIA_NOT_INIT, "未初始化此订单的视频流");
            return;
        }
        final long start = SystemClock.uptimeMillis();
        screenView = new ImageView(context);
        screenView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        screenView.setImageBitmap(DdyDeviceCommandHelper.getInstance().device(orderId).screen());
        container.addView(screenView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.upPing(String.valueOf(SystemClock.uptimeMillis() - start));
                }
            }
        });
        callback.success(orderId);
    }

    /** HOME (3) brings the device to its home screen; the view then shows the new screen. */
    public void doKeyEvent(long orderId, int keyCode) {
        DdyDeviceCommandHelper.Device device = DdyDeviceCommandHelper.getInstance().device(orderId);
        if (keyCode == 3) {
            device.foreground = null;
        }
        if (screenView != null) {
            screenView.setImageBitmap(device.screen());
        }
    }

    public void uninit() {
        if (container != null && screenView != null) {
            container.removeView(screenView);
        }
        screenView = null;
        container = null;
        listener = null;
    }
}
