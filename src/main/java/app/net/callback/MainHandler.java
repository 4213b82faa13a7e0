/*
 * post is static and does not use activity; it just passes the callback on to
 * UpdateCheckCallback.checkUpdate.
 */
package app.net.callback;

import com.beltato.gamecloud.view.MainActivity;

/**
 * 主界面的网络处理：持有主界面，执行版本检查。
 */
public class MainHandler {
    public final MainActivity activity;

    public MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    public static void post(UpdateCheckCallback callback) {
        UpdateCheckCallback.checkUpdate(callback);
    }
}
