// Stand-in for the Umeng common SDK's set-up: records and logs its settings, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static int deviceType;
    public static boolean processEvent;

    /**
     * pushSecret is ignored, whereas the SDK passes it to its push service.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        UMConfigure.deviceType = deviceType;
        Log.i("UMConfigure", "init " + context.getPackageName() + " deviceType=" + deviceType);
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }
}
