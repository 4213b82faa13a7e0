/*
 * Sends network debug messages to logcat only when the constant SWITCH_NET_LOG is true.
 */
package com.beltato.util.net;

import android.util.Log;

public class NLog {
	public static final boolean SWITCH_NET_LOG = false;
	public static final String TAG = "csl_net";

	public static void d(String msg) {
		if (SWITCH_NET_LOG) {
			Log.d(TAG, msg);
		}
	}
}
