/*
 * Static logging helpers that add the default tag for one-argument debug lines and send everything
 * to one shared CLogAdapter.
 */
package com.beltato.util;

import com.beltato.util.log.csl.CLogAdapter;

/**
 * Debug and error lines to logcat under the csl log head, through CLogAdapter.
 */
public class CLog {
    /**
     * Used by d(String), and added after the LogConstants head by the adapter.
     */
    public static final String TAG = "CLog";
    public static final CLogAdapter ADAPTER = new CLogAdapter();

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        ADAPTER.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        ADAPTER.e(tag, msg);
    }
}
