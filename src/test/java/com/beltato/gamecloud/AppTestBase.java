/*
 * Base for the app's Robolectric tests. Each test gets fresh static state and a live local
 * backend, then drives the app through helpers that pump the main looper until background request
 * threads have answered. await polls a condition while advancing the looper, settle builds on it
 * to wait until no HttpTask thread is left, and loginParent uses the app's own API calls to get a
 * logged-in user. The other helpers read results: started intents, decrypted reply payloads and
 * on-screen texts.
 */
package com.beltato.gamecloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.config.ConfigStore;
import app.config.LoginStore;
import app.net.callback.UserLoginCallback;
import app.network.api.ApiHolder;
import app.network.api.DesUtil;
import app.network.api.PrefsHelper;
import app.session.AppSession;
import app.ui.dialog2.QueueDialog;
import app.util.ToastUtil2;
import backend.BackendServer;
import com.beltato.gamecloud.bean.UserInfo;

/**
 * Starts the backend stand-in on a free loopback port for each test, points the app's API_HOST setting at it and
 * clears the app's singletons, which outlive a test in Robolectric's shared class loader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected Application app;
    protected String host;

    @Before
    public void startServer() throws Exception {
        // EventBus keeps its default instance in a private static field; setting it to null makes
        // the next getDefault build a new bus, so subscribers left by an earlier test's activities
        // get none of this test's events.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        UserLoginCallback.userInfo = null;
        LoginStore.mInstance = null;
        ConfigStore.mInstance = null;
        AppSession.instance = null;
        ToastUtil2.loadingDialog = null;
        QueueDialog.queueDialog = null;
        QueueDialog.queueRequested = false;
        ApiHolder.instance = null;
        app = RuntimeEnvironment.getApplication();
        // start is given 0 and returns the bound port, which becomes the base URL every request
        // and later assertion uses.
        host = "http://127.0.0.1:" + BackendServer.start(0);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("API_HOST", host);
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    /** Runs the main looper until the condition holds: replies arrive from the app's request threads. */
    public static void await(BooleanSupplier condition) {
        // At most 1000 rounds; each advances the looper clock by 10 ms and sleeps 10 ms of real
        // time, so the condition gets at least 10 s of real waiting before the test fails.
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            // Fake time runs the app's delayed main-thread work, while the real sleep lets request
            // threads, which run on real time, finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** Runs the main looper until no request of the app is in flight and every reply is handled. */
    public static void settle() {
        // An array so the lambda can update the count of consecutive polls that saw no request
        // thread.
        int[] quiet = {0};
        do {
            quiet[0] = 0;
            // The count resets to 0 whenever a request is seen, so the wait ends only after five
            // polls in a row with none in flight.
            await(() -> (quiet[0] = requesting() ? 0 : quiet[0] + 1) >= 5);
            // Runs what the last reply queued on the main thread; if that started another request,
            // the loop waits again.
            idle();
        } while (requesting());
    }

    private static boolean requesting() {
        // Finds an in-flight request by scanning every live thread's stack for an HttpTask frame,
        // so no hook into the app's networking is needed.
        return Thread.getAllStackTraces().values().stream().anyMatch(trace -> Arrays.stream(trace)
                .anyMatch(e -> e.getClassName().equals("com.beltato.util.net.HttpTask")));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs a parent in by phone and the SMS code the server issued, through the app's own request and callback. */
    public UserInfo loginParent(String phone) {
        PrefsHelper.getInstance(app).editor.putString("1", host).commit(); // what /api/url gives MainActivity
        ApiHolder.getApiService().getPhoneCode(phone, (status, body) -> { });
        await(() -> BackendServer.smsCodes.get(phone) != null);
        // Login type 1 with only the phone and its code; the empty strings fill the other
        // arguments.
        ApiHolder.getApiService().login(1, "", "", "", "", "", phone, BackendServer.smsCodes.get(phone),
                new UserLoginCallback(app) {
                    @Override
                    public void onLoginSuccess() {
                    }

                    @Override
                    public void onLogout() {
                    }
                });
        // Both overrides are empty, so only the base callback's handling runs, and it is what sets
        // the static userInfo this wait polls.
        await(() -> UserLoginCallback.userInfo != null);
        return UserLoginCallback.userInfo;
    }

    /** The intent the activity started next, checked to open the given screen. */
    public static Intent assertStarted(Activity activity, Class<?> screen) {
        // If nothing was started, started is null and the getComponent call throws instead of the
        // assertion failing.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The payload of a server reply. */
    public static JSONObject data(String body) {
        try {
            // A reply is JSON whose data field is an encrypted JSON string, decrypted here with
            // DesUtil; the raw body goes into the exception message so a failing test shows it.
            return new JSONObject(DesUtil.decrypt(new JSONObject(body).getString("data")));
        } catch (Exception e) {
            throw new RuntimeException(body, e);
        }
    }

    /** The text of every TextView under the view, in layout order. */
    public static String texts(View view) {
        // A hidden subtree adds nothing, so the result holds only what is shown.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Empty TextViews are skipped so they add no blank lines; each text ends with a newline,
        // which the tests' patterns rely on.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Depth-first, in child index order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
