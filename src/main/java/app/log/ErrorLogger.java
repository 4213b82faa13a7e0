/*
 * Logs at error level under the tag http: the message followed by " status=" and the code, for
 * example "timeout status=504".
 */
package app.log;

import com.beltato.util.CLog;

/**
 * Builds log texts and logs failed HTTP requests.
 */
public class ErrorLogger {
    public static final String TAG = "http";

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void logHttpError(String msg, int status) {
        CLog.e(TAG, newBuilder(msg).append(" status=").append(status).toString());
    }
}
