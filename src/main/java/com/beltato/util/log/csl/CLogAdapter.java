/*
 * Writes log lines to Android logcat, with LogConstants.LOG_HEAD before each tag. Debug and task
 * lines follow their LogConstants switches. Crash and error lines are always written.
 */
package com.beltato.util.log.csl;

import android.util.Log;

import com.beltato.util.log.callback.LogCallback;

/**
 * 输出log到logcat, following the LogConstants switches.
 */
public class CLogAdapter implements LogCallback {

    @Override
    public void d(String tag, String msg) {
        if (LogConstants.SWITCH_ANDROID) {
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null to Log.
            Log.d(LogConstants.LOG_HEAD + tag, "" + msg);
        }
    }

    @Override
    public void crash(String tag, String msg) {
        Log.e(LogConstants.LOG_HEAD + tag, "" + msg);
    }

    @Override
    public void e(String simllerrorMsg, String errorStack) {
        // The short message becomes part of the tag and the stack becomes the message.
        Log.e(LogConstants.LOG_HEAD + simllerrorMsg, "" + errorStack);
    }

    @Override
    public void s(String taskName, String result, String debugData) {
        if (LogConstants.SWITCH_TASK_ANDROID) {
            // Task lines give the result and the debug data on separate lines.
            Log.i(LogConstants.LOG_HEAD + taskName, result + "\n" + debugData);
        }
    }
}
