/*
 * Fetches update information and hands it to a subclass's onUpdate. checkUpdate reuses the static
 * cached UpdateInfo while the fetch time stored in ConfigStore is under a day old; otherwise it
 * asks the API service, with this callback as the receiver. onHttpResult fills that cache from a
 * 200 reply whose "code" is 1, calls onUpdate, and then records the fetch time.
 */
package app.net.callback;

import android.content.Context;

import app.config.ConfigStore;
import app.log.ErrorLogger;
import app.network.api.ApiHolder;
import app.network.api.DesUtil;
import com.google.gson.Gson;
import com.beltato.gamecloud.bean.UpdateInfo;
import com.beltato.util.net.NetUtil;

import org.json.JSONObject;

/**
 * 检查更新回调
 */
public abstract class UpdateCheckCallback implements NetUtil.HttpCallback {

    /**
     * The cache is static, so one successful fetch serves checkUpdate calls on every instance
     * within the day.
     */
    public static UpdateInfo updateInfo;

    public Context context;

    public UpdateCheckCallback(Context context) {
        this.context = context;
    }

    public static void checkUpdate(UpdateCheckCallback callback) {
        // 86400000 ms is 24 hours. For example, a fetch time stored 23 hours ago reuses the cache,
        // while one stored 25 hours ago triggers a new request.
        if (updateInfo != null && System.currentTimeMillis() - ConfigStore.getInstance(callback.context).getUpdateTime() < 86400000L) {
            callback.onUpdate(updateInfo);
        } else {
            ApiHolder.getApiService().getUpdate(callback);
        }
    }

    public abstract void onUpdate(UpdateInfo data);

    /**
     * Compares dotted versions part by part as numbers, so 1.2.10 is newer than 1.2.5. A missing
     * part counts as 0.
     */
    public static int compareVersion(String version, String other) {
        String[] a = version.split("\\."), b = other.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // The loop returns at the first part that differs, so "1.3" against "1.2.9" is
            // positive at index 1 without reading a third part. A non-numeric part makes parseInt
            // throw NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    @Override
    public void onHttpResult(int statusCode, String content) {
        if (statusCode == 200) {
            try {
                JSONObject object = new JSONObject(content);
                int code = object.getInt("code");
                if (code != 1) {
                    return;
                }
                String data = object.getString("data");
                String str = DesUtil.decrypt(data);
                Gson gson = new Gson();
                updateInfo = gson.fromJson(str, UpdateInfo.class);
                onUpdate(updateInfo);
                // The time is saved only after onUpdate returns normally. If onUpdate throws, the
                // cache is filled but the stored time is not refreshed.
                ConfigStore.getInstance(context).setUpdateTime(System.currentTimeMillis());
            } catch (Exception e) {
                ErrorLogger.logHttpError("", statusCode);
            }
        } else {
            ErrorLogger.logHttpError("", statusCode);
        }
    }
}
