package com.beltato.gamecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;

import javax.crypto.Cipher;

import app.binding.LoginWayBinding;
import app.config.LoginStore;
import app.home.user.UserSettingFragment;
import app.login.ChildLoginFragment;
import app.login.LoginWayFragment;
import app.net.callback.UserLoginCallback;
import app.network.api.ApiHolder;
import app.network.api.DesUtil;
import app.network.api.PrefsHelper;
import app.network.api.SignParamHandler;
import app.network.api.SignSalts;
import app.network.api.WeChatApi;
import backend.BackendServer;
import com.beltato.gamecloud.bean.UserInfo;
import com.beltato.gamecloud.view.MainActivity;
import com.beltato.gamecloud.view.login.LoginActivity;
import com.beltato.gamecloud.view.user.ChildCodeActivity;
import com.beltato.gamecloud.wxapi.WXEntryActivity;
import com.beltato.util.net.NetUtil;
import com.beltato.util.net.model.HttpRequestModel;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

public class LoginTest extends AppTestBase {

    @After
    public void removeQq() {
        // Clears QQ's test authorization, so the first QQ click in a later run fails as
        // qqLogsInThroughItsSdk expects.
        Tencent.setTestAuthorization(null, null, null, null);
    }

    @Test
    public void phoneGetsSmsCodeWithCountdownAndLogsInToMain() {
        // With ISVEST true the account screen shows the phone layout.
        LoginActivity activity = open(R.id.btn_user_login, true);
        LoginWayBinding b = activity.accountFragment.binding;
        assertEquals(View.VISIBLE, b.phoneLoginLayout.getVisibility());
        b.phoneInput.setText("13912345678");
        // endTimeView is the get-code button; after a sent code it shows a seconds countdown and
        // is disabled.
        b.endTimeView.performClick();
        awaitToast("验证码已经发送请查收");
        assertTrue(b.endTimeView.getText().toString().matches("\\d+s"));
        assertFalse(b.endTimeView.isEnabled());
        // 31 s of looper time outlasts the countdown, after which the button shows its retry label
        // and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取", b.endTimeView.getText().toString());
        assertTrue(b.endTimeView.isEnabled());

        b.authCodeInput.setText(BackendServer.smsCodes.get("13912345678"));
        b.submitView.performClick();
        await(activity::isFinishing);
        assertEquals("13912345678", UserLoginCallback.userInfo.getNickname());
        // The token is stored in LoginStore, where a later launch finds it.
        assertEquals(UserLoginCallback.userInfo.getToken(), LoginStore.getInstance(app).getLoginToken());
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void badPhoneEmptyFieldsAndWrongCodeDoNotLogIn() {
        LoginActivity activity = open(R.id.btn_user_login, true);
        LoginWayBinding b = activity.accountFragment.binding;
        // Ten digits are rejected before any request, so the button stays enabled.
        b.phoneInput.setText("1391234567");
        b.endTimeView.performClick();
        assertEquals("手机号输入有误", ShadowToast.getTextOfLatestToast());
        assertTrue(b.endTimeView.isEnabled());

        // The clear button shows while the phone field has text and hides once it is emptied.
        assertEquals(View.VISIBLE, b.clearView.getVisibility());
        b.clearView.performClick();
        assertEquals("", b.phoneInput.getText().toString());
        assertEquals(View.GONE, b.clearView.getVisibility());
        b.authCodeInput.setText("123456");
        b.submitView.performClick();
        // With the phone empty, submit is refused before any request.
        assertEquals("账户验证码不能为空", ShadowToast.getTextOfLatestToast());

        // A valid phone with a code the server never issued, so the server refuses it.
        b.phoneInput.setText("13912345678");
        b.submitView.performClick();
        awaitToast("验证码错误");
        assertNull(UserLoginCallback.userInfo);
        assertFalse(activity.isFinishing());

        // Back returns to the login choices, and from there closes the screen
        pressBack(activity);
        // The first back goes from the account fragment to the choice fragment; the second closes
        // the screen.
        assertSame(activity.loginFragment, activity.currentFragment);
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(LoginActivity activity) {
        View window = activity.getWindow().getDecorView();
        // Both down and up are sent because back is handled on the key's release.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void childLogsInWithTheCodeItsParentGot() {
        UserInfo parent = loginParent("13800000001");
        ChildCodeActivity codeScreen = Robolectric.buildActivity(ChildCodeActivity.class).setup().get();
        // Waits for the four-digit code from the server.
        await(() -> codeScreen.codeView.getText().length() == 4);
        String code = codeScreen.codeView.getText().toString();
        UserLoginCallback.userInfo = null; // the parent has logged out: the child's device has no user

        LoginActivity activity = open(R.id.btn_child_login, true);
        ChildLoginFragment child = activity.registerFragment;
        // A wrong code, the last digit raised with wraparound: 4279 becomes 4270.
        enterChildCode(child, code.substring(0, 3) + (char) ('0' + (code.charAt(3) - '0' + 1) % 10));
        awaitToast("登录错误");
        assertNull(UserLoginCallback.userInfo);

        enterChildCode(child, code);
        await(activity::isFinishing);
        // The child is a new account of user type 2, not the parent.
        assertEquals(2, UserLoginCallback.userInfo.getUsertype());
        assertFalse(parent.getUserid().equals(UserLoginCallback.userInfo.getUserid()));
    }

    @Test
    public void qqLogsInThroughItsSdk() {
        // With ISVEST false the account screen shows the QQ and WeChat buttons.
        LoginActivity activity = open(R.id.btn_user_login, false);
        LoginWayBinding b = activity.accountFragment.binding;
        assertEquals(View.VISIBLE, b.thirdLoginLayout.getVisibility());
        b.qqButton.performClick();
        // No test authorization is set yet, so the QQ login fails.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        // The openid, token, expiry and nickname the QQ SDK hands back from now on.
        Tencent.setTestAuthorization("qq-openid-1", "qq-token-1", "7776000", "QQ玩家");
        b.qqButton.performClick();
        await(activity::isFinishing);
        assertEquals("QQ玩家", UserLoginCallback.userInfo.getNickname());
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void weChatNotInstalledAndItsAuthReplyLogsIn() {
        LoginActivity activity = open(R.id.btn_user_login, false);
        activity.accountFragment.binding.wechatButton.performClick();
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());

        // Makes ApiHolder build its instance first, so its weChatApi field can be replaced.
        ApiHolder.getWeChatApi();
        ApiHolder.instance.weChatApi = new WeChatServer();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Each reply goes through a fresh WXEntryActivity, the screen that receives WeChat's
        // answer.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        assertEquals("登录错误", ShadowToast.getTextOfLatestToast());

        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        await(activity::isFinishing);
        assertEquals("微信玩家", UserLoginCallback.userInfo.getNickname());
        // The head image URL comes from the fake profile, whose openid carries the code.
        assertEquals(host + "/img/wx-openid-wx-code-1.png", UserLoginCallback.userInfo.getHeadimg());
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void storedCredentialsLogInOnLaunchAndLogoutClearsThem() {
        UserInfo parent = loginParent("13700000003");
        UserLoginCallback.userInfo = null; // a new launch: only the stored credentials remain
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> UserLoginCallback.userInfo != null);
        assertEquals(parent.getUserid(), UserLoginCallback.userInfo.getUserid());

        main.findViewById(R.id.btn_tab_user).performClick();
        // menuItem holds the fragment the user tab shows.
        UserSettingFragment user = (UserSettingFragment) main.menuItem;
        // Waits until the logout button exists and is visible.
        await(() -> user.logoutButton != null && user.logoutButton.getVisibility() == View.VISIBLE);
        user.logoutButton.performClick();
        assertNull(UserLoginCallback.userInfo);
        // Logout leaves empty strings, not nulls, in LoginStore.
        assertEquals("", LoginStore.getInstance(app).getUserId());
        assertEquals("", LoginStore.getInstance(app).getLoginToken());
        assertEquals(View.VISIBLE, user.loginButton.getVisibility());
    }

    @Test
    public void phoneRuleAcceptsMobileNumbersOnly() {
        // Eleven digits starting with 13, 14 or 19 are accepted.
        for (String p : new String[]{"13812345678", "14700000000", "19999999999"}) {
            assertTrue(p, LoginWayFragment.isValidPhone(p));
        }
        // Rejected: empty, a second digit of 2, ten and twelve digits, a letter, a country prefix
        // and a leading space.
        for (String p : new String[]{"", "12812345678", "1381234567", "138123456789", "1381234567a", "+8613812345678",
                " 13812345678"}) {
            assertFalse(p, LoginWayFragment.isValidPhone(p));
        }
    }

    @Test
    public void signingEncodesTheParametersAndSignsThemWithTheSalt() throws Exception {
        // A login request with logintype 4 and the given token, signed while nobody is logged in.
        HttpRequestModel model = signed("1234");
        String data = (String) model.getNoSignParams().get("data");
        // The parameters travel encrypted as one data string; the server's decryption gets them
        // back with an added version, and no userid while logged out.
        JSONObject params = new JSONObject(serverDes(Cipher.DECRYPT_MODE, data));
        assertEquals(4, params.getInt("logintype"));
        assertEquals("1234", params.getString("token"));
        assertEquals("1.2.5", params.getString("version"));
        assertFalse(params.has("userid"));
        // Signing moves every parameter out of the sign params.
        assertTrue(model.getSignParams().isEmpty());
        // The sign is the MD5 of data, the salt index and the salt at that index, written as 32
        // upper-case hex digits.
        int salt = (Integer) model.getNoSignParams().get("");
        byte[] md5 = MessageDigest.getInstance("MD5").digest((data + salt + SignSalts.salts[salt]).getBytes("UTF-8"));
        // %032X keeps leading zeros that a plain BigInteger hex would drop.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), model.getNoSignParams().get("sign"));

        UserInfo parent = loginParent("13600000004");
        // Once logged in, signing puts the user's own token in place of the given one and adds the
        // user id.
        params = new JSONObject(serverDes(Cipher.DECRYPT_MODE, (String) signed("1234").getNoSignParams().get("data")));
        assertEquals(parent.getToken(), params.getString("token"));
        assertEquals(parent.getUserid(), params.getString("userid"));
    }

    @Test
    public void desRoundTripsWithTheServersReading() throws Exception {
        String text = "{\"nickname\":\"家长 A\",\"phone\":\"13812345678\"}";
        // Both directions, with non-ASCII text, so client and server must agree on cipher and text
        // encoding.
        assertEquals(text, serverDes(Cipher.DECRYPT_MODE, DesUtil.encrypt(text)));
        assertEquals(text, DesUtil.decrypt(serverDes(Cipher.ENCRYPT_MODE, text)));
    }

    /** Opens LoginActivity (ISVEST picks the phone or the QQ/WeChat layout) and clicks an entry of its first screen. */
    private LoginActivity open(int entry, boolean vest) {
        // Set before the screen is built, since it picks the layout.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("ISVEST", vest);
        // Key "1" holds the API host, as in loginParent.
        PrefsHelper.getInstance(app).editor.putString("1", host).commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // entry is the id of a button on the first fragment; idle then runs the fragment change.
        activity.loginFragment.getView().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void enterChildCode(ChildLoginFragment child, String code) {
        for (int i = 0; i < 4; i++) {
            // One digit per input box, so the code must have at least four characters.
            child.codeInputs[i].setText(code.substring(i, i + 1));
        }
        child.nextButton.performClick();
    }

    private static HttpRequestModel signed(String token) {
        // A POST to the login path whose parameters SignParamHandler then encodes and signs.
        HttpRequestModel model = new HttpRequestModel(HttpRequestModel.HttpType.HTTP_POST, "/api/user/Login");
        model.getSignParams().put("logintype", 4);
        model.getSignParams().put("token", token);
        return SignParamHandler.signRequest(model);
    }

    /** The backend stand-in's own DES reading and writing of "data". */
    private static String serverDes(int mode, String text) throws Exception {
        // des is a private static method of BackendServer, taking a Cipher mode constant and the
        // text.
        Method des = BackendServer.class.getDeclaredMethod("des", int.class, String.class);
        des.setAccessible(true);
        return (String) des.invoke(null, mode, text);
    }

    /** The test's stand-in for WeChat's OAuth server: a code gives a token and openid, the token a profile. */
    private class WeChatServer implements WeChatApi {
        @Override
        public void getAccessToken(String appId, String secret, String code, String grantType, NetUtil.HttpCallback callback) {
            // A code gives the token at-<code> and the openid wx-openid-<code>.
            callback.onHttpResult(200, "{\"access_token\":\"at-" + code + "\",\"expires_in\":7200,\"openid\":\"wx-openid-"
                    + code + "\",\"scope\":\"snsapi_userinfo\"}");
        }

        @Override
        public void getUserInfo(String accessToken, String openId, NetUtil.HttpCallback callback) {
            // A profile comes back only when the token matches the openid: substring(10) drops the
            // 10-character wx-openid- prefix to get the code back; any mismatch gives an
            // invalid-credential error.
            callback.onHttpResult(200, accessToken.equals("at-" + openId.substring(10)) ? "{\"openid\":\"" + openId
                    + "\",\"nickname\":\"微信玩家\",\"headimgurl\":\"" + host + "/img/" + openId + ".png\",\"unionid\":\"u-"
                    + openId + "\"}" : "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}");
        }
    }
}
