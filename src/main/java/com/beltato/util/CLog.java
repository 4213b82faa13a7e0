package com.beltato.util;

import android.util.Log;

import com.beltato.util.log.csl.LogConstants;

/**
 * Debug and error lines to logcat under the csl log head.
 */
public class CLog {
    public static final String TAG = "CLog";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (LogConstants.SWITCH_ANDROID) {
            Log.d(LogConstants.LOG_HEAD + tag, "" + msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(LogConstants.LOG_HEAD + tag, "" + msg);
    }
}
