/*
 * Keeps one lazily created instance whose onEvent forwards a named event to the Umeng analytics
 * agent for the given context.
 */
package app.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class StatisticsManager {
    public static StatisticsManager instance;

    public static StatisticsManager getInstance() {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                instance = new StatisticsManager();
            }
        }
        return instance;
    }

    public void onEvent(Context context, String event) {
        // Concatenating with an empty string sends "null" for a null event name.
        MobclickAgent.onEvent(context, event + "");
    }
}
