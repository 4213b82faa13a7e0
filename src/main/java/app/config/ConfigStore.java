/*
 * Keeps app settings in the private Game_Config preferences file through one shared static
 * instance; for now it stores a single long under the key update_time.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {
    public static ConfigStore mInstance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public ConfigStore(Context context) {
        prefs = context.getSharedPreferences("Game_Config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static ConfigStore getInstance(Context context) {
        // The context given on the first call builds the instance; later calls return that same
        // instance and ignore their context.
        if (mInstance == null) {
            synchronized (ConfigStore.class) {
                mInstance = new ConfigStore(context);
            }
        }
        return mInstance;
    }

    public long getUpdateTime() {
        long updateTime;
        synchronized ("Game_Config") {
            // Reads 0 until setUpdateTime has saved a value.
            updateTime = this.prefs.getLong("update_time", 0L);
        }
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        synchronized ("Game_Config") {
            this.editor.putLong("update_time", updateTime);
            this.editor.commit();
        }
    }
}
