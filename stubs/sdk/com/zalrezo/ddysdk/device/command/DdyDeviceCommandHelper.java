// Stand-in for the cloud-phone SDK's device command helper (the SDK and its devices cannot be
// had). Each order's cloud device lives in memory, made on first use: the apps installed on it and
// the app in front. Install states are "6" (not installed) and "7" (installed); runApp of an app
// that is not installed fails; a screen capture is a PNG of the device screen drawn at call time.
package com.zalrezo.ddysdk.device.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.bean.AppInfo;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DdyDeviceCommandHelper {
    private static DdyDeviceCommandHelper instance;
    private final Map<Long, Device> devices = new HashMap<>();

    public static synchronized DdyDeviceCommandHelper getInstance() {
        if (instance == null) {
            instance = new DdyDeviceCommandHelper();
        }
        return instance;
    }

    /** One cloud device: its installed apps by package, the app in front (null: home screen). */
    public static class Device {
        public final long orderId;
        public final Map<String, AppInfo> apps = new HashMap<>();
        public String foreground;

        Device(long orderId) {
            this.orderId = orderId;
        }

        /** The screen as it is now: the front app's colour, its name and the time. */
        public Bitmap screen() {
            Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(foreground == null ? Color.DKGRAY : (0xFF000000 | foreground.hashCode()));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(24);
            canvas.drawText(foreground == null ? "桌面" : foreground, 20, 300, paint);
            canvas.drawText(new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date()), 20, 340, paint);
            return bitmap;
        }
    }

    /** The device of an order, also used by DdyDeviceMediaHelper to show its screen. */
    public synchronized Device device(long orderId) {
        Device device = devices.get(orderId);
        if (device == null) {
            device = new Device(orderId);
            devices.put(orderId, device);
        }
        return device;
    }

    public void installApp(DdyOrderInfo orderInfo, String url, String packageName, boolean run, DdyDeviceCommandContract.Callback<Integer> callback) {
        if (TextUtils.isEmpty(url)) {
            callback.failuer(DdyDeviceErrorConstants.DDE_PARAM_ERROR, "安装地址为空");
            return;
        }
        installAppTar(orderInfo, url, packageName, run, callback);
    }

    /** Installs from url, or from the device's own package store when url is null; run starts it. */
    public void installAppTar(DdyOrderInfo orderInfo, String url, String packageName, boolean run, DdyDeviceCommandContract.Callback<Integer> callback) {
        if (orderInfo == null || TextUtils.isEmpty(packageName)) {
            callback.failuer(DdyDeviceErrorConstants.DDE_PARAM_ERROR, "订单或包名为空");
            return;
        }
        Device device = device(orderInfo.OrderId);
        AppInfo info = new AppInfo();
        info.packageName = packageName;
        info.installed = true;
        info.url = url;
        device.apps.put(packageName, info);
        if (run) {
            device.foreground = packageName;
        }
        callback.success(device.apps.size());
    }

    /** Answers "7" when the package is installed on the order's device, else "6". */
    public void getInstallState(DdyOrderInfo orderInfo, String packageName, DdyDeviceCommandContract.Callback<String> callback) {
        if (orderInfo == null) {
            callback.failuer(DdyDeviceErrorConstants.DDE_PARAM_ERROR, "订单为空");
            return;
        }
        callback.success(device(orderInfo.OrderId).apps.containsKey(packageName) ? "7" : "6");
    }

    /** Answers the package's info on the device; installed is false when it is not there. */
    public void getAppInfo(DdyOrderInfo orderInfo, String packageName, DdyDeviceCommandContract.Callback<AppInfo> callback) {
        if (orderInfo == null) {
            callback.failuer(DdyDeviceErrorConstants.DDE_PARAM_ERROR, "订单为空");
            return;
        }
        AppInfo info = device(orderInfo.OrderId).apps.get(packageName);
        if (info == null) {
            info = new AppInfo();
            info.packageName = packageName;
        }
        callback.success(info);
    }

    public void runApp(DdyOrderInfo orderInfo, String packageName, String activityName, String startParam, DdyDeviceCommandContract.Callback<Integer> callback) {
        if (orderInfo == null) {
            callback.failuer(DdyDeviceErrorConstants.DDE_PARAM_ERROR, "订单为空");
            return;
        }
        Device device = device(orderInfo.OrderId);
        if (!device.apps.containsKey(packageName)) {
            callback.failuer(DdyDeviceErrorConstants.DDE_APP_NOT_INSTALLED, packageName + " 未安装");
            return;
        }
        device.foreground = packageName;
        callback.success(device.apps.size());
    }

    /** Hands the view a PNG of the order's device screen. */
    public void screenCap(DdyOrderInfo orderInfo, DdyDeviceCommandContract.ScreenCap.IView view) {
        if (orderInfo == null) {
            view.updateScreenCapFailure(0, DdyDeviceErrorConstants.DDE_PARAM_ERROR, "订单为空");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        device(orderInfo.OrderId).screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        view.updateScreenCap(orderInfo.OrderId, out.toByteArray());
    }
}
