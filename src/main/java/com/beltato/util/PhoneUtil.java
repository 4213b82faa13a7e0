/*
 * Device helpers that give an identifier and a display name for the device.
 */
package com.beltato.util;

import android.content.Context;
import android.os.Build;

import com.beltato.util.log.LogUtil;

public class PhoneUtil {
    /**
     * The device id, or the Wi-Fi MAC (see LogUtil.getIMEI); "" when neither may be read.
     */
    public static String getIMEI(Context context) {
        try {
            // Any exception here, a denied permission for example, gives "" instead of failing the
            // caller.
            return LogUtil.getIMEI(context);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * For example, "Acme X1" from manufacturer "Acme" and model "X1".
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
