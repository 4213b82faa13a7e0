package app.net.callback;

import android.content.Context;

import com.google.gson.Gson;
import com.beltato.gamecloud.bean.UserInfo;
import com.beltato.util.CLog;
import com.beltato.util.log.LogUtil;
import com.beltato.util.net.NetUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.config.LoginStore;
import app.log.ErrorLogger;
import app.media.event.ActionEvent;
import app.media.event.IntValue;
import app.media.event.LoginModeEvent;
import app.network.api.ApiHolder;
import app.network.api.DesUtil;
import app.util.ToastUtil2;

public abstract class UserLoginCallback implements NetUtil.HttpCallback {
    public Context context;
    /**
     * Static and shared by all instances. It is set on each successful response and set to null by
     * logout.
     */
    public static UserInfo userInfo;

    public UserLoginCallback(Context context) {
        this.context = context;
    }

    // Auto-login callback that ignores the result
    private static class AutoLoginErrcallback extends UserLoginCallback {
        public AutoLoginErrcallback(Context context) {
            super(context);
        }

        @Override
        public void onLoginSuccess() {}

        @Override
        public void onLogout() {}
    }

    /**
     * The empty hooks mean the stored credentials, userInfo and EventBus events are the only
     * results of this login.
     */
    public static void autoLogin(Context context) {
        loginWithStoredCredentials(context, new AutoLoginErrcallback(context));
    }

    public static void loginWithStoredCredentials(Context context, UserLoginCallback callback) {
        LogUtil.logTask("", "");
        LoginStore loginStore = LoginStore.getInstance(context);
        String token = loginStore.getLoginToken();
        String userId = loginStore.getUserId();
        CLog.d("***;" + userId);
        // With no saved token or id, nothing is requested and the callback is never invoked.
        if (!"".equals(token) && !"".equals(userId)) {
            ApiHolder.getApiService().getUserInfo(userId, token, callback);
        }
    }

    @Override
    public void onHttpResult(int status, String response) {
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                // data is read before code is checked, so a failure response without "data" throws
                // and ends in the catch branch's logout.
                String data = obj.getString("data");
                int code = obj.getInt("code");
                if (code == 1) {
                    String json = DesUtil.decrypt(data);
                    UserInfo info = new Gson().fromJson(json, UserInfo.class);
                    userInfo = info;

                    // The server's token and id replace the stored ones, so the next auto-login
                    // uses the refreshed values.
                    LoginStore.getInstance(context).setLoginToken(info.getToken());
                    LoginStore.getInstance(context).setUserId(info.getUserid());
                    // A first login posts ActionEvent before onLoginSuccess runs.
                    if (info.getFirstlogin() == 1) {
                        CLog.d("");
                        EventBus.getDefault().post(new ActionEvent());
                    }
                    CLog.d("" + info);
                    onLoginSuccess();

                    // LoginModeEvent is posted on both login and logout, so subscribers re-read
                    // the login state each time.
                    EventBus.getDefault().post(new LoginModeEvent());

                    // IntValue reports the child status: 1 when the child query succeeds, 0 when
                    // it fails, and -1 for any user type other than 1.
                    if (info.getUsertype() == 1) {
                        ApiHolder.getApiService().getChildStatus(new ChildLoginCallback() {
                            @Override
                            public void onSuccess(String childId, String deviceId, String appKey) {
                                EventBus.getDefault().post(new IntValue(1));
                            }

                            @Override
                            public void onFailure(String msg) {
                                EventBus.getDefault().post(new IntValue(0));
                            }
                        });
                    } else {
                        EventBus.getDefault().post(new IntValue(-1));
                    }
                } else {
                    ToastUtil2.showToast(context, obj.optString("msg", ""));
                    logout();
                }
            } catch (Exception e) {
                ToastUtil2.showToast(context, "");
                logout();
            }
        } else {
            ErrorLogger.logHttpError("", status);
            // The toast shows only the status number, for example "500".
            ToastUtil2.showToast(context, status + "");
            logout();
        }
    }

    /**
     * Declared final so every subclass clears the cache and stored credentials before the event is
     * posted, and subscribers see the logged-out state before onLogout runs.
     */
    public final void logout() {
        userInfo = null;
        LoginStore.getInstance(context).setUserId("");
        LoginStore.getInstance(context).setLoginToken("");

        EventBus.getDefault().post(new LoginModeEvent());
        onLogout();
    }

    public abstract void onLoginSuccess();

    public abstract void onLogout();
}
