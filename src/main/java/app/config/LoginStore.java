/*
 * Persists login state in the private GameLoginConfig preferences: user ID, login token, a
 * first-start flag and the last-run game as Gson JSON. One static instance is shared, and every
 * read or write locks on the same string literal, so each put and its commit run without
 * interleaving with other accessors of this class.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.beltato.gamecloud.bean.GameInfo;

public class LoginStore {
    public static LoginStore mInstance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public LoginStore(Context context) {
        prefs = context.getSharedPreferences("GameLoginConfig", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static LoginStore getInstance(Context context) {
        // A null context returns the current instance, which is null if none has been built yet,
        // so callers must check the result.
        if (mInstance == null && context != null) {
            synchronized (LoginStore.class) {
                mInstance = new LoginStore(context);
            }
        }
        return mInstance;
    }

    public void setUserId(String userId) {
        synchronized ("GameLoginConfig") {
            this.editor.putString("userid", userId);
            this.editor.commit();
        }
    }

    public GameInfo getRunCacheGame() {
        GameInfo game;
        synchronized ("GameLoginConfig") {
            // When nothing is cached, the default "{}" parses to a GameInfo with no fields set,
            // not to null.
            game = new Gson().fromJson(this.prefs.getString("RunCacheGame", "{}"), GameInfo.class);
        }
        return game;
    }

    public String getUserId() {
        String userId;
        synchronized ("GameLoginConfig") {
            userId = this.prefs.getString("userid", "");
        }
        return userId;
    }

    public void markFirstStartDone() {
        synchronized ("GameLoginConfig") {
            this.editor.putBoolean("FirstStart", false);
            this.editor.commit();
        }
    }

    public String getLoginToken() {
        String token;
        synchronized ("GameLoginConfig") {
            token = this.prefs.getString("loginToken", "");
        }
        return token;
    }

    public void setLoginToken(String token) {
        synchronized ("GameLoginConfig") {
            this.editor.putString("loginToken", token);
            this.editor.commit();
        }
    }

    public boolean isFirstStart() {
        boolean firstStart;
        synchronized ("GameLoginConfig") {
            // Defaults to true, so a new install counts as a first start until markFirstStartDone
            // writes false.
            firstStart = this.prefs.getBoolean("FirstStart", true);
        }
        return firstStart;
    }

    public void setRunCacheGame(GameInfo gameInfo) {
        synchronized ("GameLoginConfig") {
            Gson gson = new Gson();
            this.editor.putString("RunCacheGame", gson.toJson(gameInfo));
            this.editor.commit();
        }
    }
}
