/*
 * Created once per process, either eagerly by init or lazily by getInstance. Both keep the
 * application context, so holding the singleton does not keep an activity alive. preferences and
 * editor point at the same api_prefs file.
 */
package app.network.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * The "api_prefs" preferences: the server base addresses by index (from /api/url) and the
 * "hasauth" flag; and the API_HOST setting of the manifest, read at each request.
 */
public class PrefsHelper {
    public static PrefsHelper instance;
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        // Uses the application context, since this object lives in a static field.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("api_prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Replaces any existing instance unconditionally.
     */
    public static void init(Context context) {
        instance = new PrefsHelper(context);
    }

    public static PrefsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                instance = new PrefsHelper(context);
            }
        }
        return instance;
    }

    /**
     * The manifest meta-data API_HOST, the address of the relative /api/url request.
     */
    public String getApiHost() {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("API_HOST");
        } catch (PackageManager.NameNotFoundException e) {
            // A NameNotFoundException is caught here and turned into the fallback return value, so
            // callers must handle a host with no text.
            return "";
        }
    }
}
