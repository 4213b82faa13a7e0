/*
 * A login screen that swaps three fragments in fl_login and runs QQ and WeChat logins in response
 * to EventBus events. onCreate shows the login fragment, creates the WeChat and QQ SDK handles,
 * and then registers for events; onDestroy unregisters. A LoginTypeEvent of 0 starts QQ login,
 * whose result comes back through onActivityResult to qqListener. A type of 1 sends a WeChat auth
 * request. A WXLoginEvent fetches the WeChat profile, then calls the app's login with type 3 and
 * opens MainActivity on success. Back navigation returns to the login fragment from the other two
 * fragments and closes the activity from the login fragment.
 */
package com.beltato.gamecloud.view.login;

import app.network.api.ApiHolder;
import app.net.callback.UserLoginCallback;
import app.login.ChildLoginFragment;
import app.login.LoginActivityListener;
import app.login.LoginBackListener;
import app.login.LoginFragment;
import app.login.LoginTypeEvent;
import app.login.LoginWayFragment;
import app.util.ToastUtil2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.WXLoginEvent;
import com.beltato.gamecloud.view.MainActivity;
import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    public ImageButton backButton;
    public TextView titleView;

    public LoginFragment loginFragment;
    public ChildLoginFragment registerFragment;
    public LoginWayFragment accountFragment;
    public Fragment currentFragment;
    public Tencent tencent;
    public IWXAPI wxApi;

    /**
     * Built during field initialisation with this activity; it reads tencent only when a login
     * result arrives, after onCreate has set it.
     */
    public IUiListener qqListener = new QqLoginListener(this);

    /**
     * A null event or a type of -1 is treated as failure; anything else starts the profile fetch
     * and then the app login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXLoginEvent event) {
        if (event == null || event.getType() == -1) {
            ToastUtil2.showToast(this,"登录错误");
            ToastUtil2.hideLoading();
        } else {
            ApiHolder.getWeChatApi().getUserInfo(event.getAccessToken(),event.getOpenid(),new NetUtil.HttpCallback() {
                @Override
                public void onHttpResult(int httpCode, String result) {
                    CLog.d("微信获取个人信息:"+result);
                    try {
                        JSONObject resp = new JSONObject(result);
                        // getString throws when nickname or headimgurl is missing, which leads to
                        // the error toast, while optString turns a missing unionid into an empty
                        // string.
                        String nickname = resp.getString("nickname");
                        String headImg = resp.getString("headimgurl");
                        String unionId = resp.optString("unionid");
                        // The WeChat path passes login type 3; the QQ path in QqUserInfoListener
                        // passes 2.
                        ApiHolder.getApiService().login(3,event.getOpenid() , event.getAccessToken(), nickname, "" + headImg, unionId, "", "", new UserLoginCallback(LoginActivity.this){
                            @Override
                            public void onLoginSuccess() {
                                ToastUtil2.hideLoading();
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                LoginActivity.this.startActivity(intent);
                                // Finishing after starting MainActivity removes the login screen
                                // from the back stack.
                                LoginActivity.this.finish();
                            }

                            @Override
                            public void onLogout() {
                                LoginActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil2.showToast(LoginActivity.this,"登录错误");
                                        ToastUtil2.hideLoading();
                                    }
                                });
                            }
                        });
                    } catch (JSONException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil2.showToast(LoginActivity.this,"登录错误");
                                ToastUtil2.hideLoading();
                            }
                        });
                    }
                }
            });
            CLog.d("登录界面开始登录:" + event);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogin(LoginTypeEvent loginEvent) {
        int type = loginEvent.type;
        // Types other than 0 and 1 are ignored. For QQ, the loading indicator stays up until
        // qqListener reports an error or cancel.
        if (type == 0) {
            CLog.d("开始QQ登录");
            ToastUtil2.showLoading(this);
            tencent.login(this, "all", qqListener, true);
        } else if (type == 1) {
            // Without WeChat installed no request is sent, and the loading indicator is cleared.
            if (wxApi.isWXAppInstalled()) {
                ToastUtil2.showLoading(this);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
            } else {
                ToastUtil2.showToast(this, "您还未安装微信");
                ToastUtil2.hideLoading();
            }
            CLog.d("调用微信登录");
        }
    }

    /**
     * Does nothing when currentFragment matches none of the three fragments.
     */
    public void handleBack() {
        if (currentFragment == loginFragment) {
            finish();
        } else if (currentFragment == accountFragment) {
            showFragment(loginFragment);
        } else if (currentFragment == registerFragment) {
            showFragment(loginFragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CLog.d("activity result:" + data);
        // QQ登录相关的请求码
        if (requestCode == 11101 || requestCode == 10102) {
            // Routes the QQ SDK's result to qqListener; other request codes go only to super.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is never called, so only the login fragment closes the
        // activity.
        handleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageButton) findViewById(R.id.btn_back);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_login);
        loginFragment = new LoginFragment();
        registerFragment = new ChildLoginFragment();
        accountFragment = new LoginWayFragment();
        titleView.setText("用户登录");
        showFragment(loginFragment);
        backButton.setOnClickListener(new LoginBackListener(this));

        // The listener gets the activity, so the login fragment can call back into it.
        loginFragment.listener = new LoginActivityListener(this);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        // Registration comes last, after tencent and wxApi are assigned, so the event handlers
        // never see those fields unset.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it EventBus would keep delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager
                .beginTransaction();
        // The transaction is not added to the back stack, so back navigation relies on handleBack
        // and currentFragment.
        fragmentTransaction.replace(R.id.fl_login, fragment);
        fragmentTransaction.commit();
        // Updated at once even though commit applies later, so handleBack sees the new fragment
        // immediately.
        currentFragment = fragment;
    }

    /**
     * An inner class, so each instance needs an enclosing LoginActivity. onComplete rejects null
     * and empty JSON responses, then hands the rest to the onLoginResult hook, which does nothing
     * here.
     */
    public class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (response == null) {
                ToastUtil2.showToast(LoginActivity.this,"返回为空:登录失败");
                return;
            }
            // The response must be a JSONObject, or this cast throws.
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse != null && jsonResponse.length() == 0) {
                ToastUtil2.showToast(LoginActivity.this,"返回为空: 登录失败");
                return;
            }
            onLoginResult(jsonResponse);
        }

        public void onLoginResult(JSONObject jsonResponse) {
        }

        @Override
        public void onError(UiError error) {
            ToastUtil2.showToast(LoginActivity.this,"登录失败");
            ToastUtil2.hideLoading();
        }

        @Override
        public void onCancel() {
            // Cancelling only clears the loading indicator, with no toast.
            ToastUtil2.hideLoading();
        }
    }
}
