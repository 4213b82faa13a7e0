/*
 * Thin wrapper over SPUtils' default preferences; getInstance lazily creates one shared SpHelper
 * that holds no state of its own, so every caller writes and reads the same store.
 */
package app.base.core.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * Key-value strings kept in the app's default SPUtils preferences.
 */
public class SpHelper {
    public static SpHelper instance;

    public static SpHelper getInstance() {
        if (instance == null) {
            synchronized (SpHelper.class) {
                instance = new SpHelper();
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    /**
     * defValue comes back when key was never put.
     */
    public String getString(String key, String defValue) {
        return SPUtils.getInstance().getString(key, defValue);
    }
}
