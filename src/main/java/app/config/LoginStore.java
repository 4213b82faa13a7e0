package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.beltato.gamecloud.bean.GameInfo;

/**
 * Holds login state in the "GameLoginConfig" preferences file. All access locks on that same
 * interned literal.
 */
public class LoginStore {
    public static LoginStore mInstance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public LoginStore(Context context) {
        prefs = context.getSharedPreferences("GameLoginConfig", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * With no instance yet and a null context, this returns null. Otherwise the first non-null
     * context fixes the instance.
     */
    public static LoginStore getInstance(Context context) {
        if (mInstance == null && context != null) {
            synchronized (LoginStore.class) {
                mInstance = new LoginStore(context);
            }
        }
        return mInstance;
    }

    public void setUserId(String str) {
        synchronized ("GameLoginConfig") {
            this.editor.putString("userid", str);
            this.editor.commit();
        }
    }

    /**
     * With nothing stored, the default "{}" parses to a GameInfo with default field values, not
     * null.
     */
    public GameInfo getRunCacheGame() {
        GameInfo fromJson;
        synchronized ("GameLoginConfig") {
            fromJson = new Gson().fromJson(this.prefs.getString("RunCacheGame", "{}"), GameInfo.class);
        }
        return fromJson;
    }

    public String getUserId() {
        String string;
        synchronized ("GameLoginConfig") {
            // Returns an empty string when no user id has been saved.
            string = this.prefs.getString("userid", "");
        }
        return string;
    }

    /**
     * After this commit, isFirstStart returns false for good, because nothing shown sets the flag
     * back to true.
     */
    public void markFirstStartDone() {
        synchronized ("GameLoginConfig") {
            this.editor.putBoolean("FirstStart", false);
            this.editor.commit();
        }
    }

    public String getLoginToken() {
        String string;
        synchronized ("GameLoginConfig") {
            // Returns an empty string when no token has been saved.
            string = this.prefs.getString("loginToken", "");
        }
        return string;
    }

    public void setLoginToken(String str) {
        synchronized ("GameLoginConfig") {
            this.editor.putString("loginToken", str);
            this.editor.commit();
        }
    }

    public boolean isFirstStart() {
        boolean z;
        synchronized ("GameLoginConfig") {
            // Defaults to true until markFirstStartDone stores false.
            z = this.prefs.getBoolean("FirstStart", true);
        }
        return z;
    }

    public void setRunCacheGame(GameInfo gameInfo) {
        synchronized ("GameLoginConfig") {
            Gson gson = new Gson();
            // Stored as JSON so that getRunCacheGame can rebuild it with Gson.
            this.editor.putString("RunCacheGame", gson.toJson(gameInfo));
            this.editor.commit();
        }
    }
}
